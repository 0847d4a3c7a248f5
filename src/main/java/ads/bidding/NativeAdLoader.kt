/*
 * Loads a Google Mobile Ads native ad and renders it into a LinearLayout that is created when the
 * loader is built. loadAd checks fill permission, then requestNativeAd builds an AdLoader: a test
 * unit in test mode, an AdLoadListener bound to this loader, AdChoices at the top left, and a
 * request from AdRequestHelper.buildRequest. When an ad arrives, it is destroyed at once if the
 * loader has already been destroyed. Otherwise it is stored and displayNativeAd inflates a
 * data-binding layout, colors it from the app customization, registers each asset view with the
 * NativeAdView, and swaps the result into the container. destroy sets the destroyed flag and
 * releases the current ad. getView always returns the container and isAvailable always returns
 * true, whether or not an ad has loaded.
 */
package ads.bidding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.BaseAdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdLoader(context: Context, model: AdProfileModel) :
    BaseAdLoader(context, model) {
    private var nativeAd: NativeAd? = null
    /**
     * Assigned in init, so getView never meets an uninitialized container; its children are
     * replaced on each display.
     */
    lateinit var container: LinearLayout
    /**
     * Set by destroy and checked when an ad arrives, so an ad that loads after destroy is released
     * instead of shown.
     */
    private var destroyed = false
    override fun loadAd(context: Context?) {
        if (!model.isFillAllowed) {
            loadCallback.onFailed("Force no fill")
            return
        }
        requestNativeAd()
    }

    fun isDestroyed(): Boolean {
        return destroyed
    }

    /**
     * Replaces the stored reference without destroying any ad that was held before.
     */
    fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    fun requestNativeAd() {
        CdLog.log(TAG, "load: started")

        // Test mode uses Google's public sample native ad unit instead of the configured one.
        val adId: String =
            if (model.isTestMode(context)) "ca-app-pub-3940256099942544/2247696110" else model.adUnitId

        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd { ad ->
                // the loader may have been destroyed while the request was running
                if (isDestroyed()) {
                    ad.destroy()
                    return@forNativeAd
                }
                setNativeAd(ad)
                displayNativeAd()
            }
            .withAdListener(AdLoadListener(context, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()

        // Exceptions thrown while building or starting the request are only logged and never reach
        // loadCallback, so the caller is not told about a failure on this path.
        try {
            CdLog.log(TAG, "LOADE NOW")
            adLoader.loadAd(AdRequestHelper.buildRequest(context, model))
        } catch (e: Exception) {
            CdLog.log(TAG, "load: Error occurred while trying to load")
        }
    }

    private fun displayNativeAd() {
        CdLog.log(
            TAG,
            "displayNativeAd: parent = " + container + ", native = " + nativeAd + ", provider = " + nativeAd?.responseInfo
                ?.mediationAdapterClassName
        )
        // The inflater comes from the container's context so the layout uses that context's theme;
        // it is inflated with no parent and attached only at the end.
        val parentContext = container.context
        val layoutInflater =
            parentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding: CdoNativeAdLayout2Binding = DataBindingUtil
            .inflate(layoutInflater, R.layout.cdo_native_ad_layout_2, null, false)


        val calldoradoApplication = CalldoradoApplication.getInstance(context)
        // Black is used when no color customization is present.
        var backgroundColor = Color.BLACK
        val customization = calldoradoApplication?.colorCustomization
        if (customization != null) {
            backgroundColor = customization.getBackgroundColor(context)
        }
        var actionTextColor = Color.WHITE
        // White text on a black background gives a ratio of 21, which is above 1.5, so the text
        // stays white; on a white background the ratio is 1.0, so the text turns black.
        val contrastBackground = ColorUtils.calculateContrast(actionTextColor, backgroundColor)
        if (contrastBackground > 1.5f) {
            actionTextColor = Color.WHITE
        } else {
            actionTextColor = Color.BLACK
        }

        binding.headline.setText(nativeAd?.headline)
        binding.nativeAdView.headlineView = binding.headline
        val advertiser = nativeAd?.advertiser
        // A null or empty advertiser hides that view and leaves it unregistered with the
        // NativeAdView.
        if (advertiser != null && advertiser.length > 0) {
            binding.advertiser.text = nativeAd?.advertiser
            binding.nativeAdView.advertiserView = binding.advertiser
        } else {
            binding.advertiser.visibility = View.GONE
        }

        binding.body.text = nativeAd?.body
        binding.nativeAdView.bodyView = binding.body


        binding.callToAction.text = nativeAd?.callToAction
        binding.callToAction.setTextColor(actionTextColor)
        // The button shows the background color normally and a darkened variant of it while
        // pressed.
        binding.callToAction
            .setBackground(
                createButtonBackground(
                    backgroundColor,
                    CustomizationUtil.darkenColor(backgroundColor, 0.7f)
                )
            )

        binding.nativeAdView.callToActionView = binding.callToAction

        binding.mediaView.mediaContent = nativeAd?.mediaContent
        binding.nativeAdView.mediaView = binding.mediaView

        ViewUtil.setDrawableColor(binding.adLabel.getBackground(), backgroundColor)
        binding.adLabel.setTextColor(actionTextColor)

        // The non-DFP view is hidden only when the AdMob adapter served the ad; other adapters
        // leave it visible.
        val provider = nativeAd?.responseInfo?.mediationAdapterClassName
        if (provider == "com.google.ads.mediation.admob.AdMobAdapter") {
            CdLog.log(TAG, "buildNativeLayout: DFP layout")
            binding.nonDfpView.visibility = View.GONE
        }
        // The asset views are registered before the ad is set, which lets the NativeAdView track
        // their clicks and impressions.
        binding.nativeAdView.setNativeAd(nativeAd)
        // Clearing first keeps at most one ad layout in the container.
        container.removeAllViews()
        container.addView(binding.root)
    }

    private fun createButtonBackground(
        baseColor: Int,
        pressedColor: Int
    ): StateListDrawable {
        val shapeDrawablePressed = ColorDrawable(pressedColor)
        val stateListDrawable = StateListDrawable()
        // The pressed state must be added first, because StateListDrawable uses the first matching
        // entry and the empty state set matches every state.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawablePressed)

        val shapeDrawable = ColorDrawable(baseColor)
        stateListDrawable.addState(intArrayOf(), shapeDrawable)

        return stateListDrawable
    }

    /**
     * The current ad is destroyed but still referenced, and its layout stays in the container.
     */
    override fun destroy() {
        destroyed = true
        nativeAd?.destroy()
    }

    override fun getView(): ViewGroup? {
        return container
    }

    override fun isAvailable(): Boolean {
        // Returns true even before an ad has loaded or after destroy.
        return true
    }

    init {
        container = LinearLayout(context)
    }

    companion object {
        private const val TAG = "BiddingAdLoader"
    }
}
