/*
 * Success screen shown after a venue booking is confirmed. On creation it closes the booking board
 * and orders screens through ESActivityManager and shows the notice texts. Each of the three exits
 * (the main button, the inherited back area and the system back key) sets result code
 * BASE_LOGIN_BACK_DATA with an empty Intent before finishing. The non-null Intent matters because
 * callers following the SmallActivity.onActivityResult pattern ignore a null result.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.view.centervenues.TVOrdersActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;

/**
 * 确定预订 成功
 */
public class TVBBConfirmSuccessActivity extends BaseActivity {
    private ImageView image;
    private TextView title;
    private TextView message;
    private Button positive;
    private Button navigate;

    private void assignViews() {
        // Runs before setData, which relies on setTitle and the inherited llBack.
        initToobar();
        image = (ImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        navigate = findViewById(R.id.navigate);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvbbconfirm_success);

        assignViews();

        setData();
    }

    private void setData() {
        // Closes the board and orders screens that led here, so going back does not return to
        // them.
        ESActivityManager.getInstance().finishActivity(VenueTVBBScrollActivity.class);
        ESActivityManager.getInstance().finishActivity(TVOrdersActivity.class);
        setTitle("预订成功");
        title.setText("用户通知已发送");
        message.setText("用户将在15分钟内完成支付，否则场地解锁");

        positive.setText("返回经营中心");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main button also closes the venue management, internal record and
                // educational center screens before leaving.
                ESActivityManager.getInstance().finishActivity(VenueMangerBookingOrderActivity.class);
                ESActivityManager.getInstance().finishActivity(VenueMangerBookingOrderViewActivity.class);
                ESActivityManager.getInstance().finishActivity(VenueMangerInternalRecordActivity.class);
                ESActivityManager.getInstance().finishActivity(VenueMangerInternalRecordViewActivity.class);
                ESActivityManager.getInstance().finishActivity(EducationalCenterActivity.class);

                // The result is set before finish so it is delivered to the caller.
                setResult( BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
                finish();

            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult( BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
                finish();

            }
        });
    }


    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, because that call finishes the activity
        // and the result would otherwise be set too late.
        setResult( BasMesage.BASE_LOGIN_BACK_DATA, new Intent());
        super.onBackPressed();
        finish();
    }
}
