/*
 * Gives a drawer screen's layout typed, final references to its views so callers skip
 * findViewById. The constructor that takes only the root has the library walk the inflated tree
 * once with mapBindings, using sViewsWithIds to drop each view with an id into a fixed array slot.
 * The second constructor then casts each slot into a field, tags the root and marks the binding
 * dirty. The layout has no variables or observables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear dirtyFlags under the object's lock.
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
 * Binding of layout activity_details_new (the old design's details screen with the side drawer).
 */
public class ActivityDetailsNewBinding extends ViewDataBinding {

    /**
     * Null means there are no included layouts whose bindings need mapping.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index here must match the bindings slot the constructor casts; imgDrawer goes to
        // slot 1 and so ends up in menuButton.
        sViewsWithIds.put(R.id.imgDrawer, 1);
        sViewsWithIds.put(R.id.nativeAdContainer, 2);
        sViewsWithIds.put(R.id.imgprm, 3);
        // Ids and field names differ: lladvicecall fills home, llreport fills complain and llsugge
        // fills suggestion.
        sViewsWithIds.put(R.id.lladvicecall, 4);
        sViewsWithIds.put(R.id.llcallvideo, 5);
        sViewsWithIds.put(R.id.llfakecall, 6);
        sViewsWithIds.put(R.id.llsetting, 7);
        sViewsWithIds.put(R.id.llreport, 8);
        sViewsWithIds.put(R.id.llsugge, 9);
        sViewsWithIds.put(R.id.llshareapp, 10);
        sViewsWithIds.put(R.id.llrateapp, 11);
        // llfreegift at slot 12 fills termsOfUse, while llpolicy at 13 fills privacyPolicy.
        sViewsWithIds.put(R.id.llfreegift, 12);
        sViewsWithIds.put(R.id.llpolicy, 13);
        sViewsWithIds.put(R.id.llhelp, 14);
        sViewsWithIds.put(R.id.llinsta, 15);
        sViewsWithIds.put(R.id.llfacbk, 16);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 before any
     * rebind runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    public final FrameLayout nativeAdContainer;
    public final ImageView premium;
    public final LinearLayout home;
    public final LinearLayout videoCall;
    public final LinearLayout fakeCall;
    public final LinearLayout setting;
    public final LinearLayout complain;
    public final LinearLayout suggestion;
    public final LinearLayout share;
    public final LinearLayout rate;
    public final LinearLayout termsOfUse;
    public final LinearLayout privacyPolicy;
    public final LinearLayout howToUse;
    public final LinearLayout instagram;
    public final LinearLayout facebook;

    /**
     * Adding a view to sViewsWithIds means raising this size to its new top index plus one.
     */
    public ActivityDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityDetailsNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each cast assumes the view at that id has this type, and a mismatch throws
        // ClassCastException here; a slot with no matching view leaves its field null.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.menuButton = (ImageView) bindings[1];
        this.nativeAdContainer = (FrameLayout) bindings[2];
        this.premium = (ImageView) bindings[3];
        this.home = (LinearLayout) bindings[4];
        this.videoCall = (LinearLayout) bindings[5];
        this.fakeCall = (LinearLayout) bindings[6];
        this.setting = (LinearLayout) bindings[7];
        this.complain = (LinearLayout) bindings[8];
        this.suggestion = (LinearLayout) bindings[9];
        this.share = (LinearLayout) bindings[10];
        this.rate = (LinearLayout) bindings[11];
        this.termsOfUse = (LinearLayout) bindings[12];
        this.privacyPolicy = (LinearLayout) bindings[13];
        this.howToUse = (LinearLayout) bindings[14];
        this.instagram = (LinearLayout) bindings[15];
        this.facebook = (LinearLayout) bindings[16];
        // Drops the tag the root carried from the layout now that mapping is done.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so the library can look it up from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single flag bit because the layout has no variables. Setting it keeps
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until the next executeBindings clears
            // the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
