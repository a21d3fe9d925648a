/*
 * Loads one training item by id and shows it: a cover image or video, title, tags and a
 * redeem-price button. Depending on what the first activity item links to, it then fetches a study
 * menu or a footage pack and builds a ViewPager2 of fragments with a MagicIndicator tab strip. The
 * detail reply stores mTrainingEntity, which the share and buy handlers read afterwards. The init
 * methods refill mFragmentList and mDataList together, and the indicator adapter reads titles from
 * mDataList. initView registers the EventBus subscriber before initData starts the first request,
 * and onDestroy unregisters it; a bus event only sets isLoadData, which onRestart turns into a
 * refetch.
 */
package com.syvolio.man.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.young.YoungUserInfoActivity
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.bean.FootPageBean
import com.syvolio.man.bean.SupplyDetailBean
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.bean.TeachPlanEditLessonData
import com.syvolio.man.bean.VideoListBean
import com.syvolio.man.ui.adapter.TeachingPlanUserAdapter
import com.syvolio.man.ui.adapter.TrainingTagAdapter
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.ui.fragment.MaterialResFragment
import com.syvolio.man.ui.fragment.TeachContentSupplyFragment
import com.syvolio.man.ui.fragment.TeachMoreFragment
import com.syvolio.man.ui.fragment.TeachResFragment
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.custommedia.JZMediaIjk
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_supply_detail.*

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * describe: 训练详情
 */
class SupplyDetailActivity : BaseActivity<NoViewModel>() {

    /**
     * Built lazily on the first call to showHintDialog and reused on every later call, so the
     * listener and texts are fixed at first creation.
     */
    private var dialog: CommentMsgDialog? = null
    /**
     * Set true by bus event 105 and read in onRestart to decide whether to refetch; a successful
     * detail reply clears it, so one event causes at most one reload on return.
     */
    private var isLoadData = false

    /**
     * Null until the first successful detail reply; the click handlers and toBuy check it before
     * use, and updateTrainingUI replaces it on each reload.
     */
    var mTrainingEntity: TrainingEntity? = null

    private var teachingPlanUserAdapter: TeachingPlanUserAdapter? = null
    private var trainingTagAdapter: TrainingTagAdapter? = null

    /**
     * Tab titles kept in step with mFragmentList by index; the navigator adapter takes its count
     * and titles from this list.
     */
    private val mDataList = ArrayList<String>()
    /**
     * venuesId and sellerId stay empty unless the intent carries non-empty values; the share
     * builders use a plain title when both are empty and a prefixed title otherwise.
     */
    var venuesId = ""
    var sellerId = ""
    var trainingID = ""
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Kept so initMagicIndicator can unregister the previous callback before adding a new one;
     * without it each pager rebuild would leave another callback forwarding the same events to the
     * indicator.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onPause() {
        super.onPause()
        // Lets the Jzvd player pause with the screen, paired with the resume call in onResume.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onRestart() {
        super.onRestart()
        // Refetches only when event 105 arrived while the screen was stopped; a plain return from
        // another screen does not reload.
        if (isLoadData) {
            getTrainingDetail()
        }

    }

    override fun onDestroy() {
        // Video players are released before the base class tears down the activity.
        Jzvd.releaseAllVideos()
        super.onDestroy()
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_supply_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration must happen before any BusMessage is posted, or eventBus never receives
        // event 105.
        EventBus.getDefault().register(this)
        trainingTagAdapter = TrainingTagAdapter(this)
        rv_training_tag.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_training_tag.adapter = trainingTagAdapter

        teachingPlanUserAdapter = TeachingPlanUserAdapter(this)
        rv_user.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_user.adapter = teachingPlanUserAdapter

        view_pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 2 keeps two pages on each side alive; with at most three tabs, every page
        // stays created from any position.
        view_pager.offscreenPageLimit = 2
    }

    override fun initData() {
        if (intent.extras != null) {
            // When extras exist the caller must supply trainingID, because the !! throws on a
            // missing key; with no extras trainingID stays empty and the request sends an empty
            // id.
            trainingID = intent.extras!!.getString("trainingID")!!
            if (intent.extras?.getString("venuesId")?.isNotEmpty() == true) {
                venuesId = intent.extras?.getString("venuesId")!!
            }
            if (intent.extras?.getString("sellerId")?.isNotEmpty() == true) {
                sellerId = intent.extras?.getString("sellerId")!!
            }
        }
       // Runs whether or not extras were present.
       getTrainingDetail()
    }

    override fun initListener() {
        // Expands the description: raises the line limit, shows the text and the user list, and
        // hides this expand row so it cannot be tapped again.
        ll_introduction.setOnClickListener {
            tv_district.setMaxLines(1000)
            tv_district.visibility = View.VISIBLE
            ll_introduction.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_user).visibility = View.VISIBLE
        }
        ll_support.setOnClickListener {
            WxShareUtils.connectWX(this@SupplyDetailActivity)
        }
        tv_price_button.setOnClickListener {
            // updateTrainingUI sets this exact label when hasBought is 1, so taps on an already
            // redeemed item are ignored.
            if (tv_price_button.text == "已兑换") return@setOnClickListener
            // Always takes the non-VIP path.
            toBuy(false)
        }
        ll_share.setOnClickListener {
            // Sharing does nothing until a detail reply has set mTrainingEntity with at least one
            // activity item.
            if (mTrainingEntity != null && mTrainingEntity!!.cityTennisActivityItemVos.isNotEmpty()) {
                // The dialog receives two forms of the same share, a mini-program bean and a web
                // share entity, both pointing at the first activity item.
                ShareSmallAndWebDialog(
                    this@SupplyDetailActivity,
                    getActivityShareData(
                        mTrainingEntity!!.id,
                        mTrainingEntity!!.title,
                        mTrainingEntity!!.shareImg,
                        sellerId,
                        venuesId,
                        mTrainingEntity!!.cityTennisActivityItemVos[0].id
                    ),
                    getActivityShareEntity(
                        mTrainingEntity!!.id,
                        mTrainingEntity!!.title,
                        mTrainingEntity!!.shareImg,
                        sellerId,
                        venuesId,
                        mTrainingEntity!!.cityTennisActivityItemVos[0].id
                    )
                ).show()
            }
        }
    }


    /**
     * Only event 105 is handled, and it just marks the data as stale; the reload itself happens in
     * onRestart when the user comes back to this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(messageEvent: BusMessage) {
        when (messageEvent.event) {
            105 -> {
                isLoadData = true
            }
        }
    }

    /**
     * For saleChannel "4" the first item's price is compared with the user's growth value: price
     * "120" with growth 100 gives 120.0 > 100, so the hint dialog opens and no order screen
     * starts. An empty price skips the check. Otherwise the entity, share data and IDs are bundled
     * for ConfirmTrainingOrderActivity.
     */
    private fun toBuy(isVipPrice: Boolean) {
        if (mTrainingEntity != null) {
            //判断该活动是否够兑换
            if (mTrainingEntity!!.saleChannel == "4") {
                // Needs at least one activity item; index 0 is the item the whole screen treats as
                // selected.
                val activityBean = mTrainingEntity!!.cityTennisActivityItemVos[0]
                if (activityBean.price.isNotEmpty() && activityBean.price.toDouble() > mTrainingEntity!!.growth) {
                    showHintDialog()
                    return
                }

            }

            // Share data travels twice, once as a serializable ShareEntity and twice more as JSON
            // strings of the mini-program bean and the web share entity.
            val extras = Bundle()
            extras.putSerializable("trainingObj", mTrainingEntity)
            extras.putBoolean("isVIPPrice", isVipPrice)
            extras.putSerializable("shareObj", getShareEntity())
            extras.putString(
                "shareData", GsonUtils.toJson(
                    getActivityShareData(
                        mTrainingEntity!!.id,
                        mTrainingEntity!!.title,
                        mTrainingEntity!!.shareImg,
                        sellerId,
                        venuesId,
                        mTrainingEntity!!.cityTennisActivityItemVos[0].id
                    )
                )
            )
            extras.putString(
                "shareEntity", GsonUtils.toJson(
                    getActivityShareEntity(
                        mTrainingEntity!!.id,
                        mTrainingEntity!!.title,
                        mTrainingEntity!!.shareImg,
                        sellerId,
                        venuesId,
                        mTrainingEntity!!.cityTennisActivityItemVos[0].id
                    )
                )
            )
            // The order screen receives saleChannel "4" whatever channel the entity reports.
            extras.putString("saleChannel", "4")
            //默认选择第一个活动
            extras.putInt("selectActivityPosition", 0)
            // Reads the intent again rather than the fields, with the same non-empty test, so
            // empty IDs are simply not forwarded.
            if (intent.extras?.getString("venuesId")?.isNotEmpty() == true) {
                extras.putString("venuesId", intent.extras?.getString("venuesId").toString())
            }
            if (intent.extras?.getString("sellerId")?.isNotEmpty() == true) {
                extras.putString("sellerId", intent.extras?.getString("sellerId").toString())
            }
            startNewActivity(ConfirmTrainingOrderActivity::class.java, extras)
        }
    }

    /**
     * 成长值不足提示弹框
     */
    private fun showHintDialog() {
        // Created once; later calls only show the existing dialog.
        if (dialog == null) {
            dialog = CommentMsgDialog(
                this, 1, "温馨提示",
                "成长值不够哟\n马上提升成长值？", "取消", "看一看", object : KotListener {
                    // Only content "1" opens YoungUserInfoActivity; any other value does nothing
                    // in this listener.
                    override fun onClickBack(index: String, content: String) {
                        if (content == "1") {
                            startActivity(
                                Intent(
                                    this@SupplyDetailActivity,
                                    YoungUserInfoActivity::class.java
                                )
                            )
                        }
                    }
                }, 3
            )
        }
        dialog?.show()
    }

    /**
     * Title and description come from the first activity item and the user id from the stored
     * "userBean" object. The mini-program path embeds the training id and the share user id passed
     * through StringUtils.formatNull.
     */
    private fun getShareEntity(): ShareEntity {
        val share = ShareEntity()
        val activityBean = mTrainingEntity!!.cityTennisActivityItemVos[0]

        val bean = ObjectUtils.getObject(this@SupplyDetailActivity, "userBean") as UserBean
        val shareUserId = bean.id
        share.title = activityBean.title
        share.description = activityBean.content
        share.path = String.format(
            "/choiceness/pages/train-item/train-item?id=%s&shareId=%s",
            mTrainingEntity?.id,
            StringUtils.formatNull(shareUserId)
        )
        share.miniProgramID = "YOUR_MINI_PROGRAM_ID"
        share.thumbData = mTrainingEntity?.img

        return share
    }

    /**
     * Stores the entity first so later clicks see the new data. imgType 1 shows the image, 2 shows
     * the video, and any other value hides both. The video is set up every time but auto-starts
     * only on Wi-Fi.
     */
    private fun updateTrainingUI(info: TrainingEntity) {
        mTrainingEntity = info
        //视频和图片(1、图片 2、视频)
        iv_training_cover.visibility = if (info.imgType == 1) View.VISIBLE else View.GONE
        video_player.visibility = if (info.imgType == 2) View.VISIBLE else View.GONE
        if (info.imgType == 1) {
            iv_training_cover.setRealSizeImg(info.img)
        } else {
            video_player.setUp(info.img, "", 0, JZMediaIjk::class.java)
            if (AppUtils.isWifiConnectivity(this)) {
                video_player.startVideo()
            }
        }
        tv_training_title.text = info.title
        tv_training_description.text = info.discription
        // The comma list "a,b" becomes two tag items; a null or empty tag string leaves the
        // previous tags in the adapter.
        if (!info.tag.isNullOrEmpty()) {
            trainingTagAdapter?.replaceAll(info.tag.split(","))
        }
        // With no activity items the price button keeps its old text and no menu or pack request
        // is made.
        if (info.cityTennisActivityItemVos.isNotEmpty()) {
            tv_price_button.text = "${info.cityTennisActivityItemVos[0].price}成长值 立即兑换"

            // Menu and pack checks are independent, so both requests can start; each reply
            // rebuilds the pager, and the reply that arrives later decides the tabs shown.
            if (info.cityTennisActivityItemVos[0].studyMenuSearchVos != null && !info.cityTennisActivityItemVos[0].studyMenuSearchVos.isNullOrEmpty()) {
                //教案
                tv_course_count.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_user).visibility = View.VISIBLE
                view_line.visibility = View.VISIBLE
                ll_introduction.visibility =View.VISIBLE
                getJaView(info.cityTennisActivityItemVos[0].studyMenuSearchVos[0].studyMenuId)
            }
            if (info.cityTennisActivityItemVos[0].studyFootagePackSearchVos != null && !info.cityTennisActivityItemVos[0].studyFootagePackSearchVos.isNullOrEmpty()) {
                //素材
                tv_course_count.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_user).visibility = View.VISIBLE
                view_line.visibility = View.VISIBLE
                ll_introduction.visibility =View.VISIBLE
                getSuCaiView(info.cityTennisActivityItemVos[0].studyFootagePackSearchVos[0].studyFootagePackId)
            }

            // Shows the empty view only when the first item links neither a study menu nor a
            // footage pack.
            if ((info.cityTennisActivityItemVos[0].studyMenuSearchVos == null || info.cityTennisActivityItemVos[0].studyMenuSearchVos.isNullOrEmpty())
                &&(info.cityTennisActivityItemVos[0].studyFootagePackSearchVos == null || info.cityTennisActivityItemVos[0].studyFootagePackSearchVos.isNullOrEmpty())){
                tv_empty.visibility =View.VISIBLE
            }
        }

        //是否兑换过
        if (info.hasBought == 1) {
            tv_price_button.text = "已兑换"
            tv_price_button.setBackgroundResource(R.drawable.shape_material_detail_vip_by_bg_gray)
        }
    }

    /**
     * 查询训练详情
     */
    private fun getTrainingDetail() {
        // Each call shows the loader, and both callbacks dismiss it; only code "0" counts as
        // success, and any other code shows the server message.
        showLoading()
        val param = HashMap<String, String>()
        param["accessToken"] = UserUtils.getToken(this)
        param["id"] = trainingID

        OkHttpUtils.doPost8555(
            "city-tennis-activity!view", param, object : GsonObjectCallback<SupplyDetailBean>() {
                override fun onUi(info: SupplyDetailBean) {
                    Logger.e(GsonUtils.toJson(info))
                    dismissLoading()
                    if (info.code == "0") {
                        updateTrainingUI(info.data)
                        // Cleared only on success, so a failed reload is retried on the next
                        // restart if the flag was set.
                        isLoadData = false
                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException?) {
                    e!!.printStackTrace()
                    dismissLoading()
                }
            })
    }


    /**
     * 查询详情
     */
    private fun getJaView(studyMenuId: String) {
        // Fetches the study menu; on code "0" it fills the pager and then asks for the resource
        // count. Non-zero codes and failures only dismiss the loader.
        showLoading()
        val param: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        param["accessToken"] = accessToken
        param["id"] = studyMenuId

        OkHttpUtils.doPost8555(
            "study-menu!view", param, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                override fun onUi(t: TeachPlanEditLessonBean) {
                    dismissLoading()
                    if (t.code == "0") {
                        // The order matters: initTeach writes the unit label first, and
                        // getJaResNum appends the resource count to that text.
                        initTeach(t.data)
                        getJaResNum(studyMenuId)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    private fun initTeach(data: TeachPlanEditLessonData) {
        // With num 3 the label reads 教案·共3单元 before the resource count is appended.
        tv_course_count.text = String.format("教案·共%s单元", data.num)
        //教案
        if (data.masterSearchVos != null && data.masterSearchVos.isNotEmpty()) {
            teachingPlanUserAdapter?.replaceAll(data.masterSearchVos)
        }
        // For these six uesrMenuType values the description is hidden and unclamped and the user
        // list hidden; every other value shows both, with the description clamped to five lines.
        if (data.uesrMenuType == 4 || data.uesrMenuType == 7 || data.uesrMenuType == 10
            || data.uesrMenuType == 15 || data.uesrMenuType == 12 || data.uesrMenuType == 13
        ) {
            tv_district.text = data.content
            tv_district.visibility = View.GONE
            tv_district.setMaxLines(10000)
            rv_user.visibility = View.GONE
        } else {
            tv_district.text = data.content
            rv_user.visibility = View.VISIBLE
            tv_district.visibility = View.VISIBLE
            tv_district.setMaxLines(5)
        }
        // Both lists are cleared together so fragment index and title index stay aligned for the
        // three tabs added below.
        mFragmentList.clear()
        mDataList.clear()
        //教案
        mFragmentList.add(
            TeachContentSupplyFragment(
                data.studyMenuId,
                false,
                false,
                data.allowStatus
            )
        )
        mFragmentList.add(TeachResFragment(data.studyMenuId, data.name))
        mFragmentList.add(TeachMoreFragment())
        mDataList.add("教学内容")
        mDataList.add("所含资源")
        mDataList.add("相关教辅")

        // A fresh adapter is set on every rebuild, and the indicator is rebuilt right after so its
        // count matches.
        view_pager.adapter = VPFragmentAdapter(this, mFragmentList)
        initMagicIndicator()
    }

    /**
     * 获取教案资源数量
     */
    private fun getJaResNum(studyMenuId: String) {
        val param: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        param["accessToken"] = accessToken
        param["id"] = studyMenuId
        // Requests from begin index 1; only data.total is read from the reply.
        param["studyMaterialQuery.begin"] = "1"

        OkHttpUtils.doPost8555(
            "study-menu!viewStudyMaterials",
            param, object : GsonObjectCallback<VideoListBean>() {
                override fun onUi(t: VideoListBean) {
                    if (t.code == "0") {
                        // With total 12 the label 教案·共3单元 becomes 教案·共3单元·共12个资源; this relies on
                        // initTeach having set the text first.
                        tv_course_count.text =
                            "${tv_course_count.text}·共${t.data.total}个资源"
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    rl_refresh.finishLoadMore()
                }
            })
    }

    /**
     * Fills the footage-pack view: the count label comes from the material list size, the user
     * list shows only when masterSearchVos is non-null, and two tabs are built.
     */
    private fun initSuCai(data: TeachingPlanDetailEntity) {
        tv_course_count.text = "素材·共${data.studyMaterialSimpVos.size}个资源"
        tv_district.text = data.content

        if (data.masterSearchVos == null) {
            findViewById<RecyclerView>(R.id.rv_user).visibility = View.GONE
        } else {
            teachingPlanUserAdapter?.replaceAll(data.masterSearchVos)
            findViewById<RecyclerView>(R.id.rv_user).visibility = View.VISIBLE
        }

        // Same six uesrMenuType values as initTeach: description and user list hidden, with no
        // line clamp.
        if (data.uesrMenuType == 4 ||
            data.uesrMenuType == 7 || data.uesrMenuType == 10 || data.uesrMenuType == 15
            || data.uesrMenuType == 12 || data.uesrMenuType == 13
        ) {
            tv_district.visibility = View.GONE
            tv_district.setMaxLines(10000)
            findViewById<RecyclerView>(R.id.rv_user).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_user).visibility = View.VISIBLE
            tv_district.visibility = View.VISIBLE
            // lineCount is valid only after layout, so the check is posted: 8 lines clamps to 5
            // and shows the expand row, while 3 lines hides the row.
            tv_district.post {
                //计算一下显示几行
                if (tv_district.lineCount > 5) {
                    ll_introduction.visibility = View.VISIBLE
                    tv_district.setMaxLines(5)
                } else {
                    ll_introduction.visibility = View.GONE
                }
            }

        }

        mFragmentList.clear()
        mDataList.clear()
        // Two tabs here, resources and related material, against three for a study menu.
        mFragmentList.add(
            MaterialResFragment(
                data.studyMaterialSimpVos,
                data.name,
                data.studyFootagePackId
            )
        )
        mFragmentList.add(TeachMoreFragment())
        mDataList.add("所含资源")
        mDataList.add("相关教辅")
        view_pager.adapter = VPFragmentAdapter(this, mFragmentList)
        initMagicIndicator()
    }


    /**
     * 查询教学素材详情
     */
    private fun getSuCaiView(studyFootagePackId: String) {
        showLoading()
        val param: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        param["accessToken"] = accessToken
        param["id"] = studyFootagePackId

        OkHttpUtils.doPost8555(
            "study-footage-pack!view", param, object : GsonObjectCallback<FootPageBean>() {
                override fun onUi(t: FootPageBean) {
                    dismissLoading()
                    if (t.code == "0") {
                        initSuCai(t.data)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * 导航栏
     */
    private fun initMagicIndicator() {
        // Builds a fresh navigator on each call; adjust mode spreads the titles across the width,
        // and the scroll pivot is set to 0.25.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setScrollPivotX(0.25f)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Read when the navigator queries it, so mDataList must be filled before this method
            // runs.
            override fun getCount() = mDataList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)

                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#303030")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // Tapping a title moves the pager, and the pager callback below moves the
                // indicator back in step.
                simplePagerTitleView.setOnClickListener { view_pager.currentItem = index }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(Color.parseColor("#39B7FF"))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        // Removes the callback from the previous build so the pager does not notify the indicator
        // more than once per event.
        pageChangeCallback?.let { view_pager.unregisterOnPageChangeCallback(it) }
        // Forwards every ViewPager2 scroll, select and state event to the MagicIndicator, which
        // does not attach to ViewPager2 on its own.
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magic_indicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magic_indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magic_indicator.onPageScrollStateChanged(state)
            }
        }
        view_pager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

    }

    /**
     * The title prefix depends on the venuesId and sellerId fields, not on the parameters. Callers
     * pass sellerId as shareUserId and venuesId as shareVenuesId, so the path carries ids like
     * id=T1&shareUserId=S&shareVenuesId=V&itemId=I.
     */
    private fun getActivityShareData(
        trainingId: String, name: String, img: String,
        shareUserId: String, shareVenuesId: String, itemId: String
    ): SmallProgramBean {
        val shareData = SmallProgramBean()
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            shareData.title = name
        } else {
            shareData.title = "有点特别 | $name"
        }
        shareData.path =
            "/choiceness/pages/train-item/train-item?id=$trainingId&shareUserId=$shareUserId" +
                    "&shareVenuesId=$shareVenuesId&itemId=$itemId"
        shareData.userName = "YOUR_MINI_PROGRAM_ID"
        shareData.webpageUrl = "http://www.sharehost.example"
        shareData.imgurl = img
        return shareData
    }

    /**
     * Same title rule as getActivityShareData; the web URL is Api.shareHostActivity followed by
     * the training id and the same three query values, and type and scene are fixed at 3 and 1.
     */
    private fun getActivityShareEntity(
        trainingId: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String,
        itemId: String
    ): ShareEntity {
        val shareData = ShareEntity()
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            shareData.title = name
        } else {
            shareData.title = "有点特别 | $name"
        }
        shareData.webpageUrl = Api.shareHostActivity + trainingId +
                "?shareUserId=" + shareUserId + "&shareVenuesId" +
                "=" + shareVenuesId + "&itemId=" + itemId
        shareData.thumbData = img
        shareData.shareType = 3
        shareData.scene = 1
        return shareData
    }

    /**
     * Extras are optional; a null bundle starts the activity with an empty intent.
     */
    private fun startNewActivity(cls: Class<*>, extras: Bundle? = null) {
        val intent = Intent(this, cls)
        extras?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
