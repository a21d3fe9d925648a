/*
 * Shows a summary of a booking (date, time, location, court type and price) and notifies
 * OnCustomDialogListener when the user confirms. Callers store the values with setConfirmData and
 * then show the dialog. onCreate copies them into the views once, so the call must come before the
 * first show. Confirming calls the listener, if one is set, and then dismisses.
 */
package com.zenvara.tennis.view.venues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;

public class ConfirmBookingDialog extends Dialog {

    private Context context;

    OnCustomDialogListener customDialogListener;

    String date;
    String time;
    String location;
    String type;
    /**
     * Defaults to empty, so with no price the price line shows only the currency symbol and a
     * space.
     */
    String price = "";

    private TextView dialogBtnOk;//确定按钮
    private TextView tvDate;
    private TextView tvTime;
    private TextView tvLocation;
    private TextView tvType;
    private TextView tvPrice;

    /**
     * Uses the default dialog theme, not the ChooseDialog style of the choose dialogs. The
     * listener may be null, in which case confirm just closes.
     */
    public ConfirmBookingDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context);
        this.context = context;
        this.customDialogListener = customDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_confirmbooking);

        //设置是否可以按退回键取消对话框
        setCancelable(true);

        // The container view is passed to ESViewUtil.scaleContentView before the fields are filled
        // in.
        LinearLayout mContentView = (LinearLayout) findViewById(R.id.container);

        ESViewUtil.scaleContentView(mContentView);

        getWindow().setBackgroundDrawable(new BitmapDrawable());

        tvDate = (TextView) findViewById(R.id.tvDate);
        tvDate.setText(date);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvTime.setText(time);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvLocation.setText(location);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvType.setText(type);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        // The currency symbol comes from the HTML entity, followed by a space and the raw price
        // string; for example, price "120" gives the symbol then " 120".
        tvPrice.setText(Html.fromHtml("&yen").toString() + " " + price);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        dialogBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialogListener != null) {
                    customDialogListener.OnCustomDialogConfirm();
                }
                // Dismisses after the listener returns, whether or not a listener was set.
                dismiss();
            }
        });

    }


    /**
     * Only stores the values. Views are not refreshed here, so calling this after onCreate has run
     * does not change what is shown.
     */
    public void setConfirmData(String date, String time, String location, String type, String price) {
        this.date = date;
        this.time = time;
        this.location = location;
        this.type = type;
        this.price = price;
    }

    /**
     * 定制dialog的 certain按钮被点击时被回调的接口
     */
    public interface OnCustomDialogListener {
        void OnCustomDialogConfirm();
    }

}
