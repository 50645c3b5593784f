/*
 * An extension that shows a short Android toast from any `Context`.
 */
package com.pelrotia.codigodetransito.core.utils

import android.content.Context

fun Context.toast(message: String) {
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}
