package com.pelrotia.codigodetransito

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** What the host, Android (here Robolectric), does around the app, for the start and the tests. */
object Host {

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks due within this time and moves the clock on. With 0 it runs only the tasks
     * due now.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * No active network means offline.
     */
    fun online(on: Boolean) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
            0, true, NetworkInfo.State.CONNECTED) else null)

    /**
     * T must match the class named in the intent, or the caller gets a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Starts the manifest's launcher activity, runs the main looper and the clock until it starts
     * another activity, and starts that one.
     */
    fun <T : Activity> launch(): T {
        start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var next: Intent? = null
        // Checks every 100 ms of clock time. The loop never ends if the launcher starts no
        // activity.
        while (next == null) {
            idle(100)
            next = shadowOf(app).nextStartedActivity
        }
        return start(next)
    }

    /** Draws the activity's window, as the screen does. */
    fun draw(activity: Activity): Bitmap {
        val screen = activity.window.decorView
        // Before layout the width and height are 0, and createBitmap throws
        // IllegalArgumentException.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        return picture
    }

    /** A second of frames, so that animations such as the drawer's run to their end. */
    fun frames(activity: Activity) = repeat(60) {
        idle(16)
        draw(activity)
    }

    /** Taps a button of the newest dialog. */
    fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Lets the work that the click posted run.
        idle()
    }

    /**
     * Searches depth first and returns the first view in child order whose whole text matches
     * exactly.
     */
    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}
