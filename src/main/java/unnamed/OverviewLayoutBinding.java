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

/**
 * Data binding for the overview screen; it declares no variables, so binding only clears the dirty
 * flag.
 */
public class OverviewLayoutBinding extends OverviewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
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
        // Bindings set no view values; clearing the flag under the lock is all that marks the
        // binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers so a concurrent invalidateAll is not missed.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the single dirty bit before scheduling a rebind, so the rebind sees pending work.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public OverviewLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 27 is the array size: root at 0 plus the 26 mapped ids; it must grow with every id added
        // to sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    public OverviewLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast index must match the slot given in sViewsWithIds; a mismatch throws
        // ClassCastException or wires the wrong view.
        super(bindingComponent, view, 0, (DrawerLayout) objArr[0], (RelativeLayout) objArr[3], (ImageView) objArr[7], (ImageView) objArr[5], (ImageView) objArr[11], (RelativeLayout) objArr[9], (LinearLayout) objArr[13], (LinearLayout) objArr[12], (LinearLayout) objArr[25], (LinearLayout) objArr[14], (LinearLayout) objArr[20], (LinearLayout) objArr[23], (LinearLayout) objArr[24], (LinearLayout) objArr[21], (LinearLayout) objArr[19], (LinearLayout) objArr[16], (LinearLayout) objArr[15], (LinearLayout) objArr[18], (LinearLayout) objArr[17], (LinearLayout) objArr[22], (ImageView) objArr[10], (FrameLayout) objArr[6], (CoordinatorLayout) objArr[1], (LinearLayout) objArr[26], (Toolbar) objArr[2], (TextView) objArr[8], (TextView) objArr[4]);
        // All bits are set first so the later invalidateAll always starts from a dirty state.
        this.mDirtyFlags = -1L;
        // The root tag is cleared before setRootTag so the root carries only this binding's tag.
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
