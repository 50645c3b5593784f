/*
 * Gathers the main screen's behaviour behind one object that the activity calls. This covers the
 * WebView with its bundled page and JavaScript bridge, in-page search from the toolbar SearchView,
 * back handling, the exit dialog, the Play in-app review, the navigation menu, and ads through
 * MainAdsHelper. The binding, the webView field and the drawer are shared state. setupWebView
 * swaps webView for binding.webview, and setupMenu passes whatever webView holds at that moment,
 * so their call order decides which WebView the menu drives.
 */
package com.pelrotia.codigodetransito.features.home

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.pelrotia.codigodetransito.R
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * admobContainer goes straight to MainAdsHelper. The client is used only by setupMenu, because
 * setupWebView installs a new MainWebViewClient of its own.
 */
class MainFeatures(
    val context: Context,
    private val activity: Activity,
    internal val binding: ActivityMainBinding,
    internal var webView: WebView,
    admobContainer: FrameLayout = binding.adViewContainerAdmob,
    var drawer: DrawerLayout,
    private val client: MainWebViewClient = MainWebViewClient(context, binding, activity)
) {

    private val logRef = "@!MainFeatures ->"
    private val mainAdsHelper = MainAdsHelper(context, binding, activity, admobContainer)
    /**
     * Holds the NavigationMenu object itself, not a new instance.
     */
    private var navigationMenu: NavigationMenu = NavigationMenu
    /**
     * Created once and reused by each setupReview call.
     */
    private val manager = ReviewManagerFactory.create(context)

    /**
     * Yes finishes the activity; No has a null listener, so it only dismisses the dialog.
     */
    internal fun showAppClosingDialog() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.DialogoSair)
            .setPositiveButton(R.string.DialogoSim) { _, _ ->
                activity.finish()
            }
            .setNegativeButton(R.string.DialogoNao, null)
            .show()
    }

    /**
     * Lazy, so a single enabled callback is built on first access. Back first closes an open
     * drawer, then steps back in web history, and only then asks to exit. For example, with the
     * drawer open and history present, one press only closes the drawer.
     */
    val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This checks binding.drawerLayout, not the drawer property.
                if (binding.drawerLayout.isOpen) {
                    binding.drawerLayout.close()
                } else if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    showAppClosingDialog()
                }
            }
        }
    }

    /**
     * Menu items 1 and 2 are shown only while the query is non-empty, so createMenu needs at least
     * three items.
     */
    fun searchAction(item: MenuItem, createMenu: Menu) {
        Timber.d("$logRef searchAction")
        val actionView = item.actionView as SearchView

        actionView.maxWidth = Int.MAX_VALUE
        actionView.queryHint = context.getString(R.string.search_hint)

        actionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.d("$logRef onQueryTextSubmit")
                actionView.clearFocus()
                // Returning false leaves the default submit handling to the SearchView after the
                // keyboard focus is dropped.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                if (query.isNotEmpty()) {
                    // findAllAsync highlights every match in the page; an empty query clears the
                    // highlights and hides both items.
                    binding.webview.findAllAsync(query)
                    createMenu.getItem(1).setVisible(true)
                    createMenu.getItem(2).setVisible(true)
                } else {
                    binding.webview.clearMatches()
                    createMenu.getItem(1).setVisible(false)
                    createMenu.getItem(2).setVisible(false)
                }

                return true
            }
        })
    }

    fun setupWebView() {
        // Later users of webView, such as back handling and setupMenu, then work on the binding's
        // WebView.
        webView = binding.webview
        webView.settings.javaScriptEnabled = true

        // Page scripts reach WebAppInterface under the name "FromHtml".
        webView.addJavascriptInterface(WebAppInterface(context), "FromHtml")
        webView.webViewClient = MainWebViewClient(context, binding, activity)

        // The page comes from the app's assets. Links inside it return false from the client, so
        // the WebView loads them itself.
        webView.loadUrl("file:///android_asset/www/index.html")
    }

    fun setupAdsNetwords() {
        mainAdsHelper.loadAdsNetworks()
    }

    fun setupAds() {
        mainAdsHelper.loadAllAds()
    }

    fun setupReview() {
        Timber.d("$logRef setupReview()")

        // Both the request and the launch are asynchronous, so results arrive only in the
        // listeners.
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                Timber.d("$logRef addOnCompleteListenerIsSuccessful: $reviewInfo")
                // Launching needs the activity, and the ReviewInfo from the successful request.
                val flow = manager.launchReviewFlow(activity, reviewInfo)

                flow.addOnCompleteListener {
                    // The flow has finished.
                    Timber.d("$logRef addOnCompleteListenerFlow: $reviewInfo")
                }

            } else {
                // There was some problem; log the error code.
                val reviewErrorCode = (task.exception as ReviewException).errorCode
                // On failure only the Play review error code is logged, and no flow is launched.
                Timber.d("$logRef reviewErrorCode: $reviewErrorCode")
            }
        }
    }

    fun setupKeyBoardListener() {

    }

    fun setupMenu() {
        navigationMenu.setup(webView, drawer, binding, client)
    }

    /**
     * close shows adsBoxInside and open hides it.
     */
    fun close() {
        binding.adsBoxInside.visibility = View.VISIBLE
    }

    fun open() {
        binding.adsBoxInside.visibility = View.GONE
    }
}
