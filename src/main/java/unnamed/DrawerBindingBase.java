/*
 * Holds typed, final references to the views of the navigation-drawer screen layout, so callers
 * read them as plain fields. A concrete subclass hands every view over once, through the one
 * constructor, along with the base ViewDataBinding state (component, root and count of observed
 * fields). Nothing here looks views up or changes them afterwards. The layout has no data
 * variables or observed fields, so both binding hooks report that nothing was handled.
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
 * Views of layout activity_details_two_new, as MainDrawerActivityBinding passes them (arguments in
 * id order).
 */
public abstract class DrawerBindingBase extends ViewDataBinding {
    /**
     * Each field is final and assigned exactly once in the constructor, so a view holds whatever
     * the subclass passed for it for the binding's whole life.
     */
    public final DrawerLayout drawerLayout;
    public final RelativeLayout header;
    public final ImageView imgBannerFour;
    public final ImageView imgBannerTwo;
    public final ImageView imgDrawer;
    public final ImageView imgprm;
    public final RelativeLayout leftDrawer;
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
    public final FrameLayout nativeAdContainer;
    public final FrameLayout nativeAdContainerOne;
    public final CoordinatorLayout overviewCoordinatorLayout;
    public final LinearLayout ss;
    public final Toolbar toolbar;
    public final TextView txtToolbar;

    /**
     * Arguments after localFieldCount must come in the same order as the fields they fill. The
     * long run of LinearLayout arguments shares one type, so swapping two still compiles but binds
     * the wrong view.
     */
    protected DrawerBindingBase(Object bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout, RelativeLayout header, ImageView imgBannerFour, ImageView imgBannerTwo,
            ImageView imgDrawer, ImageView imgprm, RelativeLayout leftDrawer, LinearLayout lladvicecall,
            LinearLayout llcallvideo, LinearLayout llfacbk, LinearLayout llfakecall, LinearLayout llfreegift,
            LinearLayout llhelp, LinearLayout llinsta, LinearLayout llpolicy, LinearLayout llrateapp,
            LinearLayout llreport, LinearLayout llsetting, LinearLayout llshareapp, LinearLayout llsugge,
            LinearLayout llvers, ImageView minn, FrameLayout nativeAdContainer, FrameLayout nativeAdContainerOne,
            CoordinatorLayout overviewCoordinatorLayout, LinearLayout ss, Toolbar toolbar, TextView txtToolbar) {
        // Java requires this call first. localFieldCount tells the base class how many observable
        // fields to track, and onFieldChange below never handles one.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.imgBannerFour = imgBannerFour;
        this.imgBannerTwo = imgBannerTwo;
        this.imgDrawer = imgDrawer;
        this.imgprm = imgprm;
        this.leftDrawer = leftDrawer;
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
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainerOne = nativeAdContainerOne;
        this.overviewCoordinatorLayout = overviewCoordinatorLayout;
        this.ss = ss;
        this.toolbar = toolbar;
        this.txtToolbar = txtToolbar;
    }

    /**
     * Returning false tells the data-binding runtime the id was not consumed, so a variable set
     * through the generic API has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * The runtime calls this when an observed field changes; false means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
