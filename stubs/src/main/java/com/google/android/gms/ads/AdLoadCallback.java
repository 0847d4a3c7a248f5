// Stand-in for Google Mobile Ads AdLoadCallback: base of the full-screen ad load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Used by the full-screen formats of this stand-in: the load ends in no fill. */
    public static void failNoFill(AdLoadCallback<?> callback) {
        MobileAds.answerNoFill(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
