/*
 * Shows a teaching plan, picked by the "teachingPlanID" extra, to a signed-in user. Several
 * presenters load the plan detail, a paged list of videos and materials, and a list of further
 * plans, and their callbacks feed three tabs that share one RecyclerView. The plan's uesrMenuType
 * decides two things: how the bottom purchase bar is drawn, and where a tap on it leads. A tap can
 * open the VIP or training screens, or a pay-type dialog that submits an order. A balance payment
 * reloads the detail at once; other payments set isPay and mSn, and onResume then polls the pay
 * state until it is confirmed.
 */
package com.syvolio.man.ui.activity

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
import com.pingplusplus.android.Pingpp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolio.main.entity.MaterialDetailEntity
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.MoreTeachingPlanContract
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.VerifyWxBindingContract
import com.syvolio.man.contract.VideoOfTeachingPlanContract
import com.syvolio.man.contract.presenter.MoreTeachingPlanPresenterImp
import com.syvolio.man.contract.presenter.RequestPingAppPresenterImp
import com.syvolio.man.contract.presenter.SubmitOrderPresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanDetailPresenterImp
import com.syvolio.man.contract.presenter.VerifyWXBindingPresenterImp
import com.syvolio.man.contract.presenter.VideoOfTeachingPlanPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.MaterialDetailAdapter
import com.syvolio.man.ui.adapter.NewTeachingPlanCourseAdapter
import com.syvolio.man.ui.adapter.TeachingPlanUserAdapter
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.WxShareUtils

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_teaching_plan.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des:教案详情页
 */
class TeachingPlanDetailActivity : MBaseActivity<TeachingPlanDetailPresenterImp>(),
    TeachingPlanDetailContract.TeachingPlanDetailView, SubmitOrderContract.SubmitOrderView,
    RequestPingAppContract.RequestPingAppView, CourseInfoContract.CourseInfoView,
    MoreTeachingPlanContract.MoreTeachingPlanView, VideoOfTeachingPlanContract.VideoOfTeachingPlanView,
    VerifyWxBindingContract.VerifyWxBindingView {

    /**
     * Submits plan orders through submitOrder; its results come back in submitOrderSuccess and
     * submitOrderFailed below.
     */
    private var submitPlanOrMaterialPresenter: SubmitOrderPresenterImp? = null
    /**
     * Its result arrives in loadPingRequestInfoSuccess, which hands the JSON to Pingpp; the
     * payment outcome then comes back in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
     */
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp?=null
    /**
     * Loads the paged video/material list, one page per call, using the page number held in
     * videoPage.
     */
    private var videoPresenterImp: VideoOfTeachingPlanPresenterImp?=null
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    /**
     * Built in initView with this activity as its view; the binding outcomes arrive through
     * verifyWXSuccess, verifyWXFailed, unBindWXFirst and showHintDialog.
     */
    private var verifyWXBindingPresenterImp: VerifyWXBindingPresenterImp? = null
    //用户数据
    private var teachingPlanUserAdapter: TeachingPlanUserAdapter? = null
    //课程
    var courseAdapter: NewTeachingPlanCourseAdapter? = null
    //视频
    private var videoWithMaterialAdapter: VideoWithMaterialAdapter?=null
    /**
     * Adapter of the third tab; it is filled only by loadMoreTeachingPlanSuccess, which appends
     * one section item per successful load.
     */
    var materialDetailAdapter: MaterialDetailAdapter? = null
    //获取更多教案
    private var moreTeachingPlanPresenter: MoreTeachingPlanPresenterImp? = null
    /**
     * Keeps the bind-WeChat prompt from showCheckWXDialog so that verifyWXSuccess can close it
     * later; showNotFitDialog uses its own local dialog instead.
     */
    private var notFitWXdialog: CommentMsgDialog? = null
    /**
     * Reused buffer for getLocationOnScreen in the scroll listener, so no array is allocated per
     * scroll event; index 1 holds the on-screen y of the title.
     */
    var screenLocation = IntArray(2)
    var screenLocation_top = IntArray(2)

    /**
     * Created lazily on first use and then reused; showPayTypeDialog replaces its click listener
     * on every call, so the captured price is always the latest one passed in.
     */
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    //教案ID
    private var teachingPlanID: String? = null
    /**
     * Set only when a non-balance order starts an external payment; onResume reads it and clears
     * it before polling, so each payment triggers one poll chain.
     */
    var isPay = false
    var count = 0
    /**
     * Created lazily by showNoPermissions and reused on later calls.
     */
    var manCommonDialog: ManCommonDialog?=null
    /**
     * Order sn of the last non-balance order, sent by getPayState; it stays empty until
     * submitOrderSuccess stores one.
     */
    private var mSn = ""
    private var mID = ""

    // 为1时进入课程详情会带上完整课程列表
    var allowStatus = 0
    /**
     * 1-based page number, sent as "studyMaterialQuery.begin". Load-more raises it before the
     * request and a failed load lowers it again. Page 1 replaces the adapter contents, while any
     * later page appends to them.
     */
    private var videoPage=1

    /**
     * The login check comes first. Without a token the sign-in screen opens with needBack set,
     * this screen finishes, and the method returns before any presenter, adapter or EventBus
     * registration is set up.
     */
    override fun initView() {
        super.initView()

        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this,SinginPwActivity::class.java)
            intent.putExtra("needBack",true)
            startActivity(intent)
            finish()
            return
        }
        // The plan ID is read here and again in initData; a missing key yields "" rather than
        // null.
        val extras = bundle
        if (extras != null) {
            teachingPlanID = extras.getString("teachingPlanID", "")
        }
        // Every presenter takes this activity as its view, so each implemented contract callback
        // below receives that presenter's results.
        verifyWXBindingPresenterImp = VerifyWXBindingPresenterImp(this)
        presenter = TeachingPlanDetailPresenterImp(this)
        submitPlanOrMaterialPresenter = SubmitOrderPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        videoPresenterImp = VideoOfTeachingPlanPresenterImp(this)
        courseAdapter = NewTeachingPlanCourseAdapter(this)
        videoWithMaterialAdapter=VideoWithMaterialAdapter(this)
        materialDetailAdapter = MaterialDetailAdapter(this)
        moreTeachingPlanPresenter = MoreTeachingPlanPresenterImp(this)


        // Only the layout manager is set here; changeAdapter later picks which of the three
        // adapters the list shows.
        recyclerView.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        teachingPlanUserAdapter = TeachingPlanUserAdapter(this)
        rv_user.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_user.adapter = teachingPlanUserAdapter

        // Runs after the adapters are built, because changeItem ends in changeAdapter, which
        // assigns courseAdapter to the list for tab 0.
        changeItem(0)

        // Registration lets event(WXSmalPayBean) receive payment results posted on the bus;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super keeps the bus from delivering payment events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        // ThreadMode.MAIN delivers this on the UI thread. A msg of "0" is treated as failure,
        // which shows a toast and closes the screen. Any other value counts as success and reloads
        // the detail, so setTeachingPlanData can redraw the purchase bar.
        if(data.msg=="0"){
            ToastUtils.showShort("支付失败")
            finish()
        }else{
            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this,getString(R.string.payment_success))
            showLoading()
            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
        }
    }

    /**
     * Polls "user!getPayState" for the order in mSn. Status "1" with trans_stat "S" reloads the
     * detail. Status "1" with any other trans_stat retries after 2000 ms. Any other status, a null
     * body or a network failure hides the loader and stops. Example: two pending replies, then
     * "S", make three requests about 4 s apart.
     */
    fun getPayState(){
        showLoading()

        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["sn"] = mSn

        // The access token and the stored sn are the only parameters, so mSn must be set by
        // submitOrderSuccess before this is called.
        OkHttpUtils.doPost("user!getPayState", params, object :
            GsonObjectCallback<PayStatusBean>() {
            override fun onUi(t: PayStatusBean?) {
                if (t != null) {
                    if (t.status  == "1") {
                        if (t.trans_stat == "S") {
                            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this@TeachingPlanDetailActivity,getString(R.string.payment_success))
                            showLoading()
                            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
                        } else {
                            // rv_user's postDelayed serves as a main-thread timer; the next poll
                            // calls showLoading again, so the loader stays up while polling
                            // continues.
                            rv_user.postDelayed({
                                getPayState()
                            },2000)
                        }
                    } else {
                        hideLoading()
                    }
                } else {
                    hideLoading()
                }
            }

            // A transport error ends the poll chain with no retry and no message.
            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        // Opens the filter screen with the plan serialized as JSON under request code 1001;
        // onActivityResult turns its result codes 1002 and 1003 into a purchase dialog.
        ll_filter.setOnClickListener {
            val extras = Bundle()
            extras.putString("teachingPlanID",teachingPlanID)
            extras.putBoolean("isTeachingPlan",true)
            extras.putString("teachingPlanName",presenter?.teachingPlanEntity?.name)
            extras.putString("DetailData", GsonUtils.toJson(presenter?.teachingPlanEntity))

            startNewActivityForResult(MaterialVideosFilterActivity::class.java, extras, 1001)
        }
        // Expands the introduction. maxLines 1000 lifts the 5-line cap, the expand row is hidden,
        // the users list is shown, and the activity section is rebuilt when the plan has an
        // activity.
        ll_introduction.setOnClickListener {
            val teachingPlanEntity = presenter?.teachingPlanEntity
            teachingPlanEntity?.apply {
                tv_district.text=this.content
                tv_district.maxLines = 1000
                tv_district.visibility = View.VISIBLE
                ll_introduction.visibility = View.GONE
                rv_user.visibility = View.VISIBLE

                val cityTennisActivityVo = teachingPlanEntity.cityTennisActivityVo
                if (cityTennisActivityVo != null) {
                    initItemActivity(cityTennisActivityVo)
                }
            }
        }
        // The consult button hands the activity to WxShareUtils.connectWX.
        ll_consult.setOnClickListener {
            WxShareUtils.connectWX(this)
        }
        // Sharing only opens once the detail has loaded; before that the presenter's entity is
        // null and the tap does nothing.
        ll_share.setOnClickListener {
            if (presenter?.teachingPlanEntity != null) {
                showShareView()
            }
        }
        tv_activity.setOnClickListener {
            toTrainingDetail()
        }

        // Routes the purchase-bar tap by the same uesrMenuType codes that setTeachingPlanData used
        // to choose its label. For example, code 8 calls showTipDialog with memberPrice, and codes
        // 9 and 11 go to the plan's activity. Codes 13 to 16 open the training screen with a fixed
        // trainingID. Unlisted codes do nothing.
        tv_vip_price.setOnClickListener {
            presenter?.teachingPlanEntity?.apply {
                when (this.uesrMenuType) {
                    1, 2, 3, 4,10 -> {
                        goVIP(this.uesrMenuType)
                    }
                    5, 6, 7,12 -> {
                        startNewActivity(VIPIntroductionActivity::class.java)
                    }
                    8 -> {
                        showTipDialog(this.memberPrice)
                    }
                    9,11 -> {
                        toTrainingDetail()
                    }
                    13,14,15,16->{
                        val bundle = Bundle()
                        bundle.putString("trainingID","06c42cba6bc9474c899f6da3b0b9395c")
                        startNewActivity(TrainingDetailActivity::class.java,bundle)
                    }
                    else -> {

                    }
                }
            }
        }

        // The original-price button always starts a purchase at the full price field, through the
        // same series prompt as code 8.
        tv_original_price.setOnClickListener {
            presenter?.teachingPlanEntity?.apply {
                showTipDialog(this.price)
            }
        }
        // Shows the floating title bar once the inline title scrolls to within 88 dp of the screen
        // top. Example at 3x density: 88 dp is 264 px, and a title at y=200 gives -64, so the bar
        // shows; at y=300 it gives 36, so the bar is hidden.
        snc.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            tv_training_title.getLocationOnScreen(screenLocation)
            if ((screenLocation[1] - SizeUtils.dp2px(88f)) < 0) {
                title_view.visibility = View.VISIBLE
            } else {
                title_view.visibility = View.INVISIBLE
            }
        })

        // Each tab exists twice, once inline and once in the pinned top row; both copies map to
        // the same index, and changeItem restyles both rows together.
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
        ll_tab3_top.setOnClickListener {
            changeItem(2)
        }
        ll_tab3.setOnClickListener {
            changeItem(2)
        }
        iv_back.setOnClickListener {
            onBackPressed()
        }
        title_view.setShowRightTitle(true)
        // Unlike ll_share, this listener does no null check of its own; showShareView checks the
        // loaded entity itself.
        title_view.setRightTextClickListener {
            showShareView()
        }
        ll_vip_renew.setOnClickListener {
            startNewActivity(VIPIntroductionActivity::class.java)
        }
        // Both branches open the course detail with request code 1001, so that screen can return
        // 1002 or 1003 to start a purchase. Only when allowStatus is 1 is the full course list
        // passed as JSON.
        courseAdapter?.setItemClickListener {
            if(allowStatus==1){
                val bundle = Bundle()
                bundle.putString("courseID", courseAdapter?.getItem(it)?.studyProcessId)
                bundle.putString("courseList", GsonUtils.toJson(courseAdapter!!.mData))
                bundle.putString("img", iv_training_cover.imgUrl)
                bundle.putString("DetailData", GsonUtils.toJson(presenter?.teachingPlanEntity))
                startNewActivityForResult(MyCourseDetailActivity::class.java, bundle, 1001)
            }else{
                val bundle = Bundle()
                bundle.putString("courseID", courseAdapter?.getItem(it)?.studyProcessId)
                bundle.putString("img", iv_training_cover.imgUrl)
                bundle.putString("DetailData", GsonUtils.toJson(presenter?.teachingPlanEntity))

                startNewActivityForResult(MyCourseDetailActivity::class.java, bundle, 1001)
            }
        }

        // Items of type "2" open the video detail screen directly; any other type first fetches
        // the detail through getVideoDetail.
        videoWithMaterialAdapter?.setClickVideoItem { id, type ->
            if(type == "2") {
                val extras = Bundle()
                extras.putString("videoID", id)
                extras.putString("type", type)

                //跳转视频详情页
                startNewActivity(VideoDetailActivity::class.java, extras)
            }else{
                getVideoDetail(id,type)
            }
        }

        // Refresh stays off for good. Load-more starts off; changeItem turns it on for tab 1, and
        // each video page sets it from the item count against the total.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setOnLoadMoreListener {
            // The page goes up before the request; loadVideoOfTeachingPlanFailed lowers it again,
            // so a retry asks for the same page.
            videoPage++
            loadVideoOfTeachingPlan()
        }

        cl_xufei.setOnClickListener {
            startNewActivity(VIPIntroductionActivity::class.java)
        }
    }

    /**
     * Maps the loaded plan to a prompt code. With no activity, menu type 2 maps to 2, 3 to 4 and 8
     * to 5, and any other type to 0. With an activity, saleChannel "4" maps to 3 and everything
     * else to 1, whatever the menu type. With no plan loaded the result is 0.
     */
    private fun videoPermissionType() :Int{
        presenter?.teachingPlanEntity?.apply {
            if(this.cityTennisActivityVo==null){
                when(this.uesrMenuType){
                    2->return 2
                    3->return 4
                    8->return 5
                }
            }else{
                if(this.cityTennisActivityVo.saleChannel == "4"){
                    return 3
                }
                return 1
            }
        }
        return 0
    }

    fun initVideoPermission(id: String,type: String) {
        // Code 0 means no prompt, so the video detail opens at once with the given id and type;
        // codes 1 to 5 each show one of the four unlock dialogs instead.
        when (videoPermissionType()) {
            1 -> {
                videoTipDialog1()
            }
            2 -> {
                videoTipDialog2()
            }
            3 -> {
                videoTipDialog3()
            }
            // Codes 4 and 5 hand the original menu type (3 or 8) back to TeachingPlanDetailVideoPermissionListener.
            4->{
                videoTipDialog4(3)
            }
            5->{
                videoTipDialog4(8)
            }
            else -> {
                val extras = Bundle()
                extras.putString("videoID", id)
                extras.putString("type", type)

                //跳转视频详情页
                startNewActivity(VideoDetailActivity::class.java, extras)
            }
        }
    }

    /**
     * Fetches the video or material detail from "study-material!view" through doPost8555. The
     * reply goes to TeachingPlanDetailVideoDetailCallback, which receives the same id, type and
     * this activity.
     */
    private fun getVideoDetail(id:String,type:String){

        showLoading()

        //获取视频/资料详情
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = id
        params["type"] = type
        OkHttpUtils.doPost8555("study-material!view", params, TeachingPlanDetailVideoDetailCallback(id,type,this))
    }

    /**
     * Reads the plan ID again. When extras exist, one loader covers both the detail request and
     * the first video page. The "more plans" request is sent even without extras.
     */
    override fun initData() {
        super.initData()

        val extras = bundle

        if (extras != null) {
            teachingPlanID = extras.getString("teachingPlanID", "")
            // An absent key yields "", which is non-null, so both requests still go out, with an
            // empty id.
            teachingPlanID?.let {
                showLoading()
                presenter?.loadTeachingPlanDetail(it)
                loadVideoOfTeachingPlan()
            }
        }

        moreTeachingPlanPresenter?.loadMoreTeachingPlan()
    }

    /**
     * isPay is set only when an external payment was started in submitOrderSuccess. Returning from
     * the payment app then triggers the poll. isPay is cleared first, so each started payment is
     * polled once.
     */
    override fun onResume() {
        super.onResume()
        if(isPay){
            isPay = false
            getPayState()
        }
    }

    private fun loadVideoOfTeachingPlan(){
        // Does nothing while teachingPlanID is null; otherwise it requests the page held in
        // videoPage for this plan.
        teachingPlanID?.let { id->
            val map = mutableMapOf<String, String>()
            map["id"] = id
            map["studyMaterialQuery.begin"] = videoPage.toString()

            videoPresenterImp?.loadVideoOfTeachingPlan(map)
        }
    }

    /**
     * Opens the training screen for the plan's activity, passing its id, selectedItemId and
     * saleChannel. The plan must have a cityTennisActivityVo whose saleChannel is a numeric
     * string, because toInt() parses it.
     */
    private fun toTrainingDetail(){
        presenter?.teachingPlanEntity?.apply {
            val extras = Bundle()
            extras.putString("trainingID", presenter?.teachingPlanEntity?.cityTennisActivityVo?.id)
            extras.putString("selectedItemId",presenter?.teachingPlanEntity?.cityTennisActivityVo?.selectedItemId)
            extras.putInt("saleChannel", this.cityTennisActivityVo.saleChannel.toInt())
            startNewActivity(TrainingDetailActivity::class.java, extras)
        }

    }

    private fun videoTipDialog1() {
        // The dialog reports value "1" for its first action, which opens the activity; any other
        // value opens the plan editor.
        val dialog = MatchCommitTipDialog(this, "报名活动解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "了解活动", "教案编辑器", object : KotListener {
            override fun onClickBack(value: String, tag: String) {
                if (value == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this@TeachingPlanDetailActivity,MyTeachPlanEditActivity::class.java))
                }
            }

        }, true)
        dialog.show()
    }

    private fun videoTipDialog2() {
        // Same layout as videoTipDialog1, but value "1" leads to the VIP introduction instead of
        // the activity.
        val dialog = MatchCommitTipDialog(this, "加入会员解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "了解会员", "教案编辑器", object : KotListener {
            override fun onClickBack(value: String, tag: String) {
                if (value == "1") {
                    startNewActivity(VIPIntroductionActivity::class.java)
                } else {
                    startActivity(Intent(this@TeachingPlanDetailActivity,MyTeachPlanEditActivity::class.java))
                }
            }

        }, true)
        dialog.show()
    }

    private fun videoTipDialog3() {
        // Value "1" goes to the activity screen, as in videoTipDialog1; only the texts differ.
        val dialog = MatchCommitTipDialog(this, "成长值兑换解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "立即兑换", "教案编辑器", object : KotListener {
            override fun onClickBack(value: String, tag: String) {
                if (value == "1") {
                    toTrainingDetail()
                } else {
                    startActivity(Intent(this@TeachingPlanDetailActivity,MyTeachPlanEditActivity::class.java))
                }
            }

        }, true)
        dialog.show()
    }

    /**
     * Receives the plan's original menu type, 3 or 8, from initVideoPermission; what happens on a
     * click is decided by TeachingPlanDetailVideoPermissionListener, which also gets this
     * activity.
     */
    private fun videoTipDialog4(uesrMenuType:Int) {
        val dialog = MatchCommitTipDialog(this, "购买资源解锁全部内容", "不仅可以反复学习，还能编辑自己的教案", "立即购买", "教案编辑器",
            TeachingPlanDetailVideoPermissionListener(
                uesrMenuType, this
            ), true)
        dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Finds the current tab from which indicator is visible, not from a stored index, so
     * changeItem must set the indicators before calling this. Anything other than tab 1 or 2 falls
     * through to the material adapter.
     */
    private fun changeAdapter() {
        if (iv_tab1.visibility == View.VISIBLE) {
            recyclerView.adapter = courseAdapter
        } else if(iv_tab2.visibility == View.VISIBLE){
            recyclerView.adapter = videoWithMaterialAdapter
        }else {
            recyclerView.adapter = materialDetailAdapter
        }
    }

    /**
     * Builds a mini-program payload and a web share payload from the same plan id, name and share
     * image, and hands both to one dialog; it does nothing before the detail has loaded.
     */
    private fun showShareView() {
        val teachingPlanEntity = presenter?.teachingPlanEntity
        if (teachingPlanEntity != null) {
            val smallProgramBean = getShareData(
                teachingPlanEntity.studyMenuId,
                teachingPlanEntity.name,
                teachingPlanEntity.shareImg
            )
            val shareEntity = getShareEntity(
                teachingPlanEntity.studyMenuId,
                teachingPlanEntity.name,
                teachingPlanEntity.shareImg
            )

                var bog = ShareSmallAndWebDialog(this, smallProgramBean, shareEntity)

            bog.show()
        }

    }

    private
    /**
     * The plan id is appended as a query value to the mini-program page path; for example, id
     * "abc" ends the path in "?id=abc".
     */
    fun getShareData(id: String, name: String, imgUrl: String): SmallProgramBean {
        val entity = SmallProgramBean()
        entity.title = name
        entity.path = "citywide/pages/resource-jiao/resource-jiao?id=" + id
        entity.userName = "YOUR_MINI_PROGRAM_USERNAME"
        entity.webpageUrl = "http://www.sample-site.example"
        entity.imgurl = imgUrl
        return entity
    }

    private
    /**
     * The web URL comes from filling the wxHtmlTeachingPlanDetail template with the id. shareType
     * 3 and scene 1 are fixed for every plan.
     */
    fun getShareEntity(id: String, name: String, imgurl: String): ShareEntity {
        val entity = ShareEntity()
        entity.title = name
        entity.webpageUrl=
            String.format(ThirdInfoConstant.wxHtmlTeachingPlanDetail, id)
        entity.thumbData = imgurl
        entity.shareType = 3
        entity.scene=1
        return entity
    }

    /**
     * For example, videoCount 12 gives the text "·12个资源".
     */
    fun updateSourceNum(videoCount: Int) {
        tv_source_count.text = "·" + videoCount + "个资源"
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_teaching_plan
    }

    /**
     * Renders the plan in two passes over uesrMenuType: first the introduction, users and activity
     * area, then the purchase bar. The renewal banners and bottom bar are reset to their defaults
     * first, so a reload after purchase starts from a clean layout.
     */
    private fun setTeachingPlanData(data: TeachingPlanDetailEntity) {
        val masterSearchVos = data.masterSearchVos
        if (masterSearchVos != null) {
            teachingPlanUserAdapter?.replaceAll(masterSearchVos)
        }
        // The 6-line cap is set before the text, so the later post() measures the line count under
        // a known limit.
        tv_district.maxLines = 6
        tv_district.text = data.content

        tv_training_title.text = data.name
        iv_training_cover.setRealSizeImg(data.img)

        tv_course_count.text = java.lang.String.format("教案·共%s单元", data.num)
        cl_xufei.visibility=View.INVISIBLE
        llStarFireUpgrade.visibility = View.GONE
        ll_bottom.visibility = View.VISIBLE
        // Codes 4, 10, 13 and 15 hide the introduction and the users list; the activity section is
        // hidden only when the plan actually has an activity.
        when (data.uesrMenuType) {
            4,10,13,15 -> {
                tv_district.visibility=View.GONE
                tv_district.maxLines = 10000
                rv_user.visibility = View.GONE
                if(data.cityTennisActivityVo!=null)
                cl_activity.visibility=View.GONE
            }
            else->{
                val cityTennisActivityVo = data.cityTennisActivityVo
                if (cityTennisActivityVo != null) {
                    initItemActivity(cityTennisActivityVo)
                }
                // post() waits until the text has been laid out, so lineCount is real. Example: 8
                // lines collapse to 5 and show the expand row; 4 lines hide the row.
                tv_district.post{
                    if(tv_district.lineCount > 5) {
                        ll_introduction.visibility = View.VISIBLE
                        tv_district.maxLines = 5
                    }else {
                        ll_introduction.visibility = View.GONE
                    }
                }
                rv_user.visibility =
                    View.VISIBLE
                tv_district.visibility=View.VISIBLE
            }

        }

        // Second pass: sets the purchase label, its background and which bars are visible.
        // Unlisted codes leave the bar as the reset above left it.
        when (data.uesrMenuType) {
            //加入会员 享更多资源
            1,4,10 -> {
                val string = "加入会员 享更多资源"
                val format = SpannableString(string)
                val styleSpan = StyleSpan(Typeface.BOLD)
                // A single bold span covers the whole label, from index 0 to its length.
                format.setSpan(styleSpan, 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format

                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            // 加入会员 立即学习
            2 -> {
                val string = "加入会员 立即学习"
                val format = SpannableString(string)
                val styleSpan = StyleSpan(Typeface.BOLD)
                format.setSpan(styleSpan, 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format

                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            // 原价与会员价
            3 -> {
                //原价
                val original_string = "\u00A5" + data.price + "\n" + resources.getString(R.string.original_price)
                // The text is "¥", the price, a newline, then the label. The first span covers
                // price.length + 1 chars at 15 dp and the rest is 11 dp. Example: price "99.00"
                // makes chars 0 to 5 large, and the newline plus label small.
                val format = SpannableString(original_string)
                format.setSpan(AbsoluteSizeSpan(15, true), 0, data.price.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                format.setSpan(AbsoluteSizeSpan(11, true), data.price.length + 1, original_string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_original_price.text = format

                val vip_string = "\u00A5" + data.memberPrice + "\n" + resources.getString(R.string.string_vip_price)
                val styleSpan = StyleSpan(Typeface.NORMAL)
                val format1 = SpannableString(vip_string)
                format1.setSpan(AbsoluteSizeSpan(15, true), 0, data.memberPrice.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                format1.setSpan(AbsoluteSizeSpan(11, true), data.memberPrice.length + 1, vip_string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // Normal weight starts at index 1 and leaves the "¥" out of this span.
                format1.setSpan(styleSpan, 1, vip_string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format1

                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_end_cir_blue)
                tv_original_price.visibility = View.VISIBLE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            // 续费会员
            5,6,7,12 -> {
                // The renewal codes show the renewal banners and hide the bottom bar. They also
                // clear the activity on the entity, so the introduction tap no longer rebuilds it,
                // and videoPermissionType then takes the menu-type path, where these codes map to
                // 0.
                val string = resources.getString(R.string.renew_vip)
                val format = SpannableString(string)
                val styleSpan = StyleSpan(Typeface.BOLD)
                format.setSpan(styleSpan, 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format
                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE

                cl_xufei.visibility=View.VISIBLE
                llStarFireUpgrade.visibility = View.VISIBLE

                data.cityTennisActivityVo=null
                cl_activity.visibility = View.GONE
                ll_bottom.visibility = View.GONE
                ll_btn.visibility = View.INVISIBLE
            }
            //立即购买标识
            8 -> {
                // The label is "¥", the member price, then the buy text. Bold starts at index 1,
                // so the currency sign keeps its normal weight.
                val sb = StringBuilder()
                sb.append("\u00A5")
                    .append(data.memberPrice)
                    .append(" 立即购买")

                val format = SpannableString(sb.toString())
                val styleSpan = StyleSpan(Typeface.BOLD)
                format.setSpan(styleSpan, 1, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format


                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            //了解活动标识
            9,11->{
                val string = "了解活动 立即学习"
                val format = SpannableString(string)
                val styleSpan = StyleSpan(Typeface.BOLD)
                format.setSpan(styleSpan, 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format

                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            // Codes 13 to 16 share one fixed label; their tap opens the fixed training screen set
            // up in initViewListener.
            13,14,15,16->{
                val string = "青苗专享 立即学习"
                val format = SpannableString(string)
                val styleSpan = StyleSpan(Typeface.BOLD)
                format.setSpan(styleSpan, 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vip_price.text = format

                tv_vip_price.background = resources.getDrawable(R.drawable.gradine_cir_blue)
                tv_original_price.visibility = View.GONE
                ll_btn.visibility = View.VISIBLE

                cl_xufei.visibility=View.INVISIBLE
                llStarFireUpgrade.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // allowStatus decides whether course clicks carry the full course list. The course list is
        // replaced on every load.
        allowStatus = data.allowStatus
        courseAdapter?.replaceAll(data.studyProcessSimpleVos)
    }

    /**
     * Builds the horizontal strip of related items for the plan's activity. A saleChannel of 4
     * hides the section. Only the first item group is read, with its plans listed before its
     * footage packs, and the current plan's own ID is skipped. A fresh adapter is built on every
     * call.
     */
    private fun initItemActivity(cityTennisActivityVo: TrainingEntity) {

        if(cityTennisActivityVo.saleChannel.toInt()==4){
            cl_activity.visibility=View.GONE
            return
        }

        val recyclerView = rv_fujianActivity
        val data: MutableList<FujianBean> = ArrayList()
        val fujianAdapter = FujianAdapter(data)
        recyclerView.adapter = fujianAdapter
        val manager = LinearLayoutManager(recyclerView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager

        /**
         * 给列表添加点击事件
         */
        fujianAdapter.setOnItemClickListener { _, _, position ->
            if(TextUtils.isEmpty(fujianAdapter.getItem(position).studyFootagePackId)) {
                // An entry with no footage pack id is a plan, so a new instance of this screen
                // opens with that plan id; otherwise the pack id is passed under the same
                // teachingPlanID key.
                val bundle = Bundle()
                bundle.putString("teachingPlanID", fujianAdapter.getItem(position).studyMenuId)
                val intent1 = Intent(recyclerView.context, TeachingPlanDetailActivity::class.java)
                intent1.putExtras(bundle)
                startActivity(intent1)
            }else{
                val bundle = Bundle()
                bundle.putString("teachingPlanID", fujianAdapter.getItem(position).studyFootagePackId)
                val intent1 = Intent(recyclerView.context, TeachingPlanDetailActivity::class.java)
                intent1.putExtras(bundle)
                startActivity(intent1)
            }
        }

        val cityTennisActivityItemSearchVos = cityTennisActivityVo.cityTennisActivityItemSearchVos
        // With no groups the strip keeps its empty adapter and the section keeps its current
        // visibility.
        if (cityTennisActivityItemSearchVos.isNullOrEmpty()) {
            return
        }

        // Only the group at index 0 is used. The section is hidden when that group has neither
        // plans nor footage packs.
        val studyMenuSearchVos = cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyMenuSearchVos
        val studyFoodgeSearchVos=cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyFootagePackSearchVos
        if (studyMenuSearchVos.isNullOrEmpty()&&studyFoodgeSearchVos.isNullOrEmpty()) {
            cl_activity.visibility = View.GONE
            return
        }
        val fujianBeans = ArrayList<FujianBean>()

        // Entries equal to the current teachingPlanID are skipped, so the strip never links back
        // to the open plan.
        cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyMenuSearchVos?.forEach {
            if(it.studyMenuId != teachingPlanID) {
                fujianBeans.add(
                    FujianBean(
                        it.iverticalImg,
                        it.studyMenuId, ""
                    )
                )
            }
        }
        cityTennisActivityVo.cityTennisActivityItemSearchVos[0]?.studyFootagePackSearchVos?.forEach {
            if(it.studyFootagePackId != teachingPlanID) {
                fujianBeans.add(
                    FujianBean(
                        it.iverticalImg,
                        "", it.studyFootagePackId
                    )
                )
            }
        }
        // The section is only ever switched on here; if every entry was the current plan, its
        // visibility stays as it was.
        if (fujianBeans.isNotEmpty()) {
            cl_activity.visibility = View.VISIBLE
        }

        fujianAdapter.setList(fujianBeans)
    }

    /**
     * Reuses one lazily created dialog. The positive button opens the phone dialer with a fixed
     * number, and the negative button does nothing.
     */
    private fun showNoPermissions() {
        if(manCommonDialog == null){
            manCommonDialog = ManCommonDialog(this)
        }
        manCommonDialog?.apply {
            setTitle("温馨提示")
            setContent("加入学习，请联系阿明同学")
            setCancelText("再想想")
            setSureText("好的")
            setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(tag: String?) {
                    val dialIntent =  Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000"))
                    startActivity(dialIntent)
                }

                override fun onNegative(tag: String?) {
                }
            })
        }?.show()
    }

    /**
     * Balance payment is offered. The tag "T_MINIAPP" pays through the mini-program, with the
     * order sent as JSON to "study-menu-order!saveOrder". Any other non-empty tag submits the
     * order here. An empty or null tag does nothing. payPrice becomes the order amount.
     */
    fun showPayTypeDialog(payPrice:String) {
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setShowBalancePay(true)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(tag: String?) {
                if (!tag.isNullOrEmpty()) {
                    if(tag == "T_MINIAPP"){
                        SmallProgramUtils.payWx(this@TeachingPlanDetailActivity,submitTeachingPlanOrderParams(tag,payPrice),"man","study-menu-order!saveOrder")
                    }else{
                        submitTeachingPlanOrder(tag,payPrice)
                    }
                }
            }

            override fun onNegative(tag: String?) {
            }
        })
        selectPayTypeDialog?.show()
    }

    /**
     * Only type 3 with the activity section visible shows the series prompt. Its tag "1" opens the
     * activity and any other tag opens the VIP introduction; every other case goes straight to the
     * VIP introduction.
     */
    private fun goVIP(type: Int) {
        if (type == 3 && cl_activity.visibility == View.VISIBLE) {
            CommentMsgDialog(
                this,
                1,
                "-温馨提示-",
                "本素材有同系列专题研习\n享最低75折优惠",
                "继续单购",
                "了解专题",
                object : KotListener {
                    override fun onClickBack(value: String, tag: String) {
                        if (tag == "1") {
                            toTrainingDetail()
                        } else {
                            startNewActivity(VIPIntroductionActivity::class.java)
                        }
                    }
                },
                1
            ).show()
        } else {
            startNewActivity(VIPIntroductionActivity::class.java)
        }
    }

    /**
     * When the activity section is visible, the series prompt comes first: tag "1" opens the
     * activity and any other tag continues to payment at payPrice. Otherwise payment opens
     * directly.
     */
    private fun showTipDialog(payPrice: String) {
        if (cl_activity.visibility == View.VISIBLE) {
            CommentMsgDialog(
                this,
                1,
                "-温馨提示-",
                "本素材有同系列专题研习\n享最低75折优惠",
                "继续单购",
                "了解专题",
                object : KotListener {
                    override fun onClickBack(value: String, tag: String) {
                        if (tag == "1") {
                            toTrainingDetail()
                        } else {
                            showPayTypeDialog(payPrice)
                        }
                    }
                },
                1
            ).show()
        } else {
            showPayTypeDialog(payPrice)
        }
    }

    /**
     * The list price goes in studyMenuOrder.price and the chosen payPrice in amount. The member
     * discount is formatted to two decimals, and the business and coupon fees are fixed at "0".
     * With no plan loaded, nothing is sent and no loader is shown.
     */
    private fun submitTeachingPlanOrder(payType:String,payPrice: String) {

        val paramsMap = HashMap<String, String>()
        val detailEntity = presenter?.teachingPlanEntity
        detailEntity?.apply {
            paramsMap["studyMenuOrder.studyMenu.id"] = this.studyMenuId
            paramsMap["studyMenuOrder.price"]  = this.price
            paramsMap["studyMenuOrder.num"]  = "1"
            paramsMap["studyMenuOrder.amount"]  = payPrice
            paramsMap["memberDiscountFee"]  = FormatDataUtils.formatTwoPoint(this.memberDiscountFee)
            paramsMap["businessDiscontFee"]  = "0"
            paramsMap["couponDiscountFee"]  = "0"//优惠券
            paramsMap["studyMenuOrder.channel"] = payType

            showLoading()
            //提交订单
            submitPlanOrMaterialPresenter?.submitOrder("/study-menu-order!saveOrder", paramsMap)
        }
    }
    /**
     * Builds the same fields as submitTeachingPlanOrder plus the access token, and returns them as
     * JSON for the mini-program payment. With no plan loaded the map is empty and Gson returns
     * "{}".
     */
    private fun submitTeachingPlanOrderParams(payType:String,payPrice: String):String {

        val paramsMap = HashMap<String, String>()
        val detailEntity = presenter?.teachingPlanEntity
        detailEntity?.apply {
            paramsMap["accessToken"] = UserUtils.getToken(this@TeachingPlanDetailActivity)
            paramsMap["studyMenuOrder.studyMenu.id"] = this.studyMenuId
            paramsMap["studyMenuOrder.price"]  = this.price
            paramsMap["studyMenuOrder.num"]  = "1"
            paramsMap["studyMenuOrder.amount"]  = payPrice
            paramsMap["memberDiscountFee"]  = FormatDataUtils.formatTwoPoint(this.memberDiscountFee)
            paramsMap["businessDiscontFee"]  = "0"
            paramsMap["couponDiscountFee"]  = "0"//优惠券
            paramsMap["studyMenuOrder.channel"] = payType
        }
        return GsonUtils.toJson(paramsMap)
    }

    /**
     * Builds the Pingpp charge request from the order. The amount is the order amount multiplied
     * by 100 through FormatDataUtils.multiply, and the order name serves as both subject and body.
     */
    private fun loadPingRequestInfo(orderEntity: OrderEntity) {
        showLoading()

        val params = HashMap<String, String>()
        params["orderNo"] = orderEntity.sn
        params["amount"] = FormatDataUtils.multiply("100",orderEntity.amount.toString())
        params["channel"] = orderEntity.channel
        params["orderType"] = "studyMenuOrder"
        params["subject"] = orderEntity.name
        params["body"] = orderEntity.name

        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    /**
     * The two request codes are checked independently. Only "success" reloads the detail. 1001
     * results from the filter and course screens open the pay dialog: 1003 at the member price,
     * 1002 at the list price.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (data != null && data.extras != null) {
                // The "pay_result" extra is mapped to a toast. An unknown value, missing extras or
                // a null result all show the payment-failed message.
                val result = data.extras!!.getString("pay_result")
                if (result != null) {
                    when (result) {
                        "success" -> {
                            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_success))
                            showLoading()
                            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
                        }
                        "fail" -> com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_failed)
                        )
                        "cancel" -> com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_cancel)
                        )
                        "invalid" -> com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                            this,
                            getString(R.string.plug_in_not_installed)
                        )
                        "unknown" -> com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_unknown_abnormal)
                        )
                        else -> com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_failed)
                        )
                    }
                } else {
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                }
            } else {
                com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
            }
        }

        if (requestCode == 1001) {
            // Any result code other than 1002 or 1003, including a plain back press, leaves the
            // screen unchanged.
            when (resultCode) {
                1003 -> {
                    val detailEntity = presenter?.teachingPlanEntity
                    if (detailEntity != null) {
                        showPayTypeDialog(detailEntity.memberPrice)
                    }
                }
                1002 -> {
                    val detailEntity = presenter?.teachingPlanEntity
                    if (detailEntity != null) {
                        showPayTypeDialog(detailEntity.price)
                    }
                }
            }
        }
    }

    /**
     * Restyles both tab rows the same way for index 0, 1 or 2, with an indicator, bold text and
     * colour. Load-more is on only for index 1, and the hint and filter row are set per tab. Any
     * other index leaves the styling as it was but still calls changeAdapter.
     */
    private fun changeItem(position: Int) {
        if (position == 0) {
            iv_tab1.visibility = View.VISIBLE
            iv_tab2.visibility = View.INVISIBLE
            iv_tab3.visibility = View.INVISIBLE
            tv_tab1.paint.isFakeBoldText = true
            tv_tab2.paint.isFakeBoldText = false
            tv_tab3.paint.isFakeBoldText = false

            tv_tab1.setTextColor(resources.getColor(R.color.color_txt_black_title))
            tv_tab2.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab3.setTextColor(resources.getColor(R.color.color_txt_black_70))

            iv_tab1_top.visibility = View.VISIBLE
            iv_tab2_top.visibility = View.INVISIBLE
            iv_tab3_top.visibility = View.INVISIBLE
            tv_tab1_top.paint.isFakeBoldText = true
            tv_tab2_top.paint.isFakeBoldText = false
            tv_tab3_top.paint.isFakeBoldText = false

            tv_tab1_top.setTextColor(resources.getColor(R.color.color_txt_black_title))
            tv_tab2_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab3_top.setTextColor(resources.getColor(R.color.color_txt_black_70))

            smart_refresh_layout.setEnableLoadMore(false)

            // The course tab shows its hint but no filter, since filtering applies only to
            // resources.
            tv_type_hint.text = "教学安排"
            ll_filter.visibility = View.GONE
            tv_type_hint.visibility = View.VISIBLE
        } else if (position == 1) {
            iv_tab1.visibility = View.INVISIBLE
            iv_tab2.visibility = View.VISIBLE
            iv_tab3.visibility = View.INVISIBLE
            tv_tab1.paint.isFakeBoldText = false
            tv_tab2.paint.isFakeBoldText = true
            tv_tab3.paint.isFakeBoldText = false

            tv_tab1.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab2.setTextColor(resources.getColor(R.color.color_txt_black_title))
            tv_tab3.setTextColor(resources.getColor(R.color.color_txt_black_70))

            iv_tab1_top.visibility = View.INVISIBLE
            iv_tab2_top.visibility = View.VISIBLE
            iv_tab3_top.visibility = View.INVISIBLE
            tv_tab1_top.paint.isFakeBoldText = false
            tv_tab2_top.paint.isFakeBoldText = true
            tv_tab3_top.paint.isFakeBoldText = false

            tv_tab1_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab2_top.setTextColor(resources.getColor(R.color.color_txt_black_title))
            tv_tab3_top.setTextColor(resources.getColor(R.color.color_txt_black_70))

            smart_refresh_layout.setEnableLoadMore(true)

            // The resources tab is the only one that shows the filter row leading to
            // MaterialVideosFilterActivity.
            tv_type_hint.text = "所含资源"
            ll_filter.visibility = View.VISIBLE
            tv_type_hint.visibility = View.VISIBLE
        } else if (position == 2) {
            // The material tab hides both the hint and the filter row.
            ll_filter.visibility = View.GONE
            tv_type_hint.visibility = View.GONE

            smart_refresh_layout.setEnableLoadMore(false)

            iv_tab1.visibility = View.INVISIBLE
            iv_tab2.visibility = View.INVISIBLE
            iv_tab3.visibility = View.VISIBLE
            tv_tab1.paint.isFakeBoldText = false
            tv_tab2.paint.isFakeBoldText = false
            tv_tab3.paint.isFakeBoldText = true

            tv_tab1.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab2.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab3.setTextColor(resources.getColor(R.color.color_txt_black_title))

            iv_tab1_top.visibility = View.INVISIBLE
            iv_tab2_top.visibility = View.INVISIBLE
            iv_tab3_top.visibility = View.VISIBLE
            tv_tab1_top.paint.isFakeBoldText = false
            tv_tab2_top.paint.isFakeBoldText = false
            tv_tab3_top.paint.isFakeBoldText = true

            tv_tab1_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab2_top.setTextColor(resources.getColor(R.color.color_txt_black_70))
            tv_tab3_top.setTextColor(resources.getColor(R.color.color_txt_black_title))
        }

        // Must run last, because it reads the indicator visibility set above to pick the adapter.
        changeAdapter()
    }

    /********************************* 接口回调方法 *************************************/

    override fun loadTeachingPlanDetailSuccess(detailEntity: TeachingPlanDetailEntity) {
        // Every reload (after purchase, event or payment result) ends here and redraws the whole
        // screen from the new entity.
        hideLoading()
        setTeachingPlanData(detailEntity)
    }

    override fun loadTeachingPlanDetailFailed(msg: String) {
        hideLoading()
    }

    override fun loadCourseInfoSuccess(courseEntity: CourseEntity) {
        // Course-info callbacks only dismiss the loader; no course data is used here.
        hideLoading()
    }

    override fun loadCourseInfoFailed(msg: String) {
        hideLoading()
    }

    override fun submitOrderSuccess(orderEntity: OrderEntity) {
        // The "account" channel is settled at once, so the detail is reloaded. Any other channel
        // stores the sn, sets isPay and starts payment with dougongJson; on returning, onResume
        // polls getPayState.
        hideLoading()
        if(orderEntity.channel == "account"){
            showLoading()
            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
        }else {
            isPay = true
            mSn = orderEntity.sn
            SmallProgramUtils.payALi(this, orderEntity.dougongJson)
        }
    }

    override fun submitOrderFailed(msg: String) {
        hideLoading()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }

    override fun loadPingRequestInfoSuccess(json: String) {
        hideLoading()
        // Starts the Pingpp payment UI; its outcome comes back through onActivityResult.
        Pingpp.createPayment(this@TeachingPlanDetailActivity, json)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        hideLoading()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Wraps the list into one section item of type 2 and appends it, so each successful call adds
     * another section to the material tab.
     */
    override fun loadMoreTeachingPlanSuccess(materialBeans: List<TeachingPlanDetailEntity>) {
        hideLoading()
        val materialBean = MaterialDetailEntity()
        materialBean.title = "更多教案素材"
        materialBean.type = 2
        materialBean.teachingPlanDetailEntities = materialBeans
        materialDetailAdapter?.addItem(materialBean)
    }

    override fun loadMoreTeachingPlanFailed(msg: String) {
        hideLoading()
    }

    override fun loadVideoOfTeachingPlanSuccess(
        total: Int,
        videoEntities: List<VideoEntity>
    ) {
        // Page 1 replaces the list and later pages append. Load-more stays on while the adapter
        // holds fewer items than total: pages of 10, 10 and 5 against a total of 25 keep it on at
        // 10 and 20 and switch it off at 25. The count label shows total, and only for a non-empty
        // page.
        hideLoading()
        videoWithMaterialAdapter?.apply {
            if (videoPage == 1) {
                replaceAll(videoEntities)
            } else {
                addAll(videoEntities)
            }
            smart_refresh_layout.setEnableLoadMore(this.itemCount < total)
        }
        smart_refresh_layout.finishLoadMore()
        if (!videoEntities.isEmpty()) {
            updateSourceNum(total)
        }
    }

    override fun loadVideoOfTeachingPlanFailed(msg: String) {
        hideLoading()
        // Rolling back the page number makes the next load-more ask for the failed page again;
        // page 1 is never lowered.
        if (videoPage > 1) videoPage--
        smart_refresh_layout.finishLoadMore()
    }

    override fun verifyWXSuccess() {
        hideLoading()
        // Closes the bind prompt only if it exists and is still showing.
        if (notFitWXdialog != null && notFitWXdialog!!.isShowing) {
            notFitWXdialog!!.dismiss()
        }
    }

    override fun verifyWXFailed(msg: String) {
        hideLoading()
    }

    override fun unBindWXFirst(wxMobile: String) {
        // The phone number reported for the other binding is passed on so the dialog can show its
        // last digits.
        hideLoading()
        showNotFitDialog(wxMobile)
    }

    override fun showHintDialog() {
        hideLoading()
        showCheckWXDialog()
    }

    override fun onComplete() {
        hideLoading()
    }

    /**
     * A tag of "3" sends a WeChat auth request with scope snsapi_userinfo. If WeChat is not
     * installed, the app shows a toast, closes the dialog and leaves the screen. Any other tag
     * also closes the dialog and leaves. The cancelable flag is turned off.
     */
    private fun showCheckWXDialog() {
        notFitWXdialog = CommentMsgDialog(
            this,
            3,
            "温馨提醒",
            "为保障您的星火权益\n请绑定微信",
            "我再想想",
            "立即绑定",
            object : KotListener {
                override fun onClickBack(value: String, tag: String) {
                    if (tag == "3") {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_demo_test"
                        val api = WXAPIFactory.createWXAPI(
                            this@TeachingPlanDetailActivity,
                            "YOUR_WX_APP_ID"
                        )
                        if (!api.isWXAppInstalled) {
                            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(
                                this@TeachingPlanDetailActivity,
                                "请先安装微信"
                            )
                            if (notFitWXdialog != null) {
                                notFitWXdialog!!.dismiss()
                            }
                            onBackPressed()
                            return
                        }
                        api.sendReq(req)
                    } else {
                        if (notFitWXdialog != null) {
                            notFitWXdialog!!.dismiss()
                        }
                        onBackPressed()
                    }
                }

            },
            3
        )
        notFitWXdialog!!.setClick(false)
        notFitWXdialog!!.setCancelable(false)
        notFitWXdialog!!.show()
    }

    /**
     * Keeps only the last four characters of the number; for example, "12345678" shows "5678".
     * Numbers of four or fewer characters show in full, and an empty number shows nothing.
     */
    private fun showNotFitDialog(wxMobile: String) {
        var phone = ""
        phone = if (!TextUtils.isEmpty(wxMobile)) {
            if (wxMobile.length > 4) wxMobile.substring(wxMobile.length - 4) else wxMobile
        } else {
            ""
        }
        // The variable is declared before the dialog is built so the click listener can refer to
        // it and dismiss this same instance.
        var dialog: CommentMsgDialog? = null
        dialog = CommentMsgDialog(
            this,
            3,
            "绑定不成功",
            "该微信已绑定手机尾号$phone" + "\n解绑操作，可咨询阿明",
            "知道了",
            "立即咨询",
            object : KotListener {
                override fun onClickBack(value: String, tag: String) {
                    // Tag "3" opens the dialer and leaves the dialog open; any other tag closes
                    // the dialog and leaves the screen.
                    if (tag == "3") {
                        //跳转到打电话界面
                        val dialIntent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000"))
                        startActivity(dialIntent)
                    } else {
                        dialog?.dismiss()
                        onBackPressed()
                    }
                }

            },
            3
        )
        dialog?.setClick(false)
        dialog?.show()
    }

}
