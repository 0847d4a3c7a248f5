package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout sdk_default_ads_container, the placeholder a native ad container shows
 * until an ad takes its place (AllNativeAds, AllCommonAds).
 */
public class SdkDefaultAdsContainerBinding extends ViewDataBinding {

    /**
     * No included layouts, so there are no include slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 1 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 must match the cast in the constructor. If the layout's adLabel is not a
        // TextView, the cast throws ClassCastException.
        sViewsWithIds.put(R.id.adLabel, 1);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final TextView adLabel;

    /**
     * Maps the inflated tree once and passes the array on, so the final field can be set from it.
     */
    public SdkDefaultAdsContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the 1 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SdkDefaultAdsContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.adLabel = (TextView) bindings[1];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears the flag.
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
            // Any nonzero value means a rebind is pending.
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
