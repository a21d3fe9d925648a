/*
 * Shows a dialog with a title and a progress bar, whose cancel flag decides whether Back and
 * outside touches close it. The views exist only after onCreate, so setProgressBar called before
 * the dialog is shown only logs an error. After that it posts the new max and progress through a
 * Handler on the calling thread.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.util.tool.LogUtils;

public class UpDateDialog extends Dialog {
    /**
     * Stays false with the one-argument constructor, so the dialog cannot be dismissed by Back or
     * outside touches until setCanCle changes that.
     */
    boolean cancle = false;
    TextView tvTitle;
    ProgressBar progressBar;
    Context context;

    public UpDateDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
    }

    public UpDateDialog(Context context, boolean cancle) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.cancle = cancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_update, null);
        setContentView(view);
        setCancelable(cancle);
        setCanceledOnTouchOutside(cancle);
        // An empty BitmapDrawable draws nothing, so no default window background shows behind the
        // layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        tvTitle= view.findViewById(R.id.tvTitle);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs one, such as the
     * main thread. Max is set before progress so that a value above the old max is not clamped to
     * it.
     */
    public void setProgressBar(final int max, final int progress) {
        if (progressBar != null) {
            new Handler().post(new Runnable() {
                public void run() {
                    progressBar.setMax(max);
                    progressBar.setProgress(progress);
                }
            });
        } else {
            LogUtils.e(this.getClass().getName(), "progressBar = null");
        }

    }

    /**
     * Sets Back and outside-touch cancelling together, and can be called while the dialog is
     * showing.
     */
    public void setCanCle(boolean cancle) {
        setCancelable(cancle);
        setCanceledOnTouchOutside(cancle);
    }
}
