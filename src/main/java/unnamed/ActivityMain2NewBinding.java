/*
 * Exposes the root, back button, instant-call button and ad frame of a fake-call home layout as
 * typed fields. One mapBindings pass fills a four-slot array from sViewsWithIds, and the second
 * constructor casts it. With no variables, rebinding only clears dirtyFlags.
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
 * Binding of layout activity_main2_new (the fake-call home).
 */
public class ActivityMain2NewBinding extends ViewDataBinding {

    /**
     * Null, since no included layouts are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array; index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index must equal the slot cast in the constructor.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.instantCallButton, 2);
        sViewsWithIds.put(R.id.nativeAdContainer, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView instantCallButton;
    public final FrameLayout nativeAdContainer;

    /**
     * Raise this size if sViewsWithIds gets a higher index.
     */
    public ActivityMain2NewBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMain2NewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so no listeners are registered.
        super(bindingComponent, root, 0);
        // A type mismatch throws ClassCastException here, and a missing id leaves the field null.
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.instantCallButton = (TextView) bindings[2];
        this.nativeAdContainer = (FrameLayout) bindings[3];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until the rebind.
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
            // There is nothing to bind, so only the flags are reset.
            dirtyFlags = 0;
        }
    }
}
