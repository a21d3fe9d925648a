/*
 * Shows one tab of venue orders as a paged, refreshable list, and the tab is picked by the status
 * of the item passed in its arguments. The presenter loads pages and reports back through the view
 * callbacks, and the model service turns orders into list entities. Bus events from list items and
 * dialogs drive confirming, cancelling and opening the court management screen. Each event branch
 * acts only for one tab type, except the reload on event 400.
 */
package com.zenvara.tennis.view.centervenues;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.VenueTVBBScrollActivity;
import com.zenvara.tennis.databinding.CommonXrefreshListBinding;
import com.zenvara.tennis.di.components.DaggerTVOrderComponent;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

import javax.inject.Inject;

public class TVOrderFragment extends BasePagerFragment implements TVOrderContract.View {
    CommonXrefreshListBinding binding;
    /**
     * Tab type, 1 until setupData replaces it with the status of the "data" argument. It sets both
     * the query filter and which bus events this fragment handles.
     */
    private int type = 1;

    @Inject
    TVOrderPresenter presenter;
    @Inject
    TVOrderModelService modelService;

    @Override
    protected void setupComponent() {
        // Builds the component from the shared network component and a module that wraps this
        // fragment as the view, then injects the presenter and model service. Both fields stay
        // null until this runs.
        DaggerTVOrderComponent.builder()
                .netComponent(getNetComponent())
                .tVOrderPresenterModule(new TVOrderPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // Requires a "data" argument holding a SimpleItemEntity; a missing arguments bundle or an
        // argument of another type fails here.
        type = ((SimpleItemEntity) getArguments().get("data")).getStatus();
    }

    @Override
    protected View setupView() {
        binding = (CommonXrefreshListBinding) inflate(R.layout.common_xrefresh_list);
        setupPagerView(binding.refresh, binding.list, binding.llEmptyView);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so the list is refreshed whenever the fragment
        // comes back into view.
        page = 1;
        doQuery(page);
    }

    /**
     * 取消订单
     */
    private void doCancelOrder(String orderId) {
        presenter.doCancelOrder(getToken(), orderId);
    }

    private void showCancelDialogView(String orderId){
        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title("因不可抗力取消后，将全额退款")
                .navigateText("再想想")
                .positiveText("提交")
                .positiveFeedEvent(102)
                .feedEvent(true)
                .data(orderId)
                .build());
        // The host context must be a FragmentActivity for this cast to succeed.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "messageDialog");
    }
    /**
     * 打开场地管理页面
     */
    private void showTVBBView(SkuOrderCenterVo vo) {
        // The first order item supplies the sku type and time for the formatted "skuOrder" text,
        // so the order must hold at least one item. The "manage" flag and the order id go to the
        // venue scroll screen with it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("manage", true);
        bundle.putString("skuOrder", getString(R.string.manage_venues_info,
                vo.getSkuOrderItemVos().get(0).getSkuType(),
                vo.getSkuOrderItemVos().get(0).getSkuTime()));
        bundle.putString("id", vo.getId());
        StartActivityUtil.toNextActivity(getContext(), VenueTVBBScrollActivity.class, bundle);
    }

    @Override
    public void onMsgEvent(final BusMessage message) {
        // Event 102 is the positive feed event configured on the cancel dialog, with the order id
        // as data. In tab 3 it cancels that order, and in tab 2 it reloads the first page. Event
        // 400 is configured on the cancel success dialog and reloads the first page in any tab.
        if (message.getEvent() == 225 && type == 1) {
            showTVBBView((SkuOrderCenterVo) message.getData());
        } else if (message.getEvent() == 228 && type == 3) {
            LogUtils.e(getClass().getName(),"收到恶劣天气取消");
            showCancelDialogView(String.valueOf(message.getData()));
        } else if (message.getEvent() == 227 && type == 3) {
            LogUtils.e(getClass().getName(),"TV_CANCEL");
            doCancelOrder(message.getData() + "");
        } else if (message.getEvent() == 226 && type == 2) {
            LogUtils.e(getClass().getName(),"TV_CONFIRM");
            presenter.doSureOrder(getToken(), message.getData().toString());
        }else if (message.getEvent() == 102 && type == 3) {
            LogUtils.e(getClass().getName(),"MESSAGE_FEED_POSITIVE");
            doCancelOrder(message.getData() + "");
        } else if (message.getEvent() == 102 && type == 2) {
            page = 1;
            doQuery(page);
        } else if (message.getEvent() == 400) {
            page = 1;
            doQuery(page);
        }
    }

    @Override
    protected void doQuery(int pageNo) {
        presenter.queryTeachingVenuesOrders(getToken(), type, pageNo);
    }

    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getModelFactory();
    }

    @Override
    public void queryOrdersSuccess(List<SkuOrderCenterVo> skuOrderCenterVos, int pageNo, int pageCount) {
        handleQuerySuccess(modelService.getOrderEntities(skuOrderCenterVos), pageNo, pageCount);
    }

    @Override
    public void queryFinish() {
        handleQueryFinish();
    }

    @Override
    public void doSureSuccess(Result result) {
        // Reloads from page 1 whatever state comes back; only a state of 1 also shows a toast.
        doQuery(1);
        if (result.getState() == 1) {
            ESToastUtil.showToast(getActivity(), "等待教练确认");
        }
    }

    @Override
    public void doSureFaild() {

    }


    @Override
    public void cancelOrderSuccess() {
        // Its positive feed event 400 is the one that onMsgEvent handles by reloading the first
        // page.
        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title("订单取消成功")
                .icon(R.drawable.settings_success)
                .showIcon(true)
                .feedEvent(true)
                .positiveFeedEvent(400)
                .positiveText("提交")
                .build());
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "messageDialog");
    }
}
