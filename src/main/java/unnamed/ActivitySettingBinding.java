/*
 * Maps twelve views of an inflated layout, plus its LinearLayout root, to typed final fields: a
 * back button, ten TextView buttons and an ad frame. The two-argument constructor asks mapBindings
 * for a 13-slot array, and the three-argument one casts each slot into its field. The binding has
 * no variables and observes nothing, so its only state is dirtyFlags. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_setting, the settings screen (SettingActivity).
 */
public class ActivitySettingBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 12 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // backButton takes slot 1 and adContainer slot 12; these numbers are the indexes the
        // constructor casts from.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.premiumButton, 2);
        sViewsWithIds.put(R.id.aboutButton, 3);
        sViewsWithIds.put(R.id.shareButton, 4);
        sViewsWithIds.put(R.id.rateButton, 5);
        sViewsWithIds.put(R.id.privacyButton, 6);
        sViewsWithIds.put(R.id.termsButton, 7);
        sViewsWithIds.put(R.id.licenseButton, 8);
        sViewsWithIds.put(R.id.dmcaButton, 9);
        sViewsWithIds.put(R.id.instagramButton, 10);
        sViewsWithIds.put(R.id.facebookButton, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }
    /**
     * All 64 bits are set at first, and the constructor's invalidateAll narrows them to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView premiumButton;
    public final TextView aboutButton;
    public final TextView shareButton;
    public final TextView rateButton;
    public final TextView privacyButton;
    public final TextView termsButton;
    public final TextView licenseButton;
    public final TextView dmcaButton;
    public final TextView instagramButton;
    public final TextView facebookButton;
    public final FrameLayout adContainer;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the 12 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The array must have at least 13 slots, with the root at slot 0, or the casts below fail.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A root of any type other than LinearLayout throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        // Slots 2 to 11 are all TextViews, so any of these views can change type only together
        // with its cast.
        this.premiumButton = (TextView) bindings[2];
        this.aboutButton = (TextView) bindings[3];
        this.shareButton = (TextView) bindings[4];
        this.rateButton = (TextView) bindings[5];
        this.privacyButton = (TextView) bindings[6];
        this.termsButton = (TextView) bindings[7];
        this.licenseButton = (TextView) bindings[8];
        this.dmcaButton = (TextView) bindings[9];
        this.instagramButton = (TextView) bindings[10];
        this.facebookButton = (TextView) bindings[11];
        this.adContainer = (FrameLayout) bindings[12];
        // Clears the tag mapBindings checked, and setRootTag then stores the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind scheduled, and executeBindings will clear the flag.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions, so a pass only resets the flag.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A locked read that pairs with the locked writes.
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
     * No observables were registered, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
