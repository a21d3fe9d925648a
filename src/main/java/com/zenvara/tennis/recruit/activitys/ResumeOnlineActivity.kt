/*
 * Shows a job seeker's online resume for one user id: it queries the resume and the certificate
 * tags, then fills the header, two record lists and a flexbox of tags. With viewType 1 (the
 * default) the user is viewing their own resume, and taps open edit screens. With viewType 2 a
 * recruiter views someone else's resume: the user id comes from the intent, edit affordances are
 * hidden, and collect, chat and call actions appear. Requests go out through RecruitViewModel, and
 * results come back only through the LiveData observers registered in netCallBack. isCollected is
 * shared by the collection observers and the title icon click.
 */
package com.zenvara.tennis.recruit.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.recruit.adapter.ResumeExpAdapter
import com.zenvara.tennis.recruit.adapter.ResumeQualAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.zenvara.tennis.view.information.EditCertificateActivity
import com.google.android.flexbox.FlexboxLayout
import com.orhanobut.logger.Logger
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class ResumeOnlineActivity : BaseActivity<RecruitViewModel>() {

    /**
     * 是否已经收藏
     */
    private var isCollected = 0

    private val mExperienceAdapter by lazy { ResumeExpAdapter(mutableListOf()) }

    private val mQualificationsAdapter by lazy { ResumeQualAdapter(mutableListOf()) }

    private val mJobPosition by lazy { intent.getStringExtra("jobPosition") }

    /**
     * Defaults to 1 when the extra is absent; 2 marks the recruiter view checked throughout this
     * class.
     */
    private val viewType by lazy { intent.getIntExtra("viewType",1) }

    /**
     * Every query and collection request is keyed on this id, so it must be final before initData
     * runs.
     */
    private var mUserId = ""


    override fun layoutId(): Int {
        return R.layout.activity_resume_online
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_experience).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mExperienceAdapter
        }

        //工作类型
        mExperienceAdapter.viewTypeItem = viewType

        findViewById<RecyclerView>(R.id.rv_qualifications).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mQualificationsAdapter
        }

        //证书类型
        mQualificationsAdapter.viewTypeItem = viewType

        // Starts as the logged-in user's own id and is replaced below only in the recruiter view.
        mUserId = UserUtils.getUserId(this)

        //招聘方查看
        if (viewType == 2) {
            findViewById<TitleView>(R.id.title_view).setShowRightIcon(true)
            findViewById<LinearLayout>(R.id.ll_connect).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_add_1).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add_2).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add_3).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE

            // This view requires a userId extra; without it the !! throws NullPointerException.
            mUserId = intent.getStringExtra("userId")!!
        }

    }

    /**
     * Re-runs the same two queries as initData so data edited on other screens is shown again.
     */
    override fun onRefresh() {
        super.onRefresh()

        jobResume()

        loadFeatureDetail()
    }

    override fun initData() {
        //简历信息查询
        jobResume()

        //证书查询
        loadFeatureDetail()

    }

    override fun initListener() {

        // In the owner view, a tap serializes the tapped work-experience row to JSON as editData
        // and opens the editor with viewType 1.
        mExperienceAdapter.setOnItemClickListener { _, _, position ->

            //招聘方查看
            if (viewType == 2) return@setOnItemClickListener

            setRefresh(true)
            val intent = Intent(this, ResumeEditActivity::class.java)
            intent.putExtra("viewType", 1)
            intent.putExtra("editData", GsonUtils.toJson(mExperienceAdapter.getItem(position)))
            startActivity(intent)
        }

        // Same flow for holding records, opened with viewType 2 so the editor treats the data as a
        // certificate record.
        mQualificationsAdapter.setOnItemClickListener { _, _, position ->

            //招聘方查看
            if (viewType == 2) return@setOnItemClickListener

            setRefresh(true)
            val intent = Intent(this, ResumeEditActivity::class.java)
            intent.putExtra("viewType", 2)
            intent.putExtra("editData", GsonUtils.toJson(mQualificationsAdapter.getItem(position)))
            startActivity(intent)
        }

        //添加工作经验
        findViewById<ImageView>(R.id.iv_add_1).setOnClickListener {
            // Called before every edit launch so the screen can reload on return.
            setRefresh(true)
            val intent = Intent(this, ResumeEditActivity::class.java)
            intent.putExtra("viewType", 1)
            startActivity(intent)
        }

        //添加持证记录
        findViewById<ImageView>(R.id.iv_add_2).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ResumeEditActivity::class.java)
            intent.putExtra("viewType", 2)
            startActivity(intent)
        }

        //添加证书
        findViewById<ImageView>(R.id.iv_add_3).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, EditCertificateActivity::class.java)
            // Passes the last comma-separated achieve string, or null if the certificate query has
            // not answered yet.
            intent.putExtra(
                "Tag",
                viewModel.loadFeatureDetail.value?.data?.achieve
            )
            startActivity(intent)
        }



        //点击修改用户信息
        findViewById<RelativeLayout>(R.id.rl_info).setOnClickListener {

            //招聘方查看
            if (viewType == 2) return@setOnClickListener

            setRefresh(true)
            startActivity(Intent(this, JobUserEditActivity::class.java))
        }

        // The icon and isCollected change only in the save and cancel observers, after the server
        // answers.
        findViewById<TitleView>(R.id.title_view).setRightIconClickListener {
            //收藏和取消收藏
            if (isCollected == 0) jobCollectionSave() else jobCollectionCancel()
        }

        //点击沟通
        findViewById<TextView>(R.id.tv_connect).setOnClickListener {
            jobChatSave()
        }

        //点击电话号码
        findViewById<TextView>(R.id.tv_phoneCall).setOnClickListener {
            // Needs a resume result already loaded; a tap before the first response throws on !!.
            PhoneCallDialog(this, viewModel.jobResume.value!!.data.mobile).show()
        }

    }

    override fun netCallBack() {
        viewModel.jobResume.observe(this) {

            // Server state overrides any local toggle each time the resume reloads.
            isCollected = it.data.isCollected

            findViewById<TitleView>(R.id.title_view).setRightIcon(if (isCollected == 0) R.mipmap.resume_collection_no else R.mipmap.resume_collection_yes)

            GlideUtils.setImgCricle2(it.data.photo,findViewById(R.id.iv_head),500)
            findViewById<TextView>(R.id.tv_name).text = it.data.realname
            // Ages of 18 or below all display as 18, e.g. 16 shows "18岁", while 25 shows "25岁".
            findViewById<TextView>(R.id.tv_age).text = if (it.data.age <= 18) "18岁" else "${it.data.age}岁"
            // Zero or negative years show the no-experience text; 3 shows "3年".
            findViewById<TextView>(R.id.tv_experience).text = if (it.data.experience <= 0) "无经验" else "${it.data.experience}年"
            findViewById<TextView>(R.id.tv_editPhone).text = it.data.mobile
            val email = it.data.email
            // An empty email is replaced by the "未设置" placeholder.
            findViewById<TextView>(R.id.tv_editEmail).text = if (email.isEmpty()) "未设置" else email

            Logger.e(GsonUtils.toJson(it))

            // Type-1 records feed the work list and type-2 records the holding list.
            mExperienceAdapter.setList(it.data.jobExperience1SearchVos)
            mQualificationsAdapter.setList(it.data.jobExperience2SearchVos)

        }

        // After a profile update the resume is fetched again so the header reflects what the
        // server stored.
        viewModel.userJobUpdate.observe(this) {
            jobResume()
        }

        // Rebuilds the tag chips and hides the box entirely when achieve is empty.
        viewModel.loadFeatureDetail.observe(this) {
            refreshData(it.data.achieve)
            findViewById<FlexboxLayout>(R.id.box_zhengshu).visibility =
                if (it.data.achieve.isEmpty()) View.GONE else View.VISIBLE

        }

        // The state is set on any emitted result, without reading the response body.
        viewModel.jobCollectionSave.observe(this) {
            ToastUtils.showShort("收藏成功")
            isCollected = 1
            findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.resume_collection_yes)
        }
        viewModel.jobCollectionCancel.observe(this) {
            ToastUtils.showShort("取消成功")
            isCollected = 0
            findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.resume_collection_no)
        }
        viewModel.jobChatSave.observe(this) {

            //判断应聘单位id和求骋单位是否相同 相同表示自己跳自己
            if (it.data.providerJobSimpleVo.id == it.data.wantedJobSimpleVo.id) return@observe

            val intent = Intent(this, RecruitMsgActivity::class.java)
            // The message screen gets the created chat's id and Viewer 2, the recruiter side.
            intent.putExtra("jobChatID", it.data.id)
            intent.putExtra("Viewer", 2)
            startActivity(intent)

        }

    }


    /**
     * 沟通
     */
    private fun jobChatSave() {
        // Creates a chat between the job position from the intent and the viewed user, as viewer
        // 2.
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        params["viewer"] = "2"
        params["jobChat.jobPosition.id"] = mJobPosition
        params["jobChat.wanted.id"] = mUserId
        viewModel.jobChatSave(params)
    }

    /**
     * 证书显示
     */
    private fun loadFeatureDetail() {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        // The certificate query keys the user by "id", while the resume query uses "userId".
        params["id"] = mUserId
        viewModel.loadFeatureDetail(params)
    }

    /**
     *  简历信息查询
     */
    private fun jobResume() {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        params["userId"] = mUserId
        viewModel.jobResume(params)
    }

    /**
     * Resends photo, name and birthday from the last resume result along with the new phone and
     * email, so a resume must already be loaded.
     */
    private fun userJobUpdate(phone: String, email: String) {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        params["user.photo"] = viewModel.jobResume.value!!.data.photo
        params["user.realname"] = viewModel.jobResume.value!!.data.realname
        params["user.birthday"] = viewModel.jobResume.value!!.data.birthday
        params["user.mobile"] = phone
        params["user.email"] = email
        viewModel.userJobUpdate(params)
    }

    /**
     * 招聘简历收藏
     */
    private fun jobCollectionSave() {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        //收藏类型：1-收藏求骋
        params["jobCollection.type"] = "1"
        //求骋用户ID
        params["jobCollection.wanted.id"] = mUserId
        viewModel.jobCollectionSave(params)
    }

    /**
     * 招聘简历取消收藏
     */
    private fun jobCollectionCancel() {
        // Cancelling identifies the record only by the wanted user id, without the type sent on
        // save.
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        //求骋用户ID
        params["query.wantedUserId"] = mUserId
        viewModel.jobCollectionCancel(params)
    }


    /**
     * Clears the box first so repeated loads do not duplicate chips, then adds one chip per
     * non-empty comma piece; e.g. "A,,B," yields chips A and B.
     */
    private fun refreshData(achieve: String) {
        findViewById<FlexboxLayout>(R.id.box_zhengshu).removeAllViews()
        for (tag in achieve.split(",")) {
            if (tag.isNotEmpty())
                // attachToRoot is false so the root gets FlexboxLayout params without being added
                // twice; the item_flb root must be a TextView or the cast fails.
                LayoutInflater.from(this).inflate(
                    R.layout.item_flb, findViewById<FlexboxLayout>(R.id.box_zhengshu), false
                )
                    .run {
                        this as TextView
                        text = tag
                        this@ResumeOnlineActivity.findViewById<FlexboxLayout>(R.id.box_zhengshu).addView(this)
                    }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result for request 1001, OneTxt is taken as the phone and TwoText as the email.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val OneTxt = data?.getStringExtra("OneTxt")
            val TwoText = data?.getStringExtra("TwoText")
            findViewById<TextView>(R.id.tv_editPhone).text = OneTxt
            findViewById<TextView>(R.id.tv_editEmail).text = TwoText
            // Values are read back from the TextViews, so a missing extra is sent as an empty
            // string rather than null.
            userJobUpdate(
                findViewById<TextView>(R.id.tv_editPhone).text.toString(),
                findViewById<TextView>(R.id.tv_editEmail).text.toString()
            )
        }
    }




}
