/*
 * Stores the 25 views of a third drawer screen in public final fields set once by the constructor,
 * with an Item suffix on each drawer entry. A subclass that inflates the layout supplies the
 * views, and the fields then give callers typed access with no lookups. The layout binds no
 * variables and observes nothing, so setVariable and onFieldChange only return false. All view
 * updates are left to the code that holds the fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of layout activity_advice_three_new, as OverviewDrawerBinding passes them (arguments in id order).
 */
public abstract class OverviewDrawerBindingBase extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final RelativeLayout header;
    public final ImageView menuButton;
    public final ImageView premiumItem;
    public final RelativeLayout leftDrawer;
    public final LinearLayout homeItem;
    /**
     * roomItem sits in the slot the other overview bases give to videoCall, right after the home
     * row.
     */
    public final LinearLayout roomItem;
    public final LinearLayout facebookItem;
    public final LinearLayout fakeCallItem;
    public final LinearLayout termsItem;
    public final LinearLayout howToUseItem;
    public final LinearLayout instagramItem;
    public final LinearLayout privacyItem;
    public final LinearLayout rateItem;
    public final LinearLayout complainItem;
    public final LinearLayout settingItem;
    public final LinearLayout shareItem;
    public final LinearLayout suggestionItem;
    /**
     * From here on the fields drop the Item suffix; llvers, minn and ss keep the same names as in
     * the other overview bases.
     */
    public final LinearLayout llvers;
    public final ImageView minn;
    public final FrameLayout nativeAdContainer;
    public final CoordinatorLayout overviewCoordinatorLayout;
    public final LinearLayout ss;
    public final Toolbar toolbar;
    public final TextView txtToolbar;

    /**
     * Parameters are taken by position, and each must match the subclass call. The compiler
     * catches only type changes, not two rows of the same type swapped.
     */
    protected OverviewDrawerBindingBase(Object bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout,
            RelativeLayout header,
            ImageView menuButton,
            ImageView premiumItem,
            RelativeLayout leftDrawer,
            LinearLayout homeItem,
            LinearLayout roomItem,
            LinearLayout facebookItem,
            LinearLayout fakeCallItem,
            LinearLayout termsItem,
            LinearLayout howToUseItem,
            LinearLayout instagramItem,
            LinearLayout privacyItem,
            LinearLayout rateItem,
            LinearLayout complainItem,
            LinearLayout settingItem,
            LinearLayout shareItem,
            LinearLayout suggestionItem,
            LinearLayout llvers,
            ImageView minn,
            FrameLayout nativeAdContainer,
            CoordinatorLayout overviewCoordinatorLayout,
            LinearLayout ss,
            Toolbar toolbar,
            TextView txtToolbar) {
        // Runs ViewDataBinding's constructor with the binding component, root and local field
        // count before any field is set, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.menuButton = menuButton;
        this.premiumItem = premiumItem;
        this.leftDrawer = leftDrawer;
        this.homeItem = homeItem;
        this.roomItem = roomItem;
        this.facebookItem = facebookItem;
        this.fakeCallItem = fakeCallItem;
        this.termsItem = termsItem;
        this.howToUseItem = howToUseItem;
        this.instagramItem = instagramItem;
        this.privacyItem = privacyItem;
        this.rateItem = rateItem;
        this.complainItem = complainItem;
        this.settingItem = settingItem;
        this.shareItem = shareItem;
        this.suggestionItem = suggestionItem;
        this.llvers = llvers;
        this.minn = minn;
        this.nativeAdContainer = nativeAdContainer;
        this.overviewCoordinatorLayout = overviewCoordinatorLayout;
        this.ss = ss;
        this.toolbar = toolbar;
        this.txtToolbar = txtToolbar;
    }

    /**
     * Any variable id and value give false, telling the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * False means nothing is marked for a rebind, since no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
