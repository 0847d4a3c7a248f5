package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout item_message, a chat row for a message from another user (ChatActivity).
 */
public class ItemMessageBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 4 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.usernameText, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.timeText, 4);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final ImageView avatarImage;
    public final TextView usernameText;
    public final TextView messageText;
    public final TextView timeText;

    /**
     * mapBindings fills an array of 5. Any id that is missing from the inflated layout leaves a
     * null slot and a null field.
     */
    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the 4 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts fail at construction if a view with one of these ids has another type.
        // avatarImage must be an ImageView and the rest TextViews.
        this.avatarImage = (ImageView) bindings[1];
        this.usernameText = (TextView) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing under the lock shared with invalidateAll and hasPendingBindings stops a
                // flag from being lost when threads race.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // One bit covers the whole binding, since the layout declares no variables.
            dirtyFlags = 0x1L;
        }
        // This schedules executeBindings for a later frame and does not run it here.
        requestRebind();
    }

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
