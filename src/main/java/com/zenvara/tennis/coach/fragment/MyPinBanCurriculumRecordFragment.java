/*
 * Shows a paged list of course records for one product type, with pull-to-refresh, load-more and
 * per-item actions. setupView wires the refresh layout, its listener and the adapter but sends no
 * request. The first load and every later page-1 load come from onResume. Refresh and load-more
 * set the page counter begein and call the presenter, whose answer arrives in
 * getMyPinBanCurriculumRecordSuccess and is merged into the list shared with the adapter. Item
 * actions open detail, follower, venue or comment screens, or confirm a delete, after which
 * deleteRecordSuccess drops the row and reloads page 1.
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
import com.zenvara.tennis.coach.interator.MyPinBanCurriculumRecordInterator;
import com.zenvara.tennis.coach.pressenter.MyPinBanCurrilulumRecordPressenter;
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
 * 课程记录列表，按 productType 查询
 */
public class MyPinBanCurriculumRecordFragment extends BaseFragment implements MyPinBanCurriculumRecordInterator.View, AutoRVAdapter.AdapterListener, AdapterView.OnItemClickListener {
    public TwinklingRefreshLayout tl;
    public RecyclerView lvList;//条目
    public LinearLayout llEmpty;
    /**
     * Replaced in initData by the "productType" argument, which is null if that argument is
     * missing.
     */
    String productType = "1";
    int begein = 1;//分页开始数
    String token = "";
    MyPinBanCurrilulumRecordPressenter pressenter;
    CurriculumRecordAdapter adapter;//课程记录
    List<CourseRecordSearchBean.CourseRecordSearchVosBean> list = new ArrayList<>();

    /**
     * @param v 列表布局
     */
    public void initRefreshList(View v) {

        // These lookups must come before setRefreshListener and initData, which use tl and lvList.
        tl = v.findViewById(R.id.tl);
        lvList = v.findViewById(R.id.lv_list);
        llEmpty = v.findViewById(R.id.ll_empty);
        TfLoadingView tfLoadingView = new TfLoadingView(getActivity());
        tl.setHeaderView(tfLoadingView);
        LoadingView loadingView = new LoadingView(getActivity());
        tl.setBottomView(loadingView);

    }

    /**
     * 刷新监听
     */
    @Override
    public void setRefreshListener() {
        tl.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 正在刷新
             *
             * @param refreshLayout 实现刷新对象
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // onRefreshing only sends the request, so finishRefreshing ends the header
                // animation after 500 ms without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshing();
                        tl.finishRefreshing();
                    }
                }, 500);
            }

            /**
             * 正在加载
             *
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The footer closes right after the request is sent; the new rows arrive
                        // later through the success callback.
                        onLoadiingMore();
                        tl.finishLoadmore();
                    }
                }, 500);


            }
        });
    }

    /**
     * 根据是否有数据来设置提示
     *
     * @param flag
     */
    @Override
    public void setLlEmpty(boolean flag) {
        // true means no rows: the refresh list is hidden and the empty hint is shown.
        tl.setVisibility(flag ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(flag ? View.VISIBLE : View.GONE);

    }

    @Override
    protected View setupView() {

        View v = View.inflate(getActivity(), R.layout.view_refresh_list, null);
        initRefreshList(v);
        setRefreshListener();
        initData();
        return v;
    }

    private void initData() {
        pressenter = new MyPinBanCurrilulumRecordPressenter(this);
        productType = getArguments().getString("productType");
        token = getToken();
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CurriculumRecordAdapter(getActivity(), list);
        adapter.setAdapterListener(this);
        lvList.setAdapter(adapter);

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
    /**
     * 刷新
     */
    @Override
    public void onRefreshing() {
        begein = 1;
        // Refresh and load-more pass false as the last argument, while onResume and
        // deleteRecordSuccess pass true.
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, false);

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadiingMore() {
        // The counter is raised before the request, so the number sent is the next page.
        begein++;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, false);

    }
    /**
     * 获取 数据 成功
     *
     * @param list
     */
    @Override
    public void getMyPinBanCurriculumRecordSuccess(CourseRecordSearchBean list) {
        // Page 1 clears the rows and turns load-more back on. A page with fewer than 10 records
        // then turns it off, so a first page of 4 records leaves load-more disabled.
        if (begein == 1) {
            this.list.clear();
            tl.setEnableLoadmore(true);
        }
        if (list.getCourseRecordSearchVos()!=null&&list.getCourseRecordSearchVos().size() <  10) {
            tl.setEnableLoadmore(false);
        }
        // A null record list adds nothing and leaves load-more as it was, apart from the page-1
        // reset above.
        if (list.getCourseRecordSearchVos() != null) {
            this.list.addAll(list.getCourseRecordSearchVos());
        }
        adapter.notifyDataSetChanged();
        if (this.list.size() > 0) {
            setLlEmpty(false);
        } else {
            setLlEmpty(true);
        }


    }
    /**
     * Index of the record whose delete was confirmed; deleteRecordSuccess removes the row at this
     * index.
     */
    int curPosition = 0;
    /**
     * 删除 记录 成功
     */
    @Override
    public void deleteRecordSuccess() {
        // The row is removed at once, before the reload; curPosition must still point at the
        // deleted record.
        list.remove(curPosition);
        adapter.notifyDataSetChanged();
        begein = 1;
        //刷新
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, true);
    }

    @Override
    public void itemListener(int position, int type) {

        // type is the action reported by the adapter; values outside 1 to 5 do nothing.
        switch (type) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId() + "");
                StartActivityUtil.toNextActivity(getActivity(), PinBanSendFllowersActivity.class, bundle);
                break;
            case 2://查看场馆
                Intent intent = new Intent(getContext(), LookVenuesActivity.class);
                intent.putExtra("OrderId", list.get(position).getSkuOrderId());
                getActivity().startActivity(intent);
                break;
            case 3://查看点评
                Bundle b3 = new Bundle();
                b3.putString("id", list.get(position).getId() + "");
                b3.putString("academicCourseId", list.get(position).getAcademicCourseId() + "");
                StartActivityUtil.toNextActivity(getActivity(), PinBanCommentActivity.class, b3);
                break;
            case 4://删除记录
                new ConfirmTipsDialog(getActivity(), "确认删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), new ConfirmTipsDialog.OnCustomDialogListener() {
                    @Override
                    public void OnCustomDialogLeft() {
                        // The position is stored only when the left button is chosen, because that
                        // is the button that sends the delete request.
                        curPosition = position;
                        pressenter.deleteRecord(token, list.get(position).getId() + "");
                    }

                    @Override
                    public void OnCustomDialogRight() {

                    }
                }).show();
                break;
            case 5://查看课程
                Bundle b = new Bundle();
                b.putString("id", list.get(position).getId() + "");
                // This is the last case, so no break is needed.
                StartActivityUtil.toNextActivity(getActivity(), MyCurriclumRecordInfoActivity.class, b);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle b = new Bundle();
        b.putString("id", list.get(position).getId() + "");
        StartActivityUtil.toNextActivity(getActivity(), MyCurriclumRecordInfoActivity.class, b);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads from page 1. This is also how the list gets its first data, since
        // setupView sends no request.
        begein = 1;
        pressenter.getMyPinBanCurriculumRecord(token, productType, begein, true);

    }
}
