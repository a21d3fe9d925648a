/*
 * Base screen for a paged list. A subclass passes an XRefreshView and a ListView to
 * setupPagerView, supplies a ModelFactory for the SimpleModelAdapter and implements doQuery.
 * Pull-down and load-more gestures call doQuery(page + 1) after a one-second delay. The subclass
 * reports results through handleQuerySuccess, which updates page and hasMorePage, and it must call
 * handleQueryFinish itself to stop the indicators.
 */
package com.zenvara.tennis.view.common.base;

import android.os.Handler;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import java.util.List;

public abstract class BasePagerActivity extends BaseBindingActivity {
    protected XRefreshView xRefreshView;
    protected ListView listView;
    /**
     * Last page loaded successfully; 0 means none yet. handleQuerySuccess clears the adapter only
     * while it is 0, so a refresh resets it to 0 before querying page 1.
     */
    protected int page = 0;
    /**
     * Starts false, so load-more does nothing until a refresh, or a result with curPage below
     * totalPage, sets it true.
     */
    protected boolean hasMorePage = false;

    protected SimpleModelAdapter adapter;


    @Override
    protected void setupEvent() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (isPullDown) {
                    // new Handler() binds to the calling thread's looper, so the delayed reset and
                    // query run on the same thread as the gesture callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 0;
                            hasMorePage = true;
                            // Re-enables loading in the footer, because handleQuerySuccess marks
                            // loading complete on the last page.
                            xRefreshView.setLoadComplete(false);
                            doQuery(page + 1);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                if (hasMorePage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doQuery(page + 1);
                        }
                    }, 1000);
                }
            }
        });
    }

    protected abstract void doQuery(int page);


    /**
     * Must run before setupEvent, which dereferences xRefreshView, and before any result arrives,
     * because handleQuerySuccess uses adapter.
     */
    public final void setupPagerView(XRefreshView xRefreshView, ListView listView) {
        this.listView = listView;
        listView.setDivider(getResources().getDrawable(R.drawable.list_driver));
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_list_driver_height));
        this.xRefreshView = xRefreshView;
        // setup one model factory and create simplemodeladapter
        adapter = new SimpleModelAdapter(this, getModelFactory());
        this.listView.setAdapter(adapter);
        this.xRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        this.xRefreshView.setPullLoadEnable(true);
        // 设置上拉加载是否自动加载
        this.xRefreshView.setAutoLoadMore(true);
        this.xRefreshView.setCustomHeaderView(new HeaderLoadingView(this));
        this.xRefreshView.setCustomFooterView(new FooterView(this));
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_driver_height));
    }

    public final void handleQuerySuccess(List<SimpleItemEntity> list, int curPage, int totalPage) {
        if (page == 0) {
            adapter.clearList();
        }
        // E.g. curPage 2 of totalPage 3 leaves hasMorePage true, so the next load-more asks for
        // page 3. At curPage 3 it turns false and the footer is marked complete.
        hasMorePage = curPage < totalPage;
        adapter.handleModelAddList(list);
        page = curPage;
        // when no more data. must callback this method
        if (!hasMorePage) {
            xRefreshView.setLoadComplete(true);
        }

    }

    /**
     * stop load more and refresh when query finished
     */
    protected final void handleQueryFinish() {
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }


    protected abstract ModelFactory getModelFactory();
}
