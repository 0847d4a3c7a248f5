package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout room_adapter, one room in the list mode (RoomActivity).
 */
public class RoomAdapterBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 6 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bannerImage, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.roomNameText, 3);
        sViewsWithIds.put(R.id.infoText, 4);
        sViewsWithIds.put(R.id.userCountText, 5);
        sViewsWithIds.put(R.id.joinButton, 6);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final ImageView bannerImage;
    public final ImageView iconImage;
    public final TextView roomNameText;
    public final TextView infoText;
    public final TextView userCountText;
    public final TextView joinButton;

    public RoomAdapterBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the 6 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root and gets no field; each cast must match the view type in the layout,
     * or construction throws ClassCastException.
     */
    private RoomAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.roomNameText = (TextView) bindings[3];
        this.infoText = (TextView) bindings[4];
        this.userCountText = (TextView) bindings[5];
        this.joinButton = (TextView) bindings[6];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves one dirty bit and asks for a rebind; executeBindings only clears the flag, as
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Each access here holds the binding's lock, so invalidateAll and executeBindings may run
        // on different threads.
        synchronized(this) {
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
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding it.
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
