// Stand-in for the Calldorado SDK entry class (minified names j/a as the app calls them): start and
// the accepted conditions are taken but not kept (nothing asks for them), and the app registers
// the custom view that the aftercall screen (CallerIdActivity) shows. No SDK server is contacted.
package com.calldorado;

import android.content.Context;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.Map;

public class Calldorado {
    private static Class<? extends CalldoradoCustomView> aftercallCustomView;

    public enum Condition {
        EULA,
        PRIVACY_POLICY
    }

    /** Starts the SDK for this host; the stand-in has nothing to start. */
    public static void j(Context context) {
    }

    /** Takes the user's answers to the SDK's conditions; nothing reads them back. */
    public static void a(Context context, Map<Condition, Boolean> accepted) {
    }

    /** Registers the view class the aftercall screen builds (with its (Context) constructor) and shows. */
    public static void setAftercallCustomView(Class<? extends CalldoradoCustomView> viewClass) {
        aftercallCustomView = viewClass;
    }

    public static Class<? extends CalldoradoCustomView> getAftercallCustomView() {
        return aftercallCustomView;
    }
}
