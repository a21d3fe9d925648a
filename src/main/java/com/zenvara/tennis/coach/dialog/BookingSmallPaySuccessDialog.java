/*
 * Full-width sheet shown after a booking payment succeeds, offering three actions. The share
 * option passes the SmallProgramBean given at construction to SmallProgramUtils for a WeChat share
 * and closes. The release option starts ReleaseFreeTennisActivity with the venue id set through
 * setVenueId, then closes the dialog and finishes the host Activity. Cancel only closes.
 */
package com.zenvara.tennis.coach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivity;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;

/**
 * 预约支付成功弹窗
 */
public class BookingSmallPaySuccessDialog extends Dialog {
    Context context;
    /**
     * Set only through setVenueId, so if it is not called before the release option is tapped, the
     * extra carries null.
     */
    private String venueId;

    SmallProgramBean smallProgramBean;

    public BookingSmallPaySuccessDialog(Context context, SmallProgramBean smallProgramBean) {
        super(context, R.style.BootPage_dialog);
        this.context = context;
        this.smallProgramBean = smallProgramBean;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_page_booking_sharesmall, null);
        // context is cast to Activity here and in the release handler, so the dialog needs an
        // Activity context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Full screen width and matching parent height, anchored to the bottom by the next line.
        this.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        LinearLayout llShareWeixin = view.findViewById(R.id.llShareWeixin);
        LinearLayout llReleaseFreeTennis = view.findViewById(R.id.llReleaseFreeTennis);
        llShareWeixin.setOnClickListener(view1 -> {
            SmallProgramUtils.INSTANCE.shareWeChat(context, smallProgramBean);
            dismiss();
        });

        llReleaseFreeTennis.setOnClickListener(view12 -> {
            Intent intent = new Intent(context, ReleaseFreeTennisActivity.class);
            // The id travels under the key "sku.order.id", so the started activity must read that
            // same key.
            intent.putExtra("sku.order.id", venueId);
            context.startActivity(intent);
            // The dialog is dismissed before its host Activity finishes; a dialog still showing
            // when its Activity finishes leaks its window.
            dismiss();
            ((Activity)(context)).finish();

        });
        TextView tvShareCancel = view.findViewById(R.id.tv_share_cancel);
        tvShareCancel.setOnClickListener(view1 -> {
            dismiss();
        });
    }
}
