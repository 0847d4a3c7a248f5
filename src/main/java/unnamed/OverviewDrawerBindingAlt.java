/*
 * View-holder binding for a drawer screen: a static id-to-slot table drives mapBindings, which
 * scans the root and fills 25 slots. The constructor casts each slot to its widget type for
 * OverviewDrawerBindingAltBase. No variables are bound, so the binding lifecycle reduces to
 * mDirtyFlags: invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings only resets it to 0.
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

public class OverviewDrawerBindingAlt extends OverviewDrawerBindingAltBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, during construction; afterwards it holds either 1 (pending)
     * or 0 (bound).
     */
    public long mDirtyFlags;


    static {
        // Null means the layout has no included layouts that need their own bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 24 must match the indices read in the constructor; slot 0 has no entry
        // and is read as the root DrawerLayout.
        sViewsWithIds.put(R.id.overview_coordinator_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.txtToolbar, 4);
        sViewsWithIds.put(R.id.imgDrawer, 5);
        sViewsWithIds.put(R.id.nativeAdContainer, 6);
        sViewsWithIds.put(R.id.left_drawer, 7);
        sViewsWithIds.put(R.id.minn, 8);
        sViewsWithIds.put(R.id.imgprm, 9);
        sViewsWithIds.put(R.id.llcallvideo, 10);
        sViewsWithIds.put(R.id.lladvicecall, 11);
        sViewsWithIds.put(R.id.llfakecall, 12);
        sViewsWithIds.put(R.id.llsetting, 13);
        sViewsWithIds.put(R.id.llreport, 14);
        sViewsWithIds.put(R.id.llsugge, 15);
        sViewsWithIds.put(R.id.llshareapp, 16);
        sViewsWithIds.put(R.id.llrateapp, 17);
        sViewsWithIds.put(R.id.llfreegift, 18);
        sViewsWithIds.put(R.id.llpolicy, 19);
        sViewsWithIds.put(R.id.llvers, 20);
        sViewsWithIds.put(R.id.llhelp, 21);
        sViewsWithIds.put(R.id.llinsta, 22);
        sViewsWithIds.put(R.id.llfacbk, 23);
        sViewsWithIds.put(R.id.ss, 24);
    }


    public OverviewDrawerBindingAlt(DataBindingComponent bindingComponent, View root) {
        // 25 is the slot count: the 24 mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public OverviewDrawerBindingAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so 23 comes before 12; each
        // cast fails with ClassCastException if a view's type in the layout changes.
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[6]
                , (CoordinatorLayout) bindings[1]
                , (LinearLayout) bindings[24]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]);
        this.mDirtyFlags = -1;

        // Clears drawerLayout's tag after mapBindings has read the views, and the next line
        // attaches the binding to the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every view field is set.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();

    }

}
