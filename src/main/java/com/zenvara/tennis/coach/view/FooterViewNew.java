/*
 * Alternative load-more footer for XRefreshView that switches between a spinning icon and a hint
 * text instead of showing both. Both constructors call initView, which inflates the layout into
 * this view, finds the icon, content area and hint, centers the footer and starts an endless
 * rotation. XRefreshView's state callbacks then toggle the two. Refreshing shows only the icon,
 * while release, finish and complete show only the hint. show collapses or restores the content
 * area and records the result in the showing flag that isShowing returns.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.zenvara.tennis.R;

public class FooterViewNew extends RelativeLayout implements IFooterCallBack {

    private ImageView ivFooterLoading;
    private RotateAnimation rotateAnimation;


    private Context mContext;
    private TextView mHintView;
    private View mContentView;

    public FooterViewNew(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Starts true because the content area is inflated at wrap_content height, so a first
     * show(true) is a no-op.
     */
    private boolean showing = true;

    public FooterViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public void onStateReady() {
        // Only hides the icon; the hint keeps whatever text and visibility the previous state
        // left.
        ivFooterLoading.setVisibility(GONE);
    }

    @Override
    public void onStateRefreshing() {
        mHintView.setVisibility(GONE);
        ivFooterLoading.setVisibility(VISIBLE);
        show(true);
    }

    @Override
    public void onReleaseToLoadMore() {
        mHintView.setVisibility(VISIBLE);
        mHintView.setText("松开加载更多");
        ivFooterLoading.setVisibility(GONE);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        if (hideFooter) {
            mHintView.setText("加载完成");
        } else {
            mHintView.setText("没有更多数据");
        }
        mHintView.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(GONE);
    }

    @Override
    public void onStateComplete() {
        mHintView.setText("已无更多数据");
        mHintView.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(GONE);
    }

    @Override
    public void show(boolean show) {
        if (show == showing) {
            return;
        }
        showing = show;
        // Collapses just the content area to height 0 or restores wrap_content, and the cast
        // expects RelativeLayout.LayoutParams; the outer view keeps its own size.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
        mContentView.setLayoutParams(lp);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    private void initView(Context context) {

        mContext = context;
        // Inflating with this as root and attaching returns this view itself, so moreView is the
        // footer. Both setLayoutParams calls below therefore apply to the footer, and the later
        // RelativeLayout params are the ones that remain.
        ViewGroup moreView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.xlistviewnew_footer, this);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ivFooterLoading = moreView.findViewById(R.id.ivFooterLoading);
        mContentView = moreView.findViewById(R.id.xrefreshview_footer_content);
        mHintView = moreView
                .findViewById(R.id.xrefreshview_footer_hint_textview);

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        moreView.setLayoutParams(lp);
        Loading(ivFooterLoading);
    }

    @Override
    public int getFooterHeight() {
        return getMeasuredHeight();
    }

    /**
     * Same spinner as the other footer: a linear 0 to 360 degree turn about the icon's center
     * every 1500 ms, started once at construction.
     */
    private void Loading(ImageView loading) {
        //设置动画
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(1500);//设置动画持续时间
        rotateAnimation.setFillAfter(true);
        //-1代表一直旋转
        rotateAnimation.setRepeatCount(-1);//设置重复次数
        loading.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }

}
