/*
 * Keeps one AdMob interstitial in static state for the whole process. LoadInterstitialAd
 * initializes MobileAds and starts a request only when no earlier load is still unconsumed; the
 * load callback stores the ad and attaches the full-screen callbacks. ShowInterstitialAd consumes
 * it: it shows the stored ad or, with none, runs the close listener at once, and in both cases
 * starts a load in the other pool. The close listener and finish tag of the latest show are kept
 * in statics for the callbacks, and IntertitialAdsEvent.Strcheckad is set to "StrOpen" or
 * "StrClosed" as an ad opens or closes.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garrolio.videocall.utils.CommonClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.ads.IntertitialAdsEvent;

/**
 * Second interstitial pool of group two, the twin of AllInterstitialAdsPriorityGroupTwo with its
 * own state. Each show here starts the next load in AllInterstitialAdsPriorityGroupTwo, so the two
 * pools take turns.
 */
public class AllInterstitialAdsPriority1GroupTwo {

    /**
     * True from the moment a load starts until a show consumes it, whether or not an ad actually
     * arrived.
     */
    public static boolean FBCreateLoadedFlag1;
    /**
     * True only while a load request is in flight; CloseActivityWithAds and ShowAdsOnCreate skip
     * showing then.
     */
    public static boolean FBCreateRequestFlag1;

    /**
     * Listener and tag of the most recent show, read later by the full-screen callbacks.
     */
    private static onInterstitialAdsClose adsListener2;
    private static InterstitialAd AMInterstitial1;
    private static Context mContext1;
    /**
     * A tag equal to "Fail", ignoring case, suppresses the close listener.
     */
    private static String FinishTag1 = "";


    /**
     * Attached after each successful load; dismissal and failure to show both run the listener
     * unless the tag is "Fail", then mark the ad closed.
     */
    private static void AMCallBack() {
        AMInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                if (!FinishTag1.equalsIgnoreCase("Fail")) {
                    adsListener2.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.d("TAGError", "Interstitial1: " + adError.toString());
                if (!FinishTag1.equalsIgnoreCase("Fail")) {
                    adsListener2.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
            }

            public void onAdShowedFullScreenContent() {
                Log.e("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * With tag "true" the activity finishes after the ad closes, or at once without an ad while a
     * request is still in flight.
     */
    public static void CloseActivityWithAds(final Activity SourceActivity, final String FinisTag) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        }
    }

    public static void LoadInterstitialAd(Context mContextin, String FinishTagin) {
        try {
            mContext1 = mContextin;

            // Initialization and the test-device setup run on every call, even when no new request
            // follows.
            MobileAds.initialize(mContext1, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(AllAdsKeyPlace.TestDeviceID)
                            .build());

            // One request per cycle; the flags are cleared by the load result or by a show.
            if (!FBCreateLoadedFlag1) {
                FinishTag1 = FinishTagin;
                FBCreateLoadedFlag1 = true;
                FBCreateRequestFlag1 = true;
                loadAdMobInAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows with tag "false" and an empty listener, so closing only updates Strcheckad.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });
        }
    }

    /**
     * Shows the loaded ad on the given Activity, or runs the listener at once when there is none
     * (unless the tag is "Fail"). Either way the next load goes to AllInterstitialAdsPriorityGroupTwo.
     */
    public static void ShowInterstitialAd(Context context, String FinishTagin, onInterstitialAdsClose adsListener) {
        // The context must be an Activity when an ad is shown, since show() casts it; a failing
        // cast is caught below.
        mContext1 = context;
        // No load pending: the caller continues at once, as if the ad had closed.
        if (!FBCreateLoadedFlag1) {
            adsListener2 = adsListener;
            FinishTag1 = FinishTagin;
            if (!FinishTagin.equalsIgnoreCase("Fail")) {
                adsListener2.onAdsClose();
            }
            IntertitialAdsEvent.Strcheckad = "StrClosed";
            AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
        } else {
            IntertitialAdsEvent.Strcheckad = "StrOpen";
            try {
                adsListener2 = adsListener;
                FinishTag1 = FinishTagin;
                // Cleared before showing so the next LoadInterstitialAd here can start a new
                // request.
                FBCreateLoadedFlag1 = false;
                if (AMInterstitial1 != null) {
                    AMInterstitial1.show((Activity) mContext1);
                } else {
                    if (!FinishTagin.equalsIgnoreCase("Fail")) {
                        adsListener2.onAdsClose();
                    }
                    IntertitialAdsEvent.Strcheckad = "StrClosed";
                }
                // The other pool's load starts right after show() is called, not after the ad
                // closes.
                AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void loadAdMobInAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext1, CommonClass.OLDInterstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // The ad is kept for the next show and the request flag cleared so
                            // shows are allowed again.
                            AMInterstitial1 = interstitialAd;
                            FBCreateRequestFlag1 = false;
                            Log.e("Intertitial_one", "onAdLoaded.");
                            AMCallBack();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("TAGError", "Interstitial1: " + loadAdError.toString());
                            // Only the request flag is cleared; the stored ad is left as it was.
                            FBCreateRequestFlag1 = false;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
