package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Window and screen setup shared by the option and exit screens.
 */
public class ActivityHelper {

    /**
     * Full-screen window: the status bar is hidden while the screen shows.
     */
    public static void prepareWindow(Activity activity) {
        // Flag and mask are the same constant, so only the fullscreen bit changes and other window
        // flags stay as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the screen in portrait, so the width read after it is the portrait width.
     */
    public static void prepareScreen(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
