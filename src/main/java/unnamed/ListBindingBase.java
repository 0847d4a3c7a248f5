/*
 * Holds typed, final references to a list screen's views: toolbar parts, a FrameLayout slot, a
 * progress bar, a RecyclerView and two TextViews. A concrete subclass passes them in once through
 * the constructor. Nothing here shows, hides or looks up views. The layout has no variables and
 * observes nothing, so both binding hooks report that nothing was handled.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of layout activity_purchasehist, as ProgressListBinding passes them (arguments in id order).
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final ImageView backButton;
    public final RelativeLayout layoutToolbar;
    public final FrameLayout adContainer;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppBarLayout ttt;
    public final TextView emptyView;
    public final TextView emptyMessage;

    /**
     * Argument order must match the field order. emptyView and emptyMessage are both TextView, so
     * swapping them compiles but fills the wrong field.
     */
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            RelativeLayout layoutToolbar,
            FrameLayout adContainer,
            ProgressBar loadingView,
            RecyclerView recyclerView,
            Toolbar toolbar,
            AppBarLayout ttt,
            TextView emptyView,
            TextView emptyMessage) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.layoutToolbar = layoutToolbar;
        this.adContainer = adContainer;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.ttt = ttt;
        this.emptyView = emptyView;
        this.emptyMessage = emptyMessage;
    }

    /**
     * Unknown ids are refused, so nothing set through the generic variable API takes effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * False means a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
