/*
 * Shows a paged list of teaching tasks of one type, with pull-to-refresh, automatic load-more and
 * a confirm action per item. setupEvent reads the type from the "data" argument and creates the
 * presenter. getData asks the presenter for page begin, and queryTeachingTasksSuccess replaces the
 * shared list on page 1 or appends to it otherwise. Refresh resets begin to 1 and load-more
 * increments it, each after a one-second delay. Confirming an item stores its position and calls
 * the presenter; on success that row is removed and page 1 reloads.
 */
package com.zenvara.tennis.view.centercoach;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.TeachingTaskAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog;
import com.zenvara.tennis.coach.view.FooterView;
import com.zenvara.tennis.coach.view.HeaderLoadingView;
import com.zenvara.tennis.http.entity.TeachingTaskVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeachingTaskHistoryFinishFragment extends BaseFragment implements TeachingTaskHistoryContract.View, AutoRVAdapter.AdapterListener {

    @Inject
    TeachingTaskHistoryPresenter presenter;

    private XRefreshView xrefreshview;
    private RecyclerView lvList;
    TeachingTaskAdapter adapter;
    /**
     * Task type sent with every query and given to the adapter; setupEvent replaces it with the
     * status of the passed entity.
     */
    private int type = 1;

    /**
     * Page number of the next query, starting at 1; a result arriving while it is 1 clears the
     * list before adding.
     */
    private int begin = 1;

    /**
     * Backing list shared with the adapter by reference, so changes here appear after
     * notifyDataSetChanged.
     */
    List<TeachingTaskVos> list = new ArrayList<>();

    private LinearLayout llEmpty;
    /**
     * Position of the item last chosen for confirmation; doTeachingTaskConfirmSuccess removes the
     * row at this index.
     */
    private int curPosition = 0;

    private void assignViews(View view) {
        xrefreshview = (XRefreshView) view.findViewById(R.id.xrefreshview);
        lvList = (RecyclerView) view.findViewById(R.id.lv_list);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    public void queryTeachingTasksSuccess(int type, List<TeachingTaskVos> teachingTaskVos, int total) {
        LogUtils.e(getClass().getName(),"queryTeachingTasksSuccess");
        // For example, after a refresh begin is 1, so a 10-item page replaces the list; with begin
        // 2 the same page is appended, giving 20 rows.
        if (begin == 1) {
            list.clear();
        }
        list.addAll(teachingTaskVos);

        adapter.notifyDataSetChanged();

        // a page shorter than 10 items is the last one
        xrefreshview.setLoadComplete(teachingTaskVos.size() < 10);

        // Chooses between the list and the empty placeholder by the combined list size, not by
        // this page alone.
        xrefreshview.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        dismissWaitingDialog();
        LogUtils.e(getClass().getName(),"dismissWaitingDialog");
    }

    @Override
    public void doTeachingTaskConfirmSuccess() {
        //删项目
        list.remove(curPosition);
        adapter.notifyDataSetChanged();

        showWaitingDialog();
        //重新加载第一页
        begin = 1;
        getData();
    }

    @Override
    protected void setupData() {
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets type as it stands at this moment, which is 1 unless setupEvent has
        // already replaced it.
        adapter = new TeachingTaskAdapter(getActivity(), list, type);
        adapter.setAdapterListener(this);
        lvList.setAdapter(adapter);
        getData();
    }

    @Override
    protected void setupEvent() {
        // Requires a "data" argument holding a SimpleItemEntity; a missing bundle or entry throws
        // here.
        SimpleItemEntity edata = (SimpleItemEntity) getArguments().get("data");
        type = edata.getStatus();
        // Assigns the presenter directly with this fragment as its view; getData depends on this
        // assignment.
        presenter = new TeachingTaskHistoryPresenter(this);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        final HeaderLoadingView view = new HeaderLoadingView(getActivity());
        xrefreshview.setCustomHeaderView(view);
        xrefreshview.setCustomFooterView(new FooterView(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefresh(final boolean isPullDown) {
                // Waits one second, then restarts at page 1; stopRefresh runs right after the
                // query is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        begin = 1;
                        getData();
                        xrefreshview.stopRefresh();

                    }
                }, 1000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page before querying; for example, begin 1 becomes
                        // 2 and the result is appended.
                        begin++;
                        getData();
                        xrefreshview.stopLoadMore();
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

    }

    @Override
    protected View setupView() {
        View view = View.inflate(getContext(), R.layout.comment_refresh_list, null);
        assignViews(view);


        return view;
    }

    public void getData() {
        presenter.queryTeachingTaskList(getToken(), type, begin);
    }

    @Override
    public void itemListener(final int position, int type) {
        // Only action type 1 opens the confirmation dialog; other types do nothing.
        if (type == 1) {
            curPosition = position;
            new ConfirmTipsDialog(getActivity(),
                    "是否确认订单", getString(R.string.comfirm), getString(R.string.comfirm_thinkAgern),
                    new ConfirmTipsDialog.OnCustomDialogListener() {
                        @Override
                        public void OnCustomDialogLeft() {
                            // Confirms the item at the clicked position, reading the list when the
                            // button is pressed rather than when the dialog opened.
                            presenter.doTeachingTaskConfirm(getToken(), list.get(position).getId());

                        }

                        @Override
                        public void OnCustomDialogRight() {

                        }
                    }
            ).show();


        }
    }

    @Override
    public void queryFinish() {

    }
}
