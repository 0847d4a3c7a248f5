package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up shared by the chat screens: the status bar takes the theme's dark primary colour
 * and the window resizes above the soft keyboard, so input fields stay in view.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TypedValue value = new TypedValue();
        // The attribute can be missing or resolve to something other than a colour; in that case
        // data is no colour and the bar keeps its colour.
        if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            window.setStatusBarColor(value.data);
        }
        // The window shrinks to the space above the keyboard instead of being covered by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
