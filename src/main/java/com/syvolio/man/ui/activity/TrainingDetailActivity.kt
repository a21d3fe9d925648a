/*
 * Shows one training with its selectable activity items and routes the user to buy, share or
 * browse related content. Users with no token are sent to login, and intents marked saleChannel 4
 * go to SupplyDetailActivity. Otherwise the presenter loads a TrainingEntity, and setData fills
 * the header, tags and item adapter. The selected item in trainingDetailActivityItemAdapter then
 * drives updatePriceShow, the WebView URL, sharing and toBuy. Below that, recommended activities
 * and products load either as pages from the general search endpoints or in one request from the
 * venue-share endpoint. Which source is used depends on whether venuesId or sellerId arrived in
 * the intent.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendActivityAdapter
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.bean.ActivityBean
import com.zenvara.tennis.bean.ActivityRow
import com.zenvara.tennis.bean.CommProductBean
import com.zenvara.tennis.bean.CommProductRow
import com.zenvara.tennis.bean.ProductAndActivityBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.young.YoungUserInfoActivity
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.bean.TrainingActivityInfoBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.TrainingDetailContract
import com.syvolio.man.contract.presenter.TrainingDetailPresenterImp
import com.syvolio.man.dialog.ActivityAdjunctTeachingPlanDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.TrainingDetailActivityItemAdapter
import com.syvolio.man.ui.adapter.TrainingTagAdapter
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.custommedia.JZMediaIjk

import java.io.IOException

import kotlinx.android.synthetic.main.activity_training_detail.*
import okhttp3.Call

class TrainingDetailActivity : MBaseActivity<TrainingDetailPresenterImp>(), TrainingDetailContract.TrainingDetailView {

    /**
     * Read from the launch bundle in initData; the detail request is sent only when it is present.
     */
    private var trainingID: String? = null
    /**
     * Passed to the item adapter's replaceAllData so that item can start out selected.
     */
    private var selectedItemID: String? = null
    private var trainingTagAdapter: TrainingTagAdapter? = null
    var trainingDetailActivityItemAdapter: TrainingDetailActivityItemAdapter? = null
    /**
     * Growth-point hint dialog, built on first use in showHintDialog and then reused.
     */
    private var dialog: CommentMsgDialog? = null
    /**
     * Rebuilt each time showDialog runs, unlike dialog.
     */
    private var deleteDialog: CommentMsgDialog? = null

    /**
     * Created on first use in showMoreActivity and reused; its listener and data are set again on
     * each call.
     */
    private var activityAdjunct: ActivityAdjunctTeachingPlanDialog? = null

    /**
     * Filled from intent extras in initData. When this and sellerId are both empty, the page runs
     * in general mode: paged recommendation lists with "more" footers and plain share titles.
     * Otherwise it loads venue-share data and prefixes share titles.
     */
    public var venuesId: String = ""
    public var sellerId: String = ""

    /**
     * Copied from the entity each time updatePriceShow runs.
     */
    var mQingmiaoType: Int = 0

    /**
     * Set in setData before updatePriceShow runs, so the channel 5 and 4 overrides at the end of
     * updatePriceShow see the current value.
     */
    var mSaleChannel: String = ""

    override fun initView() {
        super.initView()
        // Checked first, so a user with no token never gets a presenter or a detail request;
        // finish plus return stops the rest of setup.
        if (UserUtils.getToken(this@TrainingDetailActivity).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this@TrainingDetailActivity, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            finish()
            return
        }
        // An int extra saleChannel of 4 forwards the same trainingID to SupplyDetailActivity with
        // isQMTeachingPlan set, and this screen closes without loading anything.
        if (intent.getIntExtra("saleChannel",0) == 4 || (intent.extras!!.getInt("saleChannel",0) == 4) ){
            val bundle1 = Bundle()
            bundle1.putString("trainingID", getBundle()!!.getString("trainingID"))
            bundle1.putBoolean("isQMTeachingPlan", true)
            bundle1.putInt("saleChannel", 4)
            startNewActivity(SupplyDetailActivity::class.java, bundle1)
            finish()
            return
        }

        // Must come before initData, which reaches the presenter through getPresenter and silently
        // does nothing while it is null.
        setPresenter(TrainingDetailPresenterImp(this))

        trainingTagAdapter = TrainingTagAdapter(this)
        rv_training_tag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_training_tag.adapter = trainingTagAdapter


        trainingDetailActivityItemAdapter = TrainingDetailActivityItemAdapter(this)
        rv_training_activity_item.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_training_activity_item.adapter = trainingDetailActivityItemAdapter

        // No cache, single-column layout and JavaScript on. MWebClient intercepts image taps, and
        // the page stays blank until updatePriceShow loads the selected item's HTML.
        wv_training_detail.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv_training_detail.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wv_training_detail.settings.javaScriptEnabled = true
        wv_training_detail.webViewClient = MWebClient()
        wv_training_detail.loadUrl("about:blank")
    }

    override fun initViewListener() {
        super.initViewListener()
        // Salechannel "3" buys at normal price only when realSaleChannel is "3". A realSaleChannel
        // of "-3" shows the join dialog, and any other value does nothing. Channel "5" buys at
        // normal price, and every other channel passes isVIPPrice = true.
        tv_buy_training.setOnClickListener {
            getPresenter()?.trainingEntity?.let {
                if (it.saleChannel == "3") {
                    if (it.realSaleChannel == "3") {
                        toBuy(false)
                    } else if (it.realSaleChannel == "-3") {
                        showDialog()
                    }
                } else if (it.saleChannel == "5") {
                    toBuy(false)
                } else
                    toBuy(true)
            }
        }

        // In channel "4" this button carries a fixed label set by updatePriceShow and opens the
        // growth-info screen; in other channels it buys at normal price.
        tv_original_price.setOnClickListener {
            var saleChannel = getPresenter()?.trainingEntity?.saleChannel
            if (saleChannel == "4") {
                startNewActivity(YoungUserInfoActivity::class.java)
            } else
                toBuy(false)
        }

        // Channel "4" goes to toBuy, which checks growth. Channel "3" opens the dialer. Otherwise
        // a platformMemberStatus of 1 opens VIPIntroductionActivity, with sellerId forwarded under
        // the key "userId", and any other status buys at the VIP price.
        tv_vipPrice.setOnClickListener {
            var saleChannel = getPresenter()?.trainingEntity?.saleChannel
            if (saleChannel == "4") {
                toBuy(true)
            } else if (saleChannel == "3") {
                connect()
            } else {
                getPresenter()?.trainingEntity?.let {
                    if (it.platformMemberStatus == 1) {
                        val bundle = Bundle()
                        if (!getBundle()?.getString("venuesId").isNullOrEmpty()) {
                            bundle.putString("venuesId", getBundle()?.getString("venuesId"))
                        }

                        if (!getBundle()?.getString("sellerId").isNullOrEmpty()) {
                            bundle.putString("userId", getBundle()?.getString("sellerId"))
                        }

                        startNewActivity(VIPIntroductionActivity::class.java, bundle)
                    } else
                        toBuy(true)
                }
            }
        }

        // Choosing another item refreshes the price buttons and reloads the WebView for that item.
        trainingDetailActivityItemAdapter?.setItemClickListener { updatePriceShow() }

        trainingDetailActivityItemAdapter?.setShowAccessoryAction {
            showMoreActivity(it)
        }
        // Does nothing until an item is selected. Both share payloads carry the selected item's
        // id, so the shared link opens that same item.
        ll_share.setOnClickListener {
            if (trainingDetailActivityItemAdapter?.selectItemActivity == null) return@setOnClickListener
            getPresenter()?.trainingEntity?.let {
                ShareSmallAndWebDialog(this, getActivityShareData(
                    it.id,
                    it.title,
                    it.shareImg,
                    sellerId,
                    venuesId,
                    trainingDetailActivityItemAdapter?.selectItemActivity!!.id
                ), getActivityShareEntity(
                    it.id,
                    it.title,
                    it.shareImg,
                    sellerId,
                    venuesId,
                    trainingDetailActivityItemAdapter?.selectItemActivity!!.id
                )
                ).show()
            }
        }

        ll_support.setOnClickListener {
            WxShareUtils.connectWX(this)
        }

        ll_study.setOnClickListener {
            toBuy(true)
        }

        iv_up.setOnClickListener {
            scroll_view.scrollTo(0, 0)
        }

        // Compares the screen Y of tv_training_detail with title_view's height. For example, a
        // 150px title and Y = 120 show the back-to-top button, while Y = 400 hides it.
        scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->

            val location = IntArray(2)
            tv_training_detail.getLocationOnScreen(location)

            if (location[1] < title_view.height) {
                iv_up.visibility = View.VISIBLE
            } else
                iv_up.visibility = View.GONE
        })
    }

    /**
     * 分享
     */
    private fun getActivityShareData(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String,
        itemId: String
    ): SmallProgramBean {
        // The title prefix depends on the activity's venuesId and sellerId fields, not on the
        // shareUserId and shareVenuesId parameters. For example, id "a1" and item "b2" with no
        // seller or venue give the path
        // "...train-item?id=a1&shareUserId=&shareVenuesId=&itemId=b2".
        val smallProgramBean = SmallProgramBean()
        if (venuesId.isEmpty() && sellerId.isEmpty())
            smallProgramBean.title = name
        else
            smallProgramBean.title = "有点特别 | $name"
        smallProgramBean.path =
            "/choiceness/pages/train-item/train-item?id=$id&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId&itemId=$itemId"
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.tennis-app.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    private fun getActivityShareEntity(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String,
        itemId: String
    ): ShareEntity {
        // Web counterpart of getActivityShareData, with the same title rule and the same query
        // values appended to Api.shareHostActivity plus the training id.
        val shareEntity = ShareEntity()
        if (venuesId.isEmpty() && sellerId.isEmpty())
            shareEntity.title = name
        else
            shareEntity.title = "有点特别 | $name"
        shareEntity.webpageUrl =
            Api.shareHostActivity + id + "?shareUserId=$shareUserId&shareVenuesId=$shareVenuesId&itemId=$itemId"
        shareEntity.thumbData = img
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This exact URL is consumed and not loaded.
            if (url == "undefined:undefined")
                return true
            // image taps from the page arrive as "imgimg:,<image url>"
            val split = url.split(":,")
            Logger.e(GsonUtils.toJson(split))
            if (split[0] == "imgimg") {
                val url = split[1]
                startActivity(
                    Intent(
                        this@TrainingDetailActivity,
                        PhotoViewActivity::class.java
                    ).apply {
                        putExtra("position", 0)
                        putExtra("data", GsonUtils.toJson(arrayListOf(url)))
                    })
                return true
            }
            return false
        }
    }

    private fun showDialog() {
        deleteDialog =
            CommentMsgDialog(
                this@TrainingDetailActivity,
                1,
                "温馨提示",
                "本活动为青苗计划专享\n马上了解如何加入？",
                "取消",
                "确定",
                object : KotListener {
                    override fun onClickBack(onCancelName: String, onConfirmName: String) {
                        // The dialog reports confirm as "1". On confirm it opens another instance
                        // of this screen for a fixed training id.
                        if (onConfirmName == "1") {
                            //马上了解如何加入
                            val bundle = Bundle()
                            bundle.putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c ")
                            startNewActivity(TrainingDetailActivity::class.java, bundle)
                        }
                    }
                }
            )
        deleteDialog?.show()
    }

    private fun connect() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + "00000000000")
        intent.data = data
        startActivity(intent)
    }


    private fun showMoreActivity(item: TrainingActivityInfoBean) {
        if (activityAdjunct == null) {
            activityAdjunct = ActivityAdjunctTeachingPlanDialog(this)
        }

        // Both callbacks are empty, so the dialog's buttons only close it or do nothing, depending
        // on the dialog's own behaviour.
        activityAdjunct?.setDialogClickListener(object : IDialogClickCallback {
            override fun onNegative(principal: String?) {
                // 取消
            }

            override fun onPositive(principal: String?) {
                //确定

            }

        })

        var list = ArrayList<TeachingPlanDetailEntity>()

        // Tags menu entries as type "1" and footage packs as type "2" by mutating the item's own
        // lists, so a repeated call writes the same values again.
        for (i in 0 until item.studyMenuSearchVos.size) {
            item.studyMenuSearchVos[i].type = "1"
        }
        for (i in 0 until item.studyFootagePackSearchVos.size) {
            item.studyFootagePackSearchVos[i].type = "2"
        }

        list.addAll(item.studyMenuSearchVos)
        list.addAll(item.studyFootagePackSearchVos)

        activityAdjunct?.setData(list)

        // A single attachment skips the dialog. An empty studyFootagePackId means it is a menu and
        // opens TeachingPlanDetailActivity; otherwise MaterialDetailActivity opens. Both use the
        // key "teachingPlanID". Zero or several attachments show the dialog instead.
        if (list.size == 1) {
            val attachment = list.get(0)
            if (TextUtils.isEmpty(attachment.studyFootagePackId)) {
                val bundle = Bundle()
                bundle.putString("teachingPlanID", attachment.studyMenuId)
                startNewActivity(TeachingPlanDetailActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("teachingPlanID", attachment.studyFootagePackId)
                startNewActivity(MaterialDetailActivity::class.java, bundle)
            }

        } else {
            activityAdjunct?.show()
        }

    }

    private fun toBuy(isVIPPrice: Boolean) {
        // No selected item means no order, whichever button called this.
        if (trainingDetailActivityItemAdapter?.selectItemActivity == null) return
        getPresenter()?.trainingEntity?.let {
            if (it.saleChannel == "4") {
                val selectItemActivity = trainingDetailActivityItemAdapter?.selectItemActivity
                // Channel "4" pays with growth points. For example, a price of "120" against a
                // growth of 100 shows the hint dialog and stops. An empty price skips the check.
                if (selectItemActivity != null && selectItemActivity.price.isNotEmpty() && selectItemActivity.price.toDouble() > it.growth) {
                    showHintDialog()
                    return
                }
            }

            // The order screen receives the entity, the price mode, both share payloads, the
            // channel, the selected position, and the venue and seller ids taken straight from the
            // intent.
            val bundle = Bundle()
            bundle.putSerializable("trainingObj", it)
            bundle.putBoolean("isVIPPrice", isVIPPrice)
            bundle.putSerializable("shareObj", getShareEntity())
            bundle.putString(
                "shareData",
                GsonUtils.toJson(
                    getActivityShareData(
                        it.id,
                        it.title,
                        it.shareImg,
                        sellerId,
                        venuesId,
                        trainingDetailActivityItemAdapter?.selectItemActivity!!.id
                    )
                )
            )
            bundle.putString(
                "shareEntity",
                GsonUtils.toJson(
                    getActivityShareEntity(
                        it.id,
                        it.title,
                        it.shareImg,
                        sellerId,
                        venuesId,
                        trainingDetailActivityItemAdapter?.selectItemActivity!!.id
                    )
                )
            )

            bundle.putString("saleChannel",getPresenter()?.trainingEntity?.saleChannel)

            trainingDetailActivityItemAdapter?.let {
                bundle.putInt("selectActivityPosition", it.selectItemActivityPosition)
            }

            if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
                bundle.putString("venuesId", intent?.extras?.getString("venuesId").toString())
            }

            if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
                bundle.putString("sellerId", intent?.extras?.getString("sellerId").toString())
            }

            startNewActivity(ConfirmTrainingOrderActivity::class.java, bundle)
        }
    }

    override fun initData() {
        super.initData()
        // With no bundle, neither the detail nor the ids are read, so both ids stay empty and the
        // general lists load.
        getBundle()?.let {
            trainingID = it.getString("trainingID")
            selectedItemID = it.getString("selectedItemId")
            trainingID?.let {
                // Loading is shown only when a request is actually sent; its result arrives in
                // loadTrainingDetailSuccess or loadTrainingDetailFailed.
                showLoading(getString(R.string.loading))
                getPresenter()?.loadTrainingDetail(it)
            }

            if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
                venuesId = intent?.extras?.getString("venuesId")!!
            }

            if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
                sellerId = intent?.extras?.getString("sellerId")!!
            }
        }

        // Runs after the ids are read, so the choice between paged general lists and the single
        // venue-share request reflects the intent.
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            getAcitivityData()
            getProductData()
        } else {
            getProductAndActivityData()
        }
    }

    private fun setData(trainingEntity: TrainingEntity) {
        tv_score.text = "现有成长值 ${trainingEntity.growth}"

        // An imgType of 1 shows the cover image and 2 shows the video. Any other value hides both,
        // yet still takes the video setUp branch.
        iv_training_cover.visibility = if (trainingEntity.imgType == 1) View.VISIBLE else View.GONE
        video_player.visibility = if (trainingEntity.imgType == 2) View.VISIBLE else View.GONE

        if (trainingEntity.imgType == 1) {
            iv_training_cover.setRealSizeImg(trainingEntity.img)
        } else {
            video_player.setUp(trainingEntity.img, "", 0, JZMediaIjk::class.java)
            // The video starts automatically only on Wi-Fi; otherwise it waits for the user.
            if (AppUtils.isWifiConnectivity(this))
                video_player.startVideo()
        }

        tv_training_title.text = trainingEntity.title
        tv_training_description.text = trainingEntity.discription
        tv_training_bottom_title.text = trainingEntity.claim
        tv_training_time.text = trainingEntity.cycle
        tv_training_location.text = trainingEntity.address
        tv_training_phone.text = trainingEntity.mobile

        val tags = trainingEntity.tag
        // A tag string "a,b" becomes two chips, "a" and "b". An empty or null tag string leaves
        // the adapter unchanged.
        if (!tags.isNullOrEmpty()) {
            trainingTagAdapter?.replaceAll(tags.split(","))
        }

        // Prices are hidden per item for channels "3" and "4", and the normal price is used for
        // "5" and "3". These flags must be set before replaceAllData binds the rows.
        trainingDetailActivityItemAdapter?.showPrice = trainingEntity.saleChannel != "3" && trainingEntity.saleChannel != "4"
        trainingDetailActivityItemAdapter?.isNorPrice = trainingEntity.saleChannel == "5" || trainingEntity.saleChannel == "3"
        trainingDetailActivityItemAdapter?.replaceAllData(trainingEntity.cityTennisActivityItemVos, selectedItemID)

        mSaleChannel = trainingEntity.saleChannel
        updatePriceShow()

        // Channel "4" already had showPrice false but isNorPrice false when the rows bound, so
        // isNorPrice is flipped here and the rows rebind.
        if (trainingEntity.saleChannel == "4") {
            trainingDetailActivityItemAdapter?.showPrice = false
            trainingDetailActivityItemAdapter?.isNorPrice = true
            trainingDetailActivityItemAdapter?.notifyDataSetChanged()
        }
    }

    private fun updatePriceShow() {
        getPresenter()?.trainingEntity?.let { trainingEntity ->
            mQingmiaoType = trainingEntity.qingmiaoType
            // A state of 2 marks the training finished: the single button is shown but disabled
            // with the finished text, whatever item is selected.
            if (trainingEntity.state == 2) {
                tv_buy_training.isSelected = false
                tv_buy_training.isClickable = false
                tv_buy_training.text = getString(R.string.has_finish)
                ll_not_vip.visibility = View.GONE
                tv_buy_training.visibility = View.VISIBLE
            } else {
                trainingDetailActivityItemAdapter?.selectItemActivity?.let { activity ->
                    tv_buy_training.isClickable = true
                    // Loading about:blank first clears the previous item's page before
                    // Api.trainingDetailHtml is loaded with the new item id.
                    wv_training_detail.loadUrl("about:blank");
                    wv_training_detail.loadUrl(String.format(Api.trainingDetailHtml, activity.id))
                    val loadActivityUrl =
                        String.format("http://api.tennis-app.example/html/cityTennisActivityItem/index.jsp?id=%s", activity.id).apply {
                            Logger.e(this)
                        }

                    if (trainingEntity.saleChannel == "4") {
                        ll_not_vip.visibility = View.VISIBLE
                        tv_buy_training.visibility = View.GONE

                        val original = SpannableString("获取成长值")
                        // Both labels are five characters long, so the span 0..5 sets the whole
                        // text to 13sp.
                        original.setSpan(AbsoluteSizeSpan(13,true),0,5,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        val vip = SpannableString("马上去申领")
                        vip.setSpan(AbsoluteSizeSpan(13,true),0,5,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_original_price.text = original
                        tv_vipPrice.text = vip
                    } else if (trainingEntity.saleChannel == "3") {
                        ll_not_vip.visibility = View.GONE
                        tv_buy_training.visibility = View.VISIBLE
                        tv_buy_training.text = "¥" + activity.price + " 青苗专享"
                        tv_buy_training.isSelected = true
                    } else if (trainingEntity.platformMemberStatus == 1) {
                        ll_not_vip.visibility = View.VISIBLE
                        tv_buy_training.visibility = View.GONE

                        // For price 99 the text is "¥99\n" plus the label. The span 0..3 (length 2
                        // + 1 for "¥") makes "¥99" 15sp, and the rest from index 3 is 11sp.
                        var price = "¥${activity.price}\n${resources.getString(R.string.original_price)}"
                        var spanStr = SpannableString(price)
                        spanStr.setSpan(
                            AbsoluteSizeSpan(15, true),
                            0,
                            activity.price.toString().length + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spanStr.setSpan(
                            AbsoluteSizeSpan(11, true),
                            activity.price.toString().length + 1,
                            price.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        tv_original_price.text = spanStr
                        // Same layout for the member price. For memberPrice 80, "¥80" gets 15sp
                        // and the newline and VIP label get 11sp.
                        val vipSpanStr = "¥${activity.memberPrice}\n${resources.getString(R.string.string_vip_price)}"
                        spanStr = SpannableString(vipSpanStr)
                        spanStr.setSpan(
                            AbsoluteSizeSpan(15, true),
                            0,
                            activity.memberPrice.toString().length + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spanStr.setSpan(
                            AbsoluteSizeSpan(11, true),
                            activity.memberPrice.toString().length + 1,
                            vipSpanStr.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        tv_vipPrice.text = spanStr
                    } else {
                        ll_not_vip.visibility = View.GONE
                        tv_buy_training.visibility = View.VISIBLE
                        tv_buy_training.text = "¥" + activity.memberPrice + " 提交订单"
                        tv_buy_training.isSelected = true
                    }

                    // saleChannel 5 always shows the plain price
                    if (mSaleChannel == "5"){
                        ll_not_vip.visibility = View.GONE
                        tv_buy_training.visibility = View.VISIBLE
                        tv_buy_training.text = "¥${activity.price} 提交订单"
                        tv_buy_training.isSelected = true
                    }

                    // saleChannel 4 is paid with growth points
                    if (mSaleChannel == "4"){
                        tv_price_button.text = "¥${activity.price}成长值 立即兑换"
                    }

                } ?: let {
                    tv_buy_training.text = getString(R.string.has_no_select_activity_item)
                    ll_not_vip.visibility = View.GONE
                    tv_buy_training.visibility = View.VISIBLE
                    tv_buy_training.isSelected = false
                    tv_buy_training.isClickable = false
                }
            }
        }
    }

    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        // Falls back to index 0 when the adapter is null. The shareId comes from the cached
        // userBean and passes through StringUtils.formatNull before going into the path.
        val selectItemActivityPosition = trainingDetailActivityItemAdapter?.selectItemActivityPosition ?: 0
        getPresenter()?.trainingEntity?.cityTennisActivityItemVos?.get(selectItemActivityPosition)?.let { activity ->
            val sharePeopleID = (ObjectUtils.getObject(this, "userBean") as UserBean).id

            shareEntity.title = activity.title
            shareEntity.description = activity.content
            val path = String.format(
                "/choiceness/pages/train-item/train-item?id=%s&shareId=%s",
                getPresenter()?.trainingEntity?.id,
                StringUtils.formatNull(sharePeopleID)
            )
            shareEntity.path = path
            shareEntity.miniProgramID = "YOUR_MINI_PROGRAM_ID"
            shareEntity.thumbData = getPresenter()?.trainingEntity?.img
        }
        return shareEntity
    }

    private fun showHintDialog() {
        // Built once; later calls only show the same dialog again.
        if (dialog == null)
            dialog = CommentMsgDialog(
                this@TrainingDetailActivity,
                1,
                "温馨提示",
                "成长值不够哟\n马上提升成长值？",
                "取消",
                "看一看",
                object : KotListener {
                    override fun onClickBack(onCancelName: String, onConfirmName: String) {
                        // Confirm "1" opens the growth-info screen so the user can raise their
                        // points.
                        if (onConfirmName == "1") {
                            startNewActivity(YoungUserInfoActivity::class.java)
                        }
                    }
                }, 3
            )

        dialog?.show()
    }

    override fun loadTrainingDetailSuccess(data: TrainingEntity) {
        setData(data)
    }

    override fun loadTrainingDetailFailed(msg: String) {
        msg?.apply {
            // A message equal to "无权限" is not shown; every other failure message appears as a
            // bottom toast.
            if (this != "无权限") com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this@TrainingDetailActivity, this)
        }
    }

    /**
     * 课程列表
     */
    var mActivityAdapter: RecommendActivityAdapter = RecommendActivityAdapter(ArrayList(), R.layout.item_activity_detail)
    /**
     * Sent as query.begin; starts at 1 and is increased by the footer before each further fetch.
     */
    var mActivityPage: Int = 1

    /**
     * Each tap requests the next page. Removing the footer when all rows are loaded stops further
     * taps.
     */
    private fun moreActivityFootView(): View {
        var inflater = LayoutInflater.from(this)
        val rl_layout = inflater.inflate(R.layout.item_more_foot, null)
        rl_layout.setOnClickListener {
            mActivityPage++
            getAcitivityData()
        }

        return rl_layout
    }

    private fun initActivityList(rows: List<ActivityRow>) {
        // Loading is turned on here and turned off by the caller's onUi after this returns.
        showLoading()
        val rv_activity = findViewById<RecyclerView>(R.id.rv_activity)
        val size = rows.size
        // A first page with exactly one row swaps in the single-item layout before binding. A
        // single row on a later page keeps the current adapter.
        when (size) {
            1 -> {
                if (mActivityPage == 1) {
                    mActivityAdapter =
                        RecommendActivityAdapter(ArrayList(), R.layout.item_activity_detail_one)
                }
            }
        }
        // Later pages append to the bound adapter. Page 1 binds the layout manager, adapter,
        // footer (general mode only) and click handler.
        if (mActivityPage > 1) {
            mActivityAdapter.addData(rows)
        } else {
            rv_activity.layoutManager = LinearLayoutManager(
                rv_activity.context,
                RecyclerView.HORIZONTAL, false
            )
            rv_activity.adapter = mActivityAdapter
            mActivityAdapter.isShowPrice = true

            if (venuesId.isEmpty() && sellerId.isEmpty())
                mActivityAdapter.setFooterView(moreActivityFootView(), 0)
            mActivityAdapter.setList(rows)
            // Opens another instance of this screen for the tapped activity, passing on the venue
            // and seller ids so that screen stays in the same mode.
            mActivityAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString("trainingID", mActivityAdapter.getItem(position).id)
                if (venuesId.isNotEmpty()) {
                    bundle.putString("venuesId", venuesId)
                }
                if (sellerId.isNotEmpty()) {
                    bundle.putString("sellerId", sellerId)
                }
                val intent = Intent(rv_activity.context, TrainingDetailActivity::class.java)
                intent.putExtras(bundle)
                rv_activity.context.startActivity(intent)
            }
        }
    }

    private fun getAcitivityData() {
        // Searches active activities (state "1"), with isShare "0", leaving out saleChannel 4, for
        // page mActivityPage.
        val map: MutableMap<String, String> = LinkedHashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        map["query.begin"] = mActivityPage.toString()
        map["query.state"] = "1"
        map["query.isShare"] = "0"
        map["query.saleChannelNot"] = "4"
        OkHttpUtils.doPost8555(
            "city-tennis-activity!search",
            map,
            object : GsonObjectCallback<ActivityBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }

                override fun onUi(t: ActivityBean) {
                    Logger.e(GsonUtils.toJson(t))
                    // A code of "0" means success. An empty page only shows the "no more data"
                    // toast and does not roll back mActivityPage.
                    if (t.code == "0") {
                        if (t.data.rows.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else
                            t.data?.let { this@TrainingDetailActivity.initActivityList(it.rows) }

                        // With total 12 and 12 loaded rows the footer is removed; while fewer are
                        // loaded it stays.
                        if (t.data.total == mActivityAdapter.data.size)
                            mActivityAdapter.removeAllFooterView()
                    } else if (t.msg != "无权限") {
                        ToastUtils.showShort(t.msg)
                    }
                    hideLoading()
                }
            }
        )
    }

    /**
     * 材料列表
     */
    var mProductPage = 1
    /**
     * Product counterpart of mActivityAdapter, paged by mProductPage through its own footer.
     */
    var mProductAdapter: RecommendProductAdapter = RecommendProductAdapter(ArrayList(), R.layout.item_product_2)

    private fun moreProductFootView(): View {
        var inflater = LayoutInflater.from(this)
        val rl_layout = inflater.inflate(R.layout.item_more_foot_product, null)
        rl_layout.setOnClickListener {
            mProductPage++
            getProductData()
        }

        return rl_layout
    }

    /**
     * Unlike initActivityList, this does not show loading; getProductData shows it before its
     * request.
     */
    private fun initProductList(rows: List<CommProductRow>) {
        val rv_product = findViewById<RecyclerView>(R.id.rv_product)
        val size = rows.size
        when (size) {
            1 -> {
                // Same single-row layout swap as the activity list, on the first page only.
                if (mProductPage == 1) {
                    mProductAdapter = RecommendProductAdapter(
                        ArrayList(),
                        R.layout.item_product_3
                    )
                }
            }
        }

        if (mProductPage > 1) {
            mProductAdapter.addData(rows)
        } else {
            rv_product.layoutManager = LinearLayoutManager(
                rv_product.context,
                RecyclerView.HORIZONTAL, false
            )
            rv_product.adapter = mProductAdapter
            mProductAdapter.isShowPrice = true

            if (venuesId.isEmpty() && sellerId.isEmpty()) {
                mProductAdapter.setFooterView(moreProductFootView(), 0)
            }
            mProductAdapter.setList(rows)
            mProductAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString("materialID", mProductAdapter.getItem(position).id)
                if (venuesId.isNotEmpty()) {
                    bundle.putString("venuesId", venuesId)
                }
                if (sellerId.isNotEmpty()) {
                    bundle.putString("sellerId", sellerId)
                }
                // The detail screen receives the tapped product's price as minPrice, as a string.
                bundle.putString("minPrice", mProductAdapter.getItem(position).price.toString())
                val intent = Intent(rv_product.context, NewProductDetailActivity::class.java)
                intent.putExtras(bundle)
                rv_product.context.startActivity(intent)
            }
        }
    }

    private fun getProductData() {
        showLoading()
        val map: MutableMap<String, String> = LinkedHashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken
        // Requests page mProductPage of products with saleChannel "1" and isShare "0".
        map["query.begin"] = mProductPage.toString()
        map["query.saleChannel"] = "1"
        map["query.isShare"] = "0"
        OkHttpUtils.doPost8555(
            "city-tennis-product!search",
            map,
            object : GsonObjectCallback<CommProductBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }

                override fun onUi(t: CommProductBean) {
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        if (t.data.rows.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else
                            t.data?.let { this@TrainingDetailActivity.initProductList(it.rows) }

                        // The footer is removed once the adapter holds as many rows as the
                        // reported total.
                        if (t.data.total == mProductAdapter.data.size)
                            mProductAdapter.removeAllFooterView()
                    } else if (t.msg != "无权限") {
                        ToastUtils.showShort(t.msg)
                    }
                    hideLoading()
                }
            }
        )
    }

    /**
     * A single request returns both recommendation lists. Both page counters stay at 1, so each
     * list binds fresh. No footers are added because this path runs only when venuesId or sellerId
     * is set.
     */
    private fun getProductAndActivityData() {
        showLoading()
        val map: MutableMap<String, String> = LinkedHashMap()
        val accessToken = UserUtils.getToken(this)
        map["accessToken"] = accessToken

        // Only venuesId is sent; sellerId is never part of this request.
        if (venuesId.isNotEmpty())
            map["query.venuesId"] = venuesId

        OkHttpUtils.doPost8555(
            "venues-share!view",
            map,
            object : GsonObjectCallback<ProductAndActivityBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }

                override fun onUi(t: ProductAndActivityBean) {
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        // Each list is checked on its own, so if both are empty the "no more data"
                        // toast appears twice.
                        if (t.data.cityTennisActivitySearchVos.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else
                            t.data?.let {
                                initActivityList(it.cityTennisActivitySearchVos)
                            }
                        if (t.data.cityTennisProductSearchVos.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else
                            t.data?.let {
                                initProductList(it.cityTennisProductSearchVos)
                            }

                    } else if (t.msg != "无权限") {
                        ToastUtils.showShort(t.msg)
                    }
                    hideLoading()
                }
            }
        )
    }

    /**
     * Supplies the layout whose synthetic view references are used throughout this activity.
     */
    override fun getPageLayoutID(): Int {
        return R.layout.activity_training_detail
    }

}
