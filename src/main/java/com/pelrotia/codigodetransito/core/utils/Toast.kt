package com.pelrotia.codigodetransito.core.utils

/**
 * Empty class; the toast helper is the Context extension in ToastKt.kt.
 */
class Toast {
}
