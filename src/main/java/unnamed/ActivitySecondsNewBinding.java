/*
 * Keeps typed references to seven views of an inflated layout with a LinearLayout root: a back
 * button, a callerName TextView, four TextViews named for delays and a native ad frame. The
 * two-argument constructor has mapBindings fill an eight-slot array, and the three-argument one
 * casts each slot into a final field. The layout has no variables or observed fields, so
 * dirtyFlags alone tracks a pending rebind.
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

import com.garrolio.videocall.R;

/**
 * Binding of layout activity_seconds_new (the fake-call delay picker).
 */
public class ActivitySecondsNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is an id and each value a slot in the bindings array, so callerName at 2 is
        // cast from bindings[2].
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.callerName, 2);
        sViewsWithIds.put(R.id.tenSecondsButton, 3);
        sViewsWithIds.put(R.id.thirtySecondsButton, 4);
        sViewsWithIds.put(R.id.oneMinuteButton, 5);
        sViewsWithIds.put(R.id.fiveMinutesButton, 6);
        sViewsWithIds.put(R.id.nativeAdContainer, 7);
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView callerName;
    public final TextView tenSecondsButton;
    public final TextView thirtySecondsButton;
    public final TextView oneMinuteButton;
    public final TextView fiveMinutesButton;
    public final FrameLayout nativeAdContainer;

    public ActivitySecondsNewBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySecondsNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the layout root must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.callerName = (TextView) bindings[2];
        this.tenSecondsButton = (TextView) bindings[3];
        this.thirtySecondsButton = (TextView) bindings[4];
        this.oneMinuteButton = (TextView) bindings[5];
        this.fiveMinutesButton = (TextView) bindings[6];
        this.nativeAdContainer = (FrameLayout) bindings[7];
        // Clears the root's tag before setRootTag stores the binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending, and requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes in invalidateAll and executeBindings.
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
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }
}
