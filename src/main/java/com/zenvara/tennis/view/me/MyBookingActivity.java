/*
 * Shows the user's booking orders as a paged list and runs the actions on each order: delete, the
 * 发布顺风球 and 已发顺风球 labels, and payment. The list is filled either by the injected presenter or by a
 * direct sku-order!search request, depending on the Type extra. Both paths share curPage and
 * skuOrderVosList, and page 1 is reloaded after a refresh, a resume, a delete or a payment.
 * Payment runs sku-order!view, then a pay-type dialog, then sku-order!payOrder; for A_NATIVE the
 * order sn is stored and isPay is set, so the next onResume polls user!getPayState.
 */
package com.zenvara.tennis.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvara.eshow.util.ESMd5;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyBookingListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.bean.PayOrderBean;
import com.zenvara.tennis.bean.PayOrderDetailBean;
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivity;
import com.zenvara.tennis.coach.bean.DownWindSimpVo;
import com.zenvara.tennis.coach.bean.PayStatusBean;
import com.zenvara.tennis.coach.bean.SearchForFind;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.dialog.FreeTennisDialog;
import com.zenvara.tennis.coach.http.GsonObjectCallback;
import com.zenvara.tennis.coach.http.GsonStringCallback;
import com.zenvara.tennis.coach.http.OkHttpPingUtils;
import com.zenvara.tennis.coach.http.OkHttpUtils;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.zenvara.tennis.di.components.DaggerMyBookingComponent;
import com.zenvara.tennis.di.modules.MyBookingModule;
import com.zenvara.tennis.http.entity.MyBookingList;
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.pingplusplus.android.Pingpp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvolio.main.entity.bean.WXSmalPayBean;
import com.syvolio.man.dialog.DingChangPayTypeDialog;
import com.syvolio.man.minterface.IDialogClickCallback;
import com.syvolio.man.newui.activitys.OpenAccountActivity;
import com.syvolio.man.widget.TitleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookingActivity extends BaseActivity implements MyBookingContract.View {
    private SmartRefreshLayout mRefresh;
    private LinearLayout llEmpty;
    ListView lvList;
    /**
     * Assigned by Dagger inside onCreate, so it is null until the component's inject call has run.
     */
    @Inject
    MyBookingPresenter presenter;
    MyBookingListAdapter myBookingListAdapter;
    /**
     * This is the same list instance the adapter was built with, so it is changed in place and
     * followed by notifyDataSetChanged; a new list would leave the adapter showing stale rows.
     */
    List<MyBookingList.SkuOrderVosBean> skuOrderVosList = new ArrayList<>();
    /**
     * One-based page number kept as a string: "1" means replace the list, and any other value
     * means append to it.
     */
    private String curPage = "1";
    private TitleView titleView;
    private FreeTennisDialog dialog;
    /**
     * Set only when an A_NATIVE payment is launched, and read and cleared once in onResume, so
     * only the first return to the screen starts polling.
     */
    private boolean isPay = false;
    /**
     * Serial number of the order being paid by A_NATIVE, sent as sn when polling the pay state.
     */
    private String mSn = "";
    private String mID = "";
    /**
     * Counts the delayed pay-state retries; goPay resets it to 0 before each A_NATIVE payment.
     */
    private int count = 0;
    /**
     * Holds the delayed polling runnables so onDestroy can cancel them all at once.
     */
    private final Handler payStateHandler = new Handler();
    /**
     * Amount string sent as skuOrder.amount; the pay dialog sets it before goPay or goPayP reads
     * it.
     */
    private String price = "";
    /**
     * Card order chosen in the pay dialog; it is sent only with the venuesCard channel.
     */
    private String venuesCardOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking);
        mContext = this;
        // Injection has to come before initView and onResume, because the adapter listeners and
        // getDataList call presenter.
        DaggerMyBookingComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .myBookingModule(new MyBookingModule(this)).build().inject(this);
        initView();
        // Registered after the views exist, so a payment event can safely reload the list;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending pay-state retry so that no request or toast fires after the screen
        // is gone.
        payStateHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mini-program payment result. A msg of "0" shows a failure toast; any other msg, null
     * included since Objects.equals tolerates it, reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXSmalPayBean bean) {
        if (Objects.equals(bean.getMsg(), "0")) {
            ToastUtils.showShort("支付失败");
        } else {
            curPage = "1";
            getDataList(false);
        }
    }

    /**
     * Asks the server whether order mSn is paid. Status "1" with trans_stat "S" reloads page 1;
     * status "1" with any other trans_stat schedules a retry; any other status, or a network
     * failure, just hides the waiting dialog.
     */
    private void getPayState() {
        showWaitingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("sn", mSn);
        OkHttpUtils.doPost("user!getPayState", params, new GsonObjectCallback<PayStatusBean>() {
            @Override
            public void onUi(PayStatusBean paySuccessBean) {
                if (paySuccessBean.getStatus().equals("1")) {
                    if (paySuccessBean.getTrans_stat().equals("S")) {
                        curPage = "1";
                        getDataList(false);
                    } else {
                        // 未到账时每2秒重新查询，最多5次
                        Runnable runnable = new Runnable() {

                            @Override
                            public void run() {
                                // The count goes up before the check, so after the first query the
                                // runs hit counts 1 to 4 and query again, and the run that hits 5
                                // gives up: at most five queries in all.
                                count++;
                                if (count == 5) {
                                    isPay = false;
                                    dismissWaitingDialog();
                                    ToastUtils.showShort("支付失败，请稍后查询");
                                } else {
                                    getPayState();
                                }
                            }
                        };
                        payStateHandler.postDelayed(runnable, 2000);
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

    /**
     * Every return to the screen reloads page 1, because orders can change while another screen is
     * open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        curPage = "1";
        getDataList(false);
        if (isPay) {
            // The flag is cleared before polling, so a second onResume does not start another
            // polling chain.
            isPay = false;
            getPayState();
        }
    }

    private void initView() {
        llEmpty = findViewById(R.id.ll_empty);
        titleView = findViewById(R.id.title_view);
        lvList = findViewById(R.id.lv_list);
        myBookingListAdapter = new MyBookingListAdapter(mContext, skuOrderVosList);
        myBookingListAdapter.setOnCancelOrderListener(new MyBookingListAdapter.OnCancelOrderListener() {
            @Override
            public void onCancelOrderListener(MyBookingList.SkuOrderVosBean item) {
                new ConfirmTipsDialog(mContext, "确定删除该订单", getString(R.string.confirm_delete),
                        getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        String token = getToken();
                        presenter.delOrder(token, item.getId());
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
            }
        });
        myBookingListAdapter.setOnClickListener((id, sn, label) -> {
            // Only these two labels have an action; any other label does nothing.
            switch (label) {
                case "发布顺风球":
                    jiaoyan(id);
                    break;
                case "已发顺风球":
                    fetch(id, sn);
                    break;
            }
        });

        myBookingListAdapter.setOnOrderPayListener(new MyBookingListAdapter.OnPayOrderListener() {
            @Override
            public void orderPay(int position) {
                // The position indexes the adapter's items, which are skuOrderVosList, so the
                // order id comes from the row that was tapped.
                getOrderInfo(myBookingListAdapter.getItem(position).getId());
            }
        });
        lvList.setAdapter(myBookingListAdapter);
        mRefresh = findViewById(R.id.mRefresh);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The spinner closes after 500 ms whatever the request does. Load more is enabled
                // again here because a full list turns it off in queryBookingListSuccess or
                // getCardUserList.
                mRefresh.finishRefresh(500);
                mRefresh.setEnableLoadMore(true);
                curPage = "1";
                getDataList(false);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                mRefresh.finishLoadMore(500);
                // Moves to the next page, for example "2" becomes 3 and then "3", and asks for an
                // append.
                int max = Integer.valueOf(curPage) + 1;
                curPage = String.valueOf(max);
                getDataList(true);
            }
        });
    }

    /**
     * Publishing needs a payee account. user!getHuifuId returns it; an empty id opens a prompt
     * whose operator "1" leads to OpenAccountActivity, and a non-empty id opens
     * ReleaseFreeTennisActivity for this order. A status other than 1 only hides the dialog.
     */
    private void jiaoyan(String id) {
        showWaitingDialog();
        final HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("safe", ESMd5.MD5("1," + params.get("amount")));

        OkHttpUtils.doPost("user!getHuifuId", params, new GsonObjectCallback<SearchForFind>() {
            @Override
            public void onUi(SearchForFind search) {
                dismissWaitingDialog();
                if (search.getStatus() == 1) {
                    if (search.getHuifuid().isEmpty()) {
                        MatchCommitTipDialog matchCommitTipDialog = new MatchCommitTipDialog(MyBookingActivity.this, "温馨提示", "发起顺风球，须创建您的收款账户" + "\n（此信息仅结算后台可见）", "去创建", "再想想", new KotListener() {
                            @Override
                            public void onClickBack(String oprator, String params) {
                                if (oprator.equals("1")) {
                                    startActivity(new Intent(MyBookingActivity.this, OpenAccountActivity.class));
                                }
                            }
                        }, false, false, 1);
                        matchCommitTipDialog.show();
                    } else {
                        Intent intent = new Intent(mContext, ReleaseFreeTennisActivity.class);
                        intent.putExtra("sku.order.id", id);
                        intent.putExtra("is_from_booking_field", true);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                ToastUtils.showShort("网络错误");
            }
        });
    }


    /**
     * Page 1 replaces the rows and later pages append to them. Load more is turned off only when
     * the loaded count equals total exactly, for example 25 rows against a total of 25.
     */
    @Override
    public void queryBookingListSuccess(int total, List<MyBookingList.SkuOrderVosBean> list) {
        if (curPage.equals("1")) {
            skuOrderVosList.clear();
        }
        skuOrderVosList.addAll(list);
        myBookingListAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list and not on this page, so an empty later page
        // keeps the rows already shown.
        llEmpty.setVisibility(skuOrderVosList.size() > 0 ? View.GONE : View.VISIBLE);
        if (skuOrderVosList.size() == total) {
            mRefresh.setEnableLoadMore(false);
        }
    }

    private void getDataList(boolean isLoadMore) {
        // A missing Type extra reads as 0 and goes through the presenter; any other value lists
        // orders for a card or a ball under the title passed in.
        if (getIntent().getIntExtra("Type", 0) == 0) {
            presenter.queryBookingList(isLoadMore, getToken(), getUserId_2(), curPage);
        } else {
            titleView.setTitle(getIntent().getStringExtra("title"));
            getCardUserList();
        }
    }

    /**
     * Loads a card's or a ball's orders page by page. It merges them by the same rules as
     * queryBookingListSuccess and toasts the server's msg when the status is not "1".
     */
    private void getCardUserList() {
        showWaitingDialog();
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        // BallId defaults to -1, so only a real ball id of 0 or more filters by ball with
        // isSkuMember set to "1"; otherwise the cardId extra is used.
        if (getIntent().getIntExtra("BallId", -1) >= 0) {
            params.put("query.isSkuMember", "1");
            params.put("query.ballId", getIntent().getIntExtra("BallId", -1) + "");
        } else {
            params.put("query.venuesCardId", getIntent().getStringExtra("cardId"));
        }
        params.put("query.begin", curPage);
        OkHttpUtils.doPost("sku-order!search", params, new GsonObjectCallback<MyBookingList>() {
            @Override
            public void onUi(MyBookingList searchForCardCenterBean) {
                dismissWaitingDialog();
                if (searchForCardCenterBean.getStatus().equals("1")) {
                    if (curPage.equals("1")) {
                        skuOrderVosList.clear();
                    }
                    skuOrderVosList.addAll(searchForCardCenterBean.getSkuOrderVos());
                    myBookingListAdapter.notifyDataSetChanged();
                    llEmpty.setVisibility(skuOrderVosList.size() > 0 ? View.GONE : View.VISIBLE);
                    if (skuOrderVosList.size() == searchForCardCenterBean.getTotal()) {
                        mRefresh.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtils.showShort(searchForCardCenterBean.getMsg());
                }

            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
                showErrorNotify();
            }
        });
    }

    @Override
    public void deleteSuccess() {
        curPage = "1";
        getDataList(false);
    }

    /**
     * Loads the summary for an order that is already published and shows it in the reused dialog.
     * If downwindsimpvo is null, nothing is shown apart from hiding the waiting dialog.
     */
    private void fetch(String id, String sn) {
        showWaitingDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("id", id);
        OkHttpUtils.doPost("downwind!viewSimp", p, new GsonObjectCallback<DownWindSimpVo>() {

            @Override
            public void onUi(DownWindSimpVo res) {
                dismissWaitingDialog();
                if (res.getDownwindsimpvo() != null) {

                    // The dialog is created once. Its share action is set again on each call, so it
                    // shares this order, and updateData passes the new data.
                    if (dialog == null) {
                        dialog = new FreeTennisDialog(MyBookingActivity.this);
                    }
                    dialog.onShare(() -> {
                        SmallProgramBean bean = new SmallProgramBean();
                        // The share title is the venue name and the datetime joined by a dash, and
                        // the mini-program path carries the order id.
                        bean.setTitle(res.getDownwindsimpvo().getVenuesSimpleVo().getName() + "-" + res.getDownwindsimpvo().getDatetime());
                        bean.setPath("/passingly/pages/join-passingly-ball/join-passingly-ball?id" + "=" + id);
                        bean.setUserName("YOUR_MINI_PROGRAM_ID");
                        bean.setWebpageUrl("http://www.tennis-app.example");
                        bean.setImgurl("http://cdn.tennis-app.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya");
                        ShareSmallAndWebDialog dialog1 = new ShareSmallAndWebDialog(MyBookingActivity.this, bean,
                                dialog.getShareEntity(res.getDownwindsimpvo().getVenuesSimpleVo().getName(),
                                        res.getDownwindsimpvo().getPrice(),
                                        res.getDownwindsimpvo().getDatetime(),
                                        id,
                                        res.getDownwindsimpvo().getMaxNum(),
                                        res.getDownwindsimpvo().getMaxNum() - res.getDownwindsimpvo().getNowNum(),
                                        res.getDownwindsimpvo().getVenuesSimpleVo().getId()));

                        dialog1.show();
                        // The summary dialog closes once the share dialog is open, so only one of
                        // them is on screen.
                        dialog.dismiss();
                        return null;
                    });
                    dialog.show();
                    dialog.updateData(res.getDownwindsimpvo());
                }
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * The dialog reports a card choice through onNegative and any other channel through
     * onPositive. Both set price first, because goPay and goPayP read it from the field.
     */
    private void showPayTypeDialog(final PayOrderDetailBean normalBean) {
        DingChangPayTypeDialog dingChangPayTypeDialog = new DingChangPayTypeDialog(MyBookingActivity.this);
        dingChangPayTypeDialog.setShowBalancePay(true);
        dingChangPayTypeDialog.setListData(normalBean.getSkuorder().getVenuesCardOrderSearchVos());
        dingChangPayTypeDialog.setFridtChoosed(normalBean.getSkuorder().getChannel());
        dingChangPayTypeDialog.setDialogClickListener(new IDialogClickCallback() {
            @Override
            public void onNegative(String id) {
                // Here id is the index of the chosen card as a string, for example "1" picks the
                // second card order, and both the id and the price come from that entry.
                venuesCardOrderId = normalBean.getSkuorder().getVenuesCardOrderSearchVos().get(Integer.parseInt(id)).getId();
                /**
                 * 获取价格
                 */
                price = normalBean.getSkuorder().getVenuesCardOrderSearchVos().get(Integer.parseInt(id)).getSkuPrice() + "";
                goPay(normalBean, "venuesCard");
            }

            @Override
            public void onPositive(String payType) {
                // An empty pay type means nothing was chosen, so no payment starts.
                if (!payType.equals("")) {
                    price = normalBean.getSkuorder().getAmount() + "";
                    // T_MINIAPP does not post from here: the payOrder parameters go to
                    // SmallProgramUtils.payWx as JSON built by goPayP.
                    if (payType.equals("T_MINIAPP")) {
                        SmallProgramUtils.INSTANCE.payWx(MyBookingActivity.this, goPayP(normalBean, payType), "app", "sku-order!payOrder");
                    } else {
                        goPay(normalBean, payType);
                    }
                }
            }
        });
        dingChangPayTypeDialog.show();
    }

    /**
     * Fetches the full order so that the pay dialog can list the card orders and preselect the
     * order's channel. No waiting dialog is shown, and a failure only shows the error notice.
     */
    private void getOrderInfo(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("id", id);
        OkHttpUtils.doPost("sku-order!view", params, new GsonObjectCallback<PayOrderDetailBean>() {

            @Override
            public void onUi(PayOrderDetailBean normalBean) {
                Logger.e(GsonUtils.toJson(normalBean));

                showPayTypeDialog(normalBean);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                showErrorNotify();
            }
        });
    }

    /**
     * Posts sku-order!payOrder with the chosen channel and the price field. On status "1",
     * A_NATIVE stores the sn, arms isPay, resets count and opens the payment from dougongJson, and
     * onResume then polls; any other channel reloads page 1 at once.
     */
    private void goPay(final PayOrderDetailBean normalBean, final String payType) {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("id", normalBean.getSkuorder().getId());
        params.put("skuOrder.channel", payType);
        params.put("skuOrder.amount", price);
        if (payType.equals("venuesCard")) {
            params.put("venuesCardOrderId", venuesCardOrderId);
        }
        // A copy is made so that dropping accessToken from the log leaves the request untouched.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("accessToken");
        Logger.e(GsonUtils.toJson(logParams));
        OkHttpUtils.doPost("sku-order!payOrder", params, new GsonObjectCallback<PayOrderBean>() {

            @Override
            public void onUi(PayOrderBean normalBean) {
                Logger.e(GsonUtils.toJson(normalBean));
                if (normalBean.getStatus().equals("1")) {
                    if (payType.equals("A_NATIVE")) {
                        mSn = normalBean.getSkuorder().getSn();
                        isPay = true;
                        count = 0;
                        SmallProgramUtils.INSTANCE.payALi(MyBookingActivity.this, normalBean.getSkuorder().getDougongJson());
                    } else {

                        curPage = "1";
                        getDataList(false);
                    }
                } else {
                    /**
                     * 失败
                     */
                    ToastUtils.showShort(normalBean.getMsg());
                }

            }

            @Override
            public void onFailed(Call call, IOException e) {
                showErrorNotify();
            }
        });
    }

    /**
     * Builds the same parameters as goPay but returns them as JSON, so the two must change
     * together.
     */
    private String goPayP(final PayOrderDetailBean normalBean, final String payType) {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", getToken());
        params.put("id", normalBean.getSkuorder().getId());
        params.put("skuOrder.channel", payType);
        params.put("skuOrder.amount", price);
        if (payType.equals("venuesCard")) {
            params.put("venuesCardOrderId", venuesCardOrderId);
        }
        return GsonUtils.toJson(params);
    }

    /**
     * Asks pay!pay for a charge and passes the returned string to Pingpp.createPayment; the
     * outcome comes back in onActivityResult.
     */
    private void doPingPay(String orderId, String outTradeNo, String price, String payType, String orderType, String title, String remark) {
        showWaitingDialog();
        HashMap<String, String> p = new HashMap<>();
        p.put("accessToken", getToken());
        p.put("orderNo", outTradeNo);
        // The price is multiplied by 100, for example "12.5" gives 1250.0, then passed through
        // NumberUtil.subZeroAndDot. A price that is not a number throws NumberFormatException
        // here.
        p.put("amount", "" + NumberUtil.subZeroAndDot(Double.parseDouble(price) * 100));
        p.put("channel", payType);
        p.put("orderType", orderType);
        p.put("subject", title);
        p.put("body", remark);
        p.put("orderId", orderId);
        // safe is the MD5 of "1," followed by the amount string just built, so it must be computed
        // after amount.
        p.put("safe", ESMd5.MD5("1," + p.get("amount")));
        OkHttpPingUtils.doPost("pay!pay", p, new GsonStringCallback() {

            @Override
            public void onUi(String res) {
                dismissWaitingDialog();
                Pingpp.createPayment(MyBookingActivity.this, res);
            }

            @Override
            public void onFailed(Call call, IOException e) {
                dismissWaitingDialog();
            }
        });
    }


    /**
     * Only the Ping++ payment request code is handled. "success" reloads page 1 and the other
     * known results show a toast. Any exception, such as null data or a missing pay_result, is
     * caught and printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(getClass().getName(), "requestCode" + data);
        // 支付页面返回处理
        try {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String pResult = data.getExtras().getString("pay_result");
                if (pResult.equals("success")) {
                    // 支付成功后续自定义处理

                    curPage = "1";
                    getDataList(false);
                } else if (pResult.equals("fail")) {
                    ESToastUtil.showToast(mContext, "支付失败！");
                } else if (pResult.equals("cancel")) {
                    ESToastUtil.showToast(mContext, "取消支付！");
                } else if (pResult.equals("invalid")) {
                    ESToastUtil.showToast(mContext, "支付插件未安装！");
                } else if (pResult.equals("unknown")) {
                    ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
