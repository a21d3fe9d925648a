/*
 * Shows a coach's profile screen: header info, a six-part comment pie chart with counts, four
 * tabbed fragments, and a full-screen viewer for the avatar. initData reads the type extra and
 * styles the pie chart. getData then uses type to choose between the signed-in user's token-based
 * endpoints and another coach's endpoints, where type is sent as the id. Each branch fires two
 * independent POSTs: the info response fills the header through setInfo, and the comment response
 * fills the counts, the pie and the pager through setCoachComment. setInfo fills imageStrList and
 * imageViewList, which ShowViewHDListener reads, and the back key closes an open viewer before
 * leaving the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachHostPagerAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachInfoBean
import com.zenvara.tennis.coach.bean.CoachUserHostBean
import com.zenvara.tennis.coach.fragment.CaochInfoDongTaiFragment
import com.zenvara.tennis.coach.fragment.CaochInfoFragment
import com.zenvara.tennis.coach.fragment.CaochInfoPhotoFragment
import com.zenvara.tennis.coach.fragment.CaochVenuesFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.view.seeimge.TransferImage
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.io.IOException

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import okhttp3.Call

class CoachUserHostActivity : BaseNewActivtiy() {
    override fun initLayout(): Int {
        return R.layout.activity_new_user_host
    }

    override fun initParmas(bundle: Bundle?) {
    }
    /**
     * Holds the last viewer built by ShowViewHDListener. It stays null until the avatar is clicked
     * with an image stored, and onBackPressed checks it so an open viewer closes first.
     */
    private var transferLayout: TransferImage? = null
    /**
     * Image URLs for the viewer, kept index-aligned with imageViewList so entry i is the URL for
     * view i. setInfo appends one pair per successful call, so a second call would add duplicates.
     */
    internal var imageStrList: MutableList<String> = ArrayList()
    private val imageViewList = ArrayList<ImageView>()
    /**
     * Starts as "mine", but initData overwrites it with the "type" extra, which is null when the
     * extra is absent. getData treats null, empty or "mine" as the own profile and any other value
     * as a coach id.
     */
    private var type: String? = "mine"

    /**
     * Builds a fresh list of the four tab titles on every call. Its order and size must match
     * getFragments, because the pager adapter and the navigator pair title i with fragment i, and
     * getCount comes from this list.
     */
    fun getTitles(): List<String> {
        val fragmentsTitlesList: MutableList<String> = ArrayList()
        fragmentsTitlesList.clear()
        //将fragment标题加入fragmentsTitlesList集合中
        fragmentsTitlesList.add("资料")
        fragmentsTitlesList.add("教学场馆")
        fragmentsTitlesList.add("动态")
        fragmentsTitlesList.add("执业照")
        return fragmentsTitlesList
    }

    /**
     * Creates the four tab fragments in title order. All four receive the same Bundle instance,
     * holding the comment response under key "bean", so changing that Bundle through one fragment
     * changes it for all four.
     */
    fun getFragments(data: CoachInfoBean): List<Fragment> {
        val fragmentsList: MutableList<Fragment> = ArrayList() //存放Fragment的集合
        val caochInfoFragment = CaochInfoFragment()
        val caochVenuesFragment = CaochVenuesFragment()
        val caochDTFragment = CaochInfoDongTaiFragment()
        val caochInfoPhotoFragment = CaochInfoPhotoFragment()
        val bundle = Bundle()
        bundle.putSerializable("bean", data)
        caochInfoFragment.arguments = bundle
        caochVenuesFragment.arguments = bundle
        caochDTFragment.arguments = bundle
        caochInfoPhotoFragment.arguments = bundle
        fragmentsList.clear()
        fragmentsList.add(caochInfoFragment)
        fragmentsList.add(caochVenuesFragment)
        fragmentsList.add(caochDTFragment)
        fragmentsList.add(caochInfoPhotoFragment)
        return fragmentsList
    }


    /**
     * Runs the screen setup, and getData depends on the type read here. The pie chart is only
     * styled at this point: touch and rotation are off, the hole is transparent with radius 50,
     * and labels, description and centre text are off. Its data arrives later in setCoachComment.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llUserHostBg))
        type = intent.getStringExtra("type")

        LogUtils.VALUES=type
        setTitle("")
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener{
            finish()
        }

        findViewById<PieChart>(R.id.pie).setTouchEnabled(false)
        findViewById<PieChart>(R.id.pie).setUsePercentValues(false)
        findViewById<PieChart>(R.id.pie).setDrawCenterText(false)
        findViewById<PieChart>(R.id.pie).setHoleColor(Color.TRANSPARENT)
        findViewById<PieChart>(R.id.pie).holeRadius = 50f
        findViewById<PieChart>(R.id.pie).setDrawHoleEnabled(true)
        findViewById<PieChart>(R.id.pie).isRotationEnabled = false
        findViewById<PieChart>(R.id.pie).rotationAngle = 0f
        findViewById<PieChart>(R.id.pie).setDrawEntryLabels(false)
        findViewById<PieChart>(R.id.pie).setTransparentCircleRadius(0F)
        findViewById<PieChart>(R.id.pie).getDescription().setEnabled(false)

    }

    /**
     * Attaches the viewer listener to the avatar view, which is the same view setInfo adds to
     * imageViewList. After one setInfo call, indexOf(v) in the listener therefore finds it at
     * index 0.
     */
    override fun setData() {
        val showViewHDListener = ShowViewHDListener()

        findViewById<ImageView>(R.id.icon).setOnClickListener(showViewHDListener)

    }

    /**
     * Shows the loading state once, then starts two requests whose callbacks each call
     * dismissLoading, so whichever response or failure arrives first hides it. Only on the
     * own-profile path does a subtitle appear that opens CoachInfoActivity.
     */
    override fun getData() {
        showLoading()
        if (ESStrUtil.isEmpty(type) || type == "mine") {

            setSubTitle("认证资料")
            findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
                // Assigning intent replaces the Activity's own Intent, so any later read of intent
                // extras sees this new Intent instead of the one that started the screen.
                intent = Intent(this, CoachInfoActivity::class.java)
                startActivity(intent)
            }

            //获取个人信息
            getMyCoachInfo()
            //获取评论
            getMyCoachComment()
        } else {
            getCoachInfo()
            getCoachComment()
        }
    }

    /**
     * Loads the signed-in coach's header data by access token. getToken()!! throws a
     * NullPointerException before any request when there is no token, and a null parsed body
     * throws at t!! in onUi. A failure only hides loading and shows no message.
     */
    fun getMyCoachInfo() {
        val params = HashMap<String, String>()
        params["accessToken"] = getToken()!!

        OkHttpUtils.doPost("venues-coach!coachPersonalView", params, object : GsonObjectCallback<CoachUserHostBean>() {
            override fun onUi(t: CoachUserHostBean?) {
                dismissLoading()
                setInfo(t!!)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Loads another coach's header data, sending type as the id. Unlike the own-profile path, a
     * network failure here also shows a toast.
     */
    fun getCoachInfo() {
        val params = HashMap<String, String>()
        params["id"] = type!!

        OkHttpUtils.doPost("venues-coach!coachPersonalViewById", params, object : GsonObjectCallback<CoachUserHostBean>() {
            override fun onUi(t: CoachUserHostBean?) {
                dismissLoading()
                setInfo(t!!)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    /**
     * Fills the header from coachpersonalvo. ivTag shows only when isV is 1. The sex icon uses the
     * man drawable for male 1, the woman drawable for 2, and is hidden for any other value. The
     * avatar is loaded as a circle.
     */
    fun setInfo(t: CoachUserHostBean) {
            // Any exception, such as a missing coachpersonalvo, stops the remaining fields and is
            // logged, and the avatar is then never added to the viewer lists.
            try{
                findViewById<TextView>(R.id.user_name)
                    .setText(t.coachpersonalvo.realname)

                if (t.coachpersonalvo.isV == 1) {
                    findViewById<ImageView>(R.id.ivTag).setVisibility(View.VISIBLE)
                } else {
                    findViewById<ImageView>(R.id.ivTag).setVisibility(View.GONE)
                }

                findViewById<TextView>(R.id.hours).setText(NumberUtil.subZeroAndDot(t.coachpersonalvo.teachHours.toDouble()))

                if (t.coachpersonalvo.male == 1) {
                    findViewById<ImageView>(R.id.sex).setImageResource(R.drawable.ic_sex_man)
                    findViewById<ImageView>(R.id.sex).setVisibility(View.VISIBLE)
                } else if (t.coachpersonalvo.male == 2) {
                    findViewById<ImageView>(R.id.sex).setImageResource(R.drawable.ic_sex_woman)
                    findViewById<ImageView>(R.id.sex).setVisibility(View.VISIBLE)
                } else {
                    findViewById<ImageView>( R.id.sex).setVisibility(View.GONE)
                }
                MyGlideUtils.LoadCircleImage(mContext,
                    t.coachpersonalvo.img, findViewById(R.id.icon))

                // The view and its URL are appended together, so the two lists stay the same
                // length and index-aligned for the viewer.
                imageViewList.add(findViewById(R.id.icon))
                imageStrList.add(t.coachpersonalvo.img)
            }catch (e:Exception){
                e.printStackTrace()
            }

    }

    /**
     * Loads the signed-in coach's comment summary by token. This response drives the counts, the
     * pie chart and the tab pager, so if it fails the pager never gets an adapter.
     */
    fun getMyCoachComment() {
        val params = HashMap<String, String>()
        params["accessToken"] = getToken()!!

        OkHttpUtils.doPost("venues-coach!coachInfoView", params, object : GsonObjectCallback<CoachInfoBean>() {
            override fun onUi(t: CoachInfoBean?) {
                dismissLoading()
                setCoachComment(t!!)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Same as getMyCoachComment but for another coach, with type sent as the id. A failure only
     * hides loading.
     */
    fun getCoachComment() {
        val params = HashMap<String, String>()
        params["id"] = type!!

        OkHttpUtils.doPost("venues-coach!coachInfoViewById", params, object : GsonObjectCallback<CoachInfoBean>() {
            override fun onUi(t: CoachInfoBean?) {
                dismissLoading()
                setCoachComment(t!!)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Writes six comment counts and their titles, taken by index from the comment_desc string
     * array. That array must hold at least six items, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    fun setCoachComment(data: CoachInfoBean) {
        //评论标题
        val commenttitles = resources.getStringArray(R.array.comment_desc)

        findViewById<TextView>( R.id.cm1_count)
            .setText(data.coachvo.comment1.toString() + "")
        findViewById<TextView>(R.id.cm1_desc).setText(commenttitles[0])

        findViewById<TextView>(R.id.cm2_count)
            .setText(data.coachvo.comment2.toString() + "")
        findViewById<TextView>( R.id.cm2_desc).setText(commenttitles[1])

        findViewById<TextView>( R.id.cm4_count)
            .setText(data.coachvo.comment3.toString() + "")
        findViewById<TextView>(R.id.cm4_desc).setText(commenttitles[2])

        findViewById<TextView>( R.id.cm3_count)
            .setText(data.coachvo.comment4.toString() + "")
        findViewById<TextView>(R.id.cm3_desc).setText(commenttitles[3])

        findViewById<TextView>( R.id.cm5_count)
            .setText(data.coachvo.comment5.toString() + "")
        findViewById<TextView>(R.id.cm5_desc).setText(commenttitles[4])

        findViewById<TextView>( R.id.cm6_count)
            .setText(data.coachvo.comment6.toString() + "")
        findViewById<TextView>( R.id.cm6_desc).setText(commenttitles[5])

        val entries: MutableList<PieEntry> = ArrayList()
        val dataSet = PieDataSet(entries, "")
        var colors = ArrayList<Int>()
        // With no comments there is nothing to draw, so a single grey slice of value 1 fills the
        // whole ring. Otherwise six slices are added, and colours are applied by position: the
        // first colour goes to comment2, the second to comment6, and so on down to comment5, so
        // entries and colours must be reordered together. Slices are sized relative to each other;
        // if comment2 is 3 and the other five are 1 each, comment2 takes 3/8 of the ring.
        if (data.coachvo.totalComment == 0) {
            entries.add(PieEntry(1f))
            colors.add(resources.getColor(R.color.grey300))

        } else {

            entries.add(PieEntry(data.coachvo.comment2.toFloat()))
            entries.add(PieEntry(data.coachvo.comment6.toFloat()))

            entries.add(PieEntry(data.coachvo.comment4.toFloat()))
            entries.add(PieEntry(data.coachvo.comment3.toFloat()))

            entries.add(PieEntry(data.coachvo.comment1.toFloat()))
            entries.add(PieEntry(data.coachvo.comment5.toFloat()))

            colors.add(Color.parseColor("#0088ff"))
            colors.add(Color.parseColor("#845cee"))

            colors.add(Color.parseColor("#ff4858"))
            colors.add(Color.parseColor("#ff9035"))

            colors.add(Color.parseColor("#ffba00"))
            colors.add(Color.parseColor("#00d700"))
        }
        dataSet.colors = colors
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        // sliceSpace leaves a gap of 4 between slices. Values, icons and the legend are all turned
        // off, so only the coloured arcs show.
        dataSet.sliceSpace = 4f
        val pieData = PieData()
        pieData.dataSet = dataSet
        pieData.setDrawValues(false)

        findViewById<PieChart>( R.id.pie).setData(pieData)

        findViewById<PieChart>(R.id.pie).getLegend().setEnabled(false)

        findViewById<PieChart>(R.id.pie).visibility = View.VISIBLE
        findViewById<PieChart>(R.id.pie).invalidate()
        // The chart is made visible only once its data is set, then redrawn and animated for 1000
        // ms on each axis.
        findViewById<PieChart>(R.id.pie).animateXY(1000, 1000)

        /**
         * 设置ViewPager适配器
         */
        val adapter = CoachHostPagerAdapter(supportFragmentManager, getTitles(), getFragments(data))
        // The adapter is built from fresh title and fragment lists each time a comment response
        // arrives, so a repeated response replaces the pager's contents.
        findViewById<ViewPager>(R.id.coachPager).setAdapter(adapter)
        /**
         * 设置MagicIndicator与ViewPager
         */
        findViewById<MagicIndicator>( R.id.coachIndicator).setBackgroundColor(resources.getColor(R.color.white))

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Normal and selected colours are the same, so only the line indicator marks the
            // current tab. Clicking a title jumps the pager to that index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(mContext)
                simplePagerTitleView.text = getTitles()[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = resources.getColor(R.color.textColorDark)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.textColorDark)
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>( R.id.coachPager).currentItem = index
                }
                return simplePagerTitleView
            }

            // The line under the selected title matches the text width in wrap-content mode, has a
            // height of 6, and is shifted by an xOffset of 10.
            override fun initIndicatorView(context: Context): IPagerIndicator? {
                val indicator: LinePagerIndicator = LinePagerIndicator(mContext)
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                indicator.xOffset = 10f
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 6f
                return indicator
            }

            override fun getCount(): Int {
                return getTitles().size
            }
        }
        //设置Indicator与ViewPager关联
        findViewById<MagicIndicator>(R.id.coachIndicator).setNavigator(commonNavigator)
        // bind forwards pager scroll and selection events to the indicator so the line follows
        // swipes. Together with the title click handlers, this keeps the pager and indicator in
        // step in both directions.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.coachIndicator), findViewById<ViewPager>(R.id.coachPager))

    }

    /**
     * 查看大图
     */
    private inner class ShowViewHDListener : View.OnClickListener {
        /**
         * Opens the viewer only when at least one avatar URL has been stored, so before setInfo
         * succeeds a click does nothing. The viewer starts at the clicked view's position in
         * imageViewList, and any exception while building or showing it is logged.
         */
        override fun onClick(v: View) {
            try {
                if (imageStrList.size > 0) {
                    transferLayout = TransferImage.Builder(mContext)
                        .setBackgroundColor(-0x1000000)
                        .setMissPlaceHolder(R.drawable.touxiang_default)
                        .setOriginImageList(imageViewList)
                        .setImageUrlList(imageStrList)
                        .setOriginIndex(imageViewList.indexOf(v))
                        .setOffscreenPageLimit(0)
                        .create()
                    transferLayout!!.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Back first closes an open image viewer and stops there. Only when no viewer exists, or it is
     * not shown, does the Activity handle back normally.
     */
    override fun onBackPressed() {
        if (transferLayout != null) {
            if (transferLayout!!.isShown) {
                transferLayout!!.dismiss()
                return
            }
        }
        super.onBackPressed()
    }
}
