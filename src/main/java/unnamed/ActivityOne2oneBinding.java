/*
 * Exposes sixteen views of an inflated layout as typed final fields, including two WebRTC
 * renderers and a Chronometer. The static inflate method asks DataBindingUtil for the binding of
 * activity_one2one. The public constructor has mapBindings fill a 17-slot array, which the private
 * constructor casts field by field. The layout has no variables or observed fields, so dirtyFlags
 * is the only mutable state: invalidateAll sets it and asks for a rebind, executeBindings clears
 * it and hasPendingBindings reads it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;
import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for layout activity_one2one, the 1:1 video call (One2OneActivity).
 */
public class ActivityOne2oneBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 16 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // primaryRenderer takes slot 1, so bindings[1] holds it, and each cast in the constructor
        // relies on the same pairing of id and slot.
        sViewsWithIds.put(R.id.primaryRenderer, 1);
        sViewsWithIds.put(R.id.secondaryRenderer, 2);
        sViewsWithIds.put(R.id.callingLayout, 3);
        sViewsWithIds.put(R.id.tourImage, 4);
        sViewsWithIds.put(R.id.logoImage, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
        sViewsWithIds.put(R.id.connectedLayout, 7);
        sViewsWithIds.put(R.id.chronometer, 8);
        sViewsWithIds.put(R.id.reportButton, 9);
        sViewsWithIds.put(R.id.likeButton, 10);
        sViewsWithIds.put(R.id.thumbsButton, 11);
        sViewsWithIds.put(R.id.clapButton, 12);
        sViewsWithIds.put(R.id.reactionImage, 13);
        sViewsWithIds.put(R.id.micButton, 14);
        sViewsWithIds.put(R.id.switchCameraButton, 15);
        sViewsWithIds.put(R.id.endCallButton, 16);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to the single bit 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final SurfaceViewRenderer primaryRenderer;
    public final SurfaceViewRenderer secondaryRenderer;
    public final RelativeLayout callingLayout;
    public final ImageView tourImage;
    public final ImageView logoImage;
    public final FrameLayout adContainer;
    public final LinearLayout connectedLayout;
    public final Chronometer chronometer;
    public final ImageView reportButton;
    public final ImageView likeButton;
    public final ImageView thumbsButton;
    public final ImageView clapButton;
    public final ImageView reactionImage;
    public final ImageView micButton;
    public final ImageView switchCameraButton;
    public final ImageView endCallButton;

    public ActivityOne2oneBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the 16 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOne2oneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // A view of another type at one of these slots would throw ClassCastException during
        // construction.
        this.primaryRenderer = (SurfaceViewRenderer) bindings[1];
        this.secondaryRenderer = (SurfaceViewRenderer) bindings[2];
        this.callingLayout = (RelativeLayout) bindings[3];
        this.tourImage = (ImageView) bindings[4];
        this.logoImage = (ImageView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        this.connectedLayout = (LinearLayout) bindings[7];
        // Slot 8 must hold a Chronometer, or this cast fails.
        this.chronometer = (Chronometer) bindings[8];
        this.reportButton = (ImageView) bindings[9];
        this.likeButton = (ImageView) bindings[10];
        this.thumbsButton = (ImageView) bindings[11];
        this.clapButton = (ImageView) bindings[12];
        this.reactionImage = (ImageView) bindings[13];
        this.micButton = (ImageView) bindings[14];
        this.switchCameraButton = (ImageView) bindings[15];
        // Slot 16 is the last one, so the 17-slot array is fully used; the root at slot 0 is not
        // kept as a field.
        this.endCallButton = (ImageView) bindings[16];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so executeBindings runs once on a
        // later pass.
        invalidateAll();
    }

    public static ActivityOne2oneBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a root that no parent holds, so the
        // caller has to attach it, for example as the activity's content view; the return type is
        // inferred from this method's declared type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_one2one, null, false);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The layout has no bound expressions, so a pass only clears the flag.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This locked read pairs with the locked writes, so a value set on another thread is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Bit 0x1 is the only flag in use, and any nonzero value means a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returning false reports that no variable with this id was accepted.
     */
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
