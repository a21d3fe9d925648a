/*
 * Hosts an information-collection web page and connects it to native sharing. initData loads the
 * page, and initListener wires the back button and the web clients. When the page navigates to a
 * share pseudo-URL, a dialog is built from the venueName and id extras, both as a mini-program
 * card and as a web link. The Back key first steps through the page's web history and closes the
 * activity once there is none left.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity

class InfoCollectActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_info_collect
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        findViewById<MWebView>(R.id.webview).loadUrl("https://app-api.courtapp.example/html/sportWeb/index.html#/info-collect")
    }

    override fun initListener() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<MWebView>(R.id.webview).setMWebChromeClient()
        findViewById<MWebView>(R.id.webview).setMWebViewClient()
        // A WebView keeps one WebViewClient, so this call, placed after the MWebView helper calls,
        // decides which client handles navigation and share requests.
        findViewById<MWebView>(R.id.webview).setWebViewClient(MWebClient())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the page's own history first; returning true consumes the key so the
            // activity stays open.
            if (findViewById<MWebView>(R.id.webview).canGoBack()) {
                findViewById<MWebView>(R.id.webview).goBack()
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        try {
            if (findViewById<MWebView>(R.id.webview) != null) {
                // Releases the web view before the default back handling closes the activity. Any
                // exception is only logged, so closing still goes ahead.
                findViewById<MWebView>(R.id.webview).release()
                findViewById<MWebView>(R.id.webview).destroy()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    /**
     * Builds the mini-program share payload. If the venueName or id extra is absent, the template
     * writes the literal text "null" into the title and path.
     */
    private fun getShareData(): SmallProgramBean {
        var params = SmallProgramBean()
        params.title = "${intent.getStringExtra("venueName")}: 大家到这里登记啦!有组织,更好玩"
        params.path = "venues/pages/info-collect-share/info-collect-share?id=${intent.getStringExtra("id")}"
        params.userName = "YOUR_MINI_PROGRAM_ID"
        params.webpageUrl = "http://www.courtapp.example"
        params.imgurl =
            "http://cdn.courtapp.example/FsY9B2Jb9LDPw05NH0h9Uc-UfqSm"
        return params
    }

    /**
     * Web-link version of the same share, with the same title and thumbnail image and a page URL
     * that carries the same id.
     */
    private fun getShareEntity(): ShareEntity {
        var entity = ShareEntity()
        entity.title = "${intent.getStringExtra("venueName")}: 大家到这里登记啦!有组织,更好玩"
        entity.webpageUrl =
            "http://app-api.courtapp.example/html/tennis-official/index.html#/info-collect-share?id=${intent.getStringExtra("id")}"
        entity.thumbData =
            "http://cdn.courtapp.example/FsY9B2Jb9LDPw05NH0h9Uc-UfqSm"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }

    /**
     * Inner so that the share payload builders can read this activity's intent extras.
     */
    inner class MWebClient : WebViewClient() {
        // The page asks for the share dialog by loading this pseudo-URL
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from navigating to the pseudo-URL; any other URL
            // returns false and loads normally.
            if (url == "click:share") {
                ShareSmallAndWebDialog(
                    this@InfoCollectActivity,
                    getShareData(),
                    getShareEntity()
                ).show()
                return true
            } else {
                return false
            }
        }
    }
}
