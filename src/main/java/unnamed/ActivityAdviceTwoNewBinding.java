/*
 * Binds the second advice page layout: a DrawerLayout root, a TextView with id roomButton and
 * sixteen other views located by id. The library's mapBindings fills an 18-slot array from the
 * table below, and the three-argument constructor casts each slot into a final field, so table
 * order and cast order must agree. The rebind cycle uses one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it and hasPendingBindings reads it. No variable or
 * observed field feeds any view.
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
 * Binding for layout activity_advice_two_new, the second advice page with its drawer (AdviceTwoActivity).
 */
public class ActivityAdviceTwoNewBinding extends ViewDataBinding {

    /**
     * Null: this layout has no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 17 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgDrawer, 1);
        // Slot 2 is cast to TextView, so the view with id roomButton must be a TextView in the
        // layout.
        sViewsWithIds.put(R.id.roomButton, 2);
        sViewsWithIds.put(R.id.nativeAdContainer, 3);
        sViewsWithIds.put(R.id.lladvicecall, 4);
        sViewsWithIds.put(R.id.llcallvideo, 5);
        sViewsWithIds.put(R.id.llfakecall, 6);
        sViewsWithIds.put(R.id.llsetting, 7);
        sViewsWithIds.put(R.id.llreport, 8);
        sViewsWithIds.put(R.id.llsugge, 9);
        sViewsWithIds.put(R.id.llshareapp, 10);
        sViewsWithIds.put(R.id.llrateapp, 11);
        sViewsWithIds.put(R.id.imgprm, 12);
        sViewsWithIds.put(R.id.llpolicy, 13);
        sViewsWithIds.put(R.id.llfreegift, 14);
        sViewsWithIds.put(R.id.llhelp, 15);
        sViewsWithIds.put(R.id.llinsta, 16);
        sViewsWithIds.put(R.id.llfacbk, 17);
    }
    /**
     * The initial -1 reports pending work before the first invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final TextView roomButton;
    public final FrameLayout nativeAdContainer;
    public final LinearLayout homeItem;
    public final LinearLayout roomItem;
    public final LinearLayout fakeCallItem;
    public final LinearLayout settingItem;
    public final LinearLayout complainItem;
    public final LinearLayout suggestionItem;
    public final LinearLayout shareItem;
    public final LinearLayout rateItem;
    public final ImageView premiumItem;
    public final LinearLayout privacyItem;
    public final LinearLayout termsItem;
    public final LinearLayout howToUseItem;
    public final LinearLayout instagramItem;
    public final LinearLayout facebookItem;

    public ActivityAdviceTwoNewBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The caller must supply 18 slots of the types cast below; the 0 given to super means no
     * observable local fields.
     */
    public ActivityAdviceTwoNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.roomButton = (TextView) bindings[2];
        this.nativeAdContainer = (FrameLayout) bindings[3];
        this.homeItem = (LinearLayout) bindings[4];
        this.roomItem = (LinearLayout) bindings[5];
        this.fakeCallItem = (LinearLayout) bindings[6];
        this.settingItem = (LinearLayout) bindings[7];
        this.complainItem = (LinearLayout) bindings[8];
        this.suggestionItem = (LinearLayout) bindings[9];
        this.shareItem = (LinearLayout) bindings[10];
        this.rateItem = (LinearLayout) bindings[11];
        this.premiumItem = (ImageView) bindings[12];
        this.privacyItem = (LinearLayout) bindings[13];
        this.termsItem = (LinearLayout) bindings[14];
        this.howToUseItem = (LinearLayout) bindings[15];
        this.instagramItem = (LinearLayout) bindings[16];
        this.facebookItem = (LinearLayout) bindings[17];
        // The drawer's own tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs after construction.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only resets the flag, since nothing in the layout needs evaluating.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Assigning 0x1 rather than OR-ing is enough with a single flag.
            dirtyFlags = 0x1L;
        }
        // Made outside the lock; the library then calls executeBindings on its own schedule.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to watch, so no change ever triggers a
        // rebind.
        return false;
    }

}
