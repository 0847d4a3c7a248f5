/*
 * Binds a layout holding a toolbar, back image, ad container, RecyclerView, progress bar and two
 * text views. The three-argument constructor takes views found by ViewDataBinding.mapBindings,
 * passes them to ListBindingBase and keeps slot 0 as the root layout. No variables are bound, so
 * dirtyFlags only tracks a pending rebind: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;
import com.google.android.material.appbar.AppBarLayout;

public class ProgressListBinding extends ListBindingBase {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 9 are filled from this
     * table, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.ttt, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgbackkk, 4);
        sViewsWithIds.put(R.id.nativeAdContainer, 5);
        sViewsWithIds.put(R.id.rv_hiss, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.txtdd, 8);
        sViewsWithIds.put(R.id.txtdd1, 9);
    }
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll changes it to 1.
     * hasPendingBindings stays true until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 10 slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[3]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
