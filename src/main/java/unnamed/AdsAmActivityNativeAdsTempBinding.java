package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binding for layout ads_am_activity_native_ads_temp: a medium and a banner native template,
 * one of which is shown (AllNativeAds, AllCommonAds).
 */
public class AdsAmActivityNativeAdsTempBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 4 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must stay in step with the bindings[] reads in the private constructor.
        sViewsWithIds.put(R.id.mediumLayout, 1);
        sViewsWithIds.put(R.id.mediumTemplate, 2);
        sViewsWithIds.put(R.id.bannerLayout, 3);
        sViewsWithIds.put(R.id.bannerTemplate, 4);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout mediumLayout;
    public final TemplateView mediumTemplate;
    public final FrameLayout bannerLayout;
    public final TemplateView bannerTemplate;

    /**
     * Requires the layout to hold all four ids. Otherwise their slots stay null and the fields
     * below are null.
     */
    public AdsAmActivityNativeAdsTempBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the 4 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdsAmActivityNativeAdsTempBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0], the root, is not kept in a field. Only the four views below it are.
        this.mediumLayout = (FrameLayout) bindings[1];
        this.mediumTemplate = (TemplateView) bindings[2];
        this.bannerLayout = (FrameLayout) bindings[3];
        this.bannerTemplate = (TemplateView) bindings[4];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules an empty first pass. hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions exist, so a pass does nothing but clear the flags.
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
            // A single bit marks the pending pass, and -1 is only the start value.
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
