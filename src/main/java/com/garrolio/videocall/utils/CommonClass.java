/*
 * Holds app-wide mutable static state shared between screens, plus small helpers. The ad unit ids
 * are read from string resources through AppController when the class is first loaded. The rate
 * and share helpers build Android intents, and every event method only writes one line to the log
 * under the tag "AppEvent".
 */
package com.garrolio.videocall.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;

/**
 * State shared between screens, the ad unit ids (from string resources), and the rate, share and
 * event-log helpers.
 */
public class CommonClass {

    // Ad unit ids
    public static String OLDInterstitial = unit(R.string.ad_old_interstitial);
    /**
     * These static initializers need the AppController instance to exist when any member of this
     * class is first used.
     */
    public static String NEWInterstitial = unit(R.string.ad_new_interstitial);
    public static String OLDAppopenBeta = unit(R.string.ad_old_appopen);
    public static String NEWAppopenBeta = unit(R.string.ad_new_appopen);
    public static String AdsAppopenBeta = unit(R.string.ad_appopen);
    public static String AdsNative = unit(R.string.ad_native);
    public static String AdsRectangle = unit(R.string.ad_rectangle);
    public static String BannerNative = unit(R.string.ad_banner_native);

    // Screen state
    public static int policyAccepted = 0;
    public static String Strfakeopen = "faslee";
    public static int backPressCount = 0;
    public static int callSocket = 0;
    /**
     * Filled by RegisterActivity from the register reply's "socketid".
     */
    public static String SocketId = "";
    public static int configLoaded = 0;
    public static int showcalldata = 0;
    public static int strangerNotFound = 0;
    public static int videocounter = 0;
    public static boolean PremiumCall = false;
    public static boolean ChatCall = true;
    public static boolean UserName = false;
    public static String room_name = "";
    public static String TimeCounter = "00:00:00";

    /**
     * Resolves a string resource through the application object rather than a screen.
     */
    private static String unit(int resId) {
        return AppController.getInstance().getString(resId);
    }

    /** Opens the app's store page (market://, else the web page). */
    public static void Ratingapp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // A non-Activity context has no task to join, so Android requires NEW_TASK to start an
        // activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback copies the first intent, flags included, and only swaps the data for
            // the web page; if nothing opens that either, the exception propagates.
            context.startActivity(new Intent(intent).setData(
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /** Offers the app's store link through the share chooser. */
    public static void share(Activity activity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
            activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
            // Any failure, such as no app handling the chooser, is only printed.
            e.printStackTrace();
        }
    }

    // Usage events, written to the log

    private static void logEvent(String event, String detail) {
        // An empty detail adds no trailing space: logEvent("app_open", "") logs "app_open".
        Log.i("AppEvent", event + (detail.isEmpty() ? "" : " " + detail));
    }

    public static void FirebaseLogEventInitOnly(Activity activity) {
        // Of the activity, only its class name is used; the other event methods ignore their
        // activity argument.
        logEvent("app_open", activity.getClass().getSimpleName());
    }

    public static void FirebaseLogScreenEventInitOnly(Activity activity, String screen) {
        logEvent("screen_view", screen);
    }

    public static void RoomClickEventInitOnly(Activity activity, String room) {
        logEvent("room_click", room);
    }

    public static void MakeCallClickEventInitOnly(Activity activity, String userId) {
        logEvent("make_call", userId);
    }

    public static void ChatroomEventInitOnly(Activity activity, String room, String userId) {
        logEvent("chatroom_open", room + " " + userId);
    }

    public static void RegisterChatroomEventInitOnly(Activity activity, String nickname, String gender) {
        logEvent("chatroom_register", nickname + " " + gender);
    }
}
