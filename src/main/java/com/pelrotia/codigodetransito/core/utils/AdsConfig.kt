/*
 * Compile-time flags that select an ad network (only the AdMob fallback flag is on), plus the
 * banner ad unit IDs.
 */
package com.pelrotia.codigodetransito.core.utils

object AdsConfig {

    const val ADS_NETWORK_IS_ADMOB = false
    const val ADS_NETWORK_IS_APPLOVIN = false
    const val ADS_NETWORK_IS_ADMOB_FALLBACK = true

    const val ADMOB_BANNER_ADAPTIVE = "YOUR_ADMOB_BANNER_AD_UNIT_ID"
    const val APPLOVIN_BANNER = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID"
}
