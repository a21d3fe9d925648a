/*
 * Shows a full-screen complaint form whose three options behave as a single choice. Tapping a row
 * runs setBg, which clears all three check boxes and checks the one for that row, and the first
 * option is preselected. The dialog ignores Back and outside touches, so only the cancel and
 * confirm buttons close it. Confirm closes it and shows a confirmation toast one second later.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;

public class TouSuDialog extends Dialog implements View.OnClickListener {
    private TextView btCancle, btSure;

    private RelativeLayout rl1, rl2, rl3;

    private CheckBox cv1, cv2, cv3;

    private EditText etMsg;

    Context context;

    /**
     * Looks views up on the dialog itself, so it only finds them after setContentView.
     */
    private void assignViews() {
        rl1 = findViewById(R.id.rl1);
        cv1 = findViewById(R.id.cv1);
        rl2 = findViewById(R.id.rl2);
        cv2 = findViewById(R.id.cv2);
        rl3 = findViewById(R.id.rl3);
        cv3 = findViewById(R.id.cv3);
        etMsg = findViewById(R.id.etMsg);
        btCancle = findViewById(R.id.btCancle);
        btSure = findViewById(R.id.btSure);
    }


    public TouSuDialog(Context context) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_tousu, null);
        setContentView(view);
        assignViews();
        // Neither Back nor an outside touch closes the dialog, so the two buttons are the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得窗口句柄
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent, so the dialog fills the window despite the bottom
        // gravity.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        btCancle.setOnClickListener(this);
        btSure.setOnClickListener(this);

        // Preselects the first option, so one reason is checked from the start.
        setBg(cv1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:
                setBg(cv1);
                break;
            case R.id.rl2:
                setBg(cv2);
                break;
            case R.id.rl3:
                setBg(cv3);
                break;
            case R.id.btCancle:
                dismiss();
                break;
            case R.id.btSure:
                dismiss();
                // new Handler() binds to the looper of the thread running onClick, which is the
                // main thread. The toast therefore runs there one second after dismissal, using
                // the stored context rather than the closed dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ESToastUtil.showToast(context, "您的投诉已提交");
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Clears all three boxes before checking one, so at most one stays checked; a null argument
     * leaves them all unchecked.
     */
    private void setBg(CheckBox cv) {
        cv1.setChecked(false);
        cv2.setChecked(false);
        cv3.setChecked(false);
        if (cv != null) {
            cv.setChecked(true);
        }

    }


}
