/*
 * Shows a user's profile page with header details, a tag strip, a sectioned content list, a
 * horizontal study list and a paged feed of dynamics. initData works out the profile ID, falling
 * back to the logged-in user, and then starts the feature-detail, user-looking and top-list
 * requests. The presenters answer through the view callbacks, which fill the adapters and show or
 * hide views according to the profile's level. Both paged requests share the counter pag, and
 * level 0 profiles take their feed from the user-looking request. Item actions go through lazily
 * built dialogs that are reused, so the item each one acts on is kept in a field.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.NewFeatureTopListBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.information.AddDynamicActivity
import com.zenvara.tennis.view.information.AdviceWithTeachListActivity
import com.zenvara.tennis.view.information.DynamicActionBean
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.DynamicActionInterface
import com.zenvara.tennis.view.information.DynamicWareDialog
import com.zenvara.tennis.view.information.InformationNewMainAdapter
import com.zenvara.tennis.view.information.NewDynamicAdapter
import com.zenvara.tennis.view.information.ShowFeatureTeacherInfoDialog
import com.zenvara.tennis.view.information.ShowImgPop
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.zenvara.tennis.view.information.TeacherTagAdapter
import com.zenvara.tennis.view.information.TeachingPlanListWithTeacherActivity
import com.zenvara.tennis.view.information.contract.DeleteDynamicContract
import com.zenvara.tennis.view.information.contract.DeleteDynamicPresenterImp
import com.zenvara.tennis.view.information.contract.FeatureDetailContract
import com.zenvara.tennis.view.information.contract.FeatureDetailPresenterImp
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract
import com.zenvara.tennis.view.information.contract.LookingAndFavoritePresenterImp
import com.zenvara.tennis.view.information.contract.UserLookingContract
import com.zenvara.tennis.view.information.contract.UserLookingPresenterImp
import com.zenvara.tennis.view.me.UserHostEditUserInfoActivity
import com.zenvara.tennis.view.young.YoungH5Activity
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.minterface.IItemClickListener
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.NewHomeOperationStudyAdapter
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView

import java.io.IOException

import okhttp3.Call

/**
 * Acts as the view for four contracts: the main presenter loads feature detail, and three more
 * presenters created in initView handle deletion, the user-looking feed, and the watch and praise
 * toggles.
 */
class NewFeatureDetailActivity : MBaseActivity<FeatureDetailPresenterImp>(), FeatureDetailContract.FeatureDetailView
    , DeleteDynamicContract.DeleteDynamicView, UserLookingContract.UserLookingView
    , LookingAndFavoriteContract.LookingAndFavoriteView {
    override fun getPageLayoutID(): Int {
        return R.layout.activity_new_feature_detail
    }

    // Adapter for the sectioned content list; its clickMoreListener and toShare are wired in
    // initViewListener.
    private var informationMainAdapter: InformationNewMainAdapter? = null

    private var teacherTagAdapter: TeacherTagAdapter? = null

    private var dynamicAdapter: NewDynamicAdapter? = null

    // Profile ID for this page, set in initData from the "featureID" extra or, when that is empty,
    // from the logged-in user's ID; comparing it with that ID decides which controls only the
    // owner sees.
    var featureID = ""
    // Page counter shared by the feature-detail and user-looking requests; it is incremented
    // before each load-more request and reset to 1 after a delete or a returning activity result.
    private var pag = 1
    // Reused across calls, so loadData overwrites the same two keys each time.
    private val params = mutableMapOf<String, String>()
    private var dynamicActionDialog: DynamicActionDialog? = null
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    // item the share popup currently works on; the popup is created only once
    private var shareItem: AdviceEntity? = null
    private var dynamicWareDialog: DynamicWareDialog? = null
    private var deleteDialog: CommentMsgDialog? = null
    // dynamic the delete dialog currently works on; the dialog is created only once
    private var deleteDynamicID = ""
    private var drawable: Drawable? = null
    private var deleteDynamicPresenterImp: DeleteDynamicPresenterImp? = null
    private var userLookingPresenterImp: UserLookingPresenterImp? = null
    private var lookingAndFavoritePresenterImp: LookingAndFavoritePresenterImp? = null
    private var featureTeacherInfoDialog: ShowFeatureTeacherInfoDialog? = null
    private var videoDialog: ShowVideoDialog? = null
    // Presenters must exist before initData sends requests, since the request helpers reach them
    // through nullable fields and do nothing while those are null.
    override fun initView() {
        super.initView()
        deleteDynamicPresenterImp = DeleteDynamicPresenterImp(this)
        presenter = FeatureDetailPresenterImp(this)
        userLookingPresenterImp = UserLookingPresenterImp(this)
        lookingAndFavoritePresenterImp = LookingAndFavoritePresenterImp(this)
        informationMainAdapter = InformationNewMainAdapter(this)
        informationMainAdapter?.userInFeatureDetail = true
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = informationMainAdapter
        teacherTagAdapter = TeacherTagAdapter(this)
        findViewById<RecyclerView>(R.id.rv_tag).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_tag).adapter = teacherTagAdapter
        dynamicAdapter = NewDynamicAdapter(this)
        findViewById<RecyclerView>(R.id.rv_dynamic).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_dynamic).adapter = dynamicAdapter
        drawable = resources.getDrawable(R.drawable.drawable_white)
        // Alpha 0 leaves the top bar fully transparent over the header while this drawable keeps
        // that alpha.
        drawable?.alpha = 0
        findViewById<RelativeLayout>(R.id.rl_top).setBackgroundDrawable(drawable)
    }

    override fun initViewListener() {
        super.initViewListener()
        // Opens a training detail whose ID is a fixed literal.
        findViewById<ConstraintLayout>(R.id.cl_synergia).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID", "e82d7a9d35524a869fbc56ebb593bfdf")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }

        // Tag clicks compare the tag text with fixed literals: the first opens the VIP
        // introduction once feature detail has loaded, either of the other two opens
        // YoungH5Activity, and any other tag does nothing.
        teacherTagAdapter?.let { adapter ->
            adapter.itemClickListener = IItemClickListener {
                var data = adapter.getItem(it)
                if (data == "星火成员") {
                    if (presenter?.featureBean != null) {
                        if (presenter?.featureBean?.platformMemberStatus == 1) {
                            startActivity(Intent(this, VIPIntroductionActivity::class.java))
                        } else {
                            startActivity(Intent(this, VIPIntroductionActivity::class.java))
                        }
                    }

                } else if (data == "青苗学员" || data == "主训教练") {
                    startNewActivity(YoungH5Activity::class.java)
                }
            }
        }

        // Section "more" clicks: 2 opens this profile's advice list together with its real name, 4
        // opens its teaching plan list, and other values are ignored.
        informationMainAdapter?.clickMoreListener = {
            when (it) {
                2 -> {
                    var extras = Bundle()
                    extras.putString("featureID", featureID)
                    extras.putString("featureName", presenter?.featureBean?.getRealname())
                    startNewActivity(AdviceWithTeachListActivity::class.java, extras)
                }
                4 -> {
                    var extras = Bundle()
                    extras.putString("featureID", featureID)
                    startNewActivity(TeachingPlanListWithTeacherActivity::class.java, extras)
                }
            }

        }

        // Favorite and looking send the item's id as articleId together with the path and position
        // from the adapter; the matching success callback later flips that item's flag by
        // position.
        dynamicAdapter?.dynamicActionInterface = object : DynamicActionInterface {
            override fun toShare(data: AdviceEntity, position: Int) {
                showShareView(data)
            }


            override fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String) {
                lookingAndFavoritePresenterImp?.let {
                    showProgressLoading("")
                    val map = mutableMapOf<String, String>()
                    map["articleId"] = data.getId()
                    it.favorite(path, position, map)
                }

            }

            override fun settingHot(data: AdviceEntity, position: Int) {

            }

            override fun lookingOrCancel(data: AdviceEntity, position: Int, path: String) {

                lookingAndFavoritePresenterImp?.let {
                    showProgressLoading("")
                    val map = mutableMapOf<String, String>()
                    map["articleId"] = data.getId()
                    it.looking(path, position, map)
                }
            }

        }

        // Images and videos both go through showImg, which picks a video dialog or an image popup
        // from the tapped entry.
        dynamicAdapter?.imageClickListener = { data: List<ImageItemBean>, posion: Int ->
            showImg(data, posion)
        }

        // Both adapters open the same action dialog for an item.
        dynamicAdapter?.toShare = { posion, data ->
            showMoreDialog(posion, data)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()

        }
        informationMainAdapter?.toShare = { posion, data ->
            showMoreDialog(posion, data)
        }

        // Only pull-up loading is used: pull-down refresh is off, and auto load-more fires when
        // the list nears its end.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableAutoLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
            // pag advances before the request, so the request asks for the next page and the
            // success callbacks compare totalPage with the new value.
            pag++
            // Level 0 fills the dynamic list from the user-looking request, so its next page
            // comes from there too.
            if (presenter?.featureBean?.level == 0) loadUserLookingData() else loadData()
        }
        findViewById<ImageView>(R.id.iv_arr).setOnClickListener {
            // Does nothing until feature detail has loaded.
            presenter?.featureBean?.let { showInfoDialog(it) }
        }
        findViewById<TextView>(R.id.tv_edit_info).setOnClickListener {
            startNewActivity(UserHostEditUserInfoActivity::class.java)
        }
        //发表动态
        findViewById<ImageView>(R.id.iv_add_dynamic).setOnClickListener {
            // Posting is offered only after detail has loaded; the level is passed on and the
            // result returns to onActivityResult under request code 1111.
            presenter?.featureBean?.let {
                val bundle = Bundle()
                bundle.putInt("level", it.level)
                startNewActivityForResult(AddDynamicActivity::class.java, bundle, 1111)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Nothing loads when the activity was started without extras.
        val bundle = this.bundle
        if (bundle != null) {
            featureID = bundle.getString("featureID", "")
            if (featureID.isEmpty()) {
                // Falls back to the logged-in user's ID, which is an empty string when none is
                // stored.
                getUserId_2()?.let { featureID = it }
            }
            // The edit button shows only on the user's own profile.
            findViewById<TextView>(R.id.tv_edit_info).visibility = if (featureID == getUserId_2()) VISIBLE else GONE
            // Three requests go out together; the choice of feed source by level is made later in
            // loadFeatureDetailSuccess.
            showLoading()
            loadData()
            loadUserLookingData()
            initTopList()
        }

    }

    // Assigned in initTopList; getTopListData's response writes into it, so it must be set before
    // that response's onUi runs.
    lateinit var operationStudyAdapter: NewHomeOperationStudyAdapter

    private fun initTopList() {
        // The request starts before the adapter below is created, so the assignment must happen
        // before the response is delivered.
        getTopListData()
        operationStudyAdapter = NewHomeOperationStudyAdapter(this)
        findViewById<RecyclerView>(R.id.rv_training).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_training).adapter = operationStudyAdapter
        operationStudyAdapter.setItemClickListener {
            // Type "1" opens teaching plan detail and every other type opens material detail; both
            // receive the item id under "teachingPlanID".
            if (operationStudyAdapter.getItem(it).type == "1") {
                val bundle = Bundle()
                val intent = Intent(this, TeachingPlanDetailActivity::class.java)
                bundle.putString("teachingPlanID", operationStudyAdapter.getItem(it).id)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                val bundle = Bundle()
                val intent =
                    Intent(this, MaterialDetailActivity::class.java)
                bundle.putString("teachingPlanID", operationStudyAdapter.getItem(it).id)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    // Posts to "index!listStudy" with an empty tagId and isBusiness "1". Code "0" adds the items,
    // any other code toasts the server's msg, and loading is hidden on success and on failure
    // alike.
    private fun getTopListData() {
        showLoading()
        val map = HashMap<String, String>()
        // token!! throws when no token is held, so this must only run in a signed-in session.
        map["accessToken"] = token!!
        map["tagId"] = ""
        map["isBusiness"] = "1"
        OkHttpUtils.doPost8555("index!listStudy", map, object : GsonObjectCallback<NewFeatureTopListBean>() {
            override fun onUi(data: NewFeatureTopListBean) {
                Logger.e(GsonUtils.toJson(data))
                if (data.code == "0") {
                    operationStudyAdapter.addAll(data.data)
                } else {
                    ToastUtils.showButtomToast(this@NewFeatureDetailActivity, data.msg)
                }
                hideLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e?.printStackTrace()
                hideLoading()
            }
        })
    }

    // Reads the stored "userBean" object and returns its id; an empty string comes back when
    // nothing is stored, the object is of another type, its id is null or reading throws.
    fun getUserId_2(): String? {
        var userID = ""
        try {
            val userBean: UserBean? = ObjectUtils.getObject(this, "userBean") as? UserBean
            val name = userBean?.id
            if (name != null) {
                userID = name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userID
    }

    // Requests feature detail for featureID at page pag, sent as "article1Query.begin".
    private fun loadData() {
        params["id"] = featureID
        params["article1Query.begin"] = pag.toString()
        presenter?.loadFeatureDetail(params)
    }

    // Requests the user-looking feed with type "2" for featureID at page pag; results arrive in
    // loadUserLookingSuccess.
    private fun loadUserLookingData() {
        showLoading()
        val map: MutableMap<String, String> = mutableMapOf()
        map["query.begin"] = this.pag.toString()
        map["query.type"] = "2"
        map["query.userId"] = featureID
        userLookingPresenterImp?.loadUserLooking(map)
    }


    // The action list is rebuilt on each call: share, then delete only for deletable items, then
    // report. The dialog reports the tapped index as a string, so "1" means delete when there are
    // three entries and report when there are two; getCanDelete 0 gives [share, report], and "1"
    // then opens the report dialog.
    private fun showMoreDialog(posion: Int, item: AdviceEntity) {
        if (dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(this)
        }
        val list = mutableListOf<DynamicActionBean>()
        list.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.getCanDelete() == 1) {
            list.add(DynamicActionBean("删除", R.mipmap.icon_delete_black))
        }
        list.add(DynamicActionBean("举报", R.mipmap.icon_war))
        dynamicActionDialog?.setData(list)
        // A new listener replaces the previous one on each call so that it acts on the current
        // item.
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                when (msg) {
                    "0" -> {
                        showShareView(item)
                    }
                    "1" -> {
                        if (item.getCanDelete() == 1) {
                            showDeleteDialog(item.getId())
                        } else {
                            showWarDialog()
                        }
                    }
                    "2" -> {
                        showWarDialog()
                    }
                }
            }

            override fun onNegative(msg: String?) {

            }

        })
        dynamicActionDialog?.show()
    }

    // The popup is built once and its lambda reads shareItem when a share type is chosen, so
    // shareItem is set before show. With an item it shares that item; with null it shares the
    // profile page once detail has loaded.
    private fun showShareView(item: AdviceEntity?) {
        shareItem = item
        if (shareTypeSelectView == null) {
            shareTypeSelectView = PopShareTypeSelectView(this) { desType: Int ->
                val data = shareItem
                if (data != null) {
                    val shareEntity = ShareEntity()
                    val title = EmojiUtils.decode(data.getContent())
                    // The title is capped at 100 characters: a 250-character decoded content keeps
                    // characters 0 to 99.
                    if (title.length > 100) {
                        shareEntity.setTitle(title.substring(0, 100))
                    } else {
                        shareEntity.setTitle(title)
                    }
                    shareEntity.description = data.getRealname() + "的动态"
                    shareEntity.setThumbData(data.getPhoto())
                    shareEntity.setScene(desType)
                    // The item id fills the placeholder of the dynamic page URL format.
                    val url = String.format(ThirdInfoConstant.wxHtmlDynamic, data.getId())
                    shareEntity.setWebpageUrl(url)
                    shareEntity.setShareType(3)
                    WxShareUtils.startToShareMiniProgram(this@NewFeatureDetailActivity, shareEntity)
                } else {
                    if (presenter?.featureBean != null) {
                        val shareEntity = ShareEntity()
                        shareEntity.setTitle(presenter!!.featureBean!!.getRealname() + "的网球班主页")
                        shareEntity.description = presenter!!.featureBean!!.getEmail()
                        shareEntity.setThumbData(presenter!!.featureBean!!.getPhoto())
                        shareEntity.setScene(desType)
                        // The profile variant puts featureID into its own URL format and uses the
                        // profile's email as the description.
                        val url = String.format(ThirdInfoConstant.wxHtmlSynamic, featureID)
                        shareEntity.setWebpageUrl(url)
                        shareEntity.setShareType(3)
                        WxShareUtils.startToShareMiniProgram(this@NewFeatureDetailActivity, shareEntity)
                    }
                }

            }
        }
        shareTypeSelectView?.show()
    }

    // The dialog is built once, so its listener reads deleteDynamicID at click time instead of
    // keeping the ID from the first call.
    private fun showDeleteDialog(dynamicID: String) {
        deleteDynamicID = dynamicID
        if (deleteDialog == null) {
            deleteDialog = CommentMsgDialog(
                this, 1, "温馨提示",
                "删除该动态吗？", "取消",
                "删除", object : KotListener {
                    override fun onClickBack(left: String, rig: String) {
                        // Only the right button, reported as "1", deletes; on success
                        // deleteDynamicSuccess reloads page 1.
                        if (rig == "1") {
                            showLoading()
                            deleteDynamicPresenterImp?.deleteDynamic(deleteDynamicID)
                        }
                    }
                })
        }
        deleteDialog?.show()
    }

    // The report options are reset on each show; choosing one shows loading, then after 2000 ms
    // hides it and toasts a success message.
    private fun showWarDialog() {
        if (dynamicWareDialog == null) {
            dynamicWareDialog =
                DynamicWareDialog(this) { position, sel ->
                    showLoading()
                    // Handler() binds to the looper of the thread that creates it.
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        hideLoading()
                        ToastUtils.showButtomToast(this, "提交成功")
                    }, 2000)
                }
        }
        dynamicWareDialog?.setTitle("选择")
        val list = mutableListOf<String>()
        list.add("盗版，侵权")
        list.add("欺诈、不实信息、谣言")
        list.add("暴力、色情、人身攻击")
        list.add("广告内容、诱导关注分享加好友")
        dynamicWareDialog?.setSelectData(list, false)
        dynamicWareDialog?.show()
    }

    // position must index listimg; an entry flagged isVideo plays its resUrl in the reused video
    // dialog, and any other entry opens a new image popup starting at that position.
    private fun showImg(listimg: List<ImageItemBean>, position: Int) {
        if (listimg[position].isVideo) {
            showVideo(listimg[position].resUrl)
        } else {
            val popImg = ShowImgPop(this)
            popImg.updateData(listimg, position)
            popImg.show()
        }
    }

    private fun showVideo(url: String) {
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    // Fills the header from one FeatureBean, with level deciding visibility: posting only on the
    // user's own profile with level above 0, the selected style only for levels 2 and 3, the VIP
    // type icon for levels 1 to 3. Level 0 hides the intro, email, info arrow, divider and
    // training entry, and levels 1 to 3 show them. A level outside 0 to 3 leaves those views
    // unchanged.
    private fun setData(features: FeatureBean) {
        findViewById<ImageView>(R.id.iv_add_dynamic).visibility = if (featureID == getUserId_2() && features.level > 0) VISIBLE else GONE
        // getData2 builds the section list for this level, and the same level is copied into both
        // adapters below.
        informationMainAdapter?.replaceAll(features.getData2(features.level))
        MyGlideUtils.LoadCircleImage(this, features.getPhoto(), findViewById<NetImageView>(R.id.iv_user_head))
        findViewById<TextView>(R.id.tv_user_name).text = features.getRealname()
        findViewById<TextView>(R.id.tv_english_name).text = features.getEnglishName()
        findViewById<TextView>(R.id.tv_synergia).text = features.type
        findViewById<TextView>(R.id.tv_address).text = features.address
        informationMainAdapter?.adviceNum = features.article2Num
        informationMainAdapter?.level = features.level
        teacherTagAdapter?.level = features.level
        teacherTagAdapter?.replaceAll(features.tags)
        findViewById<ImageView>(R.id.iv_synergia).isSelected = features.level == 2 || features.level == 3
        findViewById<TextView>(R.id.tv_synergia).isSelected = features.level == 2 || features.level == 3
        findViewById<ImageView>(R.id.iv_synergia_vip_type).isSelected = features.level == 2 || features.level == 3
        findViewById<ImageView>(R.id.iv_synergia_vip_type).visibility = if (features.level in 1..3) VISIBLE else GONE
        Logger.e("===========>" + features.level.toString())
        // Level 0 gets a solid color background, and every other level gets a drawable resource.
        if (features.level == 0) {
            findViewById<NetImageView>(R.id.iv_top_bg).setBackgroundColor(resources.getColor(R.color.color_blue))
        } else {
            findViewById<NetImageView>(R.id.iv_top_bg).setBackgroundDrawable(resources.getDrawable(R.drawable.selector_feature_top_bg))
        }
        when (features.level) {
            0 -> {
                findViewById<TextView>(R.id.tv_introduction).visibility = GONE
                findViewById<TextView>(R.id.tv_eml).visibility = GONE
                findViewById<ImageView>(R.id.iv_arr).visibility = GONE
                findViewById<View>(R.id.view_line).visibility = GONE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                findViewById<TextView>(R.id.tv_introduction).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = VISIBLE
                findViewById<View>(R.id.view_line).visibility = VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                findViewById<TextView>(R.id.tv_introduction).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = VISIBLE
                findViewById<View>(R.id.view_line).visibility = VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = VISIBLE
            }
            3 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                findViewById<TextView>(R.id.tv_introduction).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = VISIBLE
                findViewById<View>(R.id.view_line).visibility = VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = VISIBLE
            }
        }
    }

    // Any returning result, whatever its request or result code, reloads page 1 of feature detail;
    // for level 0 the feed follows through loadFeatureDetailSuccess.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showLoading()
        pag = 1
        loadData()
    }


    // Format string with two %s slots, each wrapped in its own font color.
    var froHtml = "<font color=\"#39B7FF\">%s</font><font color=\"#585858\">%s</font>"

    /**
     * 显示教练信息
     */
    private fun showInfoDialog(features: FeatureBean) {
        // Created once and refilled with the current detail on each show.
        if (featureTeacherInfoDialog == null) {
            featureTeacherInfoDialog = ShowFeatureTeacherInfoDialog(this)
        }
        featureTeacherInfoDialog?.setData(features)
        featureTeacherInfoDialog?.show()
    }

    // Applies setData, then keeps load-more on while totalPage exceeds pag. For levels other than
    // 0 the feed is replaced with the page rows; for level 0 another user-looking request is sent
    // at the current pag to fill the feed.
    override fun loadFeatureDetailSuccess(features: FeatureBean) {
        setData(features)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(features.page.totalPage > pag)
        if (features.level != 0) {
            dynamicAdapter?.replaceAll(features.page.rows)
            findViewById<ImageView>(R.id.tv_no_data).visibility = if (dynamicAdapter?.getmData()!!.isEmpty()) VISIBLE else GONE
        } else {
            loadUserLookingData()
        }
        // The end marker shows only on the last page with a non-empty section list: totalPage 3
        // with pag 1 hides it, and pag 3 shows it.
        findViewById<TextView>(R.id.tv_end).visibility = if (features.page.totalPage > pag || features.getData2(features.level).size == 0) GONE else VISIBLE
    }

    // Stops the load-more spinner so that another pull can start.
    override fun loadFeatureDetailFailed(msg: String) {
        hideLoading()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        ToastUtils.showButtomToast(this, msg)
    }

    // Appends another page; load-more stays on while totalPage is above pag, and the empty
    // placeholder shows only while the feed is still empty.
    override fun loadFeatureMoreSuccess(totalPage: Int, advices: List<AdviceEntity>) {
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(totalPage > pag)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        findViewById<TextView>(R.id.tv_end).visibility = if (totalPage > pag) GONE else VISIBLE
        dynamicAdapter?.addAll(advices)
        findViewById<ImageView>(R.id.tv_no_data).visibility = if (dynamicAdapter?.getmData()!!.isNotEmpty()) GONE else VISIBLE
        dynamicAdapter?.itemCount
    }

    override fun loadFeatureMoreFailed(msg: String) {

    }


    // Scrolls the outer scroll view: type 1 goes below the header and section list plus 30 px,
    // type 2 goes just below the header, and other values do nothing.
    private fun moveToPosition(type: Int) {
        when (type) {
            1 -> {
                findViewById<NestedScrollView>(R.id.sv).scrollTo(0, findViewById<ConstraintLayout>(R.id.cl_top).height + findViewById<RecyclerView>(R.id.recyclerView).height + 30)
            }
            2 -> {
                findViewById<NestedScrollView>(R.id.sv).scrollTo(0, findViewById<ConstraintLayout>(R.id.cl_top).height)
            }
        }

    }

    // Restarts from page 1 so that the deleted item leaves the feed.
    override fun deleteDynamicSuccess() {
        ToastUtils.showButtomToast(this, "删除成功")
        showLoading()
        pag = 1
        loadData()
    }

    override fun deleteDynamicFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)

    }

    // Page 1 replaces the feed and later pages append to it; load-more stays on while totalPage
    // exceeds pag.
    override fun loadUserLookingSuccess(totalPage: Int, list: List<AdviceEntity>) {
        if (this.pag == 1) {
            dynamicAdapter?.replaceAll(list)
        } else {
            dynamicAdapter?.addAll(list)
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(totalPage > pag)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
    }

    override fun loadUserLookingFailed(msg: String) {
    }

    // Flips isWatch between 0 and 1 on the item at the position given to looking(), then toasts
    // according to the new state.
    override fun lookingSuccess(position: Int, msg: String) {
        val advice = dynamicAdapter?.getItem(position)
        if (advice != null) {
            advice.setIsWatch(if (advice.getIsWatch() == 1) 0 else 1)
            ToastUtils.showButtomToast(this, if (advice.getIsWatch() == 1) "已成功" else "已取消")
        }
        dynamicAdapter?.notifyDataSetChanged()
    }

    override fun lookingFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    // Flips isPraise and moves the count with it: going from 0 to 1 turns 5 praises into 6, and
    // going from 1 to 0 turns 6 into 5.
    override fun favoriteSuccess(position: Int, msg: String) {
        val advice = dynamicAdapter?.getItem(position)
        if (advice != null) {
            advice.setIsPraise(if (advice.getIsPraise() == 1) 0 else 1)
            if (advice.getIsPraise() == 1) {
                advice.setPraiseNum(advice.getPraiseNum() + 1)
            } else {
                advice.setPraiseNum(advice.getPraiseNum() - 1)
            }
            dynamicAdapter?.notifyDataSetChanged()
            ToastUtils.showButtomToast(this, if (advice.getIsPraise() == 1) "已成功" else "已取消")
        }
    }

    override fun favoriteFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }


}
