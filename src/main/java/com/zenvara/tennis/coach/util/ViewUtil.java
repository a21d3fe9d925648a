package com.zenvara.tennis.coach.util;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Small view helpers of the sign-in and order screens.
 */
public class ViewUtil {

    /**
     * The keyboard covers the lower part of the screen instead of pushing the layout up.
     */
    public static void setLayoutNotUp(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Underlines the text (links to the agreements).
     */
    public static void setTextviewLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Strikes the text through (an original price next to the price paid).
     */
    public static void setTextviewCenterLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Makes the view take the focus, so typing goes into it.
     */
    public static void setViewFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
