/*
 * A pull-to-refresh header for the tkrefreshlayout library that switches a hint text, an arrow and
 * an animated progress image as a pull moves through its stages. The refresh layout drives it.
 * onPullingDown picks the hint from the pull fraction, and onPullReleasing swaps the arrow for the
 * progress image. startAnim runs the frame animation. onFinish stops the animation, restores the
 * idle look, hides the header and then reports back. reset restores the same idle look but leaves
 * the header visible.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.tennis.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Description: 下拉刷新头部
 */

public class TfLoadingView extends LinearLayout implements IHeaderView {
    private ImageView xlistview_header_arrow;//下拉箭头
    private ImageView xlistview_header_progressbar;//progressbar
    Context context;
    View view;

    AnimationDrawable animationDrawable;
    private TextView xlistview_header_hint_textview;


    public TfLoadingView(Context context) {
        super(context);
        this.context = context;
        // The inflated header is not added as a child of this LinearLayout; the refresh layout
        // reaches it through getView.
        view = View.inflate(context, R.layout.xlistview_header, null);

        xlistview_header_arrow = view.findViewById(R.id.xlistview_header_arrow);
        xlistview_header_progressbar = view.findViewById(R.id.xlistview_header_progressbar);
        xlistview_header_hint_textview = view.findViewById(R.id.xlistview_header_hint_textview);
        // The progress image's drawable must be an AnimationDrawable, or this cast throws when the
        // header is built.
        animationDrawable = (AnimationDrawable) xlistview_header_progressbar.getDrawable();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        view.setVisibility(View.VISIBLE);
        // A fraction of 0.6 shows the keep-pulling hint and 1.2 shows the release hint. Exactly
        // 1.0 matches neither branch and keeps the previous text.
        if (fraction < 1.0f) {
            xlistview_header_hint_textview.setText("下拉刷新");
        }
        if (fraction > 1.0f) {
            xlistview_header_hint_textview.setText("松开刷新数据");
        }

    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        xlistview_header_arrow.setVisibility(GONE);
        xlistview_header_progressbar.setVisibility(VISIBLE);

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        animationDrawable.start();
        xlistview_header_hint_textview.setText("正在刷新……");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        animationDrawable.stop();
        xlistview_header_arrow.setVisibility(VISIBLE);
        xlistview_header_progressbar.setVisibility(GONE);
        xlistview_header_hint_textview.setText("下拉刷新");
        view.setVisibility(GONE);
        // Called last, so the layout continues only after the header has been reset and hidden.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        xlistview_header_arrow.setVisibility(VISIBLE);
        xlistview_header_progressbar.setVisibility(GONE);
        xlistview_header_hint_textview.setText("下拉刷新");
        view.setVisibility(VISIBLE);
    }

    public void setTextColor(int color) {
        // Takes a color resource id, not a packed color value, because it is resolved through
        // getResources().getColor.
        xlistview_header_hint_textview.setTextColor(context.getResources().getColor(color));
    }
}
