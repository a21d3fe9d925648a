/*
 * Hosts one web page under a brown title bar. A page's own title fills the bar only while it is
 * empty, and back walks the page history before leaving. Tapping the right-hand text opens
 * TeachingPlanShareActivity for the venue given in the "venuesId" extra. initView sets the
 * lateinit views that initData and onBackPressed read, so it has to run first.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

/**
 * 棕色标题栏的H5页面（教案中心）：extras "url" 为页面地址，"title" 为标题，"right" 为右侧文字，
 * "venuesId" 为场馆id；点右侧文字打开该场馆的教案分享页
 */
class WebBrownTitleActivity : BaseActivity<NoViewModel>() {

    private lateinit var webView: WebView
    private lateinit var tvTitle: TextView

    override fun layoutId(): Int {
        return R.layout.activity_web_brown_title
    }

    override fun initView(savedInstanceState: Bundle?) {
        webView = findViewById(R.id.web_view)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = intent.getStringExtra("title") ?: ""
        val right = intent.getStringExtra("right")
        val tvRight = findViewById<TextView>(R.id.tv_right)
        tvRight.text = right ?: ""
        tvRight.visibility = if (right.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // The listener is set even when the text is hidden; a GONE view can't be tapped, so it
        // acts only when "right" was given.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            val intent = Intent(this, TeachingPlanShareActivity::class.java)
            // this.intent is the activity's own intent, because the local val named intent shadows
            // it; a missing venuesId is sent as an empty string.
            intent.putExtra("venuesId", this.intent.getStringExtra("venuesId") ?: "")
            startActivity(intent)
        }
    }

    override fun initData() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Fills the title only while it is empty, so a title passed in wins and the first
                // non-empty page title sticks; later titles are ignored.
                if (tvTitle.text.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    tvTitle.text = title
                }
            }
        }
        // If there is no url extra, an empty string is loaded.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        // Each back press undoes one page of history until none is left, and only then closes the
        // screen.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
