/*
 * Shows a card's splicing records in a paged list, with the search, cancel and delete requests
 * handed to a presenter that reports back through the View callbacks. begin is the 1-based page:
 * refresh sets it to 1, load-more raises it, and queryListSuccess replaces the rows on page 1 and
 * appends them otherwise. Each row also carries a selected flag that the adapter changes through
 * chuck, and the first row is preselected on the first load only.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyPinBanRecordAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.SplicingSearchBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.MyPinBanRecordNewInterator;
import com.zenvara.tennis.coach.pressenter.MyPinBanRecordNewPressenter;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPinBanRecordNewActivity extends BaseActivity implements MyPinBanRecordNewInterator.View, AutoRVAdapter.AdapterListener, MyPinBanRecordAdapter.ChuckListener {

    MyPinBanRecordNewPressenter pressenter;
    int begin = 1;
    MyPinBanRecordAdapter adapter;
    List<SplicingSearchBean.SplicingSearchVosBean> list = new ArrayList<>();
    private String splicingCardId = "";
    /**
     * True until the first successful query; after that, reloads no longer force row 0 to
     * selected.
     */
    boolean isFrist = true;
    ConfirmTipsDialog confirmDialog;

    /**
     * Row index of the record being cancelled or deleted, set on confirm so the success callbacks
     * know which row to patch.
     */
    int curPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypinbanrecord);
        // The refresh list must exist before setData gives lvList its layout manager and adapter,
        // and initData must run first because doQuery calls pressenter.
        initRefreshList();
        initData();
        setData();
    }

    private void initData() {
        initToobar();
        setBack();
        setTitle("拼班记录");
        splicingCardId = getIntent().getStringExtra("splicingCardId");
        pressenter = new MyPinBanRecordNewPressenter(this);
    }

    private void setData() {
        setRefreshListener();
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPinBanRecordAdapter(this, list);
        adapter.setAdapterListener(this);
        adapter.setChuckListener(this);
        lvList.setAdapter(adapter);
        showWaitingDialog();
        // Only this first query shows the waiting dialog here; the boolean is passed to the
        // presenter unchanged.
        doQuery(true);
    }

    @Override
    public void onLoadiingMore() {
        // Since begin is now above 1, queryListSuccess will append the reply instead of clearing
        // the list.
        begin++;
        doQuery(false);
    }

    @Override
    public void onRefreshing() {
        begin = 1;
        doQuery(false);
    }

    private void doQuery(boolean b) {
        pressenter.queryList(getToken(), splicingCardId, begin, b);
    }

    @Override
    public void queryListSuccess(SplicingSearchBean bean) {
        if (begin == 1) {
            list.clear();
        }

        // A page size of 10 is assumed. A short page turns load-more off and a full one on, so a
        // last page of exactly 10 costs one more empty request.
        tl.setEnableLoadmore(bean.getSplicingSearchVos().size() >= 10);

        list.addAll(bean.getSplicingSearchVos());
        // For example, a first load of 4 rows marks row 0 selected; later loads leave each
        // returned row's flag as it came.
        if (list.size() > 0 && isFrist) {
            list.get(0).setSelected(true);
        }
        adapter.notifyDataSetChanged();
        if (list.size() < 1) {
            setLlEmpty(true);
        } else {
            setLlEmpty(false);
        }
        isFrist = false;
        dismissWaitingDialog();
    }

    @Override
    public void canclePinBanSuccess() {
        // The row is marked state 3 locally, then page 1 is reloaded so the list matches the
        // server.
        list.get(curPosition).setState(3);
        adapter.notifyDataSetChanged();
        begin = 1;
        doQuery(true);
    }

    @Override
    public void deledSuccess() {
        // The removal shifts later rows up, so curPosition is good for this one removal only; the
        // reload from page 1 then rebuilds the list.
        list.remove(curPosition);
        adapter.notifyDataSetChanged();
        begin = 1;
        doQuery(true);
    }

    @Override
    public void itemListener(final int position, int tag) {
        LogUtils.e(getClass().getName(), "position " + position + "   tag  " + tag);
        switch (tag) {
            case 1:// 取消拼班
                confirmDialog = new ConfirmTipsDialog(this, "确认是否取消该拼班", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        curPosition = position;
                        pressenter.canclePinBan(getToken(),list.get(position).getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                confirmDialog.show();
                break;
            case 3:// 删除记录
                confirmDialog = new ConfirmTipsDialog(this, "确认是否删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        curPosition = position;
                        pressenter.deled(getToken(),list.get(position).getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                });
                confirmDialog.show();
                break;
        }
    }


    @Override
    public void chuck(int position, boolean isChuck) {
        // Changes only the tapped row's selected flag and redraws just that row; other rows keep
        // their state.
        list.get(position).setSelected(isChuck);
        adapter.notifyItemChanged(position);
    }
}
