/*
 * Binds a layout rooted at a DrawerLayout to typed view references, with no bound variables. The
 * static table gives each view id a slot in the array that mapBindings fills. The three-argument
 * constructor casts those slots into the base class's fields. mDirtyFlags is the only binding
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.R;

public class OverviewLayoutBinding extends OverviewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id maps to slot 0, because that slot holds the root view, which the constructor casts to
     * DrawerLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the three binding methods read and write it only under
     * this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.overview_coordinator_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.txtToolbar, 4);
        sViewsWithIds.put(R.id.imgDrawer, 5);
        sViewsWithIds.put(R.id.nativeAdContainer, 6);
        sViewsWithIds.put(R.id.imgBannerEight, 7);
        sViewsWithIds.put(R.id.txtJoinLive, 8);
        sViewsWithIds.put(R.id.left_drawer, 9);
        sViewsWithIds.put(R.id.minn, 10);
        sViewsWithIds.put(R.id.imgprm, 11);
        sViewsWithIds.put(R.id.llcallvideo, 12);
        sViewsWithIds.put(R.id.lladvicecall, 13);
        sViewsWithIds.put(R.id.llfakecall, 14);
        sViewsWithIds.put(R.id.llsetting, 15);
        sViewsWithIds.put(R.id.llreport, 16);
        sViewsWithIds.put(R.id.llsugge, 17);
        sViewsWithIds.put(R.id.llshareapp, 18);
        sViewsWithIds.put(R.id.llrateapp, 19);
        sViewsWithIds.put(R.id.llfreegift, 20);
        sViewsWithIds.put(R.id.llpolicy, 21);
        sViewsWithIds.put(R.id.llvers, 22);
        sViewsWithIds.put(R.id.llhelp, 23);
        sViewsWithIds.put(R.id.llinsta, 24);
        sViewsWithIds.put(R.id.llfacbk, 25);
        sViewsWithIds.put(R.id.ss, 26);
    }

    @Override
    public void executeBindings() {
        // No variables are bound here, so executing the bindings only clears the pending mark.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // This runs after the lock is released, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    public OverviewLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // A size of 27 gives slots 0 to 26, which covers ss, the highest value in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    public OverviewLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: header
        // comes from slot 3 and the CoordinatorLayout from slot 1, so moving one cast hands a view
        // to the wrong field.
        super(bindingComponent, view, 0, (DrawerLayout) bindings[0], (RelativeLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[11], (RelativeLayout) bindings[9], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (LinearLayout) bindings[25], (LinearLayout) bindings[14], (LinearLayout) bindings[20], (LinearLayout) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[21], (LinearLayout) bindings[19], (LinearLayout) bindings[16], (LinearLayout) bindings[15], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (LinearLayout) bindings[22], (ImageView) bindings[10], (FrameLayout) bindings[6], (CoordinatorLayout) bindings[1], (LinearLayout) bindings[26], (Toolbar) bindings[2], (TextView) bindings[8], (TextView) bindings[4]);
        // invalidateAll overwrites this with 1 two lines later, so the new binding starts with a
        // rebind pending.
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
