/*
 * Turns one inflated layout rooted at a DrawerLayout into twenty-two typed view fields. Slots 1 to
 * 8 hold a menu button, five TextViews, a RecyclerView and a native ad frame, and slots 9 to 22
 * hold fourteen nav TextViews. The public constructor has mapBindings fill a 23-slot array, and
 * the private one casts each slot, with slot 0 going into drawerLayout. The layout has no
 * variables or observed fields, so rebinding only changes dirtyFlags under the instance lock:
 * invalidateAll sets it and requests a pass, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_room_one, the rooms home screen with its drawer (RoomActivityOne).
 */
public class ActivityRoomOneBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 22 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot order here must stay in step with the casts in the constructor; moving navHome
        // from 9 means changing bindings[9] too.
        sViewsWithIds.put(R.id.menuButton, 1);
        sViewsWithIds.put(R.id.privacyPolicy, 2);
        sViewsWithIds.put(R.id.roomOne, 3);
        sViewsWithIds.put(R.id.roomTwo, 4);
        sViewsWithIds.put(R.id.roomThree, 5);
        sViewsWithIds.put(R.id.roomFour, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.nativeAdContainer, 8);
        sViewsWithIds.put(R.id.navHome, 9);
        sViewsWithIds.put(R.id.navRegister, 10);
        sViewsWithIds.put(R.id.navPremium, 11);
        sViewsWithIds.put(R.id.navFakeCall, 12);
        sViewsWithIds.put(R.id.navSetting, 13);
        sViewsWithIds.put(R.id.navComplain, 14);
        sViewsWithIds.put(R.id.navSuggestion, 15);
        sViewsWithIds.put(R.id.navShare, 16);
        sViewsWithIds.put(R.id.navRateUs, 17);
        sViewsWithIds.put(R.id.navPrivacyPolicy, 18);
        sViewsWithIds.put(R.id.navTermsOfUse, 19);
        sViewsWithIds.put(R.id.navHowToUse, 20);
        sViewsWithIds.put(R.id.navInstagram, 21);
        sViewsWithIds.put(R.id.navFacebook, 22);
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll leaves just 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final TextView privacyPolicy;
    public final TextView roomOne;
    public final TextView roomTwo;
    public final TextView roomThree;
    public final TextView roomFour;
    public final RecyclerView recyclerView;
    public final FrameLayout nativeAdContainer;
    public final TextView navHome;
    public final TextView navRegister;
    public final TextView navPremium;
    public final TextView navFakeCall;
    public final TextView navSetting;
    public final TextView navComplain;
    public final TextView navSuggestion;
    public final TextView navShare;
    public final TextView navRateUs;
    public final TextView navPrivacyPolicy;
    public final TextView navTermsOfUse;
    public final TextView navHowToUse;
    public final TextView navInstagram;
    public final TextView navFacebook;

    public ActivityRoomOneBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the root plus the 22 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRoomOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange never has to react.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, so the layout's root must be a DrawerLayout or this cast throws
        // ClassCastException.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.privacyPolicy = (TextView) bindings[2];
        this.roomOne = (TextView) bindings[3];
        this.roomTwo = (TextView) bindings[4];
        this.roomThree = (TextView) bindings[5];
        this.roomFour = (TextView) bindings[6];
        // If the layout has no view with this id, the slot stays null and so does the field.
        this.recyclerView = (RecyclerView) bindings[7];
        this.nativeAdContainer = (FrameLayout) bindings[8];
        // Slots 9 to 22 all hold TextViews, so changing one of these views to another type means
        // changing its cast here.
        this.navHome = (TextView) bindings[9];
        this.navRegister = (TextView) bindings[10];
        this.navPremium = (TextView) bindings[11];
        this.navFakeCall = (TextView) bindings[12];
        this.navSetting = (TextView) bindings[13];
        this.navComplain = (TextView) bindings[14];
        this.navSuggestion = (TextView) bindings[15];
        this.navShare = (TextView) bindings[16];
        this.navRateUs = (TextView) bindings[17];
        this.navPrivacyPolicy = (TextView) bindings[18];
        this.navTermsOfUse = (TextView) bindings[19];
        this.navHowToUse = (TextView) bindings[20];
        this.navInstagram = (TextView) bindings[21];
        this.navFacebook = (TextView) bindings[22];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Starts dirty with a pass scheduled, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so the pass only resets the flag.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A locked read, so a flag set on another thread is visible.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x1 is the only bit in use, and any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * False tells the caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

}
