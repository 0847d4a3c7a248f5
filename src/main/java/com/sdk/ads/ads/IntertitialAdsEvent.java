/*
 * Holds the ad unit keys, the test device list and the Strcheckad flag that AppOpenManager reads
 * and writes, and decides which of two interstitial groups shows next. intertitialCounter
 * alternates between 0 and 1, choosing AllInterstitialAdsPriorityGroupTwo first and then
 * AllInterstitialAdsPriority1GroupTwo, and every show method advances it the same way. The
 * one-argument back handler shows an ad only on every second press and finishes the activity on
 * the others.
 */
package com.sdk.ads.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sdk.ads.adsCode.AllInterstitialAdsPriority1GroupTwo;
import com.sdk.ads.adsCode.AllInterstitialAdsPriorityGroupTwo;

import java.util.Arrays;
import java.util.List;

public class IntertitialAdsEvent {
    /**
     * Any value other than 0 or 1 matches no branch in the show methods, so nothing is shown and
     * no callback runs.
     */
    public static int intertitialCounter;
    public static List<String> TestDeviceID = Arrays.asList("YOUR_TEST_DEVICE_ID");
    public static int backPressCounter = 0;
    public static String InterstitialKey = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String AppOpenKey = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String NativeKey = "YOUR_NATIVE_AD_UNIT_ID";
    public static String RectangleKey = "YOUR_RECTANGLE_AD_UNIT_ID";
    public static String Strcheckad = "StrClosed";

    public IntertitialAdsEvent() {
    }

    /**
     * Starts loads in both groups so that either one can be picked next.
     */
    public static void CallInterstitial(Context context) {
        AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context, "Fail");
        AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(context, "Fail");
    }

    public static void ShowInterstitialAdsOnBack(Activity context) {
        backPressCounter++;

        // Example: press 1 makes the counter 1, which is odd, so the activity finishes at once.
        // Press 2 makes it 2, so an interstitial is requested with finish as its callback.
        if (backPressCounter % 2 == 0) {
            if (intertitialCounter == 0) {
                AllInterstitialAdsPriorityGroupTwo.ShowInterstitialAd(context, "true", context::finish);
                intertitialCounter++;
            } else if (intertitialCounter == 1) {
                AllInterstitialAdsPriority1GroupTwo.ShowInterstitialAd(context, "true", context::finish);
                intertitialCounter = 0;
            }
        } else {
            context.finish();
        }

    }

    /**
     * Shows the next interstitial with an empty callback, so nothing follows it.
     */
    public static void ShowInterstitialAdsOnCreate(Context context) {
        if (intertitialCounter == 0) {
            AllInterstitialAdsPriorityGroupTwo.ShowInterstitialAd(context, "false", () -> {
            });
            intertitialCounter++;
        } else if (intertitialCounter == 1) {
            AllInterstitialAdsPriority1GroupTwo.ShowInterstitialAd(context, "false", () -> {
            });
            intertitialCounter = 0;
        }
    }

    /**
     * Despite its name, this does not use backPressCounter; every call shows the next
     * interstitial, then starts activity destinationClass.
     */
    public static void ShowInterstitialAdsOnBack(Activity context, Class destinationClass) {
        // The counter alternates exactly as in the other show methods, so this call and the others
        // share one rotation between the two groups.
        if (intertitialCounter == 0) {
            AllInterstitialAdsPriorityGroupTwo.ShowInterstitialAd(context, "false", () -> context.startActivity(new Intent(context, destinationClass)));
            intertitialCounter++;
        } else if (intertitialCounter == 1) {
            AllInterstitialAdsPriority1GroupTwo.ShowInterstitialAd(context, "false", () -> context.startActivity(new Intent(context, destinationClass)));
            intertitialCounter = 0;
        }
    }
}
