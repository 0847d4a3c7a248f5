/*
 * Binds a profile-editing layout rooted at a DrawerLayout, which also holds a CircleImageView, an
 * EditText, image and text views and linear layout rows, to typed references, with no bound
 * variables. sViewsWithIds gives each view id a slot in the array that mapBindings fills, and the
 * three-argument constructor casts those slots into the base class's fields. mDirtyFlags alone
 * tracks binding state: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrolio.videocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditLayoutBinding extends ProfileEditBindingBase {
    /**
     * A null value means this layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending; the binding methods touch it only under this
     * object's monitor.
     */
    public long mDirtyFlags;

    static {
        // Slot numbers here must agree with the casts in the three-argument constructor:
        // editNikName sits at slot 10 and arrives as an EditText from bindings[10], while
        // imgNewName, last at 33, is cast to ImageView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.txtToolbar, 2);
        sViewsWithIds.put(R.id.imgDrawer, 3);
        sViewsWithIds.put(R.id.FlNativeBannerAds, 4);
        sViewsWithIds.put(R.id.imgCircleProfile, 5);
        sViewsWithIds.put(R.id.imgEdit, 6);
        sViewsWithIds.put(R.id.imgSelName, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.llView, 9);
        sViewsWithIds.put(R.id.editNikName, 10);
        sViewsWithIds.put(R.id.txtmale, 11);
        sViewsWithIds.put(R.id.txtfemale, 12);
        sViewsWithIds.put(R.id.txtsome, 13);
        sViewsWithIds.put(R.id.btnEnterChatRoom, 14);
        sViewsWithIds.put(R.id.left_drawer, 15);
        sViewsWithIds.put(R.id.minn, 16);
        sViewsWithIds.put(R.id.imgprm, 17);
        sViewsWithIds.put(R.id.llcallvideo, 18);
        sViewsWithIds.put(R.id.lladvicecall, 19);
        sViewsWithIds.put(R.id.llfakecall, 20);
        sViewsWithIds.put(R.id.llsetting, 21);
        sViewsWithIds.put(R.id.llreport, 22);
        sViewsWithIds.put(R.id.llsugge, 23);
        sViewsWithIds.put(R.id.llshareapp, 24);
        sViewsWithIds.put(R.id.llrateapp, 25);
        sViewsWithIds.put(R.id.llfreegift, 26);
        sViewsWithIds.put(R.id.llpolicy, 27);
        sViewsWithIds.put(R.id.llvers, 28);
        sViewsWithIds.put(R.id.llhelp, 29);
        sViewsWithIds.put(R.id.llinsta, 30);
        sViewsWithIds.put(R.id.llfacbk, 31);
        sViewsWithIds.put(R.id.ss, 32);
        sViewsWithIds.put(R.id.imgNewName, 33);
    }

    @Override
    public void executeBindings() {
        // With no variables or expressions, a rebind has nothing to push into the views and only
        // resets the flag.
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
            // Any nonzero value counts as dirty; requestRebind is then called outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ProfileEditLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 34 slots: the root at 0 plus the 33 mapped ids; it must grow with every id added above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    public ProfileEditLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameter order differs from slot order: FlNativeBannerAds from slot 4 comes first and
        // the drawer root from slot 0 third, while the last three arguments are txtfemale, txtmale
        // and txtsome from slots 12, 11 and 13, all cast to ImageView.
        super(bindingComponent, view, 0, (FrameLayout) bindings[4], (LinearLayout) bindings[14], (DrawerLayout) bindings[0], (EditText) bindings[10], (RelativeLayout) bindings[1], (CircleImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[33], (ImageView) bindings[7], (ImageView) bindings[17], (RelativeLayout) bindings[15], (LinearLayout) bindings[9], (LinearLayout) bindings[19], (LinearLayout) bindings[18], (LinearLayout) bindings[31], (LinearLayout) bindings[20], (LinearLayout) bindings[26], (LinearLayout) bindings[29], (LinearLayout) bindings[30], (LinearLayout) bindings[27], (LinearLayout) bindings[25], (LinearLayout) bindings[22], (LinearLayout) bindings[21], (LinearLayout) bindings[24], (LinearLayout) bindings[23], (LinearLayout) bindings[28], (ImageView) bindings[16], (LinearLayout) bindings[32], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13]);
        // This value is short-lived, because invalidateAll below replaces it with 1, leaving a
        // rebind pending from the start.
        this.mDirtyFlags = -1L;
        // drawerLayout is the root from slot 0; its plain tag is cleared before setRootTag records
        // this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
