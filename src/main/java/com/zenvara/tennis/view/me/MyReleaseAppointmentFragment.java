/*
 * Lists the appointments the user has released, page by page, and lets each row be cancelled,
 * deleted, appraised, rebooked or paid. setupView injects the MyAppointmentPresenter through
 * Dagger before initView wires the adapter and the XRefreshView, so the presenter exists before
 * any list or refresh callback can use it. Every load goes through presenter.getMyRelease with an
 * isLoadMore flag, and getMyReleaseSuccess then either replaces or appends to the list backing the
 * adapter and moves curPage. onResume, pull-to-refresh and each successful cancel or delete reset
 * curPage to "1" and reload the first page.
 */
package com.zenvara.tennis.view.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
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
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyReleaseAppointmentFragment extends BaseFragment implements MyAppointmentContract.View{

    /**
     * Adapter created over appointmentMineSearchVosBeanList; getMyReleaseSuccess edits that list
     * and then calls notifyDataSetChanged.
     */
    MyReleaseAppointmentListAdapter myAppointmentListAdapter;
    /**
     * Rows currently shown: cleared on a first-page result and appended to on a load-more result.
     */
    List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> appointmentMineSearchVosBeanList = new ArrayList<>();

    ListView lvList;
    LinearLayout llEmpty;
    XRefreshView xrefreshview;
    private Context mContext;
    /**
     * Number of the last page that arrived, held as text; it is reset to "1" before each
     * first-page load and only getMyReleaseSuccess moves it forward.
     */
    private String curPage = "1";
    @Inject
    MyAppointmentPresenter presenter;

    @Override
    protected void setupComponent() {

    }

    int relPosition = 0;

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected View setupView() {
        // mContext is set here first because the adapter and the dialogs built in initView use it.
        mContext = getActivity();
        View view = View.inflate(getActivity(), R.layout.fragment_myappointment, null);
        // Injection fills presenter here, before onResume or any list or refresh callback can call
        // it.
        DaggerMyAppointmentComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .myAppointmentModule(new MyAppointmentModule(this)).build().inject(this);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String accessToken = getToken();
        // Every return to the screen drops back to the first page and replaces the list, so rows
        // changed on other screens are reloaded.
        curPage = "1";
        presenter.getMyRelease(false, accessToken, "1");
    }

    private void initView(View view) {
        lvList = (ListView) view.findViewById(R.id.lv_list);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        myAppointmentListAdapter = new MyReleaseAppointmentListAdapter(mContext, appointmentMineSearchVosBeanList, true);

        myAppointmentListAdapter.setOnActionOrderListener(new MyReleaseAppointmentListAdapter.OnActionOrderListener() {
            @Override
            public void onCancelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item) {
                // The left button confirms: the release with this row's id is cancelled and
                // cancelMyReleaseAppointmentSuccess reloads page one; the right button's callback
                // does nothing.
                ConfirmTipsDialog dialog = new ConfirmTipsDialog(mContext, "确定取消该订单", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        String accessToken = getToken();
                        String matchId = item.getId();
                        presenter.cancelMyReleaseAppointment(accessToken, matchId);
                    }

                    @Override
                    public void OnCustomDialogRight() {
                    }
                });
                dialog.show();
            }

            @Override
            public void onDelOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean item) {
                // Same confirm pattern as cancel, but the left button deletes the record and
                // delMyReleaseAppointmentSuccess reloads page one.
                ConfirmTipsDialog dialog = new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        String accessToken = getToken();
                        String matchId = item.getId();
                        presenter.delMyReleaseAppointment(accessToken, matchId);
                    }

                    @Override
                    public void OnCustomDialogRight() {
                    }
                });
                dialog.show();
            }

            @Override
            public void onAppraiseOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean) {
                Intent intent = new Intent(mContext, AppointmentAppraiseActivity.class);
                intent.putExtra("orderId", bean.getId());
                intent.putExtra("appointmentOrderId", bean.getAppointmentOrderId());
                intent.putExtra("IsRelease", true);
                startActivity(intent);
            }

            @Override
            public void onAppointmentOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean) {
                // Rows with no SKU items are ignored, because the venue name is read from the
                // first SKU item.
                if (bean.getSkuOrderItemVos().size() > 0) {
                    Intent intent;
                    String name = bean.getSkuOrderItemVos().get(0).getName();
                    // The first branch, taken for system type 1, opens BookVenuesActivity with the
                    // venue id, name and old sn and booking type "2"; any other type stores the
                    // row id in BasMesage.temporaryBean and opens TVBBScrollTwoActivity.
                    if (ESStrUtil.isEmpty(bean.getSystemType() + "") || bean.getSystemType() == 1) {
                        intent = new Intent(mContext, BookVenuesActivity.class);
                        intent.putExtra("VenuesId", bean.getVenuesId());
                        intent.putExtra("VenuesName", name);
                        intent.putExtra("OutSn", bean.getSn());
                        intent.putExtra("BookType", "2");
                    } else {
                        // A fresh TemporaryBean holding this row's id replaces the static field
                        // before the activity starts, so no values from an earlier row remain.
                        BasMesage.temporaryBean=new TemporaryBean();
                        BasMesage.temporaryBean.setType("id");
                        BasMesage.temporaryBean.setValues( bean.getId());
                        BasMesage.temporaryBean.setBaseIndex(3);
                        BasMesage.temporaryBean.setMa(1);
                        intent = new Intent(mContext, TVBBScrollTwoActivity.class);
                        intent.putExtra("id", bean.getVenuesId());
                        intent.putExtra("TAG", 2);
                        intent.putExtra("OutSn", bean.getSn());
                    }


                    startActivity(intent);
                }
            }

            @Override
            public void onPayOrderListener(MyAppointmentOrderResult.AppointmentMineSearchVosBean bean) {
                // The static BasMesage fields are set before PayActivity opens, with the same
                // temporaryBean values as the rebook branch (base index 3, ma 1); the payment
                // itself uses the SKU order id, not the row id.
                BasMesage.SUCCESS_JUP_INDEX=3;
                BasMesage.temporaryBean=new TemporaryBean();
                BasMesage.temporaryBean.setType("id");
                BasMesage.temporaryBean.setValues( bean.getId());
                BasMesage.temporaryBean.setBaseIndex(3);
                BasMesage.temporaryBean.setMa(1);
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("OrderId",bean.getSkuOrderId());
                intent.putExtra("OrderType","skuOrder");
                intent.putExtra("TurnLookTag","MyReleaseAppointment");
                // Started through mContext, the hosting activity stored in setupView.
                mContext.startActivity(intent);
            }
        });

        lvList.setAdapter(myAppointmentListAdapter);

        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        //开启自动加载更多
        xrefreshview.setAutoLoadMore(true);
        //设置header和footer
        xrefreshview.setCustomHeaderView(new HeaderLoadingView(getActivity()));
        xrefreshview.setCustomFooterView(new FooterView(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Each refresh waits one second on a Handler before resetting to page one and
                // requesting it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String accessToken = getToken();
                        curPage = "1";
                        presenter.getMyRelease( false, accessToken, curPage);

                    }
                }, 1 * 1000);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // The page is read from curPage when the delayed run fires, one second after the
                // pull, not when the pull began.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String accessToken = getToken();
                        String userId = getUserId();
                        // The next page is requested, e.g. "3" after "2", and curPage advances only
                        // when it arrives. The result is then appended because isLoadMore is true.
                        int page = Integer.valueOf(curPage);
                        presenter.getMyRelease( true, accessToken, String.valueOf(page + 1));
                    }
                }, 1 * 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    public void getMyParticipationSuccess(boolean isLoadMore, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list) {

    }

    @Override
    public void getMyReleaseSuccess(boolean isLoadMore, List<MyAppointmentOrderResult.AppointmentMineSearchVosBean> list) {
        // A load-more result advances curPage by one, e.g. "2" becomes "3"; a first-page result
        // leaves it as the caller set it.
        if (isLoadMore) {
            curPage = String.valueOf(Integer.valueOf(curPage) + 1);
        }
        // Ends the load-more footer unless XRefreshView reports it already stopped.
        if(!xrefreshview.isStopLoadMore()){
            xrefreshview.stopLoadMore();
        }
        // A first-page result replaces the rows and ends the pull-down header.
        if (!isLoadMore) {
            appointmentMineSearchVosBeanList.clear();
            xrefreshview.stopRefresh();
        }
        // Loading more is re-enabled on page one, since an earlier short page may have marked the
        // list complete.
        if (curPage.equals("1")) {
            xrefreshview.setLoadComplete(false);
        }

        // Fewer than 10 rows marks the last page, e.g. 7 rows on page 2 stops further load-more;
        // exactly 10 leaves it open, so the next request may return an empty page.
        if (list.size() < 10) {
            xrefreshview.setLoadComplete(true);
        }

        appointmentMineSearchVosBeanList.addAll(list);
        myAppointmentListAdapter.notifyDataSetChanged();
        // Visibility follows the total row count after the merge, so an empty first page hides the
        // list and shows the empty layout.
        xrefreshview.setVisibility(appointmentMineSearchVosBeanList.size()>0?View.VISIBLE:View.GONE);
        llEmpty.setVisibility(appointmentMineSearchVosBeanList.size()>0?View.GONE:View.VISIBLE);

    }

    @Override
    public void delMyReleaseAppointmentSuccess() {
        // After a delete succeeds, the list restarts from page one so the removed row disappears.
        curPage = "1";
        presenter.getMyRelease(false, getToken(), curPage);
    }

    /**
     * A successful cancel reloads page one the same way, so the row's new state shows.
     */
    @Override
    public void cancelMyReleaseAppointmentSuccess() {
        curPage = "1";
        presenter.getMyRelease( false, getToken(), curPage);
    }

    /**
     * The participation callbacks from the shared contract also reload this fragment's released
     * list from page one.
     */
    @Override
    public void delMyParticipationAppointmentSuccess() {
        curPage = "1";
        presenter.getMyRelease(false, getToken(), curPage);
    }

    @Override
    public void cancelMyParticipationAppointmentSuccess() {
        curPage = "1";
        presenter.getMyRelease( false, getToken(), curPage);
    }
}
