/*
 * Shows a tennis hall's learning page. A square media area switches between a video fragment and a
 * photo fragment by tag. Below it are a web view whose height follows the size the loaded page
 * reports, and two lists of courses and quick groups fetched for the hall id from the intent.
 * getData fills chooseData and quickData, and the course adapter's callback stores the chosen
 * entry in selectData, which goGroup later reads to open the group activity. Scrolling the nested
 * scroll view recolors the top text and checks one navigation button by comparing the scroll
 * offset with section tops. Other taps open sharing, feature, timetable and question pages or
 * dialogs.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.ChooseCourseAdapter
import com.zenvara.tennis.coach.adapter.QuickGroupAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.Feature
import com.zenvara.tennis.coach.bean.Photos
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.VenueStudyTagBean
import com.zenvara.tennis.coach.bean.VenuesStudyTagFastVo
import com.zenvara.tennis.coach.bean.VenuesStudyTagVos
import com.zenvara.tennis.coach.bean.learnRecordBean
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.dialog.SeeKeChengOneHoursDialog
import com.zenvara.tennis.coach.dialog.VenueChildrenBaoXianDialog
import com.zenvara.tennis.coach.fragment.PhotoFragment
import com.zenvara.tennis.coach.fragment.PlayVideoFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.SimpleTipsDialog
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.io.IOException

import kotlinx.android.synthetic.main.activity_learn_play_tennis.*
import okhttp3.Call

/**
 * Top-level tags with the same values as the "video" and "photo" strings used as fragment tags in
 * this class.
 */
const val VIDEO = "video"

const val PHOTO = "photo"

class LearnPlayTennisActivity : BaseNewActivtiy() {

    /**
     * Both come from intent extras; the id is sent to "venues!studyTag", and id and name both go
     * into the share path.
     */
    private var tennisHallID: String? = null
    private var tennisHallName: String? = null
    /**
     * Created once in initData and added under tag "video"; createFragment hands back this same
     * instance for that tag.
     */
    private lateinit var playFragment: PlayVideoFragment

    /**
     * Image URLs wrapped in Photos and given to a new PhotoFragment when the photo tab first needs
     * one.
     */
    private val photos = arrayListOf("https://media.tennisclub.example/%E7%94%BB%E6%9D%BF%202%20%E5%89%AF%E6%9C%AC.jpg",
        "https://media.tennisclub.example/%E7%94%BB%E6%9D%BF%203%20%E5%89%AF%E6%9C%AC.jpg",
        "https://media.tennisclub.example/%E7%94%BB%E6%9D%BF%204%20%E5%89%AF%E6%9C%AC.jpg",
        "https://media.tennisclub.example/%E7%94%BB%E6%9D%BF%205%20%E5%89%AF%E6%9C%AC.jpg")

    /**
     * Tag of the fragment now shown in fragmentContainer; switch_ hides that fragment and records
     * the new tag.
     */
    private lateinit var tagNow: String

    private val chooseData = kotlin.collections.ArrayList<VenuesStudyTagVos>()
    private val quickData = kotlin.collections.ArrayList<VenuesStudyTagFastVo>()


    /**
     * Entry last reported by chooseAdapter's callback; goGroup and the choice dialog's confirm
     * button read it.
     */
    var selectData: VenuesStudyTagVos? = null
    lateinit var choiceDialog: ChoiceDialog

    /**
     * Lazy, so each adapter is built on first access in initData. Each holds its list by
     * reference, so items added in getData show after notifyDataSetChanged.
     */
    private val quickAdapter: QuickGroupAdapter by lazy { QuickGroupAdapter(this, quickData) }
    private val chooseAdapter: ChooseCourseAdapter by lazy { ChooseCourseAdapter(this, chooseData) {
        selectData = it
    } }

    /**
     * Format string that setData fills with the hall name.
     */
    private val tennisHallNameLabel: String by lazy { getString(R.string.tennis_hall_name) }
    private val fManager: FragmentManager by lazy { supportFragmentManager }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(clParent)
        setUp()
    }

    /**
     * The video fragment is committed first with tag "video" and tagNow starts there, so the first
     * switch_ call finds a fragment to hide.
     */
    override fun initData() {
        tennisHallID = intent.getStringExtra("Tennis.Hall.Id")
        tennisHallName = intent.getStringExtra("Tennis.Hall.Name")

        playFragment = PlayVideoFragment.newInstance()
        val transaction = fManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, playFragment, "video").commit()
        tagNow = "video"

        // Tapping a course's timetable link loads that course's timetable into a dialog.
        chooseAdapter.setOnSchoolTimetablesClickListener {
            checkSchoolTimetables(it)
        }

        rlChooseCourse.layoutManager = LinearLayoutManager(this)
        rlChooseCourse.adapter = chooseAdapter
        rlChooseCourse.setHasFixedSize(true)
        // Nested scrolling is off on both lists so they scroll with the outer nest view, whose
        // offset drives the navigation bar.
        rlChooseCourse.isNestedScrollingEnabled = false

        rlQuickGroup.layoutManager = LinearLayoutManager(this)
        rlQuickGroup.adapter = quickAdapter
        rlQuickGroup.setHasFixedSize(true)
        rlQuickGroup.isNestedScrollingEnabled = false
    }

    override fun setData() {
        // The listener removes itself on the first layout pass, so resizing the container does not
        // run it again. The container becomes a square as wide as the screen.
        fragmentContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
            fragmentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutParams = fragmentContainer.layoutParams
            layoutParams.width = TennisApplication.width
            layoutParams.height = TennisApplication.width
            fragmentContainer.layoutParams = layoutParams
        } })

        tvTennisHallName.text = String.format(tennisHallNameLabel, tennisHallName)

        nest.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                setTopTextColor(false)
            } else if(scrollY > 0) {
                setTopTextColor(true)
            }
            when {
                // With a 200 px navigation bar, llQuickContainer.top 1000 and llGroupWay.top 2000:
                // scrollY up to 800 checks rbSignUp, 801 to 1799 checks rbJoin, and 1800 or more
                // checks rbDetails.
                rgNavBar.height + scrollY - llQuickContainer.top <= 0 -> {
                    rgNavBar.check(R.id.rbSignUp)
                }
                rgNavBar.height + scrollY - llQuickContainer.top > 0 && scrollY + rgNavBar.height < llGroupWay.top -> {
                    rgNavBar.check(R.id.rbJoin)
                }
                else -> {
                    rgNavBar.check(R.id.rbDetails)
                }
            }
        }

        rgNavBar.setOnCheckedChangeListener { group, checkedId ->

        }

        // Each radio button swaps the visible media fragment through switch_ by tag.
        rgVideoPhoto.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rbvVideo -> {
                    switch_("video")
                }
                R.id.rbPhoto->{
                    switch_("photo")
                }
            }
        }

        llTennisHall.setOnClickListener {
            finish()
        }

        // Opens MainActivity with "index" 3 and leaves this screen on the back stack.
        llPersonal.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("index", 3)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        llShare.setOnClickListener {
            shareContent()
        }

        ivShare.setOnClickListener {
            shareContent()
        }

        // The feature dialog is built from fixed texts set here, not from server data.
        ivFeature.setOnClickListener {
            val feature = Feature()
            feature.saveName = "省钱好玩"
            feature.saveContent = "多人学球，既省钱，又有趣。学球就该遇见更多的人"
            feature.planName = "自助约课"
            feature.planContent = "组班成功后，想什么时候上课，由班长线上预约"
            feature.teachName = "因材施教"
            feature.teachContent = "学员尊重教练的个性教学，教练对学员因材施教，彼此尊重"
            VenueChildrenBaoXianDialog(mContext, feature).show()
        }

        ivBack.setOnClickListener {
            finish()
        }

        wvLearnTennis.settings.pluginState = WebSettings.PluginState.ON
        wvLearnTennis.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Only this second cacheMode assignment is in effect when the page loads.
        wvLearnTennis.settings.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media in the page play without a user tap; the setting exists from API 17.
            wvLearnTennis.settings.mediaPlaybackRequiresUserGesture = false
        }
        wvLearnTennis.settings.domStorageEnabled=true
        wvLearnTennis.settings.javaScriptEnabled=true
        wvLearnTennis.settings.javaScriptCanOpenWindowsAutomatically = true

        wvLearnTennis.settings.useWideViewPort=true
        wvLearnTennis.settings.allowFileAccess=true
        wvLearnTennis.settings.loadsImagesAutomatically=true
        wvLearnTennis.settings.blockNetworkImage=false
        wvLearnTennis.settings.layoutAlgorithm= WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wvLearnTennis.isDrawingCacheEnabled=false
        wvLearnTennis.settings.loadWithOverviewMode=true
        wvLearnTennis.setLayerType(View.LAYER_TYPE_HARDWARE,null)
        wvLearnTennis.loadUrl("http://api.tennisclub.example/html/study/view.jsp")
        wvLearnTennis.settings.textZoom = 100
        wvLearnTennis.webViewClient = object : WebViewClient(){
            // Malformed titles leave the container unchanged: no colon, non-numeric parts, a width
            // of 0 or less, or a negative height. Example: title "750:1334" on a 1080 px screen
            // gives 1080 * 1334 / 750 = 1920 px with integer division.
            override fun onPageFinished(view: WebView?, url: String?) {
                // The page title holds the content size as "width:height"
                val size = view?.title?.split(":") ?: return
                if (size.size < 2) return
                val widthSizePx = size[0].toIntOrNull() ?: return
                val heightSizePx = size[1].toIntOrNull() ?: return
                if (widthSizePx <= 0 || heightSizePx < 0) return
                val layoutParams = llWebContainer.layoutParams
                layoutParams.width = TennisApplication.width
                layoutParams.height = TennisApplication.width * heightSizePx / widthSizePx
                llWebContainer.layoutParams = layoutParams
            }
        }

        // An empty course list shows a tips dialog. If no course is checked, a choice dialog
        // reuses chooseAdapter. Otherwise goGroup runs at once with the stored selection.
        btnGroupClass.setOnClickListener {
            if (chooseData.size == 0) {
                val dialog = SimpleTipsDialog(this@LearnPlayTennisActivity)
                dialog.setOnOKClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }else if(chooseData.none { it.isChecked }){
                choiceDialog = ChoiceDialog(this@LearnPlayTennisActivity).setChoiceAdapter(chooseAdapter)
                        .setChoiceTitle(getString(R.string.choose_course))
                        .setOkBgColor(R.drawable.bg_blue_corners_all)
                        .setOnConfirmClickListener{
                            // Confirm acts only once a course has been picked through the adapter
                            // callback; with selectData null the dialog stays open.
                            selectData?.run {
                                goGroup()
                                choiceDialog.dismiss()
                            }
                        }
                choiceDialog.show()
            }else{
                goGroup()
            }
        }

        tvMoreGroup.setOnClickListener {
            val intent = Intent(mContext, FindLearnActivity::class.java)
            intent.putExtra("cityId", SharedPrefUtil.getSelectedCityId(mContext))
            intent.putExtra("cityName", SharedPrefUtil.getSelectedCityName(mContext))
            startActivity(intent)
        }

        tvQAndA.setOnClickListener {
            qAndAH5()
        }

        tvQuestionsAndAnswers.setOnClickListener {
            qAndAH5()
        }
    }

    /**
     * Both venue keys take productVenuesId. playType is read with !!, so selectData must be set
     * before this is called.
     */
    internal fun goGroup() {
        val bundle = Bundle()
        bundle.putString("venuesId", selectData?.productVenuesId)
        bundle.putString("venuesProductId", selectData?.productVenuesId)
        bundle.putInt("playType", selectData!!.playType)
        bundle.putString("name", selectData?.name)
        bundle.putString("hour", selectData?.hours.toString())
        StartActivityUtil.toNextActivity(mContext, LearnBallGroupWorkActivity::class.java, bundle)
    }

    /**
     * The share title joins the "CITYNAME" extra and the hall name, and the path carries the hall
     * id and name as query values.
     */
    private fun shareContent() {
        val shareDialog = ShareSmallDialog(this,
                SmallProgramBean().apply {
                    title = "${intent.getStringExtra("CITYNAME")} $tennisHallName "
                    path = "/venues/pages/venues-study/venues-study?id=$tennisHallID&name=$tennisHallName"
                    userName = "YOUR_MINI_PROGRAM_ID"
                    webpageUrl = "http://www.tennisclub.example"
                    imgurl = "http://media.tennisclub.example/appShareStudy.png"
                })
        shareDialog.show()
    }

    /**
     * 1 maps to the basic course label, 2 to advanced, and anything else, null included, to the
     * experience label.
     */
    fun findCourseType(type: Int?): String = when(type) {
        1 -> {
            getString(R.string.basic_course)
        }
        2 -> {
            getString(R.string.advanced_course)
        }
        else -> {
            getString(R.string.experience_course)
        }
    }

    /**
     * item must be non-null. The dialog title joins the course type label and name, a status other
     * than "1" toasts the server message, and the loading dialog is closed after the try block
     * either way.
     */
    private fun checkSchoolTimetables(item: VenuesStudyTagVos?) {
        showLoading()
        val map = HashMap<String, String>()
        map["id"] = item!!.productVenuesId
        OkHttpUtils.doPost("course-template!view", map,
                object : GsonObjectCallback<learnRecordBean>() {

                    override fun onUi(info: learnRecordBean) {
                        try {
                            if (info.status == "1")
                                SeeKeChengOneHoursDialog(mContext,
                                        "课程表-${findCourseType(item?.productType)}${item.name}",
                                        info.coursetemplatelistvos,
                                        item.hours).show()
                            else
                                ESToastUtil.showToast(mContext, info.msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dismissLoading()
                    }

                    override fun onFailed(call: Call, e: IOException) = dismissLoading()
                })
    }

    /**
     * Results are appended to chooseData and quickData; nothing here empties them first.
     */
    override fun getData() {
        showLoading()
        val map = HashMap<String, String?>()
        map["id"] = tennisHallID
        OkHttpUtils.doPost("venues!studyTag", map,
                object : GsonObjectCallback<VenueStudyTagBean>() {
                    override fun onUi(info: VenueStudyTagBean) {
                        dismissLoading()
                        chooseData.addAll(info.venuesstudytagvo.venuesStudyTagListVos)
                        chooseAdapter.notifyDataSetChanged()

                        quickData.addAll(info.venuesstudytagvo.venuesStudyTagFastVos)
                        quickAdapter.notifyDataSetChanged()
                    }
                    override fun onFailed(call: Call, e: IOException) = dismissLoading()
                })
    }

    private fun qAndAH5() {
        WebWhiteTitleActivity.start(this, "", "html/study/studyQuestionAndAnswer.jsp")
    }

    /**
     * Does nothing if no fragment carries tagNow. An existing fragment for cast is shown;
     * otherwise one is created and added under that tag. The old fragment is hidden in the same
     * transaction.
     */
    private fun switch_(cast: String) {
        val from = fManager.findFragmentByTag(tagNow)
        if (from != null) {
            val to = fManager.findFragmentByTag(cast)
            if (to != null) {
                fManager.beginTransaction().show(to).hide(from).commit()
            } else {
                fManager.beginTransaction().add(R.id.fragmentContainer, createFragment(cast), cast).hide(from).commit()
            }
            tagNow = cast
        }
    }

    /**
     * "video" returns the already added playFragment; any other tag builds a new PhotoFragment
     * from photos.
     */
    private fun createFragment(tag: String): Fragment =
        if (tag == "video") playFragment else PhotoFragment.newInstance(Photos(photos))


    /**
     * Sizes the navigation bar to the status bar height plus 120 px and pushes rlContainer down by
     * the same amount. The back button and question link sit about mid-bar, offset by 20 and 28
     * px. Example: a 60 px status bar gives a 180 px bar and a back-button top margin of 90 - its
     * height / 2 + 20.
     */
    private fun setUp() {
        val layoutParams = rgNavBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = SystemUtils.getStatusBarHeight(this) + 120
        rgNavBar.layoutParams = layoutParams

        val params = rlContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.topMargin = SystemUtils.getStatusBarHeight(this) + 120
        rlContainer.layoutParams = params

        val paramsBack = ivBack.layoutParams as CoordinatorLayout.LayoutParams
        paramsBack.topMargin = (layoutParams.height) / 2 - paramsBack.height/2 + 20
        ivBack.layoutParams = paramsBack

        val qaDramsBack = tvQuestionsAndAnswers.layoutParams as CoordinatorLayout.LayoutParams
        qaDramsBack.topMargin = (layoutParams.height) / 2 - qaDramsBack.height/2 + 28
        tvQuestionsAndAnswers.layoutParams = qaDramsBack
    }

    override fun initLayout(): Int {
        return  R.layout.activity_learn_play_tennis
    }
}
