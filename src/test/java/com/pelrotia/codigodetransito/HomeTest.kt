/*
 * Robolectric tests of the drawer home screen, reached through the splash by Host.launch. Helpers
 * read the WebView's last loaded URL from its shadow. They also call the screen's WebViewClient
 * directly with hand-built requests, and its return value says whether the app handled the link
 * itself. The tests cover the drawer and ads box, menu navigation to bundled pages and outside
 * addresses, link routing, the JavaScript bridge, in-page search, back handling and the
 * review-request log.
 */
package com.pelrotia.codigodetransito

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.pelrotia.codigodetransito.Host.frames
import com.pelrotia.codigodetransito.Host.answer
import com.pelrotia.codigodetransito.Host.idle
import com.pelrotia.codigodetransito.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JUnit builds a new instance for each test, so every test starts from a fresh launch.
     */
    private val home = Host.launch<MainActivity>()
    private val webView = home.findViewById<WebView>(R.id.webview)!!
    private val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)!!
    private val menu = home.findViewById<NavigationView>(R.id.nav_view)!!.menu
    private val adsBox = home.findViewById<View>(R.id.ads_box_inside)!!

    private fun page() = shadowOf(webView).lastLoadedUrl

    /**
     * The members other than getUrl answer as a tapped main-frame GET with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * true means the client took the link, for example by starting an activity. false leaves the
     * WebView to load the link itself.
     */
    private fun link(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(url))

    @Test
    fun `the home page shows with the drawer open, and the first close shows the ads box`() {
        // At the start the drawer is open and the ads box is hidden. Only after the drawer closes
        // does the box show.
        assertEquals("file:///android_asset/www/index.html", page())
        assertTrue(drawer.isOpen)
        assertEquals(View.GONE, adsBox.visibility)
        shadowOf(home).clickMenuItem(android.R.id.home)
        // Sixty drawn frames let the drawer's close animation finish, so isOpen and the box show
        // the final state.
        frames(home)
        assertFalse(drawer.isOpen)
        assertEquals(View.VISIBLE, adsBox.visibility)
    }

    @Test
    fun `every group 1 item loads its bundled page and closes the drawer`() {
        // Reads the ids menu_g1_item1 to menu_g1_item29 by reflection. Opening each page's asset
        // proves the file exists, because open throws when it does not. After the loop, the last
        // item's page is checked by name.
        for (item in 1..29) {
            menu.performIdentifierAction(R.id::class.java.getField("menu_g1_item$item").getInt(null), 0)
            // Removing the prefix turns the loaded URL into an asset path.
            Host.app.assets.open(page()!!.removePrefix("file:///android_asset/")).close()
        }
        assertEquals("file:///android_asset/www/capitulo20/anexo1.html", page())
        frames(home)
        assertFalse(drawer.isOpen)
    }

    @Test
    fun `group 2 and 3 items open their outside address`() {
        // Each item must start a VIEW intent. The data strings are kept in menu order, so index 3
        // is the first group 3 item and index 5 is the third.
        val opened = listOf(R.id.menu_g2_item1, R.id.menu_g2_item2, R.id.menu_g2_item3, R.id.menu_g3_item1,
            R.id.menu_g3_item2, R.id.menu_g3_item3).map {
            menu.performIdentifierAction(it, 0)
            shadowOf(home).nextStartedActivity.apply { assertEquals(Intent.ACTION_VIEW, action) }.dataString!!
        }
        assertTrue(opened.take(3).all { it.startsWith("https://play.google.com/store/apps/details?id=") })
        assertEquals("https://privacy.example/privacy_policy.html", opened[3])
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrotia.codigodetransito", opened[5])
        // The WebView is still on the home page, because these items open outside it.
        assertEquals("file:///android_asset/www/index.html", page())
    }

    @Test
    fun `page links to whatsapp and http open outside, bundled pages stay`() {
        // A whatsapp link and an https link both return true and start an activity. A bundled file
        // URL returns false, so the WebView loads it.
        assertTrue(link("whatsapp://send?text=Art.%201"))
        assertEquals("whatsapp://send?text=Art.%201", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(link("https://www.planalto.gov.br/ccivil_03/leis/l9503compilado.htm"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        assertFalse(link("file:///android_asset/www/capitulo1/cap1.html"))
    }

    @Test
    fun `a whatsapp link with nothing to open it shows a toast`() {
        // With checkActivities(true), startActivity fails when no activity resolves the intent,
        // and that failure leads to the toast.
        shadowOf(Host.app).checkActivities(true)
        assertTrue(link("whatsapp://send?text=Art.%201"))
        assertEquals("You need WhatsApp to perform this action", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `page scripts show a toast through FromHtml`() {
        // The bridge object is registered under the name FromHtml. showToast is called on it by
        // reflection, as a page script would call it.
        val fromHtml = shadowOf(webView).getJavascriptInterface("FromHtml")
        fromHtml.javaClass.getMethod("showToast", String::class.java).invoke(fromHtml, "Art. 1º")
        assertEquals("Art. 1º", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a search query shows previous and next, and an empty one hides them`() {
        // The options menu lives on the toolbar with the action_bar id. Expanding itemSearch gives
        // access to its SearchView.
        val options = home.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!.menu
        options.performIdentifierAction(R.id.itemSearch, 0)
        val search = options.findItem(R.id.itemSearch).actionView as SearchView
        search.setQuery("Lei", false)
        assertTrue(options.findItem(R.id.itemPrevious).isVisible && options.findItem(R.id.itemNext).isVisible)
        // Next and previous are tapped only to show that they run on a live query. Nothing is
        // asserted about where they move.
        options.performIdentifierAction(R.id.itemNext, 0)
        options.performIdentifierAction(R.id.itemPrevious, 0)
        search.setQuery("", false)
        assertFalse(options.findItem(R.id.itemPrevious).isVisible || options.findItem(R.id.itemNext).isVisible)
    }

    @Test
    fun `back closes the drawer, then goes back in the page, then asks to quit`() {
        // Back goes through OnBackPressedDispatcher. The order under test is: close the drawer,
        // then go back in the page history, then show a quit dialog.
        val back = home.onBackPressedDispatcher
        back.onBackPressed()
        frames(home)
        assertFalse(drawer.isOpen)
        shadowOf(webView).setCanGoBack(true)
        back.onBackPressed()
        // setCanGoBack fakes a page history, and goBackInvocations counts the WebView's goBack
        // calls.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        shadowOf(webView).setCanGoBack(false)
        back.onBackPressed()
        // The negative button keeps the screen open. A second back followed by the positive button
        // finishes it.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        back.onBackPressed()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun `the review request without a Play Store logs its error code`() {
        // Under Robolectric the review request fails, and the test expects a log message that
        // holds reviewErrorCode.
        idle()
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("reviewErrorCode: ") })
    }
}
