/*
 * Shows the details of one 拼班 class, looked up by the id inside the serialized "vo" intent extra,
 * and allows cancelling while the class is still forming. initData must come before setData,
 * because it binds the views, reads the extra and creates the presenter that setData uses.
 * querySuccess fills the venue list with only the first item and the info list with all items,
 * then sets the state text and cancel button from the state code. A confirmed cancel sends the
 * request, and cancleSuccess marks the class cancelled and queries again.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.PinBanDetailPinBanInfoAdapter;
import com.zenvara.tennis.coach.adapter.PinBanDetailVenueAdapter;
import com.zenvara.tennis.coach.bean.SplicingSaveBean;
import com.zenvara.tennis.coach.bean.SplicingViewBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.PinBanDetailsInterator;
import com.zenvara.tennis.coach.pressenter.PinBanDetailsPressenter;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PinBanDetailsActivity extends BaseActivity implements PinBanDetailsInterator.View {

    private Button btCancle;
    private ScrollView slContent;
    private TextView tvState;

    private RecyclerView rvVenues;
    private TextView tvOrderNo;
    private TextView tvCreateTime;
    private TextView tvCardNo;
    private RecyclerView rvPinBan;
    PinBanDetailVenueAdapter adapter;
    PinBanDetailsPressenter pressenter;
    /**
     * Only the id of its search object is used here, for both the first query and the query after
     * a cancel.
     */
    SplicingSaveBean vo;// 传入的拼班信息
    /**
     * Stays null until the first querySuccess; the cancel request takes its id from here.
     */
    SplicingViewBean.SplicingviewvoBean splicingviewvoBean; // 用于数据展示

    /**
     * Holds only the first item for the venue adapter, then querySuccess replaces it with a full
     * copy for the info adapter.
     */
    List<SplicingViewBean.SplicingviewvoBean.SplicingItemSearchVosBean> list = new ArrayList<>();
    PinBanDetailPinBanInfoAdapter infoAdapter;

    private void assignViews() {
        btCancle = findViewById(R.id.btCancle);
        slContent = findViewById(R.id.sl_content);
        tvState = findViewById(R.id.tv_state);
        rvVenues = findViewById(R.id.rv_venues);
        tvOrderNo = findViewById(R.id.tvOrderNo);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvCardNo = findViewById(R.id.tvCardNo);
        rvPinBan = findViewById(R.id.rvPinBan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ban_details);
        initData();
        setData();
    }

    private void initData() {
        initToobar();
        assignViews();
        setTitle("拼班详情");
        vo = (SplicingSaveBean) getIntent().getSerializableExtra("vo");
        pressenter = new PinBanDetailsPressenter(this);
        rvVenues.setLayoutManager(new LinearLayoutManager(this));
        rvPinBan.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setData() {
        // Expects the "vo" extra to be present, since its nested id is read directly.
        pressenter.queryInfo(getToken(), vo.getSplicingsearchvo().getId());
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmTipsDialog(mContext, "确定取消拼班", getString(R.string.confirm_cancel),
                        getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The button is disabled at once, so further taps cannot send more cancel
                        // requests while this one is running.
                        btCancle.setEnabled(false);
                        pressenter.cancle(getToken(), splicingviewvoBean.getId());

                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
            }
        });
    }

    @Override
    public void querySuccess(SplicingViewBean bean) {
        slContent.setVisibility(View.VISIBLE);
        splicingviewvoBean = bean.getSplicingviewvo();
        // 场馆信息当前团课
        list.clear();
        // Only the first item goes to the venue list, so the response must hold at least one item.
        list.add(bean.getSplicingviewvo().getSplicingItemSearchVos().get(0));
        adapter = new PinBanDetailVenueAdapter(this, list, splicingviewvoBean);
        rvVenues.setAdapter(adapter);
        // 拼班信息
        tvOrderNo.setText("拼班编号：" + bean.getSplicingviewvo().getSn());
        tvCreateTime.setText("创建时间：" + bean.getSplicingviewvo().getAddTime());
        tvCardNo.setText("拼班卡编号：" + bean.getSplicingviewvo().getOutSn());

        // A new list object is made here instead of clearing the old one, so the one-item list
        // already given to the venue adapter stays as it is.
        list = new ArrayList<>();
        list.addAll(bean.getSplicingviewvo().getSplicingItemSearchVos());
        infoAdapter = new PinBanDetailPinBanInfoAdapter(this, list, bean.getSplicingviewvo().getNum());
        rvPinBan.setAdapter(infoAdapter);
        // State codes: 1 forming (cancel shown), 2 formed, 3 cancelled, 4 failed; any other code
        // leaves the text and the button as they were.
        if (bean.getSplicingviewvo().getState() == 1) {// 拼班中, 就要显示取消
            tvState.setText("拼班中");
            btCancle.setVisibility(View.VISIBLE);
        } else if (bean.getSplicingviewvo().getState() == 2) {// 变成正式班
            btCancle.setVisibility(View.GONE);
            tvState.setText("已成班");
        } else if (bean.getSplicingviewvo().getState() == 3) {// 已取消
            tvState.setText("已取消");
            btCancle.setVisibility(View.GONE);
        } else if (bean.getSplicingviewvo().getState() == 4) {// 未成功
            tvState.setText("未成功");
            btCancle.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryFaild() {

    }

    @Override
    public void cancleSuccess() {
        // The cancelled state is shown right away; the next query then sets the screen again from
        // the server's state code.
        tvState.setText("已取消");
        btCancle.setVisibility(View.GONE);

        // 重新刷新拼班详细信息
        pressenter.queryInfo(getToken(), vo.getSplicingsearchvo().getId());
    }
}
