/*
 * Hosts one web page under a white title bar. The intent gives the url, the title and optional
 * right-hand text, and when the title is empty the page's own title fills it. The companion
 * functions build that intent: start prefixes the server base url, while startWithBaseUrl takes a
 * full url. Neither passes "right", so pages opened through them show no right-hand text. The
 * views set in initView are read by initData and onBackPressed, so initView has to run first.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

/**
 * 白色标题栏的H5页面：extras "url" 为页面地址，"title" 为标题（为空时显示网页自身的标题），
 * "right" 为标题栏右侧文字（为空时不显示）
 */
class WebWhiteTitleActivity : BaseActivity<NoViewModel>() {

    private lateinit var webView: WebView
    private lateinit var tvTitle: TextView

    override fun layoutId(): Int {
        return R.layout.activity_web_white_title
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView = findViewById(R.id.web_view)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = intent.getStringExtra("title") ?: ""
        val right = intent.getStringExtra("right")
        val tvRight = findViewById<TextView>(R.id.tv_right)
        tvRight.text = right ?: ""
        // Hidden whenever "right" is null or empty, which holds for every launch through the
        // companion functions.
        tvRight.visibility = if (right.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initData() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this page rather than in an outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Only an empty title is replaced, so a title passed in is kept, and once the
                // first non-empty page title arrives later ones are ignored.
                if (tvTitle.text.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    tvTitle.text = title
                }
            }
        }
        // If there is no url extra, an empty string is loaded.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        // Back first walks the page history, then leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Opens a page of the app's server: [path] is relative to TennisApplication.SERVER_BASEURL.
         */
        fun start(context: Context, title: String, path: String) {
            // The path is appended with no separator added: "a.html" after a base ending in "/"
            // gives the base followed by a.html, so any slash must come from one of the two.
            startWithBaseUrl(context, title, TennisApplication.SERVER_BASEURL + path)
        }

        /**
         * Opens [url] as given.
         */
        fun startWithBaseUrl(context: Context, title: String, url: String) {
            val intent = Intent(context, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", title)
            // Only title and url are put; right stays absent, and tv_right stays hidden.
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
