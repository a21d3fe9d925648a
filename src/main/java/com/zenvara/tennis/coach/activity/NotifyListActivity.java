/*
 * Shows a paged list of notifications whose kind comes from the type, targetType and category
 * intent extras and sets the screen title. doQuery records the requested page and sends system
 * notifications (targetType 5) to getSystemNotify and every other kind to queryList. Pull-down
 * refresh asks for page 1 and pull-up asks for beginPage + 1, each after a one-second delay.
 * queryListSuccess then moves beginPage to the requested page, replacing the list on page 1 and
 * appending otherwise. When the list ends up empty, the refresh view is hidden and the empty
 * layout shown.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.NotifyListAdapter;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.interator.NotifyListInterator;
import com.zenvara.tennis.coach.pressenter.NotifyListPressenter;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 **/

public class NotifyListActivity extends BaseActivity implements NotifyListInterator.View {

    /**
     * 刷新和加载
     */
    private XRefreshView refresh;
    /**
     * list
     */
    private ListView list;
    /**
     * 返回
     */
    private LinearLayout llBack;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 空的布局
     */
    private LinearLayout llEmpty;
    private int category;
    private int type;
    private int targetType;// 0:用户消息，1:订场通知，2:约球通知，3:学球通知，4:比赛通知，5:系统通知，8:少儿网球通知
    NotifyListPressenter pressenter;

    /**
     * Last page loaded; load-more asks for the page after it.
     */
    int beginPage = 1;

    /**
     * The page of the latest request sent. It becomes beginPage when that request succeeds.
     */
    int requestPage = 1;

    NotifyListAdapter notifyListAdapter;

    List<NotifySearchBean.MessageUserNotifySearchVosBean> datalist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
        assignViews();
        initData();
        setData();
    }

    private void assignViews() {
        refresh = (XRefreshView) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);

    }

    private void initData() {
        pressenter = new NotifyListPressenter(this);
        // Defaults apply when extras are missing: type 1, targetType 0 (user messages) and
        // category 1.
        type = getIntent().getIntExtra("type", 1);
        targetType = getIntent().getIntExtra("targetType", 0);
        category = getIntent().getIntExtra("category", 1);
        tvTitle.setText(getTitle(targetType));
        // The adapter gets 1 for system notifications and 2 for every other target type.
        int isX = 2;
        if (targetType == 5) {
            isX = 1;
        }
        notifyListAdapter = new NotifyListAdapter(this, datalist, isX);
        list.setAdapter(notifyListAdapter);

        HeaderLoadingView headerLoadingView = new HeaderLoadingView(this);
        refresh.setCustomHeaderView(headerLoadingView);//设置刷新的header
        FooterView footerView = new FooterView(this);
        refresh.setCustomFooterView(footerView);//设置加载更多的布局

        // Enables pull-down refresh, pull-up load-more and automatic load-more when the list
        // reaches its end.
        refresh.setPullLoadEnable(true);
        refresh.setPullRefreshEnable(true);
        refresh.setAutoLoadMore(true);

        //设置上拉和下拉的回调
        refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 is requested and the header closed right after the request is
                        // sent, without waiting for the response.
                        doQuery(1);
                        refresh.stopRefresh();
                    }
                }, 1000);

            }

            @Override
            public void onRefresh() {

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is requested; beginPage advances only in queryListSuccess.
                        doQuery(beginPage + 1);
                    }
                }, 1000);

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    private void setData() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doQuery(beginPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The parameter hides the field of the same name. For example, with beginPage 3 a load-more
     * sets requestPage to 4. Until a success arrives, beginPage stays 3, so another load-more asks
     * for page 4 again.
     */
    private void doQuery(int beginPage) {
        requestPage = beginPage;
        if (targetType != 5) {
            pressenter.queryList(getToken(), category, type, targetType, beginPage);
        } else {
            pressenter.getSystemNotify(getToken(), type, targetType, beginPage);
        }
    }

    /**
     * Target types with no case here, such as 6 or 7, get an empty title.
     */
    private String getTitle(int targetType) {
        switch (targetType) {
            case 0:
                return "用户消息";
            case 1:
                return "订场通知";
            case 2:
                return "约球通知";
            case 3:
                return "学球通知";
            case 4:
                return "比赛通知";
            case 5:
                return "系统通知";
            case 8:
                return "少儿网球通知";
            default:

                return "";
        }
    }

    @Override
    public void queryListSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> datas) {

        // Page 1 replaces the list and later pages append. beginPage takes the requested page
        // when the response arrives.
        beginPage = requestPage;
        if (beginPage == 1) {
            datalist.clear();
        }
        // Load-more is ended only if it is still running, since a page-1 refresh may arrive while
        // it is already stopped.
        if (!refresh.isStopLoadMore()) {
            refresh.stopLoadMore();
        }
        datalist.addAll(datas);
        notifyListAdapter.notifyDataSetChanged();

        // Visibility follows the whole accumulated list, so an empty later page keeps earlier
        // items on show.
        refresh.setVisibility(datalist.size() > 0 ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(datalist.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
