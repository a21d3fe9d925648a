// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout): holds its
// content with a header above and a footer below it; pulling down at the top refreshes and pulling up
// at the end loads more, calling the app's RefreshListenerAdapter, until finishRefreshing/finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private View targetView;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean refreshing;
    private boolean loading;
    private float headHeight;
    private float maxHeadHeight;
    private final int touchSlop;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headHeight = 80 * density;
        maxHeadHeight = 150 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (bottomView == null) setBottomView(new LoadingView(getContext()));
    }

    public IHeaderView getHeaderView() {
        return headerView;
    }

    /** Puts the header's view at the top, hidden until a refresh. */
    public void setHeaderView(IHeaderView header) {
        if (header == null) return;
        if (headerView != null) removeView(headerView.getView());
        headerView = header;
        View v = header.getView();
        detach(v);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
        v.setVisibility(GONE);
    }

    public IBottomView getBottomView() {
        return bottomView;
    }

    public void setBottomView(IBottomView bottom) {
        if (bottom == null) return;
        if (bottomView != null) removeView(bottomView.getView());
        bottomView = bottom;
        View v = bottom.getView();
        detach(v);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        v.setVisibility(GONE);
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** Pure scroll mode: the content only bounces; no refresh and no load-more. */
    public void setPureScrollModeOn() {
        enableRefresh = false;
        enableLoadmore = false;
        enableOverScroll = true;
    }

    /** Header height in dp. */
    public void setHeaderHeight(float dp) {
        headHeight = dp * getResources().getDisplayMetrics().density;
        if (headerView != null) headerView.getView().getLayoutParams().height = (int) headHeight;
    }

    public void setMaxHeadHeight(float dp) {
        maxHeadHeight = dp * getResources().getDisplayMetrics().density;
    }

    /** The header floats over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /** The scrolling view whose top and end decide when a pull refreshes or loads more. */
    public void setTargetView(View view) {
        targetView = view;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    private View getTarget() {
        return targetView != null ? targetView : getContent();
    }

    public void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            headerView.reset();
            headerView.startAnim(maxHeadHeight, headHeight);
        }
        View content = getContent();
        if (content != null && !floatRefresh) content.setTranslationY(headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    /**
     * Private in this stub, unlike TwinklingRefreshLayout, where startLoadMore is public so the
     * app can start a load-more itself; here only a released pull-up starts one.
     */
    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.startAnim(maxHeadHeight, headHeight);
        }
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        View content = getContent();
        if (content != null) content.setTranslationY(0);
        if (headerView != null) {
            final View v = headerView.getView();
            headerView.onFinish(() -> v.setVisibility(GONE));
        }
    }

    public void finishLoadmore() {
        if (!loading) return;
        loading = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.getView().setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (decidePull(ev.getY() - downY)) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Whether a drag of dy starts a pull down (at the top) or a pull up (at the end). */
    private boolean decidePull(float dy) {
        View target = getTarget();
        if (target == null || refreshing || loading) return false;
        if (dy > touchSlop && (enableRefresh || enableOverScroll) && !target.canScrollVertically(-1)) pull = 1;
        else if (dy < -touchSlop && (enableLoadmore || enableOverScroll) && !target.canScrollVertically(1)) pull = -1;
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
            return true;
        }
        if (pull == 0 && !(ev.getActionMasked() == MotionEvent.ACTION_MOVE && decidePull(ev.getY() - downY))) return true;
        View content = getContent();
        float offset = Math.max(-maxHeadHeight, Math.min(maxHeadHeight, (ev.getY() - downY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pull > 0 && offset > 0) {
                    if (enableRefresh && headerView != null) {
                        headerView.getView().setVisibility(VISIBLE);
                        headerView.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                    }
                    if (content != null && !floatRefresh) content.setTranslationY(offset);
                } else if (pull < 0 && offset < 0) {
                    if (enableLoadmore && bottomView != null) {
                        bottomView.getView().setVisibility(VISIBLE);
                        bottomView.onPullingUp(-offset / headHeight, maxHeadHeight, headHeight);
                    }
                    if (content != null) content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = pull;
                pull = 0;
                if (content != null) content.setTranslationY(0);
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (was > 0) {
                    if (up && enableRefresh && offset >= headHeight) {
                        if (headerView != null) headerView.onPullReleasing(offset / headHeight, maxHeadHeight, headHeight);
                        startRefresh();
                    } else if (headerView != null) {
                        headerView.reset();
                        headerView.getView().setVisibility(GONE);
                    }
                } else if (up && enableLoadmore && -offset >= headHeight / 2) {
                    startLoadMore();
                } else if (bottomView != null) {
                    bottomView.reset();
                    bottomView.getView().setVisibility(GONE);
                }
                return true;
        }
        return true;
    }
}
