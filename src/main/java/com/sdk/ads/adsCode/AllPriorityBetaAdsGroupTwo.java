/*
 * Shows full-screen ads before navigation, on back press or on create, all through static state
 * shared by every caller. LoadInterstitialAd starts a load cycle: it initializes Mobile Ads and
 * requests an interstitial. If that request fails, loadAdMobBetaAd requests an app open ad
 * instead. ShowInterstitialAd shows the loaded interstitial if there is one, or else a fresh app
 * open ad when none is on screen; if neither can be shown it calls the listener at once. Each of
 * these paths ends the cycle and asks AllPriorityBetaAds1GroupTwo to load next.
 * IntertitialAdsEvent.Strcheckad tells AppOpenManager whether an ad from here is open.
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

public class AllPriorityBetaAdsGroupTwo {

    /**
     * Holds the loaded interstitial from its onAdLoaded until ShowInterstitialAd shows it.
     */
    private static InterstitialAd AMInterstitial;
    /**
     * True from LoadInterstitialAd until the interstitial loads or both the interstitial and the
     * app open load fail.
     */
    public static boolean FBCreateRequestFlag = false;
    private static Context mContext;
    /**
     * Listener from the latest ShowInterstitialAd call; ad callbacks read it only when they fire,
     * so a later call replaces the target of any pending close.
     */
    private static onInterstitialAdsClose adsListener1;

    /**
     * Set when a load cycle starts and cleared by every ShowInterstitialAd branch, so
     * LoadInterstitialAd requests again only after a show attempt.
     */
    public static boolean FBCreateLoadedFlag = false;
    public static boolean FBLoadedFlag = false;

    /**
     * The value "Fail" stops every close path from calling adsListener1.
     */
    private static String FinishTag = "";

    /**
     * Both dismissal and failure to show mark Strcheckad "StrClosed", which lets AppOpenManager
     * show its own ad again. Both also run the listener unless FinishTag is "Fail".
     */
    private static void AMCallBack() {
        AMInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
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
                Log.e("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * While a request is pending no ad is tried, and the next activity starts at once. Otherwise
     * navigation waits for onAdsClose. Only "true", "True" or "TRUE" finish the source, so "tRue"
     * does not. With "Fail" the listener is never called, so this ad path does not navigate.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    private static void InitSdk(Context mContext) {
        // Test device IDs are applied before initialize, so they are in effect when the SDK
        // starts.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(AllAdsKeyPlace.TestDeviceID).build());
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The cast needs an Activity context. Any other context throws here, after initialize has
        // run, and the catch in LoadInterstitialAd then skips the request.
        Activity activity = (Activity) mContext;

    }

    public static void LoadInterstitialAd(Context mContext, String finishTag) {
        try {
            AllPriorityBetaAdsGroupTwo.mContext = mContext;
            InitSdk(mContext);
            // A second call before a show attempt does nothing, so only one request runs per
            // cycle.
            if (!FBCreateLoadedFlag) {
                Log.e("TAGADS", "Ads Req");
                FinishTag = finishTag;
                FBCreateLoadedFlag = true;
                // Marks a request as pending; only the load callbacks clear it, on a load or when
                // both loads fail. While it is true, callers of ChangeActivityWithAds and
                // ShowAdsOnBack skip ads.
                FBCreateRequestFlag = true;
                loadAdMobInterAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void LoadSDKInterstitialAd() {
        try {

            FBCreateRequestFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "false" tag means the listener runs, so the activity finishes once the ad closes, or
     * right away if nothing is shown.
     */
    public static void ShowAdsOnBack(Context SourceActivity) {
        if (!FBCreateRequestFlag) {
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
     * No-op listener: the ad is shown only for its own sake, and nothing is done while a request
     * is pending.
     */
    public static void ShowAdsOnCreate(Context SourceActivity) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    public static void ShowInterstitialAd(Context context, String finishTag, onInterstitialAdsClose listener) {
        AllPriorityBetaAdsGroupTwo.mContext = context;
        AllPriorityBetaAdsGroupTwo.adsListener1 = listener;
        // With no load cycle started there is nothing to show. The listener runs at once, unless
        // the tag is "Fail", and the next group is asked to load.
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = listener;
                Log.e("@@TAG", "ShowInterstitialAd: Inter :" + (AMInterstitial != null));
                if (AMInterstitial != null) {
                    Log.e("@@TAG", "ShowInterstitialAd: Inter");
                    FinishTag = finishTag;
                    // show returns right away. The listener runs later, from the AMCallBack
                    // callbacks, while the next group's load below starts during the display.
                    AMInterstitial.show((Activity) mContext);
                    // An interstitial shows once, so the next cycle can use its fallback.
                    AMInterstitial = null;
                    FBCreateLoadedFlag = false;
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                } else if (isShowingAd || !isAdAvailable() || !IntertitialAdsEvent.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    IntertitialAdsEvent.Strcheckad = "StrClosed";
                    if (!FinishTag.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                } else {
                    // Reached only with a fresh app open ad and nothing showing.
                    Log.e("@@TAG", "ShowInterstitialAd: Beta");
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    if (isShowingAd || !isAdAvailable()) {
                        if (!FinishTag.equals("Fail")) {
                            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    } else {
                        AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                        // On dismissal the ad is cleared so isAdAvailable turns false.
                        // onAdShowedFullScreenContent sets "StrOpen", which keeps AppOpenManager
                        // from showing its own ad on top.
                        fullScreenContentCallback = new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                openAd = null;
                                isShowingAd = false;
                                IntertitialAdsEvent.Strcheckad = "StrClosed";
                                if (!FinishTag.equals("Fail")) {
                                    adsListener1.onAdsClose();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                IntertitialAdsEvent.Strcheckad = "StrClosed";
                                if (!FinishTag.equals("Fail")) {
                                    adsListener1.onAdsClose();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                IntertitialAdsEvent.Strcheckad = "StrOpen";
                                isShowingAd = true;
                            }
                        };

                        openAd.setFullScreenContentCallback(fullScreenContentCallback);
                        openAd.show((Activity) mContext);
                    }
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        } else {
            AllPriorityBetaAdsGroupTwo.adsListener1 = listener;
            FBCreateLoadedFlag = false;
            FinishTag = finishTag;
            if (!finishTag.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
        }
    }

    /**
     * Fallback when the interstitial fails. Either outcome clears FBCreateRequestFlag, which ends
     * the pending state of the cycle.
     */
    private static void loadAdMobBetaAd() {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            FBLoadedFlag = true;
                            openAd = ad;
                            // Load time in epoch milliseconds, used by
                            // wasLoadTimeLessThanNHoursAgo for the 4-hour freshness limit.
                            loadTime = (new Date()).getTime();
                            FBCreateRequestFlag = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            FBLoadedFlag = false;
                            FBCreateRequestFlag = false;
                            Log.d("TAGError", "Beta: " + loadAdError.toString());
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mContext,
                    CommonClass.OLDAppopenBeta,
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The request uses mContext as set by LoadInterstitialAd.
     */
    private static void loadAdMobInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext, CommonClass.OLDInterstitial, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure leaves FBCreateRequestFlag set, so shows stay blocked until the
                    // app open load reports back.
                    super.onAdFailedToLoad(loadAdError);

                    Log.e("TAGError", "InterBack: " + loadAdError.getCode() + "-" + loadAdError.toString());
                    FBLoadedFlag = false;
                    loadAdMobBetaAd();
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    FBLoadedFlag = true;
                    // The ad is stored before AMCallBack runs, because AMCallBack sets the
                    // callback on AMInterstitial.
                    AMInterstitial = interstitialAd;
                    FBCreateRequestFlag = false;
                    Log.e("TAGError", "InterBack: onAdLoaded.");
                    AMCallBack();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static AppOpenAd openAd = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static long loadTime = 0;
    /**
     * Example with numHours 4: the limit is 3600000 × 4 = 14400000 ms. A load 3 h 59 min ago gives
     * 14340000, which is less, so true. With loadTime 0 the difference is the whole current epoch
     * time, so false.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - AllPriorityBetaAdsGroupTwo.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public static boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    /**
     * Unlike isAdAvailable, this ignores how long ago the ad loaded.
     */
    public static boolean isloaded() {
        return openAd != null;
    }
    private static FullScreenContentCallback fullScreenContentCallback;
    private static boolean isShowingAd = false;

    /**
     * This class's ad is used only when one has loaded and no request is pending; that path always
     * uses the "false" tag. Otherwise finishTag goes to a group class:
     * AllInterstitialAdsPriorityGroupTwo when priority is 0, AllInterstitialAdsPriority1GroupTwo
     * for any other value.
     */
    public static void ShowAdsOnBack(Activity context, String finishTag, int priority) {

        if (FBLoadedFlag && !FBCreateRequestFlag) {
            // The loaded ad is used by this show; the next back press tries the group classes.
            FBLoadedFlag = false;
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    context.finish();
                }
            });
        } else {
            if (priority == 0)
                AllInterstitialAdsPriorityGroupTwo.CloseActivityWithAds(context, finishTag);
            else
                AllInterstitialAdsPriority1GroupTwo.CloseActivityWithAds(context, finishTag);
        }
    }
}
