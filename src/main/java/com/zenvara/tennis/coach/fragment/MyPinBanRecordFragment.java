/*
 * Lists the records of one card page by page through an XRefreshView. initData reads the token and
 * the card id, then setRefresh wires pull-to-refresh and load-more and makes the first request
 * with the loading indicator shown. Pull actions wait one second, set the page and call the
 * presenter without the indicator. queryListSuccess closes the refresh and load-more indicators. A
 * result for request code 1 that carries an Intent reloads the current page.
 */
package com.zenvara.tennis.coach.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.MyPinBanRecordAdapter;
import com.zenvara.tennis.coach.bean.SplicingOrderSearchBean;
import com.zenvara.tennis.coach.interator.MyPinBanRecordInterator;
import com.zenvara.tennis.coach.pressenter.MyPinBanRecordPressenter;
import com.zenvara.tennis.view.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼班课程记录
 */
public class MyPinBanRecordFragment extends BaseFragment implements MyPinBanRecordInterator.View {
    private XRefreshView xrefreshview;
    private RecyclerView lvList;
    private LinearLayout llEmpty;
    MyPinBanRecordAdapter adapter;
    List<SplicingOrderSearchBean.SplicingOrderSearchVosBean> list = new ArrayList<>();
    /**
     * Default used until initData replaces it with the String argument it reads, falling back to
     * "1" if that key is absent.
     */
    String splicingCardId = "1";
    /**
     * 1-based page number sent with every query.
     */
    int begein = 1;
    String token = "";
    MyPinBanRecordPressenter pressenter;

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
        View view = View.inflate(getActivity(), R.layout.comment_refresh_list, null);
        assignViews(view);
        initData();
        return view;
    }

    private void assignViews(View view) {
        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        lvList = (RecyclerView) view.findViewById(R.id.lvList);
        llEmpty = (LinearLayout) view.findViewById(R.id.llEmpty);

    }

    private void initData() {
        pressenter = new MyPinBanRecordPressenter(this);
        token = getToken();
        // getArguments() must not be null here; the two-argument getString returns "1" when the
        // key is missing.
        splicingCardId = getArguments().getString("productType", "1");
        setRefresh();

    }

    private void setRefresh() {

        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from page 1.
                        begein = 1;
                        getData(false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request, so a load-more after page 1 asks
                        // for page 2.
                        begein++;
                        getData(false);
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
        lvList.setAdapter(adapter);
        // The first load passes true for the loading indicator; pull-triggered loads pass false,
        // since their header or footer is already on screen.
        getData(true);

    }

    @Override
    public void queryListSuccess(SplicingOrderSearchBean bean) {
        xrefreshview.stopRefresh();
        // stopLoadMore is called only while load-more is still running, so one callback can close
        // whichever action started the request.
        if (!xrefreshview.isStopLoadMore()) {
            xrefreshview.stopLoadMore();
        }
    }

    private void getData(boolean showLoading) {
        pressenter.queryList(token, splicingCardId, begein, showLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent returns early, even for request code 1.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                // Reloads the current begein page, not page 1.
                pressenter.queryList(token, splicingCardId, begein, true);
                break;

        }
    }
}
