/*
 * Shows one job position loaded through RecruitViewModel and, depending on the viewType extra,
 * lets the user delete it, collect or uncollect it, or start a chat about it. initView sets up the
 * title bar and contact button for the viewType, initData asks for the details, and initListener
 * sends taps to private helpers that each build a parameter map holding the access token.
 * netCallBack observes the view model's LiveData and updates the screen when each answer arrives.
 * The isCollected field is set by the detail and collect/cancel observers and read by the title
 * icon tap to choose which request to send.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.recruit.utils.DataUtil
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_job_preview.*

class JobPreviewActivity : BaseActivity<RecruitViewModel>() {
    // Read once, on first use, from the "JobID" extra; every request below sends it as the job
    // position id.
    private val mID by lazy {
        intent.getStringExtra("JobID")
    }
    // Defaults to 1 when the extra is absent; 1 offers delete, 2 offers collecting and contact, 3
    // offers contact only.
    private val viewType by lazy {
        intent.getIntExtra("viewType", 1)
    }

    // Changed only by the observers, so it reflects the last state the server confirmed.
    private var isCollected = 0//0.未收藏 1.已收藏
    override fun initView(savedInstanceState: Bundle?) {
        // Other viewType values change nothing here.
        when (viewType) {
            1 -> {
                title_view.setRightText("删除")
            }
            2 -> {
                title_view.setShowRightIcon(true)
                tv_connect.visibility = View.VISIBLE
            }
            3 -> {
                tv_connect.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        jobPositionView()
    }

    override fun initListener() {
        title_view.setRightTextClickListener {
            // Deletion goes ahead only when the dialog passes "1" as its first argument.
            MatchCommitTipDialog(this, "温馨提示", "是否确定删除", "立即删除", "再想想", object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {
                        jobPositionDelete()
                    }
                }
            }).show()
        }
        // The icon is only turned on for viewType 2; the tap chooses save or cancel from
        // isCollected.
        title_view.setRightIconClickListener {
            if (isCollected == 0) {
                jobCollectionSave()
            } else {
                jobCollectionCancel()
            }
        }
        tv_connect.setOnClickListener {
            // For viewType 3 the contact button just closes this page instead of requesting a
            // chat.
            if (viewType == 3) {
                finish()
            } else {
                jobChatSave(mID)
            }
        }
        rl_otherJob.setOnClickListener {
            val intent = Intent(this, JobOtherActivity::class.java)
            // Until the job details have loaded there is no venue to list, so the tap does nothing.
            viewModel.jobPositionView.value?.let {
                intent.putExtra("venuesData", GsonUtils.toJson(it.data.venuesSimpleVo))
                startActivity(intent)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_job_preview


    override fun netCallBack() {
        // Fills every field from the loaded job and syncs the collect icon with the server's
        // isCollected value.
        viewModel.jobPositionView.observe(this, {
            tv_jobName.text = it.data.name
            // Type 1 shows thousands with a K suffix, e.g. 8000 and 12000 become "8-12K"; other
            // types show the raw figures with the hourly suffix, e.g. "50-80·时薪".
            if (it.data.type == 1) {
                tv_jobMoney.text = ((it.data.salaryLow / 1000).toString() + "-" + it.data.salaryHigh / 1000 + "K")
            } else {
                tv_jobMoney.text = (it.data.salaryLow.toString() + "-" + it.data.salaryHigh + "·时薪")
            }
            tv_jobInfo.text = (it.data.citySimpleVo.shortName + "·" + it.data.districtSimpleVo.shortName + " " + DataUtil.getExperience(it.data.experience) + " " + DataUtil.getQualifications(it.data.qualifications))
            // Type 1 is labelled full-time and any other type part-time, followed by the tag
            // title.
            tv_jobInfo2.text = ((if (it.data.type == 1) "全职" else "兼职") + "·" + it.data.tagSearchVo.title)
            GlideUtils.setImgCricle2(this, it.data.userJobSimpleVo.photo, iv_head, 400)
            tv_name.text = (it.data.userJobSimpleVo.realname)
            tv_content.text = it.data.content
            isCollected = it.data.isCollected
            if (it.data.isCollected == 0) {
                title_view.setRightIcon(R.mipmap.resume_collection_no)
            } else {
                title_view.setRightIcon(R.mipmap.resume_collection_yes)
            }
            // These appear only once details exist, which matches the other-job tap doing nothing
            // before then.
            tv_detail.visibility = View.VISIBLE
            iv_arrow.visibility = View.VISIBLE
        })
        viewModel.jobCollectionSave.observe(this, {
            ToastUtils.showShort("收藏成功")
            // Local state and icon change only after the save succeeds, not when the icon is
            // tapped.
            isCollected = 1
            title_view.setRightIcon(R.mipmap.resume_collection_yes)

        })
        viewModel.jobCollectionCancel.observe(this, {
            ToastUtils.showShort("取消成功")
            isCollected = 0
            title_view.setRightIcon(R.mipmap.resume_collection_no)
        })
        viewModel.jobPositionDelete.observe(this, {
            ToastUtils.showShort("删除成功")
            // RESULT_OK tells the opening screen that the job was deleted.
            setResult(RESULT_OK, Intent())
            finish()
        })
        viewModel.jobChatSave.observe(this, {
            if (it.data.providerJobSimpleVo.id == it.data.wantedJobSimpleVo.id) {
                //是自己和自己的投递
                return@observe
            }
            // Opens the chat by the id the server returned, with Viewer 1 to match the viewer "1"
            // sent in the request.
            val intent = Intent(this, RecruitMsgActivity::class.java)
            intent.putExtra("jobChatID", it.data.id)
            intent.putExtra("Viewer", 1)
            startActivity(intent)
        })

    }

    // Asks the server for a chat on this job with the current user as the wanted side.
    private fun jobChatSave(jobPosition: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["viewer"] = "1"
        map["jobChat.jobPosition.id"] = jobPosition
        map["jobChat.wanted.id"] = UserUtils.getUserId(this)
        viewModel.jobChatSave(map)
    }

    /**
     * 收藏Save
     */
    private fun jobCollectionSave() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["jobCollection.type"] = "2"
        map["jobCollection.jobPosition.id"] = mID
        viewModel.jobCollectionSave(map)
    }

    /**
     * 收藏取消
     */
    private fun jobCollectionCancel() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        // Cancellation names the job position id only, not a collection id.
        map["query.jobPositionId"] = mID
        viewModel.jobCollectionCancel(map)
    }

    /**
     * 招聘 推荐职位预览
     */
    private fun jobPositionView() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mID
        viewModel.jobPositionView(map)
    }

    /**
     * 招聘 推荐职位删除
     */
    fun jobPositionDelete() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mID
        viewModel.jobPositionDelete(map)
    }

}
