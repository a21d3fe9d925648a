/*
 * Shows venue-center orders for one status as a paged list, with confirm, cancel and refund
 * actions. setupEvent reads the status from the "data" argument, and each load goes through
 * getList. getList posts the token, status and page to "sku-order!searchVenuesCenter" and merges
 * the reply into lsit. A type 4 action cancels through TVOrderPresenter and a type 1 action
 * confirms through it. A type 3 action opens a confirmation dialog that reports back to
 * commlistener. Each success path resets page to 1 and reloads with the waiting dialog shown.
 */
package com.zenvara.tennis.coach.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.ChangGuanTaskAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.VenuesCenterTaskBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.centervenues.TVOrderContract;
import com.zenvara.tennis.view.centervenues.TVOrderPresenter;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.dialog.CommonListenerMessageDialog;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 场馆中心任务
 */
public class FragmentChangguancenterTask extends BaseFragment implements AutoRVAdapter.AdapterListener, CommonListenerMessageDialog.MessageListener, TVOrderContract.View {

    /**
     * Defaults to 1, but setupEvent replaces it with the status from the "data" argument.
     */
    private int type = 1;
    int page = 1;
    ChangGuanTaskAdapter adapter;
    List<VenuesCenterTaskBean.SkuOrderCenterVoBean> lsit = new ArrayList<>();

    /**
     * Rebuilt for each request, so parameters from one call never carry over to the next.
     */
    Map<String, String> map;
    TVOrderPresenter presenter;

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ChangGuanTaskAdapter(getActivity(), lsit);
        adapter.setAdapterListener(this);
        lvList.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        presenter = new TVOrderPresenter(this);
        initRefreshList();

        setRefreshListener();
        // The "data" argument must be a SimpleItemEntity; any other type makes the cast throw.
        type =((SimpleItemEntity)getArguments().get("data")).getStatus();



    }

    @Override
    protected View setupView() {
        return View.inflate(getActivity(), R.layout.view_refresh_list, null);
    }

    @Override
    public void onRefreshing() {
        page = 1;
        // A pull-to-refresh passes false and shows no waiting dialog.
        getList(false);
    }

    @Override
    public void onLoadiingMore() {
        page += 1;
        // Load-more shows the waiting dialog; if the request fails, onFailed steps page back.
        getList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getList(false);
    }

    @Override
    public void itemListener(int position, int type) {

        // Row action codes: 4 cancels, 1 confirms, and 3 asks before a refund; any other code does
        // nothing.
        switch (type) {
            case 4:
                //取消
                presenter.doCancelOrder(getToken(), lsit.get(position).getId());
                break;
            case 1:
                //确认
                presenter.doSureOrder(getToken(), lsit.get(position).getId());
                break;
            case 3:
                //退款
                CommonListenerMessageDialog dialog1 = new CommonListenerMessageDialog ();
                // The order id travels with the dialog as its data, and this fragment is set as
                // its listener, so confirming reaches commlistener.
                Bundle config1 = new CommonMessageConfig.Builder()
                        .title("因不可抗力取消后，将全额退款")
                        .navigateText("再想想")
                        .positiveText("提交")
                        .positiveFeedEvent(102)
                        .feedEvent(true)
                        .data(lsit.get(position).getId())
                        .build();
                dialog1.setMessageListener(this);
                dialog1.setArguments(config1);
                dialog1.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "messageDialog");
                break;
        }


    }

    /**
     * The dialog's event type is ignored; any callback just reloads page 1 with the waiting
     * dialog.
     */
    @Override
    public void commlistener(int type) {

        //刷新
        page = 1;
        getList(true);
    }

    @Override
    public void queryOrdersSuccess(List<SkuOrderCenterVo> skuOrderCenterVos, int pageNo, int pageCount) {
    }

    @Override
    public void queryFinish() {
    }

    /**
     * A confirm or cancel sent through the presenter reloads the list from page 1.
     */
    @Override
    public void doSureSuccess(Result result) {
        page = 1;
        getList(true);
    }

    @Override
    public void doSureFaild() {
    }

    @Override
    public void cancelOrderSuccess() {
        page = 1;
        getList(true);
    }

    private void getList(final boolean isShowLoadingView) {
        if (isShowLoadingView) {
            showWaitingDialog();
        }


        map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("query.venuesState", "" + type);
        // The page number itself is sent as "query.begin", so page 3 sends "3".
        map.put("query.begin", "" + page);
        OkHttpUtils.doPost("sku-order!searchVenuesCenter", map, new GsonObjectCallback<VenuesCenterTaskBean>() {
            @Override
            public void onUi(VenuesCenterTaskBean bean) {
                LogUtils.d("modifyGameResult", String.valueOf(bean));
                // Page 1 replaces the old rows and re-enables load-more, which an earlier last
                // page may have disabled.
                if (page == 1) {
                    lsit.clear();
                    tl.setEnableLoadmore(true);
                }
                //已到最后一页 不再加载更多
                if (bean != null && bean.getTotalPage() == page) {
                    tl.setEnableLoadmore(false);
                }


                //为空判断
                if (page == 1 && (bean == null || bean.getSkuOrderCenterVo() == null || bean.getSkuOrderCenterVo().size() == 0)) {
                    setLlEmpty(true);
                } else {
                    setLlEmpty(false);
                }

                // A null bean or null row list adds nothing but still refreshes the adapter.
                if (bean != null && bean.getSkuOrderCenterVo() != null) {
                    lsit.addAll(bean.getSkuOrderCenterVo());
                }


                adapter.notifyDataSetChanged();

                //结束刷新
                dismissWaitingDialog();
            }

            @Override
            public void onFailed(Call call, IOException e) {
                //结束刷新
                dismissWaitingDialog();
                // A failed load-more steps page back, so the next attempt asks for the same page;
                // for example, a failed page 3 leaves page at 2, and the retry requests 3 again.
                if (page > 1) page--;
            }
        });
    }

    private void sure(String id) {
        showWaitingDialog();


        map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", id);

        OkHttpUtils.doPost("sku-order!confirm", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                if (bean.getStatus() == 1) {
                    ESToastUtil.showToast(getActivity(), "等待教练确认");
                    page = 1;
                    getList(true);
                    showWaitingDialog();
                }

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

    private void cancle(String id) {
        showWaitingDialog();


        map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", id);

        OkHttpUtils.doPost("sku-order!confirm", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(NormalBean bean) {
                if (bean.getStatus() == 1) {
                    //成功
                    CommonMessageDialog dialog_ = new CommonMessageDialog();
                    dialog_.setArguments(new CommonMessageConfig.Builder()
                            .title("订单取消成功")
                            .icon(R.drawable.settings_success)
                            .showIcon(true)
                            .feedEvent(true)
                            .positiveFeedEvent(400)
                            .positiveText("提交")
                            .build());

                    dialog_.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "messageDialog");
                    page = 1;
                    getList(true);
                    showWaitingDialog();
                }

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

}
