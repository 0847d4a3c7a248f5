/*
 * Maps a contact list screen's six views (the root, back button, add button, empty text, list and
 * ad frame) to typed fields. mapBindings fills a six-slot array from sViewsWithIds in one tree
 * walk, and the second constructor casts each slot. There are no variables, so the binding methods
 * only set and clear dirtyFlags under lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_instant_call_new, the saved fake-call contacts (ActivityInstantCall).
 */
public class ActivityInstantCallNewBinding extends ViewDataBinding {

    /**
     * Null: no included layouts are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 5 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers here must match the indexes the constructor casts.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.addContactButton, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.contactList, 4);
        sViewsWithIds.put(R.id.nativeAdContainer, 5);
    }
    /**
     * Starts with every bit set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView addContactButton;
    public final TextView emptyView;
    public final ListView contactList;
    public final FrameLayout nativeAdContainer;

    /**
     * Raise this count if a higher slot is added to sViewsWithIds.
     */
    public ActivityInstantCallNewBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the 5 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityInstantCallNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields.
        super(bindingComponent, root, 0);
        // A view whose type differs from its cast throws ClassCastException, and an absent id
        // leaves its field null.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.addContactButton = (TextView) bindings[2];
        this.emptyView = (TextView) bindings[3];
        this.contactList = (ListView) bindings[4];
        this.nativeAdContainer = (FrameLayout) bindings[5];
        // Removes the root's layout tag once mapping is finished.
        this.rootLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Leaves one rebind pending from the start.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions to apply; clearing the flags ends the rebind.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs after construction or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Locked so it cannot interleave with the reset in executeBindings.
            dirtyFlags = 0x1L;
        }
        // Schedules the rebind for a later frame.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change is never reported.
        return false;
    }

}
