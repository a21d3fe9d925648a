/*
 * Shows a fixed confirmation screen after an appointment order is cancelled: a title, a remark and
 * two controls that both close the screen. The remark's wording depends on the IsRelease intent
 * extra. No data is loaded and no presenter is used; all setup happens once in onCreate through
 * initView.
 */
package com.zenvara.tennis.view.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

/**
 * 预约订单 取消/退款
 */

public class MyAppointmentCancelActivity extends BaseActivity {


    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSubTitle;

    TextView tvRemark;

    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myappointment_cancel);
        // mContext is an inherited field and is set before initView runs.
        mContext = this;
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        // The back area is made visible here and, like btnBack, it only finishes the activity.
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("订单取消");

        // If the extra is missing, the default true applies and the released-appointment wording
        // is shown, so a caller opening this for a joined appointment must pass IsRelease=false.
        final boolean isRealse = getIntent().getBooleanExtra("IsRelease", true);

        tvRemark = findViewById(R.id.tv_remark);
        if (isRealse)
            tvRemark.setText("发起约球已取消，退订处理中");
        else
            tvRemark.setText("报名约球已取消，退订处理中");

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
