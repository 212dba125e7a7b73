/*
 * Gives a fresh random UUID string on each call, used to group ad events.
 */
package com.garnolio.fj.ad

import java.util.UUID

object AdIdGenerator {
    /** A new id that groups the ads one screen shows towards one goal. */
    fun generateIdForAdGroupId(): String = UUID.randomUUID().toString()
}
