/*
 * Lists the records for one card, whose id comes from the "splicingCardId" extra, in an
 * ExpandableListView inside a TwinklingRefreshLayout. Pages are fetched with POST
 * "splicing!search", and the shared page counter decides whether the list restarts or grows. Row
 * actions arrive through itemListener: cancel and delete each ask for confirmation, call their own
 * endpoint and then reload from page 1, while type 4 toggles a group open or closed. curPosition
 * carries the chosen row from the dialog to the network callbacks that run later.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyPinBanJiLuAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的-拼班记录
 */
public class MyPinBanJiluActivity extends BaseActivity implements AutoRVAdapter.AdapterListener{
    private TwinklingRefreshLayout trRefresh;
    private ExpandableListView ebList;
    /**
     * 1-based page sent as query.begin. refresh sets it to 1, loadMore increments it, and a failed
     * request rolls it back.
     */
    private int page = 1;
    private String splicingCardId = "";
    MyPinBanJiLuAdapter adapter;
    ConfirmTipsDialog confirmDialog;
    /**
     * Holds every loaded page in order; group positions from the adapter index into it.
     */
    List<SplicingSearchBean.SplicingSearchVosBean> list = new ArrayList<>();
    /**
     * Row chosen in a confirmed dialog or a toggle, kept for the cancel and delete callbacks that
     * run after the request returns.
     */
    int curPosition = 0;
    private void assignViews() {
        initToobar();
        setBack();
        trRefresh = (TwinklingRefreshLayout) findViewById(R.id.trRefresh);
        ebList = (ExpandableListView) findViewById(R.id.ebList);
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pin_ban_jilu);
        assignViews();
        initData();
        setData();
    }

    private void initData() {
        splicingCardId = getIntent().getStringExtra("splicingCardId");
        TfLoadingView headerLoadingView = new TfLoadingView(this);
        // 设置 HeaderView；
        trRefresh.setHeaderView(headerLoadingView);
        LoadingView loadingView = new LoadingView(this);
        trRefresh.setBottomView(loadingView);

        // Removes the default expand arrow from the groups.
        ebList.setGroupIndicator(null);
    }

    private void setData() {
        setTitle("拼班记录");
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The request runs on its own; the header closes after 800 ms whether or not the
                // response has arrived.
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trRefresh.finishRefreshing();
                    }
                }, 800);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Same pattern as refresh: the footer closes after 800 ms regardless of the
                // response.
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trRefresh.finishLoadmore();
                    }
                }, 800);

            }
        });

        // First load shows the waiting dialog; pull-driven loads do not.
        getData(true);
    }

    private void getData(boolean show) {
        if (show)
            showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("query.splicingCardId", splicingCardId);
        map.put("query.begin", "" + page);
        OkHttpUtils.doPost("splicing!search", map, new GsonObjectCallback<SplicingSearchBean>() {
            @Override
            public void onUi(SplicingSearchBean bean) {
                // Page 1 restarts the list and turns load-more back on, because it may have been
                // switched off at the end of a previous pass.
                if (page == 1) {
                    list.clear();
                    trRefresh.setEnableLoadmore(true);
                }
                // Reaching the last page stops further load-more. For example, with a total of 3
                // pages, load-more turns off once page 3 arrives.
                if (page == bean.getTotalPage()) {//没有更多了
                    trRefresh.setEnableLoadmore(false);
                }
                list.addAll(bean.getSplicingSearchVos());
                // A new adapter is built over the whole list on every response, so the click
                // listener has to be attached again each time.
                adapter = new MyPinBanJiLuAdapter(MyPinBanJiluActivity.this, list);
                ebList.setAdapter(adapter);
                adapter.setChuckListener(MyPinBanJiluActivity.this);
                if (list.size() == 0) {
                    trRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    trRefresh.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }
                dismissWaitingDialog();
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                // A failed load-more steps the page back so the next attempt asks for the same
                // page again; for example, a failed page 3 sets page to 2, and the next load-more
                // asks for 3. Page 1 stays 1.
                if (page > 1) page--;
            }
        });
    }

    private void refresh() {
        page = 1;
        getData(false);
    }

    private void loadMore() {
        page++;
        getData(false);
    }

    @Override
    public void itemListener(final int position, int type) {
        LogUtils.e(getClass().getName(), "position:" + position);
        switch (type) {
            case 1:
                confirmDialog = new ConfirmTipsDialog(MyPinBanJiluActivity.this, "确认取消拼班", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern),
                new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The row is recorded only when the left (confirm) button is pressed; the
                        // right button only closes the dialog.
                        curPosition = position;
                        cancle(list.get(position).getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                confirmDialog.show();
                break;
            case 3:
                confirmDialog = new ConfirmTipsDialog(MyPinBanJiluActivity.this, "确认删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern),
                new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        curPosition = position;
                        del(list.get(position).getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                confirmDialog.show();
                break;
            case 4:
                curPosition = position;
                // Expands the group if it is collapsed and collapses it if it is expanded.
                if (!ebList.isGroupExpanded(position))
                    ebList.expandGroup(curPosition);
                else
                    ebList.collapseGroup(curPosition);
                break;
        }
    }

    private void cancle(String id) {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", id);
        OkHttpUtils.doPost("splicing!cancel", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                // Marks the row's state as 3 and redraws the list; the expand-then-collapse leaves
                // that group closed. The page-1 reload that follows then replaces the list with
                // the server's data.
                list.get(curPosition).setState(3);
                adapter.refresh(list);
                ebList.expandGroup(curPosition);
                ebList.collapseGroup(curPosition);
                page = 1;
                getData(true);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // On failure only the dialog is closed, and the list stays as it was.
                dismissWaitingDialog();
            }
        });
    }

    private void del(String id) {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", id);
        OkHttpUtils.doPost("splicing!delete", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                // Removes the row locally and resets curPosition to 0, then either leaves group 0
                // collapsed or shows the empty view when no rows remain. A page-1 reload follows
                // either way.
                list.remove(curPosition);
                adapter.refresh(list);
                curPosition = 0;
                if (list.size() > 0) {
                    ebList.expandGroup(curPosition);
                    ebList.collapseGroup(curPosition);
                } else {
                    trRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                page = 1;
                getData(true);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                // A failed delete leaves the list and curPosition unchanged.
                dismissWaitingDialog();
            }
        });
    }
}
