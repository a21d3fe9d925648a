/*
 * Shows a paged list of course records in a TwinklingRefreshLayout and routes row actions to other
 * screens. setupView runs initRefreshList, then setRefreshListener, then initData, which builds
 * the adapter and loads page 1. onResume loads page 1 again with the loading indicator. Pull
 * actions wait 500 ms, call onRefreshing or onLoadiingMore, and close the indicator at once
 * without waiting for the reply. getMyPinBanCurriculumRecordSuccess merges the rows, sets
 * load-more by page size and toggles the empty view. itemListener dispatches on iType, and a
 * confirmed delete records curPosition for deleteRecordSuccess.
 */
package com.zenvara.tennis.coach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MyCurriclumRecordInfoActivity;
import com.zenvara.tennis.coach.activity.PinBanCommentActivity;
import com.zenvara.tennis.coach.activity.PinBanSendFllowersActivity;
import com.zenvara.tennis.coach.adapter.CurriculumRecordAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.CourseRecordSearchBean;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.interator.MyZuBanCurriculumRecordInterator;
import com.zenvara.tennis.coach.pressenter.MyZuBanCurrilulumRecordPressenter;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.venues.LookVenuesActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程记录
 */

public class MyZuBanCurriculumRecordFragment extends BaseFragment implements MyZuBanCurriculumRecordInterator.View, AutoRVAdapter.AdapterListener, AdapterView.OnItemClickListener {
    public TwinklingRefreshLayout tl;
    public RecyclerView lvList;
    public LinearLayout llEmpty;


    CurriculumRecordAdapter adapter;
    MyZuBanCurrilulumRecordPressenter pressenter;
    /**
     * Replaced in initData by the "productType" argument and passed as-is to every query.
     */
    String productType = "1";
    /**
     * 1-based page number: page 1 clears the list, and later pages append.
     */
    int begein = 1;
    String token = "";
    List<CourseRecordSearchBean.CourseRecordSearchVosBean> list = new ArrayList<>();
    /**
     * Set in the delete dialog before deleteRecord and read in deleteRecordSuccess, so only the
     * latest confirmed delete is tracked.
     */
    int curPosition = 0;

    /**
     * Must run before setRefreshListener and initData, which use tl, lvList and llEmpty.
     */
    public void initRefreshList(View view) {
        tl = (TwinklingRefreshLayout) view.findViewById(R.id.tl);
        lvList = (RecyclerView) view.findViewById(R.id.lvList);
        llEmpty = (LinearLayout) view.findViewById(R.id.llEmpty);
        TfLoadingView loadingView = new TfLoadingView(getActivity());
        tl.setHeaderView(loadingView);
        LoadingView bottomView = new LoadingView(getActivity());
        tl.setBottomView(bottomView);
    }

    @Override
    public void setRefreshListener() {
        tl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshing();
                        // The indicator closes right after the request is sent, so it can close
                        // before any data arrives.
                        tl.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoadiingMore();
                        tl.finishLoadmore();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void setLlEmpty(boolean isEmpty) {
        tl.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        View view = View.inflate(getActivity(), R.layout.view_refresh_list, null);
        initRefreshList(view);
        setRefreshListener();
        initData();
        return view;
    }

    private void initData() {
        pressenter = new MyZuBanCurrilulumRecordPressenter(this);
        // getString with no default gives null when the key is missing, and that null is sent to
        // the presenter.
        productType = getArguments().getString("productType");
        token = getToken();
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CurriculumRecordAdapter(getActivity(), list);
        adapter.setAdapterListener(this);
        lvList.setAdapter(adapter);
        // The first load passes false for the loading indicator, unlike the onResume load.
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, false);
    }

    @Override
    public void onRefreshing() {
        begein = 1;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, false);
    }

    @Override
    public void onLoadiingMore() {
        begein++;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, false);
    }

    @Override
    public void getMyPinBanCurriculumRecordSuccess(CourseRecordSearchBean bean) {
        if (begein == 1) {
            list.clear();
            // Load-more is switched back on for page 1 because a short page may have switched it
            // off earlier.
            tl.setEnableLoadmore(true);
        }
        // Fewer than ten rows disables load-more: page 1 with 10 rows keeps it on, and page 2 with
        // 3 turns it off. A null row list leaves the setting unchanged.
        if (bean.getCourseRecordSearchVos() != null && bean.getCourseRecordSearchVos().size() < 10) {
            tl.setEnableLoadmore(false);

        }
        if (bean.getCourseRecordSearchVos() != null) {
            list.addAll(bean.getCourseRecordSearchVos());
        }
        adapter.notifyDataSetChanged();
        // The empty view follows the merged list, so an empty later page keeps the earlier rows
        // shown.
        if (list.size() > 0) {
            setLlEmpty(false);
        } else {
            setLlEmpty(true);
        }
    }

    @Override
    public void deleteRecordSuccess() {
        // The row is removed at once, then page 1 is reloaded with the indicator, which clears and
        // refills the list.
        list.remove(curPosition);
        adapter.notifyDataSetChanged();
        begein = 1;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, true);
    }

    @Override
    public void itemListener(final int position, int iType) {
        // iType 1 opens the followers screen and 2 opens the venue view by sku order id. 3 opens
        // the comment screen with the record and course ids, 4 asks to confirm a delete and 5
        // opens the record details. Any other value does nothing.
        switch (iType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId() + "");
                StartActivityUtil.toNextActivity(getActivity(), PinBanSendFllowersActivity.class, bundle);
                break;
            case 2:
                Intent intent = new Intent(getContext(), LookVenuesActivity.class);
                intent.putExtra("OrderId", list.get(position).getSkuOrderId());
                getActivity().startActivity(intent);

                break;
            case 3:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", list.get(position).getId() + "");
                bundle2.putString("academicCourseId", list.get(position).getAcademicCourseId() + "");
                StartActivityUtil.toNextActivity(getActivity(), PinBanCommentActivity.class, bundle2);
                break;
            case 4:
                new ConfirmTipsDialog(getActivity(), "确认删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogRight() {

                    }

                    @Override
                    public void OnCustomDialogLeft() {
                        // The final position is captured when the row is clicked and stored just
                        // before the delete request.
                        curPosition = position;
                        pressenter.deleteRecord(token, list.get(position).getId() + "");
                    }
                }).show();

                break;
            case 5:
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", list.get(position).getId() + "");
                StartActivityUtil.toNextActivity(getActivity(), MyCurriclumRecordInfoActivity.class, bundle3);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the same detail screen as iType 5 in itemListener.
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", list.get(position).getId() + "");
        StartActivityUtil.toNextActivity(getActivity(), MyCurriclumRecordInfoActivity.class, bundle3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including after returning from any screen opened here, resets to page 1 and
        // reloads with the loading indicator shown.
        begein = 1;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, true);
    }
}
