/*
 * Shares one main-looper Handler for posting work to the UI thread.
 */
package com.garnolio.fj.common.utils

import android.os.Handler
import android.os.Looper

private val mainLooperHandler = Handler(Looper.getMainLooper())

fun getMainHandler(): Handler = mainLooperHandler
