/*
 * Confirmation screen shown after a submission, with three exits sharing one click handler. The
 * back arrow and the back button only close the screen. The look button opens MainActivity with
 * tab index 0, then asks ESActivityManager to clear all activities.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

/**
 * 提交成功
 */

public class ShenQingSuccessActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llParent;
    private TextView tvMsgTitle;
    private TextView tvSubstr;
    private Button btnLook;
    private Button btnBack;
    LinearLayout llBack;
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_success);
        assignViews();
        initData();
        setData();

    }



    private void assignViews() {
        llParent = (LinearLayout) findViewById(R.id.llParent);
        tvMsgTitle = (TextView) findViewById(R.id.tvMsgTitle);
        tvSubstr = (TextView) findViewById(R.id.tvSubstr);
        btnLook = (Button) findViewById(R.id.btnLook);
        btnBack = (Button) findViewById(R.id.btnBack);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    private void initData() {
        tvTitle.setText("提交成功");

    }

    private void setData() {
      // All three views share this listener, which onClick tells apart by view id.
      llBack.setOnClickListener(this);
        btnLook.setOnClickListener(this);
        btnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llBack:

                finish();
                break;
            case R.id.btnLook:
                Bundle bundle = new Bundle();
                // Index 0 travels in the bundle to MainActivity.
                bundle.putInt("index", 0);
                StartActivityUtil.toNextActivity(this, MainActivity.class, bundle);
                // MainActivity is started before the clear call, so the new screen is already
                // requested when the others are cleared.
                ESActivityManager.getInstance().clearAllActivity();
                break;

            case R.id.btnBack:

                finish();
                break;
        }
    }
}
