package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrolio.videocall.R;

public class WebViewActivityBinding extends ViewBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray mViewsWithIds;

    public final LinearLayout mRoot;

    public long mDirtyFlags;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The flag is written under the lock, but requestRebind() runs outside it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads under the same lock that invalidateAll() and executeBindings() write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        // Maps each view id to its index in the bound views array.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.appBarLayout, 1);
        mViewsWithIds.put(R.id.txtTitle, 2);
        mViewsWithIds.put(R.id.txtURL, 3);
        mViewsWithIds.put(R.id.imgClose, 4);
        mViewsWithIds.put(R.id.progressbar, 5);
        mViewsWithIds.put(R.id.mWebview, 6);
    }

    /**
     * Instantiates a new web view screen binding.
     * @param bindingComponent the binding component
     * @param root the root
     */
    public WebViewActivityBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {

        // 7 is the root at index 0 plus the six mapped ids, so it must grow whenever an id is
        // added to the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, mViewsWithIds));
    }

    public WebViewActivityBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull
            Object[] objects) {
        // Each index must match mViewsWithIds and each cast must match that view's type; index 0
        // is the root, which is not in the map.
        super(bindingComponent, root, 0, (LinearLayout)objects[1], (ImageView)objects[4], (WebView)objects[6], (ProgressBar)objects[5], (TextView)objects[2], (TextView)objects[3]);
        // -1 sets every dirty bit until invalidateAll() below narrows it to 1.
        mDirtyFlags = -1;
        mRoot = (LinearLayout)objects[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clears all bits, so hasPendingBindings() reports false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
}
