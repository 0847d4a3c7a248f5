/*
 * Holds typed references to the views of one inflated layout, which the data binding library looks
 * up once. The public constructor has the library walk the tree under root and fill one array slot
 * per id in sViewsWithIds. The private constructor casts those slots into final fields. The layout
 * has no variables or observed fields, so the only binding state is dirtyFlags: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for layout activity_makecall_new, the make-call screen (ConnectActivity).
 */
public class ActivityMakecallNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each key is an id and each value an array slot; callLayout at 1 becomes bindings[1], so the
     * order here must match the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.callLayout, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.makeCallImage, 3);
        sViewsWithIds.put(R.id.makeCallText, 4);
        sViewsWithIds.put(R.id.clickToCallText, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.premiumButton, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
        sViewsWithIds.put(R.id.searchingLayout, 9);
    }
    /**
     * -1L sets all 64 bits, but the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout callLayout;
    public final LottieAnimationView animationView;
    public final ImageView makeCallImage;
    public final TextView makeCallText;
    public final TextView clickToCallText;
    public final ImageView backButton;
    public final ImageView premiumButton;
    public final FrameLayout adContainer;
    public final RelativeLayout searchingLayout;

    public ActivityMakecallNewBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus the 9 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMakecallNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0);
        // A view of another type under this id throws ClassCastException here; an id absent from
        // the layout leaves its slot, and so the field, null.
        this.callLayout = (LinearLayout) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.makeCallImage = (ImageView) bindings[3];
        this.makeCallText = (TextView) bindings[4];
        this.clickToCallText = (TextView) bindings[5];
        this.backButton = (ImageView) bindings[6];
        this.premiumButton = (ImageView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        this.searchingLayout = (RelativeLayout) bindings[9];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Stores this binding on the root view so the library can return it later from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to push into views, so a pass only clears the flag, and
                // hasPendingBindings then reports false until the next invalidateAll.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a change made on another thread is seen.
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
        // Nothing is observed.
        return false;
    }

}
