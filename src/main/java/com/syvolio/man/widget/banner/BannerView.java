/*
 * Shows an auto-rotating banner: a LoopViewPager filled by a BannerAdapter, with pages scaled by
 * ScalePagerTransformer. A main-thread Handler moves to the next page when its delayed message
 * fires. The pager's scroll-state listener re-posts that message each time scrolling settles, so
 * every automatic or manual swipe schedules the next turn 3 seconds later. Rotation is paused
 * while the pager is being dragged or is settling, is restarted when the view is attached, and is
 * cancelled when it is detached. lastItemIndex, updated on page selection, is the position the
 * handler advances from.
 */
package com.syvolio.man.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.zenvara.tennis.R;
import com.syvolio.main.entity.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义赠币栏
 */
public class BannerView extends SimpleLinearLayout {

    private static final int MESSAGE_PLAY_IMAGE = 1001;
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long PLAY_DELAY = 3000;

    private BannerAdapter adapter = null;
    private List<BannerBean> welfareList = null;

    LoopViewPager viewPager;

    /**
     * The last selected page, written by applyTransform; the handler computes the next page from
     * it.
     */
    private int lastItemIndex = 0;

    private IBannerItemClickListener bannerItemClickListener;

    /**
     * True only while the pager is idle (or after playNext); the handler skips its turn otherwise.
     */
    private boolean isStill = true;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.layout_welfare, this);

        viewPager = contentView.findViewById(R.id.vp_welfare);

        init();
    }

    public void setLayoutResID(int layID) {

    }

    private void init() {
        initViewPager();
        initListener();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                applyTransform(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    isStill = true;
                    // Removing first keeps at most one pending turn, so turns do not pile up.
                    mHandler.removeMessages(MESSAGE_PLAY_IMAGE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_IMAGE, PLAY_DELAY);
                } else {
                    isStill = false;
                }
            }
        });
    }

    private void initTouch() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }

    private void initViewPager() {
        viewPager.setPageTransformer(false, new ScalePagerTransformer());
        // Gap between pages, in pixels.
        viewPager.setPageMargin(10);
    }

    /**
     * This overload refreshes the adapter, creating it (with its default look) and attaching it to
     * the pager when the overload that takes options has not.
     */
    public void setWelfareData(final List<BannerBean> list) {

        if (welfareList == null) {
            welfareList = new ArrayList<>();
        }

        if (list == null) {
            if (welfareList.size() > 0) {
                welfareList.clear();
            }
        } else {
            // Keeps the caller's list itself, not a copy; the adapter holds its own copy.
            welfareList = list;
        }

        // This overload creates the adapter only once and reuses it on later calls.
        if (adapter == null) {
            adapter = new BannerAdapter(mContext);
            viewPager.setAdapter(adapter);
        }
        adapter.setBannerItemClickListener(bannerItemClickListener);
        adapter.setDatas(list);

        if (welfareList.size() > 0) {
            // Keeping as many offscreen pages as there are items keeps every banner page alive.
            viewPager.setOffscreenPageLimit(getCount());
            viewPager.setCurrentItem(0, true);
            mHandler.removeMessages(MESSAGE_PLAY_IMAGE);
            // The first turn waits 1 second longer than usual, 4000 ms in total.
            mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_IMAGE, PLAY_DELAY + 1000);
        }
        adapter.notifyDataSetChanged();
    }


    public void setWelfareData(final List<BannerBean> list, RequestOptions options) {

        if (welfareList == null) {
            welfareList = new ArrayList<>();
        }

        if (list == null) {
            if (welfareList.size() > 0) {
                welfareList.clear();
            }
        } else {
            welfareList = list;
        }
        // Unlike the other overload, this always builds a new adapter so that the given options
        // take effect, and it replaces any previous one.
        adapter = new BannerAdapter(mContext);
        adapter.setOptions(options);
        adapter.setBannerItemClickListener(bannerItemClickListener);
        adapter.setDatas(list);
        viewPager.setAdapter(adapter);

        if (welfareList.size() > 0) {
            viewPager.setOffscreenPageLimit(getCount());
            viewPager.setCurrentItem(0);
            mHandler.removeMessages(MESSAGE_PLAY_IMAGE);
            mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_IMAGE, PLAY_DELAY + 1000);
        }
    }

    public void setBannerItemClickListener(IBannerItemClickListener bannerItemClickListener) {
        this.bannerItemClickListener = bannerItemClickListener;
    }

    public void playNext() {
        isStill = true;
        // Does not remove a turn that is already pending.
        mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_IMAGE, PLAY_DELAY);
    }

    /**
     * 0 until an adapter exists.
     */
    private int getCount() {
        if (null != adapter) {
            return adapter.getCount();
        } else {
            return 0;
        }
    }

    public int getCurrentDisplayItem() {
        return null != viewPager ? viewPager.getCurrentItem() : 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (welfareList != null && welfareList.size() > 0) {
            // Resumes rotation when the view is attached again, if there is data.
            mHandler.removeMessages(MESSAGE_PLAY_IMAGE);
            mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_IMAGE, PLAY_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending turns so the handler does not change a detached pager.
        mHandler.removeMessages(MESSAGE_PLAY_IMAGE);
        super.onDetachedFromWindow();
    }

    private void applyTransform(int position) {
        // With no page or a single page there is nothing to rotate or refresh, so lastItemIndex
        // stays as it was.
        if (getCount() == 0 || getCount() == 1) {
            return;
        } else {
            /**
             * 把position 限制在0 - getCount() 范围内
             */
            if (position > getCount()) {
                position = getCount();
            }

            /**
             * 位置未变时用一次假拖动刷新页面变换
             */
            if (this.lastItemIndex == position) {
                if (viewPager != null && viewPager.beginFakeDrag()) {
                    try {
                        viewPager.fakeDragBy(0f);
                        viewPager.endFakeDrag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            this.lastItemIndex = position;
        }
    }

    /**
     * Bound to the main looper, so page changes happen on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MESSAGE_PLAY_IMAGE) {
                return;
            }
            if (!isStill) {
                return;
            }


            if (welfareList == null) {
                return;
            }

            // If the last index has reached or passed the adapter count, it keeps counting upward.
            // Otherwise the next page wraps around; with 3 items and index 2, (2 + 1) % 3 gives 0.
            // Both sizes come from the list passed to setWelfareData.
            if (lastItemIndex >= getCount()) {
                lastItemIndex++;
                viewPager.setCurrentItem(lastItemIndex, true);
            } else {
                int item = (lastItemIndex + 1) % welfareList.size();
                viewPager.setCurrentItem(item, true);
            }
        }
    };

}
