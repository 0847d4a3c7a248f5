/*
 * Wraps twenty views of an inflated layout, plus its LinearLayout root, in typed final fields.
 * Four option groups share one shape: a RelativeLayout, an ImageView background, a plain View
 * overlay and a TextView label, at four consecutive slots each (3 to 6, 7 to 10, 11 to 14, 15 to
 * 18). The two-argument constructor has mapBindings fill a 21-slot array, and the three-argument
 * one casts it slot by slot, with slot 0 becoming rootLayout. The layout has no variables or
 * observed fields, so dirtyFlags alone records whether a rebind is pending.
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

/**
 * Binding for layout activity_option_new, the call options hub (OptionActivity).
 */
public class ActivityOptionNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 20 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 are the back button and the options layout, and slots 19 and 20 are the
        // two ad frames; the four groups between them keep the same order of button, background,
        // overlay and text.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.optionsLayout, 2);
        sViewsWithIds.put(R.id.mainButton, 3);
        sViewsWithIds.put(R.id.mainBackground, 4);
        sViewsWithIds.put(R.id.mainOverlay, 5);
        sViewsWithIds.put(R.id.mainText, 6);
        sViewsWithIds.put(R.id.videoCallButton, 7);
        sViewsWithIds.put(R.id.videoCallBackground, 8);
        sViewsWithIds.put(R.id.videoCallOverlay, 9);
        sViewsWithIds.put(R.id.videoCallText, 10);
        sViewsWithIds.put(R.id.fakeCallButton, 11);
        sViewsWithIds.put(R.id.fakeCallBackground, 12);
        sViewsWithIds.put(R.id.fakeCallOverlay, 13);
        sViewsWithIds.put(R.id.fakeCallText, 14);
        sViewsWithIds.put(R.id.liveCallButton, 15);
        sViewsWithIds.put(R.id.liveCallBackground, 16);
        sViewsWithIds.put(R.id.liveCallOverlay, 17);
        sViewsWithIds.put(R.id.liveCallText, 18);
        sViewsWithIds.put(R.id.adFrame, 19);
        sViewsWithIds.put(R.id.adContainer, 20);
    }
    /**
     * -1L sets all bits, then invalidateAll in the constructor sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final LinearLayout optionsLayout;
    public final RelativeLayout mainButton;
    public final ImageView mainBackground;
    public final View mainOverlay;
    public final TextView mainText;
    public final RelativeLayout videoCallButton;
    public final ImageView videoCallBackground;
    public final View videoCallOverlay;
    public final TextView videoCallText;
    public final RelativeLayout fakeCallButton;
    public final ImageView fakeCallBackground;
    public final View fakeCallOverlay;
    public final TextView fakeCallText;
    public final RelativeLayout liveCallButton;
    public final ImageView liveCallBackground;
    public final View liveCallOverlay;
    public final TextView liveCallText;
    public final FrameLayout adFrame;
    public final FrameLayout adContainer;

    public ActivityOptionNewBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The array passed in must have at least 21 slots laid out as in sViewsWithIds, or the casts
     * below throw ArrayIndexOutOfBoundsException or ClassCastException.
     */
    public ActivityOptionNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is reserved for the root, so the layout root must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.optionsLayout = (LinearLayout) bindings[2];
        this.mainButton = (RelativeLayout) bindings[3];
        this.mainBackground = (ImageView) bindings[4];
        // The overlays are cast to plain View, so any view type fits these slots.
        this.mainOverlay = (View) bindings[5];
        this.mainText = (TextView) bindings[6];
        this.videoCallButton = (RelativeLayout) bindings[7];
        this.videoCallBackground = (ImageView) bindings[8];
        this.videoCallOverlay = (View) bindings[9];
        this.videoCallText = (TextView) bindings[10];
        this.fakeCallButton = (RelativeLayout) bindings[11];
        this.fakeCallBackground = (ImageView) bindings[12];
        this.fakeCallOverlay = (View) bindings[13];
        this.fakeCallText = (TextView) bindings[14];
        this.liveCallButton = (RelativeLayout) bindings[15];
        this.liveCallBackground = (ImageView) bindings[16];
        this.liveCallOverlay = (View) bindings[17];
        this.liveCallText = (TextView) bindings[18];
        this.adFrame = (FrameLayout) bindings[19];
        this.adContainer = (FrameLayout) bindings[20];
        // Clears the tag that mapBindings read before the binding tag is stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules one executeBindings pass.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so a pass only resets the flag.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards the writes.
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
    /**
     * Returning false means no field change triggers a rebind, because the constructor registered
     * no observables.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
