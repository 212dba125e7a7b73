/*
 * Supplies the ids that go with each request. umid stays null until something assigns it, and the
 * box id is read afresh on each call.
 */
package com.garnolio.fj.common

import com.garnolio.fj.App
import com.garnolio.fj.common.utils.DeviceUtil

/**
 * The device ids sent with every request. No OAID or Umeng SDK is linked, so those stay null and
 * are sent empty; the box id is the device id.
 */
object DeviceIDManager {
    var umid: String? = null

    fun getOaid(): String? = null

    fun getBoxId(): String? = DeviceUtil.getDeviceId(App.instance)
}
