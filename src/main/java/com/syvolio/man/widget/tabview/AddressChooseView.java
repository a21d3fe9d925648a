/*
 * Shows one shipping address as a tappable card, or a prompt to add one when no address is given.
 * setData fills the three text views from an AddressBean and makes the whole view open
 * AddressListActivity, whose result comes back to the passed activity.
 */
package com.syvolio.man.widget.tabview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvara.tennis.R;
import com.syvolio.main.entity.bean.AddressBean;
import com.syvolio.man.ui.activity.AddressListActivity;

public class AddressChooseView extends FrameLayout {
    private Context mContext;

    ImageView mIvLocation;
    TextView mTvArea;
    TextView mTvAddress;
    TextView mTvNamePhone;

    public AddressChooseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AddressChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AddressChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_address_choose, this, true);
        mIvLocation = inflate.findViewById(R.id.iv_location);
        mTvArea = inflate.findViewById(R.id.tv_area);
        mTvAddress = inflate.findViewById(R.id.tv_address);
        mTvNamePhone = inflate.findViewById(R.id.tv_namePhone);
    }

    public void setData(AddressBean addressBean, AppCompatActivity activity) {
        // A null bean shows the location icon and a fixed prompt in the address line, and clears
        // the area and name/phone lines so no earlier address stays visible.
        if (addressBean == null) {
            mIvLocation.setVisibility(VISIBLE);
            mTvArea.setText("");
            mTvAddress.setText("新增收货地址");
            mTvNamePhone.setText("");
        } else {
            mIvLocation.setVisibility(GONE);
            mTvArea.setText(addressBean.getCityName());
            mTvAddress.setText(addressBean.getAddress());
            // Name and phone share one line, joined by two spaces.
            mTvNamePhone.setText(addressBean.getContactName() + "  " + addressBean.getContactPhone());
        }
        // Each call replaces the previous click listener, so only the latest activity is used.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is delivered with request code 1111, the value to compare in that
                // activity's onActivityResult.
                activity.startActivityForResult(new Intent(activity, AddressListActivity.class), 1111);
            }
        });
    }
}
