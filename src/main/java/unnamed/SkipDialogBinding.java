package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout skip_dialog, the exit dialog (StartNewActivity, NewExitActivity).
 */
public class SkipDialogBinding extends ViewDataBinding {

    /**
     * No included layouts, so there are no include slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 4 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must match the cast of the same index in the constructor. A mismatch puts the
        // wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.nativeBannerContainer, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.skipButton, 3);
        sViewsWithIds.put(R.id.exitButton, 4);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout nativeBannerContainer;
    public final TextView cancelButton;
    public final TextView skipButton;
    public final TextView exitButton;

    /**
     * Maps the inflated tree once, then hands the array to the private constructor to fill the
     * final fields.
     */
    public SkipDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the 4 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.nativeBannerContainer = (FrameLayout) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        this.skipButton = (TextView) bindings[3];
        this.exitButton = (TextView) bindings[4];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending. hasPendingBindings is true until executeBindings clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so this only clears the flags.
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
            // One bit is enough, since any nonzero value means a rebind is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

}
