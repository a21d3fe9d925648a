/*
 * Shows one standard test score report for the order id passed in the intent, as a radar chart of
 * five item scores and a list of the same five items. Each onResume posts the id and access token
 * and, on status "1", fills the header, the rank line, the chart and the list from the response.
 * The chart's axis labels come from a shared five-slot array that is filled from the first
 * successful response, and the share image from that response gates the share action. A menu
 * dialog offers sharing as a mini-program card and, when the "isVenues" extra is true, an edit
 * action that opens the result editor in edit mode.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.TiceReportStandardAdapter
import com.zenvara.tennis.bean.ScoreViewBean
import com.zenvara.tennis.bean.ScoreViewBeanData
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.SoreMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException

class TicePeportStandardActivity : BaseActivity<HomeViewModel>() {
    /**
     * Created lazily on first use, so the dialog exists only once the listener set-up or the
     * top-right button touches it, and the same instance is reused for every tap.
     */
    val moreDialog by lazy { SoreMoreDialog(this) }
    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_tice_peport_standard

    }

    private val mAdapter by lazy { TiceReportStandardAdapter(ArrayList()) }
    /**
     * Holds the five radar axis labels in item order; all slots start empty so the chart shows no
     * labels before the first response arrives.
     */
    private val mActivities: Array<String> = arrayOf("", "", "", "", "")
    var page = 1
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.ll_top).setPadding(
            0,
            BarUtils.getStatusBarHeight(),
            0,
            0
        )
        // Chart styling is applied once here, while the data is set again on every successful
        // load.
        initRadarChart()

        findViewById<RecyclerView>(R.id.rv_list).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter=mAdapter

    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume means the report is fetched again after returning from the edit
        // screen, so edits show up without a manual refresh.
        getInfo()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.tv_save).setOnClickListener {
            moreDialog.show()
            // The edit entry is added to the dialog only when the launching intent carries
            // "isVenues" set to true.
            if (intent.getBooleanExtra("isVenues",false)){
                moreDialog.showEdit()
            }

        }
        moreDialog.setClicklistener(object : SoreMoreDialog.ClickListenerInterface {
            override fun doShare() {
                // Sharing does nothing until a successful response has stored a non-empty share
                // image.
                if (mShareImage.isNullOrEmpty()){
                    return
                }
                val shareBean = getShareData()
                val shareDialog = ShareSmallDialog(this@TicePeportStandardActivity, shareBean)
                shareDialog.show()
            }

            override fun doEdit() {
                //编辑
                startActivity(
                    Intent(
                        this@TicePeportStandardActivity,
                        TiceResultStandardActivity::class.java
                    ).putExtra("id",intent.getStringExtra("id")!!).putExtra("EditMode",true)
                )
            }
        })
    }


    /**
     * Starts as an empty string, so the share action stays blocked until getInfo stores the
     * response's image.
     */
    private var mShareImage:String?=""
    fun getInfo() {
        showLoading()
        val map = java.util.HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token!!
        // Both values are force-unwrapped, so a missing token or a missing "id" extra throws
        // before any request is sent.
        map["childrenClassVenuesOrderId"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost("test-score!view", map, object : GsonObjectCallback<ScoreViewBean>() {
            override fun onUi(result: ScoreViewBean) {
                dismissLoading()
                // Only status "1" fills the page; any other status shows the server's msg as a
                // toast and leaves the existing views unchanged.
                if (result.status == "1") {
                    mShareImage=result.data.shareImg
                    GlideUtils.setImgCricle(
                        this@TicePeportStandardActivity,
                        result.data.userSimpVo.photo,
                        findViewById(R.id.iv_head)
                    )
                    findViewById<TextView>(R.id.tv_name).text =
                        result.data.userSimpVo.nickname
                    findViewById<TextView>(R.id.tv_type).text = "7-14岁组"
                    val totalRank = result.data.totalRank
                    if (!totalRank.isNullOrEmpty()) {
                        // The rank block is hidden at 50 or below and shown above it; for example
                        // "30" hides it and "70" shows it with the text "70%". An empty or null
                        // rank leaves both the visibility and the text as they were.
                        findViewById<LinearLayout>(R.id.ll_totalRank).visibility =if (totalRank.toInt() <= 50){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                        findViewById<TextView>(R.id.tv_totalRank).text = result.data.totalRank + "%"
                    }
                    findViewById<TextView>(R.id.tv_time).text = "记录于" + result.data.updateTime
                    // The labels are copied only while the first slot is still empty, so later
                    // reloads keep the names from the first successful response.
                    if (mActivities[0].isEmpty()){
                        mActivities[0]=result.data.item1.name
                        mActivities[1]=result.data.item2.name
                        mActivities[2]=result.data.item3.name
                        mActivities[3]=result.data.item4.name
                        mActivities[4]=result.data.item5.name
                    }
                    setRadarChartData(result.data)

                    // The list uses the same item1 to item5 order as the radar entries, so row n
                    // matches axis n.
                    mAdapter.setList(
                        arrayListOf(result.data.item1,result.data.item2,result.data.item3,result.data.item4,result.data.item5)
                    )

                }else{
                    ToastUtils.showShort(result.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // A network failure only dismisses the loading indicator, leaving whatever was
                // shown before on screen.
                dismissLoading()
            }
        })

    }

    private fun initRadarChart() {
        findViewById<RadarChart>(R.id.radar_chart).setBackgroundColor(Color.TRANSPARENT)
        findViewById<RadarChart>(R.id.radar_chart).setNoDataText("")
        findViewById<RadarChart>(R.id.radar_chart).setTouchEnabled(false)

        findViewById<RadarChart>(R.id.radar_chart).description.isEnabled = false
        findViewById<RadarChart>(R.id.radar_chart).legend.isEnabled = false
        findViewById<RadarChart>(R.id.radar_chart).webLineWidth = 1f
        findViewById<RadarChart>(R.id.radar_chart).webColor = Color.parseColor("#39CFCE")
        findViewById<RadarChart>(R.id.radar_chart).webLineWidthInner = 1f
        findViewById<RadarChart>(R.id.radar_chart).webColorInner = Color.parseColor("#39CFCE")
        findViewById<RadarChart>(R.id.radar_chart).webAlpha = 100

        val xAxis = findViewById<RadarChart>(R.id.radar_chart).xAxis
        xAxis.textSize = 10f
        xAxis.yOffset = 1f
        xAxis.xOffset = 100f
        // The axis value is taken as an index and wrapped modulo the label count; for example
        // value 5 maps to 5 % 5 = 0, the first label.
        xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return mActivities[value.toInt() % mActivities.size]
            }
        }
        xAxis.textColor = Color.BLACK

        val yAxis = findViewById<RadarChart>(R.id.radar_chart).yAxis
        // Scores are drawn on a fixed 0 to 100 scale with five evenly spaced levels and no level
        // labels, so a score of 50 reaches the middle ring.
        yAxis.setLabelCount(5, true)
        yAxis.textSize = 7f
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 100f
        yAxis.setDrawLabels(false)
    }

    /**
     * Builds one radar data set from the five item scores in item1 to item5 order, parsing each
     * score string with toFloat, which throws on text that is not a number.
     */
    private fun setRadarChartData(bean: ScoreViewBeanData) {
        val entries = ArrayList<RadarEntry>()
        entries.add(RadarEntry(bean.item1.score.toFloat()))
        entries.add(RadarEntry(bean.item2.score.toFloat()))
        entries.add(RadarEntry(bean.item3.score.toFloat()))
        entries.add(RadarEntry(bean.item4.score.toFloat()))
        entries.add(RadarEntry(bean.item5.score.toFloat()))

        val set = RadarDataSet(entries, "")
        // With a transparent outline and a zero line width, the shape is drawn only through its
        // semi-opaque fill.
        set.setColor(Color.TRANSPARENT)
        set.fillColor = Color.parseColor("#39CFCE")
        set.setDrawFilled(true)
        set.fillAlpha = 180
        set.lineWidth = 0f
        set.isDrawHighlightCircleEnabled = true
        set.setDrawHighlightIndicators(false)

        val sets = ArrayList<IRadarDataSet>()
        sets.add(set)

        val data = RadarData(sets)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)

        findViewById<RadarChart>(R.id.radar_chart).data = data
        // The chart is redrawn with the new data first and then animated on both axes over one
        // second.
        findViewById<RadarChart>(R.id.radar_chart).invalidate()

        // 设置动画
        findViewById<RadarChart>(R.id.radar_chart).animateXY(
            1000, 1000, Easing.EaseInOutQuad
        )
    }

    /**
     * Builds the mini-program share card: the page path carries the same "id" extra used for
     * loading, and the image is the share image stored by getInfo.
     */
    private fun getShareData(): SmallProgramBean {
        val bean = SmallProgramBean()
        bean.setTitle("有必要标记一下:国际体测 · 标准18项成绩单")//标题
        bean.setPath("venues/pages/report-card2/report-card2?id="+intent.getStringExtra("id")!!) //分享页面路径
        bean.setUserName("YOUR_MINI_PROGRAM_ID")
        bean.setWebpageUrl("http://www.sportsapp.example")//平台
        bean.setImgurl(mShareImage)
        return bean
    }
}
