/*
 * Holds the views of an in-app browser layout for data binding: a concrete subclass hands the root
 * to ViewDataBinding through this constructor and passes the six child views, which are kept in
 * final fields for callers to read.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_ads_click, as WebViewActivityBinding passes them (arguments in id order).
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final LinearLayout appBarLayout;
    public final ImageView closeButton;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView hostText;

    /**
     * The view arguments after localFieldCount are stored by position, so a caller must pass them
     * in exactly this order.
     */
    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout appBarLayout,
            ImageView closeButton,
            WebView webView,
            ProgressBar progressBar,
            TextView titleText,
            TextView hostText) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.hostText = hostText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is bound here and so a change never asks for a
        // rebind.
        return false;
    }
}
