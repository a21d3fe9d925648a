/*
 * Shows one training course inside a teaching plan: a header image and text, a list of steps, and
 * a horizontal strip of sibling courses that can be switched between. The current courseID comes
 * from the launch bundle and changes when a strip item or dialog entry is picked. Each change, and
 * every onResume, calls presenter.loadCourseInfo, and the presenter replies through
 * loadCourseInfoSuccess. Tapping a step either opens the video directly or first asks the server
 * via getVideoDetail. If access is denied, a tip dialog is chosen from mDetailData. Scrolling
 * fades the top bar from transparent to white over the first 300 px.
 */
package com.syvolio.man.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VideoDetailBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.presenter.CourseInfoPresenterImp
import com.syvolio.man.dialog.TeachingPlanCourseListDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.NewCourseStepAdapter
import com.syvolio.man.ui.adapter.TeachingPlanCourseAdapter
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.widget.NetImageView
import okhttp3.Call
import java.io.IOException
import java.net.URLEncoder

/**
 * Acts as the presenter's view: CourseInfoPresenterImp delivers results through
 * loadCourseInfoSuccess and loadCourseInfoFailed.
 */
class MyCourseDetailActivity : MBaseActivity<CourseInfoPresenterImp>(),
    CourseInfoContract.CourseInfoView {

    private var courseInfoAdapter: NewCourseStepAdapter? = null
    private var teachingPlanCourseListDialog: TeachingPlanCourseListDialog? = null
    private var teachingPlanCourseAdapter: TeachingPlanCourseAdapter? = null
    /**
     * Set from the bundle in initData and replaced by a strip tap or a dialog pick. onResume
     * reloads whichever ID is current at that moment, and both share links embed it.
     */
    private var courseID: String? = null
    /**
     * From the launch intent. It sets the share link's customize flag (1 or 0) and forces the
     * default header image in setCourseInfo.
     */
    private var isCustomize = false
    private var showEdit = false
    /**
     * Read from the bundle. It chooses between the web-share dialog (false) and the mini-program
     * share (true) when iv_more is tapped.
     */
    private var showShare = false
    /**
     * Parsed from the bundle's DetailData JSON. While it is null, videoPermissionType returns 0
     * and the purchase and training shortcuts do nothing.
     */
    var mDetailData: TeachingPlanDetailEntity? = null
    /**
     * The sibling courses shown in the horizontal strip and passed to
     * TeachingPlanCourseListDialog.
     */
    private var courseList: MutableList<CourseEntity> = ArrayList()
    /**
     * An empty value means no plan image was passed. A non-empty value takes priority over the
     * course's own img for both the header and the share thumbnail.
     */
    private var teachingPlanImg: String = ""


    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_course_detail
    }

    override fun initView() {
        super.initView()
        // Pads the top bar by the status bar height so its content starts below the status bar.
        findViewById<LinearLayout>(R.id.rl_topview).setPadding(
            0, BarUtils.getStatusBarHeight(), 0, 0
        )

        isCustomize = intent.getBooleanExtra("isCustomize", false)
        presenter = CourseInfoPresenterImp(this)
        val mContext: Context = this
        findViewById<RecyclerView>(R.id.rv_course_step).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Steps of type "2" open VideoDetailActivity at once. Any other type goes through
        // getVideoDetail, which checks access on the server first.
        courseInfoAdapter =
            NewCourseStepAdapter(mContext) { id, type ->
                if (type == "2") {
                    val bundle = Bundle()
                    bundle.putString("videoID", id)
                    bundle.putString("type", type)
                    startNewActivity(VideoDetailActivity::class.java, bundle)
                } else {
                    getVideoDetail(id, type)
                }
            }
        findViewById<RecyclerView>(R.id.rv_course_step).adapter = courseInfoAdapter

        // A one-span grid with horizontal orientation lays the sibling courses out as a single
        // scrolling row.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false)
        teachingPlanCourseAdapter = TeachingPlanCourseAdapter(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = teachingPlanCourseAdapter
        // Without isCanEdit the edit button is hidden and iv_more gets the share icon. The iv_more
        // click listener shares in both cases.
        if (!intent.getBooleanExtra("isCanEdit", false)) {
            findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_more).setImageResource(R.mipmap.ic_teach_share)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        getBundle()?.let {
            showEdit = it.getBoolean("showEdit", false)
            showShare = it.getBoolean("showShare", false)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // Opens the editor for the course currently shown; courseID may have changed since launch.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            startActivity(
                Intent(this, MyTeachCourseDetailEditActivity::class.java).putExtra(
                    "studyProcessId", courseID
            ))
        }

        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            // Both branches act only when the presenter returns a course entity, so tapping before
            // a course has loaded does nothing.
            if (!showShare) {
                getPresenter()?.getCourseInfoEntity()?.let {
                    val shareEntity = ShareEntity()
                    shareEntity.title = "网球训练课：${it.name}"
                    // Thumbnail order for the web share: the plan image if one was passed,
                    // otherwise a fixed default.
                    if (teachingPlanImg.isEmpty()) {
                        shareEntity.thumbData = "http://img.courseshare.example/Fu5hFAKYitjqqfY1Tlv2YpPp1zcz"
                    }else{
                        shareEntity.thumbData = teachingPlanImg
                    }
                    shareEntity.description = it.discription
                    // The thumbnail URL is URL-encoded because its ':' and '/' characters would
                    // otherwise break this link's query string. With isCustomize true the link
                    // ends in customize=1.
                    shareEntity.webpageUrl = "http://share.courseshare.example/appshare/studyprocessview?id=${courseID}&img=${URLEncoder.encode(shareEntity.thumbData, "UTF-8")}&customize=${if (isCustomize) "1" else "0"}"
                    shareEntity.shareType = 3
                    ShareWebDialog(this@MyCourseDetailActivity, shareEntity).show()
                }
            } else {
                getPresenter()?.getCourseInfoEntity()?.let {
                    val shareEntity = ShareEntity()
                    shareEntity.title = it.name
                    shareEntity.description = "网球班的训练指南"
                    // Thumbnail order for the mini-program share: the plan image, then the
                    // course's img, then a fixed default.
                    if (teachingPlanImg.isEmpty()) {
                        if (it.img.isEmpty()) {
                            shareEntity.thumbData = "http://img.courseshare.example/FsgHQXeh5bb4nsnkUer3VTXEw9wP"
                        } else {
                            shareEntity.thumbData = it.img
                        }
                    } else {
                        shareEntity.thumbData = teachingPlanImg
                    }
                    // The mini-program page path comes from ThirdInfoConstant.wxHtmlCourse with
                    // courseID filled in by String.format.
                    shareEntity.webpageUrl = String.format(ThirdInfoConstant.wxHtmlCourse, courseID)
                    shareEntity.shareType = 3
                    WxShareUtils.startToShareMiniProgram(this@MyCourseDetailActivity, shareEntity)
                }
            }

        }
        // Scrolling down hides the course strip. Scrolling up shows it again, but only when the
        // adapter has items, so an empty strip never appears.
        findViewById<NestedScrollView>(R.id.scroll).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            teachingPlanCourseAdapter?.let {
                //(上/下)
                if (scrollY > oldScrollY) {
                    findViewById<LinearLayout>(R.id.ll_course_list).visibility = View.GONE
                } else {
                    if (it.itemCount > 0) {
                        findViewById<LinearLayout>(R.id.ll_course_list).visibility = View.VISIBLE
                    }
                }
            }
            // Within the first 300 px the icons stay white, the title is transparent and the bar's
            // alpha grows with scrollY. For example, at scrollY 150 the fraction is 0.5, giving
            // opaque white at alpha 127. Past 300 px the icons and title turn black on a fully
            // opaque bar.
            if (scrollY <= 300) {
                findViewById<TextView>(R.id.tv_edit).setTextColor(
                    Color.parseColor("#ffffff")
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    Color.TRANSPARENT
                )
                findViewById<ImageView>(R.id.ivBack).setColorFilter(
                    Color.parseColor("#ffffff")
                )
                findViewById<ImageView>(R.id.iv_more).setColorFilter(
                    Color.parseColor("#ffffff")
                )
                findViewById<LinearLayout>(R.id.rl_topview).setBackgroundColor(
                    changeAlpha(
                        resources.getColor(com.just.library.R.color.white),
                        scrollY / 300f
                    )
                )
            } else {
                findViewById<TextView>(R.id.tv_edit).setTextColor(
                    Color.parseColor("#000000")
                )
                findViewById<TextView>(R.id.tv_title).setTextColor(
                    Color.parseColor("#000000")
                )
                findViewById<ImageView>(R.id.ivBack).setColorFilter(
                    Color.parseColor("#000000")
                )
                findViewById<ImageView>(R.id.iv_more).setColorFilter(
                    Color.parseColor("#000000")
                )
                findViewById<LinearLayout>(R.id.rl_topview).setBackgroundColor(
                    changeAlpha(
                        resources.getColor(com.just.library.R.color.white),
                        1f
                    )
                )
            }

        }
        // Tapping a strip item switches courseID to that item's studyProcessId and reloads. The
        // new ID is also what later onResume calls and the share links use.
        teachingPlanCourseAdapter?.let {
            it.setItemClickListener { position ->
                courseID = it.getItem(position).studyProcessId
                showLoading()
                presenter?.loadCourseInfo(courseID!!)
            }
        }

        findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener {
            showMoreCourse()
        }
    }

    override fun initData() {
        super.initData()
        getBundle()?.let {
            // DetailData is parsed into mDetailData, which later drives videoPermissionType and
            // the tip dialogs.
            mDetailData = GsonUtils.fromJson(
                it.getString("DetailData", ""), TeachingPlanDetailEntity::class.java
            )
            courseID = it.getString("courseID")
            val img = it.getString("img", "")
            teachingPlanImg = img
            // The plan image is drawn here once at its real size. setCourseInfo then leaves the
            // header alone while teachingPlanImg is non-empty.
            if (teachingPlanImg.isNotEmpty()) {
                findViewById<NetImageView>(R.id.iv_course).setRealSizeImg(teachingPlanImg)
            }
            // The strip and the unit count appear only when the parsed list is non-empty. For
            // example, four courses produce the label 共4单元.
            if (it.get("courseList") != null) {
                courseList = GsonUtils.fromJson(
                    intent.extras?.getString("courseList"),
                    object : TypeToken<ArrayList<CourseEntity>>() {}.type
                )
                if (courseList.isNotEmpty()) {
                    teachingPlanCourseAdapter?.replaceAll(courseList)
                    findViewById<LinearLayout>(R.id.ll_course_list).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_count).text = "共${courseList.size}单元"
                }
            }
        }

    }

    /**
     * Runs on the first display and again whenever the page returns to the front, so the course is
     * refetched after coming back from screens such as the editor.
     */
    override fun onResume() {
        super.onResume()
        courseID?.let {
            showLoading()
            presenter?.loadCourseInfo(it)
        }
    }

    /**
     * 判断权益
     * 1 训练营
     * 2 会员视频
     * 3 训练计划
     * 4 资源
     * 5 会员
     */
    private fun videoPermissionType(): Int {
        // If cityTennisActivityVo is present, the result is 3 when saleChannel is "4" and 1
        // otherwise. If it is absent, uesrMenuType 2 maps to 2, 3 to 4, 8 to 5, and anything else
        // to 0. A null mDetailData gives 0. For example, uesrMenuType 8 gives 5, which leads to
        // videoTipDialog4(8).
        var permissionType = 0
        mDetailData?.let {
            permissionType = if (it.cityTennisActivityVo == null) {
                when (it.uesrMenuType) {
                    2 -> { //会员视频
                        2
                    }
                    3 -> { //资源
                        4
                    }
                    8 -> {   //会员
                        5
                    }
                    else -> {
                        0
                    }
                }
            } else {
                if (it.cityTennisActivityVo.saleChannel == "4") { //训练计划
                    3
                } else { //训练营
                    1
                }
            }
        }
        return permissionType
    }

    private fun getVideoDetail(id: String?, type: String?) {
        // Posts the token, step id and type to the server. Code "0" with allowStatus 1 opens the
        // video. Code "0" with any other allowStatus falls to initVideoPermission. Any other code
        // shows the server's msg.
        showLoading()
        val paramsMap = HashMap<String, String?>()
        paramsMap["accessToken"] = UserUtils.getToken(this)
        paramsMap["id"] = id
        paramsMap["type"] = type
        OkHttpUtils.doPost8555("study-material!view",
            paramsMap,
            object : GsonObjectCallback<VideoDetailBean?>() {
                override fun onUi(entity: VideoDetailBean?) {
                    // Logs the whole response as JSON before it is inspected.
                    Logger.e(GsonUtils.toJson(entity))
                    entity?.let {
                        if (it.code == "0") {
                            if (it.data.allowStatus == 1) {
                                val bundle = Bundle()
                                bundle.putString("videoID", id)
                                bundle.putString("type", type)
                                startNewActivity(VideoDetailActivity::class.java, bundle)
                            } else {
                                initVideoPermission(id, type)
                            }
                        } else {
                            ToastUtils.showShort(it.msg)
                        }
                        hideLoading()
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }

            })
    }

    /**
     *  判断是否能看视频
     */
    fun initVideoPermission(id: String?, type: String?) {
        // Each non-zero permission type opens its own tip dialog. Type 0 still opens the video,
        // just as an allowed response does.
        val permissionType = videoPermissionType()
        when (permissionType) {
            1 -> videoTipDialog1()
            2 -> videoTipDialog2()
            3 -> videoTipDialog3()
            4 -> videoTipDialog4(3)
            5 -> videoTipDialog4(8)
            else -> {
                val bundle = Bundle()
                bundle.putString("videoID", id)
                bundle.putString("type", type)
                startNewActivity(VideoDetailActivity::class.java, bundle)
            }
        }
    }

    /**
     * 训练营视频弹框
     */
    private fun videoTipDialog1() {
        // The callback type "1" goes to toTrainingDetail. Any other type opens
        // MyTeachPlanEditActivity.
        val mDialog = MatchCommitTipDialog(
            this,
            "报名活动解锁全部内容",
            "不仅可以反复学习，还能编辑自己的教案",
            "了解活动",
            "教案编辑器",
            object : KotListener {
                override fun onClickBack(type: String, str: String) {
                    if (type == "1") {
                        toTrainingDetail()
                    } else {
                        startActivity(
                            Intent(
                                this@MyCourseDetailActivity,
                                MyTeachPlanEditActivity::class.java
                            )
                        )
                    }
                }
            },
            true
        )

        mDialog.show()
    }

    /**
     * 会员视频弹框
     */
    private fun videoTipDialog2() {
        // The callback type "1" opens VIPIntroductionActivity. Any other type opens the plan
        // editor.
        val mDialog = MatchCommitTipDialog(
            this,
            "加入会员解锁全部内容",
            "不仅可以反复学习，还能编辑自己的教案",
            "了解会员",
            "教案编辑器",
            object : KotListener {
                override fun onClickBack(type: String, str: String) {
                    if (type == "1") {
                        startNewActivity(VIPIntroductionActivity::class.java)
                    } else {
                        startActivity(
                            Intent(
                                this@MyCourseDetailActivity,
                                MyTeachPlanEditActivity::class.java
                            )
                        )
                    }
                }
            },
            true
        )

        mDialog.show()
    }

    /**
     * 训练计划视频弹框
     */
    private fun videoTipDialog3() {
        // Only the texts differ from videoTipDialog1: type "1" also goes to toTrainingDetail, and
        // other types open the editor.
        val mDialog = MatchCommitTipDialog(
            this,
            "成长值兑换解锁全部内容",
            "不仅可以反复学习，还能编辑自己的教案",
            "立即兑换",
            "教案编辑器",
            object : KotListener {
                override fun onClickBack(type: String, str: String) {
                    if (type == "1") {
                        toTrainingDetail()
                    } else {
                        startActivity(
                            Intent(
                                this@MyCourseDetailActivity,
                                MyTeachPlanEditActivity::class.java
                            )
                        )
                    }
                }
            },
            true
        )

        mDialog.show()
    }

    /**
     * uesrMenuType 3 资源，其他 会员
     */
    private fun videoTipDialog4(uesrMenuType: Int) {
        // Reached with 3 for permission type 4 and with 8 for permission type 5. Type "1" closes
        // this page with result code 1002 for 3 and 1003 for any other value, leaving the purchase
        // to whichever screen receives the result.
        val mDialog = MatchCommitTipDialog(
            this,
            "购买资源解锁全部内容",
            "不仅可以反复学习，还能编辑自己的教案",
            "立即购买",
            "教案编辑器",
            object : KotListener {
                override fun onClickBack(type: String, str: String) {
                    if (type == "1") {
                        if (uesrMenuType == 3) { //购买资源
                            mDetailData?.let {
                                val intent = Intent()
                                setResult(1002, intent)
                                finish()
                            }
                        } else {  //购买会员
                            mDetailData?.let {
                                val intent = Intent()
                                setResult(1003, intent)
                                finish()
                            }
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@MyCourseDetailActivity,
                                MyTeachPlanEditActivity::class.java
                            )
                        )
                    }
                }
            },
            true
        )

        mDialog.show()
    }

    /**
     * 去活动详情页面
     */
    private fun toTrainingDetail() {
        // Passes the activity id, selected item and saleChannel, converted to an int, to
        // TrainingDetailActivity. It is reached only from dialogs 1 and 3, whose permission types
        // require cityTennisActivityVo to be present.
        mDetailData?.let { entity ->
            val bundle = Bundle()
            bundle.putString("trainingID", entity.cityTennisActivityVo?.id)
            bundle.putString(
                "selectedItemId",
                entity.cityTennisActivityVo?.selectedItemId
            )
            val saleChannel = entity.cityTennisActivityVo.saleChannel
            bundle.putInt("saleChannel", Integer.parseInt(saleChannel))
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }

    private fun showMoreCourse() {
        // The dialog is created once and reused. Its listener and data are set again on every
        // call, so it always lists the current courseList.
        if (teachingPlanCourseListDialog == null) {
            teachingPlanCourseListDialog = TeachingPlanCourseListDialog(this)
        }
        teachingPlanCourseListDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                // The picked entry's msg is used as the new course ID and loaded the same way as a
                // strip tap.
                courseID = msg
                showLoading()
                presenter?.loadCourseInfo(courseID!!)
            }

            override fun onNegative(msg: String) {
            }
        })
        teachingPlanCourseListDialog?.setData(courseList)
        teachingPlanCourseListDialog?.show()
    }

    /**
     * Fills the header texts and step list from a freshly loaded course.
     */
    private fun setCourseInfo(courseInfoEntity: CourseEntity) {
        findViewById<TextView>(R.id.tv_course_name).text = courseInfoEntity.name
        findViewById<TextView>(R.id.tv_title).text = courseInfoEntity.name
        findViewById<TextView>(R.id.tv_course_introduction).text = courseInfoEntity.discription
        // The header is touched only when no plan image was passed. Customized courses, or courses
        // without an img, get the fixed default image.
        if (teachingPlanImg.isEmpty()) {
            if (courseInfoEntity.img.isNotEmpty() && !isCustomize) {
                findViewById<NetImageView>(R.id.iv_course).setNormalImg(courseInfoEntity.img)
            } else {
                findViewById<NetImageView>(R.id.iv_course).setNormalImg("http://img.courseshare.example/FsgHQXeh5bb4nsnkUer3VTXEw9wP")
            }
        }
        // Replaces every step, so switching courses leaves none of the previous course's steps
        // behind.
        courseInfoAdapter?.replaceAll(courseInfoEntity.studyProcessDetailVos)
    }


    /**
     * Called by the presenter after loadCourseInfo succeeds.
     */
    override fun loadCourseInfoSuccess(courseInfoEntity: CourseEntity) {
        setCourseInfo(courseInfoEntity)
    }


    override fun loadCourseInfoFailed(msg: String) {

    }


    //根据fraction值来改变颜色的透明度，用于OnScrollChangeListener 颜色渐变
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the alpha of color is read, and the result is always white. For example, opaque
        // white (alpha 255) with fraction 0.4 gives alpha 102.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}
