/*
 * Shows a bottom-anchored coupon picker listing the caller's coupons plus a trailing "no coupon"
 * entry, and reports the chosen entry to an OnDialogChoosedListener when the OK button is pressed.
 * The constructor appends that entry to the list it is given; onCreate builds a
 * ChooseVenuesCouponListAdapter over the same list and records each selection it reports in
 * choosedCoupon. The OK handler reads that field and the listener at click time, so the listener
 * may be set before or after the dialog is shown.
 */
package com.zenvara.tennis.coach.dialog;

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

public class PinBanCouponDialog extends Dialog {

    private Context mContext;
    ChooseVenuesCouponListAdapter chooseVenuesCouponListAdapter;
    List<UserCouponList.CouponVosBean> couponList;
    /**
     * Stays null until the adapter reports a choice; while it is null, pressing OK closes the
     * dialog without notifying the listener.
     */
    UserCouponList.CouponVosBean choosedCoupon = null;
    OnDialogChoosedListener onDialogChoosedListener;
    /**
     * Stored only to be passed to the adapter's constructor.
     */
    int num = 0;

    private ListView lvList;
    private TextView tvTitle, dialogBtnOk;


    public PinBanCouponDialog(Context context, List<UserCouponList.CouponVosBean> couponList, int num) {
        super(context, R.style.ChooseDialog);
        this.mContext = context;
        if (this.couponList != null) {
            this.couponList.clear();
        }
        // The list is kept by reference, so the entry added below also appears in the caller's
        // list; a null list fails with a NullPointerException on the add.
        this.couponList = couponList;
        this.num = num;
        // This entry has only its title set; a listener that receives it must tell it apart from a
        // real coupon, for example by its other fields being unset.
        UserCouponList.CouponVosBean noCoupon = new UserCouponList.CouponVosBean();
        noCoupon.setTitle("不使用优惠券");
        this.couponList.add(noCoupon);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The context must be an Activity, because it is cast to read the display size.
        Activity activity = (Activity) mContext; // Cast the Context to Activity
        Display d = activity.getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        // Content spans the full display width and wraps its height; the height read above is not
        // used in these params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is shared with a venue-time chooser, which is why the title text is
        // overwritten after the views are found.
        setContentView(inflater.inflate(R.layout.dialog_choose_venues_time, null), params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        lvList = (ListView) findViewById(R.id.lvList);
        chooseVenuesCouponListAdapter = new ChooseVenuesCouponListAdapter(mContext, couponList, num);
        chooseVenuesCouponListAdapter.setChooseListener(new ChooseVenuesCouponListAdapter.ChooseListener() {
            @Override
            public void onChooseListener(UserCouponList.CouponVosBean couponBean) {
                choosedCoupon = couponBean;

            }
        });
        lvList.setAdapter(chooseVenuesCouponListAdapter);

        dialogBtnOk = (TextView) findViewById(R.id.dialog_btn_ok);
        dialogBtnOk.setOnClickListener(clickListener);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择优惠券");
    }


    /**
     * Initialized when the dialog is constructed, so it already exists when onCreate attaches it
     * to the OK button.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_btn_ok) {
                if (onDialogChoosedListener != null && choosedCoupon != null) {
                    onDialogChoosedListener.OnChooseListener(choosedCoupon);

                }
                // Dismiss runs whether or not a coupon was chosen or a listener set.
                dismiss();
            }
        }
    };


    public void setOnDialogChoosedListener(OnDialogChoosedListener onDialogChoosedListener) {
        this.onDialogChoosedListener = onDialogChoosedListener;
    }

    public interface OnDialogChoosedListener {
        void OnChooseListener(UserCouponList.CouponVosBean couponBean);
    }
}
