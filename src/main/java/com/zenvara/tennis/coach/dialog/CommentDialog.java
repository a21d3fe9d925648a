/*
 * Shows a bottom-anchored, full-width comment input dialog and hands the typed text, with the
 * caller's type value, to a CommentListener. onCreate builds the window, wires the send button and
 * focuses the input, then posts message 1 to the handler 100 ms later to call
 * SystemUtils.hintKbOne. Cancelling (back key or touch outside) posts message 2, which calls the
 * same helper on the context cast to Activity and then dismisses. Sending with empty text keeps
 * the dialog open.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.SystemUtils;

public class CommentDialog extends Dialog {

    /**
     * The context must be an Activity when the dialog is cancelled, because the message-2 path
     * casts it to one.
     */
    Context context;
    CommentListener commentListener;

    public CommentDialog(Context context, CommentListener commentListener, int type) {
        super(context, R.style.confirm_dialog);
        this.context = context;
        this.commentListener = commentListener;
        this.type = type;
    }

    private EditText etComment;
    private TextView tvSend;
    /**
     * Not read here; passed back unchanged as the second argument of sendComment.
     */
    int type = 0;

    private void assignViews(View view) {
        etComment = (EditText) view.findViewById(R.id.etComment);
        tvSend = (TextView) view.findViewById(R.id.tvSend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.view_dialog_comment, null);
        setContentView(view);
        // Window gravity, the MATCH_PARENT width and the WRAP_CONTENT height pin the dialog to the
        // bottom edge across the screen, sized to its content.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The 100 ms delay routes the work through the handler after the cancel callback
                // returns, instead of running it inside the callback.
                handler.sendEmptyMessageDelayed(2, 100);
            }
        });
        assignViews(view);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString();
                // Whitespace-only text is checked only by ESStrUtil.isEmpty; whatever that helper
                // rejects shows a toast and leaves the dialog open, otherwise the listener runs
                // before the dialog is dismissed.
                if (ESStrUtil.isEmpty(content)) {
                    ESToastUtil.showToast(context, "您还没有输入信息");
                } else {
                    commentListener.sendComment(content, type);
                    dismiss();
                }
            }
        });
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        // Posting the hintKbOne call 100 ms later lets the content view and the focus request
        // above take effect first.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Created as a field initializer, so it exists before onCreate posts message 1 and before any
     * cancel posts message 2; it binds to the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    SystemUtils.hintKbOne(context);

                    break;
                case 2:
                    SystemUtils.hintKbOne((Activity) context);
                    dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    public interface CommentListener {
        void sendComment(String content, int type);
    }
}
