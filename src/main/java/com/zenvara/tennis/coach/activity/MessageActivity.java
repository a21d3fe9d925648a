/*
 * Shows the current user's notifications in a pull-to-refresh list that loads one page at a time.
 * NotifyListPressenter runs each query and calls queryListSuccess back on this activity with the
 * rows. The page counter begin decides whether those rows replace msgList or are appended to it.
 * msgList is also the adapter's backing list. Tapping a row passes that row to
 * MessageDetailsActivity.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MssageAdapter;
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
 */
public class MessageActivity extends BaseActivity implements NotifyListInterator.View{
    private XRefreshView refresh;
    private ListView list;
    private LinearLayout llBack;
    private TextView tvTitle;
    NotifyListPressenter pressenter;
    /**
     * 1-based page number sent with each query. Refresh resets it to 1, load-more increments it,
     * and queryListSuccess reads it to choose between replacing and appending rows.
     */
    int begin = 1;
    private LinearLayout llEmpty;
    private TextView tvEmpty;

    MssageAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    List<NotifySearchBean.MessageUserNotifySearchVosBean> msgList = new ArrayList<>();

    private void assignViews() {
        refresh = (XRefreshView) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
        // Views must be found before initData uses them; setData runs last because its first query
        // needs the presenter that initData creates.
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        // The activity is passed in as the view, so query results come back through
        // queryListSuccess.
        pressenter = new NotifyListPressenter(this);
        tvTitle.setText("@我的");

        adapter = new MssageAdapter(msgList, this);
        list.setAdapter(adapter);

        refresh.setPullLoadEnable(true);
        refresh.setPullRefreshEnable(true);
        refresh.setAutoLoadMore(true);

        HeaderLoadingView headerLoadingView = new HeaderLoadingView(this);
        refresh.setCustomHeaderView(headerLoadingView);

        FooterView footerView = new FooterView(this);
        refresh.setCustomFooterView(footerView);
        refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            // A pull waits 1000 ms, then restarts from page 1, so the response clears msgList
            // before adding rows.
            @Override
            public void onRefresh(final boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        begin = 1;
                        doQuery(begin);
                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {
            }

            // Each load-more waits 1000 ms and asks for the next page. For example, after two
            // load-mores begin is 3.
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        begin++;
                        doQuery(begin);
                    }
                }, 1000);
            }
        });
    }

    private void setData() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes msgList directly, because the adapter renders that same
                // list in order.
                bundle.putSerializable("data", msgList.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Initial load of page 1.
        doQuery(begin);
    }

    @Override
    public void queryListSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> vosBeanList) {
        if (!refresh.isStopLoadMore())
            refresh.stopLoadMore();
        // Page 1 means a fresh result: old rows are dropped and the pull header is closed. For
        // later pages the new rows are appended after the existing ones.
        if (begin == 1) {
            msgList.clear();
            refresh.stopRefresh();
        }
        msgList.addAll(vosBeanList);

        adapter.notifyDataSetChanged();

        // With no rows at all, the empty view is shown; the refresh view always stays visible so
        // that a pull can load again.
        llEmpty.setVisibility(msgList.size() > 0 ? View.GONE : View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);
    }

    private void doQuery(int begin) {
        // Token and page are the only arguments that vary; the three numeric arguments are the
        // same on every call.
        pressenter.queryList(getToken(), 1, 3, 7, begin);
    }
}
