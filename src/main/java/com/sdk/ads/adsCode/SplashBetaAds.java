/*
 * Runs a fallback chain of AdMob ad loads and shows whichever ad is ready before switching
 * screens. LoadInterstitialAd starts the chain with an app-open ad from the OLD beta unit. Each
 * failure moves to the next step: the OLD interstitial, then the NEW beta app-open ad, then the
 * NEW interstitial. The chain stops at the first ad that loads. ShowInterstitialAd checks, in
 * order, the OLD interstitial, the NEW interstitial, then a fresh app-open ad, and runs the
 * caller's listener when the ad closes, or at once when none is ready. All state is static and
 * shared, so a load must be started before a show can find an ad, and the tag "Fail" suppresses
 * the listener on every close path.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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

public class SplashBetaAds {

    /**
     * Set true when a load chain starts and cleared by every show call; while it is true,
     * LoadInterstitialAd starts no new chain, so a chain that fails at every step leaves it true
     * until a show call resets it.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True from the start of a load chain until any step's ad loads; ChangeActivityWithAds reads
     * it to skip ads and navigate at once while a load is pending, and if every step fails it
     * stays true.
     */
    public static boolean FBCreateRequestFlag = false;
    /**
     * Ad unit IDs, reread from CommonClass on every LoadInterstitialAd call; each failure callback
     * reads one of them to pick the next step of the chain.
     */
    public static String InterOLD = "";
    public static String InterNEW = "";
    public static String BetaOLD = "";
    public static String BetaNEW = "";
    /**
     * Listener run when a shown ad closes or fails to show; it is replaced on each three-argument
     * show call and read later by every full-screen callback.
     */
    private static onInterstitialAdsClose adsListener1;
    /**
     * Tag from the last load or show call; when it equals "Fail" (case-sensitive), every close
     * path skips the listener but still resets the shared state.
     */
    private static String FinishTag = "";
    /**
     * The loaded app-open ad, paired with loadTime in epoch milliseconds; isAdAvailable treats it
     * as usable only within four hours of that time.
     */
    private static AppOpenAd openAd = null;
    private static InterstitialAd AMInterstitial;
    private static InterstitialAd AMInterstitialNew;
    private static Context mContext;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static long loadTime = 0;
    /**
     * True from the moment the app-open ad is shown until it is dismissed; it blocks a second
     * app-open show.
     */
    private static boolean isShowingAd = false;
    private static FullScreenContentCallback fullScreenContentCallback;

    /**
     * Attaches to the OLD interstitial the callbacks that run the stored listener on dismissal or
     * on failure to show; it must run after AMInterstitial is set, which loadAdMobInterAdOLD does
     * on load.
     */
    private static void AMCallBack() {
        AMInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                // Marks the shared state closed, which the app-open branch of ShowInterstitialAd
                // requires before it will show.
                IntertitialAdsEvent.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.e("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Same callbacks as AMCallBack, attached to the NEW interstitial by loadAdMobInterAdNEW right
     * after that field is set.
     */
    private static void AMCallBackNew() {
        AMInterstitialNew.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.e("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Applies the test device IDs and starts the Mobile Ads SDK with an empty completion listener,
     * so LoadInterstitialAd requests ads right after this returns without waiting for
     * initialization.
     */
    private static void InitSdk(final Context context) {


        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(AllAdsKeyPlace.TestDeviceID)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The context must be an Activity; otherwise this cast throws ClassCastException, which
        // LoadInterstitialAd's catch absorbs before the load chain starts.
        Activity activity = (Activity) context;
    }

    /**
     * Starts the load chain only when no earlier chain is still marked loaded; the IDs are reread
     * and the SDK set up on every call, even when no load starts.
     */
    public static void LoadInterstitialAd(Context context, String finisTag) {
        try {
            mContext = context;
            InterOLD = CommonClass.OLDInterstitial;
            InterNEW = CommonClass.NEWInterstitial;
            BetaOLD = CommonClass.OLDAppopenBeta;
            BetaNEW = CommonClass.NEWAppopenBeta;
            InitSdk(context);
            if (FBCreateLoadedFlag == false) {
                Log.e("Ads2", "FB Req");
                // Both flags go up before the request, so that ChangeActivityWithAds navigates
                // directly until an ad arrives and a repeat call here does nothing.
                FinishTag = finisTag;
                FBCreateLoadedFlag = true;
                FBCreateRequestFlag = true;
                loadAdMobBetaAdOLD(BetaOLD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first ready ad and stores the listener and tag that its close callbacks read.
     * Example: with only an app-open ad loaded three hours ago and Strcheckad "StrClosed", the
     * third branch shows it; at five hours isAdAvailable fails and the last branch runs the
     * listener at once.
     */
    public static void ShowInterstitialAd(final Context context, String finisTag, onInterstitialAdsClose listener) {
        mContext = context;
        // With no ad to show, the listener runs at once unless the tag is "Fail".
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = listener;
                // An interstitial shows once, so it is cleared when shown.
                if (AMInterstitial != null) {
                    FinishTag = finisTag;
                    AMInterstitial.show((Activity) mContext);
                    // The reference is cleared right after show so the next call falls through to
                    // the other ads, and the loaded flag drops so LoadInterstitialAd can start a
                    // new chain.
                    AMInterstitial = null;
                    FBCreateLoadedFlag = false;
                } else if (AMInterstitialNew != null) {
                    FinishTag = finisTag;
                    AMInterstitialNew.show((Activity) mContext);
                    AMInterstitialNew = null;
                    FBCreateLoadedFlag = false;
                } else if (isShowingAd == false && isAdAvailable() && IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    FBCreateLoadedFlag = false;
                    FinishTag = finisTag;
                    if (!isShowingAd && isAdAvailable()) {
                        fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Dropping the ad makes isAdAvailable false until a new
                                        // load arrives, and clearing isShowingAd allows the next
                                        // app-open show.
                                        openAd = null;
                                        isShowingAd = false;
                                        // new Handler() binds to the calling thread's Looper, so
                                        // the listener runs on that thread about 10 ms after
                                        // dismissal rather than inside the callback itself.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!FinishTag.equals("Fail")) {
                                                    adsListener1.onAdsClose();
                                                }
                                                IntertitialAdsEvent.Strcheckad = "StrClosed";
                                            }
                                        }, 10);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        if (!FinishTag.equals("Fail")) {
                                            adsListener1.onAdsClose();
                                        }
                                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Setting "StrOpen" makes any other show call skip the
                                        // app-open branch until this ad closes or fails to show.
                                        isShowingAd = true;
                                        IntertitialAdsEvent.Strcheckad = "StrOpen";
                                    }
                                };
                        // The callback is set before show so that the shown, dismissed and failed
                        // events all reach it.
                        openAd.setFullScreenContentCallback(fullScreenContentCallback);
                        openAd.show((Activity) mContext);
                    } else {
                        if (!FinishTag.equals("Fail")) {
                            adsListener1.onAdsClose();
                        }
                        IntertitialAdsEvent.Strcheckad = "StrClosed";
                    }
                } else {
                    // The flag was set but nothing is ready, for example after every load step
                    // failed; the flag is cleared and the listener runs unless the tag is "Fail".
                    FBCreateLoadedFlag = false;
                    FinishTag = finisTag;
                    if (!FinishTag.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener1 = listener;
            FBCreateLoadedFlag = false;
            FinishTag = finisTag;
            if (!FinishTag.equals("Fail")) {
                adsListener1.onAdsClose();
            }
        }
    }

    /**
     * Shows the first ready ad and runs the listener when it closes; with no ad ready the listener
     * runs at once.
     */
    public static void ShowInterstitialAd(final Context context, onInterstitialAdsClose listener) {
        // Uses the same ready checks as the three-argument overload, then forces the loaded flag
        // true so that overload reaches its ad branches even if no chain set it; the tag "false"
        // is never "Fail", so the listener runs on close.
        if (AMInterstitial != null || AMInterstitialNew != null
                || (!isShowingAd && isAdAvailable() && IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed"))) {
            FBCreateLoadedFlag = true;
            ShowInterstitialAd(context, "false", listener);
        } else {
            listener.onAdsClose();
        }
    }

    /**
     * Shows an interstitial without storing a new listener or tag, so its close callbacks use
     * adsListener1 and FinishTag as the last show call left them; the app-open ad is never shown
     * here, and the loaded flag is cleared in every case.
     */
    public static void ShowInterstitialAdcreate(final Context context) {
        mContext = context;
        try {
            if (AMInterstitial != null) {
                AMInterstitial.show((Activity) mContext);
                AMInterstitial = null;
                FBCreateLoadedFlag = false;
            } else if (AMInterstitialNew != null) {
                AMInterstitialNew.show((Activity) mContext);
                AMInterstitialNew = null;
                FBCreateLoadedFlag = false;
            } else {
                FBCreateLoadedFlag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step of the chain: loads an app-open ad from the given unit and, on failure, moves on
     * to the NEW interstitial; loadCallback is overwritten by each app-open load.
     */
    private static void loadAdMobBetaAdNEW(String adUnitId) {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        /**
                         * Called when an app open ad has loaded.
                         *
                         * @param ad the loaded app open ad.
                         */
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Storing the ad with its load time is what makes isAdAvailable true,
                            // and clearing the request flag lets ChangeActivityWithAds route
                            // through ShowInterstitialAd again.
                            openAd = ad;
                            loadTime = (new Date()).getTime();
                            Log.e("AdmobBetaFiveNEWWW", "Error- ");
                            FBCreateRequestFlag = false;
                        }

                        /**
                         * Called when an app open ad has failed to load.
                         *
                         * @param loadAdError the error.
                         */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBetaFiveNEWW", "Error- " + loadAdError.toString());
                            loadAdMobInterAdNEW(InterNEW);
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(mContext, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain: loads an app-open ad from the OLD beta unit and, on failure, moves
     * on to the OLD interstitial unit.
     */
    private static void loadAdMobBetaAdOLD(String adUnitId) {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        /**
                         * Called when an app open ad has loaded.
                         *
                         * @param ad the loaded app open ad.
                         */
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            openAd = ad;
                            loadTime = (new Date()).getTime();
                            Log.e("AdmobBetaFiveOLDD", "Error- ");
                            FBCreateRequestFlag = false;
                        }

                        /**
                         * Called when an app open ad has failed to load.
                         *
                         * @param loadAdError the error.
                         */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                            loadAdMobInterAdOLD(InterOLD);
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(mContext, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step: loads the NEW interstitial; a failure here only logs, so the chain ends and
     * FBCreateRequestFlag stays true.
     */
    private static void loadAdMobInterAdNEW(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("Intertitial_fourNEWW", "Error." + adError.getCode() + "-" + adError.toString());
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    // The field must be set before AMCallBackNew, since that method attaches its
                    // callbacks to this field.
                    AMInterstitialNew = interstitialAd;
                    FBCreateRequestFlag = false;
                    Log.e("Intertitial_fourNEWWW", "onAdLoaded.");
                    AMCallBackNew();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step: loads the OLD interstitial; a failure moves on to the NEW beta app-open unit.
     */
    private static void loadAdMobInterAdOLD(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Log.e("Intertitial_four", "Error." + adError.getCode() + "-" + adError.toString());
                    loadAdMobBetaAdNEW(BetaNEW);
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AMInterstitial = interstitialAd;
                    FBCreateRequestFlag = false;
                    Log.e("Intertitial_fourOLDD", "onAdLoaded.");
                    AMCallBack();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Utility method to check if ad was loaded less than n hours ago.
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 3 h
        // 59 min ago passes and one loaded exactly four hours ago does not.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    // Check if ad exists and can be shown.
    public static boolean isAdAvailable() {
        // A stale ad stays in openAd but fails this check, so neither show overload will display
        // it.
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Unlike isAdAvailable, this ignores the ad's age.
     */
    public static boolean isAdLoad() {
        return openAd != null;
    }

    /**
     * Navigates to DestinationClass and shows a ready ad first unless a load is still pending;
     * FinisTag "true" (any case) also finishes SourceActivity. When no load is pending and
     * FinisTag is "Fail", the close listener never runs, so no navigation happens.
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        if (FBCreateRequestFlag) {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        } else {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        }
    }

    /**
     * Same as the class-based overload, but starts the given Intent unchanged instead of building
     * one.
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Intent DestinationIntent, final String FinisTag) {
        if (FBCreateRequestFlag) {
            SourceActivity.startActivity(DestinationIntent);
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        } else {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.startActivity(DestinationIntent);
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        }
    }
}
