/*
 * Loads one MoPub banner of height 250 for the BaseAdLoader framework and reports each outcome to
 * loadCallback, to the stats reporters and through AdRequestHelper.sendAdEvent. loadAd checks fill
 * permission and the Android version, then defers requestAd until the application is ready. The
 * MoPubView then drives the flow through the listener callbacks, which end in onLoaded or
 * onFailed. destroy runs one second late on the main thread, and isAvailable turns false only
 * after it has run. The clicked flag limits click reporting to once per loader, and an expansion
 * counts as a click.
 */
package ads.bidding

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLogTag
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoPubBannerLoader(context: Context, model: AdProfileModel?) :
    BaseAdLoader(context, model),
    MoPubView.BannerAdListener {

    /**
     * Set only inside the delayed destroy coroutine, so isAvailable still returns true for about a
     * second after destroy is called.
     */
    private var viewDestroyed = false
    private var bannerView: MoPubView? = null
    /**
     * Shared by onBannerClicked and onBannerExpanded, so repeated clicks or expansions report a
     * click only once.
     */
    private var clicked = false
    private fun requestAd() {
        CdLog.log(AdLogTag.TAG, "requestAd: ")
        val moPubView = MoPubView(context)
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250)
        // test mode uses a test unit id
        val adUnitId: String =
            if (model.isTestMode(moPubView.context)) "252412d5e9364a05ab77d9396346d73d" else model.adUnitId
        moPubView.setAdUnitId(adUnitId)
        moPubView.setBannerAdListener(this)
        // With autorefresh off, the view loads only when loadAd is called and does not refresh on
        // its own.
        moPubView.setAutorefreshEnabled(false)
        moPubView.loadAd()
        // Assigned right after loadAd starts, so isAvailable is true before the banner has
        // finished loading.
        bannerView = moPubView
    }

    override fun destroy() {
        // GlobalScope is not tied to any lifecycle, so the delayed destroy still runs after the
        // caller has gone away.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            bannerView?.destroy()
            viewDestroyed = true
        }
    }

    override fun getView(): ViewGroup? {
        return bannerView
    }

    override fun isAvailable(): Boolean {
        return bannerView != null && !viewDestroyed
    }

    override fun loadAd(context: Context) {
        // A null model also fails here, because null is not equal to true.
        if (model?.isFillAllowed != true) {
            loadCallback.onFailed("Force no fill")
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            loadCallback.onFailed("Unsupported Android version.")
            return
        }
        // requestAd may run later, after loadAd has returned; the result comes only through the
        // listener callbacks.
        CalldoradoApplication
            .getInstance(context)
            .runWhenReady {
                requestAd()
            }
    }

    override fun onBannerClicked(banner: MoPubView?) {
        if (clicked) {
            return
        }
        clicked = true
        CdLog.log(AdLogTag.TAG, "onBannerClicked: ")
        val adUnitId = model?.adUnitId ?: ""
        reportClick(context, model, "mopub_open_bidding", adUnitId, model?.provider)
        reportClickEvent(context, "mopub_open_bidding")
        AdRequestHelper.sendAdEvent(context, "onAdClicked")
    }

    override fun onBannerCollapsed(banner: MoPubView?) {
        CdLog.log(AdLogTag.TAG, "onBannerCollapsed: ")
    }

    override fun onBannerExpanded(banner: MoPubView?) {
        // Expansion goes through the click path first, so it is reported as a click unless a click
        // was already recorded.
        onBannerClicked(banner)
        CdLog.log(AdLogTag.TAG, "onBannerExpanded: ")
    }

    override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode?) {
        CdLog.log(AdLogTag.TAG, "onBannerFailed: " + errorCode?.name)

        val adUnitId = model?.adUnitId ?: ""

        reportAdEvent(
            context,
            model,
            "ad_failed",
            "mopub_open_bidding",
            adUnitId,
            model.provider
        )
        // For an error code with ordinal 3 and name NO_FILL, this sends
        // "onAdFailedToLoad#3#NO_FILL"; a null code gives "onAdFailedToLoad#null#null".
        AdRequestHelper.sendAdEvent(
            context,
            "onAdFailedToLoad" + "#" + errorCode?.ordinal + "#" + errorCode?.name
        )

        // The failure reason is null when the SDK passes no error code.
        loadCallback.onFailed(errorCode?.name)
    }

    override fun onBannerLoaded(banner: MoPubView) {
        CdLog.log(AdLogTag.TAG, "onBannerLoaded: ")

        val adUnitId = model?.adUnitId ?: ""
        val adNetworkProvider: String = model?.provider ?: ""

        reportAdEvent(
            context,
            model,
            "ad_loaded",
            "mopub_open_bidding",
            adUnitId,
            adNetworkProvider
        )
        AdRequestHelper.sendAdEvent(context, "onAdLoaded")
        loadCallback.onLoaded()
    }
}
