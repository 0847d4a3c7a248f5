// Stand-in for the Calldorado SDK's CalldoradoCustomView: the base of a host's aftercall panel.
// `context` is the host context and g() the container the panel inflates its layout into;
// the aftercall screen shows what getRootView() returns.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class CalldoradoCustomView extends FrameLayout {
    protected Context context;
    private final RelativeLayout container;

    public CalldoradoCustomView(Context context) {
        super(context);
        this.context = context;
        this.container = new RelativeLayout(context);
    }

    public RelativeLayout g() {
        return container;
    }
}
