/*
 * Shared constants: log tags, the muted volume level, local HTML page URLs for each content
 * section, store and policy links, and the home page. Most are compile-time constants that are
 * inlined at each use. `URL_G3_ITEM3` is built when the object initializes, from
 * `MainApplication`'s package name. The first read of it therefore requires that value to be
 * available.
 */
package com.pelrotia.codigodetransito.core.utils

import com.pelrotia.codigodetransito.MainApplication

object Constants {
    const val LOG_TAG = "Bruno_Logs"
    const val LOG_TAG_MYAPP = "Bruno_MyApp_Logs"
    const val LOG_TAG_ADS = "Bruno_ADS_Logs"
    const val LOG_TAG_ADMOB = "Bruno_ADS_Admob"
    const val LOG_TAG_APPLOVIN = "Bruno_ADS_AppLovin"

    /**
     * Passing 0 to `setStreamVolume` sets the stream to its lowest level, which silences it.
     */
    const val AUDIO_MUTTED_VOLUME: Int = 0

    /**
     * URLs under `android_asset` resolve to files packaged in the app's assets folder, so a
     * WebView loads them without network access. The 29 G1 entries follow chapter order, and some
     * chapters are split into several section pages.
     */
    const val URL_G1_ITEM1 = "file:///android_asset/www/index.html"
    const val URL_G1_ITEM2 = "file:///android_asset/www/capitulo1/cap1.html"
    const val URL_G1_ITEM3 = "file:///android_asset/www/capitulo2/sessao1.html"
    const val URL_G1_ITEM4 = "file:///android_asset/www/capitulo2/sessao2.html"
    const val URL_G1_ITEM5 = "file:///android_asset/www/capitulo3/cap1.html"
    const val URL_G1_ITEM6 = "file:///android_asset/www/capitulo3-A/cap1.html"
    const val URL_G1_ITEM7 = "file:///android_asset/www/capitulo4/cap1.html"
    const val URL_G1_ITEM8 = "file:///android_asset/www/capitulo5/cap1.html"
    const val URL_G1_ITEM9 = "file:///android_asset/www/capitulo6/cap1.html"
    const val URL_G1_ITEM10 = "file:///android_asset/www/capitulo7/cap1.html"
    const val URL_G1_ITEM11 = "file:///android_asset/www/capitulo8/cap1.html"
    const val URL_G1_ITEM12 = "file:///android_asset/www/capitulo9/sessao1.html"
    const val URL_G1_ITEM13 = "file:///android_asset/www/capitulo9/sessao2.html"
    const val URL_G1_ITEM14 = "file:///android_asset/www/capitulo9/sessao3.html"
    const val URL_G1_ITEM15 = "file:///android_asset/www/capitulo10/cap1.html"
    const val URL_G1_ITEM16 = "file:///android_asset/www/capitulo11/cap1.html"
    const val URL_G1_ITEM17 = "file:///android_asset/www/capitulo12/cap1.html"
    const val URL_G1_ITEM18 = "file:///android_asset/www/capitulo13/cap1.html"
    const val URL_G1_ITEM19 = "file:///android_asset/www/capitulo13-A/cap1.html"
    const val URL_G1_ITEM20 = "file:///android_asset/www/capitulo14/cap1.html"
    const val URL_G1_ITEM21 = "file:///android_asset/www/capitulo15/cap1.html"
    const val URL_G1_ITEM22 = "file:///android_asset/www/capitulo16/cap1.html"
    const val URL_G1_ITEM23 = "file:///android_asset/www/capitulo17/cap1.html"
    const val URL_G1_ITEM24 = "file:///android_asset/www/capitulo18/sessao1.html"
    const val URL_G1_ITEM25 = "file:///android_asset/www/capitulo18/sessao2.html"
    const val URL_G1_ITEM26 = "file:///android_asset/www/capitulo19/sessao1.html"
    const val URL_G1_ITEM27 = "file:///android_asset/www/capitulo19/sessao2.html"
    const val URL_G1_ITEM28 = "file:///android_asset/www/capitulo20/cap1.html"
    const val URL_G1_ITEM29 = "file:///android_asset/www/capitulo20/anexo1.html"

    /**
     * These are store listing pages served over the network, so unlike the G1 pages they need
     * connectivity.
     */
    const val URL_G2_ITEM1 = "https://play.google.com/store/apps/details?id=com.pelrotia.codigoconsumidor&hl=pt_BR&gl=US"
    const val URL_G2_ITEM2 = "https://play.google.com/store/apps/details?id=sonhos.significados.livro.loteria.sorte"
    const val URL_G2_ITEM3 = "https://play.google.com/store/apps/details?id=frases.inteligentes.prontas.compartilhar"

    /**
     * This is the privacy policy page. `G3_ITEM2` is the developer page, and `G3_ITEM3` points at
     * this app's own listing.
     */
    const val URL_G3_ITEM1 = "https://policy.example/privacy_policy.html"
    const val URL_G3_ITEM2 = "http://developer.example"
    /**
     * This value is read once, when `Constants` is first initialized, so the URL below never
     * changes afterwards.
     */
    private val PACKAGE_NAME = MainApplication.packageName
    /**
     * This cannot be `const` because it concatenates a runtime value. For package `a.b`, the URL
     * ends in `id=a.b`.
     */
    val URL_G3_ITEM3 = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME

    /**
     * This is an alias of the first local page, so the home page and the first menu entry always
     * load the same asset.
     */
    const val URL_HOME_LOCAL = URL_G1_ITEM1

}
