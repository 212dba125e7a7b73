/*
 * Tracks the activity now in front through lifecycle callbacks, and runs a repeating main-thread
 * tick that shows an interstitial on it. The first tick comes INTERVAL after start, then one every
 * INTERVAL: 3 × 60 × 1000 = 180000 ms.
 */
package com.garnolio.fj.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garnolio.fj.App
import com.garnolio.fj.ad.adaction.IntersAdStateDelegate
import com.garnolio.fj.common.utils.getMainHandler

/**
 * Shows an interstitial on the activity in front every [INTERVAL] ms, for non-members only.
 */
object IntersTimer {
    const val INTERVAL = 3 * 60 * 1000L
    private var timerApp: Application? = null
    private var resumedActivity: Activity? = null

    private val tick = object : Runnable {
        override fun run() {
            // A null activity means none is resumed, as when the app is in the background, so that
            // tick shows nothing.
            val activity = resumedActivity
            if (activity != null && App.memberStatus == 0) {
                AdShowManager.showIntersAd(
                    activity,
                    object : IntersAdStateDelegate(App.adsViewModel, AdTrigger.GAME_INTERS_TIMER.value) {},
                    false
                )
            }
            // Reposted on every tick, whether an ad was shown or not, so the cycle keeps running
            // once started.
            getMainHandler().postDelayed(this, INTERVAL)
        }
    }

    /** Starts the timer once per application; later calls do nothing. */
    fun start() {
        if (timerApp === App.instance) return
        timerApp = App.instance
        App.instance.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only if the paused activity is the one stored, so a different activity
                // stored meanwhile is kept.
                if (resumedActivity == activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        getMainHandler().postDelayed(tick, INTERVAL)
    }
}
