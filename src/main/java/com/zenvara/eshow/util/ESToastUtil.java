package com.zenvara.eshow.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts; an empty text or a missing context shows nothing. */
public class ESToastUtil {

    public static void showToast(Context context, String text) {
        if (context == null || ESStrUtil.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
