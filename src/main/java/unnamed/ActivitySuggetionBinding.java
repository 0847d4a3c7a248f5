/*
 * Binds the suggestion screen's layout to seven typed view fields. The two-argument constructor
 * lets mapBindings walk the inflated tree into an array of seven slots, and the three-argument one
 * casts each slot to its field. The layout has no variables or expressions, so the dirty-flag
 * methods only track whether a rebind is pending: invalidateAll marks one and asks for it, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding of layout activity_suggetion (the suggestion form).
 */
public class ActivitySuggetionBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index here must match the slot the three-argument constructor casts, or a field
        // gets the wrong view or the cast fails.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.nativeAdContainer, 2);
        sViewsWithIds.put(R.id.emailInput, 3);
        sViewsWithIds.put(R.id.subjectInput, 4);
        sViewsWithIds.put(R.id.descriptionInput, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any rebind
     * runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final FrameLayout nativeAdContainer;
    public final EditText emailInput;
    public final EditText subjectInput;
    public final EditText descriptionInput;
    public final TextView submitButton;

    public ActivitySuggetionBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySuggetionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, of which the layout has none.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.nativeAdContainer = (FrameLayout) bindings[2];
        this.emailInput = (EditText) bindings[3];
        this.subjectInput = (EditText) bindings[4];
        this.descriptionInput = (EditText) bindings[5];
        this.submitButton = (TextView) bindings[6];
        // Clears the layout tag the mapper read, so that setRootTag can tag the root with this
        // binding instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
