/*
 * Shows an app open ad whenever the process comes to the foreground, and keeps one loaded for next
 * time. The constructor registers the object as activity lifecycle callbacks and as a process
 * lifecycle observer. The activity callbacks track the current activity and whether it is a
 * CallerIdActivity. The process ON_START, delivered through AppOpenManager_LifecycleAdapter, calls
 * showAdIfAvailable. Showing waits for IntertitialAdsEvent.Strcheckad to read "StrClosed", a flag
 * also written by AllPriorityBetaAdsGroupTwo. isShowingAd and isPrevent are static, so every
 * instance shares them.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.garrolio.videocall.utils.CommonClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sdk.ads.SdkController;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.sdk.ads.ads.IntertitialAdsEvent;

/**
 * Uses the lifecycle API to notice when the app comes into the foreground
 * and then shows an app open ad; also loads that ad.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Only a null check decides availability; this class puts no age limit on the ad.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final SdkController myApplication;

    /**
     * Set when the ad appears on screen and cleared on dismissal, so a foreground return during
     * display does not show a second ad.
     */
    private static boolean isShowingAd = false;
    private static boolean isPrevent = false;
    private Activity currentActivity;

    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Builds an ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Loads an app open ad unless one is already loaded.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A second fetch before the first finishes starts another request, and the last onAdLoaded
        // to fire keeps its ad. A failure only logs, so the next foreground retries.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        AppOpenManager.this.appOpenAd = appOpenAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAGError", "OpenBeta: " + loadAdError.toString());
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, CommonClass.OLDAppopenBeta, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Utility method to check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, which stays null until the next start or
        // resume.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e("open_beta", "===>>>" + activity.getClass());
        currentActivity = activity;
        // Reset on each start, so only a started CallerIdActivity suppresses the foreground ad.
        isPrevent = false;

        if (activity instanceof CallerIdActivity)
            isPrevent = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isPrevent) {
            showAdIfAvailable();
            Log.d(LOG_TAG, "onStart");
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // While another ad is open ("StrOpen" or any other value), nothing is shown or fetched.
        if (IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed")) {
            if (!isShowingAd && isAdAvailable()) {
                Log.d(LOG_TAG, "Will show ad.");

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The ad can't be shown (e.g. expired): dropped, so the next
                                // foreground fetches a new one.
                                appOpenAd = null;
                                Log.d("TAGError", "OpenBeta: " + adError.toString());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad is shown over the activity most recently started or resumed.
                appOpenAd.show(currentActivity);
            } else {
                Log.d(LOG_TAG, "Ads Not Loaded");
                fetchAd();
            }
        }
    }
}
