/*
 * Shows the recruitment intro page in an MWebView, with buttons to apply as a venue, open the
 * already-entered dialog, see more posts or share the page. initView sets up the web view client
 * before initData loads the fixed page and wires up the back, share and more-posts buttons.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.RecruitHasEnterDialog
import com.syvolio.man.newui.activitys.VenuesApplyActivity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.widget.MWebView

class INeedRecruitActivity : MBaseActivity<BasePresenter<BaseView>>() {
    override fun getPageLayoutID(): Int {
        return R.layout.activity_i_need_recruit
    }

    override fun initView() {
        super.initView()
        findViewById<MWebView>(R.id.webView).initClient()
    }

    var recruitHasEnterDialog: RecruitHasEnterDialog? = null
    override fun initViewListener() {
        super.initViewListener()
        findViewById<TextView>(R.id.tv_not_enter).setOnClickListener {
            startActivity(Intent(this, VenuesApplyActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_has_enter).setOnClickListener {
            // The dialog is built on the first tap and kept in recruitHasEnterDialog, so later
            // taps show the same instance.
            if (recruitHasEnterDialog == null) {
                recruitHasEnterDialog = RecruitHasEnterDialog(this)
                recruitHasEnterDialog?.show()
            } else {
                recruitHasEnterDialog?.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        findViewById<MWebView>(R.id.webView).loadUrl("http://cdn.example/FgHqfHvvF9KqI-8LSLzmD6aOueVU")
        // The back icon goes through onBackPressed rather than finish, so it takes the same path
        // as the system back button.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // Builds a mini-program share with a fixed title, thumbnail and page path, leaves the
        // description empty and hands the entity to WxShareUtils.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            val shareEntity = ShareEntity()
            shareEntity.title = "超多超燃的网球人招聘信息，都在这里发布!"
            shareEntity.description = ""
            shareEntity.thumbData = "http://cdn.example/Fu9GWz6R4FW_zmuSv-XluDUm9q4L"
            shareEntity.path = "pages/job-banner/job-banner"
            shareEntity.miniProgramID = "YOUR_MINI_PROGRAM_ID"
            WxShareUtils.startToShareMiniProgram(this, shareEntity)
        }
        findViewById<LinearLayout>(R.id.ll_more_post).setOnClickListener {
            startActivity(Intent(this, RecruitListActivity::class.java))
        }
    }
}
