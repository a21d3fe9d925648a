package com.syvolio.man.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that plays only while canPlay is set: a locked video keeps its poster and does not
 * start, from code or from the start button.
 */
public class MyJzvdStd extends JzvdStd {

    private boolean canPlay = true;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    @Override
    public void startVideo() {
        if (!canPlay) {
            return;
        }
        super.startVideo();
    }

    /** Stops playback and releases the player; the poster and start button show again. */
    public void stopVideo() {
        reset();
    }
}
