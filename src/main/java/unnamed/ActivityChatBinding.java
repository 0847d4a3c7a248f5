/*
 * Binds the chat room layout by mapping eight views found by id, including a RecyclerView and an
 * EmojiconEditText, into final fields from a 9-slot array whose slot 0 is the LinearLayout root.
 * The private three-argument constructor is reached only through the public one, so the array
 * always comes from mapBindings with this table. A single dirty bit is set by invalidateAll and
 * cleared by executeBindings, which has nothing else to do because the layout declares no
 * variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolio.videocall.R;
import hani.momanii.supernova_emoji_library.helper.EmojiconEditText;

/**
 * Binding for layout activity_chat, a group chat room (ChatActivity).
 */
public class ActivityChatBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapping builds no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot numbers must match the constructor's casts. For example, messageList
     * is slot 5 and is cast to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.roomNameText, 2);
        sViewsWithIds.put(R.id.countText, 3);
        sViewsWithIds.put(R.id.noticeText, 4);
        sViewsWithIds.put(R.id.messageList, 5);
        sViewsWithIds.put(R.id.popupButton, 6);
        sViewsWithIds.put(R.id.messageInput, 7);
        sViewsWithIds.put(R.id.sendButton, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final TextView roomNameText;
    public final TextView countText;
    public final TextView noticeText;
    public final RecyclerView messageList;
    public final ImageView popupButton;
    public final EmojiconEditText messageInput;
    public final ImageView sendButton;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the 8 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 0 to super registers no observable fields.
     */
    private ActivityChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageView) bindings[1];
        this.roomNameText = (TextView) bindings[2];
        this.countText = (TextView) bindings[3];
        this.noticeText = (TextView) bindings[4];
        this.messageList = (RecyclerView) bindings[5];
        this.popupButton = (ImageView) bindings[6];
        // The view with id messageInput must be an EmojiconEditText, or this cast throws.
        this.messageInput = (EmojiconEditText) bindings[7];
        this.sendButton = (ImageView) bindings[8];
        // The layout tag has done its job (the mapper checked it); the binding takes its place.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the entire rebind.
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
            // One bit covers the whole layout, so assignment replaces any prior value.
            dirtyFlags = 0x1L;
        }
        // Issued after the lock is released.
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
