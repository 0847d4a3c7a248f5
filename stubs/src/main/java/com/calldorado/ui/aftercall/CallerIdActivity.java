// Stand-in for the Calldorado SDK's aftercall (caller-ID) screen: it builds the custom view the
// host registered (Calldorado.setAftercallCustomView) with its (Context) constructor and shows
// the view its getRootView() returns.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {
    private CalldoradoCustomView customView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends CalldoradoCustomView> viewClass = Calldorado.getAftercallCustomView();
        if (viewClass == null) {
            setContentView(new FrameLayout(this));
            return;
        }
        try {
            customView = viewClass.getConstructor(Context.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewClass.getName(), e);
        }
        View content = customView.getRootView();
        setContentView(content);
    }
}
