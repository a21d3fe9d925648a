/*
 * Shows the videos of either a teaching plan or a material pack, filtered by categories picked in
 * a filter view. initData reads the extras, requests the category list and loads the first batch
 * of videos. Refresh, load more and filter changes set mPage and call loadData, which rebuilds the
 * shared params map and sends it to one of two presenters, chosen by isTeachingPlan. Results come
 * back through the view-contract callbacks and fill the video adapter. Tapping a video either
 * opens it directly or checks permission with the server, and then videoPermissionType picks an
 * unlock dialog.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VideoDetailBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.contract.MaterialDetailContract
import com.syvolio.man.contract.VideoCategoriesContract
import com.syvolio.man.contract.VideoOfTeachingPlanContract
import com.syvolio.man.contract.presenter.MaterialDetailPresenterImp
import com.syvolio.man.contract.presenter.VideoCategoriesPresenterImp
import com.syvolio.man.contract.presenter.VideoOfTeachingPlanPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import com.syvolio.man.widget.videofilter.VideoCategoryItemAdapter

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_material_vidos_filter.*

import okhttp3.Call

/**
 * Acts as the view for three presenters: the base material-detail presenter and the category and
 * teaching-plan video presenters. All three are created in initView, and loadData calls them
 * through safe calls.
 */
class MaterialVideosFilterActivity : MBaseActivity<MaterialDetailPresenterImp>(), MaterialDetailContract.MaterialDetailView,
    VideoCategoriesContract.VideoCategoryView, VideoOfTeachingPlanContract.VideoOfTeachingPlanView {

    private var videoCategoriesPresenter: VideoCategoriesPresenterImp? = null
    private var videoCategoryItemAdapter: VideoCategoryItemAdapter? = null
    var videoWithMaterialAdapter: VideoWithMaterialAdapter? = null
    /**
     * Request parameters reused by loadData; they are cleared and refilled on each call.
     */
    var params = HashMap<String,String>()
    /**
     * These are reused buffers for getLocationOnScreen, and index 1 holds the y coordinate that
     * resetSelectView compares.
     */
    var screenLocation = IntArray(2)
    var screenLocation_top = IntArray(2)
    /**
     * Page number for teaching-plan loads: page 1 replaces the list and higher pages append to it.
     */
    var mPage = 1
    private var materialID: String? = null
    private var videoPresenter: VideoOfTeachingPlanPresenterImp? = null
    var mDetailData: TeachingPlanDetailEntity? = null
    /**
     * Chooses the endpoint, the parameter names and the paging behaviour throughout the screen.
     */
    private var isTeachingPlan = false


    override fun initView() {
        super.initView()
        setPresenter(MaterialDetailPresenterImp(this))
        videoCategoriesPresenter = VideoCategoriesPresenterImp(this)
        videoPresenter = VideoOfTeachingPlanPresenterImp(this)
        //视频列表
        videoWithMaterialAdapter = VideoWithMaterialAdapter(this)
        rv_videos.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_videos.adapter = videoWithMaterialAdapter

        //已选择列表
        videoCategoryItemAdapter = VideoCategoryItemAdapter(this)
        rv_selected.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_selected.adapter = videoCategoryItemAdapter


        // Type "2" opens the detail screen without a permission check, while any other type asks
        // the server first through getVideoDetail.
        videoWithMaterialAdapter?.setClickVideoItem { videoID,type ->
            if(type=="2"){
                val bundle = Bundle()
                bundle.putString("videoID",videoID)
                bundle.putString("type",type)
                startNewActivity(VideoDetailActivity::class.java, bundle)
            }
            else{
                getVideoDetail(videoID,type)
            }
        }

    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_material_vidos_filter
    }

    override fun initData() {
        super.initData()
        // Without extras nothing loads, and materialID stays null, which also turns later loadData
        // calls into no-ops.
        var bundle = bundle ?: return
        // mDetailData drives the permission dialogs and the navigation in toTrainingDetail and
        // videoTipDialog4.
        mDetailData = GsonUtils.fromJson(bundle.getString("DetailData",""), TeachingPlanDetailEntity::class.java)
        materialID = bundle.getString("teachingPlanID", "")
        isTeachingPlan = bundle.getBoolean("isTeachingPlan")
        val teachingPlanName = bundle.getString("teachingPlanName")
        title_view.setTitle(teachingPlanName)
        title_view.setRightText("检索更多")
        title_view.setRightTextBold()
        title_view.setShowRightTitle(true)
        // This is a local map, separate from the params field, used only for the category request;
        // its key name depends on isTeachingPlan.
        var params = mutableMapOf<String, String>()
        materialID?.let {
            if (isTeachingPlan) {
                params["studyMenuId"] = it
            } else {
                params["studyFootagePackId"] = it
            }
            // loadData runs before the category list arrives, so it reads whatever the filter view
            // holds at that moment.
            videoCategoriesPresenter?.loadVideoCategory(params)
            loadData()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // Refresh restarts at page 1, so loadVideoOfTeachingPlanSuccess replaces the list.
        rl_refresh.setOnRefreshListener {
            mPage = 1
            loadData()
            rl_refresh.finishRefresh(1200)
        }

        // Load more advances the page before loading, and if the request fails,
        // loadVideoOfTeachingPlanFailed steps it back so the next attempt asks for the same page.
        // For material packs the page is not sent, so the whole list reloads.
        rl_refresh.setOnLoadMoreListener {
            mPage++
            loadData()
            rl_refresh.finishLoadMore(1200)
        }

        title_view.setRightTextClickListener {
            startNewActivity(VideoSourcesActivity::class.java)
        }

        nsv.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //判断当前 筛选 控件是否置顶了，如果置顶了，就显示 已选择 控件
            resetSelectView()
        }

        // Clearing the filter hides the selected bar, scrolls both containers to the top and
        // reloads page 1.
        iv_fil_selected.setOnClickListener {
            video_filter_view.resetSelect()
            cl_selected.visibility = View.INVISIBLE
            nsv.smoothScrollTo(0, 0)
            rv_videos.scrollToPosition(0)
            mPage = 1
            loadData()
        }

        // Any change in the filter selection restarts at page 1.
        video_filter_view.setSelectChangeCallback {
            mPage = 1
            loadData()
        }

    }


    /**
     * 根据详情数据计算视频播放权限提示类型，0 表示直接播放
     */
    private fun videoPermissionType(): Int{
        var videoPermissionType = 0
        // Without detail data the result stays 0. With no city activity, user menu type 2 gives 2,
        // 3 gives 4, 8 gives 5, and any other value stays 0. With an activity, sale channel "4"
        // gives 3 and any other channel gives 1.
        mDetailData?.let {
            if (it.cityTennisActivityVo==null){
                when(it.uesrMenuType){
                    2 -> videoPermissionType = 2
                    3 -> videoPermissionType = 4
                    8 -> videoPermissionType = 5
                }
            }
            else{
                when(it.cityTennisActivityVo.saleChannel){
                    "4" -> videoPermissionType =3
                    else -> videoPermissionType =1
                }
            }

        }
        return videoPermissionType
    }

    /**
     * 判断视频播放权限
     */
    internal fun initVideoPermission(videoID:String,type: String) {
        // Types 4 and 5 share one dialog, which receives the menu type (3 or 8) so it can pick the
        // result code.
        when (videoPermissionType()) {
            1 -> videoTipDialog1()
            2 -> videoTipDialog2()
            3 -> videoTipDialog3()
            4 -> videoTipDialog4(3)
            5 -> videoTipDialog4(8)
            else -> {
                val bundle = Bundle()
                bundle.putString("videoID",videoID)
                bundle.putString("type",type)
                startNewActivity(VideoDetailActivity::class.java, bundle)
            }
        }

    }

    /**
     * Posts the video id, the type and the user token, then either opens the video or falls back
     * to the local permission check.
     */
    private fun getVideoDetail(videoID: String,type: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = videoID
        map["type"] = type
        OkHttpUtils.doPost8555("study-material!view", map, object : GsonObjectCallback<VideoDetailBean>() {
            override fun onUi(t: VideoDetailBean) {
                Logger.e(GsonUtils.toJson(t))
                // Code "0" means success, and any other code toasts the server message. An
                // allowStatus of 1 permits playback; any other value sends the request to
                // initVideoPermission, which chooses a dialog.
                if (t.code == "0") {
                    if(t.data.allowStatus==1){
                        val bundle = Bundle()
                        bundle.putString("videoID",videoID)
                        bundle.putString("type",type)
                        startNewActivity(VideoDetailActivity::class.java, bundle)
                    }
                    else {
                        initVideoPermission(videoID,type)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
                // Loading is hidden here for both success and error codes, and also in onFailed
                // for network failures.
                hideLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }


    /**
     * When the dialog reports "1", this opens the activity through toTrainingDetail; for any other
     * value it opens the plan editor.
     */
    private fun videoTipDialog1() {
        MatchCommitTipDialog(this@MaterialVideosFilterActivity, "报名活动解锁全部内容", "不仅可以反复学习，还能编辑自己的教案"
            , "了解活动", "教案编辑器", KotListener { d, e ->
                if (d == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this, MyTeachPlanEditActivity::class.java))
                }
            }, true).show()
    }

    /**
     * Handles the dialog like videoTipDialog1, except that "1" opens the VIP introduction screen.
     */
    private fun videoTipDialog2() {
        MatchCommitTipDialog(this@MaterialVideosFilterActivity, "加入会员解锁全部内容", "不仅可以反复学习，还能编辑自己的教案"
            , "了解会员", "教案编辑器", KotListener { d, e ->
                if (d == "1") {
                    startNewActivity(VIPIntroductionActivity::class.java)
                } else {
                    startActivity(Intent(this, MyTeachPlanEditActivity::class.java))
                }
            }, true).show()
    }

    /**
     * Handles the dialog like videoTipDialog1 and is reached when the activity's sale channel is
     * "4".
     */
    private fun videoTipDialog3() {
        MatchCommitTipDialog(this@MaterialVideosFilterActivity, "成长值兑换解锁全部内容", "不仅可以反复学习，还能编辑自己的教案"
            , "立即兑换", "教案编辑器", KotListener { d, e ->
                if (d == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this, MyTeachPlanEditActivity::class.java))
                }
            }, true
        ).show()
    }

    /**
     * On "1", finishes the screen with result code 1002 when uesrMenuType is 3 and with 1003
     * otherwise. Both cases need mDetailData, and without it the tap does nothing.
     */
    private fun videoTipDialog4(uesrMenuType:Int) {
        MatchCommitTipDialog(this@MaterialVideosFilterActivity, "购买资源解锁全部内容", "不仅可以反复学习，还能编辑自己的教案"
            , "立即购买", "教案编辑器", KotListener { d, e ->
                if (d == "1") {
                    if(uesrMenuType==3) {
                        mDetailData?.let {
                            val intent = Intent()
                            setResult(1002, intent)
                            finish()
                        }
                    }
                    else{
                        mDetailData?.let {
                            val intent = Intent()
                            setResult(1003, intent)
                            finish()
                        }
                    }
                } else {
                    startActivity(Intent(this, MyTeachPlanEditActivity::class.java))
                }
            }, true
        ).show()
    }

    /**
     * Builds extras from the detail data's city activity. It is only reached from dialogs 1 and 3,
     * which videoPermissionType selects only when that activity is non-null.
     */
    private fun toTrainingDetail() {
        mDetailData?.let {
            val intent = Bundle()
            intent.putString("trainingID",it.cityTennisActivityVo?.id)
            intent.putString("selectedItemId",it.cityTennisActivityVo?.selectedItemId)
            intent.putInt("saleChannel",it.cityTennisActivityVo.saleChannel.toInt())
            startNewActivity( TrainingDetailActivity::class.java,intent)
        }
    }

    /**
     * 检测筛选控件是否到达顶部，如果到达顶部，需要显示 已选 控件
     */
    private fun resetSelectView() {
        // Compares absolute y coordinates: when the top of the video list is above the top of the
        // selected bar, the bar is refreshed and shown. Otherwise the bar is made INVISIBLE, so it
        // keeps its space.
        rv_videos.getLocationOnScreen(screenLocation)
        cl_selected.getLocationOnScreen(screenLocation_top)
        if (screenLocation[1] < screenLocation_top[1]) {
            //显示 已选 控件
            videoCategoryItemAdapter?.let {
                // The chips are rebuilt from the filter view on every scroll event that qualifies,
                // and an empty selection shows the placeholder text instead of the list.
                it.replaceAll(video_filter_view.showSelectData())
                rv_selected.visibility = if (it.itemCount > 0) View.VISIBLE else View.GONE
                tv_no_selected.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
            }
            cl_selected.visibility = View.VISIBLE
        } else {
            cl_selected.visibility = View.INVISIBLE
        }
    }

    private fun loadData() {
        // Starting from an empty map keeps keys from an earlier selection, such as
        // childCategoryIDs, out of this request.
        params.clear()
        var selectFirstId = video_filter_view.getFirstSelectID()
        var selectId = video_filter_view.getItemSelectID()
        // A null or empty first-level id is sent as an empty studyCategoryId.
        if (selectFirstId.isNullOrEmpty()) {
            params["studyCategoryId"] = ""
        } else {
            params["studyCategoryId"] = selectFirstId
        }
        // The child selection is sent under two keys.
        if (!selectId.isNullOrEmpty()) {
            params["childCategoryIDs"] = selectId
            params["studyCategorys"] = selectId
        }
        // A teaching-plan request with child categories filters by the children alone. For
        // example, first-level "A" with children "x" sends only the two child keys plus id and
        // page.
        if (isTeachingPlan && !selectId.isNullOrEmpty()) {
            params.remove("studyCategoryId")
        }
        // Without materialID nothing loads and no loading indicator appears.
        materialID?.let {

            showLoading()
            params["id"] = it
            if (isTeachingPlan) {
                // Only teaching-plan requests are paged; the material-detail request does not send
                // mPage.
                params["studyMaterialQuery.begin"] = mPage.toString()
                videoPresenter?.loadVideoOfTeachingPlan(params)
            } else {
                // This is the MaterialDetailPresenterImp that initView set as the presenter.
                presenter?.loadMaterialDetail(params)
            }
        }
    }

    //数据加载成功
    override fun loadMaterialDetailSuccess(materialBean: TeachingPlanDetailEntity) {
        // Material detail replaces the whole list on every load, including load more.
        videoWithMaterialAdapter?.replaceAll(materialBean.studyMaterialSimpVos)
    }

    override fun loadMaterialDetailFailed(msg: String) {
    }

    override fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>) {
        // Adds a "全部" entry, with only its name set, at index 0 before the list goes to the filter
        // view.
        categories.add(0, CategoryFirstEntity().apply { name = "全部" })
        video_filter_view.setData(categories)
    }

    override fun loadVideoCategoryFailed(msg: String) {

    }

    /**
     * Page 1 replaces the list and later pages are appended to it.
     */
    override fun loadVideoOfTeachingPlanSuccess(total: Int, addressList: List<VideoEntity>) {
        if (mPage == 1) {
            videoWithMaterialAdapter?.replaceAll(addressList)
        } else {
            videoWithMaterialAdapter?.addAll(addressList)
        }
    }

    override fun loadVideoOfTeachingPlanFailed(msg: String) {
        // Rolls back the page that load more advanced, so the same page is asked for next time;
        // page 1 stays at 1.
        if (mPage > 1) {
            mPage--
        }
    }

}
