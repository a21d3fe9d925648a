/*
 * Shows the court booking attached to one match pairing. It reads a MatchVsSearchVos extra, asks
 * the presenter for the booking by its match-vs id, and renders the returned order as a list row
 * plus a status label. An empty or failed answer hides those views and inflates a ViewStub
 * instead. When the order's cancel flag is 1, the cancel button asks for confirmation and cancels
 * by the sku order id, and tapping a row opens the booking details; either cancel outcome shows a
 * toast and closes the screen.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MatchSeeBookingAdapter;
import com.zenvara.tennis.coach.bean.MatchSeeBookingBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.MatchSeeBookingInterator;
import com.zenvara.tennis.coach.pressenter.MatchSeeBookingPressenter;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.me.MyBookingInfoActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛查看预定
 */

public class MatchSeeBookingActivity extends BaseActivity implements MatchSeeBookingInterator.View{

    TextView tvTitle;

    LinearLayout llBack;

    /**
     * 订单状态 待付款 1，确认中 2，已预订 3，已取消 4，结束 5，未成功 6，
     */
    private TextView tvState;

    /**
     * 取消订单
     */
    private Button btnLook;

    /**
     * 订单
     */
    private NoScrollListView lvList;

    /**
     * Backing list shared with the adapter; each successful query adds its order here and then
     * notifies the adapter.
     */
    List<MatchSeeBookingBean.MatchvsskuordervoBean> list = new ArrayList<>();

    private LinearLayout llEmpty;

    MatchSeeBookingPressenter pressenter;

    MatchVsSearchVos vos;
    private TextView tvNote;

    MatchSeeBookingAdapter adapter;

    /**
     * Last order received; the row-click handler reads its cancel flag, and it stays null until a
     * successful query.
     */
    MatchSeeBookingBean.MatchvsskuordervoBean mv ;

    TextView tvSubTitle;

    ViewStub viewStub;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_see_booking);
        assignViews();
        initData();
        setData();
    }

    private void assignViews() {
        tvState = (TextView)findViewById( R.id.tv_state);
        btnLook = (Button)findViewById( R.id.btnLook);
        lvList = (NoScrollListView)findViewById( R.id.lvList);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        tvNote = (TextView)findViewById( R.id.tv_note);

        llBack = (LinearLayout)findViewById( R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText("订场信息");
        // Inflated only for the empty state; ViewStub.inflate replaces the stub, so it can run
        // only once per screen.
        viewStub = (ViewStub) findViewById(R.id.viewStub);


    }


    private void initData() {


        vos = (MatchVsSearchVos) getIntent().getSerializableExtra("MatchVsSearchVos");

        if(vos!=null){
            LogUtils.e("vos",vos.toString());
        }
        pressenter = new MatchSeeBookingPressenter(this);

        adapter = new MatchSeeBookingAdapter(this,list);
        lvList.setAdapter(adapter);

        // The query is keyed by the pairing's match-vs id; the answer arrives in
        // queryMatchBookingSuccess or queryMatchBookingFaild.
        pressenter.queryMatchBooking(getToken(),vos.getMatchVsId());
    }


    private void setData() {
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmTipsDialog selectionDialog = new ConfirmTipsDialog(mContext, "确认取消该订单", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The left button is the confirm action; the cancel request uses the sku
                        // order id, and the presenter reports back through the cancel callbacks.
                        pressenter.cancleMatchBooking(getToken(),vos.getSkuOrderId());
                    }

                    @Override
                    public void OnCustomDialogRight() {
                    }
                });
                selectionDialog.show();
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps open details only under the same flag that shows the cancel button; the
                // tapped position is ignored and the pairing's sku order id is always sent.
                if(mv!=null){
                    if(mv.getIsShowCancelButton() ==1){
                        Intent intent = new Intent(mContext, MyBookingInfoActivity.class);
                        intent.putExtra("OrderId",vos.getSkuOrderId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void queryMatchBookingSuccess(MatchSeeBookingBean.MatchvsskuordervoBean mvs) {
        // A null order is handled like a failed query: the booking views hide and the empty stub
        // appears.
        if(mvs==null){
            tvState.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            lvList.setVisibility(View.GONE);
            btnLook.setVisibility(View.GONE);
            viewStub.inflate();
        }else {
            this.mv = mvs;
            list.add(mvs);
            adapter.notifyDataSetChanged();

            if(mvs.getIsShowCancelButton() ==1){
                btnLook.setVisibility(View.VISIBLE);


            }else {
                btnLook.setVisibility(View.GONE);

            }
            // The state code is parsed from a string, e.g. "4" shows cancelled; codes outside 1–6
            // fall back to booked, and a non-numeric value throws.
            switch (Integer.valueOf(mvs.getState())) {
                case 1:
                    tvState.setText("待付款");
                    break;
                case 2:
                    tvState.setText("确认中");
                    break;
                case 3:
                    tvState.setText("已预订");
                    break;
                case 4:
                    tvState.setText("已取消");
                    break;
                case 5:
                    tvState.setText("已结束");
                    break;
                case 6:
                    tvState.setText("未成功");
                    break;
                default:
                    tvState.setText("已预订");
                    break;
            }
        }
    }

    @Override
    public void queryMatchBookingFaild() {
        tvState.setVisibility(View.GONE);
        tvNote.setVisibility(View.GONE);
        lvList.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        viewStub.inflate();
    }

    @Override
    public void cancleMatchBookingSuccess() {
        ESToastUtil.showToast(this,"取消成功");
        // Success and failure both close the screen, so a failed cancel cannot be retried here
        // without reopening it.
        finish();
    }

    @Override
    public void cancleMatchBookingFaild() {
        ESToastUtil.showToast(this,"取消失败");
        finish();
    }


}
