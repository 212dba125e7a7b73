/*
 * Shows short and long toasts with the application context, so they depend on no screen. showLong
 * shows even an empty message.
 */
package com.garnolio.fj.common.utils

import android.widget.Toast
import com.garnolio.fj.App

object ToastUtil {
    /** A null or empty message shows nothing. */
    fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    fun showLong(message: String) {
        Toast.makeText(App.instance, message, Toast.LENGTH_LONG).show()
    }
}
