/*
 * Thin wrappers over android.util.Log for debug and error lines.
 */
package com.garnolio.fj.common.utils

import android.util.Log

object LogUtil {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
