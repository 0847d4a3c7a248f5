package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_about_us, the about screen (AboutUS).
 */
public class ActivityAboutUsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 is the view
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;

    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the one id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. It matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The cast throws ClassCastException if backButton stops being an ImageView in the layout.
        this.backButton = (ImageView) bindings[1];
        // rootLayout is the root view at index 0. Clearing its layout tag leaves room for
        // setRootTag to store the binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view takes a value from an expression, so a rebind only clears the flags.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings. Until it runs, hasPendingBindings reports true.
        requestRebind();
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
