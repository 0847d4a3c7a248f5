/*
 * Loads and shows one full-screen ad per cycle from Google Mobile Ads. It tries an interstitial
 * first and requests an app-open ad only when the interstitial fails to load. LoadInterstitialAd
 * opens a cycle and sends the request. The show methods then use whichever ad is ready, or call
 * the caller's listener at once, and close the cycle by calling
 * AllPriorityBetaAdsGroupTwo.LoadInterstitialAd. All state is static and shared by every caller,
 * so the ad callbacks see only the latest listener and finish tag, and a finish tag of "Fail"
 * keeps the listener from being called.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garrolio.videocall.utils.CommonClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;
import com.sdk.ads.ads.IntertitialAdsEvent;

public class AllPriorityBetaAds1GroupTwo {

    /**
     * Set when the app-open ad reports it is on screen and cleared when it is dismissed; while it
     * is true no app-open ad is shown.
     */
    private static boolean isShowingAd1;

    /**
     * Context from the latest load or show call; the ad loads use it, and the app-open path casts
     * it to Activity to show the ad.
     */
    private static Context mContext1;
    /**
     * True once either an interstitial or an app-open ad has loaded and false after either load
     * fails; showing an ad does not clear it.
     */
    public static boolean FBLoadedFlag1 = false;
    public static boolean FBCreateRequestFlag1 = false;
    /**
     * Marks an open cycle: LoadInterstitialAd sets it so that later calls send no second request,
     * and every branch of ShowInterstitialAd clears it.
     */
    public static boolean FBCreateLoadedFlag1 = false;

    /* Declare Variable Betta Ads Start*/
    private static AppOpenAd openAd1;
    private static FullScreenContentCallback fullScreenContentCallback1;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback1;
    /**
     * Epoch milliseconds of the last app-open load; it stays 0 until one loads.
     */
    private static long loadTime1 = 0;
    /* Declare Variable Betta Ads End*/

    private static String FinishTag1 = "";

    private static InterstitialAd AMInterstitial1;

    /**
     * Listener for the current show; each ShowInterstitialAd call replaces it, and the
     * interstitial callback from AMCallBack reads it only when it fires.
     */
    private static onInterstitialAdsClose adsListener2;


    /**
     * Must run before a show, because ShowInterstitialAd tries an ad only while
     * FBCreateLoadedFlag1 is true. A second call before a show sends no request and keeps the
     * first finish tag.
     */
    public static void LoadInterstitialAd(Context mContext, String finishTag) {

        try {
            mContext1 = mContext;
            // Runs on every call, even when no request follows.
            InitSdk(mContext);

            if (!FBCreateLoadedFlag1) {
                Log.e("TAGADS", "Ads Req");
                FinishTag1 = finishTag;
                FBCreateLoadedFlag1 = true;
                // Stays true while a request is pending and is cleared when an interstitial or
                // app-open ad loads or both fail. While it is true, callers navigate or finish
                // without trying to show an ad.
                FBCreateRequestFlag1 = true;
                loadAdMobInterAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets the test device IDs from AllAdsKeyPlace before any request is built. The initialization
     * listener does nothing, and the loads do not wait for it to finish.
     */
    private static void InitSdk(Context mContext1) {

        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(AllAdsKeyPlace.TestDeviceID)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(mContext1, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Starts DestinationClass after an ad when no request is pending, otherwise at once. The
     * source finishes only for "true", "True" or "TRUE", so "tRue" leaves it open. With an ad,
     * navigation runs in the listener, so a "Fail" tag means no navigation at all.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, final String FinisTag) {

        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent mIntent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(mIntent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent mIntent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(mIntent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Shows at most one ad for the open cycle and closes the cycle on every path. It shows a
     * loaded interstitial first. Failing that, it shows an app-open ad that is fresh and not
     * already showing, but only while Strcheckad equals "StrClosed" ignoring case. Otherwise it
     * calls the listener at once.
     */
    public static void ShowInterstitialAd(Context SourceActivity, final String finishTag, onInterstitialAdsClose listener) {

        mContext1 = SourceActivity;
        if (FBCreateLoadedFlag1) {
            try {
                // Stored before showing because the interstitial callbacks installed at load time
                // read this field only when they fire.
                adsListener2 = listener;
                Log.e("@@TAG", "ShowInterstitialAd: Inter :" + (AMInterstitial1 != null));

                if (AMInterstitial1 != null) {
                    Log.e("@@TAG", "ShowInterstitialAd: Inter");
                    FinishTag1 = finishTag;
                    // SourceActivity must be an Activity here; a plain Context throws
                    // ClassCastException, the catch below takes it, and the listener is not
                    // called.
                    AMInterstitial1.show((Activity) SourceActivity);//AdMob Inter..............
                    // An interstitial shows once, so the next cycle can use its fallback.
                    AMInterstitial1 = null;

                    FBCreateLoadedFlag1 = false;
                    // Closes this cycle and hands the next load to AllPriorityBetaAdsGroupTwo with
                    // the same finish tag.
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);

                } else if (!isShowingAd1 && isAdAvailable() && IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    Log.e("@@TAG", "ShowInterstitialAd: Beta :" + (openAd1 != null));

                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = finishTag;

                    if (!isShowingAd1 && isAdAvailable()) {
                        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                        // Only a dismissal clears openAd1, so after a failed show the same ad
                        // stays available for a later attempt within its four hours.
                        fullScreenContentCallback1 = new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                openAd1 = null;
                                isShowingAd1 = false;
                                if (!FinishTag1.equals("Fail")) {
                                    adsListener2.onAdsClose();
                                }
                                IntertitialAdsEvent.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                if (!FinishTag1.equals("Fail")) {
                                    adsListener2.onAdsClose();
                                }
                                IntertitialAdsEvent.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // While the app-open ad is on screen, "StrOpen" blocks the
                                // app-open branch until a dismissal or a failed show sets the
                                // value back.
                                IntertitialAdsEvent.Strcheckad = "StrOpen";
                                isShowingAd1 = true;
                            }
                        };
                        openAd1.setFullScreenContentCallback(fullScreenContentCallback1);
                        openAd1.show((Activity) mContext1);
                    } else {
                        if (!FinishTag1.equals("Fail")) {
                            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                            adsListener2.onAdsClose();
                        }
                    }

                } else {
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = finishTag;
                    if (!finishTag.equals("Fail")) {
                        adsListener2.onAdsClose();

                    }
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // No open cycle, either because LoadInterstitialAd was not called or because the cycle
            // is used up: this works like the no-ad branch above.
            adsListener2 = listener;
            FBCreateLoadedFlag1 = false;
            FinishTag1 = finishTag;
            if (!finishTag.equals("Fail")) {
                adsListener2.onAdsClose();
            }
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
        }
    }

    /**
     * Finishes the activity after an ad when no request is pending, or right away otherwise. The
     * "false" tag is not "Fail", so on the no-ad path the listener runs.
     */
    public static void ShowAdsOnBack(Context SourceActivity) {

        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) SourceActivity).finish();
                }
            });
        } else {
            ((Activity) SourceActivity).finish();
        }
    }

    /**
     * Shows an ad with a listener that does nothing; while a request is pending the call does
     * nothing.
     */
    public static void ShowAdsOnCreate(Context SourceActivity) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {


                }
            });
        }
    }

    /**
     * Clears the pending-request flag so that ChangeActivityWithAds and the single-argument show
     * helpers try ShowInterstitialAd again.
     */
    private static void LoadSDKInterstitialAd() {
        try {
            FBCreateRequestFlag1 = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* AMInterstitial SDK CallBack Start*/
    private static void AMCallBack() {
        // Installed on each newly loaded interstitial. Dismissal and a failed show both call the
        // listener once, unless the tag is "Fail", and reset Strcheckad. The shown callback only
        // logs, so Strcheckad never becomes "StrOpen" for interstitials.
        AMInterstitial1.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        if (!FinishTag1.equals("Fail")) {
                            adsListener2.onAdsClose();
                        }
                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                        if (!FinishTag1.equals("Fail")) {
                            adsListener2.onAdsClose();
                        }
                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("TAG", "The ad was shown.");
                    }
                });
    }
    /* AMInterstitial SDK CallBack End*/


    private static void loadAdMobBetaAd() {
        // Called only from the interstitial failure callback, as the fallback request for a
        // portrait app-open ad.
        try {
            loadCallback1 = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    FBLoadedFlag1 = true;
                    openAd1 = ad;
                    // Starts the four-hour window that isAdAvailable checks.
                    loadTime1 = (new Date()).getTime();
                    Log.d("TAGError", "Beta: Loaded");
                    FBCreateRequestFlag1 = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Both loads failed: the request is over, so the next show attempt ends this
                    // cycle and starts a new load.
                    FBLoadedFlag1 = false;
                    FBCreateRequestFlag1 = false;
                    Log.d("TAGError", "Beta: " + loadAdError.toString());
                }
            };

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mContext1, CommonClass.OLDAppopenBeta, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void loadAdMobInterAd() {

        AdRequest request = new AdRequest.Builder().build();

        try {
            // The load is asynchronous: LoadInterstitialAd returns at once, and
            // FBCreateRequestFlag1 stays true until this callback or the app-open fallback
            // answers.
            InterstitialAd.load(
                    mContext1, CommonClass.OLDInterstitial, request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            FBLoadedFlag1 = true;
                            AMInterstitial1 = interstitialAd;
                            FBCreateRequestFlag1 = false;
                            Log.e("TAGError", "InterBack: onAdLoaded.");
                            // Runs after the ad is stored, since AMCallBack dereferences
                            // AMInterstitial1.
                            AMCallBack();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("TAGError", "InterBack: " + loadAdError.getCode() + "-" + loadAdError.toString());

                            // FBCreateRequestFlag1 stays true here; the app-open request that
                            // follows decides when it clears.
                            FBLoadedFlag1 = false;
                            loadAdMobBetaAd();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* AdMob Ads Code Start*/

    public static boolean isAdAvailable() {
        // Example: an ad loaded at time T is usable until T plus 14,400,000 ms (4 × 3,600,000).
        return openAd1 != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public static boolean isloaded() {
        // Unlike isAdAvailable, this ignores the ad's age.
        return openAd1 != null;
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // While loadTime1 is still 0, the difference is the full epoch time, far beyond any
        // window.
        long dateDifference = (new Date()).getTime() - loadTime1;
        long numMilliSecondsPerHour = 3600000;
        // The test is strictly less than, so an ad exactly four hours old counts as expired.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Shows an ad and then finishes the activity when FBLoadedFlag1 is set and no request is
     * pending; otherwise one of the priority handlers does the close. The ad uses the tag "false",
     * so finishTag reaches only the handlers.
     */
    public static void ShowAdsOnBack(Activity SourceActivity, String finishTag, int priority) {
        if (FBLoadedFlag1 && !FBCreateRequestFlag1) {
            AllPriorityBetaAds1GroupTwo.ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });

        } else {
            // priority selects the handler: 0 uses AllInterstitialAdsPriorityGroupTwo, and
            // any other value uses AllInterstitialAdsPriority1GroupTwo.
            if (priority == 0) {
                AllInterstitialAdsPriorityGroupTwo.CloseActivityWithAds(SourceActivity, finishTag);
            } else {
                AllInterstitialAdsPriority1GroupTwo.CloseActivityWithAds(SourceActivity, finishTag);
            }
        }
    }

}
