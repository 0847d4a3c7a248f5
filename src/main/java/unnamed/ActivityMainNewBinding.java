/*
 * Holds typed references to all 23 views of a home screen with a side drawer: four banner images,
 * two call buttons, an ad frame and the drawer rows. The root-only constructor lets mapBindings
 * fill a 23-slot array in one tree walk, putting the root at 0 and each id in sViewsWithIds at its
 * listed slot. The array constructor casts every slot into a final field. Because the layout has
 * no variables or observed fields, binding work is limited to one dirtyFlags bit, set by
 * invalidateAll and cleared by executeBindings under the object's lock.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_main_new, the old-design home with its drawer (OldDesign MainActivity).
 */
public class ActivityMainNewBinding extends ViewDataBinding {

    /**
     * Null means no included layouts take part in mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 22 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imgDrawer at slot 1 fills imgDrawerView.
        sViewsWithIds.put(R.id.imgDrawer, 1);
        // The four banners hold slots 2 to 5, in order one, two, three, four.
        sViewsWithIds.put(R.id.imgBannerOne, 2);
        sViewsWithIds.put(R.id.imgBannerTwo, 3);
        sViewsWithIds.put(R.id.imgBannerThree, 4);
        sViewsWithIds.put(R.id.imgBannerFour, 5);
        // call at 6 fills callButton and call1 at 7 fills callButtonSecond.
        sViewsWithIds.put(R.id.call, 6);
        sViewsWithIds.put(R.id.call1, 7);
        // The ad frame at slot 8 fills adContainer.
        sViewsWithIds.put(R.id.nativeAdContainer, 8);
        // lladvicecall at 9 fills startButton, llcallvideo at 10 fills roomButton and llfakecall
        // at 11 fills activityMain2Button.
        sViewsWithIds.put(R.id.lladvicecall, 9);
        sViewsWithIds.put(R.id.llcallvideo, 10);
        sViewsWithIds.put(R.id.llfakecall, 11);
        sViewsWithIds.put(R.id.llsetting, 12);
        sViewsWithIds.put(R.id.llreport, 13);
        sViewsWithIds.put(R.id.llsugge, 14);
        sViewsWithIds.put(R.id.llshareapp, 15);
        sViewsWithIds.put(R.id.llrateapp, 16);
        // imgprm at 17 fills premiumButton.
        sViewsWithIds.put(R.id.imgprm, 17);
        sViewsWithIds.put(R.id.llpolicy, 18);
        // llfreegift at 19 fills termsButton, while llpolicy at 18 fills privacyButton.
        sViewsWithIds.put(R.id.llfreegift, 19);
        sViewsWithIds.put(R.id.llhelp, 20);
        sViewsWithIds.put(R.id.llinsta, 21);
        // Slot 22 is the highest index, which is why the array holds 23 entries.
        sViewsWithIds.put(R.id.llfacbk, 22);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView imgDrawerView;
    public final ImageView imgBannerOneView;
    public final ImageView imgBannerTwoView;
    public final ImageView imgBannerThreeView;
    public final ImageView imgBannerFourView;
    public final TextView callButton;
    public final TextView callButtonSecond;
    public final FrameLayout adContainer;
    public final LinearLayout startButton;
    public final LinearLayout roomButton;
    public final LinearLayout activityMain2Button;
    public final LinearLayout settingButton;
    public final LinearLayout complainButton;
    public final LinearLayout suggestionButton;
    public final LinearLayout shareButton;
    public final LinearLayout ratingButton;
    public final ImageView premiumButton;
    public final LinearLayout privacyButton;
    public final LinearLayout termsButton;
    public final LinearLayout howToUseButton;
    public final LinearLayout instagramButton;
    public final LinearLayout facebookButton;

    /**
     * When a view is added to sViewsWithIds, this size must grow to its new top index plus one.
     */
    public ActivityMainNewBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the root plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityMainNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers above. A view of another type throws
        // ClassCastException, and an id the layout lacks leaves its field null.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.imgDrawerView = (ImageView) bindings[1];
        this.imgBannerOneView = (ImageView) bindings[2];
        this.imgBannerTwoView = (ImageView) bindings[3];
        this.imgBannerThreeView = (ImageView) bindings[4];
        this.imgBannerFourView = (ImageView) bindings[5];
        this.callButton = (TextView) bindings[6];
        this.callButtonSecond = (TextView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        this.startButton = (LinearLayout) bindings[9];
        this.roomButton = (LinearLayout) bindings[10];
        this.activityMain2Button = (LinearLayout) bindings[11];
        this.settingButton = (LinearLayout) bindings[12];
        this.complainButton = (LinearLayout) bindings[13];
        this.suggestionButton = (LinearLayout) bindings[14];
        this.shareButton = (LinearLayout) bindings[15];
        this.ratingButton = (LinearLayout) bindings[16];
        this.premiumButton = (ImageView) bindings[17];
        this.privacyButton = (LinearLayout) bindings[18];
        this.termsButton = (LinearLayout) bindings[19];
        this.howToUseButton = (LinearLayout) bindings[20];
        this.instagramButton = (LinearLayout) bindings[21];
        this.facebookButton = (LinearLayout) bindings[22];
        // Clears the tag the root carried from the layout once mapping has used it.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Leaves one rebind pending from construction.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions, so resetting the flags is the whole rebind.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // This write shares its lock with the read in hasPendingBindings and the reset in
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings for a later frame instead of calling it here.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

}
