/*
 * Binds the drawer screen layout: the static block maps 27 view ids to indices, the first
 * constructor has the data binding library fill a 28-slot array from the root, and the second
 * casts chosen slots into the base class fields. Slot 0, which no id maps to, is cast to
 * DrawerLayout. mDirtyFlags records whether a binding pass is pending: invalidateAll() sets it and
 * requests a rebind, executeBindings() clears it, and hasPendingBindings() reads it, all under
 * this instance's monitor. executeBindings() applies no values, so a rebind only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.R;

public class MainDrawerActivityBinding extends DrawerBindingBase  {

    /**
     * Null, so mapBindings is told the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray mViewsWithIds;

    /**
     * Nonzero means a binding pass is pending; only 0, 1 and -1 are ever written here.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The flag is written under the lock, but requestRebind() runs outside it to avoid holding this
            // monitor during that call.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads under the same lock that invalidateAll() and executeBindings() write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        // Maps each view id to its index in the bound views array.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.overview_coordinator_layout, 1);
        mViewsWithIds.put(R.id.toolbar, 2);
        mViewsWithIds.put(R.id.header, 3);
        mViewsWithIds.put(R.id.txtToolbar, 4);
        mViewsWithIds.put(R.id.imgDrawer, 5);
        mViewsWithIds.put(R.id.nativeAdContainer, 6);
        mViewsWithIds.put(R.id.imgBannerFour, 7);
        mViewsWithIds.put(R.id.nativeAdContainerOne, 8);
        mViewsWithIds.put(R.id.imgBannerTwo, 9);
        mViewsWithIds.put(R.id.left_drawer, 10);
        mViewsWithIds.put(R.id.minn, 11);
        mViewsWithIds.put(R.id.imgprm, 12);
        mViewsWithIds.put(R.id.llcallvideo, 13);
        mViewsWithIds.put(R.id.lladvicecall, 14);
        mViewsWithIds.put(R.id.llfakecall, 15);
        mViewsWithIds.put(R.id.llsetting, 16);
        mViewsWithIds.put(R.id.llreport, 17);
        mViewsWithIds.put(R.id.llsugge, 18);
        mViewsWithIds.put(R.id.llshareapp, 19);
        mViewsWithIds.put(R.id.llrateapp, 20);
        mViewsWithIds.put(R.id.llfreegift, 21);
        mViewsWithIds.put(R.id.llpolicy, 22);
        mViewsWithIds.put(R.id.llvers, 23);
        mViewsWithIds.put(R.id.llhelp, 24);
        mViewsWithIds.put(R.id.llinsta, 25);
        mViewsWithIds.put(R.id.llfacbk, 26);
        mViewsWithIds.put(R.id.ss, 27);
    }

    /**
     * Instantiates a new drawer screen binding.
     * @param bindingComponent the binding component
     * @param root the root
     */
    public MainDrawerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The array size 28 is one more than the highest index in the id table, 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, mViewsWithIds));
    }

    public MainDrawerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull
            Object[] objects) {
        // Each cast index follows the id table, for example objects[3] is the view with
        // R.id.header; the arguments must stay in the order the base constructor declares its
        // parameters.
        super(bindingComponent, root, 0, (DrawerLayout)objects[0], (RelativeLayout)objects[3], (ImageView)objects[7], (ImageView)objects[9], (ImageView)objects[5], (ImageView)objects[12], (RelativeLayout)objects[10], (LinearLayout)objects[14], (LinearLayout)objects[13], (LinearLayout)objects[26], (LinearLayout)objects[15], (LinearLayout)objects[21], (LinearLayout)objects[24], (LinearLayout)objects[25], (LinearLayout)objects[22], (LinearLayout)objects[20], (LinearLayout)objects[17], (LinearLayout)objects[16], (LinearLayout)objects[19], (LinearLayout)objects[18], (LinearLayout)objects[23], (ImageView)objects[11], (FrameLayout)objects[6], (FrameLayout)objects[8], (CoordinatorLayout)objects[1], (LinearLayout)objects[27], (Toolbar)objects[2], (TextView)objects[4]);
        // -1 sets every dirty bit until invalidateAll() below narrows it to 1.
        mDirtyFlags = -1;
        // drawerLayout is the base class field filled from objects[0].
        drawerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clears all bits, so hasPendingBindings() reports false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
}
