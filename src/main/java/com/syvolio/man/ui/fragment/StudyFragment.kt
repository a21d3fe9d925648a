/*
 * Builds a study home screen: a grid of eight shortcut entries, horizontal lists of activities,
 * products, material packs and teaching plans, a paged training list, and two rows of tag chips.
 * initView creates and attaches the adapters, lazyLoadData fills the shortcut grid and calls
 * getData, and getData sends independent POST requests whose callbacks fill those adapters in
 * whatever order they return. initListener wires navigation, login gates and pull-to-refresh or
 * load-more. The shared state is currentPag for the training list's page, mTagList and
 * mCurrentPosition for the selected top tag, and mChildTagList for the fixed-order child chips
 * rebuilt after each tag!view reply. An EventBus message with event 105 only sets isLoadData, and
 * the next onResume then reloads everything from page 1.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.HomeMaterialAdapter
import com.zenvara.tennis.bean.HomeTeachAndMaterialBean
import com.zenvara.tennis.bean.StudyListBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.adapter.StudyListListAdapter
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.view.young.YoungH5Activity
import com.google.android.flexbox.FlexboxLayout
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.IndexListVoEntity
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.man.bean.TagListBean
import com.syvolio.man.bean.TagListData
import com.syvolio.man.bean.TagViewBean
import com.syvolio.man.bean.TagViewVo
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.ui.activity.MyTeachPlanEditActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.SupplyActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.ui.activity.VideoSourcesActivity
import com.syvolio.man.ui.adapter.ActionCategoryAdapter
import com.syvolio.man.ui.adapter.HomeProductAdapter
import com.syvolio.man.ui.adapter.TennisHomeOperationAdapter
import com.yzp.mvvmlibrary.base.BaseFragment

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The nullable adapters are created in initView, so the calls made through ?. in lazyLoadData and
 * initListener do nothing if those run before initView.
 */
class StudyFragment : BaseFragment<com.yzp.mvvmlibrary.base.NoViewModel>(){
    override fun layoutId(): Int = R.layout.fragment_tennis_man

    private var actionCategoryAdapter: ActionCategoryAdapter? = null
    /**
     * Filled with !! in listCityTennisActivityProduct, so it must already exist when that response
     * arrives.
     */
    private var mActivityAdapter: TennisHomeOperationAdapter? = null
    private var mProductAdapter: HomeProductAdapter? = null

//    true 返回到主界面时刷新数据
    private var isLoadData = false
    /**
     * 1-based page number sent as query.begin by getList. Refresh and the onResume reload reset it
     * to 1, load-more increments it, and a failed later page steps it back.
     */
    private var currentPag  = 1

    /**
     * Fixed order of the child chip row. Titles are matched by exact string equality against
     * tag!view titles in isChooseSkill. Index 0 is never drawn with the disabled style in
     * refreshChildData.
     */
    private val mSkillList= arrayListOf<String>("全部","入门阶段","强基阶段","初级进阶","高级进阶","校园网球","推广课","体能课")
    /**
     * Each lazy adapter starts with an empty list and is created on first access, which is in
     * initView when it is attached to its RecyclerView.
     */
    private val mStudyListAdapter: StudyListListAdapter by lazy { StudyListListAdapter(ArrayList()) }
    private val mMaterialHomeAdapter: HomeMaterialAdapter by lazy { HomeMaterialAdapter(ArrayList()) }
    /**
     * Same adapter class as mMaterialHomeAdapter, but its click handler reads studyMenuId instead
     * of studyFootagePackId.
     */
    private val mTeachHomeAdapter: HomeMaterialAdapter by lazy { HomeMaterialAdapter(ArrayList()) }
    /**
     * Top tag row from tag!list. After a successful load or a chip tap, exactly one entry has
     * isChoose set.
     */
    var mTagList = ArrayList<TagListData>()
    /**
     * Cleared at the start of each tag!view reply, then refilled with exactly one entry per
     * mSkillList item.
     */
    val mChildTagList = ArrayList<TagListData>()
    /**
     * Index into mTagList of the selected top chip. It is forwarded as tagIDPosition when a child
     * chip opens TeachResActivity.
     */
    var mCurrentPosition = 0



    /**
     * Balances the register call made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads only when event 105 has set the flag since the last load; getData clears it again.
     */
    override fun onResume() {
        super.onResume()
        if (isLoadData){
            currentPag = 1
            getData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Pads the top bar by the status bar height so its content starts below the status bar.
        requireView().findViewById<FrameLayout>(R.id.rl_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Inside run, this is the non-null Context; if context is null, no adapter or layout
        // manager is set up at all.
        context?.run {
            actionCategoryAdapter = ActionCategoryAdapter(this, R.layout.item_home_action_home)
            // Four columns in a vertical grid, so the eight shortcut entries form two rows of
            // four.
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_top_category)
                .layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 4, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_top_category).adapter =
                actionCategoryAdapter

            mActivityAdapter = TennisHomeOperationAdapter(context!!)
            // A one-span grid laid out horizontally behaves as a single sideways-scrolling row.
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_study).layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(getContext(), 1, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_study).adapter =
                mActivityAdapter

            mProductAdapter =HomeProductAdapter(context!!)
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_product).layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(getContext(), 1, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            mProductAdapter!!.isUseInHome = false
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_product).adapter =
                mProductAdapter


            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_suCaiPlan).apply {
                adapter = mMaterialHomeAdapter
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
            }
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_teacher_plan).apply {
                adapter = mTeachHomeAdapter
                layoutManager= androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
            }

            // A vertical list for the paged training list that load-more appends to.
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_duihuan).layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(getContext())
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_duihuan).adapter =
                mStudyListAdapter
        }
    }


    /**
     * The order of these eight entries fixes the positions that initListener's when branches on.
     * Reordering or inserting one means updating both places.
     */
    override fun lazyLoadData() {
        val homeActionBeans = ArrayList<HomeActionBean>()
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_ja, "教案/课程"))
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_sc, "素材/专题"))
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_sp, "视频/科目"))
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_yx, "研学/活动"))
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_ja_edit, "教案编辑器"))
        homeActionBeans.add(HomeActionBean(R.mipmap.icon_home_dh, "教辅兑换"))
        homeActionBeans.add(HomeActionBean(R.mipmap.home_shangping, "教具物料"))
        homeActionBeans.add(HomeActionBean(R.mipmap.home_qingmiao, "少儿网球"))
        actionCategoryAdapter?.replaceAll(homeActionBeans)

        getData()
    }

    override fun initListener() {

        requireView().findViewById<View>(R.id.ll_jiaoan_more)
            .setOnClickListener { startActivity(Intent(context,TeachResActivity::class.java)) }
        requireView().findViewById<View>(R.id.ll_home_more_duihuan)
            .setOnClickListener { startActivity(Intent(context,SupplyActivity::class.java)) }
        // it is the tapped position in homeActionBeans. Positions 2, 4, 5, 6 and 7 require a
        // non-null, non-empty token; otherwise they toast "请先登录", open SinginPwActivity with
        // needBack true and return without opening the target. Positions 0, 1 and 3 open their
        // targets without the check.
        actionCategoryAdapter?.setItemClickListener {
            when (it) {
                0 -> {
                    val intent = Intent(context, TeachResActivity::class.java)
                    intent.putExtra("index", 0)
                    startActivity(intent)
                }
                1-> {
                    val intent = Intent(context, TeachResActivity::class.java)
                    intent.putExtra("index", 1)
                    startActivity(intent)
                }
                2 -> {
                    val token = UserUtils.getToken(context)
                    if (null == token || token.isEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent = Intent(context, SinginPwActivity::class.java)
                        intent.putExtra("needBack", true)
                        startActivity(intent)
                        return@setItemClickListener
                    }
                    startActivity(Intent(context, VideoSourcesActivity::class.java))
                }
                3 -> {
                    val intent = Intent(context, TrainingListActivity::class.java)
                    startActivity(intent)
                }
                4 -> {
                    val token = UserUtils.getToken(context)
                    if (null == token || token.isEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent = Intent(context, SinginPwActivity::class.java)
                        intent.putExtra("needBack", true)
                        startActivity(intent)
                        return@setItemClickListener
                    }
                    startActivity(Intent(context,MyTeachPlanEditActivity::class.java))
                }
                5 -> {
                    val token = UserUtils.getToken(context)
                    if (null == token || token.isEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent = Intent(context, SinginPwActivity::class.java)
                        intent.putExtra("needBack", true)
                        startActivity(intent)
                        return@setItemClickListener
                    }
                    val intent = Intent(context, SupplyActivity::class.java)
                    intent.putExtra("index",0)
                    startActivity(intent)
                }
                6 -> {
                        val token = UserUtils.getToken(context)
                        if (null == token || token.isEmpty()) {
                            ToastUtils.showShort("请先登录")
                            val intent = Intent(context, SinginPwActivity::class.java)
                            intent.putExtra("needBack", true)
                            startActivity(intent)
                            return@setItemClickListener
                        }
                        val intent = Intent(context, ProductListActivity::class.java)
                        intent.putExtra("cityTennisProductCategoryName", "网球")
                        startActivity(intent)
                }
                7 -> {
                    val token = UserUtils.getToken(context)
                    if (null == token || token.isEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent = Intent(context, SinginPwActivity::class.java)
                        intent.putExtra("needBack", true)
                        startActivity(intent)
                        return@setItemClickListener
                    }
                    startActivity(Intent(context,YoungH5Activity::class.java))
                }
                else -> {
                }
            }
        }

        // Opens the tapped training with saleChannel 4, the same channel getList queries with.
        mStudyListAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("trainingID", mStudyListAdapter.getItem(position).id)
            bundle.putBoolean("isQMTeachingPlan", true)
            bundle.putInt("saleChannel", 4)
            startActivity(Intent(context, TrainingDetailActivity::class.java).apply {
                putExtras(bundle)
            })
        }
        requireView().findViewById<View>(R.id.ll_home_more_study)
            .setOnClickListener { startActivity(Intent(context, TrainingListActivity::class.java)) }


        requireView().findViewById<View>(R.id.ll_home_more_product).setOnClickListener {
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra("cityTennisProductCategoryName", "网球")
            startActivity(intent)
        }
        requireView().findViewById<View>(R.id.ll_sucai_more).setOnClickListener {
            val intent = Intent(context, TeachResActivity::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        }

        // Refresh and load-more both start enabled. getList turns load-more off when a page comes
        // back empty and back on when page 1 loads.
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableLoadMore(true)
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableRefresh(true)
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableAutoLoadMore(true)
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnRefreshLoadMoreListener(object :
                com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
                // finishRefresh(500) closes the header after 500 ms whether or not the requests
                // have finished. The page is reset before getData so getList asks for page 1.
                override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                    requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(
                        R.id.smart_refresh_layout).finishRefresh(500)
                    currentPag = 1
                    getData()


                }

                // Load-more fetches only the training list. For example, page 2 becomes 3, and if
                // that request fails, onFailed steps back to 2 so the next pull asks for 3 again.
                override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                    requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(
                        R.id.smart_refresh_layout
                    ).finishLoadMore(500)
                    currentPag++
                    getList()


                }
            })
        // Both banner images open a fixed course by a hard-coded ID, with sharing enabled.
        requireView().findViewById<View>(R.id.view_img1).setOnClickListener {
            val intent = Intent(context, MyCourseDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("courseID",  "12a9c4b1f31d4d9a9483408a1170e6f7")
            bundle.putBoolean("showShare", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        requireView().findViewById<View>(R.id.view_img2).setOnClickListener {
            val intent = Intent(context, MyCourseDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("courseID",  "982ec1cda294494a9e3ab633f4cb1b1e")
            bundle.putBoolean("showShare", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Uses the same login gate as shortcut position 7 before opening the same screen.
        requireView().findViewById<View>(R.id.img_viewDetail).setOnClickListener {
            val token = UserUtils.getToken(context)
            if (null == token || token.isEmpty()) {
                ToastUtils.showShort("请先登录")
                val intent = Intent(context, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivity(intent)
                return@setOnClickListener
            }
            startActivity(Intent(context,YoungH5Activity::class.java))
        }
        // The material pack ID goes under the key teachingPlanID, the same key the teaching plan
        // list below uses for its own ID.
        mMaterialHomeAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val intent = Intent(context, MaterialDetailActivity::class.java)
            bundle.putString("teachingPlanID", mMaterialHomeAdapter.getItem(position).studyFootagePackId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mTeachHomeAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val intent = Intent(context,TeachingPlanDetailActivity::class.java)
            bundle.putString("teachingPlanID", mTeachHomeAdapter.getItem(position).studyMenuId)
            intent.putExtras(bundle)
            startActivity(intent)
        }


    }

    /**
     * Delivered on the main thread. Only event 105 is handled, and it just sets the flag, so the
     * reload waits for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(messageEvent: BusMessage) {
        when (messageEvent.event) {
            105 -> {
                isLoadData = true

            }
            else -> {

            }
        }
    }

    /**
     * Starts every section request at once; they complete in any order. getView's callbacks, or a
     * first tag list request that fails or yields no tags, dismiss the loading indicator shown
     * here. isLoadData is cleared as soon as the requests are sent, not when they finish.
     */
    fun getData(){
        showLoading()
        getJiaoAnTag()
        getSuCaiTag()
        getList()
        getTeach()
        getMaterial()
        listCityTennisActivityProduct()
        isLoadData = false
    }

    /**
     * Posts the category "网球". A status of "1" fills both horizontal lists from the one response;
     * any other status toasts msg. On a network failure both lists keep their current items.
     */
    private fun listCityTennisActivityProduct() {
        val params = HashMap<String, String>()
        params["cityTennisProductCategoryName"] = "网球"
        OkHttpUtils.doPost(
            "index!listCityTennisActivityProduct",
            params,
            object : GsonObjectCallback<IndexListVoEntity>() {
                override fun onUi(indexListVoEntity: IndexListVoEntity) {
                    if (indexListVoEntity.status == "1") {

                        mActivityAdapter!!.replaceAll(indexListVoEntity.indexlistvo.cityTennisActivitySearchVos)
                        mProductAdapter!!.replaceAll(indexListVoEntity.indexlistvo.cityTennisProductSearchVos)
                    } else {
                        ToastUtils.showShort(indexListVoEntity.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                }
            })
    }

    /**
     * Sent with empty params through doPost8555. Its replies signal success with code "0", unlike
     * the status "1" checked on doPost replies. setList replaces the list.
     */
    private fun getTeach() {
        val params = HashMap<String, String>()
        OkHttpUtils.doPost8555("study-menu!search", params, object : GsonObjectCallback<HomeTeachAndMaterialBean>() {
            override fun onUi(t: HomeTeachAndMaterialBean) {
                if (t.code=="0"){
                    mTeachHomeAdapter.setList(t.data.rows)
                }else{
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Works like getTeach against the footage pack search, and fills the material row instead.
     */
    private fun getMaterial() {
        val params = HashMap<String, String>()
        OkHttpUtils.doPost8555("study-footage-pack!search", params, object : GsonObjectCallback<HomeTeachAndMaterialBean>() {
            override fun onUi(t: HomeTeachAndMaterialBean) {
                if (t.code=="0"){
                    mMaterialHomeAdapter.setList(t.data.rows)
                }else{
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Requests page currentPag of the training list for sale channel 4 with an empty tag filter.
     */
    private fun getList() {
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["query.begin"] = currentPag.toString()
        params["query.saleChannel"] = "4"
        params["query.tag"] = ""
        OkHttpUtils.doPost8555("city-tennis-activity!search", params, object : GsonObjectCallback<StudyListBean>() {
            override fun onUi(t: StudyListBean) {
                // The reply can arrive after the view is destroyed. requireView would then throw,
                // so the callback stops here.
                if (view == null) return
                Logger.e(GsonUtils.toJson(t))
                if (t.code == "0") {
                    // Page 1 replaces the list and re-enables load-more after an earlier empty
                    // page; later pages append.
                    if(currentPag == 1){
                        mStudyListAdapter.setList(t.data.rows)
                        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(
                            R.id.smart_refresh_layout
                        ).setEnableLoadMore(true)
                    }else{
                        mStudyListAdapter.addData(t.data.rows)
                    }
                    // An empty page turns load-more off. For example, if page 3 returns no rows,
                    // no further auto loads happen until a refresh loads page 1.
                    if (t.data.rows.isEmpty()){
                        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(
                            R.id.smart_refresh_layout
                        ).setEnableLoadMore(false)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                // Undoes onLoadMore's increment only, so page 1 is never decremented to 0.
                if (currentPag > 1) currentPag--
            }
        })
    }


    /**
     * Loads the top tag row with query.position "9". A successful, non-empty reply replaces
     * mTagList, selects the first tag, redraws the chips and requests that tag's children through
     * getView, which then dismisses the loading indicator. Any other outcome dismisses it here.
     */
    private fun getJiaoAnTag() {
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["query.position"] = "9"
        OkHttpUtils.doPost("tag!list", params, object : GsonObjectCallback<TagListBean>() {
            override fun onUi(t: TagListBean) {
                if (view == null) return
                Logger.e(GsonUtils.toJson(t))
                if(t.status == "1" && !t.data.isEmpty()){
                    mTagList.clear()
                    mTagList.addAll(t.data)
                    // Index 0 exists because the branch is only taken when data is non-empty.
                    mTagList[0].isChoose = true
                    mCurrentPosition = 0
                    refreshData()
                    getView(mTagList[0].id)
                } else {
                    dismissLoading()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Loads the material tag row with query.position "4". A failure, a non-"1" status or an empty
     * list leaves the row as it was, and no toast is shown.
     */
    private fun getSuCaiTag() {
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["query.position"] = "4"
        OkHttpUtils.doPost("tag!list", params, object : GsonObjectCallback<TagListBean>() {
            override fun onUi(t: TagListBean) {
                if (view == null) return
                Logger.e(GsonUtils.toJson(t))
                if(t.status == "1" && !t.data.isEmpty()){
                    refreshSuCaiData(t.data)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
            }
        })
    }

    /**
     * Fetches the child tags of the given top tag. On success, the child row scroll is reset to
     * the left. A non-"1" status passes null, so every child chip except index 0 is drawn
     * disabled. Every path dismisses the loading indicator; a network failure leaves the previous
     * child chips on screen.
     */
    fun getView(id:String) {
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["id"] = id
        params["withoutStudys"] = "9"
        OkHttpUtils.doPost("tag!view", params, object : GsonObjectCallback<TagViewBean>() {
            override fun onUi(t: TagViewBean) {
                if (view == null) return
                Logger.e(GsonUtils.toJson(t))
                // Cleared before either branch, because refreshChildData only appends and would
                // otherwise duplicate entries.
                mChildTagList.clear()
                if(t.status == "1" ){
                    refreshChildData(t.data.tagViewVos)
                    requireView().findViewById<HorizontalScrollView>(R.id.h_scrollViewChildren).scrollTo(0,0)
                }else{
                    refreshChildData(null)
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showShort("网络错误")
                dismissLoading()
            }
        })
    }

    /**
     * Inserts a "全部" entry at index 0 of the list it is given, so chip k stands for response item
     * k-1. Every chip is drawn unselected. A tap opens TeachResActivity on index 1 with the chip
     * index and the row's current scrollX.
     */
    private fun refreshSuCaiData(data:MutableList<TagListData>) {
        requireView().findViewById<FlexboxLayout>(R.id.box_suCaiType).removeAllViews()
        data.add(0,TagListData("", "", "全部"))
        data.forEachIndexed { index: Int, tagListData: TagListData ->
            val textView = LayoutInflater.from(context).inflate(R.layout.item_flb_teach, requireView().findViewById<FlexboxLayout>(R.id.box_suCaiType), false) as TextView
            textView.text = tagListData.title
            //            没选中的情况
            textView.setBackgroundResource(R.drawable.shape_bg_skill_unchoosed_home)
            textView.setTextColor(Color.parseColor("#808080"))
            textView.setOnClickListener {
                startActivity(Intent(context, TeachResActivity::class.java).apply {
                    putExtra("tagIDPosition", index)
                    putExtra("scrollX", requireView().findViewById<HorizontalScrollView>(R.id.h_suCaiscrollView).scrollX)
                    putExtra("index", 1)
                })
            }
            requireView().findViewById<FlexboxLayout>(R.id.box_suCaiType).addView(textView)
        }
    }


    /**
     * Rebuilds every top chip from mTagList on each call, styling it by isChoose. A tap clears all
     * flags, marks only the tapped entry, redraws the row, shows the loading indicator and
     * requests that tag's children. For example, tapping the third chip sets mCurrentPosition to 2
     * and leaves only mTagList[2] chosen.
     */
    private fun refreshData() {
        requireView().findViewById<FlexboxLayout>(R.id.box_type).removeAllViews()
        mTagList.forEachIndexed { index, tagListData ->
            val textView = LayoutInflater.from(context).inflate(R.layout.item_flb_teach, requireView().findViewById<FlexboxLayout>(R.id.box_type), false) as TextView
            textView.text = tagListData.title
            if (tagListData.isChoose){
                textView.setBackgroundResource(R.drawable.shape_bg_skill_choosed)
                textView.setTextColor(Color.parseColor("#FF7800"))
                textView.setTypeface(Typeface.DEFAULT_BOLD)
            }else{
                textView.setBackgroundResource(R.drawable.shape_bg_skill_unchoosed_home)
                textView.setTextColor(Color.parseColor("#808080"))
                textView.setTypeface(Typeface.DEFAULT)
            }

            textView.setOnClickListener {
                mCurrentPosition = index
                mTagList.forEach {
                    it.isChoose = false
                }
                mTagList[index].isChoose = true
                refreshData()
                showLoading()
                getView(mTagList[mCurrentPosition].id)
            }
            requireView().findViewById<FlexboxLayout>(R.id.box_type).addView(textView)
        }
    }

    /**
     * Builds one entry per mSkillList name in that fixed order, whatever order the response uses.
     * A name found in tagViewVos takes that item's id and title; otherwise it keeps an empty id.
     * For example, a reply with only "入门阶段" and "体能课" gives IDs to entries 1 and 7 and leaves the
     * rest empty. Every entry is created with isChoose false.
     */
    private fun refreshChildData(tagViewVos: MutableList<TagViewVo>?) {
        mSkillList.forEach {
            if(tagViewVos == null){
                mChildTagList.add(TagListData("", "", it,false))
            }else{
                val skill = isChooseSkill(it, tagViewVos)
                if(skill == null ){
                    mChildTagList.add(TagListData("", "", it,false))
                }else{
                    mChildTagList.add(TagListData(skill.id, "",  skill.title,false))
                }
            }


        }


        requireView().findViewById<FlexboxLayout>(R.id.box_ChildrenType).removeAllViews()
        mChildTagList.forEachIndexed { index, tagListData ->
            val textView = LayoutInflater.from(context).inflate(R.layout.item_flb_teach, requireView().findViewById<FlexboxLayout>(R.id.box_ChildrenType), false) as TextView
            textView.text = tagListData.title

            // An entry with an empty id is drawn disabled, except index 0 ("全部"), whose id is also
            // empty.
            if(tagListData.id.isEmpty() && index != 0){
                textView.setBackgroundResource(R.drawable.shape_bg_skill_unable)
                textView.setTextColor(Color.parseColor("#FFFFFF"))
                textView.setTypeface(Typeface.DEFAULT)
            }else{
                if (tagListData.isChoose){
                    textView.setBackgroundResource(R.drawable.shape_bg_skill_choosed)
                    textView.setTextColor(Color.parseColor("#FF7800"))
                    textView.setTypeface(Typeface.DEFAULT_BOLD)
                }else{
                    textView.setBackgroundResource(R.drawable.shape_bg_skill_unchoosed_home)
                    textView.setTextColor(Color.parseColor("#808080"))
                    textView.setTypeface(Typeface.DEFAULT)
                }
            }

            // A disabled entry (empty id, title not "全部") only toasts "暂无该类目". Any other entry
            // opens TeachResActivity with both chip positions and both rows' scroll offsets.
            textView.setOnClickListener {
                if(mCurrentPosition < 0){
                    ToastUtils.showShort("请先选择年龄段")
                    return@setOnClickListener
                }
                if(mChildTagList[index].id.isEmpty() && mChildTagList[index].title != "全部"){
                    ToastUtils.showShort("暂无该类目")
                }else{
                    startActivity(Intent(context, TeachResActivity::class.java).apply {
                        putExtra("tagIDPosition", mCurrentPosition)
                        putExtra("scrollX", requireView().findViewById<HorizontalScrollView>(R.id.h_scrollView).scrollX)
                        putExtra("childTagIDPosition", index)
                        putExtra("childScrollX", requireView().findViewById<HorizontalScrollView>(R.id.h_scrollViewChildren).scrollX)
                    })
                }
            }
            requireView().findViewById<FlexboxLayout>(R.id.box_ChildrenType).addView(textView)

        }
    }


    /**
     * Scans linearly and returns the first TagViewVo whose title equals skill, or null if none
     * does. When titles repeat, the first match wins.
     */
    private fun isChooseSkill(skill:String,tagViewVos: MutableList<TagViewVo>):TagViewVo?{
        tagViewVos.forEach {
            if(it.title == skill){
               return it
            }
        }
        return null
    }
}
