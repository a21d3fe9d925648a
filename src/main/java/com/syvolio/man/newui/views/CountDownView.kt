/*
 * A countdown view that shows the remaining time as a day count plus HH:MM:SS. It inflates its own
 * layout and keeps the text view for later use. startTime stores the seconds left and schedules
 * one shared TimerTask. Each tick moves onto the UI thread, reads timeExpend (which takes one
 * second off mEndTime), shows the result and passes it to the listener, if one is set.
 */
package com.syvolio.man.newui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class CountDownView : FrameLayout {
    /**
     * 结束时间
     */
    var mEndTime: Long = 0
    /**
     * 定时器
     */
    val timer: Timer = Timer(true)
    /**
     * 是否运行
     */
    var isRun: Boolean = false
    /**
     * 倒计时显示内容
     */
    lateinit var mTvCountDown: TextView

    interface TimeListenerInterface {
        //接口方法
        fun doTimeDown(time: String)
    }

    private var timeListenerInterface: TimeListenerInterface? = null

    /**
     * Runs on the timer thread, so it posts its work to the UI thread. This cast needs the view's
     * context to be an AppCompatActivity.
     */
    val task: TimerTask = object : TimerTask() {
        override fun run() {
            (context as AppCompatActivity).runOnUiThread {
                isRun = true
                // Reading timeExpend has a side effect: it decrements mEndTime, so it must be read
                // exactly once per tick.
                mTvCountDown.text = timeExpend
                timeListenerInterface?.doTimeDown(mTvCountDown.text.toString())
            }
        }
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }


    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_count_down, this, true)
        //控件实例化
        mTvCountDown = findViewById<View>(R.id.tv_CountDown) as TextView
        isRun = false
    }

    /**
     * 开始倒计时
     *
     * @param endTime 时间秒
     */
    fun startTime(endTime: Long) {
        mEndTime = endTime

        // The first tick comes after 200 ms, then one comes every 1000 ms. Each tick counts as one
        // second.
        this.timer.schedule(task, 200, 1000) // 定时任务
    }

    /**
     * 取消任务
     */
    fun cancel() {
        this.timer.cancel()
    }

    /**
     * 时间变量初始化和操作
     *
     * @return
     */
    private val timeExpend: String
        get() {
            // The decrement happens before formatting. With 90062 seconds left, this tick shows
            // 90061: day 1, 3661 s left over, so hour 1, minute 1, second 1, giving "1天01:01:01".
            --mEndTime
            // Once the value reaches zero, every later tick keeps returning the zero string.
            if (mEndTime <= 0) {

                //到期了
                return "00:00:00"
            }
            var day = mEndTime / (60 * 60 * 24)
            var hour = mEndTime % (60 * 60 * 24) / 3600//单位 = 小时
            var minute = mEndTime % (60 * 60 * 24) % 3600 / 60//单位 = 分
            var second = mEndTime % (60 * 60 * 24) % 3600 % 60//单位 = 秒

            val sb = StringBuilder()
            // The day part is left out when it is zero, so it only shows up for times of one day
            // or more.
            sb.append(if (day == 0L) "" else day.toString() + "天")
            sb.append(String.format("%02d", hour))
            sb.append(':')
            sb.append(String.format("%02d", minute))
            sb.append(':')
            sb.append(String.format("%02d", second))

            return sb.toString()
        }

    /**
     * Takes milliseconds, not seconds. For example, 90061000 gives "1天 01:01:01". The day field is
     * always printed, even when it is 0.
     */
    fun getTime(time: Long): String {
        ToastUtils.showShort(mEndTime.toString(), *emptyArray<Any>())

        return if (time <= 0) {
            //到期了
            "00:00:00"
        } else (time / 1000).let { s ->
            String.format("%d天 %02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60)
        }
    }

    fun setTimeListener(timeListener: TimeListenerInterface) {
        this.timeListenerInterface = timeListener
    }
}
