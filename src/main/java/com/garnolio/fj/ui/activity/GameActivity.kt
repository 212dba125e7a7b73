/*
 * Shows a single game page in a WebView. open checks the URL and starts this activity with it in
 * the "game_url" extra. onCreate reads the extra back, configures the WebView and loads the page.
 */
package com.garnolio.fj.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.ToastUtil

/**
 * Plays a game: its "game_url" in a web view with JavaScript on; back leaves it.
 */
class GameActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        val url = intent.getStringExtra("game_url")
        // The URL is checked here as well as in open. A launch that skips open and gives no extra,
        // or an empty one, closes the screen instead of leaving an empty WebView.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // DOM storage lets the loaded page use the web storage APIs, which are off by default in a
        // WebView.
        webView.settings.domStorageEnabled = true
        // With a WebViewClient set, links the page follows load inside this WebView rather than
        // being handed to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }

    companion object {
        /** Opens the game at [url]; a game with no URL is not online yet, which a toast tells. */
        fun open(context: Context, url: String?) {
            // An empty or null URL never starts the activity; the user sees a toast instead.
            if (url.isNullOrEmpty()) {
                ToastUtil.showMessage("该游戏即将上线，敬请期待~")
                return
            }
            context.startActivity(Intent(context, GameActivity::class.java).putExtra("game_url", url))
        }
    }
}
