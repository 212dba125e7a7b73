/*
 * Reads Settings.Secure.ANDROID_ID and turns a null into an empty string; DeviceIDManager uses it
 * for the box id.
 */
package com.garnolio.fj.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtil {
    /** The device's Android id; an empty string where there is none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
