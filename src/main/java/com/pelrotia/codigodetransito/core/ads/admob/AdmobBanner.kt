/*
 * Builds an AdMob AdView inside a caller-supplied FrameLayout, sized as an anchored adaptive
 * banner that spans the screen width, and reports the load result back through BannerAdmobControl.
 * The object holds only the most recent AdView, and each load call replaces it.
 */
package com.pelrotia.codigodetransito.core.ads.admob

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

object AdmobBanner : AdListener() {
    private const val logRef = "@!Admob B-Menu ->"
    private var bannerAdmobItem: AdView? = null
    //variables
    private var bannerAdmobID = "ca-app-pub-0000000000000000/0000000000"
    //get the banner size
    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Converts the pixel width to density-independent pixels, which the adaptive size call
        // takes; for example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
    //load the banner Admob
    fun load(
        activity: Activity,
        bannerAdmobView: FrameLayout,
        size: AdSize = getAdSize(activity),
        adUnitId: String = bannerAdmobID,
        bannerAdmobControl: AdmobBanner.BannerAdmobControl,
        myListener: AdListener = object : AdListener() {
            // The default listener forwards only a load failure and a successful load to
            // bannerAdmobControl, and other ad events keep AdListener's empty defaults.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Timber.d("$logRef onAdFailedToLoad")
                bannerAdmobControl.onFailedBannerAdmob()
            }
            override fun onAdLoaded() {
                super.onAdLoaded()
                bannerAdmobControl.onLoadedBannerAdmob()
            }
        }
    )
    {
        // The view is attached to the container before its size and request are set; an exception
        // in any of these steps is caught with no callback, so the caller hears nothing.
        try {
            bannerAdmobItem = AdView(activity)
            bannerAdmobItem?.adUnitId = adUnitId
            bannerAdmobView.addView(bannerAdmobItem)
            val adRequest = AdRequest.Builder().build()
            //set Banner Size
            bannerAdmobItem?.setAdSize(size)
            bannerAdmobItem?.loadAd(adRequest)
            //set Listener
            bannerAdmobItem?.setAdListener(myListener)
        } catch (e: Exception) {
        }
    }

    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(adError: LoadAdError) {}

    override fun onAdImpression() {}

    override fun onAdLoaded() {}

    override fun onAdOpened() {}

    //Callbacks
    interface BannerAdmobControl {
        /**
         * Called from the default listener: onFailedBannerAdmob on a load error,
         * onLoadedBannerAdmob when an ad arrives.
         */
        fun onFailedBannerAdmob()
        fun onLoadedBannerAdmob()
    }
}
