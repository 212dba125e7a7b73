/*
 * Always returns an empty string for the IMEI field.
 */
package com.garnolio.fj.common.utils

object IMEIUtils {
    /** Apps cannot read the IMEI since Android 10, so none is sent. */
    fun getIMEI(): String = ""
}
