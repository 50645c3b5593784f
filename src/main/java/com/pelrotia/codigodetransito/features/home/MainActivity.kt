/*
 * Hosts the main screen: it inflates the layout, wires the navigation drawer with its toggle, and
 * delegates web view, menu, review, keyboard, ad network and back handling to `MainFeatures`.
 * `setupAds` is not called from `onCreate`. It runs only from consent callbacks, on both success
 * and failure outcomes. Options menu items step through find results in `binding.webview` or start
 * a search via `MainFeatures`. The first time the drawer closes, `mainFeatures.close` runs once.
 */
package com.pelrotia.codigodetransito.features.home

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.pelrotia.codigodetransito.MainApplication
import com.pelrotia.codigodetransito.R
import com.pelrotia.codigodetransito.core.ads.admob.ConsentHelper
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var mainFeatures: MainFeatures
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var webView: WebView
    /**
     * This is set by `onCreateOptionsMenu` and dereferenced with `!!` in `onOptionsItemSelected`,
     * so the menu must be created before any item is selected.
     */
    private var createMenu: Menu? = null

    private var consentHelper = ConsentHelper

    /**
     * This flips to true on the first drawer close, so `mainFeatures.close` runs at most once per
     * activity instance.
     */
    private var isDrawerClosed = false

    private val logRef = "@!MainActivity ->"
    val context: Context? = MainApplication.applicationContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webView = WebView(this)

        drawerLayout = binding.drawerLayout
        toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)
        drawerLayout.addDrawerListener(toggle)
        // The drawer starts open. The listener added below reacts when the user first closes it.
        drawerLayout.open()
        // `syncState` runs after the listener is added and the drawer is opened, so the toggle
        // icon matches the open state.
        toggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // This is built after `binding` and `drawerLayout` are assigned, because both are passed
        // in.
        mainFeatures = MainFeatures(
            this,
            this,
            binding,
            webView,
            drawer = drawerLayout
        )
        mainFeatures.setupKeyBoardListener()
        mainFeatures.setupWebView()
        mainFeatures.setupMenu()
        mainFeatures.setupReview()
        mainFeatures.setupAdsNetwords()
        mainFeatures.open()
        // The dispatcher ties the callback to this activity's lifecycle, so the callback is active
        // only while the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, mainFeatures.onBackPressedCallback)

        // This must follow the creation of `mainFeatures`, because the consent callbacks call
        // `mainFeatures.setupAds`.
        startConsent()

        val listener = object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {
                if (!isDrawerClosed) {
                    mainFeatures.close()
                    isDrawerClosed = true
                }
            }
            override fun onDrawerStateChanged(newState: Int) {}
        }
        drawerLayout.addDrawerListener(listener)


    }

    private fun startConsent() {
        // `setupAds` runs when consent is already obtained, newly obtained, or fails to load, so
        // ads are still set up when consent cannot be gathered. The required, success and
        // dismissed callbacks do nothing here.
        val loadControl = object : ConsentHelper.ConsentLoadControl {
            override fun loadRequired() {

            }

            override fun loadSuccess() {

            }

            override fun loadAlreadyObtained() {
                mainFeatures.setupAds()
            }

            override fun loadObtained() {
                mainFeatures.setupAds()
            }

            override fun loadDismissed() {

            }

            override fun loadFail() {
                mainFeatures.setupAds()
            }

        }

        // `setupAds` runs on both request success and request error, so a failed consent request
        // does not block ads.
        val requestControl = object : ConsentHelper.ConsentRequestControl {

            override fun requestAvailable() {

            }

            override fun requestSuccess() {
                mainFeatures.setupAds()
            }

            override fun requestError() {
                mainFeatures.setupAds()
            }

        }

        consentHelper.requestConsent(this, this, requestControl, loadControl)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu is kept because the search handler receives the whole menu, not just the tapped
        // item.
        createMenu = menu

        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("$logRef onOptionsItemSelected")
        when (item.itemId) {
            // `findNext(false)` moves to the previous match of the current find in
            // `binding.webview`, and `findNext(true)` moves to the next one.
            R.id.itemPrevious -> binding.webview.findNext(false)
            R.id.itemNext -> binding.webview.findNext(true)
            R.id.itemSearch -> mainFeatures.searchAction(item, createMenu!!)
            else -> {}
        }
        // Every item is passed to the toggle so that the home button opens or closes the drawer.
        // Its result is ignored and `super` still decides the return value.
        toggle.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }



}
