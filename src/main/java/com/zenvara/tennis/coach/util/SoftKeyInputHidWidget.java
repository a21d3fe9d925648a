package com.zenvara.tennis.coach.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps input fields usable on screens drawn under a translucent status bar, where the window does
 * not resize for the soft keyboard by itself.
 */
public class SoftKeyInputHidWidget {

    private final View mChildOfContent;
    private int usableHeightPrevious;

    private SoftKeyInputHidWidget(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    /**
     * The screen's content shrinks to the part the keyboard leaves visible, and grows back when
     * the keyboard goes.
     */
    public static void assistActivity(Activity activity) {
        new SoftKeyInputHidWidget(activity);
    }

    /**
     * The bottom bar is hidden while the keyboard is up (the visible part of the root is then
     * more than a quarter of the screen shorter), and shown again when it is down.
     */
    public static void setKeyInputButtomViewVisiable(Activity activity, final View root, final View bottomView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int screenHeight = root.getRootView().getHeight();
                boolean keyboardShown = screenHeight - r.bottom > screenHeight / 4;
                bottomView.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
            if (heightDifference > usableHeightSansKeyboard / 4) {
                params.height = usableHeightSansKeyboard - heightDifference;
            } else {
                params.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
