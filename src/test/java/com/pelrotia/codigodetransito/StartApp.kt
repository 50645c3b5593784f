/*
 * A runnable check rather than an assertion. It launches the app through Host.launch, lets the
 * main looper settle, and then prints the home screen's URL, the drawer state, the visibility of
 * the three ad boxes, and whether a dialog shows. Native graphics mode makes the window draw real
 * pixels, so the PNG written to target/start.png shows the screen as drawn.
 */
package com.pelrotia.codigodetransito

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.drawerlayout.widget.DrawerLayout
import com.pelrotia.codigodetransito.features.home.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start, not a test (`mvn -B test -Dtest=StartApp`): the host launches the app, then this
 * prints what the screen shows and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val home = Host.launch<MainActivity>()
        Host.idle()
        println("started ${home.javaClass.name}")
        println("page: ${shadowOf(home.findViewById<WebView>(R.id.webview)).lastLoadedUrl}")
        println("drawer: ${if (home.findViewById<DrawerLayout>(R.id.drawer_layout)!!.isOpen) "open" else "closed"}")
        for ((name, id) in listOf("ads box" to R.id.ads_box_inside, "AdMob banner box" to R.id.ad_view_container_admob,
                "AppLovin banner box" to R.id.ad_view_container_applovin)) {
            // Anything other than VISIBLE prints as gone, so an INVISIBLE box also reads as gone.
            println("$name: ${if (home.findViewById<View>(id)!!.visibility == View.VISIBLE) "visible" else "gone"}")
        }
        // getLatestDialog can return null. The safe call with == true prints none when no dialog
        // was ever made.
        println("dialog: ${if (ShadowDialog.getLatestDialog()?.isShowing == true) "shown" else "none"}")
        // PNG is lossless, so the quality value of 100 has no effect. use closes the file stream
        // once the picture is written.
        File("target/start.png").outputStream().use { Host.draw(home).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/start.png")
    }
}
