/*
 * Shows a web page inside the app: the activity turns on JavaScript, attaches default clients, and
 * reads the optional "title" and "url" intent extras.
 */
package com.zenvara.tennis.activitys

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.zenvara.tennis.R
import kotlinx.android.synthetic.main.activity_webview.*

class WebviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_webview)
        web_view.settings.javaScriptEnabled = true
        web_view.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this web view.
        web_view.webViewClient = WebViewClient()
        val title = intent.getStringExtra("title")
        title?.let {
            title_view.setTitle(it)
        }
        // If the "url" extra is missing, nothing is loaded and the view stays blank.
        val url = intent.getStringExtra("url")
        url?.let {
            web_view.loadUrl(it)
        }
    }
}
