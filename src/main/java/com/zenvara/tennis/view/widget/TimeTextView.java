/*
 * One Runnable posted on the view's own handler drives the countdown. setTimes clamps the start
 * value, shows it and posts the Runnable; each run decrements, shows and posts again while time
 * remains. Detaching removes the pending tick and attaching posts it again, so the count pauses
 * while the view is off the window.
 */
package com.zenvara.tennis.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：setTimes 给出剩余秒数后每秒减一，显示 info 前缀加剩余时间（如 "1天 02:03:04"），
 * 每次变化回调 timeListener.timeChange(显示的时间, 剩余秒数)；到 0 时回调空字符串与 0 后停止
 */
public class TimeTextView extends AppCompatTextView {

    private String info = "";
    private long times;
    private timeListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // show() runs after the decrement, so the listener sees the new value. At 1 the count
            // drops to 0, shows empty text and stops posting.
            times--;
            show();
            if (times > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getInfo() {
        return info;
    }

    /**
     * 显示在剩余时间前的文字
     */
    public void setInfo(String info) {
        this.info = info == null ? "" : info;
    }

    /**
     * 从 times 秒开始倒计时，取代之前的倒计时
     */
    public void setTimes(long times) {
        // Removing first keeps two ticks from running at once when setTimes is called again before
        // the old countdown ends.
        removeCallbacks(tick);
        this.times = Math.max(times, 0);
        show();
        if (this.times > 0) {
            postDelayed(tick, 1000);
        }
    }

    public void setTimeListener(timeListener listener) {
        this.listener = listener;
    }

    private void show() {
        String text = times > 0 ? format(times) : "";
        setText(info + text);
        if (listener != null) {
            listener.timeChange(text, times);
        }
    }

    private static String format(long seconds) {
        // Splits the seconds into days and the remainder. 3661 gives 0 days and "01:01:01", with
        // no day prefix.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天 " + hms : hms;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes before posting, so an attach without a matching detach does not leave two ticks
        // pending.
        removeCallbacks(tick);
        if (times > 0) {
            postDelayed(tick, 1000);
        }
    }

    public interface timeListener {
        void timeChange(String times, long time);
    }
}
