package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The sharing-income page: tells the screen which way the page is scrolled, so the card over it
 * can move out of the way (doDown while reading on) and come back (doUp when scrolling back).
 */
public class FenXiaoWebView extends WebView {

    public interface ClickListenerInterface {
        void doDown();

        void doUp();
    }

    private ClickListenerInterface clickListenerInterface;

    public FenXiaoWebView(Context context) {
        super(context);
    }

    public FenXiaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (clickListenerInterface == null) {
            return;
        }
        if (t > oldt) {
            clickListenerInterface.doDown();
        } else if (t < oldt) {
            clickListenerInterface.doUp();
        }
    }
}
