/*
 * Shows one court booking order and lets the user pay for it, cancel it, delete it or open its
 * venue. The injected presenter reloads the order on every resume and hands it to
 * queryInfoSuccess. queryInfoSuccess sets texts, row visibility and button labels from the order's
 * state number, and the click listeners choose their action from the button's current label.
 * Payment fetches the order detail, opens a pay-type dialog, then posts sku-order!payOrder or
 * hands parameters to the mini-program payment. Results come back through an EventBus event,
 * onActivityResult or, for the A_NATIVE channel, status polling on the next resume. Cancelling
 * first shows the venue's refund terms.
 */
package com.zenvara.tennis.view.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.bean.PayOrderBean;
import com.zenvara.tennis.bean.PayOrderDetailBean;
import com.zenvara.tennis.bean.ViewRefundBean;
import com.zenvara.tennis.coach.base.CancleDCMsgDialog;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.bean.PayStatusBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.GsonStringCallback;
import com.zenvara.tennis.coach.http.OkHttpPingUtils;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.zenvara.tennis.di.components.DaggerMyBookingInfoComponent;
import com.zenvara.tennis.di.modules.MyBookingInfoModule;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;
import com.zenvara.tennis.match.dialog.PhoneCallDialog;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.OrderCancelSuccessActivity;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.orhanobut.logger.Logger;
import com.pingplusplus.android.Pingpp;
import com.syvolio.main.entity.bean.WXSmalPayBean;
import com.syvolio.man.dialog.DingChangPayTypeDialog;
import com.syvolio.man.dialog.SFQListDialog;
import com.syvolio.man.minterface.IDialogClickCallback;
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页
 */

public class MyBookingInfoActivity extends BaseActivity implements MyBookingInfoContract.View, MyBookingCancelContract.View {


    /**
     * Grid that holds the booked slot items when the order has more than one item.
     */
    private RecyclerView lvList;
    private TextView tvName, tvInfo, tvTopTime, tvTotalPrice, tvCancelRes, tvCancelTime, tvDiscountsPrice, tvPayPrice, tvOrderId, tvCreateTime, tvPayType, tvPayTime, tvSuccessTime, tvUserName, tvUserTel, tvVenuesName, tvChangshi, tvState, tvCopy;
    private Button btnLook, btnCancel;//取消预定
    private LinearLayout llCancelRes, llCancelTime, llPayType, llPayTime, llSuccessTime, llSingle;

    @Inject
    MyBookingInfoPresenter presenter;

    /**
     * Order id taken from the "OrderId" extra; it is sent with every queryInfo call and with the
     * cancel request.
     */
    String orderId = "";
    String shareId = "";
    /**
     * Value of the "back" extra, which may be null; when it equals "对阵管理", an unpaid order also
     * gets a cancel button that cancels without showing refund terms.
     */
    String back = "";
    /**
     * One-shot flag: goPay sets it after launching an A_NATIVE payment, and the next onResume
     * clears it and starts polling. A poll that gives up also clears it.
     */
    private boolean isPay = false;
    /**
     * Order serial number from the payOrder response; getPayState sends it as "sn".
     */
    private String mSn = "";
    private String mID = "";

    /**
     * Number of delayed polls run so far; goPay resets it to 0 before each A_NATIVE payment so
     * every payment gets its own poll limit.
     */
    private int count = 0;
    /**
     * Main-thread handler for the delayed poll runnables; onDestroy removes every pending one, so
     * no poll outlives the activity.
     */
    private final Handler payStateHandler = new Handler();
    private SFQBookHeadAdapter mHeaderAdapter;
    /**
     * Amount sent as skuOrder.amount. The pay dialog callbacks set it before goPay or goPayP read
     * it: the order amount for a normal channel, or the chosen card's sku price.
     */
    private String price = "";
    /**
     * Id of the venue card picked in the pay dialog; it is sent only when the channel is
     * "venuesCard".
     */
    private String venuesCardOrderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookinginfo_2);
        mContext = this;
        // finish() only asks for the activity to close, so injection and initView below still run
        // even when the id is empty.
        orderId = getIntent().getStringExtra("OrderId");
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        // Builds the component from the application's shared net component and a module that gets
        // this view, then injects the presenter. This must happen before onResume calls the
        // presenter.
        DaggerMyBookingInfoComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .myBookingInfoModule(new MyBookingInfoModule(this))
                .build().inject(this);
        initView();
        // These extras are read after setup, but back is only used in queryInfoSuccess, which runs
        // after onResume's request returns.
        shareId = getIntent().getStringExtra("shareId");
        back = getIntent().getStringExtra("back");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = getToken();
        // Reloads on every resume so the page shows the new state after returning from payment or
        // another screen; the result arrives in queryInfoSuccess.
        presenter.queryInfo(orderId, token);
        // Polling starts here, not in goPay, so the check runs once the user is back from the
        // payment app.
        if (isPay) {
            isPay = false;
            getPayState();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initView() {
        tvName = findViewById(R.id.tvName);
        tvInfo = findViewById(R.id.tvInfo);
        tvTopTime = findViewById(R.id.tvTopTime);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);
        tvCancelRes = (TextView) findViewById(R.id.tvCancelRes);
        tvCancelTime = (TextView) findViewById(R.id.tvCancelTime);
        tvDiscountsPrice = findViewById(R.id.tvDiscountsPrice);
        tvPayPrice = findViewById(R.id.tvPayPrice);
        tvOrderId = findViewById(R.id.tvOrderId);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvPayType = findViewById(R.id.tvPayType);
        tvPayTime = findViewById(R.id.tvPayTime);
        tvSuccessTime = findViewById(R.id.tvSuccessTime);
        tvUserName = findViewById(R.id.tvUserName);
        tvUserTel = findViewById(R.id.tvUserTel);
        btnLook = findViewById(R.id.btnLook);
        btnCancel = findViewById(R.id.btnCancel);
        tvVenuesName = findViewById(R.id.tvVenuesName);
        tvChangshi = findViewById(R.id.tvChangshi);
        tvState = findViewById(R.id.tvState);
        tvCopy = findViewById(R.id.tvCopy);
        llCancelRes = (LinearLayout) findViewById(R.id.llCancelRes);
        llCancelTime = (LinearLayout) findViewById(R.id.llCancelTime);
        llPayTime = findViewById(R.id.llPayTime);
        // The payment rows stay hidden until queryInfoSuccess finds values for them.
        llPayTime.setVisibility(View.GONE);
        llPayType = findViewById(R.id.llPayType);
        llSingle = findViewById(R.id.llSingle);
        lvList = findViewById(R.id.lvList);
        llPayType.setVisibility(View.GONE);
        llSuccessTime = findViewById(R.id.llSuccessTime);
        llSuccessTime.setVisibility(View.GONE);
        mHeaderAdapter = new SFQBookHeadAdapter(new ArrayList<SkuOrderItemVosBean>());
        // Three columns fit the at most three items the grid shows when an order has more than
        // three.
        lvList.setLayoutManager(new GridLayoutManager(this, 3));
        lvList.setAdapter(mHeaderAdapter);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text of tvOrderId, which queryInfoSuccess fills with the order sn,
                // not the orderId extra.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", tvOrderId.getText().toString());

                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("已复制");
            }
        });
        // Registered once per onCreate and paired with the unregister in onDestroy, so the
        // WXSmalPayBean subscriber below gets payment events.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued poll runnables so none calls getPayState after the activity is gone.
        payStateHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for mini-program payment results. A msg of "0" only shows a failure
     * toast; any other msg, null included because Objects.equals is used, reloads the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXSmalPayBean bean) {
        if (Objects.equals(bean.getMsg(), "0")) {
            ToastUtils.showShort("支付失败");
        } else {
            String token = getToken();
            presenter.queryInfo(orderId, token);
        }
    }


    /**
     * Asks the server for the payment state of mSn. When the status is "1" and trans_stat is "S",
     * the order is reloaded. When the status is "1" with any other trans_stat, another check is
     * scheduled. Any other status hides the waiting dialog.
     */
    private void getPayState() {
        // Each poll shows the waiting dialog; only a failed request, a non-"1" status or giving up
        // dismisses it here.
        showWaitingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("sn", mSn);
        OkHttpUtils.doPost("user!getPayState", map, new GsonObjectCallback<PayStatusBean>() {
            @Override
            public void onUi(PayStatusBean result) {
                if (result.getStatus().equals("1")) {
                    if (result.getTrans_stat().equals("S")) {
                        String token = getToken();
                        presenter.queryInfo(orderId, token);
                    } else {
                        // poll again every 2 seconds, giving up after 5 tries
                        payStateHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Traced: the first request comes from onResume; delayed runs with
                                // count 1 to 4 each send one more request, and the run that
                                // reaches 5 stops. That is at most five requests, about ten
                                // seconds apart from first to last give-up.
                                count++;
                                if (count == 5) {
                                    isPay = false;
                                    dismissWaitingDialog();
                                    ToastUtils.showShort("支付失败，请稍后查询");
                                } else {
                                    getPayState();
                                }

                            }
                        }, 2000);
                    }
                } else {
                    dismissWaitingDialog();
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }

        });
    }


    @Override
    public void queryInfoSuccess(final SkuOrderInfoResult.SkuorderBean skuorderBean) {
        // The slot count label reads "共N场时", for example "共5场时" for five items.
        tvChangshi.setText("共" + skuorderBean.getSkuOrderItemVos().size() + "场时");
        // The venue name is taken from the first item only.
        tvVenuesName.setText(skuorderBean.getSkuOrderItemVos().get(0).getVenuesName());
        // Three layouts. One item fills the single block and hides the grid and count label. More
        // than three shows only the first three in the grid, plus the count label. Two or three
        // fill the grid with all items. For example, five items show items 0 to 2 and "共5场时".
        if (skuorderBean.getSkuOrderItemVos().size() == 1) {
            tvName.setText(skuorderBean.getSkuOrderItemVos().get(0).getName());
            tvInfo.setText(skuorderBean.getSkuOrderItemVos().get(0).getSkuSN());
            tvTopTime.setText(skuorderBean.getSkuOrderItemVos().get(0).getSkuTime());
            llSingle.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
            tvChangshi.setVisibility(View.GONE);

        } else if (skuorderBean.getSkuOrderItemVos().size() > 3) {
            llSingle.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
            tvChangshi.setVisibility(View.VISIBLE);

            // Clears first because this method runs after every resume; without it the grid would
            // grow on each reload.
            mHeaderAdapter.getData().clear();
            mHeaderAdapter.addData(skuorderBean.getSkuOrderItemVos().get(0));
            mHeaderAdapter.addData(skuorderBean.getSkuOrderItemVos().get(1));
            mHeaderAdapter.addData(skuorderBean.getSkuOrderItemVos().get(2));
        } else {
            llSingle.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
            tvChangshi.setVisibility(View.VISIBLE);

            mHeaderAdapter.setList(skuorderBean.getSkuOrderItemVos());
        }
        // Tapping the count label builds a list dialog with every item, so the ones the grid left
        // out can be seen.
        tvChangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SFQListDialog skuListDialg = new SFQListDialog(MyBookingInfoActivity.this);
                skuListDialg.setListData(skuorderBean.getSkuOrderItemVos());
            }
        });
        // Resets the payment rows before the state branches and the field checks below decide them
        // again.
        llPayType.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
        // The action depends on btnLook's current label, which the state branches below set. Each
        // reload replaces this listener with one bound to the newest order.
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnLook.getText().toString().equals("查看场地")) {
                    Intent intent = new Intent(mContext, LookVenuesActivity.class);
                    intent.putExtra("OrderId", skuorderBean.getId());
                    mContext.startActivity(intent);
                    // Closes this page after opening the venue view; coming back does not return
                    // here.
                    finish();
                } else if (btnLook.getText().toString().equals("立即支付")) {
                    // Starts payment: fetches the order detail, then shows the pay-type dialog.
                    getOrderInfo(skuorderBean.getId());
                } else if (btnLook.getText().toString().equals("删除订单")) {
                    // The left button confirms deletion; presenter.delete leads to deleteSuccess,
                    // which closes the page.
                    ConfirmTipsDialog confirmDialog = new ConfirmTipsDialog(mContext, "确定删除该订单", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            String token = getToken();
                            presenter.delete(skuorderBean.getId(), getToken());
                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    });
                    confirmDialog.show();
                }

            }
        });
        // Acts only while the label is "取消订单"; with any other label a tap does nothing. It loads
        // refund terms by the venue's id, not the order's.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCancel.getText().toString().equals("取消订单")) {
                    viewRefund(skuorderBean.getVenuesSimpleVo().getId(), skuorderBean);
                }
            }
        });
        // State numbers: 1 awaiting payment, 2 confirming, 3 booked, 4 cancelled, 5 ended, 6 not
        // successful. Any other value leaves the texts and buttons from the previous load.
        if (skuorderBean.getState() == 2) {
            tvState.setText("确认中");
            btnCancel.setVisibility(View.GONE);
            btnLook.setVisibility(View.GONE);
        } else if (skuorderBean.getState() == 1) {
            tvState.setText("待付款");
            llPayTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llSuccessTime.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            btnLook.setVisibility(View.VISIBLE);
            btnLook.setText("立即支付");
            // This listener replaces the refund-terms one set above. When the dialog reports state
            // "1", cancle() posts the cancellation directly.
            if (back != null) {
                if (back.equals("对阵管理")) {
                    btnCancel.setText("取消订单");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommentMsgDialog singleMsgNegativeDialog = new CommentMsgDialog(mContext,
                                    1, getString(R.string.msgTitle), "是否取消订单",
                                    "再想想", "确认取消", new KotListener() {
                                @Override
                                public void onClickBack(String msg, String state) {
                                    if (state.equals("1") ) {
                                        cancle();
                                    }
                                }
                            });
                            singleMsgNegativeDialog.show();
                        }
                    });
                }
            }
        } else if (skuorderBean.getState() == 3) {
            // For a booked order btnLook gets the "查看场地" label but stays hidden, so only btnCancel
            // is usable.
            tvState.setText("已预订");
            btnCancel.setVisibility(View.VISIBLE);
            btnLook.setText("查看场地");
            btnLook.setVisibility(View.GONE);
        } else if (skuorderBean.getState() == 4) {
            tvState.setText("已取消");
            btnLook.setText("删除订单");
            btnCancel.setVisibility(View.GONE);
            btnLook.setVisibility(View.VISIBLE);
            llCancelRes.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.VISIBLE);
            tvCancelTime.setText(skuorderBean.getCancelTime());
            // Cancel types map to a reason text; type 3 also replaces the state text. Other types
            // leave the reason text unchanged.
            if (skuorderBean.getCancleType() == 1) {
                tvCancelRes.setText("用户退订取消");
            } else if (skuorderBean.getCancleType() == 2) {
                tvCancelRes.setText("恶劣天气取消");
            } else if (skuorderBean.getCancleType() == 3) {
                tvCancelRes.setText("交易已关闭");
                tvState.setText("交易未完成，已自动关闭");
            }
        } else if (skuorderBean.getState() == 5) {
            tvState.setText("已结束");
            btnCancel.setVisibility(View.GONE);
            btnLook.setVisibility(View.GONE);
        } else if (skuorderBean.getState() == 6) {
            tvState.setText("未成功");
            btnLook.setText("删除订单");
            btnCancel.setVisibility(View.GONE);
            btnLook.setVisibility(View.VISIBLE);
        }


        if (back != null) {
            if (back.equals("对阵管理")) {
            }
        }
        // This local price shadows the field price, so loading the order never changes the amount
        // later sent for payment.
        String price = skuorderBean.getPrice() + "";
        tvTotalPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price));
        String price2 = skuorderBean.getAmount() + "";
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price2));

        String price1 = skuorderBean.getCouponDiscount() + "";
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price1));
        String sn = skuorderBean.getSn();
        tvOrderId.setText(sn);
        String addTime = skuorderBean.getAddTime();
        tvCreateTime.setText(addTime);
        String channelName = skuorderBean.getChannelName();
        // The pay channel row shows only when the order has a channel name.
        if (ESStrUtil.isEmpty(channelName)) {
            llPayType.setVisibility(View.GONE);
        } else {
            tvPayType.setText(channelName);
            llPayType.setVisibility(View.VISIBLE);
        }

        if (ESStrUtil.isEmpty(skuorderBean.getPaymentTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setText(skuorderBean.getPaymentTime());
            llPayTime.setVisibility(View.VISIBLE);
        }
        //llSuccessTime
        if (ESStrUtil.isEmpty(skuorderBean.getSuccessTime())) {
            // With no success time, the pay type and pay time rows are hidden again even if set
            // above, so those rows appear only for orders that have a success time.
            llSuccessTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
        } else {
            tvSuccessTime.setText(skuorderBean.getSuccessTime());
            llSuccessTime.setVisibility(View.VISIBLE);
        }
        // Booker name and phone are shown as returned, with no empty check.
        String consignee = skuorderBean.getConsignee();
        tvUserName.setText(consignee);
        String phone = skuorderBean.getPhone();
        tvUserTel.setText(phone);
    }

    @Override
    public void deleteSuccess() {
        // Leaves the page once the presenter reports the order deleted.
        finish();
    }

    @Override
    public void deleteFaild() {

    }

    @Override
    public void cancelSuccess() {
        // Opens the cancel-result screen and closes this one. cancle() below closes the page
        // directly and does not go through this method.
        startActivity(new Intent(mContext, OrderCancelSuccessActivity.class));
        finish();
    }

    private void showTip2(ViewRefundBean data, final SkuOrderInfoResult.SkuorderBean skuorderBean) {
        // Dialog built from the refund terms. State "1" opens a call dialog with the venue's
        // phone; any other state cancels the order.
        CancleDCMsgDialog singleMsgNegativeDialog = new CancleDCMsgDialog(MyBookingInfoActivity.this, 1, data, new KotListener() {
            @Override
            public void onClickBack(String msg, String state) {
                if (state.equals("1")) {
                    new PhoneCallDialog(MyBookingInfoActivity.this, skuorderBean.getVenuesSimpleVo().getPhone()).show();
                } else {
                    cancle();
                }
            }
        });
        singleMsgNegativeDialog.show();
    }


    /**
     * Posts the cancellation for orderId. Any parsed response closes the page without checking its
     * content; a network failure only hides the dialog and the page stays.
     */
    private void cancle() {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", orderId);
        OkHttpUtils.doPost("sku-order!cancel", map, new GsonObjectCallback<NormalBean>() {
            @Override
            public void onUi(final NormalBean normalBean) {
                dismissWaitingDialog();

                finish();
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }

        });
    }


    /**
     * Posts the venue id to get its refund rules; on a response showTip2 shows them, and on
     * failure nothing more happens.
     */
    private void viewRefund(String venuesId, final SkuOrderInfoResult.SkuorderBean skuorderBean) {
        showWaitingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", venuesId);
        OkHttpUtils.doPost("venues!viewRefund", map, new GsonObjectCallback<ViewRefundBean>() {
            @Override
            public void onUi(final ViewRefundBean normalBean) {
                dismissWaitingDialog();
                showTip2(normalBean, skuorderBean);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }

        });
    }


    /**
     * Pay-type dialog with balance payment on, the order's venue cards listed and the order's
     * current channel preselected.
     */
    private void showPayTypeDialog(final PayOrderDetailBean normalBean) {
        DingChangPayTypeDialog dialog = new DingChangPayTypeDialog(this);
        dialog.setShowBalancePay(true);
        dialog.setListData(normalBean.getSkuorder().getVenuesCardOrderSearchVos());
        dialog.setFridtChoosed(normalBean.getSkuorder().getChannel());
        dialog.setDialogClickListener(new IDialogClickCallback() {
            @Override
            public void onPositive(String value) {
                // An empty value means no channel was chosen, so nothing is sent.
                if (!value.equals("")) {
                    price = normalBean.getSkuorder().getAmount() + "";
                    if (value.equals("T_MINIAPP")) {
                        // The mini-program channel does not post here; it passes goPayP's JSON
                        // parameters and the payOrder endpoint name to payWx, and the result comes
                        // back as a WXSmalPayBean event.
                        SmallProgramUtils.INSTANCE.payWx(MyBookingInfoActivity.this, goPayP(normalBean, value), "app", "sku-order!payOrder");

                    } else {
                        goPay(normalBean, value);
                    }


                }
            }

            @Override
            public void onNegative(String value) {
                // The value is the chosen card's index as text; for example "1" selects the second
                // card, whose id and sku price become venuesCardOrderId and price.
                venuesCardOrderId = normalBean.getSkuorder().getVenuesCardOrderSearchVos().get(Integer.parseInt(value)).getId();
                price = normalBean.getSkuorder().getVenuesCardOrderSearchVos().get(Integer.parseInt(value)).getSkuPrice() + "";
                goPay(normalBean, "venuesCard");
            }
        });
        dialog.show();
    }

    /**
     * Loads the full order, including its venue cards and channel, for the pay dialog. A failed
     * request does nothing, so the tap has no visible effect.
     */
    private void getOrderInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", id);
        OkHttpUtils.doPost("sku-order!view", map, new GsonObjectCallback<PayOrderDetailBean>() {
            @Override
            public void onUi(PayOrderDetailBean result) {
                Logger.e(GsonUtils.toJson(result));
                showPayTypeDialog(result);
            }

            @Override
            public void onFailed(Call call, IOException e) {
            }

        });
    }


    /**
     * Posts the payment with the field price, plus venuesCardOrderId for card payments.
     */
    private void goPay(final PayOrderDetailBean orderDetailBean, final String channel) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", orderDetailBean.getSkuorder().getId());
        map.put("skuOrder.channel", channel);
        map.put("skuOrder.amount", price);
        if (channel.equals("venuesCard")) {
            map.put("venuesCardOrderId", venuesCardOrderId);

        }
        OkHttpUtils.doPost("sku-order!payOrder", map, new GsonObjectCallback<PayOrderBean>() {
            @Override
            public void onUi(PayOrderBean result) {
                Logger.e(GsonUtils.toJson(result));
                // Status "1" means accepted. Any other status shows the server's msg.
                if (result.getStatus().equals("1")) {
                    // For A_NATIVE, the sn, a reset count and isPay are stored before the payment
                    // app opens, so the next onResume polls with them. Other channels reload the
                    // order at once.
                    if (channel.equals("A_NATIVE")) {
                        mSn = result.getSkuorder().getSn();
                        count = 0;
                        isPay = true;
                        SmallProgramUtils.INSTANCE.payALi(MyBookingInfoActivity.this, result.getSkuorder().getDougongJson());

                    } else {
                        String token = getToken();
                        presenter.queryInfo(orderId, token);
                    }

                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
            }

        });
    }

    /**
     * Builds the same parameters as goPay but returns them as JSON without posting, so both must
     * be kept in step.
     */
    private String goPayP(final PayOrderDetailBean orderDetailBean, final String channel) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", getToken());
        map.put("id", orderDetailBean.getSkuorder().getId());
        map.put("skuOrder.channel", channel);
        map.put("skuOrder.amount", price);
        if (channel.equals("venuesCard")) {
            map.put("venuesCardOrderId", venuesCardOrderId);

        }
        return GsonUtils.toJson(map);
    }


    private void doPingPay(String payId, String backOrderId, String price, String opencardChannel, String order_type, String service_charge, String order_type1) {
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("orderNo", backOrderId);
        // Converts yuan to cents: for example "12.5" becomes 1250.0 before
        // NumberUtil.subZeroAndDot formats it.
        String decimal = "" + NumberUtil.subZeroAndDot(Double.parseDouble(price) * 100);
        params.put("amount", decimal);
        params.put("channel", opencardChannel);
        params.put("orderType", order_type);

        params.put("subject", service_charge);
        params.put("body", order_type1);
        params.put("orderId", payId);
        // The safe value is the MD5 of "1," followed by the amount string placed just above, so it
        // must be computed after amount is set.
        String s = ESMd5.MD5("1," + params.get("amount"));
        params.put("safe", s);
        OkHttpPingUtils.doPost("pay!pay", params, new GsonStringCallback() {
            @Override
            public void onUi(String result) {
                dismissWaitingDialog();
                // Passes the server's charge string to Ping++; the outcome comes back in
                // onActivityResult.
                Pingpp.createPayment(MyBookingInfoActivity.this, result);

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ payment results are handled. A null intent or missing extras throws inside
        // the try and is caught there, so nothing is shown.
        LogUtils.e(getClass().getName(), "requestCode" + data);
        try {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                /**
                 * success 支付返回成功信号，支付失败或者取消支付返回失败或者取消信号
                 */
                String payResult = data.getExtras().getString("pay_result");
                // Only "success" reloads the order; each other known result shows its own toast,
                // and unrecognised values are ignored.
                if (payResult.equals("success")) {

                    String token = getToken();
                    presenter.queryInfo(orderId, token);
                } else if (payResult.equals("fail")) {
                    ESToastUtil.showToast(mContext, "支付失败！");
                } else if (payResult.equals("cancel")) {
                    ESToastUtil.showToast(mContext, "取消支付！");
                } else if (payResult.equals("invalid")) {
                    ESToastUtil.showToast(mContext, "支付插件未安装！");
                } else if (payResult.equals("unknown")) {
                    ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
