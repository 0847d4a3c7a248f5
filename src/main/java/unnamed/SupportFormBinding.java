/*
 * Binds a form layout. Three EditText fields, a TextView, a back image, a toolbar, an app bar and
 * an ad container are taken from the mapped bindings array and passed to FormBindingBase in its
 * parameter order. No variables are bound, so dirtyFlags only marks a pending rebind:
 * invalidateAll sets it to 1, the constructor calls invalidateAll, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;
import com.google.android.material.appbar.AppBarLayout;

public class SupportFormBinding extends FormBindingBase {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots; slots 1 to 8 come from this table, and slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgbackkk, 3);
        sViewsWithIds.put(R.id.nativeAdContainer, 4);
        sViewsWithIds.put(R.id.edtemail, 5);
        sViewsWithIds.put(R.id.edtsub, 6);
        sViewsWithIds.put(R.id.edtdes, 7);
        sViewsWithIds.put(R.id.comsub, 8);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true until executeBindings stores 0.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public SupportFormBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SupportFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
