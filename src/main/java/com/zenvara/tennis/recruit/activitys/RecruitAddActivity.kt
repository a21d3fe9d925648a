/*
 * Lets the user create a new job posting or edit an existing one, depending on whether a "jobId"
 * extra was passed. Each form row opens a text-input screen or a choice dialog, and the chosen
 * values are kept in the activity's string fields, since the labels alone do not carry ids or
 * server units. Save checks that every field is filled, then builds a form map and sends it
 * through the view model. The results arrive through the LiveData observers set in netCallBack().
 * Venue and tag lists are fetched directly with OkHttpUtils.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.recruit.dialog.SalaryChooseDialog
import com.zenvara.tennis.recruit.utils.DataUtil
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.syvolio.man.bean.TagListBean
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_recruit_add.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * Also sent as "jobPosition.type". The value "1" makes salary labels end in "K"; any other value
 * makes them end in "·时薪".
 */
class RecruitAddActivity : BaseActivity<RecruitViewModel>() {
    val mJobType by lazy { intent.getStringExtra("jobType") }
    /**
     * Null or empty means create mode; otherwise it is the id used to load and update the posting.
     */
    private val mJobId by lazy { intent.getStringExtra("jobId") }

    /**
     * Read once when the activity is built. It uses the MMKV key "mRecruitVenuesId" and defaults
     * to "", so a new posting can start with a stored venue already selected.
     */
    var mVenuesId = MMKV.defaultMMKV().getString("mRecruitVenuesId", "")!!
    var mVenuesName = ""
    var mTagId = ""
    /**
     * Salary bounds are kept as strings already multiplied by 1000, in the units the server
     * stores, not the units the dialog shows.
     */
    var mLow = ""
    var mHigh = ""
    /**
     * Holds the 1-based position of the chosen item as a string, e.g. choosing "1-3年" (position 1)
     * stores "2". An empty value means nothing has been chosen yet.
     */
    var mExperience = ""
    var mQualifications = ""

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int  = R.layout.activity_recruit_add

    /**
     * In create mode, getInfo(true) only resolves the label for the stored venue id and opens no
     * dialog. In edit mode, the posting is loaded and netCallBack() fills the form.
     */
    override fun initData() {
        if (mJobId.isNullOrEmpty()){
            getInfo(true)

        }else{
            jobPositionView()
        }

    }

    override fun initListener() {
        // Text fields are edited in InputTxtActivity and not inline. Request codes 1001 and 1002
        // must match the branches in onActivityResult.
        edit_jobName.setOnClickListener{
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type",3)
            intent.putExtra("desc","请勿输入特殊符号、表情符号")
            intent.putExtra("title","职位名称")
            intent.putExtra("hint","请输入职位名称")
            intent.putExtra("inputText",edit_jobName.txt)
            intent.putExtra("max",10)
            startActivityForResult(intent, 1001)
        }
        edit_jobType.setOnClickListener{
            getTag()
        }
        edit_jobDetail.setOnClickListener{
            val intent = Intent(this, InputTxtActivity::class.java)
            intent.putExtra("type",1)
            intent.putExtra("desc","请勿输入特殊符号、表情符号")
            intent.putExtra("title","职位详情")
            intent.putExtra("hint","请输入职位详情")
            intent.putExtra("inputText",edit_jobDetail.txt)
            intent.putExtra("max",500)
            startActivityForResult(intent, 1002)
        }
        edit_jobMoney.setOnClickListener{
            // The dialog works in the displayed units, in thousands.
            val dialog = SalaryChooseDialog("薪资范围", this,mJobType.toInt())
            //设置按钮监听
            dialog.setTimePickListener(object : SalaryChooseDialog.ClickListenerInterface{
                //确认按钮
                override fun doChoose(low: String, high: String) {
                    // Converts the displayed value back to server units, e.g. low "5", high "8"
                    // gives mLow "5000", mHigh "8000", and the label "5-8K" when mJobType is "1".
                    // toLong() throws if the dialog passes a non-integer string.
                    mLow = (low.toLong()*1000).toString()
                    mHigh = (high.toLong()*1000).toString()

                    edit_jobMoney.setTxt("$low-$high${if (mJobType == "1") "K" else "·时薪"}")
                }

            })
            dialog.show()
        }
        edit_jobLocation.setOnClickListener{
            getInfo()
        }
        edit_jobExperience.setOnClickListener{
            val list = arrayListOf("无要求","1-3年", "3-5年", "5年以上")
            val dialog = SingleChooseDialog(this,"选择经验要求",list)
            dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener{
                override fun doChoose(item: String, position: Int) {
                    edit_jobExperience.setTxt(item)
                    // Stored 1-based, matching how the list order maps to server values.
                    // DataUtil.getExperience turns it back into a label when loading.
                    mExperience = (position+1).toString()
                }
            })
            dialog.show(edit_jobExperience.txt)
        }
        edit_jobQualifications.setOnClickListener{
            val list = arrayListOf("初中及以下","高中", "本科", "硕士及以上")
            val dialog = SingleChooseDialog(this,"选择学历要求",list)
            dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener{
                override fun doChoose(item: String, position: Int) {
                    edit_jobQualifications.setTxt(item)
                    mQualifications = (position+1).toString()
                }
            })
            dialog.show(edit_jobQualifications.txt)
        }
        // The checks run in form order, and only the first missing field is reported. Edit mode
        // sends an update, which carries the id; create mode sends a save.
        tv_save.setOnClickListener{
            when{
                edit_jobName.txt.isEmpty() -> ToastUtils.showShort("请选择职位名称")
                mTagId.isEmpty() -> ToastUtils.showShort("请选择职位类型")
                edit_jobDetail.txt.isEmpty() -> ToastUtils.showShort("请选择职位详情")
                mLow.isEmpty() -> ToastUtils.showShort("请选择薪资范围")
                mVenuesId.isEmpty() -> ToastUtils.showShort("请选择工作地址")
                mExperience.isEmpty() -> ToastUtils.showShort("请选择经验要求")
                mQualifications.isEmpty() -> ToastUtils.showShort("请选择学历要求")
                else ->{
                    if(mJobId.isNullOrEmpty()){
                        jobPositionSave()
                    }else{
                        jobPositionUpdate()
                    }
                }
            }

        }
    }

    /**
     * The observers are registered once and react to the view model's results for the calls made
     * by jobPositionSave, jobPositionUpdate and jobPositionView.
     */
    override fun netCallBack() {
        viewModel.jobPositionSave.observe(this, Observer{
            showTip()
        })
        viewModel.jobPositionUpdate.observe(this, Observer{
            ToastUtils.showShort("编辑成功")
            finish()
        })
        // This fills both the visible labels and the backing fields, so an unedited form can be
        // saved again as it is. Salary values come in server units and are divided by 1000 only
        // for display, e.g. 5000 shows as "5".
        viewModel.jobPositionView.observe(this, Observer{
            edit_jobName.setTxt(it.data.name)
            edit_jobType.setTxt(it.data.tagSearchVo.title)
            edit_jobDetail.setTxt(it.data.content)
            edit_jobMoney.setTxt("${it.data.salaryLow/1000}-${it.data.salaryHigh/1000}${if (mJobType == "1") "K" else "·时薪"}")
            edit_jobLocation.setTxt(it.data.venuesSimpleVo.name)
            edit_jobExperience.setTxt(DataUtil.getExperience(it.data.experience))
            edit_jobQualifications.setTxt(DataUtil.getQualifications(it.data.qualifications))
            mVenuesId = it.data.venuesSimpleVo.id
            mVenuesName = it.data.venuesSimpleVo.name
            mTagId = it.data.tagSearchVo.id
            // No multiplication is needed here, because the server value is already in the units
            // sent back on save.
            mLow = it.data.salaryLow.toString()
            mHigh = it.data.salaryHigh.toString()
            mExperience = it.data.experience.toString()
            mQualifications = it.data.qualifications.toString()
        })
    }

    /**
     * Shown only after a successful create. Edits just show a toast and close.
     */
    private fun showTip(){
        MatchCommitTipDialog(
            this,
            "职位已发布",
            "现在可至【我的-职位管理】管理该职位",
            "去管理", "再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // When the dialog reports "1", it finishes and opens the job list for this
                    // venue. Calling finish() first does not stop the following startActivity,
                    // because finish only schedules the close. Otherwise it posts a refresh event
                    // on EventBus before closing.
                    if (d=="1"){
                        finish()
                        startActivity(
                            Intent(this@RecruitAddActivity, JobManageActivity::class.java)
                                .putExtra("VenuesName", mVenuesName)
                                .putExtra("VenuesId", mVenuesId)
                        )
                    }else{
                        EventBus.getDefault().post(EventBean("REFRESH_ACTION_INTENT_CHANGE", ""))
                        finish()
                    }
                }
            }, false).show()
    }

    private fun jobPositionView(){
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mJobId
        viewModel.jobPositionView(map)
    }

    /**
     * jobPositionSave and jobPositionUpdate send the same fields, and the update adds only "id". A
     * new field must be added to both.
     */
    private fun jobPositionSave(){
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["jobPosition.venues.id"] = mVenuesId
        map["jobPosition.tag.id"] = mTagId
        map["jobPosition.name"] = edit_jobName.txt
        map["jobPosition.salaryLow"] = mLow
        map["jobPosition.salaryHigh"] = mHigh
        map["jobPosition.experience"] = mExperience
        map["jobPosition.qualifications"] = mQualifications
        map["jobPosition.content"] = edit_jobDetail.txt
        map["jobPosition.type"] = mJobType
        viewModel.jobPositionSave(map)
    }

    private fun jobPositionUpdate(){
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = mJobId
        map["jobPosition.venues.id"] = mVenuesId
        map["jobPosition.tag.id"] = mTagId
        map["jobPosition.name"] = edit_jobName.txt
        map["jobPosition.salaryLow"] = mLow
        map["jobPosition.salaryHigh"] = mHigh
        map["jobPosition.experience"] = mExperience
        map["jobPosition.qualifications"] = mQualifications
        map["jobPosition.content"] = edit_jobDetail.txt
        map["jobPosition.type"] = mJobType
        viewModel.jobPositionUpdate(map)
    }

    /**
     * Fetches the tag list every time the row is tapped. "query.position" is sent as the fixed
     * value "12".
     */
    private fun getTag(){
        showLoading2()
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["query.position"] = "12"
        OkHttpUtils.doPost(
            "tag!list",
            map,
            object : GsonObjectCallback<TagListBean>() {
                override fun onUi(t: TagListBean) {
                    dismissLoading2()
                    Logger.e(GsonUtils.toJson(t))
                    // A status of "1" means success. Any other status shows the server message,
                    // and an empty list shows a toast instead of an empty dialog.
                    if (t.status == "1") {
                        if (t.data.isEmpty()) ToastUtils.showShort("无职位类型")
                        else{
                            // Titles are added in the same order as t.data, so the dialog's
                            // position indexes straight back into t.data to get the tag id.
                            val list = ArrayList<String>()
                            for (data in t.data){
                                list.add(data.title)
                            }
                            val dialog = SingleChooseDialog(this@RecruitAddActivity,"选择职位类型",list)
                            dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener{
                                override fun doChoose(item: String, position: Int) {
                                    edit_jobType.setTxt(t.data[position].title)
                                    mTagId = t.data[position].id
                                }
                            })
                            dialog.show(edit_jobType.txt)
                        }
                    }
                    else ToastUtils.showShort(t.msg)
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading2()
                    ToastUtils.showShort("网络错误")
                }
            })
    }
    /**
     * isFirst = true is used only at startup in create mode, to find the stored venue's name. The
     * default false is used from the location row, where it shows a picker.
     */
    private fun getInfo(isFirst :Boolean = false) {
        showLoading()
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        OkHttpUtils.doPost(
            "venues-center!topView",
            map,
            object : GsonObjectCallback<VenueTopViewBean>() {
                override fun onUi(data: VenueTopViewBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        if (isFirst){
                            // Only an entry whose venuesId equals the stored id fills the label
                            // and name. If none matches, mVenuesId keeps its stored value and the
                            // label stays empty.
                            for (venuescentertopvo in data.venuescentertopvos){
                                if (mVenuesId == venuescentertopvo.venuesId){
                                    edit_jobLocation.setTxt(venuescentertopvo.venuesName)
                                    mVenuesId = venuescentertopvo.venuesId
                                    mVenuesName = venuescentertopvo.venuesName
                                }
                            }
                        }else{
                            val list = ArrayList<String>()
                            for (venuescentertopvo in data.venuescentertopvos){
                                list.add(venuescentertopvo.venuesName)
                            }
                            val dialog = SingleChooseDialog(this@RecruitAddActivity,"选择工作地址",list)
                            dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener{
                                // The list was built in the same order as venuescentertopvos, so
                                // position picks the matching venue's id and name.
                                override fun doChoose(item: String, position: Int) {
                                    edit_jobLocation.setTxt(data.venuescentertopvos[position].venuesName)
                                    mVenuesId = data.venuescentertopvos[position].venuesId
                                    mVenuesName = data.venuescentertopvos[position].venuesName
                                }
                            })
                            dialog.show(edit_jobLocation.txt)
                        }

                    }
                    else ToastUtils.showShort(data.msg)
                }

                // Both the success path and the failure path dismiss the loader opened by
                // showLoading().
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("网络错误")
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled input screen leaves the current text as it was.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            1001 -> { //职位名称
                val mTxt = data?.getStringExtra("inputText")
                // An empty returned text is ignored, so these fields can't be cleared through the
                // input screen.
                if (mTxt.isNullOrEmpty()) return
                edit_jobName.setTxt(mTxt!!)
            }
            1002 -> { //职位详情
                val mTxt = data?.getStringExtra("inputText")
                if (mTxt.isNullOrEmpty()) return
                edit_jobDetail.setTxt(mTxt!!)
            }
        }
    }
}
