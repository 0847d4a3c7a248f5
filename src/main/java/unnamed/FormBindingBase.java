/*
 * Keeps typed, final references to the views of a form screen: three text inputs, a submit
 * control, a back control, the toolbar parts and a FrameLayout slot. A concrete subclass passes
 * the views in once, and callers read them as fields. The layout declares no variables and
 * observes nothing, so both binding hooks report that nothing was handled.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of layout activity_complain, as SupportFormBinding passes them (arguments in id order).
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final TextView submitButton;
    public final EditText descriptionInput;
    public final EditText emailInput;
    public final EditText subjectInput;
    public final ImageView backButton;
    public final AppBarLayout layoutToolbar;
    public final FrameLayout nativeAdContainer;
    public final Toolbar toolbar;

    /**
     * The three EditText arguments share one type, so the compiler won't catch description, email
     * and subject arriving in the wrong order. Keep the argument order matching the fields.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView submitButton,
            EditText descriptionInput,
            EditText emailInput,
            EditText subjectInput,
            ImageView backButton,
            AppBarLayout layoutToolbar,
            FrameLayout nativeAdContainer,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.descriptionInput = descriptionInput;
        this.emailInput = emailInput;
        this.subjectInput = subjectInput;
        this.backButton = backButton;
        this.layoutToolbar = layoutToolbar;
        this.nativeAdContainer = nativeAdContainer;
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
