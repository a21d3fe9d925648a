/*
 * Shows a confirmation screen once an order is cancelled: onCreate inflates the layout and calls
 * initView, which sets the action-bar title and closes the activity when either the action-bar
 * back area or the submit button is tapped.
 */
package com.zenvara.tennis.view.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseActivity;

public class OrderCancelSuccessActivity extends BaseActivity {

	LinearLayout llBack;
	Button btnBack;
	TextView tvTitle, tvSubTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancelorder_succss);
		mContext = this;
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart(){
		super.onStart();
	}

	private void initView() {
		llBack = (LinearLayout) findViewById(R.id.base_actionbar_back);
		llBack.setVisibility(View.VISIBLE);
		llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tvTitle = (TextView) findViewById(R.id.base_actionbar_title);
		tvTitle.setText("订单取消");

		// btnBack is bound to btn_submit and, like the back area, only calls finish().
		btnBack = (Button) findViewById(R.id.btn_submit);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
