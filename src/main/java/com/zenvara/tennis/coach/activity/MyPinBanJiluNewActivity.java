/*
 * Shows one card's splicing records as a paged list and lets the user cancel or delete a record.
 * Records come from a POST to "splicing!search" with the card id from the launching intent and the
 * current page number. Pull-down resets page to 1 and pull-up advances it; both go through
 * getData, whose callback replaces the list on page 1 or appends to it otherwise. Cancel and
 * delete each confirm in a dialog, store the row in curPosition, post their own request, patch the
 * row locally and then reload from page 1. Every reply reads the shared page field as it stands
 * when the reply arrives.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyPinBanJIluNewAdapter;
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

public class MyPinBanJiluNewActivity extends BaseActivity  implements AutoRVAdapter.AdapterListener {

    private TwinklingRefreshLayout trRefresh;

    private RecyclerView lvData;
    /**
     * 1-based page number sent as query.begin; loadMore raises it before the request and a failed
     * request lowers it again, so it names the last page asked for.
     */
    private int page = 1;

    private String splicingCardId = "";
    MyPinBanJIluNewAdapter adapter;

    List<SplicingSearchBean.SplicingSearchVosBean> list = new ArrayList<>();
    /**
     * Row index of the record being cancelled or deleted, set when the user confirms and read in
     * the request callback; a successful delete resets it to 0.
     */
    int curPosition = 0;

    ConfirmTipsDialog confirmDialog;

    private void assignViews() {
        initToobar();
        setBack();
        trRefresh = (TwinklingRefreshLayout) findViewById(R.id.trRefresh);
        lvData = (RecyclerView) findViewById(R.id.lvData);
        // llEmpty is a field of the base class; it is the empty-state view swapped with trRefresh
        // when the list has no rows.
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pinban_jilu_new);
        // Views must be bound before initData, which attaches the header, footer and adapter to
        // them.
        assignViews();

        initData();
        setData();
    }

    private void initData() {
        // Sent unchanged as query.splicingCardId on every search, including null if the intent has
        // no such extra.
        splicingCardId = getIntent().getStringExtra("splicingCardId");
        TfLoadingView tfLoadingView = new TfLoadingView(this);
        trRefresh.setHeaderView(tfLoadingView);
        LoadingView loadingView = new LoadingView(this);
        trRefresh.setBottomView(loadingView);

        lvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list object, so the later clear, addAll and remove calls
        // followed by a notify are what change the screen.
        adapter = new MyPinBanJIluNewAdapter(this, list);
        lvData.setAdapter(adapter);

        adapter.setAdapterListener(this);

    }
    private void setData() {
        setTitle("拼班记录");
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
                // The spinner closes after a fixed 800 ms, not when the reply arrives, so a slow
                // reply can land after the header has already closed.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        trRefresh.finishRefreshing();
                    }
                }, 800);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                loadMore();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        trRefresh.finishLoadmore();
                    }
                }, 800);
            }
        });
        // Only this first load shows the blocking waiting dialog; refresh and load-more pass false
        // because the layout's own header or footer shows progress.
        getData(true);
    }

    private void getData(boolean isLoad) {
        if (isLoad) {
            showWaitingDialog();
        }
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("accessToken", getToken());
        maps.put("query.splicingCardId", splicingCardId);
        maps.put("query.begin", page + "");
        OkHttpUtils.doPost("splicing!search", maps, new GsonObjectCallback<SplicingSearchBean>() {
            @Override
            public void onUi(SplicingSearchBean bean) {
                // Page 1 clears the list and turns load-more back on before the last-page check
                // below, so a result with a single page still ends with load-more off.
                if (page == 1) {
                    list.clear();
                    trRefresh.setEnableLoadmore(true);
                }
                // Load-more stays on until the page just loaded equals getTotalPage(); with
                // totalPage 3, the replies for pages 1 and 2 leave it on and the reply for page 3
                // turns it off.
                if (page == bean.getTotalPage()) {
                    trRefresh.setEnableLoadmore(false);
                }
                list.addAll(bean.getSplicingSearchVos());
                adapter.notifyDataSetChanged();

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
                // Only a failed first page changes visibility. A failed later page leaves the list
                // as it was, and page goes back one.
                if(page == 1) {
                    LogUtils.e("onFailed list", list.size() + "");
                    if (list.size() == 0) {
                        trRefresh.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        trRefresh.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                }
                // With the increment undone, the next pull-up asks for the same page again; page 1
                // is never lowered.
                if (page > 1) page--;

                dismissWaitingDialog();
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
    public void itemListener(int position, int tag) {
        LogUtils.e(getClass().getName(), "position:" + position);
        switch (tag) {
            case 1:// 取消拼班
                confirmDialog = new ConfirmTipsDialog(this, "确认取消拼班", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // curPosition is set when the user confirms, not when the dialog opens, so
                        // the callback patches the row that was confirmed.
                        curPosition = position;
                        cancle(list.get(position).getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                confirmDialog.show();
                break;
            case 3:// 删除记录
                confirmDialog = new ConfirmTipsDialog(this, "确认删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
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
        }
    }

    /**
     * On success the row is marked state 3 at once and page 1 is reloaded; the waiting dialog
     * shown here stays up until that reload's callback dismisses it. On failure the list is left
     * as it was and an error notice is shown.
     */
    private void cancle(String id) {
        showWaitingDialog();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("accessToken", getToken());
        maps.put("id", id);
        OkHttpUtils.doPost("splicing!cancel", maps, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                list.get(curPosition).setState(3);
                adapter.notifyDataSetChanged();
                page = 1;
                getData(true);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                showErrorNotify();
            }
        });
    }

    private void del(String id) {
        showWaitingDialog();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("accessToken", getToken());
        maps.put("id", id);
        OkHttpUtils.doPost("splicing!delete", maps, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                // The row is removed locally and the empty view shown at once if it was the last
                // one, then page 1 is reloaded so the paging matches the server again.
                list.remove(curPosition);
                adapter.notifyDataSetChanged();
                curPosition = 0;
                if (list.size() <= 0) {
                    trRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                page = 1;
                getData(true);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                showErrorNotify();
            }
        });
    }
}
