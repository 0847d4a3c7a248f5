/*
 * Wraps a single Google Mobile Ads interstitial in static state. It loads the ad, shows it when an
 * activity is opened, closed or created, and runs a caller's close callback either after the ad is
 * dismissed or right away when no ad can be shown. FBCreateLoadedFlag, FBCreateRequestFlag,
 * AMInterstitial, the listener and FinishTag are shared by all methods. LoadInterstitialAd starts
 * the cycle. Each ShowInterstitialAd call hands the next load to
 * AllInterstitialAdsPriority1GroupTwo.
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.ads.IntertitialAdsEvent;

public class AllInterstitialAdsPriorityGroupTwo {

    /**
     * Set when LoadInterstitialAd starts a request and cleared by ShowInterstitialAd, so it means
     * a load was started and not yet consumed, not that the ad finished loading.
     */
    public static boolean FBCreateLoadedFlag;
    /**
     * True while the AdMob request is pending. It is cleared on load success or failure. While it
     * is set, the show helpers skip the ad and act at once.
     */
    public static boolean FBCreateRequestFlag;

    /**
     * Each show overwrites this, and the full-screen callbacks call whichever listener was stored
     * last.
     */
    private static onInterstitialAdsClose adsListener1;
    private static InterstitialAd AMInterstitial;
    private static Context mContext;
    /**
     * The value "Fail", in any case, suppresses the close listener on every path. Other values
     * pass through unchanged.
     */
    private static String FinishTag = "";


    /**
     * Called from onAdLoaded once AMInterstitial is assigned. Dismissal and show failure both mark
     * the ad closed and call the stored listener unless FinishTag is "Fail".
     */
    private static void AMCallBack() {
        AMInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                if (!FinishTag.equalsIgnoreCase("Fail")) {
                    adsListener1.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.d("TAGError", "Interstitial: " + adError.toString());
                if (!FinishTag.equalsIgnoreCase("Fail")) {
                    adsListener1.onAdsClose();
                }
                IntertitialAdsEvent.Strcheckad = "StrClosed";
            }

            public void onAdShowedFullScreenContent() {
                Log.e("TAG", "The ad was shown.");
            }
        });
    }

    /**
     * Only the string "true", in any case, finishes the source activity after the destination
     * starts. While a request is pending, navigation happens immediately. Otherwise it waits for
     * the ad to be dismissed, or runs at once inside ShowInterstitialAd when no ad is available.
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        if (!FBCreateRequestFlag) {

            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent_normal = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent_normal);
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equalsIgnoreCase("true")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Same flow as ChangeActivityWithAds, but it only finishes the source activity when FinisTag
     * is "true".
     */
    public static void CloseActivityWithAds(final Activity SourceActivity, final String FinisTag) {
        if (!FBCreateRequestFlag) {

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

            mContext = mContextin;

            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(AllAdsKeyPlace.TestDeviceID)
                            .build());

            // Guard: repeated calls only reinitialise the SDK, so just one ad is requested until
            // ShowInterstitialAd clears the loaded flag.
            if (!FBCreateLoadedFlag) {
                Log.e("Ads1", "FB Req");
                FinishTag = FinishTagin;
                FBCreateLoadedFlag = true;
                FBCreateRequestFlag = true;
                loadAdMobFourInAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs and clears the request flag so the show helpers stop skipping. FBCreateLoadedFlag
     * stays set, so the next ShowInterstitialAd branches on whether AMInterstitial is null.
     */
    private static void LoadSDKInterstitialAd() {
        try {
            Log.e("sdkInter1", "Load");
            FBCreateRequestFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows with an empty listener and the tag "false". Nothing happens while a request is
     * pending.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });
        }
    }

    /**
     * Unlike ShowAdsOnCreate, the caller's listener still runs when a request is pending, just
     * without an ad.
     */
    public static void ShowAdsOnCreateSplash(Context context, final onInterstitialAdsClose adsListener1) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    adsListener1.onAdsClose();
                }
            });
        } else {
            adsListener1.onAdsClose();
        }
    }

    public static void ShowAdsOnCreateWithListener(Context context, final onInterstitialAdsClose adsClose) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    adsClose.onAdsClose();
                }
            });
        } else {
            adsClose.onAdsClose();
        }
    }


    /**
     * Three outcomes. If no load was started, the callback runs at once. If an ad object exists,
     * it is shown and the callback fires later from AMCallBack. If the flag is set but no ad
     * exists, the callback runs at once. Example: with the tag "Fail" and nothing loaded, no
     * callback runs, but Strcheckad still becomes "StrClosed" and a new load is delegated.
     */
    public static void ShowInterstitialAd(Context context, String FinishTagin, onInterstitialAdsClose adsListener) {
        mContext = context;
        if (!FBCreateLoadedFlag) {
            adsListener1 = adsListener;
            FinishTag = FinishTagin;
            if (!FinishTagin.equalsIgnoreCase("Fail")) {
                adsListener1.onAdsClose();
            }
            IntertitialAdsEvent.Strcheckad = "StrClosed";
            AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
        } else {
            // Marked open before show() so observers see the ad as active during display.
            IntertitialAdsEvent.Strcheckad = "StrOpen";
            try {
                adsListener1 = adsListener;
                if (AMInterstitial != null) {
                    FinishTag = FinishTagin;
                    // show() needs an Activity. If the context is not one, the cast throws, and
                    // the catch below only logs it: the listener does not run and the loaded flag
                    // stays set.
                    AMInterstitial.show((Activity) mContext);
                    // Cleared as soon as show() returns, while dismissal is still to come. The
                    // listener stored above is the one AMCallBack later calls.
                    FBCreateLoadedFlag = false;
                    AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                } else {
                    FBCreateLoadedFlag = false;
                    FinishTag = FinishTagin;
                    if (!FinishTagin.equalsIgnoreCase("Fail")) {
                        adsListener1.onAdsClose();
                    }
                    IntertitialAdsEvent.Strcheckad = "StrClosed";
                    AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the ad with the unit id CommonClass.OLDInterstitial. Success stores the ad, clears
     * the request flag and attaches callbacks. Failure logs the error and clears the flag through
     * LoadSDKInterstitialAd.
     */
    private static void loadAdMobFourInAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext, CommonClass.OLDInterstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            AMInterstitial = interstitialAd;
                            FBCreateRequestFlag = false;
                            Log.e("Intertitial_four", "onAdLoaded.");
                            AMCallBack();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("TAGError", "Interstitial: " + loadAdError.toString());
                            LoadSDKInterstitialAd();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True once any ad has loaded, since this class never sets AMInterstitial back to null after
     * showing it.
     */
    public static boolean isAdsLoad() {
        return AMInterstitial != null;
    }
}
