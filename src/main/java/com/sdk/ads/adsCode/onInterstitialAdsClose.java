package com.sdk.ads.adsCode;

/**
 * Called once when an interstitial closes, fails to show, or at once when no ad was ready.
 */
public interface onInterstitialAdsClose {
    /**
     * Continue the flow here. It runs whether or not an ad appeared.
     */
    void onAdsClose();
}
