/*
 * Shows a non-cancelable confirmation dialog with an optional title, a message and two text
 * buttons, and reports which button was pressed to an OnCustomDialogListener. Constructors only
 * store values; onCreate inflates the layout and applies them, so fields must be set before the
 * dialog is first shown. An empty or null title hides the title row, while an empty message or
 * button label keeps the layout's own text. Either button calls its listener method, if a listener
 * is set, and then always dismisses.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class ConfirmTipsDialog extends Dialog {

    /**
     * Used both to inflate the layout and to resolve the button colors, so it must stay valid
     * until onCreate.
     */
    Context context;
    String title, content, left, right;
    /**
     * May be null, as with the single-argument constructor; button clicks then only dismiss.
     */
    OnCustomDialogListener listener;

    /**
     * Colors are resource ids, not ARGB values; they are resolved with getResources().getColor in
     * onCreate, so passing a raw color int would fail the lookup.
     */
    int leftColor = R.color.blue;

    int rightColor = R.color.red;

    /**
     * Leaves title, content, labels and listener null, giving a dialog with no title row, the
     * layout's default texts, and buttons that only dismiss.
     */
    public ConfirmTipsDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.context = context;
    }

    /**
     * Leaves the title null, so the title row is hidden.
     */
    public ConfirmTipsDialog(Context context, String content, String left, String right,
                             OnCustomDialogListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.content = content;
        this.left = left;
        this.right = right;
        this.listener = listener;
    }

    public ConfirmTipsDialog(Context context, String content, String left, int leftColor, String right, int rightColor,
                             OnCustomDialogListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.content = content;
        this.left = left;
        this.right = right;
        this.listener = listener;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    public ConfirmTipsDialog(Context context, String title, String content, String left, String right,
                             OnCustomDialogListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
        this.listener = listener;
        this.listener = listener;
    }

    /**
     * Stores caller-supplied colors. Constructors without color parameters keep the blue/red
     * defaults.
     */
    public ConfirmTipsDialog(Context context, String title, String content, String left, int leftColor, String right,
                             int rightColor, OnCustomDialogListener listener) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.left = left;
        this.right = right;
        this.listener = listener;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.listener = listener;
    }

    private LinearLayout llParent;
    private LinearLayout dialogLayTitle;
    private TextView dialogTitle;
    private TextView dialogContent;
    private View divide;
    private TextView dialogBtnOk;
    private TextView dialogBtnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.dialog_comfirmtips, null);
        assignViews(view);
        setContentView(view);
        // With both cancel paths disabled, the back key and outside touches do nothing, so the
        // dialog closes only through its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The left label and leftColor go to dialogBtnOk and the right ones to dialogBtnCancel, so
        // left maps to OnCustomDialogLeft and right to OnCustomDialogRight.
        dialogBtnOk.setTextColor(context.getResources().getColor(leftColor));
        dialogBtnCancel.setTextColor(context.getResources().getColor(rightColor));

        if (!ESStrUtil.isEmpty(title)) {
            dialogLayTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        } else {
            dialogLayTitle.setVisibility(View.GONE);
        }
        if (!ESStrUtil.isEmpty(content)) {
            dialogContent.setText(content);
        }
        if (!ESStrUtil.isEmpty(left)) {
            dialogBtnOk.setText(left);

        }
        if (!ESStrUtil.isEmpty(right)) {
            dialogBtnCancel.setText(right);

        }
        dialogBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCustomDialogLeft();
                }
                // Dismiss runs after the listener, so a listener that shows another dialog does so
                // while this one is still showing.
                dismiss();

            }
        });
        dialogBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCustomDialogRight();
                }
                dismiss();
            }
        });

    }

    private void assignViews(View view) {
        llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        dialogLayTitle = (LinearLayout) view.findViewById(R.id.dialog_lay_title);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        divide = view.findViewById(R.id.divide);
        dialogBtnOk = (TextView) view.findViewById(R.id.dialog_btn_ok);
        dialogBtnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);

        // Runs on the freshly inflated view before onCreate passes it to setContentView.
        ESViewUtil.scaleContentView(llParent);
    }

    public interface OnCustomDialogListener {
        void OnCustomDialogLeft();

        void OnCustomDialogRight();
    }

}
