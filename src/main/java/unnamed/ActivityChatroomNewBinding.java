/*
 * Binds the room choice layout, a DrawerLayout root holding three room TextViews, a native ad
 * container and the drawer menu entries. mapBindings fills a 20-slot array from the id table
 * below, slot 0 being the root, and the three-argument constructor casts every slot into a final
 * field. The table, the array size and the casts must therefore stay in step. The one dirty bit is
 * set by invalidateAll, cleared by executeBindings and reported by hasPendingBindings; with no
 * variables or observed fields there is nothing more to bind.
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
 * Binding for layout activity_chatroom_new, the room choice page with its drawer (Chatroom).
 */
public class ActivityChatroomNewBinding extends ViewDataBinding {

    /**
     * Null because no layout is included here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 19 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgDrawer, 1);
        // Slots 2 to 4 go to roomButtonOne, roomButtonTwo and roomButtonThree and are cast to
        // TextView.
        sViewsWithIds.put(R.id.roomButtonOne, 2);
        sViewsWithIds.put(R.id.roomButtonTwo, 3);
        sViewsWithIds.put(R.id.roomButtonThree, 4);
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
     * -1 means every bit is set, so the binding reports pending work from the moment it exists.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final TextView roomButtonOne;
    public final TextView roomButtonTwo;
    public final TextView roomButtonThree;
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

    public ActivityChatroomNewBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the root plus the 19 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Public, so any caller-built array must have 20 slots of the cast types; the 0 passed to
     * super registers no observable fields.
     */
    public ActivityChatroomNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.roomButtonOne = (TextView) bindings[2];
        this.roomButtonTwo = (TextView) bindings[3];
        this.roomButtonThree = (TextView) bindings[4];
        this.nativeAdContainer = (FrameLayout) bindings[5];
        this.homeItem = (LinearLayout) bindings[6];
        this.roomItem = (LinearLayout) bindings[7];
        this.fakeCallItem = (LinearLayout) bindings[8];
        this.settingItem = (LinearLayout) bindings[9];
        this.complainItem = (LinearLayout) bindings[10];
        this.suggestionItem = (LinearLayout) bindings[11];
        this.shareItem = (LinearLayout) bindings[12];
        this.rateItem = (LinearLayout) bindings[13];
        // Slot 14 is an ImageView, unlike the LinearLayout rows on either side of it.
        this.premiumItem = (ImageView) bindings[14];
        this.privacyItem = (LinearLayout) bindings[15];
        this.termsItem = (LinearLayout) bindings[16];
        this.howToUseItem = (LinearLayout) bindings[17];
        this.instagramItem = (LinearLayout) bindings[18];
        this.facebookItem = (LinearLayout) bindings[19];
        // Clears the root's tag, after which setRootTag stores this binding there.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Ensures executeBindings runs at least once after construction.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions exist, so resetting the flag completes the rebind.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Both the initial -1 and the 0x1 from invalidateAll count as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Uses the same monitor as executeBindings and hasPendingBindings, so the flag is
            // always read and written under one lock.
            dirtyFlags = 0x1L;
        }
        // Requested only after the lock is released.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so a change never calls for a rebind.
        return false;
    }

}
