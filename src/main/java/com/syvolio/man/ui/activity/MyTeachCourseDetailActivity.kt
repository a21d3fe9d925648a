/*
 * Shows one teaching course, loading its name, description and step list from the server by
 * mStudyProcessId each time the screen resumes. The current course can also change by tapping an
 * entry in the horizontal course list or by picking one in the course list dialog. Intent extras
 * choose the id, the header image, whether editing is offered and the course list. Scrolling fades
 * the header bar from transparent to white and hides the course list while scrolling down. The
 * share dialog is built from the shown name, description and current id.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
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
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.bean.CourseDetailBean
import com.syvolio.man.dialog.TeachingPlanCourseListDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.adapter.MyTeachCourseEditAdapter
import com.syvolio.man.ui.adapter.TeachingPlanCourseAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import kotlinx.android.synthetic.main.activity_my_teach_course_detail.*
import okhttp3.Call

/**
 * 课程详情
 */
class MyTeachCourseDetailActivity : BaseActivity<NoViewModel>() {

    /**
     * Set from the intent, or forced true when the screen is opened with courseID; it becomes the
     * "0"/"1" customize flag in the share link.
     */
    private var isNotCustomize = false

    private var showShare = false

    private var teachingPlanCourseAdapter: TeachingPlanCourseAdapter? = null

    private var teachingPlanCourseListDialog: TeachingPlanCourseListDialog? = null

    private val mAdapter: MyTeachCourseEditAdapter by lazy {
        MyTeachCourseEditAdapter(ArrayList())
    }

    /**
     * Courses parsed from the intent's JSON; it fills both the horizontal list and the dialog.
     */
    private var courseList = mutableListOf<CourseEntity>()

    /**
     * Id of the course on screen; it is read by the edit screen, the fetch request and the share
     * link, and replaced when another course is picked.
     */
    var mStudyProcessId: String = ""


    override fun initListener() {
        ivBack.setOnClickListener { finish() }
        tv_edit.setOnClickListener {
            val intent = Intent(this, MyTeachCourseDetailEditActivity::class.java)
            intent.putExtra("studyProcessId", mStudyProcessId)
            startActivity(intent)
        }
        iv_more.setOnClickListener {
            ShareWebDialog(this, getShareEntity()).show()
        }

        ll_filter.setOnClickListener {
            showMoreCourse()
        }

        // Per scroll event, i2 is the new vertical offset and i4 the previous one; 300 px is where
        // the header becomes fully opaque.
        scroll_view.setOnScrollChangeListener { nestedScrollView, i, i2, i3, i4 ->
            if (i2 <= 300) {
                tv_edit.setTextColor(Color.parseColor("#ffffff"))
                tv_title.setTextColor(Color.parseColor("#ffffff"))
                ivBack.setColorFilter(Color.parseColor("#ffffff"))
                iv_more.setColorFilter(Color.parseColor("#ffffff"))
                // Alpha grows linearly with the offset: at i2 = 150 the fraction is 0.5, giving
                // alpha (255 × 0.5).toInt() = 127 on a white background while the icons stay
                // white.
                rl_topview.setBackgroundColor(
                    changeAlpha(
                        resources.getColor(com.just.library.R.color.white),
                        i2 / 300f
                    )
                )
            } else {
                tv_edit.setTextColor(Color.parseColor("#000000"))
                tv_title.setTextColor(Color.parseColor("#000000"))
                ivBack.setColorFilter(Color.parseColor("#000000"))
                iv_more.setColorFilter(Color.parseColor("#000000"))
                rl_topview.setBackgroundColor(
                    changeAlpha(
                        resources.getColor(com.just.library.R.color.white),
                        1f
                    )
                )
            }
            if (teachingPlanCourseAdapter != null) {
                // Scrolling down hides the course list; scrolling up shows it again only if the
                // adapter has items, so an empty list stays hidden.
                if (i2 > i4) {
                    ll_course_list.visibility = View.GONE
                } else {
                    if (teachingPlanCourseAdapter!!.getItemCount() > 0) {
                        ll_course_list.visibility = View.VISIBLE
                    }
                }
            }
        }

        teachingPlanCourseAdapter?.setItemClickListener{ position ->
            val item = teachingPlanCourseAdapter?.getItem(position)
            mStudyProcessId = item!!.studyProcessId
            getCourseView()
        }

        // Detail mode uses only video viewing; the editing callbacks do nothing here.
        mAdapter.setClickListener(object : MyTeachCourseEditAdapter.ClickListenerInterface {
            override fun doCourseStepName(position: Int) {

            }

            override fun doCourseStepDesc(position: Int) {

            }

            override fun doCourseStepAddVideo(position: Int) {

            }

            override fun doCourseStepDelete(position: Int) {

            }

            override fun doVideoUp(position: Int, videoPosition: Int) {

            }

            override fun doVideoDown(position: Int, videoPosition: Int) {

            }

            override fun doVideoDelete(position: Int, videoPosition: Int) {

            }

            // position picks the step and videoPosition the video inside it; that material's id is
            // passed to the video screen.
            override fun doVideoView(position: Int, videoPosition: Int) {
                val bundle = Bundle()
                bundle.putString(
                    "videoID",
                    mAdapter.getItem(position).studyMaterialSimpTwoVos[videoPosition].studyMaterialId
                )
                startActivity(Intent(this@MyTeachCourseDetailActivity, VideoDetailActivity::class.java).apply {
                    putExtras(bundle);
                })
            }

        })

    }

    override fun initData() {

        isNotCustomize = intent.getBooleanExtra("isNotCustomize", false)
        // isCanEdit defaults to true, so only an explicit false hides the edit button and swaps in
        // the share icon.
        if (!intent.getBooleanExtra("isCanEdit",true)){
            tv_edit.visibility = View.GONE
            iv_more.setImageResource(R.mipmap.ic_teach_share)
        }

        // A missing or empty image extra falls back to a fixed default image.
        var imgUrl = intent.extras?.getString("img", "")
        if (imgUrl.isNullOrEmpty()) {
            imgUrl = "http://img.courtapp.example/FsgHQXeh5bb4nsnkUer3VTXEw9wP"
            GlideUtils.setImg(this, imgUrl, iv_top_bg)
        } else {
            GlideUtils.setImg(this, imgUrl, iv_top_bg)
        }

        // Without studyProcessId the screen is opened by courseID, which must then be present or
        // !! throws; this mode also hides editing and marks the course as not customized.
        if (intent.getStringExtra("studyProcessId").isNullOrEmpty()) {
            mStudyProcessId = intent.extras?.getString("courseID")!!
            tv_edit.visibility = View.GONE
            iv_more.setImageResource(R.mipmap.ic_teach_share)
            isNotCustomize = true
        } else {
            mStudyProcessId = intent.getStringExtra("studyProcessId")!!
        }

        recyclerView.layoutManager =
            GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        teachingPlanCourseAdapter = TeachingPlanCourseAdapter(this)
        recyclerView.adapter = teachingPlanCourseAdapter


        // courseList arrives as a JSON string of CourseEntity items; an empty array leaves the
        // list hidden and the count unset.
        if (intent.extras?.get("courseList")!=null){
            courseList = GsonUtils.fromJson<ArrayList<CourseEntity>>(intent.extras?.getString("courseList")?:null,object :TypeToken<ArrayList<CourseEntity>>(){}.type)
            if (courseList.isNotEmpty()){
                teachingPlanCourseAdapter?.replaceAll(courseList)
                ll_course_list.visibility = View.VISIBLE
                // For 3 courses this reads "共3单元".
                tv_count.text = "共"+ courseList.size + "单元"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_list.let { view ->
            view.layoutManager = LinearLayoutManager(this)
            view.adapter = mAdapter
            // Steps are shown read-only in this screen.
            mAdapter.isEditMode = false
        }
        // The top bar is padded by the status bar height so its content sits below the status bar.
        rl_topview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

    }


    /**
     * Posts the access token and current id; only a response with code "0" updates the views,
     * while other codes and network failures just dismiss the loading indicator.
     */
    private fun getCourseView() {
        showLoading()
        val map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mStudyProcessId
        OkHttpUtils.doPost8555(
            "study-process!view",
            map,
            object : GsonObjectCallback<CourseDetailBean>() {
                override fun onUi(t: CourseDetailBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        tv_name.text = t.data.name
                        tv_title.text = t.data.name
                        tv_desc.text = t.data.discription
                        mAdapter.setList(t.data.studyProcessDetailVos)
                        // Set after the list so an empty step list shows the "no course steps"
                        // message.
                        mAdapter.setEmptyView(emptyView("暂无课程步骤"));
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

            })
    }


    private fun showMoreCourse() {
        // The dialog is created once and reused; its listener and data are reset on every opening
        // so they reflect the current courseList.
        if (teachingPlanCourseListDialog == null) {
            teachingPlanCourseListDialog = TeachingPlanCourseListDialog(this)
        }
        teachingPlanCourseListDialog?.let {
            it.setDialogClickListener(object : IDialogClickCallback {
                override fun onNegative(msg: String?) {

                }

                // msg is the selected course's id; it replaces the current id before the detail is
                // fetched.
                override fun onPositive(msg: String?) {
                    mStudyProcessId = msg!!
                    showLoading()
                    getCourseView()
                }

            })
            it.setData(courseList)
            it.show()
        }
    }

    private fun emptyView(msg: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.empty_view_text, null, false)
        view.run {
            findViewById<TextView>(R.id.tv_msg).text = msg
        }
        return view
    }

    override fun layoutId() = R.layout.activity_my_teach_course_detail

    /**
     * 按比例缩放透明度，颜色固定为白色
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the input color's alpha is used; the result is always white. For alpha 255 and
        // fraction 0.4 the result has alpha 102.
        var alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume makes the detail reflect changes made in the edit screen when
        // returning from it.
        getCourseView()
    }

    /**
     * Title and description come from the text views, so sharing before the first load uses empty
     * text.
     */
    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        val title = tv_name.text
        shareEntity.title = ("网球训练课：$title")
        shareEntity.thumbData = (("http://img.courtapp.example/FsgHQXeh5bb4nsnkUer3VTXEw9wP"))
        shareEntity.description = (tv_desc.text.toString())
        // The link carries the current id, the thumbnail URL and customize = "0" when
        // isNotCustomize is true, otherwise "1".
        shareEntity.webpageUrl = (("http://share.courtapp.example/appshare/studyprocessview?id=" + mStudyProcessId + "&img=" + shareEntity.thumbData) + "&customize=" + (if (isNotCustomize) "0" else "1"))
        shareEntity.shareType = (3)
        return shareEntity
    }
}
