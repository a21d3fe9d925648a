/*
 * Shows the user's sign-ups for halved matches as a paged, pull-to-refresh list, with an
 * empty-state layout when there are none. Dagger injects a presenter in setupView, but the
 * fragment then replaces it with one it builds itself. Every load goes through
 * presenter.getMyParticipation with the user token and a page number held as a string. The
 * presenter answers through the MyHalvedMatchContract.View callbacks, and
 * getMyParticipationSuccess merges each page into mineMatchSearchList, the same list the adapter
 * was built on. Row actions either open other screens or, after a confirm dialog, ask the
 * presenter to delete or cancel, and success then restarts the refresh.
 */
package com.zenvara.tennis.view.mymatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.adapter.MyHalvedMatchListAdapter;
import com.zenvara.tennis.app.NetWork;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.di.components.DaggerMyHalvedMatchComponent;
import com.zenvara.tennis.di.modules.MyHalvedMatchModule;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.base.LoadingDialog;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerDetailActivity;
import com.zenvara.tennis.view.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 介绍：我报名的球局
 */
public class MyParticipationHalvedMatchFragment extends BaseFragment implements MyHalvedMatchContract.View, View.OnClickListener {
    private Context mContext;
    private LoadingDialog loadingDialog;
    private LinearLayout llEmpty;
    ListView lvList;
    MyHalvedMatchListAdapter myHalvedMatchListAdapter;
    @Inject
    MyHalvedMatchPresenter presenter;
    XRefreshView xrefreshview;
    /**
     * Handed to the adapter in initView and only changed in place, by clear and addAll in
     * getMyParticipationSuccess, each time followed by notifyDataSetChanged.
     */
    List<MineMatchSearchVosBean> mineMatchSearchList = new ArrayList<>();
    /**
     * Last page that loaded successfully, held as a string to match the page argument of the
     * presenter calls. It is reset to "1" on resume and on pull-down refresh.
     */
    private String curPage = "1";

    @Override
    protected View setupView() {
        mContext = getActivity();
        View view = View.inflate(getActivity(), R.layout.fragment_my_halvedmatch, null);
        // Dagger sets presenter through the component, with this fragment passed to the module as
        // the contract view.
        DaggerMyHalvedMatchComponent.builder()
                .myHalvedMatchModule(new MyHalvedMatchModule(this))
                .netComponent(TennisApplication.getInstance().getNetComponent())
                .build().inject(this);
        initView(view);
        // Overwrites the injected presenter with one built here on NetWork.getApi(), so every
        // later call in this fragment goes to this instance.
        presenter = new MyHalvedMatchPresenter(this, NetWork.getApi());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is current again after returning from the
        // detail, pay or order screens opened below. The false flag makes the result replace the
        // list rather than append to it.
        String token = getToken();
        curPage = "1";
        presenter.getMyParticipation(false, token,"1");
    }

    private void initView(View view) {
        lvList = view.findViewById(R.id.lv_list);
        llEmpty = view.findViewById(R.id.ll_layout_empty);
        // Passes false as the adapter flag, where the release list passes true.
        myHalvedMatchListAdapter = new MyHalvedMatchListAdapter(mContext, mineMatchSearchList, false);

        myHalvedMatchListAdapter.setOnActionOrderListener(new MyHalvedMatchListAdapter.OnActionOrderListener() {
            @Override
            public void onDelListener(MineMatchSearchVosBean bean) {
                // 删除按钮
                new ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The left button confirms the delete, keyed by the match order id, and
                        // delMyParticipationSuccess then restarts the refresh. The right button
                        // does nothing here.
                        String token = getToken();
                        String orderId = bean.getMatchOrderId();
                        presenter.delMyParticipation(token, orderId);
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
            }

            @Override
            public void onManagerListener(MineMatchSearchVosBean bean) {
                // 进入比赛管理页面
                Bundle bundle = new Bundle();
                // Only the manager route adds index 3. Both this route and the details route open
                // MatchManagerDetailActivity with IsRelease false and the whole bean as a
                // Serializable.
                bundle.putBoolean("IsRelease", false);
                bundle.putInt("index", 3);
                bundle.putSerializable("MatchDataInfo", bean);
                StartActivityUtil.toNextActivity(getContext(), MatchManagerDetailActivity.class, bundle);
            }

            @Override
            public void onDetailsListener(MineMatchSearchVosBean bean) {
                // 进入详情页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("IsRelease", false);
                bundle.putSerializable("MatchDataInfo", bean);
                StartActivityUtil.toNextActivity(getContext(), MatchManagerDetailActivity.class, bundle);
            }

            @Override
            public void onPayListener(MineMatchSearchVosBean bean) {
                // 进入支付页面
                BasMesage.SUCCESS_JUP_INDEX = 3;
                // The static BasMesage.SUCCESS_JUP_INDEX is set to 3 just before this, which
                // changes global state outside this fragment.
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("OrderId", bean.getMatchOrderId());
                intent.putExtra("OrderType", "matchOrder");
                intent.putExtra("TurnLookTag", "MyHalvedMatch");
                mContext.startActivity(intent);
            }

            @Override
            public void onViewListener(MineMatchSearchVosBean bean) {
                // 订单详情
                Intent intent = new Intent(mContext, MyMatchOrderInfoActivity.class);
                intent.putExtra("OrderId", bean.getMatchOrderId());
                intent.putExtra("IsRelease", false);
                // This list also passes the match time to the order screen, which the release list
                // does not.
                intent.putExtra("time",bean.getDateTime());
                mContext.startActivity(intent);
            }

            @Override
            public void onCancleListener(MineMatchSearchVosBean bean) {
                // 取消报名
                new ConfirmTipsDialog(mContext, "确定取消报名", getString(R.string.confirm_cancel),
                        getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The left button confirms the cancellation, keyed by the match order id,
                        // and cancleMyParticipationSuccess then restarts the refresh.
                        String token = getToken();
                        String matchOrderId = bean.getMatchOrderId();
                        presenter.cancleMyParticipation(token, matchOrderId);
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
            }
        });
        lvList.setAdapter(myHalvedMatchListAdapter);

        xrefreshview = view.findViewById(R.id.xrefreshview);
        // Turns on pull-down refresh and pull-up loading, and loads the next page automatically
        // when the list reaches its end.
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
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits one second on a Handler bound to the current thread's looper, then reloads
                // page 1. The result replaces the list, and stopRefresh in
                // getMyParticipationSuccess closes the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String token = getToken();
                        curPage = "1";
                        presenter.getMyParticipation(false, token,curPage);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String token = getToken();
                        // Asks for the page after curPage without changing curPage, because only a
                        // successful load-more advances it. A failed request therefore asks for
                        // the same page next time. For example, curPage "2" requests "3".
                        int page = Integer.valueOf(curPage);
                        page = page + 1;
                        presenter.getMyParticipation(true, token, String.valueOf(page));
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void showErrorNotify() {

    }

    @Override
    public void showErrorNotify(String tips) {
        ESToastUtil.showToast(mContext,tips);
    }

    @Override
    public void showWaitingDialog() {
    }

    @Override
    public void dismissWaitingDialog() {
        // Stops the load-more footer if it is still running, so the footer does not stay open when
        // the presenter ends its wait.
        if (!xrefreshview.isStopLoadMore())
            xrefreshview.stopLoadMore();
    }

    @Override
    public void getMyReleaseSuccess(boolean isLoadMore, List<MineMatchSearchVosBean> data) {

    }

    @Override
    public void getMyParticipationSuccess(boolean isLoadMore, List<MineMatchSearchVosBean> data) {
        // Advances curPage only for appended pages, matching the number requested in onLoadMore:
        // with curPage "2", page 3 arrives and curPage becomes "3".
        if (isLoadMore)
            curPage = String.valueOf(Integer.valueOf(curPage) + 1);
        if (!xrefreshview.isStopLoadMore())
            xrefreshview.stopLoadMore();
        // A first-page result replaces the whole list and closes the refresh header.
        if (!isLoadMore) {
            mineMatchSearchList.clear();
            xrefreshview.stopRefresh();

        }
        mineMatchSearchList.addAll(data);
        myHalvedMatchListAdapter.notifyDataSetChanged();

        // Page 1 first re-enables load-more, then any page with fewer than 10 items marks loading
        // complete. A refresh returning 7 rows sets false and then true, so no more pages are
        // requested, while 10 rows leave load-more on.
        if (curPage.equals("1"))
            xrefreshview.setLoadComplete(false);
        if (data.size() < 10) {
            xrefreshview.setLoadComplete(true);

        }
        // Shows the empty layout whenever nothing is loaded, including after a delete removes the
        // last row.
        if (mineMatchSearchList.size() > 0) {
            xrefreshview.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            xrefreshview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void delMyReleaseSuccess() {
        // startRefresh drives the onRefresh(boolean) listener above, which reloads page 1 after
        // its one-second delay.
        xrefreshview.startRefresh();
    }

    @Override
    public void delMyParticipationSuccess() {
        xrefreshview.startRefresh();
    }

    @Override
    public void cancleMyParticipationSuccess() {
        xrefreshview.startRefresh();
    }
}
