/*
 * Builds the no-connection alert for a given Activity. The constructor keeps the Activity, and
 * each call to build() makes a new AlertDialog from it without showing it.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.garrolio.videocall.R;

/**
 * The app's shared dialogs.
 */
public class Dialogs {

    /** Tells the user there is no internet connection; OK closes it. */
    public static class NoConnectionDialog {
        private final Activity activity;

        public NoConnectionDialog(Activity activity) {
            this.activity = activity;
        }

        public AlertDialog build() {
            // The dialog is not cancelable, so Back and outside taps leave it open and only OK
            // dismisses it.
            return new AlertDialog.Builder(activity)
                    .setTitle(R.string.no_connection_title)
                    .setMessage(R.string.no_connection_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .create();
        }
    }
}
