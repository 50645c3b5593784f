/*
 * Robolectric tests of the home screen's banner chain: the consent status from ConsentHelper, the
 * AdMob banner, and the AppLovin banner that is tried when AdMob fails. The ad loads answer one
 * second after the request on the main looper. Because of that, each test sets the network with
 * Host.online and then advances the looper with idle. A listener object records the last consent
 * callback as a word that the assertions compare.
 */
package com.pelrotia.codigodetransito

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.pelrotia.codigodetransito.Host.idle
import com.pelrotia.codigodetransito.Host.withText
import com.pelrotia.codigodetransito.core.ads.admob.ConsentHelper
import com.pelrotia.codigodetransito.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Stays empty until a ConsentHelper callback sets it to one of four words.
     */
    private var status = ""

    private val report = object : ConsentHelper.ConsentStatusControl {
        override fun statusNotRequired() { status = "not required" }
        override fun statusRequired() { status = "required" }
        override fun statusObtained() { status = "obtained" }
        override fun statusUnknown() { status = "unknown" }
    }

    /**
     * The non-null assertion makes a missing banner id fail the test at once.
     */
    private fun MainActivity.banner(id: Int) = findViewById<View>(id)!!

    @Test
    fun `the required consent form's answer brings the AdMob banner, and holds at the next start`() {
        val home = Host.launch<MainActivity>()
        idle()
        ConsentHelper.updateConsentStatus(report)
        assertEquals("required", status)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A second of idle lets the banner's load answer arrive.
        idle(1000)
        assertEquals(View.VISIBLE, home.banner(R.id.ad_view_container_admob).visibility)
        assertNotNull(home.banner(R.id.ad_view_container_admob).withText("Anúncio AdMob"))
        ConsentHelper.updateConsentStatus(report)
        assertEquals("obtained", status)

        // Counting the shown dialogs before the second launch proves that the stored answer brings
        // up no new consent form.
        val forms = ShadowDialog.getShownDialogs().size
        val next = Host.launch<MainActivity>()
        idle(1000)
        assertEquals(forms, ShadowDialog.getShownDialogs().size)
        assertNotNull(next.banner(R.id.ad_view_container_admob).withText("Anúncio AdMob"))

        // After a reset the helper reports unknown, which shows that the stored answer is what
        // kept the next start free of the form.
        ConsentHelper.resetConsentStatus()
        ConsentHelper.updateConsentStatus(report)
        assertEquals("unknown", status)
    }

    @Test
    fun `offline the consent fails, then AdMob fails and the AppLovin try fails, each box hidden`() {
        Host.online(false)
        val home = Host.launch<MainActivity>()
        // Two seconds cover the AdMob answer and then the AppLovin try that follows it, each of
        // which takes one second.
        idle(2000)
        assertEquals(View.GONE, home.banner(R.id.ad_view_container_admob).visibility)
        assertEquals(View.GONE, home.banner(R.id.ad_view_container_applovin).visibility)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun `when AdMob fails the AppLovin banner is tried and shows once it loads`() {
        Host.online(false)
        val home = Host.launch<MainActivity>()
        // Runs one task at a time until the AdMob box hides, so the network comes back before the
        // AppLovin answer is run.
        while (home.banner(R.id.ad_view_container_admob).visibility != View.GONE) {
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        Host.online(true)
        idle(1000)
        assertEquals(View.VISIBLE, home.banner(R.id.ad_view_container_applovin).visibility)
        assertNotNull(home.banner(R.id.ad_view_container_applovin).withText("Anúncio AppLovin"))
    }
}
