package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrolio.videocall.R;

/**
 * Binding for layout live_activity_main, the live room browser (RoomActivity).
 */
public class LiveActivityMainBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. Index 0 is the root, so 1 to 7 are the
     * views below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The index order must match the casts in the constructor. roomList and slideList are both
        // RecyclerViews at 5 and 6, so swapping them here raises no cast error but exchanges the
        // two lists.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.viewModeButton, 2);
        sViewsWithIds.put(R.id.nativeAdContainer, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.roomList, 5);
        sViewsWithIds.put(R.id.slideList, 6);
        sViewsWithIds.put(R.id.roomPager, 7);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to one bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final ImageView backButton;
    public final ImageView viewModeButton;
    public final FrameLayout nativeAdContainer;
    public final TextView emptyView;
    public final RecyclerView roomList;
    public final RecyclerView slideList;
    public final ViewPager roomPager;

    /**
     * mapBindings fills an array of 8. An id absent from the inflated layout leaves its slot and
     * the matching field null.
     */
    public LiveActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the 7 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast fails at construction if the view with that id has another type. For example,
        // roomPager must be a ViewPager.
        this.backButton = (ImageView) bindings[1];
        this.viewModeButton = (ImageView) bindings[2];
        this.nativeAdContainer = (FrameLayout) bindings[3];
        this.emptyView = (TextView) bindings[4];
        this.roomList = (RecyclerView) bindings[5];
        this.slideList = (RecyclerView) bindings[6];
        this.roomPager = (ViewPager) bindings[7];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing under the same lock as invalidateAll keeps a flag set on another thread
                // from being lost.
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
            // One bit marks the whole binding dirty, because the layout has no variables.
            dirtyFlags = 0x1L;
        }
        // This schedules executeBindings for a later frame rather than running it now.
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
