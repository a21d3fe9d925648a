/*
 * Collects a contact name and a contact method in a plain Dialog and hands them to a listener
 * supplied by the caller. The constructor stores the context and listener. onCreate inflates the
 * layout and wires the submit button. Its click handler checks both fields before calling back and
 * dismissing.
 */
package com.zenvara.tennis.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class AskDemandDialog extends Dialog {

	private Context context;
	OnCustomDialogListener customDialogListener;
	Button btnSubmit;
	EditText etName;
	EditText etPhone;

	public AskDemandDialog(Context context, OnCustomDialogListener customDialogListener) {
		super(context);
		this.context = context;
		this.customDialogListener = customDialogListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_demand_ask);
		setCancelable(true);

		//缩放内容框架
		LinearLayout lLayout = (LinearLayout) findViewById(R.id.login_layout_lin_info);
		// The content container is scaled first, then the window background is replaced so the
		// dialog's own frame does not show.
		ESViewUtil.scaleContentView(lLayout);
		//设置背景透明
		getWindow().setBackgroundDrawable(new BitmapDrawable());

		etName = (EditText) findViewById(R.id.dialog_demand_et_people);
		etPhone = (EditText) findViewById(R.id.dialog_demand_et_phone);
		btnSubmit = (Button) findViewById(R.id.dialog_demand_btn_submit);

		// An empty field stops the submit with its own toast and leaves the dialog open. The name
		// is checked first, so if both fields are empty only the name prompt appears.
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = etName.getText().toString();
				String phone = etPhone.getText().toString();
				if (ESStrUtil.isEmpty(name)){
					ESToastUtil.showToast(context,"请输入联系人名称");
					return;
				}
				if (ESStrUtil.isEmpty(phone)){
					ESToastUtil.showToast(context,"请输入联系方式");
					return;
				}
				// A null listener is allowed: the values are then dropped, but the dialog still
				// closes.
				if (customDialogListener != null){
						customDialogListener.OnCustomDialogConfim(name,phone);
				}
				dismiss();
			}
		});


	}


	/**
	 * Receives the two values, name first and then phone, and is called only once both are
	 * non-empty.
	 */
	public interface OnCustomDialogListener {
		void OnCustomDialogConfim(String name ,String phone);
	}
}
