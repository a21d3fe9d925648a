/*
 * Shows one match order's details and lets the user pay for it or delete it. onCreate reads the
 * order id and two flags from the launching Intent, injects the presenter and binds the views.
 * Every onResume asks the presenter to load the order, and the presenter calls back into
 * queryInfoSuccess, which fills in prices, times, contact details and the buttons that depend on
 * the order state. The pay button passes the order to PayActivity. The cancel control asks for
 * confirmation in a dialog, then deletes the order directly over HTTP and closes the screen when
 * the server reports success.
 */
package com.zenvara.tennis.view.mymatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.weight.UserUtils;
import com.zenvara.tennis.di.components.DaggerMyMatchOrderInfoComponent;
import com.zenvara.tennis.di.modules.MatchOrderViewBean;
import com.zenvara.tennis.di.modules.MyMatchOrderInfoModule;
import com.zenvara.tennis.http.entity.JoinAppointmentOrderInfoResult;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

/**
 * Serves as the View half of the contract, so the presenter reaches it only through the contract
 * callbacks and the dialog and notice methods inherited from SubmitView.
 */
public class MyMatchOrderInfoActivity extends BaseActivity implements MyMatchOrderInfoContract.View {

    /**
     * Holds the order id from the Intent extra "OrderId". It is sent with the detail query, with
     * the delete request and to the pay screen.
     */
    String orderId = "";

    String time = "";

    LinearLayout llBack;

    TextView tvTitle;

    TextView tvSubTitle;

    private ImageView ivIcon;

    private TextView tvName;

    private TextView tvType;

    private TextView tvTime;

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

    private Button btnPay;

    private TextView btnCancel;

    private LinearLayout llPayTime;

    private LinearLayout llPayType;

    private LinearLayout llSuccessTime;

    @Inject
    MyMatchOrderInfoPresenter presenter;

    /**
     * Defaults to true when the "IsRelease" extra is absent. It picks the icon in initView and is
     * forwarded to PayActivity.
     */
    boolean isRelease = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_matchorderinfo);
        mContext = this;
        orderId = getIntent().getStringExtra("OrderId");
        // finish() only schedules the close, so the rest of onCreate still runs after an empty or
        // missing id.
        if (ESStrUtil.isEmpty(orderId)) {
            finish();
        }
        // Must be read before initView runs, because initView uses it to choose the icon.
        isRelease = getIntent().getBooleanExtra("IsRelease", true);
        time = getIntent().getStringExtra("time");
        // Injection must complete before onResume, which calls presenter.queryInfo. The module
        // receives this activity as the contract View that the presenter reports back to.
        DaggerMyMatchOrderInfoComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent()).myMatchOrderInfoModule(new MyMatchOrderInfoModule(this)).build().inject(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = getToken();
        // Querying on every resume, rather than once in onCreate, reloads the order whenever the
        // screen is shown again, for example after returning from PayActivity.
        presenter.queryInfo(orderId, token);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        llBack = (LinearLayout) findViewById(R.id.btn_back);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");

        tvState = (TextView) findViewById(R.id.tv_state);
        tvName = (TextView) findViewById(R.id.tv_name);

        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        lvList = findViewById(R.id.lv_list);
        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        tvDiscountsPrice = (TextView) findViewById(R.id.tv_discounts_price);
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvSuccessTime = (TextView) findViewById(R.id.tv_success_time);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserTel = (TextView) findViewById(R.id.tv_user_tel);
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setText("立即支付");
        llPayTime = findViewById(R.id.ll_pay_time);
        // The three payment rows start hidden, and queryInfoSuccess reveals them only when the
        // loaded order carries the matching values.
        llPayTime.setVisibility(View.GONE);
        llPayType = findViewById(R.id.ll_pay_type);
        llPayType.setVisibility(View.GONE);
        llSuccessTime = findViewById(R.id.ll_success_time);
        llSuccessTime.setVisibility(View.GONE);
        ivIcon = findViewById(R.id.iv_icon);
        if(isRelease){
            ivIcon.setBackgroundResource(R.drawable.ic_match_creat);
        }else {
            ivIcon.setBackgroundResource(R.drawable.ic_match_baoming);
        }
        // Stays hidden until a loaded order is in state 1.
        btnPay.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出取消提醒
                CommentMsgDialog commentDialog = new CommentMsgDialog(MyMatchOrderInfoActivity.this, 1
                        , "温馨提醒"
                        , "超出免费取消截止时间。取消后将无法退款，请三思"
                        , "再想想"
                        , "确定删除"
                        , new KotListener() {
                    @Override
                    public void onClickBack(String info, String type) {
                        // The dialog reports the chosen button through type. Only "1" triggers the
                        // delete, and any other value does nothing here.
                        if (type.equals("1")) {
                            del(orderId);
                        }
                    }
                });
                commentDialog.show();
            }
        });
    }

    @Override
    public void queryInfoSuccess(MatchOrderViewBean.MatchorderviewvoBean bean) {
        int state = bean.getState();//订单状态
        // Resets every optional row first because this method runs after each resume, so rows made
        // visible by an earlier load would otherwise stay visible.
        llPayTime.setVisibility(View.GONE);
        llPayType.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
        btnPay.setVisibility(View.GONE);
        // State 1 (awaiting payment) shows and wires the pay button, state 2 shows only its label,
        // and state 3 also makes the cancel control visible. Any other value leaves the state text
        // as it was.
        switch (state) {
            case 1:
                tvState.setText("待付款");
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets a process-wide static to 3 before leaving for the pay screen. The
                        // value stays set after this screen closes.
                        BasMesage.SUCCESS_JUP_INDEX= 3;
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("OrderId", orderId);
                        intent.putExtra("OrderType", "matchOrder");
                        intent.putExtra("isRelease", isRelease);
                        intent.putExtra("TurnLookTag", "MyHalvedMatch");
                        mContext.startActivity(intent);

                    }
                });
                break;
            case 2:
                tvState.setText("已付款");
                break;
            case 3:
                tvState.setText("已取消");
                btnCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Each amount is prefixed with the yen sign decoded from the HTML entity and a space. The
        // number is converted to a string and passed through NumberUtil.subZeroAndDot before it is
        // shown.
        tvTotalPrice.setText(Html.fromHtml("&yen").toString()+" "+ NumberUtil.subZeroAndDot(bean.getPrice()+""));
        tvPayPrice.setText(Html.fromHtml("&yen").toString()+" "+NumberUtil.subZeroAndDot(bean.getAmount()+""));

        tvDiscountsPrice.setText(Html.fromHtml("&yen").toString()+" "+NumberUtil.subZeroAndDot(bean.getCouponDiscount()+""));
        String sn = bean.getSn();//订单号
        tvOrderId.setText(sn);
        String addTime = bean.getAddTime();//订单时间
        tvCreateTime.setText(addTime);
        String channelName = bean.getChannelName();//支付类型
        if (ESStrUtil.isEmpty(channelName)) {
            llPayType.setVisibility(View.GONE);
        } else {
            tvPayType.setText(channelName);
            llPayType.setVisibility(View.VISIBLE);
        }
        String paymentTime = bean.getPaymentTime();//付款时间
        if (ESStrUtil.isEmpty(paymentTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setText(paymentTime);
            llPayTime.setVisibility(View.VISIBLE);
        }
        // Pay type and pay time stay visible only when a success time is also present. For
        // example, with channelName and paymentTime both set but successTime empty, this else
        // branch hides all three rows and overrides the two branches above.
        if (!ESStrUtil.isEmpty(bean.getSuccessTime())) {
            tvSuccessTime.setText(bean.getSuccessTime());
            llSuccessTime.setVisibility(View.VISIBLE);
        } else {
            llSuccessTime.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
        }
        String consignee = bean.getConsignee();
        tvUserName.setText(consignee);//联系人
        String phone = bean.getPhone();
        tvUserTel.setText(phone);
        // Reads only the first item. The list must hold at least one element, or get(0) throws
        // IndexOutOfBoundsException.
        tvName.setText(bean.getMatchOrderItemVos().get(0).getMatchAddress());
        tvType.setText(bean.getMatchOrderItemVos().get(0).getMatchOrderName());
        // getMatchProjectType must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. The parsed number is mapped to a category label by
        // DisplayUtil.
        tvTime.setText(bean.getMatchOrderItemVos().get(0).getMatchName() + " - " + DisplayUtil.Transform.getMatchCategory(Integer.parseInt(bean.getMatchOrderItemVos().get(0).getMatchProjectType())));
        ivIcon.setBackgroundResource(R.drawable.ic_match_baoming);

    }

    /**
      *@desc 删除比赛订单
      */
    private void del(String id) {
        // Posts the token and id to "match-order!delete" while the waiting dialog is shown. Both
        // the success callback and the failure callback dismiss the dialog before doing anything
        // else.
        showWaitingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserUtils.getToken(MyMatchOrderInfoActivity.this.mContext));
        params.put("id", id);
        OkHttpUtils.doPost("match-order!delete", params, new GsonObjectCallback<NormalBean>() {

            @Override
            public void onUi(NormalBean normalBean) {
                dismissWaitingDialog();
                // Status 1 closes the screen. Any other status shows the server's message as a
                // toast, and the order stays on screen.
                if (normalBean.getStatus() == 1) {
                    finish();
                } else {
                    ESToastUtil.showToast(MyMatchOrderInfoActivity.this, normalBean.getMsg());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                ESToastUtil.showToast(MyMatchOrderInfoActivity.this, "网络不给力");
            }
        });
    }

    /**
     * Left empty because this activity only ever calls queryInfo, so the appointment callback has
     * nothing to render.
     */
    @Override
    public void queryAppointmentInfoSuccess(JoinAppointmentOrderInfoResult.AppointmentordervoBean bean) {
    }


}
