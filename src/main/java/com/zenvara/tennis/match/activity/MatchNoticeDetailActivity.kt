/*
 * Shows one notice in two modes, chosen by whether a "NoticeID" extra is present. With an ID, it
 * loads the notice through the view model and may offer deletion. Without one, it only displays
 * the "title" and "desc" extras sent by the add screen's preview. Deletion is confirmed by a
 * dialog, posts a refresh event and closes the screen.
 */
package com.zenvara.tennis.match.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_match_notice_detail.*
import org.greenrobot.eventbus.EventBus

/**
 * @ClassName: MatchNoticeDetailActivity
 * @Description: 公告详情
 */
class MatchNoticeDetailActivity : BaseActivity<MatchViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_match_notice_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        
    }

    override fun initData() {
        if (!intent.getStringExtra("NoticeID").isNullOrEmpty()) {
            // The delete label appears only when isOrganizer is 1 and isMatchHome is true;
            // isMatchHome defaults to true when absent.
            if (intent.getIntExtra("isOrganizer", 0) == 1 && intent.getBooleanExtra("isMatchHome", true)) {
                title_view.setRightText("删除")
            }
            competitionNoticeView()
        } else {
            // Preview mode requires both extras; !! throws if either is missing.
            tv_noticeDetailTitle.text = intent.getStringExtra("title")!!
            tv_noticeDetailDesc.text = intent.getStringExtra("desc")!!
        }
    }

    override fun initListener() {
        title_view.setRightTextClickListener {
            deleteTip()
        }
        // After a delete, posts the same "REFRESH_ACTION_NOTICE" event the add screen uses, so
        // subscribers can reload.
        viewModel.competitionNoticeDelete.observe(this@MatchNoticeDetailActivity, Observer {
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_NOTICE", ""))
            ToastUtils.showShort("删除成功")
            finish()
        })
        viewModel.competitionNoticeView.observe(this, {

            tv_noticeDetailTitle.text = it.matchnoticevo.title
            tv_noticeDetailDesc.text = it.matchnoticevo.content
            // The time is not taken from the loaded notice but from the "NoticeTime" extra, which
            // must be present when an ID is given.
            tv_noticeDetailTime.text = intent.getStringExtra("NoticeTime")!!
        })
    }


    //删除公告
    private fun competitionNoticeDelete() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this@MatchNoticeDetailActivity)
        // Uses the same ID the notice was loaded with.
        params["id"] = intent.getStringExtra("NoticeID")!!
        viewModel.competitionNoticeDelete(params)
    }


    private fun competitionNoticeView() {
        val params = HashMap<String, String>()
        params["id"] = intent.getStringExtra("NoticeID")!!
        viewModel.competitionNoticeView(params)
    }



    //删除公告
    private fun deleteTip() {
        var noticeTip = MatchCommitTipDialog(
            this@MatchNoticeDetailActivity,
            "温馨提示", "是否删除公告?",
            "立即删除",
            "取消",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only the value "1" deletes; any other value does nothing.
                    if (d == "1") competitionNoticeDelete()
                }

            })
        noticeTip.show()
    }
}
