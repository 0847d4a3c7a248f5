/*
 * Holds the 34 views of a profile edit screen. These include a nickname text field with its
 * current value and two choice images, a round profile photo with a pick button, three gender
 * choice images and a submit row. The rest are a banner container, a back button and a drawer
 * whose side panel has a row per menu entry. A subclass inflates the layout and passes the views
 * to the constructor, which stores each once in a public final field. Nothing is bound or
 * observed, so both overrides return false and callers do all reading and writing of the views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of layout activity_group_chating_res, as ProfileEditLayoutBinding passes them (arguments in id order).
 */
public abstract class ProfileEditBindingBase extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final LinearLayout submitButton;
    public final DrawerLayout drawerLayout;
    public final EditText nicknameInput;
    public final RelativeLayout header;
    /**
     * CircleImageView comes from the hdodenhof library and draws its image clipped to a circle.
     */
    public final CircleImageView profileImage;
    public final ImageView backButton;
    public final ImageView pickPhotoButton;
    /**
     * The nickname and gender choices are plain ImageViews, which keep no checked state, so this
     * binding records no choice.
     */
    public final ImageView newNicknameRadio;
    public final ImageView keepNicknameRadio;
    public final ImageView imgprm;
    public final RelativeLayout leftDrawer;
    public final LinearLayout nicknameLayout;
    public final LinearLayout lladvicecall;
    public final LinearLayout llcallvideo;
    public final LinearLayout llfacbk;
    public final LinearLayout llfakecall;
    public final LinearLayout llfreegift;
    public final LinearLayout llhelp;
    public final LinearLayout llinsta;
    public final LinearLayout llpolicy;
    public final LinearLayout llrateapp;
    public final LinearLayout llreport;
    public final LinearLayout llsetting;
    public final LinearLayout llshareapp;
    public final LinearLayout llsugge;
    public final LinearLayout llvers;
    public final ImageView minn;
    public final LinearLayout ss;
    /**
     * Shows a nickname as text only; the editable value lives in nicknameInput.
     */
    public final TextView currentNicknameText;
    public final TextView txtToolbar;
    /**
     * The three gender images come last, after txtToolbar, because the constructor follows id
     * order, not grouping by kind.
     */
    public final ImageView femaleRadio;
    public final ImageView maleRadio;
    public final ImageView otherRadio;

    /**
     * There are 34 positional view arguments, 17 of them LinearLayouts. A swapped pair of the same
     * type compiles unnoticed and binds under the wrong name, so keep the order matching the
     * subclass.
     */
    protected ProfileEditBindingBase(Object bindingComponent, View root, int localFieldCount,
            FrameLayout bannerContainer,
            LinearLayout submitButton,
            DrawerLayout drawerLayout,
            EditText nicknameInput,
            RelativeLayout header,
            CircleImageView profileImage,
            ImageView backButton,
            ImageView pickPhotoButton,
            ImageView newNicknameRadio,
            ImageView keepNicknameRadio,
            ImageView imgprm,
            RelativeLayout leftDrawer,
            LinearLayout nicknameLayout,
            LinearLayout lladvicecall,
            LinearLayout llcallvideo,
            LinearLayout llfacbk,
            LinearLayout llfakecall,
            LinearLayout llfreegift,
            LinearLayout llhelp,
            LinearLayout llinsta,
            LinearLayout llpolicy,
            LinearLayout llrateapp,
            LinearLayout llreport,
            LinearLayout llsetting,
            LinearLayout llshareapp,
            LinearLayout llsugge,
            LinearLayout llvers,
            ImageView minn,
            LinearLayout ss,
            TextView currentNicknameText,
            TextView txtToolbar,
            ImageView femaleRadio,
            ImageView maleRadio,
            ImageView otherRadio) {
        // The superclass constructor must come first and takes the binding component, root view
        // and observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.submitButton = submitButton;
        this.drawerLayout = drawerLayout;
        this.nicknameInput = nicknameInput;
        this.header = header;
        this.profileImage = profileImage;
        this.backButton = backButton;
        this.pickPhotoButton = pickPhotoButton;
        this.newNicknameRadio = newNicknameRadio;
        this.keepNicknameRadio = keepNicknameRadio;
        this.imgprm = imgprm;
        this.leftDrawer = leftDrawer;
        this.nicknameLayout = nicknameLayout;
        this.lladvicecall = lladvicecall;
        this.llcallvideo = llcallvideo;
        this.llfacbk = llfacbk;
        this.llfakecall = llfakecall;
        this.llfreegift = llfreegift;
        this.llhelp = llhelp;
        this.llinsta = llinsta;
        this.llpolicy = llpolicy;
        this.llrateapp = llrateapp;
        this.llreport = llreport;
        this.llsetting = llsetting;
        this.llshareapp = llshareapp;
        this.llsugge = llsugge;
        this.llvers = llvers;
        this.minn = minn;
        this.ss = ss;
        this.currentNicknameText = currentNicknameText;
        this.txtToolbar = txtToolbar;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.otherRadio = otherRadio;
    }

    /**
     * No variable is handled: every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returning false asks for no rebind after a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
