/*
 * Data-binding class for a drawer layout that only collects view references and tracks a dirty
 * flag, with no variables bound. The static table assigns each view id an index in the 25-slot
 * array that mapBindings fills from the root. The constructor casts those slots and hands them to
 * OverviewDrawerBindingBase. invalidateAll, hasPendingBindings and executeBindings then cycle
 * mDirtyFlags between 1 and 0.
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

public class OverviewDrawerBinding extends OverviewDrawerBindingBase{
	
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slot 0 has no id entry; the constructor reads it as the root DrawerLayout.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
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

	public OverviewDrawerBinding(final DataBindingComponent component, final View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 25, OverviewDrawerBinding.sIncludes, OverviewDrawerBinding.sViewsWithIds));
	}

	public OverviewDrawerBinding(final DataBindingComponent component, final View root, final Object[] array) {
		// Arguments follow the base constructor's parameter order, not slot order, so slot 11
		// comes before slot 10; a wrong index here would throw ClassCastException or wire the
		// wrong view.
		super(component, root, 0, (DrawerLayout)array[0], (RelativeLayout)array[3], (ImageView)array[5], (ImageView)array[9], (RelativeLayout)array[7], (LinearLayout)array[11], (LinearLayout)array[10], (LinearLayout)array[23], (LinearLayout)array[12], (LinearLayout)array[18], (LinearLayout)array[21], (LinearLayout)array[22], (LinearLayout)array[19], (LinearLayout)array[17], (LinearLayout)array[14], (LinearLayout)array[13], (LinearLayout)array[16], (LinearLayout)array[15], (LinearLayout)array[20], (ImageView)array[8], (FrameLayout)array[6], (CoordinatorLayout)array[1], (LinearLayout)array[24], (Toolbar)array[2], (TextView)array[4]);
		// All bits stay set until invalidateAll narrows the flag to 1 below.
		this.mDirtyFlags = -1L;
		this.drawerLayout.setTag(null);
		// Attaches this binding to the root view so it can be retrieved from that view later.
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		// The lock pairs with invalidateAll and hasPendingBindings so that reads and writes of the
		// flag do not interleave.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		} 
		requestRebind();
	}
}
