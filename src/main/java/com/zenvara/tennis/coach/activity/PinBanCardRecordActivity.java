/*
 * Shows a paged list of 拼班 card orders for the user's token, with each page fetched through the
 * presenter and shown by the adapter over the shared list field. Refresh, load-more, resume and
 * the delete/cancel callbacks all request a page numbered by begin. getCardRecordSuccess clears
 * the list only when begin is 1 and otherwise appends. Row buttons either open the pay screen or
 * show a delete confirmation, and tapping a row opens the order info screen. setData must run
 * before any callback, because it creates the presenter and the adapter.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.PinBanCardRecordAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.PinBanCardRecordInterator;
import com.zenvara.tennis.coach.pressenter.PinBanCardRecordPressenter;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 拼班卡的购买记录
 */
public class PinBanCardRecordActivity
        extends BaseActivity
        implements PinBanCardRecordInterator.View, AutoRVAdapter.AdapterListener, AdapterView.OnItemClickListener {

    PinBanCardRecordAdapter adapter;
    /**
     * Stays the empty string in this class and is sent as the type filter with every request.
     */
    String productType = "";// 类型
    PinBanCardRecordPressenter pressenter;
    String token = "";
    /**
     * Page number starting at 1; the value 1 also tells getCardRecordSuccess to drop the old rows
     * before adding new ones.
     */
    int begin = 1;
    /**
     * Passed to the adapter and changed in place, so each change here is followed by
     * notifyDataSetChanged.
     */
    List<SplicingOrderSearchBean.SplicingOrderSearchVosBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ban_card_record);
        initData();
        setData();
    }

    private void initData() {
        initToobar();
        initRefreshList();
    }

    private void setData() {
        setBack();
        setRefreshListener();
        setTitle("拼班卡订单");
        // Read once here and reused for every request this screen makes.
        token = getToken();
        pressenter = new PinBanCardRecordPressenter(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PinBanCardRecordAdapter(this, list);
        adapter.setAdapterListener(this);
        adapter.setOnItemClickListener(this);
        lvList.setAdapter(adapter);
        getData();
    }

    @Override
    public void onRefreshing() {
        begin = 1;
        pressenter.getCardRecord(token, productType, begin);
    }

    @Override
    public void onLoadiingMore() {
        // Pre-increment moves to the next page before asking, e.g. after page 1 has loaded, the
        // request is for page 2.
        pressenter.getCardRecord(token, productType, ++begin);
    }

    @Override
    public void getCardRecordSuccess(SplicingOrderSearchBean bean) {
        dismissWaitingDialog();
        if (begin == 1) {
            list.clear();
        }
        // A page with fewer than 10 rows is taken as the last one, e.g. 7 rows turns load-more
        // off, while exactly 10 leaves it on.
        tl.setEnableLoadmore(bean.getSplicingOrderSearchVos().size() >= 10);
        list.addAll(bean.getSplicingOrderSearchVos());
        adapter.notifyDataSetChanged();
        // The empty view appears only when the first page comes back with no rows; an empty later
        // page leaves the earlier rows visible.
        setLlEmpty(begin == 1 && list.size() == 0);
    }

    // 移除后再刷新
    @Override
    public void cancleSuccess() {
        // curPosition is the row index stored when the delete dialog was confirmed; the row is
        // removed locally, then page 1 is reloaded.
        list.remove(curPosition);
        adapter.notifyDataSetChanged();
        begin = 1;
        pressenter.getCardRecord(token, productType, begin);
    }

    @Override
    public void deleteSuccess() {
        // No local removal here; reloading page 1 clears the list in getCardRecordSuccess and
        // rebuilds it.
        begin = 1;
        pressenter.getCardRecord(token, productType, begin);
    }

    @Override
    public void onError() {
        // Shows the empty view without clearing the list.
        setLlEmpty(true);
    }

    private void getData() {
        pressenter.getCardRecord(token, productType, begin);
    }

    // 回调里带位置
    int curPosition = 0;

    @Override
    public void itemListener(final int position, int type) {

        // Type codes come from the adapter: 1 opens payment, and 2 and 3 both show the same delete
        // confirmation.
        if (type == 1) {// 去支付
            String id = list.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // Besides the order id, the pay screen receives a type label that marks this as a 拼班
            // order.
            bundle.putString("type", "拼班");
            StartActivityUtil.toNextActivity(this, PinBanOrderPayActivity.class, bundle);
        } else if (type == 2) {// 删除一个
            new ConfirmTipsDialog(this, "确认删除该订单", getString(R.string.confirm_delete),
                    getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                @Override
                public void OnCustomDialogLeft() {
                    // The position captured when the row was tapped is saved before the request,
                    // so a success callback can find the row.
                    curPosition = position;
                    pressenter.delete(token, list.get(position)
                            .getId());
                }

                @Override
                public void OnCustomDialogRight() {

                }
            }).show();
        } else if (type == 3) {
            new ConfirmTipsDialog(this, "确认删除该订单", getString(R.string.confirm_delete),
                    getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                @Override
                public void OnCustomDialogLeft() {
                    curPosition = position;
                    pressenter.delete(token, list.get(position).getId());
                }

                @Override
                public void OnCustomDialogRight() {

                }
            }).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        StartActivityUtil.toNextActivity(this, PinBnaOrderInfoActivity.class, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, e.g. after paying or viewing an
        // order, and reloads from page 1 behind a waiting dialog that getCardRecordSuccess
        // dismisses.
        begin = 1;
        showWaitingDialog();
        pressenter.getCardRecord(token, productType, begin);
    }
}
