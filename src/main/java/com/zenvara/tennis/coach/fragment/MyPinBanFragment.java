/*
 * Shows the signed-in user's paged list of cards for one product type, and a bottom bar with a
 * record count. Every onResume starts a pull refresh. After a one-second delay the refresh
 * listener resets begein to 1, then asks the presenter for the record count and for the first
 * page. Load-more raises begein and asks for the next page. The presenter answers through
 * queryPinBanSuccess, which merges rows into the shared list and switches between the list and the
 * empty view, and through queryRecordCountSuccess, which fills the bottom bar. The adapter's row
 * callbacks open other activities with Bundles built from the clicked bean.
 */
package com.zenvara.tennis.coach.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MyPinBanJiluNewActivity;
import com.zenvara.tennis.coach.activity.PinBanCardRecordActivity;
import com.zenvara.tennis.coach.activity.PinBanCurriculumRecordActivity;
import com.zenvara.tennis.coach.activity.PinBanKnaBanOneHourActivity;
import com.zenvara.tennis.coach.activity.PinBanTableNewActivity;
import com.zenvara.tennis.coach.adapter.MyPinBanListAdapter;
import com.zenvara.tennis.coach.bean.MyPinBanCardListBean;
import com.zenvara.tennis.coach.bean.MyRecordCountBean;
import com.zenvara.tennis.coach.interator.MyPinBanInterator;
import com.zenvara.tennis.coach.pressenter.MyPinBanPressenter;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼班  课程
 */

public class MyPinBanFragment extends BaseFragment implements MyPinBanInterator.View, MyPinBanListAdapter.AdapterListener {


    /**
     * Default until initData reads it from the arguments; sent as an int to the list query and as
     * a String to the count query and to info().
     */
    int productType = 1;
    /**
     * 1-based page number: page 1 replaces the list's contents, and any higher page appends to
     * them.
     */
    int begein = 1;
    private XRefreshView xrefreshview;
    private RecyclerView lvList;
    private LinearLayout llEmpty;

    MyPinBanListAdapter adapter;

    String token = "";
    /**
     * The adapter is built with this list in setRefresh, and the success callback only clears or
     * appends to it in place before notifyDataSetChanged.
     */
    List<MyPinBanCardListBean.SplicingCardSearchVosBean> list = new ArrayList<>();
    MyPinBanPressenter pressenter;

    @Override
    protected void setupEvent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

    LinearLayout llBottom;
    LinearLayout llCont;
    TextView tvKeChengSize;
    TextView tvType;
    TextView tvSeeRecord;

    @Override
    protected View setupView() {
        View view = View.inflate(getActivity(), R.layout.fragment_mypinban, null);
        // assignViews must run before initData, because setRefresh dereferences xrefreshview and
        // lvList.
        assignViews(view);
        initData();
        return view;
    }

    private void assignViews(View view) {
        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        lvList = (RecyclerView) view.findViewById(R.id.lvList);
        llEmpty = (LinearLayout) view.findViewById(R.id.llEmpty);
        llBottom = (LinearLayout) view.findViewById(R.id.llBottom);
        llCont = (LinearLayout) view.findViewById(R.id.llCont);
        tvKeChengSize = (TextView) view.findViewById(R.id.tvKeChengSize);
        tvSeeRecord = (TextView) view.findViewById(R.id.tvSeeRecord);
        tvType = (TextView) view.findViewById(R.id.tvType);
    }

    private void initData() {
        pressenter = new MyPinBanPressenter(this);
        token = getToken();
        // The arguments must hold a SimpleItemEntity under "data" whose "productType" attribute is
        // an Integer; missing arguments throw a NullPointerException and another type throws a
        // ClassCastException.
        productType = (Integer) ((SimpleItemEntity) getArguments().get("data")).getAttr("productType");
        setRefresh();
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("productType", productType);
                // The record screen receives the same product type this list is filtered by.
                StartActivityUtil.toNextActivity(getActivity(), PinBanCurriculumRecordActivity.class, bundle);
            }
        });
    }

    private void setRefresh() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        // Both pull directions are on, and load-more can also start on its own when the list
        // reaches its end.
        xrefreshview.setAutoLoadMore(true);
        final HeaderLoadingView loadingView = new HeaderLoadingView(getActivity());
        xrefreshview.setCustomHeaderView(loadingView);
        FooterView footerView = new FooterView(getActivity());
        xrefreshview.setCustomFooterView(footerView);

        // Only the boolean overloads of onRefresh and onLoadMore do work; the other callbacks are
        // empty.
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // The request is posted one second later on a Handler made in this callback, so it
                // runs on the thread that delivered the pull event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page must be reset before getData, so that queryPinBanSuccess sees
                        // page 1 and clears the old rows.
                        begein = 1;
                        // The count is reloaded only on refresh, not on load-more.
                        pressenter.queryRecordCount(token, productType + "");
                        getData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request: after page 1, the first load-more
                        // asks for page 2.
                        begein++;
                        getData();
                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }


        });
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyPinBanListAdapter(getActivity(), list);
        adapter.setAdapterListener(this);
        lvList.setAdapter(adapter);
    }

    private void getData() {

        pressenter.queryPinBanList(token, productType, begein);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from any screen this fragment opens resumes it, so page 1 and the count are
        // fetched again each time.
        xrefreshview.startRefresh();
    }

    @Override
    public void queryPinBanSuccess(List<MyPinBanCardListBean.SplicingCardSearchVosBean> list) {
        xrefreshview.stopRefresh();
        // Both indicators are closed, because one callback answers both refresh and load-more
        // requests.
        if (!xrefreshview.isStopLoadMore()) {
            xrefreshview.stopLoadMore();
        }
        if (begein == 1) {
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        // Ten rows are treated as a full page. Seven rows, or null, mark loading complete. Exactly
        // ten leave load-more on, and only a later short page ends it.
        xrefreshview.setLoadComplete(list == null || list.size() < 10);
        adapter.notifyDataSetChanged();
        // Visibility follows the merged list, not the page just received, so an empty later page
        // keeps the earlier rows shown.
        xrefreshview.setVisibility(this.list.size() > 0 ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(this.list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void queryRecordCountSuccess(MyRecordCountBean bean) {
        // Only a status of "1" updates the bar; any other answer leaves the previous text.
        if (bean != null && bean.getStatus().equals("1")) {
            tvKeChengSize.setText(bean.getCourserecordcountvo().getCount() + "");
            // Type 2 gets the second label; type 1 and every other value get the first.
            if (bean.getCourserecordcountvo().getType()==1){
                tvType.setText("节待上课");
            }else if (bean.getCourserecordcountvo().getType()==2){
                tvType.setText("节待评价");
            }else {
                tvType.setText("节待上课");
            }
        }

    }

    @Override
    public void goBuy(MyPinBanCardListBean.SplicingCardSearchVosBean bean) {
        // The static BasMesage fields are set before navigation and outlive this fragment.
        // stateBundle keeps "hours" as an int, while the launch Bundle sends "hour" as a String
        // plus "cardType" 2.
        BasMesage.SUCCESS_JUP_INDEX = 3;
        BasMesage.stateBundle = new Bundle();
        BasMesage.stateBundle.putString("venuesId", bean.getVenuesId());
        BasMesage.stateBundle.putString("venuesProductId", bean.getProductVenuesId());
        BasMesage.stateBundle.putInt("playType", 1);
        BasMesage.stateBundle.putString("name", bean.getProductVenuesName());
        BasMesage.stateBundle.putSerializable("product", bean);
        BasMesage.stateBundle.putInt("hours", bean.getHours());
        Bundle bundle = new Bundle();
        bundle.putString("venuesId", bean.getVenuesId());
        bundle.putString("venuesProductId", bean.getProductVenuesId());
        bundle.putInt("playType", 1);
        bundle.putString("name", bean.getProductVenuesName());
        bundle.putSerializable("product", bean);
        bundle.putInt("cardType", 2);
        bundle.putString("hour", bean.getHours() + "");
        StartActivityUtil.toNextActivity(getActivity(), LearnOrderPrepareActivity.class, bundle);
    }

    @Override
    public void goPinBan(MyPinBanCardListBean.SplicingCardSearchVosBean bean) {
        BasMesage.SUCCESS_JUP_INDEX = 3;
        Bundle bundle = new Bundle();
        bundle.putString("venuesId", bean.getVenuesId());
        bundle.putString("venuesProductId", bean.getProductVenuesId());
        bundle.putInt("playType", 1);
        bundle.putString("name", bean.getProductVenuesName());
        bundle.putSerializable("product", bean);
        // Only hours 1 and 2 open a screen; for any other value nothing opens, though
        // SUCCESS_JUP_INDEX has already been set to 3.
        if (bean.getHours() == 1) {
            StartActivityUtil.toNextActivity(getActivity(), PinBanKnaBanOneHourActivity.class, bundle);
        } else if (bean.getHours() == 2) {
            StartActivityUtil.toNextActivity(getActivity(), PinBanTableNewActivity.class, bundle);
        }
    }

    @Override
    public void seeJiLu(MyPinBanCardListBean.SplicingCardSearchVosBean bean) {

        Bundle bundle=new Bundle();
        // seeJiLu and have open the same activity with the same card id.
        bundle.putString("splicingCardId",bean.getId());
        StartActivityUtil.toNextActivity(getActivity(), MyPinBanJiluNewActivity.class,bundle);
    }

    @Override
    public void have(MyPinBanCardListBean.SplicingCardSearchVosBean bean) {
        Bundle bundle=new Bundle();
        bundle.putString("splicingCardId",bean.getId());
        StartActivityUtil.toNextActivity(getActivity(), MyPinBanJiluNewActivity.class,bundle);
    }

    @Override
    public void info(MyPinBanCardListBean.SplicingCardSearchVosBean bean) {
        Bundle bundle=new Bundle();
        bundle.putString("splicingCardId",bean.getId());
        // productType goes as a String here, unlike the int put by the bottom-bar click.
        bundle.putString("productType",productType+"");
        StartActivityUtil.toNextActivity(getActivity(), PinBanCardRecordActivity.class,bundle);
    }
}
