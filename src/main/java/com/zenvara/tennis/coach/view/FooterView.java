/*
 * Custom load-more footer for the XRefreshView pull-to-refresh widget. The constructor inflates a
 * footer layout, adds it as the only child, centers it horizontally and starts an endless spin on
 * the loading icon. XRefreshView then drives it through the IFooterCallBack methods, and each
 * state callback makes the footer row visible and swaps the hint text. The showing flag is shared
 * by show and isShowing. callWhenNotAutoLoadMore ties the footer's size and release-to-load to
 * whether the RecyclerView child fills the screen.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.utils.Utils;
import com.zenvara.tennis.R;

public class FooterView extends RelativeLayout implements IFooterCallBack {
    private View footerView;

    private TextView tvFoot;

    private LinearLayout xlistview_footer_content;
    private RelativeLayout rlFooter;
    private ImageView ivFooterLoading;
    private RotateAnimation rotateAnimation;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the layout's own root params are dropped; that is why
        // explicit match-parent/wrap-content params are set after addView.
        footerView = inflater.inflate(R.layout.xlistview_footer, null);
        rlFooter = footerView.findViewById(R.id.rlFooter);
        ivFooterLoading = footerView.findViewById(R.id.ivFooterLoading);
        tvFoot = footerView.findViewById(R.id.tvFoot);
        xlistview_footer_content = footerView.findViewById(R.id.xlistview_footer_content);
        this.addView(footerView);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        footerView.setLayoutParams(lp);
        Loading(ivFooterLoading);
    }


    /**
     * Builds one rotation from 0 to 360 degrees around the icon's center (0.5 of its own width and
     * height), taking 1500 ms per turn at constant speed. It is started once from the constructor,
     * so later states only show or hide the already spinning icon.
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


    /**
     * Starts true to match the footer being laid out at full height, so a first show(true) returns
     * without touching the layout.
     */
    private boolean showing=true;

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        // Only when the child at index 1 is a RecyclerView does the fullscreen check run;
        // otherwise only the hint text changes.
        View childView = xRefreshView.getChildAt(1);
        if (childView != null && childView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) childView;
            // Both calls use the same fullscreen check: a list shorter than the screen gets a
            // collapsed footer and no release-to-load, and a full list gets both back.
            show(Utils.isRecyclerViewFullscreen(recyclerView) ? true : false);
            xRefreshView.enableReleaseToLoadMore(Utils.isRecyclerViewFullscreen(recyclerView));
        }
        // Set on every call, whether or not the RecyclerView branch ran.
        tvFoot.setText("已经到底啦");
    }

    @Override
    public void onStateReady() {
        rlFooter.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(VISIBLE);
        tvFoot.setText("松开加载更多");
    }

    @Override
    public void onStateRefreshing() {
        rlFooter.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(VISIBLE);
        tvFoot.setText("正在加载更多");
        show(true);
    }

    @Override
    public void onReleaseToLoadMore() {
        rlFooter.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(VISIBLE);
        tvFoot.setText("松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        rlFooter.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(VISIBLE);
        if (hideFooter) {
            tvFoot.setText("加载完成");
        } else {
            tvFoot.setText("没有更多数据");
        }
    }

    @Override
    public void onStateComplete() {
        rlFooter.setVisibility(VISIBLE);
        ivFooterLoading.setVisibility(GONE);
        tvFoot.setText("已无更多数据");
    }

    @Override
    public void show(boolean show) {
        if (show == showing) {
            return;
        }
        showing = show;
        // The cast expects rlFooter's params to be RelativeLayout.LayoutParams; height 0 collapses
        // the row while leaving its visibility alone.
        LayoutParams lp = (LayoutParams) rlFooter.getLayoutParams();
        lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
        rlFooter.setLayoutParams(lp);
        // Keeps the row VISIBLE in both directions, so only the height decides whether it takes
        // space.
        rlFooter.setVisibility(VISIBLE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        // Measured height, so it reads 0 until the first measure pass.
        return getMeasuredHeight();
    }
}
