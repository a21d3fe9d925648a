/*
 * Lists the user's cards of one state in a paged pull-to-refresh list and lets the user delete
 * one. setupView assigns the views and runs initData, which reads the state, builds the refresh
 * view and adapter and requests page 1. Refresh and load-more wait one second, set the page
 * counter begein and call getData. The presenter answers through querySmallSuccess or
 * showErrorNotify. The list field is given to the adapter and only changed in place before
 * notifyDataSetChanged.
 */
package com.zenvara.tennis.coach.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyCardListAdapter;
import com.zenvara.tennis.coach.base.CommentMsgDialog;
import com.zenvara.tennis.coach.bean.UserCouponBean;
import com.zenvara.tennis.coach.interator.MyCardInterator;
import com.zenvara.tennis.coach.listener.KotListener;
import com.zenvara.tennis.coach.pressenter.MyCardPressenter;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.view.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCardUsedFragment extends BaseFragment implements MyCardInterator.View, MyCardListAdapter.Listener {


    private ListView lvList;
    private LinearLayout llEmpty;
    private XRefreshView xrefreshview;
    private TextView tvEmpty;
    /**
     * Card state, sent to the presenter as a string and passed to the adapter; it is 1 when the
     * "type" argument is absent.
     */
    int state=1;
    /**
     * 1-based number of the page to request; reset to 1 on refresh and after a delete.
     */
    int begein=1;
    String token="";
    MyCardPressenter pressenter;
    MyCardListAdapter adapter;
    private void assignViews(View view) {
        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        lvList = (ListView) view.findViewById(R.id.lv_list);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        View view = View.inflate(getActivity(), R.layout.view_list, null);
        assignViews(view);
        initData();
        return view;
    }

    private void initData() {
        // The presenter must exist before setRefresh, which makes the first getData call.
        pressenter = new MyCardPressenter(this);
        token = getToken();
        state = getArguments().getInt("type",1);
        setRefresh();

    }
    private void setRefresh() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        HeaderLoadingView headerLoadingView = new HeaderLoadingView(getActivity());
        xrefreshview.setCustomHeaderView(headerLoadingView);
        xrefreshview.setCustomFooterView(new FooterView(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        begein = 1;
                        getData();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {


            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
        // The adapter receives this list field, and later updates only clear it or add to it
        // before notifyDataSetChanged.
        adapter = new MyCardListAdapter(list,getActivity(),state,this);

        lvList.setAdapter(adapter);
        getData();


    }
    List<UserCouponBean.CouponVosBean> list = new ArrayList<>();

    @Override
    public void querySmallSuccess(UserCouponBean list) {

        xrefreshview.stopRefresh();

            if(!xrefreshview.isStopLoadMore()){
                xrefreshview.stopLoadMore();
            }

        // Page 1 replaces the rows and turns load-more back on if an earlier short page had marked
        // loading complete.
        if(begein==1){
            xrefreshview.setLoadComplete(false);
            this.list.clear();
        }
        if(list.getCouponVos()!=null&&list.getCouponVos().size()>0){
            this.list.addAll(list.getCouponVos());
        }
        // A page with fewer than 10 items counts as the last one. A full page of 10 keeps
        // load-more on, and a null item list changes neither the rows nor this flag.
        if(list.getCouponVos()!=null&&list.getCouponVos().size()<10){
            xrefreshview.setLoadComplete(true);
        }
       adapter.notifyDataSetChanged();
       // With no rows, the list is hidden and the empty layout is shown in its place.
       xrefreshview.setVisibility(this.list.size()>0?View.VISIBLE:View.GONE);
        llEmpty.setVisibility(this.list.size()>0?View.GONE:View.VISIBLE);
    }
    private void getData() {

        pressenter.queryCard(token, state+"", begein);

    }

    @Override
    public void showErrorNotify() {
        // Both error callbacks share one handling path; the message is not used.
        showErrorNotify(null);
    }

    @Override
    public void showErrorNotify(String msg) {
        xrefreshview.stopRefresh();
        if(!xrefreshview.isStopLoadMore()){
            xrefreshview.stopLoadMore();
            // A failed load more steps the page back, so the next attempt asks for the same page.
            if(begein>1){
                begein--;
            }
        }
    }

    @Override
    public void showWaitingDialog() {

    }

    @Override
    public void dismissWaitingDialog() {

    }

    @Override
    public void showButom(int  position,boolean  show) {
        // position must be a valid index in list; the item's flag is updated and the rows are
        // redrawn.
        list.get(position).setShowButtom(show);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void play(int position,String pay) {
        // Only the delete action is handled; other action labels do nothing.
        if(pay.equals("删除")){
            new CommentMsgDialog(getActivity(), 1, "删除卡券", "确定删除该卡券吗？", "再想想", "确认删除", new KotListener() {
                @Override
                public void onClickBack(String type, String data) {
                    // Only a callback value of "1" sends the delete. The card is looked up by
                    // position at that moment, so the list must not have changed since the dialog
                    // opened.
                    if(data.equals("1")){
                        pressenter.delCard(token,list.get(position).getId());
                    }
                }
            }).show();
        }


    }

    @Override
    public void delCardSuccess() {
        // After a delete, the whole list reloads from page 1 instead of the row being removed
        // locally.
        begein = 1;
        getData();
    }
}
