/*
 * Lists one venue's coach tasks with state filter 1, loaded from the presenter page by page. A
 * fresh load, a pull-to-refresh or a confirm resets page to 1, and load-more increments it.
 * getListSuccess replaces the list for page 1 and appends otherwise, then switches load-more and
 * the empty view. A row action with tag 1 confirms the task. Any other action, or a row tap, opens
 * a detail screen chosen by the task's type.
 */
package com.zenvara.tennis.coach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.adapter.CoachTaskAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo;
import com.zenvara.tennis.coach.interator.CoachMarageTaskInterator;
import com.zenvara.tennis.coach.pressenter.CoachMarageDaiTaskPressener;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CoachTaskDaiActivity extends BaseActivity implements CoachMarageTaskInterator.View, AutoRVAdapter.AdapterListener, AdapterView.OnItemClickListener {


    CoachMarageDaiTaskPressener pressener;

    /**
     * Taken from the "name" extra and used for the title, the adapter and the bundles sent to the
     * detail screens.
     */
    String name = "";
    String token = "";
    /**
     * Fixed filter of 1, sent with every list request and given to the adapter.
     */
    int state = 1;

    /**
     * Venue id taken from the "venuesId" extra.
     */
    String id;
    List<AcademicCourseCoachSearchVo> list = new ArrayList<>();
    CoachTaskAdapter adapter;

    /**
     * 1-based page number. getListSuccess uses it to decide between replacing and appending, so it
     * must be set before each request.
     */
    int page = 1;

    /**
     * Row of the pending confirm, set in itemListener and read by sureSuccess.
     */
    int curPosition=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_task_dai);
        ESViewUtil.scaleContentView((LinearLayout) findViewById(2131363436));
        initData();
        setData();
    }

    private void initData() {
        initToobar();
        initRefreshList();
        setBack();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("venuesId");
        token = getToken();


    }

    private void setData() {
        setTitle(name);
        setRefreshListener();
        pressener = new CoachMarageDaiTaskPressener(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoachTaskAdapter(this, list, state, name);
        adapter.setAdapterListener(this);
        adapter.setOnItemClickListener(this);
        lvList.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 with a waiting dialog each time the screen returns, so state changes
        // made on a detail screen show up.
        showWaitingDialog();
        page = 1;
        pressener.getList(token, id, state, page);
    }

    @Override
    public void onRefreshing() {
        page = 1;
        pressener.getList(token, id, state, page);
    }

    @Override
    public void onLoadiingMore() {
        // Incremented before the request, so the response arrives with page above 1 and is
        // appended.
        page++;
        pressener.getList(token, id, state, page);
    }

    @Override
    public void getListSuccess(List<AcademicCourseCoachSearchVo> list) {
        dismissWaitingDialog();
        // On page 1, load-more is turned back on, in case an earlier short page turned it off, and
        // the old rows are cleared.
        if(page==1){
            tl.setEnableLoadmore(true);
            this.list.clear();
        }
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // With a page size of 10, any page shorter than 10, such as a first page of 7, disables
        // load-more.
        if(list.size()<10)
            tl.setEnableLoadmore(false);
        // Emptiness is judged on the accumulated list, not on the page just received.
        if (this.list.size() == 0) {///设置数据为空时的页面展示
            setLlEmpty(true);
        } else {
            setLlEmpty(false);
        }
    }

    @Override
    public void sureSuccess(String msg) {
        ESToastUtil.showToast(this, msg);
    }

    @Override
    public void sureSuccess() {
        // Marks the confirmed row as state 2 and redraws at once, then reloads page 1.
        // getListSuccess dismisses the waiting dialog and replaces the rows.
        list.get(curPosition).setState(2);
        adapter.notifyDataSetChanged();
        showWaitingDialog();
        page=1;
        pressener.getList(token, id, state, 1);
    }

    @Override
    public void itemListener(int position, int tag) {

        if (tag == 1) {
            curPosition=position;
            // Sends the task id of the tapped row, with the token read again from getToken.
            pressener.sure(getToken(), list.get(position).getId());
        } else {
            // The row's state travels under the key "type". The destination depends on the row's
            // getType(): 3 opens CoachTaskListViewActivity and any other value opens
            // CoachTaskInfoActivity. For example, type 3 with state 1 opens the list view with
            // "type" 1.
            Bundle bundle = new Bundle();
            bundle.putString("id",list.get(position).getId());
            bundle.putString("name", name);
            bundle.putInt("type",list.get(position).getState());
            if(list.get(position).getType()!=3)
            StartActivityUtil.toNextActivity(this, CoachTaskInfoActivity.class, bundle);
            else
                StartActivityUtil.toNextActivity(this, CoachTaskListViewActivity.class, bundle);
        }
    }

    /**
     * A plain row tap uses the same bundle and the same choice of screen as the non-confirm
     * actions in itemListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",list.get(position).getId());
        bundle.putString("name", name);
        bundle.putInt("type",list.get(position).getState());
        if(list.get(position).getType()!=3)
            StartActivityUtil.toNextActivity(this, CoachTaskInfoActivity.class, bundle);
        else
            StartActivityUtil.toNextActivity(this, CoachTaskListViewActivity.class, bundle);
    }
}
