package com.zenvara.tennis.recruit;

import android.widget.Toast;

import com.zenvara.tennis.JobSupport;

import java.util.List;

import org.robolectric.shadows.ShadowToast;

/**
 * The text of the toast shown last, also where it was shown through blankj's ToastUtils, which
 * puts its text on a view of its own rather than on the Toast.
 */
public final class RecruitToasts {
    private RecruitToasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = JobSupport.texts(toast.getView());
            if (!texts.isEmpty()) {
                return texts.get(0);
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
