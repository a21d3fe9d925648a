/*
 * Shows one match's detail screen: a header with the match's image, facts and action buttons over
 * four tabbed fragments, plus organizer and player actions that call the view model and open other
 * screens. Loading starts in initData, onRefresh and onRestart through getView, whose
 * competitionView result reaches initUI. initUI builds the fragments and tab indicator only on its
 * first call and re-applies texts and visibilities on every call. Button handlers read the last
 * loaded match from viewModel.competitionView, so most of them assume one load has completed.
 * Add-player, photo-upload, publish and finish flows each send a request whose observer in
 * netCallBack shows a toast or opens a screen, then reloads the view or the affected fragment.
 */
package com.zenvara.tennis.match.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.tennis.R
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.MaskImageView
import com.zenvara.tennis.match.dialog.MatchChoosePhotoDialog
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.MatchEditDialog
import com.zenvara.tennis.match.dialog.MatchShareTipDialog
import com.zenvara.tennis.match.dialog.MatchTipDialog
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.match.fragment.MatchNewNoticeFragment
import com.zenvara.tennis.match.fragment.MatchNewPhotoFragment
import com.zenvara.tennis.match.fragment.MatchNewRaceScheduleFragment
import com.zenvara.tennis.match.fragment.MatchNewRosterFragment
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.zenvara.tennis.utils.UploadFileUtils
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import com.syvolio.man.newui.views.CountDownView
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.EventBean

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2

import org.greenrobot.eventbus.EventBus

class NewMatchDetailActivity : BaseActivity<MatchViewModel>() {

    /**
     * Tab titles in page order (roster, schedule, notice, album); index i here must match
     * mFragmentList[i] as built in initUI, because the indicator, the tab buttons and the
     * observers all rely on that order.
     */
    private val mDataList = arrayListOf("名册", "赛程", "公告", "相册")
    /**
     * Filled once by initUI on the first competitionView result and empty until then, which is why
     * onRestart checks isNotEmpty before indexing; observers in netCallBack cast index 0 and index
     * 3 to the roster and photo fragment types.
     */
    private val mFragmentList = ArrayList<BaseFragment<MatchViewModel>>()

    private var mMatchId = ""
    /**
     * Starts true and is not reassigned in this class; it is passed to three fragments and
     * combined with isOrganizer in initUI to decide which organizer controls appear.
     */
    private var isMatchHome = true

    /**
     * 需要加的选手的手机号
     */
    private var mAddPhone = ""
    /**
     * Contact number taken from data.userSimpVo.mobile on each load and handed to the call dialog;
     * it stays empty until the first load.
     */
    private var mPhone = ""

    override fun layoutId(): Int = R.layout.activity_new_match_detail

    override fun initView(savedInstanceState: Bundle?) {
        // When the caller passes isCreate=true, a tip dialog confirming that the match was saved
        // is shown once as the screen is created.
        if (intent.getBooleanExtra("isCreate", false)) {
            showTip()
        }

        // Top padding equal to the status bar height keeps the toolbar's icons below the status
        // bar.
        findViewById<Toolbar>(R.id.tool_bar).setPadding(0,BarUtils.getStatusBarHeight(),0,0)
    }

    override fun initData() {
        // MatchId is required: the !! throws if the caller omitted it, and every request in this
        // class sends this id.
        mMatchId = intent.getStringExtra("MatchId")!!
        getView()
    }

    override fun onRefresh() {
        getView()
    }

    /**
     * Returning from a child screen (order, edit, schedule, photo pick) reloads the match and
     * refreshes only the visible tab; the other tabs refresh when they are selected, through
     * onPageSelected.
     */
    override fun onRestart() {
        super.onRestart()
        getView()
        if (mFragmentList.isNotEmpty()) {
            mFragmentList[findViewById<ViewPager2>(R.id.view_pager2).currentItem].onRefresh()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            val dialog = PhoneCallDialog(this, mPhone)
            dialog.show()
        }

        // Fades the toolbar to white while the header collapses. Example: totalScrollRange 400
        // gives a threshold of 200 by integer division; at offset -100, 100 < 200, so the icons
        // stay white and the background alpha is changeAlpha(WHITE, 0.5) = 127; from offset -200
        // on, the else branch makes it opaque with black icons and a visible title. A range of 0
        // or 1 makes the threshold 0, so only the else branch runs.
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset * 1.0f) < (appBarLayout.totalScrollRange / 2)) {
                findViewById<ImageView>(R.id.ivBack)
                    .setColorFilter(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_finish).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_title).alpha = 0f
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange / 2)
                    )
                )
            } else {
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        1f
                    )
                )
                findViewById<ImageView>(R.id.ivBack)
                    .setColorFilter(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tv_finish).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tv_title).alpha = 1f
            }
        }

        findViewById<LinearLayout>(R.id.ll_addRoster).setOnClickListener {

            // With no venue attached, this button acts as player self sign-up and defers to
            // buyMatch, which does its own login and state checks.
            if (viewModel.competitionView.value!!.data.venuesSimpleVo==null) {
                buyMatch()
                return@setOnClickListener
            }

            // Switching to tab 0 first puts the roster in view, the same tab that the
            // competitionSaveOrder observer refreshes after a player is added.
            findViewById<ViewPager2>(R.id.view_pager2).currentItem = 0

            // A teamNum above 1 adds a whole group in MatchGroupAddActivity with isViewType 3;
            // singles ask for one phone number via showEdit, which leads to userCheck and then
            // saveOrder.
            if (viewModel.competitionView.value!!.data.teamNum > 1) {
                val intent = Intent(this, MatchGroupAddActivity::class.java)
                intent.putExtra("isViewType", 3)
                intent.putExtra("MatchView", GsonUtils.toJson(viewModel.competitionView.value?.data))
                startActivity(intent)
            } else {
                showEdit()
            }
        }

        findViewById<LinearLayout>(R.id.ll_addRaceSchedule).setOnClickListener {

            // Only states 2 and 3 allow adding schedule entries; initUI greys this button in every
            // other state, so the tap is ignored without a message.
            if (viewModel.competitionView.value!!.data.state != 2 && viewModel.competitionView.value!!.data.state != 3) {
                return@setOnClickListener
            }

            findViewById<ViewPager2>(R.id.view_pager2).currentItem = 1

            val intent = Intent(this, RaceScheduleActivity::class.java)
            intent.putExtra("MatchView", GsonUtils.toJson(viewModel.competitionView.value?.data))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_addNotice).setOnClickListener {

            findViewById<ViewPager2>(R.id.view_pager2).currentItem = 2

            val intent = Intent(this, MatchNoticeAddActivity::class.java)
            // this.intent is the activity's launching intent, not the local intent being built
            // here.
            intent.putExtra("MatchId", this.intent.getStringExtra("MatchId")!!)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_addPhoto).setOnClickListener {

            findViewById<ViewPager2>(R.id.view_pager2).currentItem = 3

            // RxPermissions emits granted=true only when all three permissions are granted, so any
            // refusal shows the toast and no picker opens.
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe { granted ->
                    if (granted) {
                        showPhotoChooseTip()
                    } else {
                        ToastUtils.showShort("请打开文件读写与拍照相册权限")
                    }
                }
        }

        findViewById<TextView>(R.id.tv_matchEdit).setOnClickListener {
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACE_EDIT", ""))
            // Edit mode reuses the create screen, seeded with the loaded match as JSON.
            val intent = Intent(this, CreateNewMatchActivity::class.java)
            intent.putExtra("isEditMode", true)
            intent.putExtra("EditData", GsonUtils.toJson(viewModel.competitionView.value?.data))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_matchDetailRelease).setOnClickListener {
            showReleaseTip()
        }

        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            showFinishTip()
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // Both share entry points pass the last loaded match, and share does nothing while it is
        // null.
        findViewById<TextView>(R.id.tv_share_wx).setOnClickListener {
            share(viewModel.competitionView.value?.data)
        }

        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            share(viewModel.competitionView.value?.data)
        }

        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            buyMatch()
        }

        // One listener serves every photo upload: after compressImage runs in onActivityResult,
        // success passes the resulting path to competitionPhotoSave, and failure only hides the
        // loading indicator shown before compression.
        UploadFileUtils.setUploadFileListener(object : UploadFileUtils.UploadFileListener {
            override fun doSuccess(path: String) {
                competitionPhotoSave(path)
            }

            override fun doError() {
                dismissLoading()
            }
        })
    }

    override fun netCallBack() {
        // Every match load re-renders the header; initUI itself decides whether the fragments
        // still need creating.
        viewModel.competitionView.observe(this) { t ->
            initUI(t.data)
        }
        // Publish succeeded: the success screen gets the match as last loaded, which is the
        // pre-publish snapshot because the reload is only requested afterwards.
        viewModel.competitionUpDown.observe(this) { t ->
            val intent = Intent(this, MatchSuccessActivity::class.java)
            intent.putExtra("MatchId", mMatchId)
            intent.putExtra("MatchItem", GsonUtils.toJson(viewModel.competitionView.value!!.data))
            startActivity(intent)
            getView()
        }

        viewModel.competitionFinish.observe(this) { t ->
            ToastUtils.showShort(t.errorMsg)
            getView()
        }

        // Result of the add-player lookup: success registers the number entered in showEdit, code
        // -5 opens the share tip dialog, and any other failure shows the server message.
        viewModel.userCheck.observe(this) { t ->
            if (t.isSuccess) {
                saveOrder()
            } else {
                if (t.code == -5) {
                    showShare()
                } else {
                    ToastUtils.showShort(t.errorMsg)
                }
            }
        }

        // The cast holds because initUI adds MatchNewRosterFragment first.
        viewModel.competitionSaveOrder.observe(this) { t ->
            ToastUtils.showShort("添加成功")
            (mFragmentList[0] as MatchNewRosterFragment).onRefresh()
        }

        // The album fragment sits at index 3, as built in initUI.
        viewModel.competitionPhotoSave.observe(this) { t ->
            ToastUtils.showShort("上传成功")
            (mFragmentList[3] as MatchNewPhotoFragment).onRefresh()
        }
    }

    /**
     * 报名比赛
     */
    private fun buyMatch() {
        // The button label contains 已 only for the ended and already-registered labels set in
        // initUI, so those labels block sign-up without a separate flag; the price label does not
        // contain it.
        if (findViewById<TextView>(R.id.tv_buy).text.contains("已")) return

        // A user without a token gets a toast and is sent to the password login screen with
        // needBack=true, and the sign-up stops here.
        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")

            val intent = Intent(this@NewMatchDetailActivity, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)

            return
        }

        // Registration proceeds only in state 1, the same state in which initUI runs the sign-up
        // countdown.
        if (viewModel.competitionView.value!!.data.state != 1) {
            return
        }

        // Team matches go to group entry with isViewType 0; singles go straight to the order
        // screen with the match JSON.
        if (viewModel.competitionView.value!!.data.teamNum > 1) {
            val intent = Intent(this@NewMatchDetailActivity, MatchGroupAddActivity::class.java)
            intent.putExtra("isViewType", 0)
            intent.putExtra("MatchView", GsonUtils.toJson(viewModel.competitionView.value?.data))
            startActivity(intent)
        } else {
            val intent = Intent(this@NewMatchDetailActivity, MatchOrderActivity::class.java)
            intent.putExtra("MatchView", GsonUtils.toJson(viewModel.competitionView.value?.data))
            startActivity(intent)
        }
    }

    private val CHOOSE_PICTURE: Int = 100
    private val CAMERA_PICTURE: Int = 101
    /**
     * Fixed file in the app's external cache directory, shared by openCamera, which recreates it,
     * and onActivityResult, which compresses it. It is lazy so externalCacheDir is read only on
     * first use, and the !! throws if that directory is unavailable.
     */
    private val mCameraImageFile by lazy { File(externalCacheDir!!.absolutePath, "CameraImg.jpg") }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and captures are ignored, and so is a gallery result with no data URI;
        // otherwise the loading indicator shows while compression and upload run.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_PICTURE) {
                data?.data?.let {
                    showLoading()
                    val file = UriUtils.uri2File(it)
                    UploadFileUtils.compressImage(file.absolutePath)
                }
            } else if (requestCode == CAMERA_PICTURE) {
                showLoading()
                // The camera wrote straight into mCameraImageFile through EXTRA_OUTPUT, so the
                // result intent's data is not read.
                UploadFileUtils.compressImage(mCameraImageFile.absolutePath)
            }
        }
    }

    /**
     * 判断用户是否存在
     */
    private fun userCheck(phone: String) {
        // Sends the entered phone as username; the outcome arrives in the userCheck observer,
        // which relies on mAddPhone having been stored just before this call.
        val map = HashMap<String, String>()
        map["username"] = phone
        viewModel.userCheck(map)
    }

    /**
     * Single entry point for loading and reloading the match; the response reaches initUI through
     * the competitionView observer.
     */
    private fun getView() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mMatchId
        viewModel.competitionView(map)
    }

    /**
     * Sends competition.status=1 for this match, and sends the VenuesId extra as the venue id only
     * when it is non-empty; success is handled by the competitionUpDown observer.
     */
    private fun upDownView() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mMatchId
        map["competition.status"] = "1"
        if (!intent.getStringExtra("VenuesId").isNullOrEmpty()) {
            map["competition.venues.id"] = intent.getStringExtra("VenuesId")!!
        }
        viewModel.competitionUpDown(map)
    }

    /**
     * Asks the server to end the match; the competitionFinish observer shows the returned message
     * and reloads, after which initUI updates the state-dependent controls.
     */
    private fun finishView() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["id"] = mMatchId

        viewModel.competitionFinish(map)
    }

    /**
     * 选手报名
     */
    private fun saveOrder() {
        // Registers the player whose phone was entered in showEdit: price and amount are fixed at
        // 0 with channel account, while consignee and phone come from the logged-in user, not from
        // the added player.
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["competitionOrder.competition.id"] = mMatchId
        map["competitionOrder.price"] = "0"
        map["competitionOrder.amount"] = "0"
        map["competitionOrder.channel"] = "account"
        val name = UserUtils.getUser(this).nickname
        map["competitionOrder.consignee"] = name
        val mobile = UserUtils.getUser(this).mobile
        map["competitionOrder.phone"] = mobile
        map["competitionOrder.user.username"] = mAddPhone

        viewModel.competitionSaveOrder(map)
    }

    /**
     * 上传图片到比赛
     */
    private fun competitionPhotoSave(path: String) {
        // Attaches an uploaded photo path to this match with version 1; the observer then
        // refreshes the album tab.
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["matchPhoto.competition.id"] = mMatchId
        map["matchPhoto.version"] = "1"
        map["matchPhoto.photo"] = path

        viewModel.competitionPhotoSave(map)
    }

    /**
     * Shows the remaining places as max minus num; for example, max 32 and num 5 show 27. It reads
     * the loaded match, so it must run after the first competitionView result.
     */
    fun setTimeDescNum(num: Int) {
        findViewById<TextView>(R.id.tv_endTimeDesc).text =
            (viewModel.competitionView.value!!.data.max - num).toString()
    }

    /**
     * The first callback argument is stored in mAddPhone before the lookup, because saveOrder
     * later reads that field rather than the lookup result.
     */
    private fun showEdit() {
        val dialog =
            MatchEditDialog(this, "添加选手",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        mAddPhone = d
                        userCheck(d)
                    }
                }, "请输入选手注册手机号")
        dialog.show()
    }

    /**
     * Its dialog callback is empty, so the dialog only informs.
     */
    private fun showShare() {
        val dialog =
            MatchShareTipDialog(this,
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                    }
                })
        dialog.show()
    }

    /**
     * Both values are captured on the first initUI call, before any grey icon or color is applied,
     * so they keep the layout's original enabled look, which is restored when state becomes 2 or
     * 3.
     */
    private val mScheduleIcon by lazy { findViewById<ImageView>(R.id.iv_addRaceSchedule).drawable }
    private val mScheduleColor by lazy { findViewById<TextView>(R.id.tv_addRaceSchedule).textColors }

    private fun initUI(data: MatchSaveBean) {

        // The fragments, pager and indicator are built only from the first load's data; later
        // loads update the header without recreating fragments, which refresh through onRefresh
        // instead. offscreenPageLimit 4 keeps all four pages alive.
        if (mFragmentList.isEmpty()){
            mFragmentList.add(MatchNewRosterFragment(data, isMatchHome))
            mFragmentList.add(MatchNewRaceScheduleFragment(data))
            mFragmentList.add(MatchNewNoticeFragment(data, isMatchHome))
            mFragmentList.add(MatchNewPhotoFragment(data, isMatchHome))

            findViewById<ViewPager2>(R.id.view_pager2).apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = VPFragmentAdapter(this@NewMatchDetailActivity, mFragmentList)
                offscreenPageLimit = 4
            }

            initMagicIndicator()
        }

        mPhone = data.userSimpVo.mobile

        //赛事背景图
        Glide.with(this).load(data.iverticalImg)
            .apply(findViewById<MaskImageView>(R.id.iv_bg).setGaussBlur())
            .into(findViewById<MaskImageView>(R.id.iv_bg))
        findViewById<TextView>(R.id.tv_city).text = data.citySimpleVo.shortName
        findViewById<TextView>(R.id.tv_title).text = data.name
        // 赛事详情
        findViewById<TextView>(R.id.tv_ballType).text = data.ballSearchVo.name
        // Empty or null organizer, start time and address fall back to placeholder labels.
        findViewById<TextView>(R.id.tv_zhuban).text =
            if (data.organizer.isNullOrEmpty()) "机构/个人" else data.organizer
        findViewById<TextView>(R.id.tv_startTime).text =
            if (data.startTime.isNullOrEmpty()) "详见公告" else data.startTime
        findViewById<TextView>(R.id.tv_matchLocation).text =
            if (data.address.isNullOrEmpty()) "详见公告" else data.address
        //如果为团队赛
        if (data.teamNum > 1) {
            // Team matches relabel the roster button; the no-venue branch below overrides this
            // label.
            findViewById<TextView>(R.id.tv_addRoster).text = "添加队伍"
        }

        if (data.venuesSimpleVo == null) {
            //没有场馆的赛事显示为报名参赛
            findViewById<TextView>(R.id.tv_addRoster).text = "报名参赛"
            // Self sign-up is greyed when registration is not open (any state other than 1) or
            // when isTeamItem is 1, the case labelled already registered below; the click still
            // reaches buyMatch, which blocks both cases.
            if (data.state != 1 || data.isTeamItem == 1) {
                //置灰色
                findViewById<ImageView>(R.id.iv_addRoster)
                    .setImageResource(R.mipmap.icon_match_add_man_gary)
                findViewById<TextView>(R.id.tv_addRoster)
                    .setTextColor(Color.parseColor("#A8A8A8"))
            }
        }

        // Each load writes the organizer flag to the default MMKV store under the isOrganizer key.
        MMKV.defaultMMKV().putInt("isOrganizer", data.isOrganizer)
        // Forcing both lazies here, before the greying branch, is what makes them hold the enabled
        // look; reading them only after greying would capture the grey one.
        val scheduleIcon = mScheduleIcon
        val scheduleColor = mScheduleColor
        // Mirrors the ll_addRaceSchedule click check: only states 2 and 3 look enabled.
        if (data.state != 2 && data.state != 3) {
            //置灰色
            findViewById<ImageView>(R.id.iv_addRaceSchedule)
                .setImageResource(R.mipmap.icon_match_add_match_gray)
            findViewById<TextView>(R.id.tv_addRaceSchedule)
                .setTextColor(Color.parseColor("#A8A8A8"))
        } else {
            findViewById<ImageView>(R.id.iv_addRaceSchedule).setImageDrawable(scheduleIcon)
            findViewById<TextView>(R.id.tv_addRaceSchedule).setTextColor(scheduleColor)
        }

        //单打 双打 团体
        findViewById<TextView>(R.id.tv_matchItems).text = when (data.teamNum) {
            // Any teamNum other than 1, 2 or 3 leaves the label empty.
            1 -> "单打"
            2 -> "双打"
            3 -> "团体"
            else -> ""
        }

        // 青少组 或 成年组
        findViewById<TextView>(R.id.tv_matchGroup).text = when (data.isChild) {
            0 -> "成年组"
            1 -> "青少组"
            else -> ""
        }

        findViewById<LinearLayout>(R.id.ll_topInfo).visibility = View.VISIBLE
        // Posted so that it runs after layout, when tv_city has a real width. The name's first
        // line is indented by that width plus 5dp, so it starts beside the city label, and later
        // lines get no indent; for example, a 60px label at 3x density gives 60 + 15 = 75px.
        findViewById<TextView>(R.id.tv_city).post {
            val leadingMarginSpan =
                LeadingMarginSpan.Standard(findViewById<TextView>(R.id.tv_city).width + SizeUtils.dp2px(
                    5f
                ), 0)
            val spannableString = SpannableString(data.name)
            spannableString.setSpan(
                leadingMarginSpan, 0, spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            findViewById<TextView>(R.id.tv_matchName).text = spannableString
        }

        // All optional controls are hidden first and then re-shown below from status, state and
        // the organizer flag, so a reload never leaves a stale button visible.
        findViewById<TextView>(R.id.tv_matchEdit).visibility = View.GONE
        findViewById<TextView>(R.id.tv_matchDetailRelease).visibility = View.GONE

        findViewById<View>(R.id.view_mask).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottomView).visibility = View.GONE

        findViewById<LinearLayout>(R.id.ll_timeDown).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottomBuy).visibility = View.GONE
        findViewById<TextView>(R.id.tv_finish).visibility = View.GONE

        // With status 0 only an organizer sees edit and publish, and the countdown and bottom bars
        // stay hidden.
        if (data.status == 0) {
            if (data.isOrganizer == 1 && isMatchHome) {
                findViewById<TextView>(R.id.tv_matchEdit).visibility = View.VISIBLE
                //草稿显示发布按钮
                findViewById<TextView>(R.id.tv_matchDetailRelease).visibility = View.VISIBLE

            }
        } else {
            findViewById<TextView>(R.id.tv_finish).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_share).visibility = View.VISIBLE
            // Organizer view of a published match shows the management bar with the mask; state 3
            // swaps share for the finish button, and state 1 runs a countdown to endTime.
            if (data.isOrganizer == 1 && isMatchHome) {

                findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_bottomView).visibility = View.VISIBLE

                if (data.state == 3) {
                    findViewById<TextView>(R.id.tv_finish).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_share).visibility = View.GONE
                }

                if (data.state == 1) {
                    val timeDown = getTimeDown(data.endTime)
                    findViewById<LinearLayout>(R.id.ll_timeDown).visibility = View.VISIBLE
                    // The isRun check stops reloads from restarting a running countdown, and
                    // timeDown > 0 skips matches whose end time has passed.
                    if (!findViewById<CountDownView>(R.id.tv_timeDown).isRun && timeDown > 0) {
                        findViewById<CountDownView>(R.id.tv_timeDown)
                            .mTvCountDown.setTextColor(Color.parseColor("#FF7800"))
                        findViewById<CountDownView>(R.id.tv_timeDown).mTvCountDown.textSize = 14f
                        findViewById<CountDownView>(R.id.tv_timeDown).mTvCountDown.setTypeface(
                            Typeface.DEFAULT_BOLD
                        )
                        findViewById<CountDownView>(R.id.tv_timeDown).startTime(timeDown)
                    }
                }
            } else {
                // For everyone else, the mask, countdown and buy bar appear only while
                // registration is open in state 1.
                if (data.state == 1) {
                    findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_timeDown).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_bottomBuy).visibility = View.VISIBLE
                    val timeDown = getTimeDown(data.endTime)
                    if (!findViewById<CountDownView>(R.id.tv_timeDown).isRun && timeDown > 0) {
                        findViewById<CountDownView>(R.id.tv_timeDown)
                            .mTvCountDown.setTextColor(Color.parseColor("#FF7800"))
                        findViewById<CountDownView>(R.id.tv_timeDown).mTvCountDown.textSize = 14f
                        findViewById<CountDownView>(R.id.tv_timeDown).mTvCountDown.setTypeface(
                            Typeface.DEFAULT_BOLD
                        )
                        findViewById<CountDownView>(R.id.tv_timeDown).startTime(timeDown)
                    }

                }
            }

            // Buy button label, checked in order: state 4 gives the grey ended label, otherwise
            // isTeamItem 1 gives the grey registered label, otherwise the price with a sign-up
            // prompt; buyMatch relies on these labels.
            if (data.state == 4) {
                findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_material_detail_vip_by_bg_gray)
                findViewById<TextView>(R.id.tv_buy).text = "已结束"
            } else if (data.isTeamItem == 1) {
                findViewById<TextView>(R.id.tv_buy).text = "已报名"
                findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_material_detail_vip_by_bg_gray)
            } else {
                findViewById<TextView>(R.id.tv_buy).text =
                    "¥${VerifyUtils.isIntNum(data.price)} 立即报名"
                findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.match_button_bg)
            }
        }
    }

    /**
     * Called from initView when isCreate is set; the empty callback means the dialog only informs.
     */
    private fun showTip() {
        val dialog =
            MatchTipDialog(
                this,
                "赛事已保存",
                "后期可至【我的-比赛-我的办赛】发布编辑比赛",
                "知道了",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                    }
                })
        dialog.show()
    }

    private fun showNoPerTip() {
        ToastUtils.showShort("限上线场馆内部办赛使用")
    }

    /**
     * The message depends on whether the match has a venue, and only a callback whose first
     * argument is "1" calls upDownView.
     */
    private fun showReleaseTip() {
        val dialog =
            MatchCommitTipDialog(
                this,
                "温馨提示",
                if (viewModel.competitionView.value!!.data.venuesSimpleVo == null) "发布比赛后，将对所有人可见" else "发布比赛后，将在场馆主页可见",
                "立即发布",
                "稍后发布",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (d == "1") {
                            upDownView()
                        }
                    }
                })
        dialog.show()
    }

    /**
     * Same confirm pattern as showReleaseTip, ending the match through finishView.
     */
    private fun showFinishTip() {
        val dialog =
            MatchCommitTipDialog(
                this,
                "温馨提示",
                "确是否立即结束比赛?",
                "立即结束",
                "取消",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (d == "1") {
                            finishView()
                        }
                    }
                })
        dialog.show()
    }

    /**
     * A callback value of "1" opens the gallery, and any other value opens the camera.
     */
    private fun showPhotoChooseTip() {
        val dialog =
            MatchChoosePhotoDialog(
                this,
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (d == "1") {
                            selectFromLocal()
                        } else {
                            openCamera()
                        }
                    }
                })
        dialog.show()
    }

    private fun selectFromLocal() {
        // Picks from external images; the chosen URI comes back in onActivityResult under
        // CHOOSE_PICTURE.
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Does nothing when no app can handle the capture intent. The old file is deleted and an
        // empty one created so the previous capture is not reused, and write permission on the URI
        // lets the camera app fill it.
        if (intent.resolveActivity(packageManager) != null) {
            if (mCameraImageFile.exists()) {
                mCameraImageFile.delete()
            }
            mCameraImageFile.createNewFile()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(mCameraImageFile))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, CAMERA_PICTURE)
        }
    }

    /**
     * Seconds from now until endTime, using integer division of the millisecond difference: an end
     * 90,500 ms away gives 90. A past end time gives zero or a negative value, which the callers
     * treat as nothing to count down.
     */
    private fun getTimeDown(endTime: String?): Long {
        val endTime = TimeUtils.string2Millis(endTime)
        val nowTime = TimeUtils.getNowMills()

        return (endTime - nowTime) / 1000
    }

    //顶部胶囊配置
    private fun initMagicIndicator() {
        // Adjust mode spreads the four titles across the width; a title tap sets the pager's
        // current item, and the pager callback below feeds scroll progress back, so both stay in
        // sync.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView2(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#303030")
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager2).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.run {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // A fixed 24dp line with 10dp rounding and a 10dp vertical offset, drawn in
                    // the accent orange.
                    lineWidth = UIUtil.dip2px(context, 24.toDouble()).toFloat()
                    roundRadius = UIUtil.dip2px(context, 10.toDouble()).toFloat()
                    yOffset = UIUtil.dip2px(context, 10.toDouble()).toFloat()
                    setColors(Color.parseColor("#FF7800"))
                }
                return linePagerIndicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).apply {
            navigator = commonNavigator
        }

        // The pager drives the indicator by hand through these three callbacks; each page
        // selection also calls onRefresh on that page's fragment, so a tab reloads whenever it is
        // shown.
        findViewById<ViewPager2>(R.id.view_pager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                mFragmentList[position].onRefresh()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }
        })
    }

    //颜色渐变
    @ColorInt
    private fun changeAlpha(@ColorInt color: Int, fraction: Float): Int {
        // Returns white with the given color's alpha scaled by fraction; only the alpha of color
        // is used. Example: WHITE (alpha 255) at 0.5 gives 127, and at 1 gives 255.
        val alpha = (Color.alpha(color) * fraction).toInt()
        val red = 255
        val green = 255
        val blue = 255
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Cancels the countdown so its timer stops with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<CountDownView>(R.id.tv_timeDown).cancel()
    }


    //分享比赛小程序
    private fun share(shareData: MatchSaveBean?) {

        // Picks the share card image from the vertical image name: names containing
        // newMatchVerticalImg1, 2 or 3 map to matching share images, other newMatchVerticalImg
        // names map to a fourth, and anything else maps to a default. The checks run in order, so
        // a name containing newMatchVerticalImg12 picks the first.
        if (shareData != null) {

            val imgUrl = when {
                shareData.iverticalImg.contains("newMatchVerticalImg") -> {
                    when {
                        shareData.iverticalImg.contains("newMatchVerticalImg1") -> "https://media.matchshare.example/newMatchShare1.png"
                        shareData.iverticalImg.contains("newMatchVerticalImg2") -> "https://media.matchshare.example/newMatchShare2.png"
                        shareData.iverticalImg.contains("newMatchVerticalImg3") -> "https://media.matchshare.example/newMatchShare3.png"
                        else -> "https://media.matchshare.example/newMatchShare4.png"
                    }
                }
                else -> "https://media.matchshare.example/matchShare5.png"
            }

            // The dialog opens only after Glide delivers the bitmap; if loading fails,
            // onResourceReady is not called and no dialog appears.
            Glide.with(this).asBitmap()
                .load(imgUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val smallProgramBean =
                            SmallProgramBean()
                        smallProgramBean.title = shareData.name
                        // The path opens the mini program's preview page for this match id.
                        smallProgramBean.path =
                            "/game/pages/game-preview/game-preview?id=" + shareData.id
                        smallProgramBean.userName = "MINI_PROGRAM_ORIGINAL_ID"//原始id
                        smallProgramBean.webpageUrl = "http://www.matchshare.example"
                        smallProgramBean.imgurl = imgUrl
                        smallProgramBean.imgBitmap = resource

                        val dialog = ShareSmallDialog(
                            this@NewMatchDetailActivity,
                            smallProgramBean
                        )
                        dialog.show()
                    }
                })
        }
    }
}
