/*
 * Shows one of two placeholder panels inflated from view_no_data into this layout: an empty-data
 * panel or a network-error panel. The constructor reads icon, text, color and size attributes into
 * fields, and init applies them to the hint text and icon. setShowNoData and setShowErr then
 * toggle the whole view and pick a panel. Taps on the error panel go to the listener from
 * setNetworkViewListener, which is read on each click and so can be set at any time.
 */
package com.syvolio.man.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.syvolio.man.minterface.INetworkViewListener;
import com.syvolio.man.utils.StringUtils;

public class MNetworkView extends LinearLayout {
    private ImageView ivIcon;
    private TextView tvHintText;
    private LinearLayout llNoData;
    private LinearLayout llErr;
    private INetworkViewListener networkViewListener;

    public void setNetworkViewListener(INetworkViewListener networkViewListener) {
        this.networkViewListener = networkViewListener;
    }

    public MNetworkView(Context context) {
        this(context, null);
    }

    public MNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MNetworkView);
        // The indexes are positions in the MNetworkView styleable. The text size falls back to 15
        // sp when the attribute is absent.
        backGroundColor = typedArray.getColor(0, 0);
        mtTextColor = typedArray.getColor(3, 0);
        mTextSize = typedArray.getDimensionPixelSize(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        mIcon = typedArray.getResourceId(1, 0);
        mText = typedArray.getString(2);
        typedArray.recycle();
        init(context);
    }

    /**
     * Java runs these initializers after super() and before the rest of the constructor body, so
     * the attribute values assigned there are not overwritten here.
     */
    private int mtTextColor = 0;
    private int backGroundColor = 0;
    private int mIcon = 0;
    private float mTextSize = 15;
    private String mText = "";

    private void init(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_no_data, this, true);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvHintText = view.findViewById(R.id.tv_hint_text);
        llNoData = view.findViewById(R.id.ll_no_data);
        llErr = (LinearLayout) view.findViewById(R.id.ll_err);

        // mText is null when the attribute is missing; the layout's own text stays unless
        // StringUtils.isNull reports a value.
        if (!StringUtils.Companion.isNull(mText))
            tvHintText.setText(mText);
        // The stored value is passed in pixels.
        tvHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Zero means no icon or color was given, so the layout's own image and text color stay; a
        // color of exactly 0, fully transparent, is treated the same way.
        if (mIcon != 0)
            ivIcon.setImageResource(mIcon);
        if (mtTextColor != 0)
            tvHintText.setTextColor(mtTextColor);
        //错误页面的点击事件
        llErr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkViewListener != null) {
                    networkViewListener.networkErrClickRefresh();
                }
            }
        });

    }

    /**
     * Unlike the attribute path, the text goes through StringUtils.formatNull before display and
     * is also stored in mText.
     */
    public void setTitle(String text) {
        mText = text;
        tvHintText.setText(StringUtils.Companion.formatNull(text));
    }

    /**
     * Changes only the displayed image; mIcon keeps its attribute value.
     */
    public void setmIcon(int resId) {

        ivIcon.setImageResource(resId);
    }

    /**
     * The two panels exclude each other: showing one hides the other, and hiding sets the whole
     * view GONE. While the view is shown it is clickable, so it consumes touches instead of
     * passing them to views beneath.
     */
    public void setShowNoData(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
        llNoData.setVisibility(isShow ? VISIBLE : GONE);
        llErr.setVisibility(GONE);
        setFocusable(isShow);
        setClickable(isShow);
    }

    /**
     * Same as setShowNoData but for the error panel, whose click triggers networkErrClickRefresh.
     */
    public void setShowErr(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
        llErr.setVisibility(isShow ? VISIBLE : GONE);
        llNoData.setVisibility(GONE);
        setFocusable(isShow);
        setClickable(isShow);
    }
}
