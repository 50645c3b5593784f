package com.pelrotia.codigodetransito.features.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelrotia.codigodetransito.core.utils.toast
import com.pelrotia.codigodetransito.databinding.ActivityMainBinding
import timber.log.Timber

class MainWebViewClient(
    val context: Context,
    private val binding: ActivityMainBinding,
    private val activity: Activity
) :
    WebViewClient() {

    private val logRef = "@!MainWebViewClient ->"

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request becomes the string "null", which matches neither prefix, so the method
        // returns false.
        val url = request?.url.toString()
        val internal = url.startsWith("file:///android_asset/www/")

        // This is checked before the http prefix.
        if (url.startsWith("whatsapp://")) {
            Timber.d("$logRef ContainsWhatsapp")
            try {
                view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // Any exception from the launch, for example when no app handles the intent, ends
                // in this toast instead of a crash.
                context.toast("You need WhatsApp to perform this action")
            }

            return true
        }

        if (url.startsWith("http")) {
            Timber.d("$logRef Contains HTTP")
            view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }

        return false
    }

    /**
     * Opens the URL in another app and returns true, the same "handled" value
     * shouldOverrideUrlLoading uses.
     */
    fun externalUrl(view: WebView, url: String): Boolean {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }

    fun internalUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

}
