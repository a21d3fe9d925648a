/*
 * Plain Dialog that asks the user to confirm or cancel, with an optional title, content and custom
 * button labels supplied through its constructors. onCreate inflates the layout and applies only
 * the values that were given. Both buttons go through one click listener, which calls the matching
 * callback and then dismisses. Labels left empty keep the layout's own button text, and a null
 * title hides the title row.
 */
package com.zenvara.tennis.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class ConfirmDialog extends Dialog {

	private String title;
	private String content;
	private OnCustomDialogListener customDialogListener;
	TextView tvContent;
	TextView tvTitle;
	TextView tvLeft;
	TextView tvRight;
	/**
	 * Empty by default, which onCreate treats as keeping the layout's label.
	 */
	String confirmText = "";
	String cancelText = "";


	/**
	 * With no listener, both buttons only dismiss the dialog.
	 */
	public ConfirmDialog(Context context) {
		super(context, R.style.confirm_dialog);
	}


	public ConfirmDialog(Context context, final String content) {
		super(context, R.style.confirm_dialog);
		this.content = content;
	}


	public ConfirmDialog(Context context, final String content,
						 OnCustomDialogListener customDialogListener) {
		super(context, R.style.confirm_dialog);
		this.customDialogListener = customDialogListener;
		this.content = content;
	}

	public ConfirmDialog(Context context, final String title, final String content,
						 OnCustomDialogListener customDialogListener) {
		super(context, R.style.confirm_dialog);
		this.title = title;
		this.customDialogListener = customDialogListener;
		this.content = content;
	}

	public ConfirmDialog(Context context, String content, final String confirmText, final String cancelText,
						 OnCustomDialogListener customDialogListener) {
		super(context, R.style.confirm_dialog);
		this.customDialogListener = customDialogListener;
		this.content = content;
		this.confirmText = confirmText;
		this.cancelText = cancelText;

	}

	public ConfirmDialog(Context context, final String title, final String content, String confirmText, final String cancelText,
						 OnCustomDialogListener customDialogListener) {
		super(context, R.style.confirm_dialog);
		this.customDialogListener = customDialogListener;
		this.content = content;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.title = title;
	}


	/**
	 * Uses the platform's default dialog theme instead of confirm_dialog. The cancelable flag
	 * passed here is replaced by setCancelable(false) in onCreate.
	 */
	protected ConfirmDialog(Context context, boolean cancelable,
							DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confim);
		//缩放内容框架
		LinearLayout lLayout = (LinearLayout) findViewById(R.id.login_layout_lin_info);

		ESViewUtil.scaleContentView(lLayout);
		//设置背景透明
		getWindow().setBackgroundDrawable(new BitmapDrawable());

		// Neither back press nor outside touch closes it, so the user must press a button.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		tvTitle = (TextView) findViewById(R.id.dialog_title);
		tvContent = (TextView) findViewById(R.id.dialog_content);
		tvRight = (TextView) findViewById(R.id.dialog_btn_ok);
		tvLeft = (TextView) findViewById(R.id.dialog_btn_cancel);

		// An empty confirmText or cancelText leaves that button's text from the layout.
		if (!ESStrUtil.isEmpty(confirmText)) {
			tvRight.setText(confirmText);
		}
		if (!ESStrUtil.isEmpty(cancelText)) {
			tvLeft.setText(cancelText);
		}
		tvLeft.setOnClickListener(clickListener);
		tvRight.setOnClickListener(clickListener);

		// Only null hides the title row; an empty string keeps the row visible but blank.
		if (title != null) {
			tvTitle.setText(title);
			findViewById(R.id.dialog_lay_title).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.dialog_lay_title).setVisibility(View.GONE);
		}
		// A null content leaves the layout's default text.
		if (content != null) {
			tvContent.setText(content);
		}

	}

	/**
	 * Dispatches on view id, so the ids must match the ones looked up in onCreate. Cancel calls
	 * OnCustomDialogCancel and ok calls OnCustomDialogConfim; both dismiss even without a
	 * listener.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.dialog_btn_cancel:
					if (customDialogListener != null){
						customDialogListener.OnCustomDialogCancel();
					}
					dismiss();
					break;
				case R.id.dialog_btn_ok:
					if (customDialogListener != null){
						customDialogListener.OnCustomDialogConfim();
					}
					dismiss();
					break;
				default:
					break;
			}

		}
	};

	/**
	 * Exactly one method is called per button click, before the dialog dismisses.
	 */
	public interface OnCustomDialogListener {
		void OnCustomDialogCancel();

		void OnCustomDialogConfim();

	}

}
