/*
 * Screen that pays for a learning order through Ping++. setupData reads the order id and playType
 * from the intent. Each onResume queries the order and rebuilds the payment-method list from the
 * saved channel. queryOrderInfoSuccess then refills payCheckParams and payParams and the order
 * view. A button click runs the chain doPayCheck, doPayCheckSuccess, doPay,
 * doPingPayRequestSuccess and Pingpp.createPayment, and onActivityResult turns the pay_result
 * string into navigation or a toast. playType 1 maps to splicingOrder keys and 2 to inviteOrder
 * keys.
 */
package com.zenvara.tennis.view.learn;

import android.content.Intent;

import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.PingPayBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.databinding.ActivityLearnOrderPayBinding;
import com.zenvara.tennis.di.components.DaggerLearnOrderPayComponent;
import com.zenvara.tennis.di.components.DaggerPingppPayNetComponent;
import com.zenvara.tennis.di.modules.LearnOrderPayModule;
import com.zenvara.tennis.di.modules.PingppPayNetModule;
import com.zenvara.tennis.http.entity.LearnOrderDetailInfo;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.SharedPrefUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.pay.PaySuccessActivity;
import com.pingplusplus.android.Pingpp;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LearnOrderPayActivity extends BaseBindingActivity implements LearnOrderPayContract.View {

    ActivityLearnOrderPayBinding binding;
    @Inject
    LearnOrderPayModelService modelService;

    @Inject
    LearnOrderPayPresenter presenter;
    SimpleModelAdapter payMethodAdapter;

    private String orderId;
    private int playType;

    /**
     * Request body for the Ping++ charge request; it is rebuilt on each order query.
     */
    private Map<String, String> payParams = new HashMap<>();
    /**
     * Request body for the pre-payment check; its channel key name depends on playType.
     */
    private Map<String, String> payCheckParams = new HashMap<>();

    @Override
    protected void setupComponent() {
        // setupView uses modelService, so this injection has to have happened by then.
        DaggerLearnOrderPayComponent.builder()
                .learnOrderPayModule(new LearnOrderPayModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .pingppPayNetComponent(
                        DaggerPingppPayNetComponent.builder().pingppPayNetModule(new PingppPayNetModule()).build()
                ).build().inject(this);
    }

    @Override
    protected void setupData() {
        orderId = getIntent().getStringExtra("id");
        // Defaults to 0, which matches neither order type: no channel key goes into the check
        // params and orderType becomes null.
        playType = getIntent().getIntExtra("playType", 0);
    }

    @Override
    protected void setupView() {
        binding = (ActivityLearnOrderPayBinding) setContentBindingView(R.layout.activity_learn_order_pay);
        binding.bar.tvTitle.setText(R.string.pay_order);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        payMethodAdapter = new SimpleModelAdapter(this, modelService.getFactory());
        binding.methodlist.setAdapter(payMethodAdapter);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showBack();
            }
        });

        RxEvent.itemClicks(binding.methodlist).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer position) throws Exception {
                updatePayChannelState(position);
            }
        });
        RxEvent.clicks(binding.button).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doPayCheck();
            }
        });
    }

    /**
     * Re-reads the selected channel at click time, because the user may change the selection after
     * the order info has loaded.
     */
    private void doPayCheck() {

        updatePayChannel();

        presenter.doPayCheck(playType, payCheckParams);

    }

    /**
     * Overwrites the channel that updateOrderCheckParams and updateOrderParams set with the
     * current selection.
     */
    private void updatePayChannel() {
        String channel = getPayChannel();

        if (playType == 2) {
            payCheckParams.put("inviteOrder.channel", channel);
        } else if (playType == 1) {
            payCheckParams.put("splicingOrder.channel", channel);
        }

        payParams.put("channel", channel);
    }

    /**
     * 支付checkKey到ping++支付回调
     */
    private void doPay() {
        presenter.doPingPayRequest(payParams);
    }

    /**
     * Keeps exactly one method checked and saves its channel, so the next updatePayMethodView
     * restores the same choice.
     */
    public void updatePayChannelState(int position) {
        for (int i = 0; i < payMethodAdapter.getList().size(); i++) {
            SimpleItemEntity entity = payMethodAdapter.getItem(i);
            if (position == i) {
                entity.setCheck(true);
            } else {
                entity.setCheck(false);
            }
        }
        payMethodAdapter.notifyDataSetChanged();
        SharedPrefUtil.savePayMethodChannel(this, getPayChannel());
    }

    @Override
    protected void onResume() {
        super.onResume();

        String token = getToken();
        // Runs each time the activity returns to the foreground, so the order state and the
        // button's enabled flag are refreshed.
        presenter.queryOrderInfo(playType, orderId, token);

        updateOderInfo();
        updatePayMethodView();
    }


    private void updatePayMethodView() {
        String payType = SharedPrefUtil
                .getPayMethodChannel(this);
        List<SimpleItemEntity> list = modelService.getPayMethodEntity(payType);
        // If the saved channel matches no item, nothing is checked and getPayChannel falls back to
        // account.
        payMethodAdapter.handleModelList(list);
    }


    @Override
    public void queryOrderInfoSuccess(int playType, LearnOrderDetailInfo data) {
        String name = "";
        String sn = "" + data.getSn();
        // Scales the amount to hundredths and rounds it, so 12.5 becomes 1250. The rounding also
        // keeps 19.99 at 1999 despite floating-point error.
        String amount = "" + Math.round(Double.valueOf("" + data.getAmount()) * 100);
        String paytype = null;

        if (playType == 2) {
            paytype = "inviteOrder";
        } else if (playType == 1) {
            paytype = "splicingOrder";
        }

        // Both order types use the same product-name string; any other playType leaves the name
        // empty.
        if (playType == 2) {
            name = getString(R.string.order_pay_product_name, "" + data.getProductName());
        } else if (playType == 1) {
            name = getString(R.string.order_pay_product_name, "" + data.getProductName());
        }

        String token = getToken();
        String channel = getPayChannel();
        updateOrderParams(token, channel, sn, amount, paytype, name);

        updateOrderCheckParams(playType, token, channel);

        updateView(data, name);


    }

    private void updateOderInfo() {
    }

    /**
     * 更新检验支付的参数
     */
    private void updateOrderCheckParams(int playType, String accessToken, String payChannel) {

        // Clearing first keeps keys from an earlier query from lingering.
        payCheckParams.clear();
        payCheckParams.put("accessToken", accessToken);
        payCheckParams.put("id", orderId);

        if (playType == 2) {
            payCheckParams.put("inviteOrder.channel", payChannel);
        } else if (playType == 1) {
            payCheckParams.put("splicingOrder.channel", payChannel);
        }

    }

    /**
     * 更新支付的参数.
     *
     * @param orderType 订单类型,inviteOrder或splicingOrder
     */
    private void updateOrderParams(String accessToken, String channel, String orderNo,
                                   String retAmount, String orderType, String subject) {

        payParams.clear();
        payParams.put("accessToken", accessToken);
        payParams.put("orderNo", orderNo);
        payParams.put("retAmount", retAmount);
        payParams.put("channel", channel);
        payParams.put("orderType", orderType);
        payParams.put("subject", subject);
        payParams.put("body", subject);
        payParams.put("safe", ESMd5.MD5("1," + payParams.get("amount")));
    }

    /**
     * 获取选择的支付方式
     */
    private String getPayChannel() {
        // Returns the content of the first checked item. If none is checked, as with an empty
        // list, it returns account.
        for (SimpleItemEntity item : payMethodAdapter.getList()) {
            if (item.isCheck()) {
                return "" + item.getContent();
            }
        }
        return "account";
    }

    private void updateView(LearnOrderDetailInfo data, String name) {
        binding.no.setText(data.getSn());
        binding.name.setText(name);
        binding.time.setText(data.getAddTime());
        binding.price.setText(NumberUtil.subZeroAndDot(data.getAmount()));
        // 仅当订单状态为1时才让点击
        boolean enable = (data.getState() == 1);
        binding.button.setEnabled(enable);
    }

    @Override
    public void doPayCheckSuccess() {
        doPay();
    }

    @Override
    public void doPingPayRequestSuccess(final PingPayBean data) {
        // createPayment is always started on the UI thread, whichever thread delivered this
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Pingpp.createPayment(LearnOrderPayActivity.this, data.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
            // On success the TurnLookTag tells the success page which list to return to. The
            // activity finishes even when playType matches neither case and no page is started.
            if (result.equals("success")) {
                // 跳转到支付成功的页面
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("id", orderId);
                if (playType == 1) {
                    intent.putExtra("TurnLookTag", "MyLearnJoin");
                    startActivity(intent);
                } else if (playType == 2) {
                    intent.putExtra("TurnLookTag", "MyLearnGroup");
                    startActivity(intent);
                }
                finish();
            } else if (result.equals("fail")) {
                ESToastUtil.showToast(mContext, "支付失败！");
            } else if (result.equals("cancel")) {
                ESToastUtil.showToast(mContext, "取消支付！");
            } else if (result.equals("invalid")) {
                ESToastUtil.showToast(mContext, "支付插件未安装！");
            } else if (result.equals("unknown")) {
                ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the confirm dialog. Only the left button finishes the activity; the
        // right button's handler does nothing.
        showBack();
    }

    private void showBack() {
        new ConfirmTipsDialog(this, "是否放弃本次交易", getString(R.string.comfirm),
                getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {

            @Override
            public void OnCustomDialogRight() {
            }

            @Override
            public void OnCustomDialogLeft() {
                finish();
            }
        }).show();
    }

    private void updateOrderParams(Map params, int playType) {

    }

}
