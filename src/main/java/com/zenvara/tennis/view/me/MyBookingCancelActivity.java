/*
 * Shows a screen that cancels one booking order whose id comes from the "OrderId" intent extra.
 * onCreate reads the id, builds the Dagger component so the presenter field is set, then looks up
 * and wires the views. The cancel button sends the current token and the id to the presenter,
 * which calls back cancelSuccess to open the success screen and close this one. The phone button
 * opens a call dialog with the intent's "phone" extra.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.DaggerMyBookingCancelComponent;
import com.zenvara.tennis.di.modules.MyBookingCancelModule;
import com.zenvara.tennis.match.dialog.PhoneCallDialog;
import com.zenvara.tennis.view.common.OrderCancelSuccessActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;

import javax.inject.Inject;

public class MyBookingCancelActivity extends BaseActivity implements MyBookingCancelContract.View {
    /**
     * 标题
     */
    TextView tvTitle;
    /**
     * 返回按钮
     */
    LinearLayout llBack;
    /**
     * 界面最外面的布局，放大时候使用
     */
    LinearLayout llParent;
    /**
     * Set by inject(this) in onCreate, which runs before initView attaches the click handler that
     * uses it.
     */
    @Inject
    MyBookingCancelPresenter presenter;

    TextView tvSubTitle;
    Button btnCancel;

    /**
     * Starts empty and is overwritten in onCreate with the intent extra, which is null when the
     * extra is missing.
     */
    String orderId = "";
    LinearLayout llTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybooking_cancel);
        mContext = this;
        orderId = getIntent().getStringExtra("OrderId");
        // An empty or missing id closes the screen, but finish() returns normally, so injection
        // and view setup below still run.
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        DaggerMyBookingCancelComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .myBookingCancelModule(new MyBookingCancelModule(this))
                .build()
                .inject(this);
        initView();
        // Scaling needs llParent, so it must follow initView, which looks that view up.
        ESViewUtil.scaleContentView(llParent);

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化页面数据
     */
    private void initView() {
        llBack = findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单取消");

        llParent = findViewById(R.id.ll_parent);
        llTopBar = findViewById(R.id.ll_topBar);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read on each click rather than cached, so the value current at
                // click time is sent.
                String token = getToken();
                presenter.cancel(token, orderId);

            }
        });

        findViewById(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the intent on each click; a missing "phone" extra hands
                // null to the dialog.
                new PhoneCallDialog(MyBookingCancelActivity.this, getIntent().getStringExtra("phone")).show();
            }
        });

    }

    @Override
    public void cancelSuccess() {
        // Opens the success screen first, then closes this one so Back does not return to the
        // cancel form.
        startActivity(new Intent(mContext, OrderCancelSuccessActivity.class));
        finish();
    }
}
