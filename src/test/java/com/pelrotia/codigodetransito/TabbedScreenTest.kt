/*
 * Robolectric tests of the tabbed screen. The screen is started directly through a controller, so
 * a test can pause it. The TabLayout and the ViewPager must stay in step in both directions. The
 * first page is TextFragment, which shows the home URL; the second is AudioFragment, whose button
 * speaks the page through TextToSpeech. The tests also cover the quit dialog, the privacy link,
 * the banner and the options menu.
 */
package com.pelrotia.codigodetransito

import android.view.View
import android.webkit.WebView
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pelrotia.codigodetransito.Host.answer
import com.pelrotia.codigodetransito.Host.idle
import com.pelrotia.codigodetransito.Host.withText
import com.pelrotia.codigodetransito.core.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The older tabbed screen, MainActivity.java, which nothing links to: started directly. */
@RunWith(RobolectricTestRunner::class)
class TabbedScreenTest {

    /**
     * The controller stays in a field so a test can pause the activity later. setup runs the
     * activity through create, start and resume.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val screen = controller.get()
    private val tabs = screen.findViewById<TabLayout>(R.id.tabs)!!
    private val pager = screen.findViewById<ViewPager>(R.id.container)!!

    @Test
    fun `the tabs switch the pages and the pages switch the tabs`() {
        // Tab titles come in page order: the text page first, then the audio page.
        assertEquals(listOf("Texto", "Áudio"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(1, pager.currentItem)
        // Setting the pager's page must move the selected tab too, and a later tab click must
        // still work.
        pager.currentItem = 0
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(1)!!.view.performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun `back asks to quit, no stays and yes ends the screen`() {
        screen.onBackPressed()
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the privacy link opens its page, the banner loads and the options menu inflates`() {
        screen.findViewById<View>(R.id.politica)!!.performClick()
        // Clicking the privacy view must start a VIEW intent whose data is the policy page.
        assertEquals("https://privacy.example/privacy_policy.html", shadowOf(screen).nextStartedActivity.dataString)
        idle(1000)
        // After a second, the banner in adView holds the loaded ad's text.
        assertNotNull(screen.findViewById<View>(R.id.adView)!!.withText("Anúncio AdMob"))
        // The PopupMenu only supplies an empty Menu to inflate into. A true result means the menu
        // should show.
        assertTrue(screen.onCreateOptionsMenu(PopupMenu(screen, pager).menu))
    }

    @Test
    fun `the text page shows the home page and the audio page reads it aloud until it pauses`() {
        // The first two fragments in the manager are taken as the text page and the audio page, in
        // that order.
        val (text, audio) = screen.supportFragmentManager.fragments
        assertEquals(Constants.URL_HOME_LOCAL, shadowOf(text.view as WebView).lastLoadedUrl)
        tabs.getTabAt(1)!!.view.performClick()
        // The label Ouvir comes from R.string.ouvir, which AudioFragment sets on its button.
        audio.requireView().withText("Ouvir")!!.performClick()
        // The shadow of the last created TextToSpeech records the spoken text and whether stop was
        // called.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(speech.lastSpokenText.contains("Lei nº 9.503, de 23 de setembro de 1997"))
        // Pausing the activity pauses the fragment, and the fragment's onPause stops the speech.
        controller.pause()
        assertTrue(speech.isStopped)
    }
}
