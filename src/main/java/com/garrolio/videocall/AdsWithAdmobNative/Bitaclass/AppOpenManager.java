/*
 * Shows an app-open full-screen ad each time the whole app process comes back to the foreground.
 * The constructor registers for per-activity callbacks, which track the activity to show the ad
 * in, and for process lifecycle events. On process ON_START, if IntertitialAdsEvent.Strcheckad
 * equals "StrClosed" ignoring case, showAdIfAvailable either shows the loaded ad or starts a load.
 * Loading is asynchronous: appOpenAd is filled later by the load callback, and a dismissal clears
 * it and loads the next one. isShowingAd is static, so every instance shares it.
 */
package com.garrolio.videocall.AdsWithAdmobNative.Bitaclass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.utils.CommonClass;
import com.sdk.ads.ads.IntertitialAdsEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import com.google.android.gms.ads.LoadAdError;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * App Open Class.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    /**
     * Set only when the SDK reports the ad on screen and cleared on dismissal, so a second show
     * cannot start while one is visible.
     */
    public static boolean isShowingAd = false;
    /**
     * Null means no ad is ready; filled in onAdLoaded and cleared after dismissal or a failed
     * show.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenAd.LoadCallback loadCallback;

    /**
     * Updated on start and resume, and set to null when any activity is destroyed.
     */
    public Activity currentActivity;

    public final AppController appController;

    /**
     * Registering with ProcessLifecycleOwner makes onStart fire for the app as a whole, not for
     * each activity.
     */
    public AppOpenManager(AppController appController) {
        this.appController = appController;
        this.appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while an ad is held, so repeated calls do not stack requests; a failed load
     * leaves appOpenAd null, so the next call retries.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.LoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                     }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = buildAdRequest();
        // Loads with the application context, not an activity, for portrait orientation, using the
        // ad unit id held in CommonClass.
        AppOpenAd.load(
                appController,
                CommonClass.AdsAppopenBeta,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * True from a successful load until the ad is dismissed or fails to show; no expiry is checked.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows only when nothing is on screen and an ad is loaded; otherwise it starts a load so a
     * later foreground has one ready.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing before reloading stops the dismissed ad from being shown
                            // again and lets loadAd pass its early-return check.
                            appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Dropped, so the next foreground loads a new ad.
                            appOpenAd = null;
                         }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // The ad is shown in whichever activity the lifecycle callbacks last recorded.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Runs on process ON_START only; any other Strcheckad value just logs and shows nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed")) {
            showAdIfAvailable();
            Log.d("AppOpenManager", "onStart");
        } else {
            Log.d("AppOpenManager", "NONOONO");
        }

        Log.d("AppOpenManager", "onStart");
    }
}
