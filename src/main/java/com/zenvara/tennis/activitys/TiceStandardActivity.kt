/*
 * Draws a five-axis radar chart on a white background. initView styles the chart and its axes,
 * then initData builds one filled data set, assigns it and calls invalidate so the chart redraws
 * with the new data. The y-axis is fixed at 0 to 100, so each entry is plotted on that scale
 * rather than on one fitted to the data.
 */
package com.zenvara.tennis.activitys

import android.graphics.Color
import android.os.Bundle

import com.zenvara.tennis.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

class TiceStandardActivity : BaseActivity<NoViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_tice_standard
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRadarChart()
    }

    override fun initData() {
        setRadarChartData()

    }

    override fun initListener() {
    }

    private fun initRadarChart() {
        findViewById<com.github.mikephil.charting.charts.RadarChart>(R.id.radar_chart).run {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            legend.isEnabled = false
            // The outer web lines have zero width and are white, so only the inner black rings are
            // visible.
            webLineWidth = 0F
            webColor = Color.WHITE
            webLineWidthInner = 1F
            webColorInner = Color.BLACK
            webAlpha = 100
            // Both axes animate over 400 ms.
            animateXY(400, 400, Easing.EaseInOutQuad)
            xAxis.apply {
                textSize = 9f
                yOffset = 0f
                xOffset = 0f
                valueFormatter = object : IndexAxisValueFormatter() {
                    private val mActivities = arrayOf("Burger", "Steak", "Salad", "Pasta", "Pizza")
                    override fun getFormattedValue(value: Float): String {
                        // Each axis index maps to a label, and the modulo wraps larger indexes: 7
                        // gives 7 % 5 = 2, the third label.
                        return mActivities[value.toInt() % mActivities.size]
                    }
                }
                textColor = Color.BLACK
            }
            yAxis.apply {
                // There is one forced label and labels are hidden, so no value scale is drawn on
                // the web.
                setLabelCount(1, true)
                textSize = 9f
                axisMinimum = 0f
                axisMaximum = 100f
                setDrawLabels(false)
            }
        }
    }

    private fun setRadarChartData() {
        val entries: ArrayList<RadarEntry> = ArrayList()
        // Entry order follows axis order: the first entry sits on label index 0 and the fifth on
        // index 4.
        entries.add(RadarEntry(50f))
        entries.add(RadarEntry(40f))
        entries.add(RadarEntry(60f))
        entries.add(RadarEntry(70f))
        entries.add(RadarEntry(90f))
        val radarDataSet = RadarDataSet(entries, "")
        radarDataSet.apply {
            // 线色
            color = Color.TRANSPARENT
            //面色
            fillColor = Color.rgb(103, 110, 129)
            setDrawFilled(true)
            // Fill alpha is out of 255, so the grey fill is drawn about 70 percent opaque.
            fillAlpha = 180
            // The outline is transparent with zero width, so only the filled area shows.
            lineWidth = 0f
            isDrawHighlightCircleEnabled = true
            setDrawHighlightIndicators(false)
        }
        val sets: ArrayList<IRadarDataSet> = ArrayList()
        sets.add(radarDataSet)
        val radarData = RadarData((sets as List<IRadarDataSet>?)!!)
        radarData.apply {
            setValueTextSize(8f)
            setDrawValues(false)
            setValueTextColor(Color.WHITE)
        }

        findViewById<com.github.mikephil.charting.charts.RadarChart>(R.id.radar_chart).apply {
            data = radarData
            invalidate()
        }
    }

}
