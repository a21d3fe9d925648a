/*
 * Shows one pending order of one of two kinds, chosen by the "type" extra ("拼班" or "组班"), lets the
 * user pick one payment channel, and carries the payment through. onCreate reads the extras and
 * asks the presenter for the order; the success callback fills the views, builds payParams for the
 * payment request and starts a countdown driven by the handler. Pressing pay sends payCheckParams
 * to the presenter's check, which is only filled once a channel row has been tapped. On a passed
 * check, account payment goes straight to the success screen, while other channels post payParams
 * to "pay!pay" and hand the reply to Pingpp.createPayment, whose outcome returns through
 * onActivityResult.
 */
package com.zenvara.tennis.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.InviteOrderViewBean;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import com.zenvara.tennis.coach.bean.SplicingOrderViewBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.http.GsonStringCallback;
import com.zenvara.tennis.coach.http.OkHttpPingUtils;
import com.zenvara.tennis.coach.interator.PinBanOrderPayInterator;
import com.zenvara.tennis.coach.pressenter.PinBanOrderPayPressenter;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PinBanOrderPayActivity extends BaseActivity implements View.OnClickListener, PinBanOrderPayInterator.View {

	LinearLayout llBack;
	TextView tvTitle;
	private TextView tvOrderId;
	private TextView tvOrderName;
	private TextView tvCreateTime;
	private TextView tvPayPrice;
	private TextView tvTime;
	private ImageView ivTime;
	private RelativeLayout rlMember;
	private ImageView ivHuiyuanka;
	private TextView textView2;
	private CheckBox cbMember;
	private RelativeLayout rlWechat;
	private ImageView ivWechat;
	private CheckBox cbWechat;
	private RelativeLayout rlZhifubao;
	private ImageView ivZhifubao;
	private CheckBox cbZhifubao;
	private Button btnPay;
	PinBanOrderPayPressenter pressenter;
	private ScrollView slContent;
	/**
	 * Seconds left to pay, 900 by default; each order-info callback replaces it with the server's
	 * countdown before the first tick.
	 */
	long times = 60 * 15;
	String orderId = "";
	String tag = "";
	String payType = "";
	String classId = "";
	/**
	 * Only read for 组班 orders: it picks the order-name suffix and is forwarded to the success
	 * screen.
	 */
	int isInitiated = 1;
	/**
	 * Body of the "pay!pay" request, rebuilt by updateOrderParams; channel and orderNo are
	 * overwritten later by a channel choice and by the pay check.
	 */
	private Map<String,String> payParams = new HashMap<>();
	/**
	 * Body of the presenter's pay check; the channel key carries a prefix that depends on tag.
	 */
	private Map<String,String> payCheckParams = new HashMap<>();
	public ShareBean shareBean;
    /**
     * Message 1 is a one-second tick that reschedules itself until time runs out, so only one
     * message should be in flight.
     */
    private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				if(ivTime.getVisibility()==View.GONE){
					ivTime.setVisibility(View.VISIBLE);
				}
				times = times-1;
				tvTime.setText("请在" + formatTime(times) + "内完成支付，超时将取消订单");
				// With times at 3, the ticks show 00:02 and then 00:01, and the second tick
				// replaces that text with the timeout notice and disables the pay button instead
				// of rescheduling.
				if(times<=1){
					tvTime.setText("支付已超时");
					btnPay.setEnabled(false);
				}else{
					handler.sendEmptyMessageDelayed(1,1000);
				}
			}
		}
	};

	/**
	 * Zero-pads minutes and seconds to at least two digits: 125 gives minute 2 and second 5, so
	 * "02:05"; minutes are not capped, so 6000 gives "100:00".
	 */
	public String formatTime(long times) {
		int minute = (int) times / 60;
		int second = (int) (times - minute * 60);
		String en = "";
		if (minute < 10) {
			en += "0";
		}
		en += minute;
		en += ":";
		if (second < 10) {
			en += "0" + second;
		} else {
			en += "" + second;
		}
		return en;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		assignViews();
		initData();
		setData();
	}

	private void initData() {


		orderId = getIntent().getStringExtra("id");
		// tag must be "拼班" or "组班"; any other value loads no order and leaves the channel checks
		// unset.
		tag = getIntent().getStringExtra("type");
		tvTitle.setText("支付订单");
		pressenter = new PinBanOrderPayPressenter(this);
	}

	private void setData() {
		if(tag.equals("拼班")){
			pressenter.queryOrderInfo(getToken(),orderId);
		}else if(tag.equals("组班")){//组班订单
			// classId and isInitiated are only needed for 组班 orders, which pass them on to the
			// success screen.
			classId = getIntent().getStringExtra("classId");
			isInitiated = getIntent().getIntExtra("isInitiated",1);
			pressenter.queryZuBanOrderInfo(getToken(),orderId);
		}

	}

	private void assignViews() {
		llBack = (LinearLayout) findViewById(R.id.llBack);
		llBack.setVisibility(View.VISIBLE);
		llBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("支付订单");
		tvOrderId = (TextView) findViewById(R.id.tvOrderId);
		tvOrderName = (TextView) findViewById(R.id.tvOrderName);
		tvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
		tvPayPrice = (TextView) findViewById(R.id.tvPayPrice);
		tvTime = (TextView) findViewById(R.id.tvTime);
		ivTime = (ImageView) findViewById(R.id.ivTime);
		ivTime.setVisibility(View.GONE);
		rlMember = (RelativeLayout) findViewById(R.id.rlMember);
		rlMember.setOnClickListener(this);
		ivHuiyuanka = (ImageView) findViewById(R.id.ivHuiyuanka);
		textView2 = (TextView) findViewById(R.id.textView2);
		cbMember = (CheckBox) findViewById(R.id.cbMember);
		rlWechat = (RelativeLayout) findViewById(R.id.rlWechat);
		rlWechat.setOnClickListener(this);
		ivWechat = (ImageView) findViewById(R.id.ivWechat);
		cbWechat = (CheckBox) findViewById(R.id.cbWechat);
		rlZhifubao = (RelativeLayout) findViewById(R.id.rlZhifubao);
		rlZhifubao.setOnClickListener(this);
		ivZhifubao = (ImageView) findViewById(R.id.ivZhifubao);
		cbZhifubao = (CheckBox) findViewById(R.id.cbZhifubao);
		btnPay = (Button) findViewById(R.id.btnPay);
		btnPay.setOnClickListener(this);
		slContent = (ScrollView) findViewById(R.id.slContent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.llBack:
				showBack();
				break;
			case R.id.btnPay:
				// payType stays empty until a channel row is tapped, so this guard also ensures
				// payCheckParams has been filled.
				if(ESStrUtil.isEmpty(payType)){
					ESToastUtil.showToast(mContext,"请选择支付方式！");
				}else{
					doPayCheck();
				}
				break;
			case R.id.rlMember:
				onChoosePayType("account",cbMember);
				break;
			case R.id.rlWechat:
				onChoosePayType("wx",cbWechat);
				break;
			case R.id.rlZhifubao:
				onChoosePayType("alipay",cbZhifubao);
				break;
			default:
				break;
		}
	}

	/**
	 * Makes the three check boxes act as one choice by clearing all before checking the tapped
	 * one. Re-tapping only overwrites the same keys, since Map.put replaces values.
	 */
	private void onChoosePayType(String payType,CheckBox checkBox) {
		cbMember.setChecked(false);
		cbWechat.setChecked(false);
		cbZhifubao.setChecked(false);
		checkBox.setChecked(true);
		this.payType = payType;
		payParams.put("channel",payType);
		if(tag.equals("拼班")) {
			payCheckParams.put("splicingOrder.channel", this.payType);
		}else if(tag.equals("组班")) {//组班订单
			payCheckParams.put("inviteOrder.channel", this.payType);
		}
		payCheckParams.put("accessToken",getToken());
		payCheckParams.put("id",this.orderId);
	}

	private void doPayCheck() {
		if(tag.equals("拼班")){
			pressenter.doPayCheck(payCheckParams);
		}else if(tag.equals("组班")){//组班订单
			pressenter.doZuBanPayCheck(payCheckParams);
		}

	}
	/**
	 * The price is converted to the smallest currency unit for the payment request: an amount of
	 * 12.5 becomes the string "1250.0" before NumberUtil.subZeroAndDot formats it.
	 */
	@Override
	public void queryOrderInfoSuccess(SplicingOrderViewBean orderViewBean) {
		slContent.setVisibility(View.VISIBLE);

		tvOrderId.setText(orderViewBean.getSplicingordervo().getSn());
		tvCreateTime.setText(orderViewBean.getSplicingordervo().getAddTime());
		tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(orderViewBean.getSplicingordervo().getAmount()+""));
		if(tag.equals("拼班")){
			tvOrderName.setText(orderViewBean.getSplicingordervo().getProductName()+"/"+"拼班卡");
		}else{
			String suffix = isInitiated==1 ?"/"+"发起组班" : "/"+"参与组班";
			tvOrderName.setText(orderViewBean.getSplicingordervo().getProductName()+suffix);
		}

		String orderNo = orderViewBean.getSplicingordervo().getSn() + "";
		String amount = orderViewBean.getSplicingordervo().getAmount()  * 100 + "";
		amount = NumberUtil.subZeroAndDot(Double.valueOf(amount));
		String subject = orderViewBean.getSplicingordervo().getProductName();
		// Passes the current payType, so a channel picked before this reply arrives survives the
		// rebuild of payParams.
		updateOrderParams(getToken(),payType,orderNo,amount,"splicingOrder",subject);
		// The countdown starts only once the order has loaded; Long.parseLong throws if the server
		// value is not a whole number.
		times = Long.parseLong(orderViewBean.getSplicingordervo().getCountdownTimes());
		handler.sendEmptyMessageDelayed(1,1000);
	}
	@Override
	public void queryZuBanOrderInfoSuccess(InviteOrderViewBean orderViewBean) {
		slContent.setVisibility(View.VISIBLE);
		tvOrderId.setText(orderViewBean.getInviteordervo().getSn());
		tvCreateTime.setText(orderViewBean.getInviteordervo().getAddTime());
		tvPayPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(orderViewBean.getInviteordervo().getAmount()));
		tvOrderName.setText(orderViewBean.getInviteordervo().getProductName());
		String orderNo = orderViewBean.getInviteordervo().getSn() + "";
		// The amount is scaled by 100 and cast to int, which truncates toward zero: 12.5 gives
		// "1250.0" and then 1250.
		String amount = Double.valueOf(orderViewBean.getInviteordervo().getAmount()+"") * 100 + "";
		int realAmount = (int) Double.valueOf(amount).doubleValue();
		String subject = orderViewBean.getInviteordervo().getProductName();
		updateOrderParams(getToken(),payType,orderNo,realAmount+"","inviteOrder",subject);
		times = Long.parseLong(orderViewBean.getInviteordervo().getCountdownTimes());
		handler.sendEmptyMessageDelayed(1,1000);
	}

	/**
	 * data is the order number returned by the check, and it replaces orderNo in payParams before
	 * any third-party payment.
	 */
	@Override
	public void doPayCheckSuccess(String data) {
		LogUtils.e(getClass().getName(),"data "+data);
		payParams.put("orderNo",data);
		if(!payType.equals("account")){//微信和支付宝支付
			doPingPay();
		}else{
			//会员卡支付
			ESActivityManager.getInstance().finishActivity(LearnOrderPrepareActivity.class);
			ESActivityManager.getInstance().finishActivity(PinBanOrderCommitActivity.class);
			ESActivityManager.getInstance().finishActivity(ZuBanOrderCommitActivity.class);
			ESActivityManager.getInstance().finishActivity(VenuesDetailsActivity.class);
			ESActivityManager.getInstance().finishActivity(LearnBallJoinActivity.class);
			ESActivityManager.getInstance().finishActivity(FindLearnActivity.class);
			Intent intent = new Intent(mContext,LearnPaySuccessActivity.class);
			intent.putExtra("index",0);
			intent.putExtra("type", tag);
			if(tag.equals("组班")) {//组班订单
				intent.putExtra("id", orderId);
				intent.putExtra("classId", classId);
				intent.putExtra("isInitiated", isInitiated);
			}
			startActivity(intent);
			finish();
		}
	}
	/**
	 * The waiting dialog is dismissed on both outcomes; a network failure shows nothing else, so
	 * the user can press pay again.
	 */
	private void doPingPay(){
		showWaitingDialog();
		OkHttpPingUtils.doPost("pay!pay",payParams,new GsonStringCallback(){

			@Override
			public void onUi(String result) {
				PinBanOrderPayActivity.this.dismissWaitingDialog();
				// Pingpp.createPayment opens the payment flow and reports back through
				// onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
				Pingpp.createPayment(PinBanOrderPayActivity.this, result);
			}

			@Override
			public void onFailed(Call call, IOException e) {
				PinBanOrderPayActivity.this.dismissWaitingDialog();
			}
		});
	}
	@Override
	public void doPingPayRequestSuccess(String data) {
		LogUtils.e("doPingPayRequestSuccess",data);
		Pingpp.createPayment(PinBanOrderPayActivity.this, data);

	}

	@Override
	public void doPingPayRequestWxSuccess(String data) {
		LogUtils.e("doPingPayRequestWxSuccess",data);
		Pingpp.createPayment(PinBanOrderPayActivity.this, data);
	}

	@Override
	public void queryShareBeanSuccess(ShareDetailsBean.SharevoBean sharevo,String id) {
		LogUtils.e(getClass().getName(),"result "+sharevo);
		if(sharevo != null){
			shareBean = new ShareBean();
			shareBean.setTitle(sharevo.getTitle());
			String SUMMARY = sharevo.getContent() == null ? sharevo.getTitle() : sharevo.getContent();
			shareBean.setSUMMARY(SUMMARY);
			if(!ESStrUtil.isEmpty(sharevo.getImg())){
				shareBean.setIMAGE_URL(sharevo.getImg());
			}else{
				shareBean.setDRAWABLE(R.mipmap.ic_launcher);
			}
			shareBean.setUrl(sharevo.getUrl());
			LogUtils.e(getClass().getName(),"shareBean  "+shareBean.toString());

		}
	}

	@Override
	public void doPingPaySuccess(String data) {
		Pingpp.createPayment(PinBanOrderPayActivity.this, data);
	}

	/**
	 * Clearing first drops keys from any earlier build. "safe" is the MD5 of "1," plus the amount,
	 * so an amount of "1250" hashes "1,1250", and body repeats subject.
	 */
	private void updateOrderParams(String accessToken, String payType, String orderNo, String amount,String orderType,String subject) {
		payParams.clear();
		payParams.put("accessToken",accessToken);
		payParams.put("orderNo",orderNo);
		payParams.put("amount",amount);
		payParams.put("channel",payType);
		payParams.put("orderType",orderType);
		payParams.put("subject",subject);
		payParams.put("body",subject);
		String md5 = "1,"+payParams.get("amount");
		payParams.put("safe", ESMd5.MD5(md5));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing result intent means there is nothing to read, so it returns before touching
		// the extras.
		if (data == null) {
			return;
		}
		LogUtils.e(getClass().getName(),"requestCode" + data.getExtras().toString());
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
			String result = data.getExtras().getString("pay_result");  /* 处理返回值
	         * "success" - 成功
	         * "fail"    - 失败
             * "cancel"  - 取消
             * "invalid" - 支付插件未安装
             * "unknown" - 未知异常
             */
			String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
			String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
			LogUtils.e(getClass().getName(),"errorMsg" + errorMsg);
			LogUtils.e(getClass().getName(),"extraMsg" + extraMsg);
			// Success opens the result screen and then closes the earlier flow screens and this
			// one; a result value not listed above does nothing.
			if(result.equals("success")){
				Intent intent = new Intent(mContext,LearnPaySuccessActivity.class);
				intent.putExtra("index",0);
				intent.putExtra("type", tag);
				if(tag.equals("组班")) {//组班订单
					intent.putExtra("id", orderId);
					intent.putExtra("classId", classId);
					intent.putExtra("isInitiated", isInitiated);
				}
				startActivity(intent);
				ESActivityManager.getInstance().finishActivity(LearnOrderPrepareActivity.class);
				ESActivityManager.getInstance().finishActivity(PinBanOrderCommitActivity.class);
				ESActivityManager.getInstance().finishActivity(ZuBanOrderCommitActivity.class);
				ESActivityManager.getInstance().finishActivity(VenuesDetailsActivity.class);
				ESActivityManager.getInstance().finishActivity(LearnBallJoinActivity.class);
				ESActivityManager.getInstance().finishActivity(FindLearnActivity.class);
				finish();
			}else if(result.equals("fail")){
				ESToastUtil.showToast(mContext,"支付失败！");
			}else if(result.equals("cancel")){
				ESToastUtil.showToast(mContext,"取消支付！");
			}else if(result.equals("invalid")){
				ESToastUtil.showToast(mContext,"支付插件未安装！");
			}else if(result.equals("unknown")){
				ESToastUtil.showToast(mContext,"未知异常导致支付失败，请重试！");
			}
		}
	}

	@Override
	public void onBackPressed() {
		showBack();
	}

	private void showBack(){
		new ConfirmTipsDialog(mContext, "是否放弃本次交易", getString(R.string.comfirm),
				getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
			@Override
			public void OnCustomDialogLeft() {
				PinBanOrderPayActivity.this.finish();
			}

			@Override
			public void OnCustomDialogRight() {

			}
		}).show();
	}
}
