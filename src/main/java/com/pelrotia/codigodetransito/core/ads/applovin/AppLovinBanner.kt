/*
 * Loads a MAX banner into the layout's `adViewContainerApplovin` view and reports the result
 * through `BannerAppLovinControl`. `load` attaches a listener to that container and then starts
 * the request. The default listener forwards only load success or failure and ignores the other ad
 * events. Exceptions are logged and swallowed.
 */
package com.pelrotia.codigodetransito.core.ads.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding
import timber.log.Timber

object AppLovinBanner {

    private const val logRef = "@!AppLovinBanner ->"
    private var bannerAppLovinID = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID"

    /**
     * Caller-side hooks. The default listener calls one of these for each load result it receives.
     */
    interface BannerAppLovinControl {
        fun onLoadedBannerAppLovin()
        fun onFailedBannerAppLovin()
    }

    fun load(
        context: Context,
        binding: ActivityMainBinding,
        bannerAppLovinControl: BannerAppLovinControl,
        myListener: MaxAdViewAdListener = object : MaxAdViewAdListener {

            override fun onAdLoaded(ad: MaxAd) {
                bannerAppLovinControl.onLoadedBannerAppLovin()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Timber.d("$logRef onAdLoadFailed")
                bannerAppLovinControl.onFailedBannerAppLovin()
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdExpanded(ad: MaxAd) {

            }

            override fun onAdCollapsed(ad: MaxAd) {

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

            }
        }

    ) {
        try {
            MaxAdView(bannerAppLovinID, context)
            binding.adViewContainerApplovin.apply {
                // The listener is attached before `loadAd` so that the result of this request
                // reaches it.
                setListener(myListener)
                loadAd()
            }
        } catch (e: Exception) {
            Timber.d("$logRef Fail on load banner...")
        }
    }
}
