/*
 * Stores the running Application in instance during onCreate, and the companion serves string
 * resources, the shared ads view model and a looping background track from it. Every companion
 * getter that reads instance throws until onCreate has run, because instance is lateinit.
 * memberStatus is plain shared state: screens set it, and the interstitial timer reads it to
 * decide whether to skip ads.
 */
package com.garnolio.fj

import android.app.Application
import android.media.MediaPlayer
import com.garnolio.fj.common.utils.LogUtil
import com.garnolio.fj.viewmodel.ads.AdsViewModel

class App : Application() {
    /** The ad app id this build runs with, sent with the version check. */
    val adId: String get() = getString(R.string.ads_app_id)

    /**
     * Lazy, so the view model is built on first use and the same one is reused for as long as the
     * process lives.
     */
    private val appAdsViewModel by lazy { AdsViewModel() }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private const val BGM_ASSET = "bgm.wav"

        lateinit var instance: App
            private set

        /** One ads view model for the whole app; the ad delegates report through it. */
        val adsViewModel: AdsViewModel get() = instance.appAdsViewModel

        /** 0 none, 1 gold member, 2 black-gold member. */
        var memberStatus = 0

        val channel: String get() = instance.getString(R.string.channel)

        val subChannelId: String get() = instance.getString(R.string.sub_channel_id)

        private var bgmPlayer: MediaPlayer? = null

        /** Starts the looping background music; a second call while it plays does nothing. */
        fun playBGM() {
            if (bgmPlayer != null) return
            try {
                val player = MediaPlayer()
                instance.assets.openFd(BGM_ASSET).use {
                    player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
                player.isLooping = true
                player.prepare()
                player.start()
                // Assigned only after start succeeds, so a failed attempt leaves bgmPlayer null
                // and the next call tries again.
                bgmPlayer = player
            } catch (e: Exception) {
                LogUtil.e("App", "playBGM error: ${e.message}")
            }
        }

        fun stopBGM() {
            bgmPlayer?.let {
                it.stop()
                it.release()
            }
            bgmPlayer = null
        }
    }
}
