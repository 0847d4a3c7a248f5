/*
 * Binds one pager page of the room list. The constructor locates nine views under the root through
 * mapBindings, casts each to its field and tags the root with the binding. The layout has no
 * variables, so the only state is a dirty flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

/**
 * Binding for layout room_adapter_pager, one room page in the pager mode (RoomActivity).
 */
public class RoomAdapterPagerBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each index here must match the cast in the private constructor. Index 3 goes to bannerImage,
     * so a wrong number would cast the wrong view and fail.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.bannerImage, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.roomNameText, 5);
        sViewsWithIds.put(R.id.infoText, 6);
        sViewsWithIds.put(R.id.userCountText, 7);
        sViewsWithIds.put(R.id.joinButton, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
    }
    /**
     * -1 has all bits set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final ImageView bannerImage;
    public final ImageView iconImage;
    public final TextView roomNameText;
    public final TextView infoText;
    public final TextView userCountText;
    public final TextView joinButton;
    public final FrameLayout adLayout;

    public RoomAdapterPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus the 9 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * A view of another type at an index throws ClassCastException here, during construction.
     */
    private RoomAdapterPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[1];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.bannerImage = (ImageView) bindings[3];
        this.iconImage = (ImageView) bindings[4];
        this.roomNameText = (TextView) bindings[5];
        this.infoText = (TextView) bindings[6];
        this.userCountText = (TextView) bindings[7];
        this.joinButton = (TextView) bindings[8];
        this.adLayout = (FrameLayout) bindings[9];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With nothing to bind, clearing the flag is the whole pass.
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
            // Bit 0x1 is the only flag; any nonzero value means pending.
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
