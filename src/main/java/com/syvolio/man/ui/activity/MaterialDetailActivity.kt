/*
 * Shows one study material pack and lets the user unlock it by membership, an activity or a direct
 * purchase. initView requires a login token, reads the pack id from the launch bundle and attaches
 * presenters that report back through the view callbacks below. loadMaterialDetailSuccess passes
 * the detail to setMaterialData, which uses uesrMenuType to choose button labels, prices,
 * visibility and the related-activity strip. Purchases go through showTipDialog and
 * showPayTypeDialog to a mini-program payment or submitTeachingPlanOrder. A balance payment
 * reloads the detail at once; other channels set isPay and mSn, so getPayState polls on each
 * resume until it sees success.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.FujianAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.FujianBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolio.main.entity.MaterialDetailEntity
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.MaterialDetailContract
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.VerifyWxBindingContract
import com.syvolio.man.contract.presenter.MaterialDetailPresenterImp
import com.syvolio.man.contract.presenter.MoreTeachingPlanPresenterImp
import com.syvolio.man.contract.presenter.RequestPingAppPresenterImp
import com.syvolio.man.contract.presenter.SubmitOrderPresenterImp
import com.syvolio.man.contract.presenter.VerifyWXBindingPresenterImp
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.MaterialDetailAdapter
import com.syvolio.man.ui.adapter.TeachingPlanUserAdapter
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.WxShareUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_material_detail.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for five presenter contracts. The base presenter caches materialDetailData, and
 * most click handlers read it and do nothing while it is still null.
 */
class MaterialDetailActivity : MBaseActivity<MaterialDetailPresenterImp>(), MaterialDetailContract.MaterialDetailView, SubmitOrderContract.SubmitOrderView, RequestPingAppContract.RequestPingAppView, MoreTeachingPlanContract.MoreTeachingPlanView,VerifyWxBindingContract.VerifyWxBindingView {

    /**
     * Read from the "teachingPlanID" extra. It is used to reload the detail, to build the web page
     * URL and to leave the current pack out of the activity strip. It stays null when there is no
     * launch bundle.
     */
    private var materialID: String? = null
    /**
     * Adapter for tab 0. setMaterialData fills it with studyMaterialSimpVos.
     */
    var videoWithMaterialAdapter: VideoWithMaterialAdapter? = null
    private var teachingPlanUserAdapter: TeachingPlanUserAdapter? = null
    /**
     * Adapter for tab 1. loadMoreTeachingPlanSuccess appends a "more" section to it.
     */
    var materialDetailAdapter: MaterialDetailAdapter? = null
    /**
     * Set to true when a non-balance order is submitted, and set back to false only when
     * getPayState sees a successful payment. onResume polls while it is true.
     */
    var isPay = false
    var count = 0
    /**
     * Order number sent as "sn" to the pay-state poll. It stays empty until submitOrderSuccess
     * runs for a non-"account" channel.
     */
    private var mSn: String = ""//订单号
    private var mID: String = ""//资源id
    /**
     * A single Runnable instance, so the removeCallbacks calls in onResume and onPause can cancel
     * a poll already queued on title_view.
     */
    private val payStateRunnable = Runnable { getPayState() }

    private var submitPlanOrMaterialPresenter: SubmitOrderPresenterImp? = null
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    private var moreTeachingPlanPresenter: MoreTeachingPlanPresenterImp? = null
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    private var shareTypeSelectView: PopShareTypeSelectView? = null

    private var verifyWXBindingPresenterImp: VerifyWXBindingPresenterImp? = null
    /**
     * Kept so that verifyWXSuccess can close the bind prompt once binding succeeds.
     */
    private var notFitWXdialog: CommentMsgDialog? = null
    /**
     * Read from the launch bundle in initData. When it is true, setMaterialData hides cl_bottom
     * after all the type branches have run.
     */
    private var isUnlock = false
    //判断是否吸附
    var screenLocation = IntArray(2)
    var screenLocation_top = IntArray(2)
    override fun getPageLayoutID(): Int {
        return R.layout.activity_material_detail
    }

    override fun initView() {
        super.initView()

        // Without a token the user is sent to SinginPwActivity with needBack=true and this page
        // finishes. The early return skips creating the presenters and registering with EventBus.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack",true)
            startActivity(intent)
            finish()
            return
        }

        title_view.setRightIcon(R.mipmap.commet_share)
        title_view.setShowRightIcon(true)
        // Launch extras come from the base class's bundle property. If there is no bundle,
        // materialID stays null.
        val bundle = bundle
        materialID = bundle?.getString("teachingPlanID", "")

        // Each presenter is given this activity as its view, so its results come back through the
        // matching override further down.
        verifyWXBindingPresenterImp = VerifyWXBindingPresenterImp(this)
        setPresenter(MaterialDetailPresenterImp(this))
        moreTeachingPlanPresenter = MoreTeachingPlanPresenterImp(this)
        submitPlanOrMaterialPresenter = SubmitOrderPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        videoWithMaterialAdapter = VideoWithMaterialAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        teachingPlanUserAdapter = TeachingPlanUserAdapter(this)
        rv_user.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_user.adapter = teachingPlanUserAdapter
        materialDetailAdapter = MaterialDetailAdapter(this)
        // Selects tab 0 so recyclerView starts with videoWithMaterialAdapter.
        changeItem(0)
        // Registers for WXSmalPayBean events from the mini-program payment. onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean){
        // A msg of "0" counts as failure: a toast is shown and the page closes. Any other msg
        // counts as success and reloads the detail, so setMaterialData redraws with the new access
        // state.
        if(data?.msg == "0"){
            ToastUtils.showShort("支付失败")
            finish()
        }else{
            ToastUtils.showShort(getString(R.string.payment_success))
            showLoading()
            materialID?.let {
                val map = mutableMapOf<String, String>()
                map["id"] = it
                presenter?.loadMaterialDetail(map)
            }
        }
    }

    //轮询支付状态
    fun getPayState() {
        // Posts accessToken and mSn to user!getPayState. Status "1" with trans_stat "S" clears
        // isPay and reloads the detail. Status "1" with any other trans_stat queues another check
        // 2000 ms later. Any other status, a null body or a network failure ends the loop until
        // the next onResume, which polls again only if isPay is still true.
        showLoading()
        var url = "user!getPayState"
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this@MaterialDetailActivity)
        map["sn"] = mSn
        OkHttpUtils.doPost(url, map, object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean?) {
                hideLoading()
                data?.let {
                    if (it.status == "1") {
                        if (it.trans_stat == "S") {//支付成功
                            isPay = false
                            ToastUtils.showShort(getString(R.string.payment_success))
                            showLoading()
                            materialID?.let {
                                val map = mutableMapOf<String, String>()
                                map["id"] = it
                                presenter?.loadMaterialDetail(map)
                            }
                        } else {
                            // The retry is queued on title_view's handler using the shared
                            // runnable, so onPause can remove it and polling stops while the page
                            // is in the background.
                            title_view.postDelayed(payStateRunnable, 2000)
                        }
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Removing a pending check before polling keeps at most one loop running when the page
        // resumes with a delayed check still queued.
        title_view.removeCallbacks(payStateRunnable)
        if(isPay){
            getPayState()
        }
    }

    override fun onPause() {
        super.onPause()
        title_view.removeCallbacks(payStateRunnable)
    }

    override fun initViewListener() {
        super.initViewListener()

        // Expands the description. It lifts the line cap that setMaterialData applied, hides the
        // expand row, shows the user list and draws the activity strip if the detail has an
        // activity.
        ll_introduction.setOnClickListener {
            presenter?.let {
                it.materialDetailData?.let { data ->
                    tv_district.text = data.content
                    tv_district.maxLines = 1000
                    tv_district.visibility = View.VISIBLE
                    ll_introduction.visibility = View.GONE
                    rv_user.visibility = View.VISIBLE

                    data.cityTennisActivityVo?.let {
                        initItemActivity(it)
                    }

                }
            }
        }

        // Videos of type "2" open directly. Every other type goes through getVideoDetail, which
        // checks access before opening.
        videoWithMaterialAdapter?.setClickVideoItem { videoID: String, type: String ->
            if(type == "2"){
                val bundle = Bundle()
                bundle.putString("videoID", videoID)
                bundle.putString("type", type)
                startNewActivity(VideoDetailActivity::class.java, bundle)
            } else {
                getVideoDetail(videoID, type)
            }
        }

        // Routes the main button by uesrMenuType. Types 1, 2, 3, 4 and 10 go to goVIP; 5, 6, 7 and
        // 12 open the VIP page; 8 offers a purchase at memberPrice; 9 and 11 open the activity; 13
        // to 16 open one fixed training. Any other value does nothing.
        tv_vip_price.setOnClickListener {
            presenter?.let {
                it.materialDetailData?.let { data ->
                    when (data.uesrMenuType) {
                        1,2,3,4,10 -> {
                            goVIP(data.uesrMenuType)
                        }
                        5,6,7,12 -> {
                            startNewActivity(VIPIntroductionActivity::class.java)
                        }
                        8 -> {
                            showTipDialog(data.memberPrice)
                        }
                        9,11 -> {
                            toTrainingDetail()
                        }
                        13,14,15,16 -> {
                            var bundle = Bundle()
                            bundle.putString("trainingID","06c42cba6bc9474c899f6da3b0b9395c")
                            startNewActivity(TrainingDetailActivity::class.java,bundle)
                        }
                    }
                }
            }
        }
        // setMaterialData makes this button visible only for type 3, where it buys the pack at the
        // list price.
        tv_original_price.setOnClickListener {
            presenter?.let {
                it.materialDetailData?.let { data ->
                    showTipDialog(data.price)
                }
            }

        }

        //在线咨询
        ll_consult.setOnClickListener {
            WxShareUtils.connectWX(this@MaterialDetailActivity)
        }

        //分享
        ll_share.setOnClickListener {
            showShareView()
        }

        title_view.setRightIconClickListener {
            showShareView()
        }

        // 控制标题栏的显示和隐藏
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, i, i2, i3, i4 ->
            tv_training_title.getLocationOnScreen(screenLocation);
            if(screenLocation[1] - SizeUtils.dp2px(88f) < 0){
                title_view.visibility = View.VISIBLE
            }else{
                title_view.visibility = View.INVISIBLE
            }
        })


        tv_activity.setOnClickListener {
            toTrainingDetail()
        }


        //返回
        iv_back.setOnClickListener {
            onBackPressed()
        }
        // Both the in-body tab row and the pinned top row call changeItem, which keeps their
        // selection styles the same.
        ll_tab1_top.setOnClickListener {
            changeItem(0)
        }
        ll_tab1.setOnClickListener {
            changeItem(0)
        }
        ll_tab2_top.setOnClickListener {
            changeItem(1)
        }
        ll_tab2.setOnClickListener {
            changeItem(1)
        }
        title_view.setShowRightTitle(true)
        title_view.setRightTextClickListener {
            showShareView()
        }
        ll_filter.setOnClickListener {
            // Passes the pack id, its name and the whole detail as JSON to the filter screen. Its
            // result codes 1002 and 1003 come back to onActivityResult under request 1001.
            val bundle = Bundle()
            bundle.putString("teachingPlanID", materialID)
            bundle.putString("teachingPlanName", presenter?.materialDetailData?.name)
            bundle.putString("teachingPlanName", presenter?.materialDetailData?.name)
            bundle.putString("DetailData", GsonUtils.toJson(presenter?.materialDetailData))
            startNewActivityForResult(MaterialVideosFilterActivity::class.java, bundle, 1001)
        }

        changeItem(0)


        cl_xufei.setOnClickListener {
            startNewActivity(VIPIntroductionActivity::class.java)
        }
        //续费
        ll_vip_renew.setOnClickListener {
            startNewActivity(VIPIntroductionActivity::class.java)
        }
    }

    //视频展示类型
    private fun videoPermissionType(): Int {
        // Returns 0 while no detail is loaded. With no activity on the detail, uesrMenuType 2 maps
        // to 2, 3 to 4 and 8 to 5, and every other type stays 0. With an activity, saleChannel "4"
        // maps to 3 and every other channel to 1, whatever the uesrMenuType.
        var type = 0
        presenter?.let {
            it.materialDetailData?.let { data ->
                if (data.cityTennisActivityVo == null) {
                    when (data.uesrMenuType) {
                        2 -> { //不可查看
                            type = 2
                        }
                        3 -> {
                            type = 4
                        }
                        8 -> { //旧资源
                            type = 5
                        }
                    }
                } else {
                    type = if (data.cityTennisActivityVo!!.saleChannel == "4") {
                        3
                    } else {
                        1
                    }
                }
            }
        }
        return type
    }

    fun initVideoPermission(videoID: String, type: String) {
        // Codes 1 to 5 each show a dialog instead of the video. Only code 0 opens
        // VideoDetailActivity. Codes 4 and 5 both lead to a purchase, and the 3 or 8 passed on
        // picks price or memberPrice.
        when (videoPermissionType()) {
            1 -> {//查看
                videoTipDialog1()
            }
            2 -> {//不可查看，加入会员
                videoTipDialog2()
            }
            3 -> {//成长值兑换
                videoTipDialog3()
            }
            4 -> {//购买资源
                videoTipDialog4(3)
            }
            5 -> {//购买资源
                videoTipDialog4(8)
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("videoID", videoID)
                bundle.putString("type", type)
                startNewActivity(VideoDetailActivity::class.java, bundle)
            }
        }
    }

    private fun getVideoDetail(videoID: String, type: String) {
        // Posts the video id and type to study-material!view through doPost8555. Any response,
        // whatever its body, leads to the access check built from the cached detail. A failure
        // only hides the loader, so the video does not open.
        showLoading()
        val url = "study-material!view"
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = videoID
        map["type"] = type
        OkHttpUtils.doPost8555(url, map, object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean?) {
                hideLoading()
                initVideoPermission(videoID, type)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }

    /**
     * 活动item显示
     */
    private fun initItemActivity(cityTennisActivityVo: TrainingEntity) {

        // saleChannel must parse as an integer; "4" hides the strip and stops here. Later steps
        // rebuild the list, so each call replaces the strip that the previous call built.
        val saleChannel = cityTennisActivityVo.saleChannel
        if (saleChannel.toInt() == 4) {//不展示活动模块
            cl_activity.visibility = View.GONE
            return
        }
        // This is the RecyclerView itself. Each call attaches a new FujianAdapter with a
        // horizontal layout.
        val fuJianAdapter = rv_fujianActivity
        val itemList = mutableListOf<FujianBean>()
        val adapter = FujianAdapter(itemList)
        fuJianAdapter.adapter = adapter
        fuJianAdapter.layoutManager = LinearLayoutManager(fuJianAdapter.context, LinearLayoutManager.HORIZONTAL, false)
        // An entry with an empty studyFootagePackId is a teaching plan and opens
        // TeachingPlanDetailActivity. Otherwise it opens another MaterialDetailActivity with that
        // pack id under the same "teachingPlanID" key this page reads.
        adapter.setOnItemClickListener { _, _, position ->

            //点击后跳转页面
            val footagePackId = adapter.getItem(position).studyFootagePackId
            if (TextUtils.isEmpty(footagePackId)) {
                val bundle = Bundle()
                bundle.putString("teachingPlanID", adapter.getItem(position).studyMenuId)
                val intent = Intent(fuJianAdapter.context, TeachingPlanDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putString("teachingPlanID", adapter.getItem(position).studyFootagePackId)
                val intent = Intent(fuJianAdapter.context, MaterialDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }

        // Only the first entry of cityTennisActivityItemSearchVos is used. When the list is empty,
        // cl_activity keeps whatever visibility it already had.
        if (cityTennisActivityVo.cityTennisActivityItemSearchVos.isNullOrEmpty()) {
            return
        }
        if (cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyMenuSearchVos.isNullOrEmpty() && cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyFootagePackSearchVos.isNullOrEmpty()) {//不显示活动模块
            cl_activity.visibility = View.GONE
            return
        }
        // Plans put their id in the second FujianBean slot and packs put theirs in the third,
        // which is what the click handler above checks. Entries whose id equals materialID are
        // skipped. For example, one plan plus only the current pack yields a single plan entry.
        val newList = mutableListOf<FujianBean>()
        //教案列表
        cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyMenuSearchVos?.forEach {
            if (!(it.studyMenuId).equals(materialID)) {
                newList.add(FujianBean(it.iverticalImg, it.studyMenuId, ""))
            }
        }
        //素材
        cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyFootagePackSearchVos?.forEach {
            if (!(it.studyFootagePackId).equals(materialID)) {
                newList.add(FujianBean(it.iverticalImg, "", it.studyFootagePackId))
            }
        }
        // This code only ever makes the strip visible. If every entry was skipped, the visibility
        // is left as it was and the adapter gets an empty list.
        if (newList.isNotEmpty()) {
            cl_activity.visibility = View.VISIBLE
        }

        adapter.setList(newList)
    }

    /**
     * 数据加载
     */
    override fun initData() {
        super.initData()

        // isUnlock is read here. The detail and the "more teaching plans" list are requested only
        // when both the bundle and materialID exist. The web view is loaded in every case, with
        // materialID and type 5 in its query.
        showLoading()
        val bundle = this.bundle

        bundle?.let {
            isUnlock = it.getBoolean("isUnlock",false)
            materialID?.let {
                val map = mutableMapOf<String, String>()
                map["id"] = it
                presenter?.loadMaterialDetail(map)
                moreTeachingPlanPresenter?.loadMoreTeachingPlan()
            }
        }
        web_view.loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + materialID + "&type=" + 5)
        Logger.e(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + materialID + "&type=" + 5)

    }

    //跳转到活动详情
    private fun toTrainingDetail() {
        // Passes the activity id, selectedItemId and saleChannel as an Int. Nothing happens while
        // the detail is missing.
        presenter?.materialDetailData?.let {
            val bundle = Bundle()
            bundle.putString("trainingID", it.cityTennisActivityVo?.id)
            bundle.putString("selectedItemId", it.cityTennisActivityVo?.selectedItemId)
            bundle.putInt("saleChannel", it.cityTennisActivityVo.saleChannel.toInt())
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }

    //查看是 在售活动
    private fun videoTipDialog1() {
        // In this dialog's callback, flag "1" opens the activity detail. Every other flag opens
        // the teaching plan editor.
        MatchCommitTipDialog(this, "报名活动解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "了解活动", "教案编辑器", object : KotListener {
            override fun onClickBack(flag: String, msg: String) {
                if (flag == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this@MaterialDetailActivity, MyTeachPlanEditActivity::class.java))
                }
            }
        }, true, false, 0).show()
    }

    //查看是 不可查看，加入会员
    private fun videoTipDialog2() {
        // Flag "1" opens the VIP introduction page. Every other flag opens the teaching plan
        // editor.
        MatchCommitTipDialog(this, "加入会员解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "了解会员", "教案编辑器", object : KotListener {
            override fun onClickBack(flag: String, msg: String) {
                if (flag == "1") {
                    startNewActivity(VIPIntroductionActivity::class.java)
                } else {
                    startActivity(Intent(this@MaterialDetailActivity, MyTeachPlanEditActivity::class.java))
                }
            }
        }, true, false, 0).show()
    }

    //查看是 成长值兑换
    private fun videoTipDialog3() {
        // Flag "1" leads to the activity detail, the same as videoTipDialog1. Every other flag
        // opens the editor.
        MatchCommitTipDialog(this, "成长值兑换解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "立即兑换", "教案编辑器", object : KotListener {
            override fun onClickBack(flag: String, msg: String) {
                if (flag == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this@MaterialDetailActivity, MyTeachPlanEditActivity::class.java))
                }
            }
        }, true, false, 0).show()
    }

    private fun videoTipDialog4(uesrMenuType: Int) {
        // Flag "1" opens the payment picker: a uesrMenuType of 3 charges price, and any other
        // value charges memberPrice. Every other flag opens the editor.
        MatchCommitTipDialog(this, "购买资源解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "立即购买", "教案编辑器", object : KotListener {
            override fun onClickBack(flag: String, msg: String) {
                if (flag == "1") {
                    presenter?.materialDetailData?.let {
                        showPayTypeDialog(if (uesrMenuType == 3) it.price else it.memberPrice)
                    }
                } else {
                    startActivity(Intent(this@MaterialDetailActivity, MyTeachPlanEditActivity::class.java))
                }
            }
        }, true, false, 0).show()
    }

    private fun changeItem(tabPostion: Int) {
        // Swaps recyclerView between the two adapters, and copies the indicator, bold and colour
        // state onto both the in-body and the top tab rows. Positions other than 0 and 1 change
        // nothing.
        when (tabPostion) {
            0 -> {
                tv_count.text = "分类检索"
                ll_title.visibility = View.VISIBLE
                recyclerView.adapter = videoWithMaterialAdapter

                iv_tab1.visibility = View.VISIBLE
                iv_tab2.visibility = View.INVISIBLE
                iv_tab1_top.visibility = View.VISIBLE
                iv_tab2_top.visibility = View.INVISIBLE

                tv_tab1.paint.isFakeBoldText = true
                tv_tab2.paint.isFakeBoldText = false
                tv_tab1_top.paint.isFakeBoldText = true
                tv_tab2_top.paint.isFakeBoldText = false
                tv_tab1.setTextColor(resources.getColor(R.color.color_txt_black_title))
                tv_tab2.setTextColor(resources.getColor(R.color.color_txt_black_70))
                tv_tab1_top.setTextColor(resources.getColor(R.color.color_txt_black_title))
                tv_tab2_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
            }
            1 -> {
                ll_title.visibility = View.GONE
                recyclerView.adapter = materialDetailAdapter

                iv_tab1.visibility = View.INVISIBLE
                iv_tab2.visibility = View.VISIBLE
                iv_tab1_top.visibility = View.INVISIBLE
                iv_tab2_top.visibility = View.VISIBLE

                tv_tab1.paint.isFakeBoldText = false
                tv_tab2.paint.isFakeBoldText = true
                tv_tab1_top.paint.isFakeBoldText = false
                tv_tab2_top.paint.isFakeBoldText = true
                tv_tab1.setTextColor(resources.getColor(R.color.color_txt_black_70))
                tv_tab2.setTextColor(resources.getColor(R.color.color_txt_black_title))
                tv_tab1_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
                tv_tab2_top.setTextColor(resources.getColor(R.color.color_txt_black_title))
            }
        }
    }

    //显示分享框
    private fun showShareView() {
        // Builds both a mini-program share and a web share from the pack id, name and shareImg.
        // Before the detail has loaded, the click does nothing.
        val materialDetailData = presenter?.materialDetailData
        materialDetailData?.let {
            val smallBean = getShareData(it.studyFootagePackId, it.name,it.shareImg)
            val shareEntity = getShareEntity(it.studyFootagePackId, it.name,it.shareImg)
            ShareSmallAndWebDialog(this, smallBean, shareEntity).show()
        }

    }

    //分享小程序的内容
    private fun getShareData(materialID: String, materialName: String,imgUrl: String): SmallProgramBean {
        // The mini-program path passes the pack id as its "id" query parameter.
        val bean = SmallProgramBean()
        bean.title = materialName

        bean.path = "citywide/pages/resource-su/resource-su?id=" + materialID
        bean.userName = "gh_placeholder"
        bean.webpageUrl = "http://www.sample-site.example"
        bean.imgurl = imgUrl
        return bean
    }

    //分享h5的内容
    private fun getShareEntity(materialID: String, materialName: String,imgUrl: String): ShareEntity {
        // The web link fills the pack id into the ThirdInfoConstant template. shareType 3 and
        // scene 1 are passed to the share dialog as they are.
        val shareEntity = ShareEntity()
        shareEntity.title = materialName
        shareEntity.webpageUrl = String.format(ThirdInfoConstant.wxHtmlMaterialDetail, materialID)
        shareEntity.thumbData = imgUrl
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    private fun setMaterialData(data: TeachingPlanDetailEntity) {

        //网页内容显示
        if (data.fullContent.isNullOrEmpty()){
            web_view.visibility = View.GONE
        }else{
            web_view.visibility = View.VISIBLE
        }

        iv_material.setNormalImg(data.img)
        tv_training_title.text = data.name

        // These resets run on every load, so a reload after payment starts from the same base
        // state before the type switches change it.
        tv_district.maxLines = 6
        tv_district.text = data.content
        cl_xufei.visibility = View.INVISIBLE
        llStarFireUpgrade.visibility = View.GONE
        cl_bottom.visibility = View.VISIBLE

        // The user list is filled only when masterSearchVos is non-null. Types 4, 10, 13 and 15
        // hide it again below.
        if (data.masterSearchVos != null) {
            teachingPlanUserAdapter?.replaceAll(data.masterSearchVos)
            rv_user.visibility = View.VISIBLE
        } else {
            rv_user.visibility = View.GONE
        }

        // The first switch handles the description and the activity strip. Types 4, 10, 13 and 15
        // hide the description and the user list, and hide the strip when an activity exists.
        // Every other type draws the strip and checks the description's length.
        when (data.uesrMenuType) {//1可查看 在售 ，2 不可查看 ,3 成长值兑换,8.旧资源 ,9 查看活动,11 旧资源查看活动
            4, 10, 13, 15 -> {
                tv_district.visibility = View.GONE
                tv_district.maxLines = 10000
                rv_user.visibility = View.GONE
                if (data.cityTennisActivityVo != null) {
                    cl_activity.visibility = View.GONE
                }
            }
            else -> {
                data.cityTennisActivityVo?.let {
                    initItemActivity(it)
                }
                // lineCount is known only after layout, so the check is posted. For example, an
                // 8-line description is capped at 5 lines and shows the expand row, while a 3-line
                // one hides the row.
                tv_district.post {
                    if (tv_district.lineCount > 5) {
                        ll_introduction.visibility = View.VISIBLE
                        tv_district.maxLines = 5
                    } else {
                        ll_introduction.visibility = View.GONE
                    }

                }
                rv_user.visibility = View.VISIBLE
                tv_district.visibility = View.VISIBLE
            }
        }


        // The second switch sets the main button's text, background and the bottom bar's layout.
        // It runs after the first switch, so its visibility settings win.
        when (data.uesrMenuType) {//1可查看 在售，2 不可查看 ,3 成长值兑换,8.旧资源 ,9 查看活动
            1, 4, 10 -> {
                val tip = SpannableString("加入会员 享更多资源")
                // The span from 0 to 10 covers the whole 10-character label: four characters, a
                // space and five more.
                tip.setSpan(StyleSpan(Typeface.BOLD), 0, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = tip
                tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE
                cl_xufei.visibility = View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
            }
            2 -> { //不可查看

                val tip = SpannableString("加入会员 立即学习")
                tip.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = tip
                tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE
                cl_xufei.visibility = View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
            }
            3 -> {
                val endtag = "\n" + resources.getString(R.string.original_price)
                val tip = "¥" + data.price + endtag
                val original = SpannableString(tip)


                // The text is "¥", the price, a newline and a label. The first price.length+1
                // characters (the ¥ sign and the digits) are drawn at 15sp and the rest at 11sp.
                // For example, price "29.9" makes indices 0 to 5 large and the newline plus label
                // small.
                original.setSpan(AbsoluteSizeSpan(15, true), 0, data.price.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                original.setSpan(AbsoluteSizeSpan(11, true), data.price.length + 1, tip.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_original_price.text = original


                val vipendtag = "\n" + resources.getString(R.string.string_vip_price)
                val vipTip = "¥" + data.memberPrice + vipendtag
                val vip = SpannableString(vipTip)
                // The member price gets the same split, so its large part ends at
                // memberPrice.length+1.
                vip.setSpan(AbsoluteSizeSpan(15, true), 0, data.memberPrice.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                vip.setSpan(AbsoluteSizeSpan(11, true), data.memberPrice.length + 1, vipTip.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_vip_price.text = vip
                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_end_cir_blue)

                tv_original_price.visibility = View.VISIBLE
                ll_btn.visibility = View.VISIBLE
                cl_xufei.visibility = View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
            }
            5, 6, 7, 12 -> {
                val string = resources.getString(R.string.renew_vip)


                val tip = SpannableString(string)

                tip.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = tip
                tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
                tv_original_price.visibility = View.GONE
                cl_xufei.visibility = View.VISIBLE
                llStarFireUpgrade.visibility = View.VISIBLE
                // The activity is cleared on the passed entity after the first switch has already
                // drawn the strip. The following lines then hide the strip and the bottom bar for
                // these renewal types.
                data.cityTennisActivityVo = null
                cl_bottom.visibility = View.GONE
                cl_activity.visibility = View.GONE
                ll_btn.visibility = View.INVISIBLE

            }
            8 -> {//旧资源
                val tip = SpannableString("¥" + data.memberPrice + " 立即购买")
                // The bold span starts at index 1, so the "¥" sign stays regular and the amount
                // and action text are bold.
                tip.setSpan(StyleSpan(Typeface.BOLD), 1, tip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = tip
                tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE
                cl_xufei.visibility = View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
            }
            9,11 -> {//查看活动
                val tip = SpannableString("了解活动 立即学习")
                tip.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = tip
                tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE
                cl_xufei.visibility = View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                cl_bottom.visibility = View.VISIBLE
            }
          13,14,15,16 -> {
              val tip = SpannableString("青苗专享 立即学习")
              tip.setSpan(StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
              tv_vip_price.text = tip
              tv_vip_price.background = resources.getDrawable(R.drawable.shape_cir_blu)
              tv_original_price.visibility = View.GONE
              ll_btn.visibility = View.VISIBLE
              cl_xufei.visibility = View.INVISIBLE
              llStarFireUpgrade.visibility = View.GONE
              cl_bottom.visibility = View.VISIBLE
           }
          else -> {}
        }

        //isUnlock 是 true
        if (isUnlock){
            cl_bottom.visibility = View.GONE
        }
        // The resource count in the label is the size of the same list given to tab 0.
        videoWithMaterialAdapter?.replaceAll(data.studyMaterialSimpVos)
        tv_course_count.text = "素材·共${data.studyMaterialSimpVos.size}个资源"
    }


    fun showPayTypeDialog(payPrice: String) {
        // The dialog is created once and reused. Its listener is replaced on each call, so the
        // latest payPrice is the one captured. A "T_MINIAPP" channel pays through the mini-program
        // with JSON order params for saveOrder. Any other non-empty channel submits an order. A
        // null or empty channel is ignored.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setShowBalancePay(true)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                msg?.let {
                    if (!msg.isNullOrEmpty()) {
                        if (msg == "T_MINIAPP") {
                            SmallProgramUtils.payWx(this@MaterialDetailActivity, submitTeachingPlanOrderParams(msg,payPrice),"man","study-footage-pack-order!saveOrder")
                        } else {
                            submitTeachingPlanOrder(msg, payPrice)
                        }

                    }
                }
            }

            override fun onNegative(msg: String?) {

            }

        })
        selectPayTypeDialog?.show()
    }

    private fun goVIP(menuType: Int) {
        // The prompt appears only for type 3 while the activity strip is visible. Its callback's
        // second argument "1" opens the activity, and any other value opens the VIP page.
        if (menuType == 3 && cl_activity.visibility == View.VISIBLE){
            CommentMsgDialog(this,1,"-温馨提示-", "本素材有同系列专题研习\n" +
                    "享最低75折优惠","继续单购", "了解专题", object : KotListener{
                override fun onClickBack(flag: String, type: String) {
                    if (type == "1"){
                        toTrainingDetail()

                    }else{
                        startNewActivity(VIPIntroductionActivity::class.java)
                    }
                }
            },1).show()
        }else{
            startNewActivity(VIPIntroductionActivity::class.java)
        }
    }


    private fun showTipDialog(payPrice: String) {
        // While the activity strip is visible, the buyer first gets a prompt: "1" opens the
        // activity and any other choice continues to payment. Without the strip, the payment
        // picker opens at once.
        if (cl_activity.visibility == View.VISIBLE) {

            CommentMsgDialog(this,1,"-温馨提示-", "本素材有同系列专题研习\n" +
                    "享最低75折优惠","继续单购", "了解专题", object : KotListener{
                override fun onClickBack(flag: String, type: String) {
                    if (type == "1"){//了解专题
                        toTrainingDetail()


                    }else{
                        showPayTypeDialog(payPrice)
                    }
                }
            },1).show()

        } else {
            showPayTypeDialog(payPrice)
        }
    }

    /***
     * 提交订单
     */
    private fun submitTeachingPlanOrder(payType: String, payPrice: String) {
        // The list price goes into studyFootagePackOrder.price, while the amount charged is the
        // chosen payPrice. memberDiscountFee is formatted to two decimals. Nothing is sent without
        // a loaded detail. The result comes back through submitOrderSuccess or submitOrderFailed.
        val map = HashMap<String, String>()
        presenter?.materialDetailData?.let {
            map["studyFootagePackOrder.studyFootagePack.id"] = it.studyFootagePackId

            map["studyFootagePackOrder.price"] = it.price
            map["studyFootagePackOrder.num"] = "1"
            map["studyFootagePackOrder.amount"] = payPrice
            map["memberDiscountFee"] = FormatDataUtils.formatTwoPoint(it.memberDiscountFee)
            map["businessDiscontFee"] = "0"
            map["couponDiscountFee"] = "0"
            map["studyFootagePackOrder.channel"] = payType
            showLoading()
            submitPlanOrMaterialPresenter?.submitOrder("/study-footage-pack-order!saveOrder", map)
        }
    }

    /***
     * 返回提交订单的Params
     */
    private fun submitTeachingPlanOrderParams(payType: String,payPrice: String): String {
        // Holds the same fields as submitTeachingPlanOrder plus accessToken, serialized as JSON
        // for the mini-program payment. Without a detail, the map is empty and Gson returns "{}".
        val map = HashMap<String, String>()
        presenter?.materialDetailData?.let {
            map["accessToken"] = UserUtils.getToken(this)
            map["studyFootagePackOrder.studyFootagePack.id"] = it.studyFootagePackId

            map["studyFootagePackOrder.price"] = it.price
            map["studyFootagePackOrder.num"] = "1"
            map["studyFootagePackOrder.amount"] = payPrice
            map["memberDiscountFee"] = FormatDataUtils.formatTwoPoint(it.memberDiscountFee)
            map["businessDiscontFee"] = "0"
            map["couponDiscountFee"] = "0"
            map["studyFootagePackOrder.channel"] = payType
        }
        return GsonUtils.toJson(map)

    }

    /***
     * 加载第三方支付的Info
     */
    private fun loadPingRequestInfo(orderEntity: OrderEntity) {
        // The order amount is scaled by 100 through FormatDataUtils.multiply before it goes to the
        // Ping++ request. The presenter answers through loadPingRequestInfoSuccess or
        // loadPingRequestInfoFailed.
        showLoading()
        val map = HashMap<String, String>()
        map["orderNo"] = orderEntity.sn
        map["amount"] = FormatDataUtils.multiply("100", orderEntity.amount.toString())
        map["channel"] = orderEntity.channel
        map["orderType"] = "studyFootagePackOrder"
        map["subject"] = orderEntity.name
        map["body"] = orderEntity.name
        requestPingAppPresenterImp?.loadPingRequestInfo(map)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Ping++ checkout returns here. Only "success" reloads the detail, and a missing
        // result counts as failure.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result")
            /**
             * 处理返回值
             * "success" - 支付成功
             * "fail"    - 支付失败
             * "cancel"  - 取消支付
             * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
             * "unknown" - 应用内查询微信支付结果，需要连接网络才能查询
             */
            if (result != null) {
                when (result) {
                    "success" -> {
                        ToastUtils.showShort(getString(R.string.payment_success))
                        showLoading()
                        materialID?.let {
                            val map = mutableMapOf<String, String>()
                            map["id"] = it
                            presenter?.loadMaterialDetail(map)
                        }
                    }
                    "cancel" -> ToastUtils.showShort(getString(R.string.payment_cancel))
                    "unknown" -> ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                    "fail" -> ToastUtils.showShort(getString(R.string.payment_failed))
                    "invalid" -> ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                    else -> ToastUtils.showShort(getString(R.string.payment_failed))
                }
            } else {
                ToastUtils.showShort(getString(R.string.payment_failed))
            }
        }
        //单购素材
        if (requestCode == 1001) {
            when (resultCode) {
                1002 -> {
                    presenter?.let {
                        it.materialDetailData?.let { data ->
                            showPayTypeDialog(data.price)
                        }
                    }

                }
                1003 -> {
                    presenter?.let {
                        it.materialDetailData?.let { data ->
                            showPayTypeDialog(data.memberPrice)
                        }
                    }
                }
                else -> {

                }
            }

        }
    }


    /***
     * 加载素材详情
     */
    override fun loadMaterialDetailSuccess(materialBean: TeachingPlanDetailEntity) {
        // This is the only path into setMaterialData, so every reload after payment redraws the
        // whole page through it.
        setMaterialData(materialBean)
    }

    /***
     * 加载素材详情
     */
    override fun loadMaterialDetailFailed(msg: String) {
    }

    /***
     * 提交订单成功
     */
    override fun submitOrderSuccess(orderEntity: OrderEntity) {
        // The "account" channel is settled at submit time, so the detail is reloaded right away.
        // Other channels go to the Alipay flow with dougongJson.
        if (orderEntity.channel == "account") {
            showLoading()
            materialID?.let {
                val map = mutableMapOf<String, String>()
                map["id"] = it
                presenter?.loadMaterialDetail(map)
            }

        } else {
            // isPay stays set until the poll reports success, so each resume until then polls
            // user!getPayState again with the last order number.
            isPay = true
            mSn = orderEntity.sn
            SmallProgramUtils.payALi(this,orderEntity.dougongJson)
        }
    }

    /***
     * 提交订单失败
     */
    override fun submitOrderFailed(msg: String) {
        ToastUtils.showShort(msg)
    }

    /***
     * 获取weinxin支付凭证成功
     */
    override fun loadPingRequestInfoSuccess(info: String) {
        // After the permission request, Pingpp.createPayment runs whatever the user chose. Its
        // result arrives in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        requestPermission(info)
    }

    /***
     * 获取weinxin支付凭证失败
     */
    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>) {

        // Wraps the list as one type-2 section titled for more teaching plan material and appends
        // it to the tab-1 adapter. Each successful call adds another section.
        val materialDetailBean = MaterialDetailEntity()
        materialDetailBean.title = "更多教案素材"
        materialDetailBean.type = 2
        materialDetailBean.teachingPlanDetailEntities = materialBeans
        materialDetailAdapter?.addItem(materialDetailBean)


    }

    override fun loadMoreTeachingPlanFailed(msg: String) {
    }

    private fun requestPermission(info: String) {
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe { Pingpp.createPayment(this@MaterialDetailActivity, info) }
    }

    override fun verifyWXSuccess() {
        // Closes the bind prompt if it is still showing.
        hideLoading()
        notFitWXdialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
    override fun verifyWXFailed(msg: String) {
        hideLoading()
        ToastUtils.showShort(msg)
    }

    override fun unBindWXFirst(phone: String) {
        // The WeChat account is bound to another phone, so the masked-number dialog is shown.
        hideLoading()
        showNotFitDialog(phone)
    }

    override fun showHintDialog() {
        hideLoading()
        showCheckWXDialog()
    }

    override fun onComplete() {
        super.onComplete()

    }

    private fun showCheckWXDialog() {
        // The prompt is created again on each call and cannot be cancelled. Choice "3" sends a
        // WeChat auth request with snsapi_userinfo scope. If WeChat is missing, or the user picks
        // the other choice, the prompt closes and the page goes back.
        notFitWXdialog = CommentMsgDialog(this,3, "温馨提醒","为保障您的星火权益\n请绑定微信", "我再想想", "立即绑定", object : KotListener{
            override fun onClickBack(flag: String, type: String) {
                if(type == "3"){
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this@MaterialDetailActivity, "WX_APP_ID_PLACEHOLDER")
                    if (!api.isWXAppInstalled) {
                        ToastUtils.showShort("请先安装微信")
                        notFitWXdialog?.dismiss()
                        onBackPressed()
                    } else {
                        api.sendReq(req)
                    }
                }else{
                    notFitWXdialog?.dismiss()
                    onBackPressed()
                }
            }
        },3)
        notFitWXdialog!!.setClick(false)
        if (!notFitWXdialog!!.isShowing) {
            notFitWXdialog!!.setCancelable(false)
            notFitWXdialog!!.show()
        }
    }
    private fun showNotFitDialog(phone: String) {
        // Only the last four digits of the phone are shown. For example, 12345678901 becomes
        // "8901". A number of four characters or fewer is shown whole, and an empty one leaves the
        // suffix blank.
        var suffix = ""
        if(!TextUtils.isEmpty(phone)){
            suffix = if(phone.length >4){
                phone.substring(phone.length -4)
            }else{
                phone
            }
        }
        var hint = "该微信已绑定手机尾号"+suffix+"\n解绑操作，可咨询小艾"
        // Declared before it is built so the listener can dismiss this same dialog.
        var dialog: CommentMsgDialog? = null
        dialog = CommentMsgDialog(this,3, "绑定不成功",hint, "知道了", "立即咨询", object : KotListener{
            override fun onClickBack(flag: String, type: String) {
                if(type == "3"){//立即咨询
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:10000000000")
                    startActivity(intent)
                }else{
                    dialog?.dismiss()
                    onBackPressed()
                }
            }
        },3)
        dialog.setClick(false)
        dialog.show()
    }


}
