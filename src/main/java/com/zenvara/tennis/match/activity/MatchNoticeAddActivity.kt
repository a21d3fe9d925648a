/*
 * Lets the user write a notice with a title and body and publish it for the match given by the
 * "MatchId" extra. Tapping either field opens InputTxtActivity, and the result comes back in
 * onActivityResult under request code 100 or 101. Tapping a preset tag in the grid fills both
 * fields at once. initData asks the view model for the tag list, and netCallBack feeds that list
 * into the adapter. Publishing goes through a confirmation dialog, then a save, then an EventBus
 * refresh event, and then the screen closes.
 */
package com.zenvara.tennis.match.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.MatchAddNoticeAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_match_notice_add.*
import org.greenrobot.eventbus.EventBus

/**
 * @ClassName: MatchNoticeAddActivity
 * @Description: 新增公告
 */
class MatchNoticeAddActivity : BaseActivity<MatchViewModel>() {
    /**
     * Starts empty and is filled only by the tag-list observer in netCallBack; being lazy, it is
     * created on first access in initView.
     */
    private val mAdapter: MatchAddNoticeAdapter by lazy {
        MatchAddNoticeAdapter(arrayListOf())
    }

    override fun layoutId(): Int {
        return R.layout.activity_match_notice_add
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Three tags per row.
        rv_addNotice.layoutManager = GridLayoutManager(this, 3)
        rv_addNotice.adapter = mAdapter
    }

    override fun initData() {
        // Sends no parameters, and nothing is returned here; the tags arrive through the
        // competitionNoticeTagList LiveData observed in netCallBack.
        viewModel.competitionNoticeTagList(HashMap())
    }

    override fun initListener() {
        // The title is checked before the body, so with both empty only the title prompt appears;
        // valid input opens the confirmation dialog rather than saving directly.
        tv_Release.setOnClickListener {
            if (tv_noticeTitle.text.toString().isNotEmpty()) {
                if (tv_noticeDesc.text.toString().isNotEmpty()) {
                    releaseTip()
                } else {
                    ToastUtils.showShort("请输入公告内容")
                }
            } else {
                ToastUtils.showShort("请输入公告标题")
            }
        }
        tv_clear.setOnClickListener {
            tv_noticeTitle.text = ""
            tv_noticeDesc.text = ""
        }
        // Preview passes the current text as "title" and "desc"; MatchNoticeDetailActivity shows
        // these when it gets no "NoticeID" extra.
        title_view.setRightTextClickListener {
            if (tv_noticeTitle.text.toString().isNotEmpty()) {
                if (tv_noticeDesc.text.toString().isNotEmpty()) {
                    val intent = Intent(this, MatchNoticeDetailActivity::class.java)
                    intent.putExtra("title", tv_noticeTitle.text.toString())
                    intent.putExtra("desc", tv_noticeDesc.text.toString())
                    startActivity(intent)
                } else {
                    ToastUtils.showShort("请输入公告内容")
                }
            } else {
                ToastUtils.showShort("请输入公告标题")
            }
        }
        // Request code 100 routes the returned text back to the title; the current text is passed
        // so the input screen starts pre-filled.
        tv_noticeTitle.setOnClickListener {
            toInputActivity(
                "公告标题",
                "请输入公告标题",
                tv_noticeTitle.text.toString(),
                "请输入公告标题（限15字以内）",
                100,
                false
            )
        }
        // Request code 101 with isdescription true gives the input screen type 1 and a
        // 300-character limit.
        tv_noticeDesc.setOnClickListener {
            toInputActivity(
                "公告内容",
                "请输入公告内容",
                tv_noticeDesc.text.toString(),
                "请输入公告内容（限300字以内）",
                101,
                true
            )
        }

        // Selecting a tag overwrites both fields with its title and content, discarding anything
        // typed.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            tv_noticeTitle.text = mAdapter.getItem(position).title
            tv_noticeDesc.text = mAdapter.getItem(position).content
        }
    }

    override fun netCallBack() {
        val competitionNoticeTagList = viewModel.competitionNoticeTagList
        competitionNoticeTagList.observe(this, Observer { matchNoticeTagSearchVos->
            mAdapter.setList(matchNoticeTagSearchVos.matchNoticeTagSearchVos)
        })
        // Fires only after a save; it posts "REFRESH_ACTION_NOTICE" so subscribers can reload,
        // then closes this screen.
        viewModel.competitionNoticeSave.observe(this, Observer {
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_NOTICE", ""))
            ToastUtils.showShort("保存成功")
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code is ignored; with RESULT_OK, data!! throws if no Intent came back.
        if (resultCode == Activity.RESULT_OK) {
            // 根据requestCode判断是哪个输入项返回的
            when (requestCode) {
                100 -> {
                    // 公告标题
                    val inputText = data!!.getStringExtra("inputText")
                    // Null or empty returned text leaves the field unchanged, so returning a blank
                    // never erases the current value.
                    if (!inputText.isNullOrEmpty()) {
                        tv_noticeTitle.text = inputText
                    }
                }
                101 -> {
                    // 公告内容
                    val inputText = data!!.getStringExtra("inputText")
                    if (!inputText.isNullOrEmpty()) {
                        tv_noticeDesc.text = inputText
                    }
                }
            }
        }
    }

    private fun competitionNoticeSave() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this@MatchNoticeAddActivity)
        params["matchNotice.version"] = "1"
        // The screen must be started with a "MatchId" extra; without one, !! throws when saving.
        params["matchNotice.competition.id"] = intent.getStringExtra("MatchId")!!
        params["matchNotice.title"] = tv_noticeTitle.text.toString()
        params["matchNotice.content"] = tv_noticeDesc.text.toString()
        viewModel.competitionNoticeSave(params)
    }

    //发布公告
    private fun releaseTip() {
        var noticeTip = MatchCommitTipDialog(
            this@MatchNoticeAddActivity,
            "温馨提示", "是否立即发布公告?",
            "立即发布",
            "取消",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only the value "1" triggers the save; any other value does nothing.
                    if (d == "1")
                        competitionNoticeSave()

                }

            })
        noticeTip.show()
    }

    /**
     * isdescription selects type 1 with a 300 limit, or type 0 with a 15 limit; requestCode is how
     * onActivityResult tells which field to update.
     */
    private fun toInputActivity(
        title: String,
        hint: String,
        inputText: String,
        desc: String,
        requestCode: Int,
        isdescription: Boolean
    ) {
        val intent = Intent(this, InputTxtActivity::class.java)
        intent.putExtra("type", if (isdescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hint)
        intent.putExtra("desc", desc)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isdescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }
}
