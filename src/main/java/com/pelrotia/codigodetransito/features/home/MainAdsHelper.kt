/*
 * Picks which ad SDKs to start and which banner to show, using three AdsConfig flags checked in
 * the order AdMob, AdMob-with-fallback, AppLovin. Starting the SDKs (loadAdsNetworks) and loading
 * the banner (loadAllAds) are separate calls. In fallback mode both SDKs are started but only the
 * AdMob banner is requested at first. Its failure callback then requests the AppLovin banner. Load
 * callbacks show or hide the matching container and record failures in public flags.
 */
package com.pelrotia.codigodetransito.features.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.pelrotia.codigodetransito.core.ads.admob.AdmobBanner
import com.pelrotia.codigodetransito.core.ads.applovin.AppLovinBanner
import com.pelrotia.codigodetransito.core.utils.AdsConfig
import com.pelrotia.codigodetransito.core.utils.Utils
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding
import timber.log.Timber

/**
 * The AdMob banner is placed in bannerAdmobView, while its callbacks toggle
 * binding.adViewContainerAdmob; these are the same view unless another container is passed in.
 */
class MainAdsHelper(
    val context: Context,
    private val binding: ActivityMainBinding,
    private val activity: Activity,
    private val bannerAdmobView: FrameLayout = binding.adViewContainerAdmob
) {

    private val logRef = "@!MainAdsHelper ->"
    /**
     * The three flags are read once, when the object is built, and the if/else chains test admob
     * first. With admob=false, fallback=true and appLovin=true, both SDKs start, and AppLovin is
     * shown only after AdMob fails.
     */
    private var appLovin = AdsConfig.ADS_NETWORK_IS_APPLOVIN
    private var admob = AdsConfig.ADS_NETWORK_IS_ADMOB
    private val admobFallback = AdsConfig.ADS_NETWORK_IS_ADMOB_FALLBACK
    private var clickVolume: Int = Utils.getCurrentVolume()

    /**
     * Set to true by the failure callbacks and never reset in this class.
     */
    var adMobBannerHasFailed: Boolean = false
    var appLovinBannerHasFailed: Boolean = false


    fun loadAdsNetworks() {
        initAdsNetwork()
    }

    fun loadAllAds() {
        loadBanner()
    }


    /**
     * Only the first true flag in this order takes effect, so a fallback or AppLovin flag is
     * ignored whenever admob is true.
     */
    private fun initAdsNetwork() {
        if (admob) {
            initAdmob()
        } else if (admobFallback) {
            initAdmob()
            initAppLovin()
        } else if (appLovin) {
            initAppLovin()
        }
    }

    private fun initAdmob() {
        // The completion listener is empty, so banner loading does not wait for initialization to
        // finish.
        MobileAds.initialize(context) {
        }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .build()
        )
    }

    private fun initAppLovin() {
        // The mediation provider is set on the shared SDK instance before initializeSdk, so the
        // SDK starts with it.
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.getInstance(context).initializeSdk {}
    }

    /**
     * Fallback mode requests only the AdMob banner here; AppLovin is tried later from the AdMob
     * failure callback.
     */
    private fun loadBanner() {
        if (admob) {
            loadAdmobBanner()
        } else if (admobFallback) {
            loadAdmobBanner()
        } else if (appLovin) {
            loadAppLovinBanner()
        }
    }

    /**
     * Re-reads the current volume into clickVolume and logs it.
     */
    fun updateVolume() {
        clickVolume = Utils.getCurrentVolume()
        Timber.d("$logRef updateVolume -> Volume is: $clickVolume")
    }

    private fun loadAdmobBanner() {
        AdmobBanner.load(
            activity,
            this@MainAdsHelper.bannerAdmobView,
            bannerAdmobControl = object : AdmobBanner.BannerAdmobControl {
                override fun onLoadedBannerAdmob() {
                    binding.adViewContainerAdmob.visibility = View.VISIBLE
                }

                override fun onFailedBannerAdmob() {
                    binding.adViewContainerAdmob.visibility = View.GONE
                    adMobBannerHasFailed = true
                    Timber.d("$logRef onFailedAdmobBanner")

                    // In plain AdMob mode a failed banner is not replaced, so the container simply
                    // stays hidden.
                    if (admobFallback) {
                        Timber.d("$logRef onFailedAdmobBanner if admobFallback")
                        loadAppLovinBanner()
                    }
                }

            }
        )
    }

    private fun loadAppLovinBanner() {
        AppLovinBanner.load(
            context,
            binding,
            object : AppLovinBanner.BannerAppLovinControl {
                // There is no further fallback after AppLovin, so its container is hidden and the
                // failure is recorded.
                override fun onFailedBannerAppLovin() {
                    Timber.d("$logRef onFailedAppLovinBanner")
                    appLovinBannerHasFailed = true
                    binding.adViewContainerApplovin.visibility = View.GONE
                }

                override fun onLoadedBannerAppLovin() {
                    binding.adViewContainerApplovin.visibility = View.VISIBLE
                }
            }
        )
    }

}
