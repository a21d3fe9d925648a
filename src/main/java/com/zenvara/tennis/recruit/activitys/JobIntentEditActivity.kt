/*
 * Screen for adding, editing or deleting a job intention (job type, city, position tag and salary
 * range), or for viewing another user's intention read-only and starting a chat from it. The
 * intent extras choose the mode: viewType 2 is read-only, and otherwise a missing JobIntentID
 * means a new record. Choices from the dialogs and the city picker are kept in the m-fields and in
 * the city view's tag. They are then built into form maps and sent through RecruitViewModel. The
 * LiveData observers registered in netCallBack either fill the form or post a refresh event and
 * finish the screen, and position tags are fetched directly with OkHttpUtils.
 */
package com.zenvara.tennis.recruit.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.recruit.customview.CustomEditItemView
import com.zenvara.tennis.recruit.dialog.JobTypeChooseDialog
import com.zenvara.tennis.recruit.dialog.SalaryChooseDialog
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.TagListBean
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * 功能介绍 : 求职意向新增 编辑
 */
class JobIntentEditActivity : BaseActivity<RecruitViewModel>() {
    /**
     * "1" means full-time and any other value shows as part-time; an empty value means no type has
     * been chosen yet, and that blocks the salary picker.
     */
    private var mJobType = ""
    /**
     * Position tag id sent to the server, set either by the tag dialog or by the loaded detail.
     */
    private var mTagId = ""
    /**
     * Salary bounds kept as the strings the server receives; for full-time they hold the picker
     * value times 1000 (picking 5-8 stores "5000" and "8000"), and for other types they hold the
     * picker value unchanged.
     */
    private var mLow = ""
    private var mHigh = ""

    /**
     * 求职意向ID
     */
    private val mJobIntentID: String? by lazy{
        // Read lazily on first access, after the intent exists; when viewType is not 2, null or
        // empty means add mode.
        intent.getStringExtra("JobIntentID")
    }
    /**
     * 用户姓名
     */
    private val mName: String? by lazy{
        intent.getStringExtra("Name")
    }
    /**
     * 简历详情标识
     */
    private val viewType: Int by lazy{
        // Defaults to 1 when the extra is absent, so a caller that omits it gets the editable
        // form.
        intent.getIntExtra("viewType",1)//1 编辑　２详情
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int = R.layout.activity_job_intent_edit

    override fun initData() {
        // In detail mode the record is loaded and the arrows are hidden, because every editing
        // listener returns early when viewType is 2.
        if (viewType == 2){
            jobPurposeView()
            findViewById<CustomEditItemView>(R.id.edit_jobType).showArrow(false)
            findViewById<CustomEditItemView>(R.id.edit_jobCity).showArrow(false)
            findViewById<CustomEditItemView>(R.id.edit_job).showArrow(false)
            findViewById<CustomEditItemView>(R.id.edit_jobMoney).showArrow(false)
            findViewById<TitleView>(R.id.title_view).setTitle(mName+"的求职意向")
        }else {
            // The list refresh event is posted only after a save, update or delete succeeds.
            // In edit mode, no JobIntentID means a new intent: the title "保存" button adds it.
            // Otherwise the detail is loaded and the edit/delete buttons are shown.
            if (mJobIntentID.isNullOrEmpty()) {
                findViewById<TitleView>(R.id.title_view).setRightText("保存")
            } else {
                // Existing record: the update/delete row is shown and the detail is loaded to
                // prefill the form.
                findViewById<LinearLayout>(R.id.ll_editButton).visibility = View.VISIBLE
                jobPurposeView()
            }
        }
    }

    override fun initListener() {
        findViewById<CustomEditItemView>(R.id.edit_jobType).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            // Picking a type clears the salary, because salary units differ by type (thousands
            // versus hourly) and an old range would be read in the wrong units.
            val dialog = JobTypeChooseDialog(this,object : KotListener {
                override fun onClickBack(one: String, two: String) {
                    mJobType = one
                    findViewById<CustomEditItemView>(R.id.edit_jobType).txt = if (mJobType=="1") "全职" else "兼职"
                    mLow = ""
                    mHigh = ""
                    findViewById<CustomEditItemView>(R.id.edit_jobMoney).txt = ""
                }
            })
            dialog.show()
        }
        findViewById<CustomEditItemView>(R.id.edit_jobCity).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            val intent = Intent(this, CityListActivity::class.java)
            intent.putExtra("showAllCountry", false)
            intent.putExtra("isNeedBack", true)
            // The chosen city comes back in onActivityResult under request code 17.
            startActivityForResult(intent, 17)
        }
        findViewById<CustomEditItemView>(R.id.edit_job).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            getTag()
        }
        findViewById<CustomEditItemView>(R.id.edit_jobMoney).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            // The salary dialog needs mJobType as an Int, so a type must be chosen first.
            if (mJobType.isEmpty()){
                ToastUtils.showShort("请选择求职类型")
                return@setOnClickListener
            }
            val dialog = SalaryChooseDialog("薪资范围",this, mJobType.toInt())
            dialog.setTimePickListener(object : SalaryChooseDialog.ClickListenerInterface {
                override fun doChoose(low: String, high: String) {
                    if (mJobType=="1"){
                        // The full-time picker works in thousands, so the stored values are scaled
                        // up while the label keeps the picker numbers with "K"; for example, "10"
                        // is stored as "10000" and shown as 10.
                        mLow = (low.toLong()*1000).toString()
                        mHigh = (high.toLong()*1000).toString()
                    }else {
                        mLow = low
                        mHigh = high
                    }
                    findViewById<CustomEditItemView>(R.id.edit_jobMoney).txt = "${low}-${high}"+if (mJobType=="1") "K" else "·时薪"
                }

            })
            dialog.show()
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            MatchCommitTipDialog(this,"温馨提示","是否确定删除","立即删除","再想想",
                object : KotListener {
                override fun onClickBack(one: String, two: String) {
                    // Deletion runs only when the dialog reports "1".
                    if (one == "1") {
                        jobPurposeDelete()
                    }
                }
            }).show()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener{
            if (viewType == 2){
                return@setOnClickListener
            }
            jobPurposeUpdate()
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener{
            if (viewType == 2){
                return@setRightTextClickListener
            }
            // The right-hand "保存" text is set only in add mode, so this path creates a new record.
            jobPurposeSave()
        }
        findViewById<TextView>(R.id.tv_checkResume).setOnClickListener{
            var intent = Intent(this, ResumeOnlineActivity::class.java)
            intent.putExtra("viewType", 2)
            // Reads the loaded detail with !!, so this click depends on jobPurposeView having
            // delivered data.
            intent.putExtra("isCollected", viewModel.jobPurposeView.value!!.data.isCollected)
            intent.putExtra("userId", viewModel.jobPurposeView.value!!.data.userJobSimpleVo.id)
            intent.putExtra("jobPosition",mJobPosition)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_connect).setOnClickListener{
            jobChatSave()
        }
    }

    /**
     * 招聘ID
     */
    private val mJobPosition: String? by lazy{
        // Job position id, passed to the resume screen and to the chat request.
        intent.getStringExtra("jobPosition")
    }

    override fun netCallBack() {
        // The save, update and delete observers each show a toast, post
        // REFRESH_ACTION_INTENT_CHANGE so that listening screens reload, and then finish.
        viewModel.jobPurposeSave.observe(this, Observer {
            ToastUtils.showShort("新增成功")
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_INTENT_CHANGE", ""))
            finish()
        })
        viewModel.jobPurposeUpdate.observe(this, Observer {
            ToastUtils.showShort("编辑成功")
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_INTENT_CHANGE", ""))
            finish()
        })
        viewModel.jobPurposeView.observe(this,Observer{
            // Prefilling the fields and ids means an update sent without changes resends the
            // loaded values.
            mJobType = it.data.jobType.toString()
            findViewById<CustomEditItemView>(R.id.edit_jobType).txt = if (mJobType=="1") "全职" else "兼职"
            mLow = it.data.salaryLow.toString()
            mHigh = it.data.salaryHigh.toString()

            if (mJobType=="1"){
                // Stored full-time amounts are divided by 1000 to match the picker units; for
                // example, 8000 shows as 8K.
                findViewById<CustomEditItemView>(R.id.edit_jobMoney).txt = "${it.data.salaryLow/1000}-${it.data.salaryHigh/1000}K"
            }else {
                findViewById<CustomEditItemView>(R.id.edit_jobMoney).txt = "${it.data.salaryLow}-${it.data.salaryHigh} ·时薪"
            }
            findViewById<CustomEditItemView>(R.id.edit_jobCity).txt = it.data.citySimpleVo.shortName
            // The city id lives in the view tag, and save and update read it back from there.
            findViewById<CustomEditItemView>(R.id.edit_jobCity).setTag(it.data.citySimpleVo.id)
            findViewById<CustomEditItemView>(R.id.edit_job).txt = it.data.tagSearchVo.title
            mTagId = it.data.tagSearchVo.id
            //0未沟通 1沟通中
            findViewById<TextView>(R.id.tv_connect).setText(if (it.data.hasChat==0) "立即沟通" else "继续沟通")
            //1有简历 0没简历
            findViewById<TextView>(R.id.tv_checkResume).visibility = if (it.data.hasResume==0) View.GONE else View.VISIBLE
            // The chat/resume row is shown only in read-only detail mode.
            if (viewType==2){
                findViewById<LinearLayout>(R.id.ll_editButton2).visibility = View.VISIBLE
            }
        })
        viewModel.jobPurposeDelete.observe(this,Observer {
            ToastUtils.showShort("删除成功")
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_INTENT_CHANGE", ""))
            finish()
        })
        viewModel.jobChatSave.observe(this,Observer {
            // When the returned provider and wanted ids are equal, the observer returns without
            // opening the chat screen.
            if (it.data.providerJobSimpleVo.id == it.data.wantedJobSimpleVo.id){
                return@Observer
            }
            //id 代表沟通Id
            val intent = Intent(this, RecruitMsgActivity::class.java)
            // The chat id is passed along with a Viewer value of 2, the same viewer value sent in
            // the request.
            intent.putExtra("jobChatID",it.data.id)
            intent.putExtra("Viewer", 2)
            startActivity(intent)
        })
    }


    /**
     * 沟通
     */
    private fun jobChatSave() {
        var map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["viewer"] = "2" // 1查看者是招聘方, 2查看者是求职方
        // Both mJobPosition and the loaded detail must be present, or the !! operators throw.
        map["jobChat.jobPosition.id"] = mJobPosition!!
        //userJobSimpleVo 该接口是 viewType = 2 时 
        map["jobChat.wanted.id"] = viewModel.jobPurposeView.value!!.data.userJobSimpleVo.id
        viewModel.jobChatSave(map)
        
    }

    
    /**
     * 获取标签类型
     */
    private fun getTag() {
        // The loading indicator is dismissed in both onUi and onFailed.
        showLoading2()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["query.position"] = "12"
        OkHttpUtils.doPost("tag!list", map, object : GsonObjectCallback<TagListBean>() {

            override fun onUi(t: TagListBean) {
                dismissLoading2()
                Logger.e(GsonUtils.toJson(t))
                // A status of "1" counts as success; any other status shows the server's msg.
                if (t.status == "1") {
                    if (t.data.isEmpty()) {
                        ToastUtils.showShort("无职位类型")
                        return
                    }
                    val items = ArrayList<String>()
                    t.data.forEach {
                        items.add(it.title)
                    }
                    // The dialog lists titles in the same order as t.data, so chooseIndex maps
                    // straight back to the matching tag id.
                    val dialog = SingleChooseDialog(this@JobIntentEditActivity, "选择职位类型", items)
                    dialog.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
                        override fun doChoose(item: String, chooseIndex: Int) {
                            findViewById<CustomEditItemView>(R.id.edit_job).txt = t.data[chooseIndex].title
                            mTagId = t.data[chooseIndex].id
                        }
                    })
                    // The field's current text is passed to the dialog when it is shown.
                    dialog.show(findViewById<CustomEditItemView>(R.id.edit_job).txt)
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading2()
                ToastUtils.showShort("网络错误")
            }

        })

    }

    /**
     * 新增
     */
    private fun jobPurposeSave() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        val cityTag: Any? = findViewById<CustomEditItemView>(R.id.edit_jobCity).getTag()
        // Only the city is checked before saving; an empty type, tag or salary is sent as an empty
        // string.
        if (cityTag == null) {
            ToastUtils.showShort("请选择城市")
            return
        }
        map["jobPurpose.city.id"] = cityTag.toString()
        map["jobPurpose.tag.id"] = mTagId
        map["jobPurpose.jobType"] = mJobType
        map["jobPurpose.salaryLow"] = mLow
        map["jobPurpose.salaryHigh"] = mHigh
        viewModel.jobPurposeSave(map)
    }

    /**
     * 编辑
     */
    private fun jobPurposeUpdate() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // The update button is shown only when JobIntentID is present, which is what this !!
        // relies on.
        map["id"] = mJobIntentID!!
        map["jobPurpose.city.id"] = findViewById<CustomEditItemView>(R.id.edit_jobCity).getTag().toString()
        map["jobPurpose.tag.id"] = mTagId
        map["jobPurpose.jobType"] = mJobType
        map["jobPurpose.salaryLow"] = mLow
        map["jobPurpose.salaryHigh"] = mHigh
        viewModel.jobPurposeUpdate(map)
    }

    /**
     * 删除
     */
    fun jobPurposeDelete() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // Delete is reachable only from the row shown for an existing record, so the id is set
        // here.
        map["id"] = mJobIntentID!!
        viewModel.jobPurposeDelete(map)
    }
    
    /**
     * 求职意向详情
     */
    private fun jobPurposeView(){
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // Called from initData in detail mode and in edit mode with an id; the result fills the
        // form through the jobPurposeView observer.
        map["id"] = mJobIntentID!!
        viewModel.jobPurposeView(map)
    }

    /**
     * 地址选择返回接收
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 17 is the request code used when the city picker is opened.
            17 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // With RESULT_OK the picker is expected to return an intent; the label and id are
                // set the same way the detail observer sets them.
                if (data!!.getSerializableExtra("CityInfo") != null) {
                    val cityInfo = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                    findViewById<CustomEditItemView>(R.id.edit_jobCity).txt = cityInfo.shortName
                    findViewById<CustomEditItemView>(R.id.edit_jobCity).setTag(cityInfo.id)
                }
            }
        }
    }

}
