/*
 * Routes taps in the main screen's navigation drawer to page loads in the shared WebView. Setup
 * installs one listener on the binding's navigation view, and each selection is matched by menu
 * item id. The chosen address is passed to the given client together with the WebView, so the
 * client decides how it is loaded. Group one uses the client's internal path for pages packaged in
 * the app's assets, while groups two and three use its external path for web addresses. Whatever
 * the item, the drawer is then closed and the selection is reported as handled.
 */
package com.pelrotia.codigodetransito.features.home

import android.webkit.WebView
import androidx.drawerlayout.widget.DrawerLayout
import com.pelrotia.codigodetransito.R
import com.pelrotia.codigodetransito.core.utils.Constants
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding

object NavigationMenu {

    /**
     * Call this once the views exist. A second call replaces the earlier listener rather than
     * adding another, because the navigation view keeps only one item-selected listener.
     */
    fun setup(webView: WebView, drawer: DrawerLayout, binding: ActivityMainBinding, client: MainWebViewClient) {

        // Ids not listed in the when below fall through silently: nothing loads, but the drawer
        // still closes and true is still returned.
        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Grupo 1
                R.id.menu_g1_item1 -> client.internalUrl(webView, "file:///android_asset/www/index.html")
                R.id.menu_g1_item2 -> client.internalUrl(webView, "file:///android_asset/www/capitulo1/cap1.html")
                // One chapter can span several entries. Items 3 and 4 load two session pages from
                // the same chapter folder, so adding a menu item needs both a page and a new
                // branch here.
                R.id.menu_g1_item3 -> client.internalUrl(webView, "file:///android_asset/www/capitulo2/sessao1.html")
                R.id.menu_g1_item4 -> client.internalUrl(webView, "file:///android_asset/www/capitulo2/sessao2.html")
                R.id.menu_g1_item5 -> client.internalUrl(webView, "file:///android_asset/www/capitulo3/cap1.html")
                // Folders with an -A suffix sit between two numbered chapters in the menu order,
                // which follows the item ids rather than the folder names.
                R.id.menu_g1_item6 -> client.internalUrl(webView, "file:///android_asset/www/capitulo3-A/cap1.html")
                R.id.menu_g1_item7 -> client.internalUrl(webView, "file:///android_asset/www/capitulo4/cap1.html")
                R.id.menu_g1_item8 -> client.internalUrl(webView, "file:///android_asset/www/capitulo5/cap1.html")
                R.id.menu_g1_item9 -> client.internalUrl(webView, "file:///android_asset/www/capitulo6/cap1.html")
                R.id.menu_g1_item10 -> client.internalUrl(webView, "file:///android_asset/www/capitulo7/cap1.html")
                R.id.menu_g1_item11 -> client.internalUrl(webView, "file:///android_asset/www/capitulo8/cap1.html")
                R.id.menu_g1_item12 -> client.internalUrl(webView, "file:///android_asset/www/capitulo9/sessao1.html")
                R.id.menu_g1_item13 -> client.internalUrl(webView, "file:///android_asset/www/capitulo9/sessao2.html")
                R.id.menu_g1_item14 -> client.internalUrl(webView, "file:///android_asset/www/capitulo9/sessao3.html")
                R.id.menu_g1_item15 -> client.internalUrl(webView, "file:///android_asset/www/capitulo10/cap1.html")
                R.id.menu_g1_item16 -> client.internalUrl(webView, "file:///android_asset/www/capitulo11/cap1.html")
                R.id.menu_g1_item17 -> client.internalUrl(webView, "file:///android_asset/www/capitulo12/cap1.html")
                R.id.menu_g1_item18 -> client.internalUrl(webView, "file:///android_asset/www/capitulo13/cap1.html")
                R.id.menu_g1_item19 -> client.internalUrl(webView, "file:///android_asset/www/capitulo13-A/cap1.html")
                R.id.menu_g1_item20 -> client.internalUrl(webView, "file:///android_asset/www/capitulo14/cap1.html")
                R.id.menu_g1_item21 -> client.internalUrl(webView, "file:///android_asset/www/capitulo15/cap1.html")
                R.id.menu_g1_item22 -> client.internalUrl(webView, "file:///android_asset/www/capitulo16/cap1.html")
                R.id.menu_g1_item23 -> client.internalUrl(webView, "file:///android_asset/www/capitulo17/cap1.html")
                R.id.menu_g1_item24 -> client.internalUrl(webView, "file:///android_asset/www/capitulo18/sessao1.html")
                R.id.menu_g1_item25 -> client.internalUrl(webView, "file:///android_asset/www/capitulo18/sessao2.html")
                R.id.menu_g1_item26 -> client.internalUrl(webView, "file:///android_asset/www/capitulo19/sessao1.html")
                R.id.menu_g1_item27 -> client.internalUrl(webView, "file:///android_asset/www/capitulo19/sessao2.html")
                R.id.menu_g1_item28 -> client.internalUrl(webView, "file:///android_asset/www/capitulo20/cap1.html")
                // The last group-one entry opens an annex page from the same folder as item 28,
                // not a chapter page.
                R.id.menu_g1_item29 -> client.internalUrl(webView, "file:///android_asset/www/capitulo20/anexo1.html")
                // Grupo 2
                R.id.menu_g2_item1 -> client.externalUrl(webView, "https://play.google.com/store/apps/details?id=com.pelrotia.codigoconsumidor&hl=pt_BR&gl=US")
                R.id.menu_g2_item2 -> client.externalUrl(webView, "https://play.google.com/store/apps/details?id=sonhos.significados.livro.loteria.sorte")
                R.id.menu_g2_item3 -> client.externalUrl(webView, "https://play.google.com/store/apps/details?id=frases.inteligentes.prontas.compartilhar")
                // Grupo 3
                R.id.menu_g3_item1 -> client.externalUrl(webView, "https://privacy.example/privacy_policy.html")
                R.id.menu_g3_item2 -> client.externalUrl(webView, "http://apps-site.example")
                // This address comes from Constants, so change it there rather than in this menu.
                R.id.menu_g3_item3 -> client.externalUrl(webView, Constants.URL_G3_ITEM3)
            }
            drawer.close()
            // Returning true tells the navigation view that the selection was handled, so the
            // tapped item is shown as selected.
            true
        }
    }
}
