// Stand-in for XRefreshView (com.andview.refreshview.XRefreshView): a vertical layout of header, content
// and footer; pulling down at the top refreshes, reaching the end (auto load-more) or pulling up there
// loads more, calling the app's XRefreshViewListener, until stopRefresh/stopLoadMore.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {
    private XRefreshViewListener listener;
    private View headerView;
    private View footerView;
    private View content;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loading;
    private int pinnedTime;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up

    public XRefreshView(Context context) {
        this(context, null);
    }

    /**
     * XRefreshView adds a default header and footer of its own, but this adds none. Until
     * setCustomHeaderView or setCustomFooterView is called, a pull or load-more changes nothing on
     * screen, while the listener is still called.
     */
    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content == null) return;
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        content.setLayoutParams(lp);
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RecyclerView)) continue;
            ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) reachedEnd();
                }
            });
        }
    }

    /**
     * Where a layout that two screens share holds each one's list, the list this screen fills takes
     * the room; the other, with no adapter, measures 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child instanceof RecyclerView && ((RecyclerView) child).getAdapter() != null
                    && content instanceof RecyclerView && ((RecyclerView) content).getAdapter() == null) {
                LayoutParams from = (LayoutParams) content.getLayoutParams();
                LayoutParams to = (LayoutParams) child.getLayoutParams();
                from.height = LayoutParams.WRAP_CONTENT;
                from.weight = 0;
                to.height = 0;
                to.weight = 1;
                content = child;
                break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void reachedEnd() {
        if (!pullLoadEnable || loadComplete) return;
        if (autoLoadMore) startLoadMore();
        else if (footerView instanceof IFooterCallBack) ((IFooterCallBack) footerView).callWhenNotAutoLoadMore(this);
    }

    /**
     * The view between the header and the footer; where a layout that two screens share holds each
     * one's list, the first that takes room (a list longer than the screen takes it all).
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && (content == null || child.getHeight() > 0)) {
                return child;
            }
        }
        return content;
    }

    /** The header goes above the content (child 0), hidden until a pull. */
    public void setCustomHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        detach(header);
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof IHeaderCallBack) ((IHeaderCallBack) header).hide();
        else header.setVisibility(GONE);
    }

    /** The footer goes below the content, shown while loading more. */
    public void setCustomFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        detach(footer);
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer instanceof IFooterCallBack) ((IFooterCallBack) footer).show(false);
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (footerView instanceof IFooterCallBack) ((IFooterCallBack) footerView).show(enable);
    }

    public boolean getPullLoadEnable() {
        return pullLoadEnable;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** Whether a pull up released at the end loads more. */
    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    /** How long (ms) the header stays after stopRefresh. */
    public void setPinnedTime(int time) {
        pinnedTime = time;
    }

    /** true: there is nothing more to load; the footer says so and load-more stops. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loading = false;
            if (footerView instanceof IFooterCallBack) ((IFooterCallBack) footerView).onStateComplete();
        } else if (footerView instanceof IFooterCallBack) {
            ((IFooterCallBack) footerView).onStateReady();
        }
    }

    public boolean isStopLoadMore() {
        return !loading;
    }

    public void startRefresh() {
        if (!pullRefreshEnable || refreshing || loading) return;
        refreshing = true;
        if (headerView instanceof IHeaderCallBack) {
            ((IHeaderCallBack) headerView).show();
            ((IHeaderCallBack) headerView).onStateRefreshing();
        }
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(true);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadComplete || refreshing || loading) return;
        loading = true;
        if (footerView instanceof IFooterCallBack) {
            ((IFooterCallBack) footerView).show(true);
            ((IFooterCallBack) footerView).onStateRefreshing();
        }
        if (listener != null) listener.onLoadMore(true);
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        if (!refreshing) return;
        refreshing = false;
        if (headerView instanceof IHeaderCallBack) {
            final IHeaderCallBack header = (IHeaderCallBack) headerView;
            header.onStateFinish(success);
            header.setRefreshTime(System.currentTimeMillis());
            // The header is hidden outright once pinnedTime has passed, unlike XRefreshView, which
            // scrolls it back out of sight.
            postDelayed(() -> {
                header.hide();
                header.onStateNormal();
            }, pinnedTime);
        }
    }

    public void stopLoadMore() {
        if (!loading) return;
        loading = false;
        if (footerView instanceof IFooterCallBack) ((IFooterCallBack) footerView).onStateFinish(true);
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
        View content = getContent();
        if (content == null || refreshing || loading) return false;
        if (dy > touchSlop && pullRefreshEnable && !content.canScrollVertically(-1)) pull = 1;
        else if (dy < -touchSlop && pullLoadEnable && !loadComplete && !content.canScrollVertically(1)) pull = -1;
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
        // Neither the header nor the content moves with the finger here: the halved drag only goes
        // to onHeaderMove. XRefreshView slides its header and content as the user pulls.
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pull > 0 && offset > 0 && headerView instanceof IHeaderCallBack) {
                    IHeaderCallBack header = (IHeaderCallBack) headerView;
                    header.show();
                    header.onHeaderMove(offset / triggerDistance, (int) offset, 0);
                    if (offset >= triggerDistance) header.onStateReady();
                    else header.onStateNormal();
                } else if (pull < 0 && -offset >= triggerDistance && releaseToLoadMore && footerView instanceof IFooterCallBack) {
                    ((IFooterCallBack) footerView).show(true);
                    ((IFooterCallBack) footerView).onReleaseToLoadMore();
                }
                if (listener != null) listener.onHeaderMove(offset / triggerDistance, (int) offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int was = pull;
                pull = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (listener != null) listener.onRelease(offset);
                if (was > 0) {
                    if (up && offset >= triggerDistance) startRefresh();
                    else if (headerView instanceof IHeaderCallBack) ((IHeaderCallBack) headerView).hide();
                } else if (up && releaseToLoadMore && -offset >= triggerDistance) {
                    startLoadMore();
                }
                return true;
        }
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
