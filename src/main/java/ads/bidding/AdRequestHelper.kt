/*
 * Builds Google Mobile Ads requests and sends ad lifecycle events as broadcasts. applyTargeting
 * fills an AdRequest.Builder with a non-personalized-ads flag, the last known location and
 * keywords, and buildRequest wraps it to return a finished request. sendAdEvent reflectively
 * resolves a package name from strings that decode rebuilds out of encodedNames, then broadcasts
 * the event string under the action "com.sdk.event.ad". The decode seeds are read from fixed
 * positions of encodedNames, so that table and the seeds must change together.
 */
package ads.bidding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdTargeting
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import java.nio.charset.Charset

object AdRequestHelper {
    /**
     * Any exception is swallowed, so the builder can be left with only part of the targeting
     * applied; the stats event fires only for the config flag, not for the missing-consent case.
     */
    fun applyTargeting(context: Context, builder: AdRequest.Builder, model: AdProfileModel) {
        try {
            val configs = CalldoradoApplication.getInstance(context).configs
            if (!configs.adConfig.isPersonalizedAdsAllowed
            ) StatsReceiver.trackAdEvent(
                context,
                model,
                "ad_dfp_npa_requested",
                model.provider
            )
            // Non-personalized ads are requested when the config disallows personalized ads, or
            // when consent is required and has not been given.
            if (!configs.adConfig.isPersonalizedAdsAllowed
                || CalldoradoApplication.getInstance(context).isConsentRequired
                && !configs.userConfig.isPersonalizedAdsConsented
            ) {
                // The "npa"="1" extra attached to the AdMob adapter is how Google Mobile Ads is
                // told to serve non-personalized ads.
                val extras = Bundle()
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            val location = AdTargeting.getLastLocation(context)
            if (location != null) {
                builder.setLocation(location)
            }
            val keywords = AdTargeting.getKeywords(context)
            if (keywords != null && keywords.length > 0) {
                // Pieces are not trimmed and empty pieces are kept, so "a,,b " adds "a", "" and "b
                // ".
                for (s in keywords.split(",".toRegex()).toTypedArray()) {
                    builder.addKeyword(s)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun sendAdEvent(context: Context, adEvent: String) {
        val intent = Intent()

        val packageName: String?
        try {
            // Byte 5 and byte 38 of the table act as seeds for both the class name and the method
            // name, so editing those entries changes both decoded strings.
            val table = encodedNames
            val classSeed = table[5] - 1
            val targetClass = Class.forName(decode(classSeed, classSeed, table[38].toInt()))
            val methodSeed = table[38].toInt()
            // The method is looked up with no parameters and invoked with context as its receiver;
            // its result becomes the broadcast's target package.
            packageName = targetClass.getMethod(decode(methodSeed, methodSeed, methodSeed + 1))
                .invoke(context) as String?
        } catch (ex: Throwable) {
            // rethrow the exception raised by the reflectively called method
            val cause = ex.cause
            if (cause != null) {
                throw cause
            }
            throw ex
        }
        // A null package leaves the intent unrestricted, so any receiver registered for the action
        // can get it.
        intent.setPackage(packageName)
        intent.action = "com.sdk.event.ad"
        intent.putExtra("adEvent", adEvent)
        context.sendBroadcast(intent)
    }

    fun buildRequest(context: Context, model: AdProfileModel): AdRequest {
        val builder = AdRequest.Builder()
        applyTargeting(context, builder, model)
        return builder.build()
    }


    /**
     * Stores each name as a chain of byte differences read by decode; some entries also serve as
     * seeds, so the layout can't be reordered freely.
     */
    val encodedNames = byteArrayOf(
        11, -93, 12, -64, -21, 2,
        -22, -5, -2, -3, 46, -61,
        -20, -7, -14, 7, -17, -14,
        62, -29, -52, -7, -14, 7,
        -27, -4, -6, -23, 28, -25,
        -10, -16, 2, -14, -6, 15,
        -27, -20, 0
    )

    val keySeed = 172

    // Decodes a name stored as character differences in encodedNames
    private fun decode(charSeed: Int, offsetSeed: Int, lengthSeed: Int): String {
        // The start index is 26 - offsetSeed*22 and the length 23 - lengthSeed*9, so seeds must
        // keep the length positive and every byte read inside encodedNames.
        var value = 103 - charSeed * 6
        var index = 26 - offsetSeed * 22
        val result = ByteArray(23 - lengthSeed * 9)
        val last = result.size - 1
        var i = -1
        // Each character after the first comes from the previous value minus the next table byte
        // minus 8, so a name of n characters reads n-1 table bytes; toByte keeps only the low 8
        // bits, and ISO-8859-1 maps each byte to one character.
        while (true) {
            i++
            result[i] = value.toByte()
            if (i == last) {
                return String(result, Charset.forName("ISO-8859-1"))
            }
            val b1 = encodedNames[index]
            index++
            value = value - b1 - 8
        }
    }
}
