/*
 * Loads and shows a MoPub interstitial for one ad profile and relays MoPub's callbacks to the
 * Calldorado listeners, stats and ad config. requestAd waits for CalldoradoApplication to
 * initialize, builds the interstitial from an Activity, registers this object as its listener and
 * loads on the UI thread. Each MoPub callback logs and sends a stat tagged mopub_open_bidding; the
 * loaded and failed callbacks also set the AdConfig interstitial-loaded flag. displayInterstitial
 * shows the ad once ready, and destroy releases it.
 */
package ads.bidding;

import android.app.Activity;
import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.ad.interstitial.BaseInterstitialLoader;
import com.calldorado.configs.AdConfig;
import com.calldorado.configs.Configs;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public final class MoPubInterstitialLoader extends BaseInterstitialLoader implements MoPubInterstitial.InterstitialAdListener {
    public static final Companion Companion = new Companion();

    /**
     * Null before requestAd's init callback runs and after destroy; displayInterstitial, isLoading
     * and destroy all check it.
     */
    private MoPubInterstitial interstitial;

    /**
     * Only stores the context, profile and load listener in inherited fields; nothing is loaded
     * until requestAd is called.
     */
    public MoPubInterstitialLoader(Context context, AdProfileModel adProfileModel, AdLoadListener adLoadListener) {
        this.context = context;
        this.adProfileModel = adProfileModel;
        loadListener = adLoadListener;
    }

    @Override
    public boolean displayInterstitial() {
        // Returns true only if an interstitial exists, is ready and show() reports success; if it
        // is ready but show() fails, false is returned without the not-ready log.
        if (interstitial != null) {
            MoPubInterstitial moPubInterstitial = interstitial;

            boolean onShow = false;
            if (moPubInterstitial != null && moPubInterstitial.isReady()) {
                boolean adShown = moPubInterstitial != null && moPubInterstitial.show();

                if (adShown) {
                    onShow = true;
                }
                return onShow;
            }
        }

        CdLog.debug("MoPubInterstitialLoader", "displayInterstitial: Interstitial not ready yet.");
        return false;
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        CdLog.debug("MoPubInterstitialLoader", "onAdClicked");
        Context context = this.context;

        AdProfileModel adProfileModel = this.adProfileModel;
        String adUnitId = adProfileModel.getAdUnitId();
        // A null ad unit id is reported as an empty string, the same substitution every callback
        // makes before sendStat.
        if (adUnitId == null) adUnitId = "";

        sendStat(context, "ad_interstitial_click", "mopub_open_bidding", adUnitId, adProfileModel.getStatsTag());
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        CdLog.debug("MoPubInterstitialLoader", "onInterstitialDismissed");
        InterstitialStateListener listener = stateListener;
        // The state listener hears of the dismissal before the close stat is sent.
        if (listener != null) {
            listener.onDismissed();
        }

        Context context = this.context;

        AdProfileModel adProfileModel = this.adProfileModel;
        String adUnitId = adProfileModel.getAdUnitId();
        if (adUnitId == null) adUnitId = "";

        sendStat(context, "ad_interstitial_closed", "mopub_open_bidding", adUnitId, adProfileModel.getStatsTag());
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        CdLog.error("MoPubInterstitialLoader", "onAdFailed errorCode = " + (errorCode != null ? errorCode.name() : null));
        AdLoadListener listener = loadListener;

        if (listener != null) {
            // The load listener gets the error code's enum name and the state listener its
            // ordinal; a null code becomes null and 0.
            listener.onFailure(errorCode != null ? errorCode.name() : null);
        }

        InterstitialStateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onFailed((errorCode != null) ? errorCode.ordinal() : 0);
        }

        Context context = this.context;

        AdProfileModel adProfileModel = this.adProfileModel;
        String adUnitId = adProfileModel.getAdUnitId();
        if (adUnitId == null) adUnitId = "";

        sendStat(context, "ad_interstitial_failed", "mopub_open_bidding", adUnitId, adProfileModel.getStatsTag());

        Configs configs = this.configs;
        AdConfig adConfig = configs.getAdConfig();
        // Clearing the shared flag keeps AdConfig from reporting a ready interstitial after a
        // failed load.
        adConfig.setInterstitialLoaded(false);
        // The failed interstitial is released, so isLoading no longer reports a load under way.
        destroy();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        CdLog.debug("MoPubInterstitialLoader", "onAdLoaded");
        AdLoadListener listener = loadListener;

        if (listener != null) {
            // No view is passed on success; the ad is shown later through displayInterstitial.
            listener.onSuccess(null);
        }

        Context context = this.context;

        AdProfileModel adProfileModel = this.adProfileModel;
        String adUnitId = adProfileModel.getAdUnitId();
        if (adUnitId == null) adUnitId = "";

        sendStat(context, "ad_interstitial_loaded", "mopub_open_bidding", adUnitId, adProfileModel.getStatsTag());

        InterstitialStateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onLoaded();
        }

        Configs configs = this.configs;
        AdConfig adConfig = configs.getAdConfig();
        // Set only after both listeners and the stat have run, so they still see the flag's
        // previous value.
        adConfig.setInterstitialLoaded(true);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        CdLog.debug("MoPubInterstitialLoader", "onInterstitialShown");

        Context context = this.context;

        AdProfileModel adProfileModel = this.adProfileModel;
        String adUnitId = adProfileModel.getAdUnitId();
        if (adUnitId == null) adUnitId = "";

        sendStat(context, "ad_interstitial_displayed", "mopub_open_bidding", adUnitId, adProfileModel.getStatsTag());
    }

    @Override
    public boolean isLoading() {
        // True while an interstitial exists but is not ready yet; false before requestAd creates
        // one, once it is ready, and after destroy.
        return interstitial != null && !interstitial.isReady();
    }

    @Override
    public void destroy() {
        if (interstitial != null) {
            interstitial.destroy();
            // Dropping the reference makes later displayInterstitial and isLoading calls treat the
            // ad as absent.
            interstitial = null;
        }
    }

    @Override
    public void requestAd(Context context) {
        // MoPubInterstitial is built from an Activity, so any other context fails at once through
        // loadListener.
        if (context instanceof Activity) {
            CalldoradoApplication.getInstance(context).whenInitialized(new CalldoradoApplication.InitCallback() {
                @Override
                public final void onDone() {
                    // useEmptyAdUnitId chooses between an empty id and the profile's id; the new
                    // instance replaces whatever the field held.
                    interstitial = new MoPubInterstitial((Activity) context,
                            adProfileModel.useEmptyAdUnitId(context) ? "" : adProfileModel.getAdUnitId());

                    if (interstitial != null) {
                        interstitial.setInterstitialAdListener(MoPubInterstitialLoader.this);
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // load() is posted to the UI thread, and the null check covers destroy
                            // having cleared the field before the runnable runs.
                            if (interstitial != null) {
                                interstitial.load();
                            }
                        }
                    });

                }
            });
        } else {
            CdLog.debug("MoPubInterstitialLoader", "requestAd: MoPub interstitials requires Activity context.");
            AdLoadListener listener = loadListener;

            // With no listener set, the failure is only logged.
            if (listener != null) {
                listener.onFailure("Context should be of type Activity");
                return;
            }
            return;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
