/*
 * Exposes one annotated method that page JavaScript can call to show a short toast through the
 * held context.
 */
package com.pelrotia.codigodetransito.features.home

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

class WebAppInterface(private val mContext: Context) {
    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
    }
}
