/*
 * Keeps the 25 views of a second drawer screen in public final fields, so callers can reach them
 * without lookups. The views are a drawer layout with a header, a menu image, a side panel of menu
 * rows, a native ad container and a toolbar with its title text. The subclass that inflates the
 * layout passes every view to the constructor once, and the references never change after that.
 * With no layout variables and nothing observed, both overrides return false.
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
 * Views of layout activity_information_two_new, as OverviewDrawerBindingAlt passes them (arguments in id order).
 */
public abstract class OverviewDrawerBindingAltBase extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final RelativeLayout header;
    /**
     * This field is called menu, where the other overview bases use menuButton; code moved between
     * screens must use this name.
     */
    public final ImageView menu;
    public final ImageView premium;
    public final RelativeLayout leftDrawer;
    public final LinearLayout home;
    public final LinearLayout videoCall;
    public final LinearLayout facebook;
    public final LinearLayout fakeCall;
    public final LinearLayout termsOfUse;
    public final LinearLayout howToUse;
    public final LinearLayout instagram;
    public final LinearLayout privacyPolicy;
    public final LinearLayout rateApp;
    public final LinearLayout complain;
    public final LinearLayout setting;
    /**
     * Named shareApp in this layout only; the other overview bases call the same drawer row share
     * or shareItem.
     */
    public final LinearLayout shareApp;
    public final LinearLayout suggestion;
    public final LinearLayout llvers;
    public final ImageView minn;
    public final FrameLayout nativeAdContainer;
    public final CoordinatorLayout overviewCoordinatorLayout;
    public final LinearLayout ss;
    public final Toolbar toolbar;
    public final TextView txtToolbar;

    /**
     * The long run of LinearLayout parameters can't be told apart by type. A wrong order compiles
     * and silently binds one drawer row under another's name, so keep it matching the subclass
     * call.
     */
    protected OverviewDrawerBindingAltBase(Object bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout,
            RelativeLayout header,
            ImageView menu,
            ImageView premium,
            RelativeLayout leftDrawer,
            LinearLayout home,
            LinearLayout videoCall,
            LinearLayout facebook,
            LinearLayout fakeCall,
            LinearLayout termsOfUse,
            LinearLayout howToUse,
            LinearLayout instagram,
            LinearLayout privacyPolicy,
            LinearLayout rateApp,
            LinearLayout complain,
            LinearLayout setting,
            LinearLayout shareApp,
            LinearLayout suggestion,
            LinearLayout llvers,
            ImageView minn,
            FrameLayout nativeAdContainer,
            CoordinatorLayout overviewCoordinatorLayout,
            LinearLayout ss,
            Toolbar toolbar,
            TextView txtToolbar) {
        // Java requires the superclass constructor first; it records the component, root and
        // observed-field count before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.menu = menu;
        this.premium = premium;
        this.leftDrawer = leftDrawer;
        this.home = home;
        this.videoCall = videoCall;
        this.facebook = facebook;
        this.fakeCall = fakeCall;
        this.termsOfUse = termsOfUse;
        this.howToUse = howToUse;
        this.instagram = instagram;
        this.privacyPolicy = privacyPolicy;
        this.rateApp = rateApp;
        this.complain = complain;
        this.setting = setting;
        this.shareApp = shareApp;
        this.suggestion = suggestion;
        this.llvers = llvers;
        this.minn = minn;
        this.nativeAdContainer = nativeAdContainer;
        this.overviewCoordinatorLayout = overviewCoordinatorLayout;
        this.ss = ss;
        this.toolbar = toolbar;
        this.txtToolbar = txtToolbar;
    }

    /**
     * False means the id was not taken, so setting any variable on this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * With no observed field, a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
