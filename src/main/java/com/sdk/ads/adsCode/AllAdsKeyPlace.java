/*
 * Gives screens static entry points that load and show ads, using counters in static fields to
 * decide which ad group serves each call. The back-navigation and on-create calls alternate
 * between two groups, with each call flipping its counter between 0 and 1. The on-create path
 * preloads the group it is not showing before it shows from the other. The splash path polls a
 * splash ad for up to six seconds, then opens one of two destination screens: through the ad when
 * it loaded, directly otherwise.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import java.util.Arrays;
import java.util.List;

public class AllAdsKeyPlace {
    public static int sdkCounter = 0, intertitialLoadingCounter = 0, intertitialCounter = 0, DirectCall = 0, betaCounter= 0, alternetCounter= 0;
    public static String Strcheckad="StrClosed";
    public static List<String> TestDeviceID = Arrays.asList("3C30ACD665C81E9FBDA34276A75FC6C2");

    public static String CF ="";
    public static String CURL ="";
    public static String VideoURL="";
    public static String RoomId="";

    public static int FrontshowadsCounter = 0;
    public static int Backprssornot = 0;

    //Native Ads Load
    public static void LoadNativeAds(Context context) {
        // Preloads AllCommonAds' first slot so a later native ad display has something ready.
        AllCommonAds.NativeAdTestLoad(context);
    }

    //ad call on Activity Finish
    public static void CloseActivityWithAds(Activity SourceActivity, String FinisTag) {
        // betaCounter runs 0, 1, 0, and so on: the first call shows through
        // AllPriorityBetaAdsGroupTwo and the next through AllPriorityBetaAds1GroupTwo. Any other
        // value makes the call do nothing.
        if (betaCounter == 0) {
            AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(SourceActivity);
            betaCounter++;
        } else if (betaCounter == 1) {
            AllPriorityBetaAds1GroupTwo.ShowAdsOnBack(SourceActivity);
            betaCounter = 0;
        }
    }

    //ad call on Splash Activity
    public static void LoadSplashBetaAds(Context context) {
        // Only starts loads in three groups; nothing is shown here.
        SplashBetaAds.LoadInterstitialAd(context, "Fail");
        AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context,"Fail");
        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(context,"Fail");


    }

    //ad call on OnCreate
    public static void ShowInterstitialAdsOnCreate(Context context) {
        // Each call first starts a load in the group it is not showing, then shows from the other.
        // The two groups take turns, and one refills while the other is used.
        if (intertitialCounter == 0) {
            AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(context,"Fail");
            AllInterstitialAdsPriorityGroupTwo.ShowAdsOnCreate(context);
            intertitialCounter++;
        } else if (intertitialCounter == 1) {
            AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context,"Fail");
            AllInterstitialAdsPriority1GroupTwo.ShowAdsOnCreate(context);
            intertitialCounter = 0;
        }
    }


    //ad call on Splash Activity
    public static void SplashChangeActivityWithAds(Activity SourceActivity, Class SkipDestinationClass, Class HomeDestinationClass,int arraysize, String FinisTag, boolean b) {
        // Ticks once a second for at most six seconds. As soon as the splash ad reports loaded,
        // the timer is cancelled and onFinish runs at once, cutting the wait short.
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (SplashBetaAds.isAdLoad()) {
                    this.cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                if (SplashBetaAds.isAdLoad()) {
                    Intent intent;
                    // A nonzero arraysize picks SkipDestinationClass and zero picks
                    // HomeDestinationClass; the boolean extra is false on this ad path and true on
                    // the no-ad path below.
                    if (arraysize != 0) {
                        intent = new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", false);
                    } else {
                        intent = new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", false);
                    }
                    // The intent and FinisTag are handed to SplashBetaAds instead of being started
                    // here.
                    SplashBetaAds.ChangeActivityWithAds(SourceActivity, intent, FinisTag);
                } else {
                    if (arraysize != 0) {
                        SourceActivity.startActivity(new Intent(SourceActivity, SkipDestinationClass).putExtra("my_boolean_key", true));
                    } else {
                        SourceActivity.startActivity(new Intent(SourceActivity, HomeDestinationClass).putExtra("my_boolean_key", true));
                    }
                    // Only the text "true", in any letter case, closes the source screen; a null
                    // FinisTag would throw NullPointerException here.
                    if (FinisTag.equalsIgnoreCase("true")) {
                        SourceActivity.finish();
                    }
                }

            }
        }.start();

    }


}
