/*
 * Binds the inflated exit screen's views for a layout with no variables: mapBindings fills an
 * array of the root and three id-tagged views, and the constructor casts each slot into a field.
 * The dirty flag only records that a first, empty executeBindings is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;

/**
 * Binding for layout skip_activity_animation1, the more-apps exit screen (NewExitActivity).
 */
public class SkipActivityAnimation1Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 3 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 1 to 3 must match the slots the constructor reads; the root keeps index 0.
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final TextView nextButton;

    public SkipActivityAnimation1Binding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the 3 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SkipActivityAnimation1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root view itself, so the layout's root must be a LinearLayout or this cast
        // throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.closeButton = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.nextButton = (TextView) bindings[3];
        // rootLayout is the same view as root, so this clears the root's layout tag before the
        // binding is stored in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which clears it.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

}
