package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout chat_room_item, one chat room tile (ChatRoomActivity).
 */
public class ChatRoomItemBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 5 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must stay in step with the bindings[] reads in the private constructor.
        sViewsWithIds.put(R.id.bannerImage, 1);
        sViewsWithIds.put(R.id.lockView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.roomNameText, 4);
        sViewsWithIds.put(R.id.countText, 5);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout itemLayout;
    public final ImageView bannerImage;
    public final ImageView lockView;
    public final ProgressBar loadingView;
    public final TextView roomNameText;
    public final TextView countText;

    /**
     * Requires the layout to hold all five ids. Otherwise those fields are null.
     */
    public ChatRoomItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the 5 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no fields.
        super(bindingComponent, root, 0);
        // Index 0 is the root itself, so the layout's root must be a RelativeLayout or this cast
        // fails.
        this.itemLayout = (RelativeLayout) bindings[0];
        this.bannerImage = (ImageView) bindings[1];
        this.lockView = (ImageView) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        this.roomNameText = (TextView) bindings[4];
        this.countText = (TextView) bindings[5];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules an empty first pass. hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions exist, so a pass only clears the flags.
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
            // A single bit marks the pending pass, and -1 is only the start value.
            dirtyFlags = 0x1L;
        }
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
