/*
 * Shows a paged list of user help notifications for one venue, fetched from the
 * "message-user-notify!search" endpoint. onCreate binds the views, reads the intent extras, wires
 * the adapter and the pull-to-refresh view, and then requests page 1. Pull-down resets the page
 * counter to 1 and reloads; pull-up moves it forward and asks for the next page. Each successful
 * response either replaces the rows (page 1) or appends them, in the list shared with the adapter,
 * and then switches between the list and the empty view. queryListSuccess, the presenter's view
 * callback, repeats the same merge for lists delivered that way.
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
import com.zenvara.tennis.coach.adapter.UserMsgAdapter;
import com.zenvara.tennis.coach.bean.NotifySearchBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.interator.NotifyListInterator;
import com.zenvara.tennis.coach.pressenter.NotifyListPressenter;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 用户求助信息
 */

public class UserMsgActivity extends BaseActivity implements NotifyListInterator.View {
    private XRefreshView refresh;
    private LinearLayout llEmpty;
    private ListView list;
    UserMsgAdapter adapter;
    private LinearLayout llBack;
    private TextView tvTitle;

    /**
     * Read from the "venuesTopId" extra and sent with every query; it can be null when the extra
     * is absent.
     */
    private String venueId = "";
    NotifyListPressenter pressenter;

    /**
     * type and category come from intent extras, each defaulting to 1, and go out as query.type
     * and query.category.
     */
    private int type;
    private int category;


    /**
     * Number of the last requested page, starting at 1. onUi and onFailed read this field rather
     * than doQuery's argument, so it decides whether rows are replaced or appended.
     */
    int beginPage = 1;

    /**
     * Shared with the adapter and changed in place, each change followed by notifyDataSetChanged,
     * so the adapter keeps seeing the same list object.
     */
    List<NotifySearchBean.MessageUserNotifySearchVosBean> datalist = new ArrayList<>();

    private void assignViews() {
        refresh = (XRefreshView) findViewById(R.id.refresh);
        list = (ListView) findViewById(R.id.list);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        venueId = getIntent().getStringExtra("venuesTopId");
        pressenter = new NotifyListPressenter(this);
        type = getIntent().getIntExtra("type", 1);
        category = getIntent().getIntExtra("category", 1);
        tvTitle.setText("用户求助");

        adapter = new UserMsgAdapter(this, datalist);
        list.setAdapter(adapter);

        HeaderLoadingView headerView = new HeaderLoadingView(this);
        refresh.setCustomHeaderView(headerView);

        FooterView footerView = new FooterView(this);
        refresh.setCustomFooterView(footerView);

        // Both pull directions are enabled, and auto load more asks for the next page at the
        // list's end until setLoadComplete(true) is set.
        refresh.setPullLoadEnable(true);
        refresh.setPullRefreshEnable(true);
        refresh.setAutoLoadMore(true);
        refresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // After a one-second delay the page goes back to 1 and the list reloads.
                // stopRefresh runs here at once, before the asynchronous response arrives, and
                // onUi calls it again.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                beginPage = 1;
                                doQuery(beginPage);
                                refresh.stopRefresh();
                            }
                        }, 1000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The counter advances before the request; a failed load steps it
                                // back.
                                beginPage++;
                                doQuery(beginPage);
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
                UserMsgActivity.this.finish();
            }
        });

        // The first load, page 1, is sent only after the back button and the refresh listener are
        // in place.
        doQuery(beginPage);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the form fields for one page and posts them. The beginPage parameter shadows the
     * field, so the callbacks name the field explicitly.
     */
    private void doQuery(int beginPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("query.category", category+"");
        map.put("query.type", type+"");
        map.put("venuesTopId", venueId);
        map.put("query.begin", beginPage+"");
        // The waiting dialog is closed in both onUi and onFailed.
        showWaitingDialog();
        OkHttpUtils.doPost("message-user-notify!search", map, new GsonObjectCallback<NotifySearchBean>() {
            @Override
            public void onUi(NotifySearchBean o) {
                dismissWaitingDialog();
                // Only the string status "1" counts as success. Any other status shows the
                // server's msg and leaves both the rows and the page counter as they are.
                if (o.getStatus().equals("1")) {
                    refresh.stopRefresh();
                    if (!refresh.isStopLoadMore())
                        refresh.stopLoadMore();

                    // Page 1 replaces the rows, so a refresh does not duplicate them; later pages
                    // append.
                    if (UserMsgActivity.this.beginPage == 1)
                        datalist.clear();

                    // A page shorter than 10 rows is taken as the last one. For example, 7 rows
                    // set load complete and stop further load more, while exactly 10 rows leave it
                    // open.
                    refresh.setLoadComplete(o.getMessageUserNotifySearchVos().size() < 10);
                    datalist.addAll(o.getMessageUserNotifySearchVos());
                    adapter.notifyDataSetChanged();
                    // The empty view takes the list's place only when no rows remain after the
                    // merge.
                    if (datalist.size() > 0) {
                        refresh.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        refresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    showErrorNotify(o.getMsg());
                }

            }

            @Override
            public void onFailed(Call call, IOException e) {
                // On a network failure the dialog is closed. The rows stay as they were; a failed
                // load more is stopped and its page counter stepped back.
                dismissWaitingDialog();
                // A counter above 1 marks a load-more request. A failed first page keeps the
                // counter at 1.
                if (UserMsgActivity.this.beginPage > 1) {
                    UserMsgActivity.this.beginPage--;
                    refresh.stopLoadMore();
                }
            }
        });
    }

    /**
     * Follows onUi's merge without a status check. It only ever sets load complete to true and
     * never back to false.
     */
    @Override
    public void queryListSuccess(List<NotifySearchBean.MessageUserNotifySearchVosBean> o) {
        refresh.stopRefresh();
        if (!refresh.isStopLoadMore())
            refresh.stopLoadMore();

        if (beginPage == 1)
            datalist.clear();

        if (o.size() < 10)
            refresh.setLoadComplete(true);
        datalist.addAll(o);
        adapter.notifyDataSetChanged();
        if (datalist.size() > 0) {
            refresh.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            refresh.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
