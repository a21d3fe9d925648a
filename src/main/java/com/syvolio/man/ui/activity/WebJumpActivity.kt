/*
 * Shows a server page in a WebView and turns specially formed navigation URLs from it into native
 * actions. initView sets up the WebView and installs MWebClient. initData loads SERVER_BASEURL
 * plus the url extra. MWebClient.shouldOverrideUrlLoading splits each URL on ":,": "imgimg" opens
 * PhotoViewActivity, and "imgimg2" parses a Web2AndroidBean to post a tab change or start a named
 * activity. Any other URL is left for the WebView to load.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.Web2AndroidBean
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.bean.ChangeTabMsgBean
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import org.greenrobot.eventbus.EventBus

/**
 * webview跳转逻辑
 */
class WebJumpActivity : BaseActivity<NoViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_web_jump
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化webview
        findViewById<WebView>(R.id.wb_view).settings.run {
            // With no cache, each load fetches the page again rather than reusing a stored copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
        }
        // Without this client, navigations would not pass through the dispatch in
        // shouldOverrideUrlLoading.
        findViewById<WebView>(R.id.wb_view).webViewClient = MWebClient()
    }

    override fun initData() {
        findViewById<TitleView>(R.id.title_view).setTitle(intent.getStringExtra("title"))
        // Loading a blank page first clears whatever the WebView showed before.
        findViewById<WebView>(R.id.wb_view).loadUrl("about:blank")
        // If the url extra is absent, Kotlin's string concatenation appends the text null to the
        // base URL.
        findViewById<WebView>(R.id.wb_view).loadUrl(TennisApplication.SERVER_BASEURL + intent.getStringExtra("url"))
    }

    override fun initListener() {
    }

    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This exact value is consumed, with no load and no action.
            if (url == "undefined:undefined" ) {
                return true
            }

            // For example, "imgimg:,X" gives ["imgimg", "X"]. A URL without ":," gives a single
            // element and falls through to the else branch.
            val params = url.split(":,")

            // Every intercepted URL is logged at error level.
            Logger.e("${GsonUtils.toJson(params)}")

            when (params[0]) {
                "imgimg" -> {
                    //查看大图
                    val url = params[1]
                    startActivity(
                            Intent(this@WebJumpActivity, PhotoViewActivity::class.java).apply {
                                // PhotoViewActivity receives a one-element JSON array and position
                                // 0, so it opens on that single image.
                                putExtra("position", 0)
                                putExtra("data", GsonUtils.toJson(arrayListOf(url)))
                            }
                    )
                }
                "imgimg2" -> {
                    //{"android":{"name":"com.zenvara.tennis.coach.student.view.activity.TestAppointActivity","data":[{"key":"id","value":"123"}]}}

                    //只处理来自服务器页面的跳转
                    if (!isServerPage(view)) {
                        return true
                    }


                    //检查用户是否登录
                    val token = UserUtils.getToken(this@WebJumpActivity)
                    // This check comes after the page-origin check, so the login prompt appears
                    // only on server pages.
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        return true
                    }

                    val web2AndroidBean = GsonUtils.fromJson(params[1], Web2AndroidBean::class.java)

                    // Any class name containing MainActivity posts events instead of starting an
                    // activity, and only "position" entries count. For example,
                    // {"key":"position","value":"2"} posts ChangeTabMsgBean(2).
                    if (web2AndroidBean.android.name.contains("MainActivity")) {
                        val iterator = web2AndroidBean.android.data.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.key == "position") {
                                EventBus.getDefault().post(ChangeTabMsgBean(next.value.toInt()))
                            }
                        }
                    } else {
                        startActivity(
                                Intent().apply {
                                    // Each pair is written both as a direct extra and into the
                                    // bundle, and putExtras merges the same values. So
                                    // {"key":"id","value":"123"} ends up readable as the string
                                    // extra id with value 123.
                                    setClassName(this@WebJumpActivity, web2AndroidBean.android.name)
                                    val bundle = Bundle()
                                    val iterator = web2AndroidBean.android.data.iterator()
                                    while (iterator.hasNext()) {
                                        val next = iterator.next()
                                        bundle.putString(next.key, next.value)
                                        this.putExtra(next.key, next.value)
                                    }
                                    this.putExtras(bundle)
                                }
                        )
                    }
                }
                else -> {
                    // Returning false lets the WebView load the URL itself.
                    return false
                }
            }
            // Both handled cases return true, so the WebView does not navigate to the custom URL.
            return true
        }

        /**
         * Checks the page currently shown, not the requested URL. A null page URL or a base URL
         * without a host gives false. Scheme and host are compared ignoring case, and ports must
         * match exactly, with -1 standing for an unspecified port on both sides.
         */
        private fun isServerPage(view: WebView): Boolean {
            val page = Uri.parse(view.url ?: return false)
            val base = Uri.parse(TennisApplication.SERVER_BASEURL)
            return base.host != null &&
                    page.scheme.equals(base.scheme, ignoreCase = true) &&
                    page.host.equals(base.host, ignoreCase = true) &&
                    page.port == base.port
        }
    }
}
