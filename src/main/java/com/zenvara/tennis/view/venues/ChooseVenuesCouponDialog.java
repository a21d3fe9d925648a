/*
 * Shows the user's coupons in a bottom-anchored list dialog, with an extra entry for not using a
 * coupon, and reports the pick through OnDialogChoosedListener. The adapter stores each tapped
 * coupon in choosedCoupon. OK forwards that coupon when both a listener and a pick exist, and
 * closes the dialog either way, so OK with no pick acts as a plain close. It reuses the time
 * dialog's layout and changes only the title text.
 */
package com.zenvara.tennis.view.venues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.ChooseVenuesCouponListAdapter;
import com.zenvara.tennis.http.entity.UserCouponList;

import java.util.List;

public class ChooseVenuesCouponDialog extends Dialog {

    private Context mContext;
    private ListView lvList;
    private TextView tvTitle;
    private TextView dialogBtnOk;

    /**
     * Null until a row is tapped. The "no coupon" entry is a real bean, so picking it still gives
     * a non-null choice that the listener receives.
     */
    UserCouponList.CouponVosBean choosedCoupon = null;

    OnDialogChoosedListener onDialogChoosedListener;

    List<UserCouponList.CouponVosBean> couponList;

    ChooseVenuesCouponListAdapter chooseVenuesCouponListAdapter;

    public ChooseVenuesCouponDialog(Context context) {
        super(context, R.style.ChooseDialog);
    }

    /**
     * The list must be non-null. The extra bean is appended to the very list the caller passed, so
     * that list grows by one entry each time this constructor runs with it. The entry has only its
     * title set and sits last.
     */
    public ChooseVenuesCouponDialog(Context context, List<UserCouponList.CouponVosBean> couponList) {
        super(context, R.style.ChooseDialog);
        mContext = context;
        if (this.couponList != null)
            this.couponList.clear();
        this.couponList = couponList;
        UserCouponList.CouponVosBean couponVosBean = new UserCouponList.CouponVosBean();
        couponVosBean.setTitle("不使用优惠券");
        this.couponList.add(couponVosBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The context must be an Activity because it is cast here to reach the window manager.
        Display defaultDisplay = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        int screenHeight = defaultDisplay.getHeight();
        ViewGroup.LayoutParams parems = new ViewGroup.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same layout as the time dialog; only the title set at the end of onCreate differs.
        View view = inflater.inflate(R.layout.dialog_choose_venues_time, null);
        // 将布局设置給 Dialog
        setContentView(view, parems);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        //设置是否可以按退回键取消对话框
        setCancelable(true);
        //是否点击边缘取消
        setCanceledOnTouchOutside(true);

        lvList = (ListView) findViewById(R.id.list_view);

        chooseVenuesCouponListAdapter = new ChooseVenuesCouponListAdapter(mContext, couponList);
        chooseVenuesCouponListAdapter.setChooseListener(new ChooseVenuesCouponListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(UserCouponList.CouponVosBean choosed) {
                // Only the latest tapped coupon is kept; an earlier pick is overwritten.
                choosedCoupon = choosed;
            }
        });
        lvList.setAdapter(chooseVenuesCouponListAdapter);
        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        dialogBtnOk.setOnClickListener(clickListener);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择优惠券");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                // Unlike the other choose dialogs, dismiss runs whether or not a coupon was
                // forwarded, so this dialog has no toast path.
                if (onDialogChoosedListener != null && choosedCoupon != null) {
                    onDialogChoosedListener.OnChooseListener(choosedCoupon);
                }
                dismiss();
            }
        }
    };


    /**
     * If no listener is set, OK just closes the dialog and the pick is lost.
     */
    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    /**
     * Receives the chosen coupon bean, which may be the placeholder with only a title.
     */
    public interface OnDialogChoosedListener {
        public void OnChooseListener(UserCouponList.CouponVosBean userCouponList);
    }


}
