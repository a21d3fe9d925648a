/*
 * A single-button confirmation dialog that shows an optional title, HTML-formatted content and a
 * button whose label can be replaced. The constructors only store the title, content, listener and
 * label. onCreate builds the views from them, hides the title row when there is no title, and
 * wires the button. Pressing the button calls the listener, if there is one, and then dismisses
 * the dialog. The back key and touches outside the window do not close it.
 */
package com.zenvara.tennis.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class ConfirmInfoDialog extends Dialog {

    private String title;
    private String content;
    /**
     * Default button label. Only the last constructor replaces it.
     */
    private String actionStr="确定";
    /**
     * May be null; the button then only dismisses the dialog.
     */
    private OnCustomDialogListener customDialogListener;

    /**
     * The three framework-style constructors leave content null, so the content view keeps
     * whatever text the layout gives it.
     */
    public ConfirmInfoDialog(Context context) {
        super(context);
    }

    public ConfirmInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Every constructor that takes content applies R.style.confirm_dialog.
     */
    public ConfirmInfoDialog(Context context,String content) {
        super(context, R.style.confirm_dialog);
        this.content = content;
    }

    public ConfirmInfoDialog(Context context,String title,String content) {
        super(context, R.style.confirm_dialog);
        this.title = title;
        this.content = content;
    }

    public ConfirmInfoDialog(Context context,String title,String content, OnCustomDialogListener customDialogListener) {
        super(context, R.style.confirm_dialog);
        this.title = title;
        this.customDialogListener=customDialogListener;
        this.content = content;
    }

    public ConfirmInfoDialog(Context context,String content, OnCustomDialogListener customDialogListener) {
        super(context, R.style.confirm_dialog);
        this.customDialogListener=customDialogListener;
        this.content = content;
    }

    public ConfirmInfoDialog(Context context,String content, OnCustomDialogListener customDialogListener,String actionStr) {
        super(context, R.style.confirm_dialog);
        this.customDialogListener=customDialogListener;
        this.content = content;
        this.actionStr=actionStr;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confim_info);
        ESViewUtil.scaleContentView((LinearLayout) findViewById(R.id.dialog_lay_bg));
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background is
        // visible.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Both calls are needed: the first blocks the back key and the second blocks outside
        // touches.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.dialog_title);
        tvContent = (TextView) findViewById(R.id.dialog_content);
        tvRight = (TextView) findViewById(R.id.dialog_btn_ok);
        tvRight.setText(actionStr);
        tvRight.setOnClickListener(clickListener);
        // Only null hides the title row; an empty string still shows it with blank text.
        if (title != null) {
            tvTitle.setText(title);
            findViewById(R.id.dialog_lay_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.dialog_lay_title).setVisibility(View.GONE);
        }
        // Html.fromHtml parses the content as markup, so tags are rendered and a literal '<' or
        // '&' may not appear as typed.
        if (content != null) {
            tvContent.setText(Html.fromHtml(content));
        }
    }

    /**
     * Assigned in onCreate and null before the dialog is first created.
     */
    TextView tvTitle, tvContent, tvRight;


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                if (customDialogListener != null) {
                    // The listener runs before dismiss(), so the dialog is still showing while the
                    // callback executes.
                    customDialogListener.OnCustomDialogConfim();
                }
                dismiss();
            }
        }
    };

    public interface OnCustomDialogListener {
        void OnCustomDialogConfim();
    }

}
