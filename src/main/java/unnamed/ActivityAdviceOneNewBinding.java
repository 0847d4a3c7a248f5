/*
 * Binds the first advice page layout, a DrawerLayout root with seventeen views found by id.
 * mapBindings walks the tree and drops each view into the slot the table gives, slot 0 being the
 * root. The constructor then casts slots 0 to 17 into fields, so adding a view means a table
 * entry, a larger array size and a new cast. invalidateAll and executeBindings only set and clear
 * one dirty bit, which hasPendingBindings reports, because the layout has no variables or
 * expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_advice_one_new, the first advice page with its drawer (AdviceOneActivity).
 */
public class ActivityAdviceOneNewBinding extends ViewDataBinding {

    /**
     * No included layouts, so nothing extra is built during mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 17 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 feeds menuButton; fields pair with ids by slot, not by name.
        sViewsWithIds.put(R.id.imgDrawer, 1);
        sViewsWithIds.put(R.id.imgBannerSix, 2);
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
     * All bits are set at the start; the constructor's invalidateAll replaces this with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final ImageView imgBannerSix;
    public final FrameLayout nativeAdContainer;
    public final LinearLayout home;
    public final LinearLayout videoCall;
    public final LinearLayout fakeCall;
    public final LinearLayout setting;
    public final LinearLayout complain;
    public final LinearLayout suggestion;
    public final LinearLayout share;
    public final LinearLayout rateApp;
    public final ImageView premium;
    public final LinearLayout privacyPolicy;
    public final LinearLayout termsOfUse;
    public final LinearLayout howToUse;
    public final LinearLayout instagram;
    public final LinearLayout facebook;

    public ActivityAdviceOneNewBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * A ClassCastException follows if any slot holds a view type other than the cast, and an index
     * error if the array is shorter than 18.
     */
    public ActivityAdviceOneNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.imgBannerSix = (ImageView) bindings[2];
        this.nativeAdContainer = (FrameLayout) bindings[3];
        this.home = (LinearLayout) bindings[4];
        this.videoCall = (LinearLayout) bindings[5];
        this.fakeCall = (LinearLayout) bindings[6];
        this.setting = (LinearLayout) bindings[7];
        this.complain = (LinearLayout) bindings[8];
        this.suggestion = (LinearLayout) bindings[9];
        this.share = (LinearLayout) bindings[10];
        this.rateApp = (LinearLayout) bindings[11];
        this.premium = (ImageView) bindings[12];
        this.privacyPolicy = (LinearLayout) bindings[13];
        this.termsOfUse = (LinearLayout) bindings[14];
        this.howToUse = (LinearLayout) bindings[15];
        this.instagram = (LinearLayout) bindings[16];
        this.facebook = (LinearLayout) bindings[17];
        // The root tag is cleared here, then setRootTag records this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Ensures one pending rebind exists from the start.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resets the flag only; there are no bindings to evaluate.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction dirtyFlags is 0x1, so this returns true; after
            // executeBindings it is 0 and the method returns false.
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
        // The lock is released first, then the library schedules executeBindings.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields were registered (0 in the super call).
        return false;
    }

}
