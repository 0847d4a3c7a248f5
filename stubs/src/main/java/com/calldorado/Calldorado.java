// Stand-in for the Calldorado SDK entry class (minified names j/a as the app calls them): start and
// the accepted conditions are recorded here, and the app registers the custom view that the
// aftercall screen (CallerIdActivity) shows. No SDK server is contacted.
package com.calldorado;

import android.content.Context;

import com.calldorado.ui.views.custom.CalldoradoCustomView;

import java.util.EnumMap;
import java.util.Map;

public class Calldorado {
    private static boolean started;
    private static final Map<Condition, Boolean> conditions = new EnumMap<>(Condition.class);
    private static Class<? extends CalldoradoCustomView> aftercallCustomView;

    public enum Condition {
        EULA,
        PRIVACY_POLICY
    }

    /** Starts the SDK for this host. */
    public static void j(Context context) {
        started = true;
    }

    /** Records the user's answers to the SDK's conditions. */
    public static void a(Context context, Map<Condition, Boolean> accepted) {
        conditions.putAll(accepted);
    }

    /** Registers the view class the aftercall screen builds (with its (Context) constructor) and shows. */
    public static void setAftercallCustomView(Class<? extends CalldoradoCustomView> viewClass) {
        aftercallCustomView = viewClass;
    }

    public static Class<? extends CalldoradoCustomView> getAftercallCustomView() {
        return aftercallCustomView;
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean isAccepted(Condition condition) {
        return Boolean.TRUE.equals(conditions.get(condition));
    }
}
