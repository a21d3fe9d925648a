/*
 * Shows the confirmation screen after a submission, with its texts and button targets chosen by
 * the "BookType" intent extra. The values "1", "2" and "5" are handled, and an empty extra falls
 * back to "1". When a SharedPrefUtil flag is true and the type is "1", a full-screen guide dialog
 * is also shown. The look button opens the matching list screen and finishes this one. The back
 * button opens MainActivity with a tab index set in initView and then clears activities through
 * ESActivityManager.
 */
package com.zenvara.tennis.view.venues;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.ContractBallActivity;
import com.zenvara.tennis.coach.dialog.BookingBootPageDialog;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.me.MyAppointmentActivity;
import com.zenvara.tennis.view.me.MyBookingActivity;

public class BookVenuesSuccessActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle, tvSubstr;
    Button btnLook, btnBack;
    /**
     * Passed to MainActivity by the back button. initView sets it to 0 for types "1" and "2" and
     * to 3 for "5"; it stays 0 for any other type.
     */
    int index;
    String bookType = "1"; //1 场地 2 课程 5 订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_venues_succss);
        mContext = this;
        // Read before initView and showPage because both branch on bookType; if ESStrUtil.isEmpty
        // reports it empty, "1" is put back.
        bookType = getIntent().getStringExtra("BookType");
        if (ESStrUtil.isEmpty(bookType)) {
            bookType = "1";
        }
        initView();
        showPage();
    }

    private void showPage() {
        boolean isFrstLoad = SharedPrefUtil.getFrstBookingSuccess(this);
        if (isFrstLoad && bookType.equals("1")) {
            BookingBootPageDialog updateDialog = new BookingBootPageDialog(this, 2);
            // The decor view padding is removed and the window size is set to MATCH_PARENT both
            // ways before show(), so the dialog covers the whole screen.
            Window window = updateDialog.getWindow();
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            updateDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // 通用标题栏设置
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubstr = (TextView) findViewById(R.id.tvSubstr);
        tvTitle.setText("提交成功");
        btnLook = (Button) findViewById(R.id.btnLook);
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "2" opens MyAppointmentActivity, and "1" or "5" open MyBookingActivity. For
                // any other type nothing opens, but this screen still finishes.
                if (bookType.equals("1")) {
                    //查看预订
                    Intent intent = new Intent(mContext, MyBookingActivity.class);
                    startActivity(intent);
                } else if (bookType.equals("2")) {
                    //查看预约
                    Intent intentBC = new Intent(mContext, MyAppointmentActivity.class);
                    startActivity(intentBC);
                } else if (bookType.equals("2")) {
                    Intent intentBV = new Intent(mContext, MyAppointmentActivity.class);
                    startActivity(intentBV);
                } else if (bookType.equals("2")) {
                    Intent intentBV = new Intent(mContext, MyAppointmentActivity.class);
                    startActivity(intentBV);
                } else if (bookType.equals("5")) {//查看订单
                    Intent intentBV = new Intent(mContext, MyBookingActivity.class);
                    startActivity(intentBV);
                }
                finish();
            }
        });
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index chosen in initView travels in the bundle under the "index" key.
                // clearAllActivity runs only after the start request.
                Bundle myBundle = new Bundle();
                myBundle.putInt("index", index);
                StartActivityUtil.toNextActivity(BookVenuesSuccessActivity.this, MainActivity.class, myBundle);
                ESActivityManager.getInstance().clearAllActivity();
            }
        });

        // Sets texts and the tab index per type; an unknown type keeps the layout's defaults and
        // index 0.
        if (bookType.equals("1")) {
            tvSubstr.setVisibility(View.VISIBLE);
            btnLook.setText("查看预订");
            btnBack.setText("返回首页");
            index = 0;
        } else if (bookType.equals("2")) {
            tvSubstr.setVisibility(View.VISIBLE);
            btnLook.setText("查看预订");
            btnBack.setText("返回首页");
            index = 0;
            // Type "2" also asks ESActivityManager to finish ContractBallActivity.
            ESActivityManager.getInstance().finishActivity(ContractBallActivity.class);
        } else if (bookType.equals("5")) {
            tvSubstr.setVisibility(View.VISIBLE);
            btnLook.setText("查看订单");
            btnBack.setText("返回首页");
            index = 3;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
