/*
 * Hosts a web page that is loaded with the user's access token and mobile number, under a top bar
 * that fades in as the web view scrolls. A custom WebViewClient intercepts every navigation:
 * marker URLs either close the screen or open a feature detail screen, and all other links are
 * swallowed. The "more" dialog offers a phone call or a share. Sharing builds two fixed payloads
 * and hands both to ShareSmallAndWebDialog. The user is read back from local storage by getUser_2.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.BarUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.dialog.ApplyMoreDialog
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity

class ManApplyActivity : BaseActivity<HomeViewModel>() {

    private var shareTypeSelectView: PopShareTypeSelectView? = null
    /**
     * The dialog is created on first access. initListener touches it when setting the listener, so
     * it exists before the more button can be tapped.
     */
    val moreDialog: ApplyMoreDialog by lazy {
        ApplyMoreDialog(
            this
        )
    }


    override fun initData() {
        // This requires a stored user. getUser_2 returns null when none can be read, and the `!!`
        // then throws.
        findViewById<MWebView>(R.id.webview_top).loadUrl(
            TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/sportsman?accessToken=${viewModel.token}&tel=${getUser_2()!!.mobile}&comeType=1"
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_man_apply
    }

    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarColor(window, Color.parseColor("#feb403"))

        // Wide viewport together with overview mode fits the page to the screen width. A text zoom
        // of 100 keeps the page's text size independent of the system font scale.
        findViewById<MWebView>(R.id.webview_top).settings.useWideViewPort = true
        findViewById<MWebView>(R.id.webview_top).settings.loadWithOverviewMode = true
        findViewById<MWebView>(R.id.webview_top).settings.textZoom = 100
        findViewById<MWebView>(R.id.webview_top).settings.javaScriptEnabled = true
        // The client installed here decides what happens on every link the page tries to follow.
        findViewById<MWebView>(R.id.webview_top).setMWebViewClient(MWebClient())
    }

    override fun initListener() {
        findViewById<MWebView>(R.id.webview_top).setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY <= 300) {
                    findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(
                        changeAlpha(
                            resources.getColor(R.color.blue2),
                            scrollY / 300f
                        )
                    )
                } else {
                    findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(
                        changeAlpha(
                            resources.getColor(R.color.blue2),
                            1f
                        )
                    )
                }
            })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }


        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            moreDialog.show()
        }
        // The listener is registered once here. It routes the dialog's two actions to a phone-call
        // dialog or to the share dialog.
        moreDialog!!.setClicklistener(object : ApplyMoreDialog.ClickListenerInterface {
            override fun doPhone() {
                val mPCDialog = PhoneCallDialog(this@ManApplyActivity, "13000000000")
                mPCDialog.show()
            }

            override fun doShare() {
                showShareView()
            }
        })

    }

    private fun showShareView() {
        // Both payloads are rebuilt on each share, so they always carry the fixed values below.
        ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()

    }

    /**
     * Builds the first payload for the share dialog: a title, page path, user name, webpage URL
     * and image URL, all fixed.
     */
    private fun getShareData(): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.setTitle("体育人，你的信息入库了吗？")
        smallProgramBean.setPath("/pages/sportsman/sportsman")
        smallProgramBean.setUserName("YOUR_MINI_PROGRAM_ID")
        smallProgramBean.setWebpageUrl("http://www.app.example")
        smallProgramBean.setImgurl("http://cdn.app.example/FrvT2P12GFDc9vxUAyAlhVmEBx-v")
        return smallProgramBean
    }

    /**
     * Builds the second payload for the share dialog. The type code 3 and scene code 1 are passed
     * through as given.
     */
    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.setTitle("体育人，你的信息入库了吗？")
        shareEntity.setWebpageUrl("https://wechat.app.example/sportsman?comeType=1")
        shareEntity.setThumbData("http://cdn.app.example/FrvT2P12GFDc9vxUAyAlhVmEBx-v")
        shareEntity.setShareType(3)
        shareEntity.setScene(1)
        return shareEntity
    }

    inner class MWebClient : WebViewClient() {
        /**
         * Returning true for every URL means the WebView never loads a followed link itself. Only
         * the two markers below trigger anything, and all other links are ignored.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            runOnUiThread {
                // The back marker is checked first, so a URL containing both markers closes the
                // screen.
                if (url.contains("back:back")) {
                    finish()
                } else if (url.contains("clickphoto:")) {
                    // Every occurrence of the prefix is removed. For example, "clickphoto:42"
                    // yields the feature ID "42", which is passed under the extra key featureID.
                    val featureID = url.replace("clickphoto:", "")
                    val intent =
                        Intent(this@ManApplyActivity, FeatureDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("featureID", featureID)
                    intent.putExtras(bundle)
                    this@ManApplyActivity.startActivity(intent)
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * Reads the object stored under "userBean" and returns it only if it is a UserBean. A missing
     * object, a different type, or an exception all yield null, and exceptions are only printed.
     */
    fun getUser_2(): UserBean? {
        var bean: UserBean? = null
        try {
            val o = ObjectUtils.getObject(
                this,
                "userBean"
            )
            if (o is UserBean) {
                bean = o
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }

    // Only the alpha is taken from the given color; the RGB part is a fixed orange.
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red: Int = 255
        val green: Int = 180
        val blue: Int = 3
        // This uses the same truncating alpha scaling as the list screen. For example, a fraction
        // of scrollY / 300 = 0.2 on an opaque color gives alpha 51.
        val alpha: Int = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

}
