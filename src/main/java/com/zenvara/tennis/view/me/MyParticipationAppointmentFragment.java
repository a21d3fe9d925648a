/*
 * Fragment that lists the appointments the user has joined, with pull-to-refresh and paged
 * load-more through XRefreshView. Requests go through the injected MyAppointmentPresenter, and
 * results come back through the MyAppointmentContract.View callbacks. The main one is
 * getMyParticipationSuccess, which replaces the list on a refresh and appends a page on load-more.
 * curPage holds the shared paging state: resume, refresh and deletion reset it to "1", load-more
 * asks for the page after it, and only the success callback moves it forward. Row actions from the
 * adapter open confirmation dialogs, the rating screen, booking screens or payment, and some of
 * them pass data through the static BasMesage.temporaryBean.
 */
package com.zenvara.tennis.view.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyParticipationAppointmentListAdapter;
import com.zenvara.tennis.adapter.MyReleaseAppointmentListAdapter;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity;
import com.zenvara.tennis.coach.bean.TemporaryBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.di.components.DaggerMyAppointmentComponent;
import com.zenvara.tennis.di.modules.MyAppointmentModule;
import com.zenvara.tennis.http.entity.MyAppointmentOrderResult;
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.base.LoadingDialog;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyParticipationAppointmentFragment extends BaseFragment implements MyAppointmentContract.View {
    /**
     * Filled by the Dagger component built in setupView.
     */
    @Inject
    MyAppointmentPresenter presenter;
    private LoadingDialog loadingDialog;
    private Context mContext;

    @Override
    protected View setupView() {
        // mContext is the host activity. Dialogs, intents and the Activity cast in
        // cancelMyParticipationAppointmentSuccess all rely on it.
        mContext = getActivity();
        View view = View.inflate(getActivity(), R.layout.fragment_myappointment, null);
        // Builds the component from the application's network component with this fragment as the
        // contract view, then assigns presenter.
        DaggerMyAppointmentComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .myAppointmentModule(new MyAppointmentModule(this))
                .build().inject(this);
        initView(view);
        return view;
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 as a refresh (isLoadMore false), so the list is replaced
        // rather than added to.
        String token = getToken();
        curPage = "1";
        presenter.getMyParticipation(false, token, curPage);
    }

    ListView lvList;
    LinearLayout llEmpty;
    MyParticipationAppointmentListAdapter myAppointmentListAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified;
     * the list object itself is never replaced.
     */
    List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> appointmentMineSearchVosBeanList = new ArrayList<>();
    /**
     * Last page that loaded successfully, kept as a decimal string.
     */
    private String curPage = "1";
    XRefreshView xrefreshview;

    /**
     * Binds the list and empty views, attaches the adapter with its row-action listener, and sets
     * up the refresh view and its pull handlers.
     */
    private void initView(View view) {
        lvList = (ListView) view.findViewById(R.id.lvList);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        myAppointmentListAdapter = new MyParticipationAppointmentListAdapter(mContext, appointmentMineSearchVosBeanList, false);
        // The listener type comes from MyReleaseAppointmentListAdapter, so this adapter reports
        // row actions through that shared callback interface.
        myAppointmentListAdapter.setOnActionOrderListener(new MyReleaseAppointmentListAdapter.OnActionOrderListener() {
            @Override
            public void onCancelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item) {
                //取消
                new ConfirmTipsDialog(mContext, "确定取消该订单", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern),
                        new ConfirmTipsDialog.OnCustomDialogListener() {
                            @Override
                            public void OnCustomDialogLeft() {
                                // Only the left-button callback acts; the right one only lets the
                                // dialog close.
                                String token = getToken();
                                String AppointmentOrderId = item.getAppointmentOrderId();
                                presenter.cancelMyParticipationAppointment(token, AppointmentOrderId);
                            }

                            @Override
                            public void OnCustomDialogRight() {

                            }
                        }).show();
            }

            @Override
            public void onDelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item) {
                //删除
                new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern),
                        new ConfirmTipsDialog.OnCustomDialogListener() {
                            @Override
                            public void OnCustomDialogLeft() {
                                String token = getToken();
                                String AppointmentOrderId = item.getAppointmentOrderId();
                                // The row is identified to the server by its appointment order id,
                                // not by its own id.
                                presenter.delMyParticipationAppointment(token, AppointmentOrderId);
                            }

                            @Override
                            public void OnCustomDialogRight() {

                            }
                        }).show();
            }

            @Override
            public void onAppraiseOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean appointmentMineSearchVosBean) {
                //评价
                Intent intent = new Intent(mContext, AppointmentAppraiseActivity.class);
                // The rating screen gets both the row id and the appointment order id; IsRelease
                // is false, the same flag sent to MyAppointmentCancelActivity.
                intent.putExtra("orderId", appointmentMineSearchVosBean.getId());
                intent.putExtra("appointmentOrderId", appointmentMineSearchVosBean.getAppointmentOrderId());
                intent.putExtra("IsRelease", false);
                startActivity(intent);
            }

            @Override
            public void onAppointmentOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean appointmentMineSearchVosBean) {
                //跳转下单
                Intent intent2 = new Intent(mContext, BookVenuesActivity.class);
                // A row with no SKU items does nothing; otherwise the first item supplies the
                // venue name.
                if (appointmentMineSearchVosBean.getSkuOrderItemVos().size() > 0) {
                    SkuOrderItemVosBean skuOrderItemVosBean = appointmentMineSearchVosBean.getSkuOrderItemVos().get(0);
                    String venuesName = skuOrderItemVosBean.getName();
                    // systemType 1 opens BookVenuesActivity with BookType "2". Other values go to
                    // TVBBScrollTwoActivity, which also gets the static temporaryBean set just
                    // before.
                    if (ESStrUtil.isEmpty(appointmentMineSearchVosBean.getSystemType() + "") || appointmentMineSearchVosBean.getSystemType() == 1) {
                        //查看此球场场次
                        intent2 = new Intent(mContext, BookVenuesActivity.class);
                        intent2.putExtra("VenuesId", appointmentMineSearchVosBean.getVenuesId());
                        intent2.putExtra("VenuesName", venuesName);
                        intent2.putExtra("OutSn", appointmentMineSearchVosBean.getSn());
                        intent2.putExtra("BookType", "2");
                    } else {
                        //查看此球场场次
                        BasMesage.temporaryBean = new TemporaryBean();
                        // The static temporaryBean is overwritten here, so whichever screen reads
                        // it next sees this row's id.
                        BasMesage.temporaryBean.setType("id");
                        BasMesage.temporaryBean.setValues(appointmentMineSearchVosBean.getId());
                        BasMesage.temporaryBean.setBaseIndex(3);
                        BasMesage.temporaryBean.setMa(2);
                        intent2 = new Intent(mContext, TVBBScrollTwoActivity.class);
                        intent2.putExtra("id", appointmentMineSearchVosBean.getVenuesId());
                        intent2.putExtra("TAG", 2);
                        intent2.putExtra("OutSn", appointmentMineSearchVosBean.getSn());
                    }
                    startActivity(intent2);
                }
            }

            @Override
            public void onPayOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean appointmentMineSearchVosBean) {
                //支付
                Intent intent = new Intent(mContext, PayJoinAppointmentActivity.class);
                // Payment gets the same temporaryBean setup as the branch above, plus order
                // details as extras; the amount is sent as a string.
                BasMesage.temporaryBean = new TemporaryBean();
                BasMesage.temporaryBean.setType("id");
                BasMesage.temporaryBean.setValues(appointmentMineSearchVosBean.getId());
                BasMesage.temporaryBean.setBaseIndex(3);
                BasMesage.temporaryBean.setMa(2);
                intent.putExtra("OrderId", appointmentMineSearchVosBean.getAppointmentOrderId());
                intent.putExtra("appointmentOrderId", appointmentMineSearchVosBean.getAppointmentOrderId());
                intent.putExtra("OrderSn", appointmentMineSearchVosBean.getSn());
                intent.putExtra("CreateTime", appointmentMineSearchVosBean.getAddTime());
                intent.putExtra("Amount", appointmentMineSearchVosBean.getAmount() + "");
                intent.putExtra("TurnLookTag", "MyJoinAppointment"); //当前选项卡是哪一个
                mContext.startActivity(intent);
            }
        });
        lvList.setAdapter(myAppointmentListAdapter);

        xrefreshview = view.findViewById(R.id.xrefreshview);
        // Both pull directions are enabled, and load-more also fires on its own when the list
        // reaches the bottom.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new HeaderLoadingView(getActivity()));
        xrefreshview.setCustomFooterView(new FooterView(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Both handlers wait one second on a Handler bound to the calling thread's looper
                // before making the request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String token = getToken();
                        // Resetting to page 1 before the request lets the success callback clear
                        // the old rows.
                        curPage = "1";
                        presenter.getMyParticipation(false, token, curPage);
                    }
                }, 1000); // 延时1秒进行处理
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // curPage is stored as a string, so it is parsed and the next page is
                        // requested, e.g. "3" after "2"; curPage advances only when it arrives.
                        int cur = Integer.valueOf(curPage);
                        String token = getToken();
                        getUserId();
                        // Sent as load-more, so the rows that come back are added to the end of
                        // the list.
                        presenter.getMyParticipation(true, token, (cur + 1) + "");
                    }
                }, 1000); // 延时1秒进行处理
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });
    }

    @Override
    public void getMyReleaseSuccess(boolean isLoadMore, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> appointmentMineSearchVos) {

    }

    @Override
    public void getMyParticipationSuccess(boolean isLoadMore, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> appointmentMineSearchVos) {
        // curPage moves forward only here, for example from "2" to "3" once a load-more returns. A
        // failed load-more therefore asks for the same page again.
        if (isLoadMore) {
            curPage = (Integer.valueOf(curPage) + 1) + "";
        }
        // The footer spinner stops in both modes; a refresh also clears the old rows and stops the
        // header.
        if (!xrefreshview.isStopLoadMore()) {
            xrefreshview.stopLoadMore();
        }
        if (!isLoadMore) {
            appointmentMineSearchVosBeanList.clear();
            xrefreshview.stopRefresh();
        }
        // Returning to page 1 clears any earlier "no more" state. A page with fewer than 10 rows
        // sets it again: 7 rows end paging, while 10 rows allow another load.
        if (curPage.equals("1")) {
            xrefreshview.setLoadComplete(false);
        }
        //如果后面没得数据了，就提示没有更多内容
        if (appointmentMineSearchVos.size() < 10) {
            xrefreshview.setLoadComplete(true);
        }
        appointmentMineSearchVosBeanList.addAll(appointmentMineSearchVos);
        myAppointmentListAdapter.notifyDataSetChanged();
        // An empty list hides the whole refresh view and shows llEmpty instead.
        xrefreshview.setVisibility(appointmentMineSearchVosBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(appointmentMineSearchVosBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Resets paging and asks the presenter for page 1 of the release list.
     */
    @Override
    public void delMyReleaseAppointmentSuccess() {
        //刷新列表
        curPage = "1";
        presenter.getMyRelease(false, getToken(), curPage);
    }

    @Override
    public void cancelMyReleaseAppointmentSuccess() {
        //刷新列表
        curPage = "1";
        presenter.getMyRelease(false, getToken(), curPage);
    }

    @Override
    public void delMyParticipationAppointmentSuccess() {
        //刷新列表
        curPage = "1";
        presenter.getMyParticipation(false, getToken(), curPage);
    }

    @Override
    public void cancelMyParticipationAppointmentSuccess() {
        //跳转约球取消页面
        Intent intent = new Intent(mContext, MyAppointmentCancelActivity.class);
        // Opens MyAppointmentCancelActivity and then finishes the host activity. The cast holds
        // because mContext was taken from getActivity().
        intent.putExtra("IsRelease", false);
        startActivity(intent);
        ((Activity) mContext).finish();
    }
}
