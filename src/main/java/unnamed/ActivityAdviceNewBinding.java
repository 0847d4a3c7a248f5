/*
 * Binds the advice layout, whose root is a DrawerLayout: the library walks the view tree with the
 * id table below, then the constructor casts each found view into a final field. Slot 0 is the
 * drawer and slots 1 to 19 follow the table. Pairing is by slot, so menuButton holds the view with
 * id imgDrawer and home the one with id lladvicecall. A single dirty bit cycles between
 * invalidateAll, which sets it and asks for a rebind, and executeBindings, which only clears it,
 * since the layout declares nothing to bind.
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
 * Binding for layout activity_advice_new, the advice screen with its drawer (AdviceActivity).
 */
public class ActivityAdviceNewBinding extends ViewDataBinding {

    /**
     * Null since no layout is included in this one.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 19 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgDrawer, 1);
        sViewsWithIds.put(R.id.imgBannerFive, 2);
        sViewsWithIds.put(R.id.imgBannerSix, 3);
        sViewsWithIds.put(R.id.imgBannerEight, 4);
        sViewsWithIds.put(R.id.nativeAdContainer, 5);
        sViewsWithIds.put(R.id.lladvicecall, 6);
        sViewsWithIds.put(R.id.llcallvideo, 7);
        sViewsWithIds.put(R.id.llfakecall, 8);
        sViewsWithIds.put(R.id.llsetting, 9);
        sViewsWithIds.put(R.id.llreport, 10);
        sViewsWithIds.put(R.id.llsugge, 11);
        sViewsWithIds.put(R.id.llshareapp, 12);
        sViewsWithIds.put(R.id.llrateapp, 13);
        sViewsWithIds.put(R.id.imgprm, 14);
        sViewsWithIds.put(R.id.llpolicy, 15);
        sViewsWithIds.put(R.id.llfreegift, 16);
        sViewsWithIds.put(R.id.llhelp, 17);
        sViewsWithIds.put(R.id.llinsta, 18);
        sViewsWithIds.put(R.id.llfacbk, 19);
    }
    /**
     * -1 sets every bit, keeping hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final ImageView imgBannerFive;
    public final ImageView imgBannerSix;
    public final ImageView imgBannerEight;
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

    public ActivityAdviceNewBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the root plus the 19 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Public, so a caller may pass its own array; it needs 20 slots holding these exact types or
     * the casts throw.
     */
    public ActivityAdviceNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.imgBannerFive = (ImageView) bindings[2];
        this.imgBannerSix = (ImageView) bindings[3];
        this.imgBannerEight = (ImageView) bindings[4];
        this.nativeAdContainer = (FrameLayout) bindings[5];
        this.home = (LinearLayout) bindings[6];
        this.videoCall = (LinearLayout) bindings[7];
        this.fakeCall = (LinearLayout) bindings[8];
        this.setting = (LinearLayout) bindings[9];
        this.complain = (LinearLayout) bindings[10];
        this.suggestion = (LinearLayout) bindings[11];
        this.share = (LinearLayout) bindings[12];
        this.rateApp = (LinearLayout) bindings[13];
        // Slot 14, the imgprm id, is an ImageView, while the drawer rows around it are
        // LinearLayouts.
        this.premium = (ImageView) bindings[14];
        this.privacyPolicy = (LinearLayout) bindings[15];
        this.termsOfUse = (LinearLayout) bindings[16];
        this.howToUse = (LinearLayout) bindings[17];
        this.instagram = (LinearLayout) bindings[18];
        this.facebook = (LinearLayout) bindings[19];
        // Clears the root's tag before setRootTag puts this binding there.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is evaluated, so a rebind reduces to marking the binding clean.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, so both the starting -1 and 0x1 count as pending.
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
        // Requested after releasing the lock; the library later calls executeBindings.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (super got 0), so there is never a change to act on.
        return false;
    }

}
