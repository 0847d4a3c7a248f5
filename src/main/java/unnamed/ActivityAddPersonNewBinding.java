/*
 * Binds the add-contact layout: the library's view-tree walk fills an array from the id table
 * below, and the three-argument constructor casts each entry into a final field. Slot 0 is the
 * root and slots 1 to 15 follow the table, so the table, the size 16 and the casts must change
 * together. One dirty flag drives the rebind cycle: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it. With no variables or observed fields, nothing else is bound.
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

import com.garrolio.videocall.R;

/**
 * Binding for layout activity_add_person_new, the add-contact screen of the fake call (ActivityAdd_Person).
 */
public class ActivityAddPersonNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 15 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.imagePickClick, 2);
        sViewsWithIds.put(R.id.imagePreview, 3);
        sViewsWithIds.put(R.id.imagePlaceholder, 4);
        sViewsWithIds.put(R.id.imageSelectedIcon, 5);
        sViewsWithIds.put(R.id.imagePickButton, 6);
        sViewsWithIds.put(R.id.videoPickClick, 7);
        sViewsWithIds.put(R.id.videoPreview, 8);
        sViewsWithIds.put(R.id.videoPlaceholder, 9);
        sViewsWithIds.put(R.id.videoSelectedIcon, 10);
        sViewsWithIds.put(R.id.videoPickButton, 11);
        sViewsWithIds.put(R.id.nameField, 12);
        sViewsWithIds.put(R.id.numberField, 13);
        sViewsWithIds.put(R.id.saveButton, 14);
        sViewsWithIds.put(R.id.adContainer, 15);
    }
    /**
     * Starts as -1, with all 64 bits set, so hasPendingBindings answers true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView closeButton;
    public final RelativeLayout imagePickClick;
    public final ImageView imagePreview;
    public final TextView imagePlaceholder;
    public final ImageView imageSelectedIcon;
    public final ImageView imagePickButton;
    public final RelativeLayout videoPickClick;
    public final ImageView videoPreview;
    public final TextView videoPlaceholder;
    public final ImageView videoSelectedIcon;
    public final ImageView videoPickButton;
    public final EditText nameField;
    public final EditText numberField;
    public final TextView saveButton;
    public final FrameLayout adContainer;

    public ActivityAddPersonNewBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root plus the 15 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must hold the view type cast here and the array needs 16 slots, or a cast or index
     * throws. The 0 passed to super is the number of observable local fields.
     */
    public ActivityAddPersonNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.closeButton = (ImageView) bindings[1];
        this.imagePickClick = (RelativeLayout) bindings[2];
        this.imagePreview = (ImageView) bindings[3];
        this.imagePlaceholder = (TextView) bindings[4];
        this.imageSelectedIcon = (ImageView) bindings[5];
        this.imagePickButton = (ImageView) bindings[6];
        this.videoPickClick = (RelativeLayout) bindings[7];
        this.videoPreview = (ImageView) bindings[8];
        this.videoPlaceholder = (TextView) bindings[9];
        this.videoSelectedIcon = (ImageView) bindings[10];
        this.videoPickButton = (ImageView) bindings[11];
        this.nameField = (EditText) bindings[12];
        this.numberField = (EditText) bindings[13];
        this.saveButton = (TextView) bindings[14];
        this.adContainer = (FrameLayout) bindings[15];
        // setRootTag then stores this binding on the root, so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so executeBindings runs at least once.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, as the layout has no expressions; the lock is the
        // same monitor hasPendingBindings and invalidateAll use.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Plain assignment is enough because 0x1 is the only flag this layout uses.
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the request is made without holding this
        // binding's lock.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no rebind is needed; with zero local fields there is nothing observed to
        // report.
        return false;
    }

}
