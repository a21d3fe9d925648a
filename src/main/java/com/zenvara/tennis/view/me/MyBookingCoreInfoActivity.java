/*
 * Shows one booking order's details and lets the user book a venue, confirm, or cancel. onCreate
 * reads the order id, cancel type and a SkuOrderCenterVo from the intent, injects the presenter
 * and registers with EventBus; onResume asks the presenter for the order, and queryInfoSuccess
 * fills prices, times and contacts and picks buttons and state text from the order's venue state,
 * state and type. Cancelling goes through a confirmation dialog configured with event 102 and the
 * order id; the Event handler turns that event into presenter.cancleOrder, and cancleSuccess
 * closes the screen. Confirming calls presenter.sureSuccess, whose callback reloads the order.
 */
package com.zenvara.tennis.view.me;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyBookingPlaceListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.VenueTVBBScrollActivity;
import com.zenvara.tennis.di.components.DaggerMyBookingCoreInfoComponent;
import com.zenvara.tennis.di.modules.MyBookingCoreInfoModule;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.http.entity.SkuOrderCenterVo;
import com.zenvara.tennis.http.entity.SkuOrderInfoResult;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.widget.NoScrollListView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookingCoreInfoActivity extends BaseActivity implements MyBookingCoreContract.View {
    /**
     * 标题
     */
    TextView tvTitle;
    /**
     * 返回按钮
     */
    LinearLayout llBack;
    /**
     * Set by inject(this) in onCreate; onResume and the Event handler both use it, and both run
     * only after onCreate.
     */
    @Inject
    MyBookingCoreInfoPresenter presenter;
    TextView tvSubTitle;

    private TextView tvState;
    private NoScrollListView lvList;
    private TextView tvTotalPrice;
    private TextView tvDiscountsPrice;
    private TextView tvPayPrice;
    private TextView tvOrderId;
    private TextView tvCreateTime;
    private TextView tvPayType;
    private TextView tvPayTime;
    private TextView tvSuccessTime;
    private TextView tvUserName;
    private TextView tvUserTel;
    private Button btnLook;
    private Button btnCancel;

    String orderId = "";
    private int skuOrderState = -1;
    /**
     * Read from the "cancleType" extra; when a loaded order has state 4 it picks the cancelled
     * label: 1 user, 2 venue, 3 system, anything else the generic one.
     */
    private int cancleType = -1;
    private LinearLayout llPayTime;
    private LinearLayout llPayType;
    private LinearLayout llSuccessTime;
    /**
     * Passed in by the caller; only the book-venue button uses it, through showTVBBView, which
     * reads its first order item.
     */
    private SkuOrderCenterVo skuOrderCenterVo;
    LinearLayout tvTiShi;

    /**
     * Static handle to the most recently created screen; onDestroy clears it only when it still
     * points at this object.
     */
    public static MyBookingCoreInfoActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookinginfo_2);
        mContext = this;
        instance = this;
        orderId = getIntent().getStringExtra("OrderId");
        skuOrderState = getIntent().getIntExtra("type", -1);
        cancleType = getIntent().getIntExtra("cancleType", -1);
        skuOrderCenterVo = (SkuOrderCenterVo) getIntent().getSerializableExtra("skuOrderCenterVo");
        // An empty id closes the screen, but finish() returns normally, so injection, view setup
        // and EventBus registration still run.
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        DaggerMyBookingCoreInfoComponent.builder()
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .myBookingCoreInfoModule(new MyBookingCoreInfoModule(this))
                .build()
                .inject(this);
        initView();
        // Registered after the presenter is injected, because the Event handler calls the
        // presenter; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusMessage messageEvent) {
        LogUtils.e(getClass().getName(), "messageEvent" + messageEvent.getEvent());
        // Only event 102, the value both cancel dialogs are configured with, triggers a cancel;
        // its data holds the order id given to the dialog.
        if (messageEvent.getEvent() == 102) {
            LogUtils.e(getClass().getName(), "messageEvent.getData():" + messageEvent.getData().toString());
            presenter.cancleOrder(getToken(), messageEvent.getData().toString());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        String token = getToken();
        // Reloads the order on every resume, so returning to this screen from another one shows
        // the current state.
        presenter.queryInfo(orderId, token);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化页面数据
     */
    private void initView() {
        llBack = findViewById(R.id.ll_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");

        tvState = findViewById(R.id.tv_state);
        lvList = findViewById(R.id.lv_list);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvDiscountsPrice = findViewById(R.id.tv_discounts_price);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvOrderId = findViewById(R.id.tv_orderId);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvPayType = findViewById(R.id.tv_pay_type);
        tvPayTime = findViewById(R.id.tv_pay_time);
        tvSuccessTime = findViewById(R.id.tv_success_time);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserTel = findViewById(R.id.tv_user_tel);
        btnLook = findViewById(R.id.btn_look);
        btnCancel = findViewById(R.id.btn_cancel);
        tvTiShi = findViewById(R.id.tvTiShi);
        llPayTime = findViewById(R.id.ll_pay_time);
        llPayType = findViewById(R.id.ll_pay_type);
        llSuccessTime = findViewById(R.id.ll_success_time);
        // Optional rows and both buttons start hidden; queryInfoSuccess reveals them once the
        // order is loaded.
        llPayTime.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);


    }

    @Override
    public void queryInfoSuccess(final SkuOrderInfoResult.SkuorderBean skuorderBean) {
        LogUtils.e(getClass().getName(), "queryInfoSuccess" + skuorderBean.toString());
        // Reset first because this method runs again after every resume and after a confirm, and
        // the switch below only turns on what the current order needs.
        btnCancel.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        tvTiShi.setVisibility(View.GONE);
        // The listener captures this call's skuorderBean, so each reload replaces it with one that
        // sees the fresh order.
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Venue state 1 opens the venue booking screen, state 2 sends a confirmation, and
                // any other state does nothing on click.
                if (skuorderBean.getVenuesState() == 1) {// negotiate 1 待约定 2待确认
                    showTVBBView(skuOrderCenterVo);
                } else if (skuorderBean.getVenuesState() == 2) {
                    presenter.sureSuccess(getToken(), skuorderBean.getId());
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the button's current label, which the switch below sets:
                // the bad-weather label opens the full-refund dialog and the cancel-booking label
                // opens the plain confirmation, so both texts must match those set below exactly.
                if (btnCancel.getText().toString().equals("恶劣天气取消")) {
                    showCancelDialogView(skuorderBean.getId());
                } else if (btnCancel.getText().toString().equals("取消预订")) {
//确认是否取消订单
                    showCancelDialogView2(skuorderBean.getId());
                }
            }
        });

        // Venue state 1 or 2 shows both buttons; state 3 picks text from the order state and type;
        // any other value leaves both buttons hidden and tvState with its previous text.
        switch (skuorderBean.getVenuesState()) {// negotiate 1 待约定 2待确认 3 没约定

            case 1:
                tvState.setText("待预订");
                btnCancel.setVisibility(View.VISIBLE);
                btnLook.setVisibility(View.VISIBLE);
                btnLook.setText("立即预订");
                btnCancel.setText("恶劣天气取消");

                break;
            case 2:
                tvState.setText("待确认");
                btnLook.setText("确认");
                tvTiShi.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnLook.setVisibility(View.VISIBLE);
                btnCancel.setText("恶劣天气取消");
                break;
            case 3:
                btnCancel.setVisibility(View.GONE);
                btnLook.setVisibility(View.GONE);
                // Example: state 3 with type 7 shows the cancel-booking button and the booked
                // label; state 3 with type 3 shows the bad-weather button and the confirmed label.
                // A type outside 1 to 5 and 7 still shows the bad-weather button but leaves
                // tvState unchanged.
                if (skuorderBean.getState() == 3) {
                    //已预订
                    if (skuorderBean.getType() != 7) {
                        btnCancel.setText("恶劣天气取消");
                        btnCancel.setVisibility(View.VISIBLE);
                    } else {
                        btnCancel.setText("取消预订");
                        btnCancel.setVisibility(View.VISIBLE);
                    }

                    if (skuorderBean.getType() == 1 || skuorderBean.getType() == 2) {
                        tvState.setText("已预订");
                    } else if (skuorderBean.getType() == 5) {
                        tvState.setText("已预订");
                    } else if (skuorderBean.getType() == 7) {
                        tvState.setText("已预订");
                    } else if (skuorderBean.getType() == 3) {
                        tvState.setText("已确认");
                    } else if (skuorderBean.getType() == 4) {
                        tvState.setText("已确认");
                    }

                } else if (skuorderBean.getState() == 4) {
                    //已取消

                    if (cancleType == 1) {
                        tvState.setText("用户已取消");
                    } else if (cancleType == 2) {
                        tvState.setText("场馆已取消");
                    } else if (cancleType == 3) {
                        tvState.setText("系统已取消");
                    } else {
                        tvState.setText("已取消");
                    }
                } else if (skuorderBean.getState() == 5) {
                    tvState.setText("已结束");
                } else if (skuorderBean.getState() == 6) {
                    tvState.setText("未成功");
                } else if (skuorderBean.getState() == 1) {
                    tvState.setText("待付款");

                }

                break;

        }

        // A new adapter is built on every load, replacing the list shown before.
        MyBookingPlaceListAdapter myBookingPlaceListAdapter = new MyBookingPlaceListAdapter(mContext, skuorderBean.getSkuOrderItemVos(), 3, false);
        lvList.setAdapter(myBookingPlaceListAdapter);
        // "&yen" is the HTML entity for ¥. It is followed by a space before each amount.
        tvTotalPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(skuorderBean.getPrice()));//总价
        tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + (NumberUtil.subZeroAndDot(skuorderBean.getAmount())));//实际支付
        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString() + " " + (NumberUtil.subZeroAndDot(skuorderBean.getCouponDiscount())));//优惠
        String orderId = skuorderBean.getSn();
        tvOrderId.setText(orderId);//订单编号
        String createTime = skuorderBean.getAddTime();
        tvCreateTime.setText(createTime);//创建时间

        String payType = skuorderBean.getChannelName();
        // The pay type and pay time rows appear only when their text is non-empty.
        if (ESStrUtil.isEmpty(payType)) {
            llPayType.setVisibility(View.GONE);
        } else {
            tvPayType.setText(payType);
            llPayType.setVisibility(View.VISIBLE);

        }
        String payTime = skuorderBean.getPaymentTime();
        if (ESStrUtil.isEmpty(payTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setText(payTime);
            llPayTime.setVisibility(View.VISIBLE);

        }

        String sucessTime = skuorderBean.getSuccessTime();
        // An empty success time also hides the pay type and pay time rows, overriding the two
        // checks above; this check must stay last for that to hold.
        if (ESStrUtil.isEmpty(sucessTime)) {
            llSuccessTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);

        } else {
            tvSuccessTime.setText(sucessTime);
            llSuccessTime.setVisibility(View.VISIBLE);

        }

        String userName = skuorderBean.getConsignee();
        tvUserName.setText(userName);//联系人
        String userPhone = skuorderBean.getPhone();
        tvUserTel.setText(userPhone);//联系电话


    }

    @Override
    public void cancleSuccess() {//取消成功
        // Closes the detail screen once the presenter reports the cancel succeeded; nothing is
        // reloaded here.
        finish();
    }

    @Override
    public void sureSuccess(Result result) {
        // A result state of 1 shows a waiting-for-coach toast; in every case the confirm button is
        // hidden and the order reloaded, which rebuilds the buttons from the new venue state.
        if (result.getState() == 1) {//教练确认
            ESToastUtil.showToast(MyBookingCoreInfoActivity.this,"等待教练确认");
        }
        btnLook.setVisibility(View.GONE);
        presenter.queryInfo(orderId,getToken());
    }

    //预约场地
    private void showTVBBView(SkuOrderCenterVo bean) {
        Bundle bundle = new Bundle();
        // Needs a non-null bean with at least one order item; the first item's sku type and time
        // fill the manage_venues_info string. The same id goes under both "id" and "orderId", and
        // TAG names this screen.
        bundle.putString("skuOrder", this.getString(R.string.manage_venues_info,
                bean.getSkuOrderItemVos().get(0).getSkuType(),
                bean.getSkuOrderItemVos().get(0).getSkuTime()));
        bundle.putBoolean("manage", true);
        bundle.putString("id", bean.getId());
        bundle.putString("TAG", "MyBookingCoreInfoActivity");
        bundle.putString("orderId", bean.getId());
        StartActivityUtil.toNextActivity(this, VenueTVBBScrollActivity.class, bundle);
    }


    //确认是否取消订单
    private void showCancelDialogView(String orderId) {

        // Both cancel dialogs use positive event 102 and carry the order id as data, which the
        // Event handler turns into a cancel call; they differ only in the title, which here
        // promises a full refund.
        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()

                .title("因不可抗力取消后，将全额退款")
                .navigateText("再想想")
                .positiveText("提交")
                .positiveFeedEvent(102)
                .feedEvent(true)
                .data(orderId)

                .build());
        dialog.show(getSupportFragmentManager(), "messageDialog");
    }


    //确认是否取消订单
    private void showCancelDialogView2(String orderId) {

        CommonMessageDialog dialog = new CommonMessageDialog();
        dialog.setArguments(new CommonMessageConfig.Builder()
                .title("确认是否取消订单")
                .navigateText("再想想")
                .positiveText("提交")
                .positiveFeedEvent(102)
                .feedEvent(true)
                .data(orderId)

                .build());
        dialog.show(getSupportFragmentManager(), "messageDialog");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed screen no longer receives cancel
        // events.
        EventBus.getDefault().unregister(this);
        // The check keeps a newer screen's handle when an older screen is destroyed after the
        // newer one was created.
        if (instance == this) {
            instance = null;
        }
    }
}
