/*
 * Builds a header bar by inflating a title layout into this LinearLayout, then styling it from two
 * attribute sets: CustomViewAttr for the main title and TitleView for the background and
 * right-hand text and icon. The constructor reads every attribute into fields first, and init then
 * applies them to the inflated views, so the fields must be filled before init runs. Afterwards
 * the public setters change the inflated views directly. The back icon calls the host activity's
 * back handling unless another listener replaces it.
 */
package com.syvolio.man.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvara.tennis.R;
import com.syvolio.man.utils.ActivityUtils;
import com.syvolio.man.utils.StringUtils;

/**
 * 带标题header
 */
public class TitleView extends LinearLayout {

    TextView tvTitle;
    TextView tvRightTitle;
    public ConstraintLayout constraintLayout;
    ImageView iv_right;
    ImageView ivBack;

    /**
     * A color of 0 means "not set": init leaves the layout's own color in place when it sees 0.
     */
    int textColor = 0x000000;
    /**
     * Boxed so that null can mean the size attribute was absent and the layout's text size should
     * stay.
     */
    Float textSize = 15f;
    int backGroundColor = 0x000000;
    int rightTextColor = 0x000000;
    Float rightTextSize = 15f;
    String title = "";
    String rightTitle = "";
    boolean showRightIcon = false;
    int backgroundDiaphaneity = 0;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(
        Context context, AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.CustomViewAttr
        );
        // getDimension returns pixels, which is why init applies the size with COMPLEX_UNIT_PX.
        textSize = a.hasValue(2) ? a.getDimension(2, 15) : null;
        textColor = a.getColor(
        1,
        getResources().getColor(R.color.color_txt_black_title)
        );
        // Null when the attribute is absent.
        title = a.getString(0);
        a.recycle();

        TypedArray t = context.obtainStyledAttributes(
        attrs, R.styleable.TitleView
        );
        // A zero default here means no container lookup in init, and so no background for
        // setBackAlpha to work on.
        backGroundColor = t.getColor(0, 0);
        rightTextColor = t.getColor(3, 0);
        // The fallback of 15dp is converted to pixels to match getDimension; on a screen of
        // density 2 it gives 30px.
        rightTextSize = t.getDimension(5, TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        showRightIcon = t.getBoolean(2, false);
        rightTitle = t.getString(1);
        t.recycle();

        init(context);
    }


    private void init(Context context) {
        // Because attachToRoot is true, the returned view is this widget, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.include_title_back, this, true);
        // constraintLayout is only assigned here, so it stays null unless the attribute gave a
        // non-zero background color; without it setBackAlpha does nothing.
        if (backGroundColor != 0) {
            constraintLayout = view.findViewById(R.id.container);
            constraintLayout.setBackgroundColor(backGroundColor);
        }

        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRightTitle = view.findViewById(R.id.tv_title_right);
        iv_right = view.findViewById(R.id.iv_right);


        tvTitle.setText(StringUtils.Companion.formatNull(title));
        tvRightTitle.setText(StringUtils.Companion.formatNull(rightTitle));
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        if (textSize != null)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (rightTextColor != 0) {
            tvRightTitle.setTextColor(rightTextColor);
        }
        if (textColor != 0)
            tvTitle.setTextColor(textColor);


        iv_right.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        // This is the default back action; setOnBackClickListener replaces it.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result can be null when the view is not hosted in an activity, in which case
                // a tap does nothing.
                Activity activity = ActivityUtils.getActivityFromView(TitleView.this);
                if (activity != null)
                    activity.onBackPressed();
            }
        });
        tvTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 修改标题栏的显示的标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null title is stored but leaves the shown text unchanged, so the field and getTitle
        // can then disagree.
        this.title = title;
        if (title != null)
            tvTitle.setText(title);
    }

    /**
     * 获取标题栏的显示的标题
     */
    public String getTitle() {
        // Reads the TextView rather than the title field, so it returns what is on screen.
        return tvTitle.getText().toString();
    }

    /**
     * 设置文本内容
     *
     * @param title
     */
    public void setRightText(final String title) {
        rightTitle = title;
        tvRightTitle.setText(StringUtils.Companion.formatNull(rightTitle));
        // Setting text always makes the right title visible, undoing any earlier
        // setShowRightTitle(false).
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 右边文本加粗
     */
    public void setRightTextBold() {
        tvRightTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置是否显示返回
     */
    public void setShowLeftIcon(boolean show) {
        ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // A null listener is ignored, so the default back action cannot be cleared this way.
        if (listener != null)
            ivBack.setOnClickListener(listener);
    }

    public void setShowRightIcon(boolean show) {
        iv_right.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setRightIcon(@DrawableRes final int id) {
        iv_right.setImageResource(id);
    }

    public ImageView getRightIcon() {
        return iv_right;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public void setRightIconClickListener(OnClickListener listener) {
        iv_right.setOnClickListener(listener);
    }

    public void setShowRightTitle(boolean show) {
        tvRightTitle.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置返回
     *
     * @param id
     */
    public void setBackIconIcon(@DrawableRes final int id) {
        ivBack.setImageResource(id);
    }

    /**
     * 设置文本的点击事件
     *
     * @param l
     */
    public void setRightTextClickListener(OnClickListener l) {
        if (l != null)
            tvRightTitle.setOnClickListener(l);
    }

    /**
     * @param alpha 背景透明度
     */
    public void setBackAlpha(int alpha) {
        // Only 0..255 is accepted, and only on a title with a background color; otherwise nothing
        // changes. mutate() keeps the alpha change from reaching other users of the same drawable
        // state.
        if (constraintLayout != null && alpha <= 255 && alpha >= 0) {
            constraintLayout.getBackground().mutate().setAlpha(alpha);
        }
    }

}
