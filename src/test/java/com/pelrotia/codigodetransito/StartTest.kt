/*
 * Robolectric tests of the splash activity and of the application. The splash is built directly,
 * and each test reads the next started activity to see whether it has handed over to MainActivity.
 * With window focus the interstitial shows; without focus a counter hands over after about 14
 * seconds, which the idle times bracket at 13.9 s and 14.1 s. When offline, the hand-over happens
 * at once.
 */
package com.pelrotia.codigodetransito

import com.google.firebase.FirebaseApp
import com.pelrotia.codigodetransito.Host.idle
import com.pelrotia.codigodetransito.Host.withText
import com.pelrotia.codigodetransito.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Compared against the class name in the started intent's component.
     */
    private val home = MainActivity::class.java.name

    @Test
    fun `with a network the interstitial shows once loaded and closing it opens the home screen`() {
        // windowFocusChanged(true) lets the interstitial show, and the second of idle lets its
        // load answer.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().windowFocusChanged(true)
        idle(1000)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // The ad dialog's Fechar button closes it, and the splash then starts the home screen.
        ad.window!!.decorView.withText("Fechar")!!.performClick()
        assertEquals(home, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a click on the interstitial opens the home screen when the splash comes back`() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().windowFocusChanged(true)
        idle(1000)
        val ad = ShadowDialog.getLatestDialog()
        // After a click on the ad, closing the ad starts nothing. The hand-over waits until the
        // splash pauses and resumes.
        ad.window!!.decorView.withText("Anúncio AdMob")!!.performClick()
        ad.window!!.decorView.withText("Fechar")!!.performClick()
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        splash.pause().resume()
        assertEquals(home, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun `without the window's focus the 14 s counter opens the home screen`() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // 13.9 s falls just before the 14 s counter ends, and 0.2 s more takes it past the end.
        idle(13_900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        assertEquals(home, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun `leaving the splash stops the counter, and coming back starts it again`() {
        // The splash is paused and stopped before any time passes, so 14.1 s of idle would pass
        // the counter if it kept running. Restarting and resuming starts a full new count.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().pause().stop()
        idle(14_100)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        splash.restart().resume()
        idle(14_100)
        assertEquals(home, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun `offline the splash opens the home screen at once`() {
        // When offline, the hand-over happens during setup, with no idle at all.
        Host.online(false)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertEquals(home, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the application starts Firebase, keeps itself and plants Timber`() {
        // Checks three things: a Firebase app exists, MainApplication.applicationContext returns
        // the Robolectric application itself, and a Timber DebugTree is planted.
        assertTrue(FirebaseApp.getApps(Host.app).isNotEmpty())
        assertSame(Host.app, MainApplication.applicationContext())
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
    }
}
