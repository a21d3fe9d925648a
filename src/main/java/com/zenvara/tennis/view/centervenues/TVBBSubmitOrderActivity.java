/*
 * Runs the booking confirmation screen. It reads the chosen slots and the venue from the launching
 * intent, asks the presenter for the order items, and shows them in a list whose rows the model
 * service builds from the params map plus the loaded slot and coach data. The params map is the
 * state that ties everything together: use-type buttons, bus messages for price and coach, and the
 * submit step all write into it, and every list rebuild reads it. Submitting checks the coach
 * choice, adds the token and amount, and passes the map to the presenter.
 */
package com.zenvara.tennis.view.centervenues;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityTvbbSubmitOrderBinding;
import com.zenvara.tennis.di.components.DaggerTVBBSubmitOrderComponent;
import com.zenvara.tennis.http.entity.CoachVos;
import com.zenvara.tennis.http.entity.Skuorderitemvos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 确认预订界面
 */
public class TVBBSubmitOrderActivity extends BaseBindingActivity implements TVBBSubmitOrderContract.View, View.OnClickListener {
    @Inject
    TVBBSubmitOrderPresenter presenter;

    @Inject
    TVBBSubmitOrderModelService modelService;

    SimpleModelAdapter adapter;
    ActivityTvbbSubmitOrderBinding binding;

    private String venusId;
    private String skus;

    /**
     * Form fields keyed by request parameter names; the model service reads this map whenever rows
     * are rebuilt, and it is sent whole when the order is submitted.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Kept so later rebuilds (coach list arrival, use-type change) can reuse the slot items
     * without another request; null until querySubmitOrderInfo arrives.
     */
    private List<Skuorderitemvos> skuData;
    private List<CoachVos> coachData;

    @Override
    protected void setupComponent() {
        // Fills presenter and modelService; setupView reads modelService, so injection has to have
        // happened before it runs.
        DaggerTVBBSubmitOrderComponent.builder()
                .tVBBSubmitOrderPresenterModule(new TVBBSubmitOrderPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        skus = getIntent().getStringExtra("skus");
        venusId = getIntent().getStringExtra("id");
        params.put("skuOrder.venues.id", venusId);
        params.put("skus", skus);
        // Use type starts at 1, which the model service also assumes when the key is missing.
        params.put("skuOrder.useType", "1");//默认自定
        params.put("skuOrder.consignee", getUser_2().getNickname());
        params.put("skuOrder.phone", getUser_2().getMobile());
        params.put("skuOrder.remark", "");
        params.put("skuOrder.amount", "");
        presenter.querySubmitOrderInfo(getToken(), skus);
    }

    @Override
    protected void setupView() {
        binding = (ActivityTvbbSubmitOrderBinding) setContentBindingView(R.layout.activity_tvbb_submit_order);
        binding.bar.tvTitle.setText("确认预订");
        binding.bar.llBack.setVisibility(View.VISIBLE);
        adapter = new SimpleModelAdapter(this, modelService.getModelFactory());
        binding.list.setAdapter(adapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.clicks(binding.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doSubmit();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage msg) {
        if (msg.getEvent() == 224) {//价格改变
            binding.payPrice.setText("" + msg.getData());
        } else if (msg.getEvent() == 207) {//选择教练
            CoachVos vos = (CoachVos) msg.getData();
            params.put("coachId", vos.getId());
        }
    }

    private void doSubmit() {
        Integer useType = NumberUtil.covertToInt(params.get("skuOrder.useType"));

        // Only use type 2 takes a coach: other types drop any coach chosen earlier, while type 2
        // stops with an error if no coach id or an empty one is stored.
        if (useType != 2) {
            params.remove("coachId");
        } else if (!params.containsKey("coachId") || params.get("coachId").length() == 0) {
            showErrorNotify("请选择教练");
            return;
        }

        params.put("accessToken", getToken());
        // For example, use type 1 is sent with amount 0, while types 2 and 4 keep whatever amount
        // is in the map.
        if (useType != 2 && useType != 4) {
            params.put("skuOrder.amount", "0");
        }

        presenter.doSubmitOrder(params);
    }

    @Override
    public void querySubmitOrderInfo(List<Skuorderitemvos> skuOrderItems) {
        skuData = skuOrderItems;
        List<SimpleItemEntity> entities = modelService.getEntities(params, skuOrderItems);
        adapter.handleModelList(entities);
    }

    @Override
    public void queryCoachListSuccess(List<CoachVos> coachList) {
        coachData = coachList;
        List<SimpleItemEntity> entities = modelService.getEntities(params, skuData, coachList);
        adapter.handleModelList(entities);
    }

    @Override
    public void submitSuccess() {
        StartActivityUtil.toNextActivityAndFinish(this, TVBBSubmitSuccessActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        int useType = NumberUtil.covertToInt(v.getTag());
        params.put("skuOrder.useType", v.getTag() + "");
        // Coaches are fetched only while none are held; the list is rebuilt right away without
        // them and again when queryCoachListSuccess delivers them.
        if (useType == 2 && coachData == null) {//教练预订
            presenter.queryCoachList(skus);
        }
        List<SimpleItemEntity> entities = modelService.getEntities(params, skuData, coachData);
        adapter.handleModelList(entities);
        if (useType == 2 || useType == 4) {
            binding.balancePriceContent.setVisibility(View.VISIBLE);
        } else {
            binding.balancePriceContent.setVisibility(View.INVISIBLE);
        }
    }
}
