/*
 * Shows one user's page: a header, a tag row, a module list and a paged feed with two tabs, plus
 * share, like, mark, delete and report actions on posts. FeatureDetailPresenterImp loads the page
 * and the first feed page through loadData. Its callbacks, loadFeatureDetailSuccess and then
 * setData, show or hide views according to the returned level. UserLookingPresenterImp loads the
 * second tab, LookingAndFavoritePresenterImp sends the toggles and DeleteDynamicPresenterImp
 * deletes. All of them share pag: every reload sets it to 1 first, load-more raises it and the
 * failure callbacks lower it again. featureID is set in initData and compared with getUserId_2 to
 * decide the owner-only controls.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchInfoBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.dialog.MineCenterMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.bean.CourseListBean
import com.zenvara.tennis.util.tool.ObjectUtils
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
import com.syvolio.man.newui.activitys.ManApplyActivity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.widget.NetImageView

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.Call

/**
 * 名师详情界面
 */
class FeatureDetailActivity : MBaseActivity<FeatureDetailPresenterImp>(), FeatureDetailContract.FeatureDetailView, DeleteDynamicContract.DeleteDynamicView, UserLookingContract.UserLookingView, LookingAndFavoriteContract.LookingAndFavoriteView {

    //界面类型适配器
    private var informationMainAdapter: InformationNewMainAdapter? = null

    //标签的适配器
    private var teacherTagAdapter: TeacherTagAdapter? = null

    /**
     * Used only to delete a post. Its outcome returns through deleteDynamicSuccess or
     * deleteDynamicFailed.
     */
    private var deleteDynamicPresenterImp: DeleteDynamicPresenterImp? = null

    //名师信息的dialog
    private var featureTeacherInfoDialog: ShowFeatureTeacherInfoDialog? = null

    //动态的adapter
    private var dynamicAdapter: DynamicAdapter? = null

    /**
     * Loads the second feed tab. Results arrive in loadUserLookingSuccess or
     * loadUserLookingFailed, which read the shared pag to decide between replacing and appending.
     */
    private var userLookingPresenterImp: UserLookingPresenterImp? = null

    /**
     * Created on the first video tap in showVideo and reused after that, with only its URL reset.
     */
    private var videoDialog: ShowVideoDialog? = null

    /**
     * Sends the two per-post toggles. Each request carries the row position, so lookingSuccess and
     * favoriteSuccess can update that row in dynamicAdapter.
     */
    private var lookingAndFavoritePresenterImp: LookingAndFavoritePresenterImp? = null

    /**
     * Built once in showMoreDialog. Its action list and click callback are replaced every time it
     * opens, so they always belong to the post that was tapped last.
     */
    private var dynamicActionDialog: DynamicActionDialog? = null

    /**
     * Built on the first report. The submit callback passed at construction is kept for every
     * later opening.
     */
    private var dynamicWareDialog: DynamicWareDialog? = null

    /**
     * A new dialog is created for each delete prompt, bound to the id of the post being deleted.
     */
    private var deleteDialog: CommentMsgDialog? = null

    /**
     * Empty until initData fills it from the bundle or the stored user. It is sent as id or userId
     * in every request this screen makes.
     */
    var featureID = ""

    /**
     * Page index, starting at 1, shared by both feed tabs. Switching tabs or reloading resets it
     * to 1, load-more increments it, and the failure callbacks step it back so a retry asks for
     * the same page.
     */
    private var pag = 1

    /**
     * Background of the top bar. Its alpha runs from 0 at the top of the scroll to 255 once the
     * view has scrolled far enough.
     */
    private var drawable: Drawable? = null
    /**
     * Replaced by a new popup on every showShareView call, so the popup's callback always captures
     * the current item.
     */
    private var shareTypeSelectView:PopShareTypeSelectView?=null

    override fun initView() {
        super.initView()
        // Top padding equal to the status-bar height keeps the bar's icons below the system status
        // bar.
        findViewById<RelativeLayout>(R.id.rl_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        deleteDynamicPresenterImp = DeleteDynamicPresenterImp(this)

        // The main presenter is stored through setPresenter. Later code reads it back as presenter
        // or getPresenter() to get featureBean, which stays null until a load succeeds.
        setPresenter(FeatureDetailPresenterImp(this))

        userLookingPresenterImp = UserLookingPresenterImp(this)

        lookingAndFavoritePresenterImp = LookingAndFavoritePresenterImp(this)

        informationMainAdapter = InformationNewMainAdapter(this)
        informationMainAdapter?.userInFeatureDetail = true


        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = informationMainAdapter

        teacherTagAdapter = TeacherTagAdapter(this)

        findViewById<RecyclerView>(R.id.rv_tag).layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.rv_tag).adapter = teacherTagAdapter


        dynamicAdapter = DynamicAdapter(this)

        findViewById<RecyclerView>(R.id.rv_dynamic).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_dynamic).adapter = dynamicAdapter

        // Local dialog held by the share-icon listener and by the callbacks below. It opens only
        // on the owner's own page while showShare is 0.
        val dialog = MineCenterMoreDialog(this)

        findViewById<ImageView>(R.id.iv_shareMine).setOnClickListener {
            // Three conditions must all hold for the menu to open: this is the viewer's own page,
            // the level is 1, 2 or 4, and showShare is 0. Example: a level 3 owner, or any
            // visitor, gets the share popup directly, with a null item so the whole page is
            // shared.
            if (featureID == getUserId_2() && (this.getPresenter()?.featureBean?.level == 1 || this.getPresenter()?.featureBean?.level == 2||this.getPresenter()?.featureBean?.level == 4)){//判断自己的名师主页才有更多
               if(this.getPresenter()?.featureBean?.showShare==0){//代表开启状态
                   dialog.doShow(true)
               }else{
                   showShareView(null)

               }
            }else{
                showShareView(null)
            }
        }

        // doOpen and doClose send "1" or "0" to updateShowShare. When that succeeds the page
        // reloads, so setData swaps the icon and the next tap follows the new showShare value.
        dialog.setClicklistener(object : MineCenterMoreDialog.ClickListenerInterface {
            override fun doOpen() {
                updateShowShare("1")
            }

            override fun doClose() {
                updateShowShare("0")
            }

            override fun doShare() {
                showShareView(null)
            }
        })

        drawable =
                resources.getDrawable(R.drawable.drawable_white)
        // Starting at alpha 0 makes the bar see-through until the user scrolls.
        drawable?.alpha = 0

        findViewById<RelativeLayout>(R.id.rl_top).background = drawable


        findViewById<NestedScrollView>(R.id.sv).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            MLogUtils.i("FeatureDetail", scrollY.toString())
            // The bar becomes opaque over the first 400 px of scroll. Example: scrollY 200 gives
            // 0.5 and alpha 127, and scrollY 400 or more gives alpha 255.
            var scrollProportion = scrollY / 400f

            if (scrollProportion > 1f) {
                drawable?.alpha = 255
            } else {
                drawable?.alpha = (255 * scrollProportion).toInt()
            }
            // Past 0.7, which is scrollY above 280, the icons switch to their dark variants and
            // the title appears, so they stay readable on the now-white bar.
            if (scrollProportion > 0.7) {

                findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_back_black)
                findViewById<ImageView>(R.id.iv_shareMine).setColorFilter(Color.parseColor("#808080"))

                findViewById<TextView>(R.id.tv_titleName).visibility = View.VISIBLE
            } else {

                findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.icon_back_white)
                findViewById<ImageView>(R.id.iv_shareMine).setColorFilter(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.tv_titleName).visibility = View.GONE
            }
        })


    }

    override fun initViewListener() {
        super.initViewListener()
        // The tag's text picks the target. The first literal opens VIPIntroductionActivity, for
        // either platformMemberStatus, and only once featureBean has loaded. The second opens
        // ManApplyActivity, and any other tag opens YoungH5Activity.
        teacherTagAdapter?.let { adapter ->
            adapter.itemClickListener = IItemClickListener { position ->
                if (adapter.getItem(position) == "星火成员") {
                    //根据当前的星火成员状态，
                    presenter?.featureBean?.let {
                        if (it.platformMemberStatus == 1){
                            startActivity(Intent(this@FeatureDetailActivity,VIPIntroductionActivity::class.java))
                        }else{
                            startActivity(Intent(this@FeatureDetailActivity,VIPIntroductionActivity::class.java))
                        }
                    }

                } else if (adapter.getItem(position) == "体育人") {
                    startNewActivity(ManApplyActivity::class.java)
                } else {
                    startNewActivity(YoungH5Activity::class.java)
                }
            }
        }

        // The adapter passes a module code. 2 opens the advice list and hands over this page's id,
        // name, email and photo. 4 opens the teaching-plan list with the id only. Any other code
        // is ignored.
        informationMainAdapter?.clickMoreListener = {
            when (it) {
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("featureID", featureID)
                    bundle.putString("featureName", presenter?.featureBean?.realname)
                    bundle.putString("email", presenter?.featureBean?.email)
                    bundle.putString("photo", presenter?.featureBean?.photo)
                    startNewActivity(AdviceWithTeachListActivity::class.java, bundle)
                }
                4 -> {
                    val bundle = Bundle()
                    bundle.putString("featureID", featureID)
                    startNewActivity(TeachingPlanListWithTeacherActivity::class.java, bundle)
                }
            }
        }

        dynamicAdapter?.dynamicActionInterface = object : DynamicActionInterface {
            override fun toShare(data: AdviceEntity, position: Int) {
                showShareView(data)
            }

            // Both toggles show a progress view and send the post id as articleId. The position
            // travels with the request so the success callback can flip the same row.
            override fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String) {
                lookingAndFavoritePresenterImp?.let {
                    showProgressLoading("")
                    val map = LinkedHashMap<String, String>()
                    map["articleId"] = data.id
                    it.favorite(path, position, map)
                }
            }

            override fun lookingOrCancel(data: AdviceEntity, position: Int, path: String) {
                lookingAndFavoritePresenterImp?.let {
                    showProgressLoading("")
                    val map = LinkedHashMap<String, String>()
                    map["articleId"] = data.id
                    it.looking(path, position, map)
                }
            }

            override fun settingHot(data: AdviceEntity, position: Int) {

            }
        }

        // A tapped media item is shown as a video or as an image gallery, depending on the item at
        // that position; see showImg.
        dynamicAdapter?.imageClickListener = { data, position -> showImg(data, position) }

        // Share taps from the feed and from the module list both open the same action sheet.
        dynamicAdapter?.toShare = { position, item ->
            showMoreDialog(position, item)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        informationMainAdapter?.toShare = { position, item ->
            showMoreDialog(position, item)
        }

        // Pull-to-refresh is off; pages are fetched only through load-more, and the reloads
        // elsewhere always start again from page 1.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener {
                // pag is incremented before the request, and the failure callbacks undo it. The
                // selected tab decides which endpoint is asked for the next page.
                pag++
                if (this@FeatureDetailActivity.findViewById<TextView>(R.id.tv_looking).isSelected) {
                    loadUserLookingData()
                } else {
                    loadData()
                }
            }
        }

        // The info dialog opens only after featureBean has loaded; before that the tap does
        // nothing.
        findViewById<ImageView>(R.id.iv_arr).setOnClickListener {
            this.getPresenter()?.featureBean?.let {
                showInfoDialog(it)
            }
        }

        // Scrolls to the section offsets computed in moveToPosition: 1 for the feed, 2 for the
        // advice area.
        findViewById<TextView>(R.id.tv_dynamic_count).setOnClickListener { moveToPosition(1) }

        findViewById<TextView>(R.id.tv_advice_count).setOnClickListener { moveToPosition(2) }

        // The target depends on the loaded level. Level 4 opens ManApplyActivity, levels above 0
        // open UserInfoEditActivity, and level 0 or below opens UserHostEditUserInfoActivity.
        // initData only shows this button on the viewer's own page.
        findViewById<TextView>(R.id.tv_edit_info).setOnClickListener {
            presenter?.featureBean?.let {
                if (it.level == 4) {
                    startNewActivity(ManApplyActivity::class.java)
                } else if (it.level > 0) {
                    startActivity(Intent(this, UserInfoEditActivity::class.java))
                } else {
                    startNewActivity(UserHostEditUserInfoActivity::class.java)
                }

            }
        }

        // Passes the level to the editor. onActivityResult reloads page 1 whatever request code or
        // result comes back.
        findViewById<ImageView>(R.id.iv_add_dynamic).setOnClickListener {
            presenter?.featureBean?.let {
                val bundle = Bundle()
                bundle.putInt("level", it.level)
                startNewActivityForResult(AddDynamicActivity::class.java, bundle, 1111)
            }
        }

        // Switching tabs resets pag to 1 because both tabs share the counter. The selected state
        // is also what the load-more listener checks.
        findViewById<TextView>(R.id.tv_dynamic).setOnClickListener {
            findViewById<TextView>(R.id.tv_dynamic).isSelected = true
            findViewById<TextView>(R.id.tv_looking).isSelected = false
            pag = 1
            loadData()
        }

        findViewById<TextView>(R.id.tv_looking).setOnClickListener {
            findViewById<TextView>(R.id.tv_dynamic).isSelected = false
            findViewById<TextView>(R.id.tv_looking).isSelected = true
            pag = 1
            loadUserLookingData()
        }

    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads from page 1, so pages appended through load-more
        // are replaced by the first page.
        pag = 1
        showLoading()
        loadData()
    }

    override fun initData() {
        super.initData()
        (getBundle() ?: Bundle()).let {
            featureID = it.getString("featureID", "")
            if (featureID.isEmpty()) {
                getUserId_2()?.let { it1 ->
                    featureID = it1
                }
            }
            // The edit button is shown only when the page id matches the stored user id.
            findViewById<TextView>(R.id.tv_edit_info).visibility = if (featureID == getUserId_2()) View.VISIBLE else View.GONE
        }
        // Runs after featureID is set because the request sends it as userId.
        getMatchInfo()

    }

    /**
     * Reads the cached object stored under "userBean" and returns its id. It returns "" when
     * nothing is stored, the object is not a UserBean, the id is null, or the read throws.
     */
    fun getUserId_2(): String {
        var userId = ""
        try {
            val obj = ObjectUtils.getObject(this, "userBean")
            if (obj is UserBean) {
                obj.id?.let { userId = it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return userId
    }

    /**
     * Sends status as user.showShare together with the access token. The reply is parsed as
     * CourseListBean and its msg is toasted. Only status "1" triggers a reload from page 1, which
     * lets setData refresh the share icon. A network failure just hides the loading view.
     */
    fun updateShowShare(status: String) {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["user.showShare"] = status
        OkHttpUtils.doPost<Any>("user!updateShowShare", map, object : GsonObjectCallback<CourseListBean>() {
            override fun onUi(result: CourseListBean) {
                ToastUtils.showShort(result.msg)
                hideLoading()
                if (result.status == "1") {//开启成功后，要刷新名师主页
                    pag = 1
                    showLoading()
                    loadData()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }

    /**
     * Fills the two match counters from winNum and vsNum. This runs separately from the page load.
     * A non-"1" status toasts the server message, and a network failure leaves the counters as
     * they were.
     */
    private fun getMatchInfo() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["userId"] = featureID
        OkHttpUtils.doPost<Any>("competition!info", map, object : GsonObjectCallback<MatchInfoBean>() {
            override fun onUi(result: MatchInfoBean) {

                if (result.status == "1") {
                    findViewById<TextView>(R.id.tv_shengChang).text = result.data.winNum.toString()
                    findViewById<TextView>(R.id.tv_duizheng).text = result.data.vsNum.toString()
                } else {
                    ToastUtils.showShort(result.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
            }
        })
    }

    /**
     * Sends the current pag as article1Query.begin. Callers set pag before calling, so this
     * request fetches exactly that page.
     */
    private fun loadData() {
        showLoading()
        val map = LinkedHashMap<String, String>()
        map["id"] = featureID
        map["article1Query.begin"] = pag.toString()
        presenter?.loadFeatureDetail(map)
    }

    /**
     * Fetches the second tab's list for featureID, with query.type fixed at "2" and the current
     * pag as query.begin.
     */
    private fun loadUserLookingData() {
        showLoading()
        val map = LinkedHashMap<String, String>()
        map["query.begin"] = pag.toString()
        map["query.type"] = "2"
        map["query.userId"] = featureID
        userLookingPresenterImp?.loadUserLooking(map)
    }

    //展示动态操作Dialog
    private fun showMoreDialog(position: Int, item: AdviceEntity) {
        if (this.dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(this)
        }
        // The sheet is built fresh on every call: share first, delete only when canDelete is 1,
        // then report. The length and order of the list therefore depend on the post.
        val list = ArrayList<DynamicActionBean>()
        list.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.canDelete == 1) {
            list.add(DynamicActionBean("删除", R.mipmap.icon_delete_black))
        }
        list.add(DynamicActionBean("举报", R.mipmap.icon_war))
        dynamicActionDialog?.setData(list)
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // The branches treat msg as the row index. "0" is always share. "1" is delete when
                // that row exists and report otherwise. Example: canDelete 0 gives [share,
                // report], so tapping the second row sends "1" and opens the report dialog.
                when (msg) {
                    "0" -> {
                        showShareView(item)
                    }
                    "1" -> {
                        if (item.canDelete == 1) {
                            showDeleteDialog(item.id)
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


    //分享到朋友
    private fun showShareView(item: AdviceEntity?) {
        // The popup hands back the chosen scene as sope. With an item, that post is shared. With
        // null, the page from featureBean is shared, and nothing happens if it has not loaded yet.
        shareTypeSelectView= PopShareTypeSelectView(this@FeatureDetailActivity,{sope->
            if (item!=null){
                val shareEntity=ShareEntity()
                var title = EmojiUtils.decode(item!!.content)
                // The share title is the decoded post text, cut to 100 characters. Example: a
                // 150-character text is shared as its first 100 characters.
                if (title!!.length>100){
                    var substring=title.substring(0,100)
                    shareEntity.title=substring
                }else{
                    shareEntity.title=title
                }
                shareEntity.description = item!!.realname + "的动态"
                shareEntity.thumbData =
                    item!!.photo
                shareEntity.scene = sope
                // The web link comes from a format template filled with the post id. The page
                // share below fills its own template with featureID.
                shareEntity.webpageUrl = java.lang.String.format(ThirdInfoConstant.wxHtmlDynamic, item!!.id)
                shareEntity.shareType = 3
                WxShareUtils.startToShareMiniProgram(this, shareEntity)
            }else{
                presenter?.featureBean?.let {featureBean->
                    val shareEntity=ShareEntity()
                    shareEntity.title = featureBean.realname + "的网球班主页"
                    shareEntity.description = featureBean.email
                    shareEntity.thumbData = featureBean.photo
                    shareEntity.scene = sope
                    shareEntity.webpageUrl =
                        java.lang.String.format(ThirdInfoConstant.wxHtmlSynamic, featureID)
                    shareEntity.shareType = 3
                    WxShareUtils.startToShareMiniProgram(this, shareEntity)
                }

            }
        })
        shareTypeSelectView?.let {
            if (shareTypeSelectView!=null){
                // Opens the popup just built, with the callback above attached.
                shareTypeSelectView!!.show()
            }
        }

    }
    private fun showDeleteDialog(dynamicID: String) {
        deleteDialog = CommentMsgDialog(this, 1, "温馨提示", "删除该动态吗？", "取消", "删除", object : KotListener {
            // Only e == "1" starts the delete. The loading view then stays until
            // deleteDynamicSuccess reloads the page or deleteDynamicFailed hides it.
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    showLoading()
                    deleteDynamicPresenterImp?.deleteDynamic(dynamicID)
                }
            }
        })
        deleteDialog?.show()
    }

    /**
     * Two-span HTML template: the first %s gets a count in one color, the second a label in
     * another. setData fills it for level 3.
     */
    var froHtml = "<font color=\"#39B7FF\">%s</font><font color=\"#585858\">%s</font>"
    private fun showWarDialog() {
        if (dynamicWareDialog == null) {
            // The submit callback shows the loading view, then after 2000 ms hides it and shows a
            // toast. It is set only when the dialog is first built.
            dynamicWareDialog = DynamicWareDialog(this) { _, _ ->
                showLoading()
                Handler().postDelayed({
                    hideLoading()
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, "提交成功")
                }, 2 * 1000)
            }
        }

        // Title and reasons are reset every time the dialog opens, so it always shows the same
        // fixed list of four options.
        dynamicWareDialog?.apply {
            setTitle("选择")
            val data = ArrayList<String>()
            data.add("盗版，侵权")
            data.add("欺诈、不实信息、谣言")
            data.add("暴力、色情、人身攻击")
            data.add("广告内容、诱导关注分享加好友")
            setSelectData(data, false)
            show()
        }
    }

    private fun showImg(data: List<ImageItemBean>, position: Int) {
        // position must be a valid index into data. A video item opens the video dialog with its
        // resUrl. Any other item opens the image viewer, starting at position.
        if (data.get(position).isVideo) {
            showVideo(data.get(position).resUrl)
        } else {
            val pop = ShowImgPop(this)
            pop.updateData(data, position)
            pop.show()
        }
    }

    private fun showVideo(url: String) {
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    private fun setData(features: FeatureBean) {

            // Applies the same own-page, level 1, 2 or 4, showShare rule as the share-icon click.
            // That way the icon shows "more" exactly when a tap would open the menu.
            if (featureID == getUserId_2() && (this.getPresenter()?.featureBean?.level == 1 || this.getPresenter()?.featureBean?.level == 2|| this.getPresenter()?.featureBean?.level == 4)){//判断自己的名师主页才有更多
                if(this.getPresenter()?.featureBean?.showShare==0){//代表开启状态
                    findViewById<ImageView>(R.id.iv_shareMine).setImageResource(R.mipmap.icon_more)
                }else{
                    findViewById<ImageView>(R.id.iv_shareMine).setImageResource(R.mipmap.icon_share)

                }
            }else{
                findViewById<ImageView>(R.id.iv_shareMine).setImageResource(R.mipmap.icon_share)
            }



        // The search entry and its click target are set up only for levels 1 and 2.
        if (features.level == 1 || features.level == 2) {
            findViewById<TextView>(R.id.tv_searct).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_searct).setOnClickListener {
                startActivity(Intent(this,XieTongRenActivity::class.java))
            }
        }

        // The add-post button needs both conditions: the viewer's own page and a level above 0.
        findViewById<ImageView>(R.id.iv_add_dynamic).visibility = if (featureID == getUserId_2() && features.level > 0) View.VISIBLE else View.GONE
        // The module list is whatever features.getData returns for the current level.
        informationMainAdapter?.replaceAll(features.getData(features.level))

        MyGlideUtils.LoadCircleImage(this, features.photo, findViewById<NetImageView>(R.id.iv_user_head))
        findViewById<TextView>(R.id.tv_user_name).text = features.realname
        findViewById<TextView>(R.id.tv_titleName).text = features.realname

        findViewById<TextView>(R.id.tv_english_name).text = features.englishName
        // Name and address lines are hidden when their text is null or empty, so empty rows take
        // no space.
        if (features.englishName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_english_name).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_english_name).visibility = View.VISIBLE
        }

        if (features.address.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_address).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_address).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_synergia).text = features.getType()
        findViewById<TextView>(R.id.tv_address).text = features.address
        informationMainAdapter?.adviceNum = features.article2Num
        informationMainAdapter?.level = features.level
        teacherTagAdapter?.level = features.level
        teacherTagAdapter?.replaceAll(features.tags)
        // Levels 2 and 3 switch the badge views to their selected state. The badge icon itself is
        // shown for levels 1 to 3 only.
        findViewById<ImageView>(R.id.iv_synergia).isSelected = features.level == 2 || features.level == 3
        findViewById<TextView>(R.id.tv_synergia).isSelected = features.level == 2 || features.level == 3
        findViewById<ImageView>(R.id.iv_synergia_vip_type).isSelected = features.level == 2 || features.level == 3
        findViewById<ImageView>(R.id.iv_synergia_vip_type).visibility = if (1 <= features.level && features.level < 4) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_looking).visibility = if (features.level == 3) View.GONE else View.VISIBLE
        Logger.e("===========>"+features.level)
        // The share icon is hidden at level 0, so neither the share nor the more action can be
        // reached there.
        findViewById<ImageView>(R.id.iv_shareMine).visibility = if (features.level >= 1) View.VISIBLE else View.GONE
        // Level 0 hides the first tab and forces the second. loadFeatureDetailSuccess then fetches
        // that tab's data. Any other level re-selects the first tab on every load, even if the
        // user had picked the second before a reload.
        if (features.level == 0) {
            findViewById<NetImageView>(R.id.iv_top_bg).setBackgroundColor(resources.getColor(R.color.color_blue))
            findViewById<TextView>(R.id.tv_dynamic).visibility = View.GONE
            findViewById<TextView>(R.id.tv_looking).isSelected = true
        } else {
            findViewById<NetImageView>(R.id.iv_top_bg).setBackgroundResource(R.drawable.selector_feature_top_bg)
            findViewById<NetImageView>(R.id.iv_top_bg).isSelected = features.level == 2 || features.level == 3
            findViewById<TextView>(R.id.tv_dynamic).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_dynamic).isSelected = true
            findViewById<TextView>(R.id.tv_looking).isSelected = false

        }
        // Visibility per level. 0 and 4 hide the intro, email, arrow, divider, both counters and
        // cl_synergia. 1 and 2 show the intro, email, arrow and divider. 3 also shows both HTML
        // counters and cl_synergia. A level outside 0–4 leaves these views as they were.
        when (features.level) {
            0 -> {
                findViewById<TextView>(R.id.tv_introduction).visibility = View.GONE
                findViewById<TextView>(R.id.tv_eml).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_arr).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_dynamic_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                findViewById<TextView>(R.id.tv_introduction).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = View.VISIBLE
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_dynamic_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = View.GONE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                findViewById<TextView>(R.id.tv_dynamic_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE

                findViewById<TextView>(R.id.tv_introduction).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = View.VISIBLE
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.tv_introduction).text = features.intro
                findViewById<TextView>(R.id.tv_eml).text = features.email
                // Example: article1Num 12 renders "12" in the first color followed by the label in
                // the second.
                findViewById<TextView>(R.id.tv_dynamic_count).text = Html.fromHtml(String.format(froHtml, features.article1Num, " 动态"))
                findViewById<TextView>(R.id.tv_advice_count).text = Html.fromHtml(String.format(froHtml, features.article2Num, " 点拨"))
                findViewById<TextView>(R.id.tv_dynamic_count).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_introduction).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_eml).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_arr).visibility = View.VISIBLE
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE

                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = View.VISIBLE
            }

            4 -> {
                findViewById<TextView>(R.id.tv_introduction).visibility = View.GONE
                findViewById<TextView>(R.id.tv_eml).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_arr).visibility = View.GONE
                findViewById<View>(R.id.view_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_dynamic_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_advice_count).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_synergia).visibility = View.GONE
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return through this callback, whatever its request or result code, reloads the first
        // page.
        showLoading()
        pag = 1
        loadData()
    }

    private fun showInfoDialog(features: FeatureBean) {
        // Created on first use. Each opening passes the latest featureBean, so reused dialogs show
        // current data.
        if (featureTeacherInfoDialog == null) {
            featureTeacherInfoDialog = ShowFeatureTeacherInfoDialog(this)
        }

        featureTeacherInfoDialog?.let {
            it.setData(features)
            it.show()
        }
    }

    override fun loadFeatureDetailSuccess(features: FeatureBean) {
        // setData runs first so the level-dependent views are in place before the feed is filled.
        // FeatureView is set up for every level except 3.
        setData(features)
        if (features.level == 0 || features.level == 1 || features.level == 2||features.level==4) {
            findViewById<FeatureView>(R.id.layout_featureView).initData(features, featureID == getUserId_2(), featureID)
            findViewById<FeatureView>(R.id.layout_featureView).visibility = View.VISIBLE
        }

        // Load-more stays on only while pages remain. Example: totalPage 3 and pag 1 keep it on;
        // totalPage 1 turns it off.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(features.page.totalPage > pag)

        // For level above 0 the feed is replaced with this response's rows. Level 0 shows the
        // second tab instead, so its data comes from loadUserLookingData.
        if (features.level != 0) {
            dynamicAdapter?.replaceAll(features.page.rows)

            findViewById<ImageView>(R.id.tv_no_data).visibility = if (dynamicAdapter?.getmData()!!.isEmpty()) View.VISIBLE else View.GONE
        } else {
            loadUserLookingData()
        }
        // The end label shows only when no pages remain and the module list for this level is not
        // empty.
        findViewById<TextView>(R.id.tv_end).visibility = if (features.page.totalPage > pag || features.getData(features.level).size == 0) View.GONE else View.VISIBLE
        hideLoading()
    }

    override fun loadFeatureDetailFailed(msg: String) {
        hideLoading()
        // Undoes the load-more increment without going below 1, so the next attempt asks for the
        // same page again.
        if (pag > 1) pag--
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }


    override fun loadFeatureMoreSuccess(totalPage: Int, advices: List<AdviceEntity>) {
        // Example: pag 2 and totalPage 2 turn load-more off and show the end label. The new rows
        // are appended, not replaced.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(totalPage > pag)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        findViewById<TextView>(R.id.tv_end).visibility = if (totalPage > pag) View.GONE else View.VISIBLE
        dynamicAdapter?.addAll(advices)

        findViewById<ImageView>(R.id.tv_no_data).visibility = if (dynamicAdapter?.getmData()!!.isEmpty()) View.VISIBLE else View.GONE

        // If the feed is still empty after appending, the first tab is hidden.
        if (dynamicAdapter?.itemCount == 0)
            findViewById<TextView>(R.id.tv_dynamic).visibility = View.GONE
    }

    override fun loadFeatureMoreFailed(msg: String) {
    }

    private fun moveToPosition(position: Int) {
        when (position) {
            //动态
            1 -> {
                // Offsets use measured heights. Target 1 is below cl_top and the module list plus
                // 30 px; target 2 is just below cl_top. Before layout the heights are 0, so the
                // view scrolls toward the top.
                findViewById<NestedScrollView>(R.id.sv).scrollTo(0, findViewById<ConstraintLayout>(R.id.cl_top).height + findViewById<RecyclerView>(R.id.recyclerView).height + 30)
            }
            //点拨
            2 -> {
                findViewById<NestedScrollView>(R.id.sv).scrollTo(0, findViewById<ConstraintLayout>(R.id.cl_top).height)
            }
            else -> {

            }
        }
    }

    override fun deleteDynamicSuccess() {
        // After a delete the first page is reloaded. The loading view shown here is hidden by
        // loadFeatureDetailSuccess or loadFeatureDetailFailed.
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, "删除成功")
        showLoading()
        pag = 1
        loadData()
    }

    override fun deleteDynamicFailed(msg: String) {
        // Hides the loading view started by the delete prompt and toasts the server message.
        hideLoading()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }

    override fun getPageLayoutID(): Int {
        // Layout resource that every findViewById call in this class looks up.
        return R.layout.activity_feature_detail
    }

    override fun loadUserLookingSuccess(totalPage: Int, data: List<AdviceEntity>) {

        // Page 1 replaces the list and later pages append. It relies on every tab switch and
        // reload resetting pag to 1 first.
        if (pag == 1) {
            dynamicAdapter?.replaceAll(data)
        } else {
            dynamicAdapter?.addAll(data)
        }

        // If the list is still empty the second tab is hidden.
        if (dynamicAdapter?.itemCount == 0)
            findViewById<TextView>(R.id.tv_looking).visibility = View.GONE

        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(totalPage > pag)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
    }

    override fun loadUserLookingFailed(msg: String) {
        hideLoading()
        // Same rollback as loadFeatureDetailFailed, since both tabs share pag.
        if (pag > 1) pag--
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }

    override fun lookingSuccess(position: Int, msg: String) {
        dynamicAdapter?.let {
            val bean = it.getItem(position)
            if (bean != null) {
                // Flips isWatch and changes praise2Num by one on the local row, without fetching
                // again. Example: isWatch 0 and praise2Num 5 become 1 and 6.
                bean.isWatch = if (bean.isWatch == 1) 0 else 1
                if (bean.isWatch == 1)
                    bean.praise2Num += 1
                else
                    bean.praise2Num -= 1
                com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, if (bean.isWatch == 1) "已成功" else "已取消")
            }
        }
        dynamicAdapter?.notifyDataSetChanged()
    }

    override fun lookingFailed(msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }

    override fun favoriteSuccess(position: Int, msg: String) {
        dynamicAdapter?.let {
            val bean = it.getItem(position)
            if (bean != null) {
                // Same local flip for isPraise and praiseNum. Example: isPraise 1 and praiseNum 3
                // become 0 and 2, and the toast shows the second message.
                bean.isPraise = if (bean.isPraise == 1) 0 else 1
                if (bean.isPraise == 1)
                    bean.praiseNum += 1
                else
                    bean.praiseNum -= 1

                dynamicAdapter?.notifyDataSetChanged()
                com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, if (bean.isPraise == 1) "已成功" else "已取消")
            }
        }
    }

    override fun favoriteFailed(msg: String) {
        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, msg)
    }
}
