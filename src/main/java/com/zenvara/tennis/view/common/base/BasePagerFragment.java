/*
 * Fragment version of the paged list screen. setupView inflates a shared layout holding an
 * XRefreshView and a ListView and wires them through setupPagerView; subclasses supply doQuery and
 * a ModelFactory. Gestures call doQuery after a one-second delay, with pages numbered from 1.
 * handleQuerySuccess appends the results, updates page and hasMorePage, and stops both indicators
 * itself. It then shows the list, a not-public message or an optional empty view, depending on
 * whether the adapter holds any rows.
 */
package com.zenvara.tennis.view.common.base;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.databinding.CommonXrefreshListBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import java.util.List;

public abstract class BasePagerFragment extends BaseFragment {
    protected XRefreshView xRefreshView;
    protected ListView listView;
    /**
     * Last page loaded, counted from 1; a refresh resets it to 1 and queries that page directly.
     */
    protected int page = 1;
    protected boolean hasMorePage = false;
    CommonXrefreshListBinding binding;
    protected SimpleModelAdapter adapter;

    /**
     * Read only when the list is empty: true shows binding.tvNotPblic instead of llEmptyView.
     */
    boolean isNotPublic = false;
    LinearLayout llEmptyView;

    @Override
    protected void setupEvent() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (isPullDown) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            hasMorePage = true;
                            xRefreshView.setLoadComplete(false);
                            doQuery(page);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onLoadMore(boolean isPullDown) {

                // Unlike the activity version, the delay is posted on every load-more gesture and
                // hasMorePage is checked only when it fires, so a refresh within that second can
                // change the outcome.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMorePage) {
                            doQuery(page + 1);
                        }
                    }
                }, 1000);

            }
        });
    }

    protected abstract void doQuery(int page);


    @Override
    protected View setupView() {
        binding = (CommonXrefreshListBinding) inflate(R.layout.common_xrefresh_list);
        setupPagerView(binding.refresh, binding.list ,llEmptyView);
        return binding.getRoot();
    }

    /**
     * Valid only after setupView, since listView is null before that; the left, right and bottom
     * padding become 0.
     */
    public void setListViewTop(int topPadding ){
        listView.setPadding(0,topPadding,0,0);
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        super.onMsgEvent(message);
    }


    public final void setupPagerView(XRefreshView xRefreshView, ListView listView ,LinearLayout llEmptyView) {
        this.listView = listView;
        this.xRefreshView = xRefreshView;
        this.llEmptyView = llEmptyView;
        HeaderLoadingView headerLoadingView = new HeaderLoadingView(getContext());
        this.xRefreshView.setCustomFooterView(new FooterView(getContext()));
        this.xRefreshView.setCustomHeaderView(headerLoadingView);
        // setup one model factory and create simplemodeladapter
        adapter = new SimpleModelAdapter(getContext(), getModelFactory());
        this.listView.setAdapter(adapter);
        this.xRefreshView.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        this.xRefreshView.setPullLoadEnable(true);
        // 设置上拉加载是否自动加载
        this.xRefreshView.setAutoLoadMore(true);

    }

    public final void handleQuerySuccess(List<SimpleItemEntity> list, int curPage, int totalPage) {
        LogUtils.e(getClass().getName(),"page:" + curPage + "----total:" + totalPage);
        // Clearing depends on the reported curPage, so any page-1 result replaces the list,
        // whether it came from a refresh or an initial query.
        if (curPage == 1) {
            adapter.clearList();
        }
        hasMorePage = curPage < totalPage;
        adapter.handleModelAddList(list);
        page = curPage;
        // when no more data. must callback this method
        if (!hasMorePage) {
            xRefreshView.setLoadComplete(true);
        }
        handleQueryFinish();

        // E.g. a page-1 result with an empty list clears the adapter and hides the refresh view.
        // It then shows the not-public text, or the empty view when llEmptyView is non-null.
        if(adapter.getList().size()>0){
            xRefreshView.setVisibility(View.VISIBLE);
            binding.tvNotPblic.setVisibility(View.GONE);
            if(llEmptyView!=null){
                llEmptyView.setVisibility(View.GONE);
            }
        }else{
            xRefreshView.setVisibility(View.GONE);
            if(isNotPublic){
               binding.tvNotPblic.setVisibility(View.VISIBLE);
            }else{
                LogUtils.e(getClass().getName(),"显示空页面");
                if(llEmptyView!=null){
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        LogUtils.e(getClass().getName(),"listAdapter.getList():" + adapter.getList().size());
    }

    /**
     * Must be called before the result that finds the list empty, because the flag is read only
     * inside handleQuerySuccess.
     */
    public final void setNotPublicEmpty(boolean notPublic){
        this.isNotPublic = notPublic;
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
