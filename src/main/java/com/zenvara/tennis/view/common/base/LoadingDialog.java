/*
 * Non-cancelable loading dialog styled with R.style.loading. onCreate inflates dialog_loading,
 * scales its root view and shows the given message in dialog_content.
 */
package com.zenvara.tennis.view.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class LoadingDialog extends Dialog {
    private String content;
    TextView tvContent;
    private Context context;
    private String title;

    /**
     * Leaves content null, so onCreate keeps the text from the layout.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.loading);
    }

    public LoadingDialog(Context context, String content) {
        super(context, R.style.loading);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not dismiss it; the caller must dismiss it.
        setCancelable(false);
        setContentView(R.layout.dialog_loading);
        ESViewUtil.scaleContentView((LinearLayout) findViewById(R.id.ll_loading_root));
        // A BitmapDrawable without a bitmap draws nothing, which removes the default dialog window
        // background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        tvContent = (TextView) findViewById(R.id.dialog_content);
        if (this.content != null) {
            tvContent.setText(content);
        }
    }

}
