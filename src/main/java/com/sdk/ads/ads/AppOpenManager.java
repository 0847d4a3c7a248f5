/*
 * Shows an app-open ad each time the whole app comes to the foreground and keeps one ad preloaded
 * for the next time. The constructor registers the object with the process lifecycle, and its
 * ON_START calls showAdIfAvailable. That method shows the cached appOpenAd on currentActivity when
 * no ad is showing and the shared Strcheckad flag reads StrClosed; otherwise it schedules fetchAd
 * two seconds later. fetchAd loads only when no ad is cached, and the dismiss callback clears the
 * cache and fetches again. All the state is static, so clearInstance resets it for every instance.
 */
package com.sdk.ads.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sdk.ads.SdkController;

public class AppOpenManager implements LifecycleObserver {
    public static AppOpenAd appOpenAd = null;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static Activity currentActivity;
    /**
     * Set to true once an ad reports it is on screen and to false on dismiss; a failed show leaves
     * it unchanged.
     */
    public static boolean isShowingAd = false;
    private final SdkController myApplication;

    /**
     * Registration happens in the constructor, so ON_START callbacks begin as soon as an instance
     * exists. The application is also the Context used for loading.
     */
    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public static void clearInstance() {
        AppOpenManager.currentActivity = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.appOpenAd = null;
    }

    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    private void showAdIfAvailable() {

        // Example: at ON_START with Strcheckad "StrClosed", isShowingAd false and an ad cached,
        // the ad is shown. With no ad cached, the else branch fetches one in 2 seconds, ready for
        // a later ON_START.
        if (IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed") && !isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal drops the used ad so that isAdAvailable returns false and fetchAd
                    // actually loads a new one.
                    AppOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    fetchAd();
                    IntertitialAdsEvent.Strcheckad = "StrClosed";
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show keeps appOpenAd, so the next ON_START tries the same ad again.
                    IntertitialAdsEvent.Strcheckad = "StrClosed";
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // While Strcheckad reads StrOpen, showAdIfAvailable will not show another ad.
                    IntertitialAdsEvent.Strcheckad = "StrOpen";
                    AppOpenManager.isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // The ad is shown on whatever Activity currentActivity holds at this moment.
            appOpenAd.show(currentActivity);

        } else {
            // The no-argument Handler posts to the calling thread's looper, which is the main
            // thread for lifecycle callbacks.
            Handler handler = new Handler();
            // Retry loading the ad after 2 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("@@SplashBeta", " - fetchAd going");
                    fetchAd();
                }
            }, 2000);
        }

    }

    /**
     * Starts an app-open load unless an ad is already cached. A load failure is only logged, which
     * leaves appOpenAd null until a later call.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("AdmobBetaFive", "APP Loaded- ");
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdmobBetaFive", "APP Error- " + loadAdError.toString());
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Loads in portrait orientation, using the application as the context.
        AppOpenAd.load(
                myApplication, IntertitialAdsEvent.AppOpenKey, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("@@TAG", "onStart: ");
        showAdIfAvailable();
    }
}
