/*
 * Declares a data-binding class that holds a typed reference to each view of a chat screen layout,
 * from the drawer and its items to the toolbar and content frame. A concrete subclass passes the
 * binding component, root view and local field count up to ViewDataBinding, followed by every view
 * in the order the constructor lists them. The constructor assigns each reference once into a
 * public final field, so the set of views is fixed for the life of the binding and callers read
 * the fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Abstract, so an instance only comes from a subclass that calls the constructor below with the
 * views it has found.
 */
public abstract class ChatActivityBinding extends ViewDataBinding {
  /**
   * The NonNull annotations are a contract for whoever constructs the binding; the constructor
   * stores each argument as passed and checks nothing itself.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as DrawerLayout rather than a plain View, so callers can use the drawer API on it
   * without a cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView menuNav;

  @NonNull
  public final ImageView navIconOne;

  @NonNull
  public final ImageView navIconTwo;

  @NonNull
  public final ImageView navIconThree;

  @NonNull
  public final ImageView navIconFour;

  @NonNull
  public final ImageView navIconFive;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * The drawer item fields differ only by name and all share the LinearLayout type, so the
   * compiler cannot catch two of them being swapped.
   */
  @NonNull
  public final LinearLayout drawerItemOne;

  @NonNull
  public final LinearLayout drawerItemTwo;

  @NonNull
  public final LinearLayout drawerItemThree;

  @NonNull
  public final LinearLayout drawerItemFour;

  @NonNull
  public final LinearLayout drawerItemFive;

  @NonNull
  public final LinearLayout drawerItemSix;

  @NonNull
  public final LinearLayout drawerItemSeven;

  @NonNull
  public final LinearLayout drawerItemEight;

  @NonNull
  public final LinearLayout drawerItemNine;

  @NonNull
  public final LinearLayout drawerItemTen;

  @NonNull
  public final LinearLayout drawerItemEleven;

  @NonNull
  public final LinearLayout drawerItemTwelve;

  @NonNull
  public final LinearLayout drawerItemThirteen;

  @NonNull
  public final LinearLayout drawerItemFourteen;

  @NonNull
  public final ImageView profileImage;

  /**
   * Also typed concretely as FrameLayout, which lets callers treat it as a frame container with no
   * cast.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments are positional, and runs of parameters share a type (LinearLayout, ImageView,
   * RelativeLayout), so a subclass passing two of them in the wrong order still compiles and
   * silently binds the wrong view to a field; keep the call site in the exact order of this list.
   */
  public ChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topContainer, LinearLayout bottomContainer, DrawerLayout drawerLayout,
      RelativeLayout headerContainer, ImageView menuNav, ImageView navIconOne, ImageView navIconTwo,
      ImageView navIconThree, ImageView navIconFour, ImageView navIconFive,
      RelativeLayout searchContainer, LinearLayout drawerItemOne, LinearLayout drawerItemTwo,
      LinearLayout drawerItemThree, LinearLayout drawerItemFour, LinearLayout drawerItemFive,
      LinearLayout drawerItemSix, LinearLayout drawerItemSeven, LinearLayout drawerItemEight,
      LinearLayout drawerItemNine, LinearLayout drawerItemTen, LinearLayout drawerItemEleven,
      LinearLayout drawerItemTwelve, LinearLayout drawerItemThirteen, LinearLayout drawerItemFourteen,
      ImageView profileImage, FrameLayout contentFrame, CoordinatorLayout coordinatorLayout,
      LinearLayout bottomSheetContainer, Toolbar toolbar, TextView toolbarTitle) {
    // Runs before any field is assigned because Java requires the super call first; the three
    // leading arguments belong to ViewDataBinding and are not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so adding a view means adding a field, a
    // parameter and an assignment together.
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.drawerLayout = drawerLayout;
    this.headerContainer = headerContainer;
    this.menuNav = menuNav;
    this.navIconOne = navIconOne;
    this.navIconTwo = navIconTwo;
    this.navIconThree = navIconThree;
    this.navIconFour = navIconFour;
    this.navIconFive = navIconFive;
    this.searchContainer = searchContainer;
    this.drawerItemOne = drawerItemOne;
    this.drawerItemTwo = drawerItemTwo;
    this.drawerItemThree = drawerItemThree;
    this.drawerItemFour = drawerItemFour;
    this.drawerItemFive = drawerItemFive;
    this.drawerItemSix = drawerItemSix;
    this.drawerItemSeven = drawerItemSeven;
    this.drawerItemEight = drawerItemEight;
    this.drawerItemNine = drawerItemNine;
    this.drawerItemTen = drawerItemTen;
    this.drawerItemEleven = drawerItemEleven;
    this.drawerItemTwelve = drawerItemTwelve;
    this.drawerItemThirteen = drawerItemThirteen;
    this.drawerItemFourteen = drawerItemFourteen;
    this.profileImage = profileImage;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
