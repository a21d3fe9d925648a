/*
 * Shows a venue's coach tasks as a paged list and lets the coach confirm a task or open its
 * details. setupEvent reads the "venuesId", "name" and "type" arguments, then builds the presenter
 * and adapter. Each load goes through pressener.getList with the shared page counter, and
 * getListSuccess merges the result into list. A row action of type 1 stores the row in curPosition
 * before calling sure. sureSuccess then removes that row and reloads from page 1.
 */
package com.zenvara.tennis.coach.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CoachTaskInfoActivity;
import com.zenvara.tennis.coach.activity.CoachTaskListViewActivity;
import com.zenvara.tennis.coach.adapter.CoachTaskAdapter;
import com.zenvara.tennis.coach.base.AutoRVAdapter;
import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo;
import com.zenvara.tennis.coach.interator.CoachMarageTaskInterator;
import com.zenvara.tennis.coach.pressenter.CoachMarageTaskPressener;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CoachMarageTaskFragment extends BaseFragment implements CoachMarageTaskInterator.View, AutoRVAdapter.AdapterListener, AdapterView.OnItemClickListener {
    String id;
    int state;

    CoachTaskAdapter adapter;

    CoachMarageTaskPressener pressener;

    List<AcademicCourseCoachSearchVo> list = new ArrayList<AcademicCourseCoachSearchVo>();


    String token = "";

    String name = "";

    int page = 1;

    @Override
    public void onResume() {
        super.onResume();
        showWaitingDialog();
        page = 1;
        // Every return to the fragment reloads from page 1, so changes made on a detail screen
        // appear without a manual refresh.
        pressener.getList(token, id, state, page);
    }

    @Override
    protected void setupEvent() {
        id = getArguments().getString("venuesId");
        name = getArguments().getString("name");
        // The "type" argument must be a numeric string; Integer.parseInt throws on null or
        // non-digits.
        state = Integer.parseInt(getArguments().getString("type"));

        token = getToken();

        //刷新
        initRefreshList();
        setRefreshListener();

        // The presenter is created here, and onResume and the refresh callbacks depend on it being
        // non-null.
        pressener = new CoachMarageTaskPressener(this);
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CoachTaskAdapter(getActivity(), list, state, name);
        adapter.setAdapterListener(this);
        adapter.setOnItemClickListener(this);
        lvList.setAdapter(adapter);

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        return View.inflate(getActivity(), R.layout.view_refresh_list, null);
    }

    @Override
    public void getListSuccess(List<AcademicCourseCoachSearchVo> result) {
        dismissWaitingDialog();
        // Page 1 clears old rows and turns load-more back on, because an earlier short page may
        // have switched it off.
        if (page == 1) {
            tl.setEnableLoadmore(true);
            list.clear();
        }

        list.addAll(result);

        adapter.notifyDataSetChanged();

        // Any page with fewer than 10 items (e.g. a first page of 7) means there is nothing more to load.
        if (result.size() < 10) {
            tl.setEnableLoadmore(false);
        }

        // The empty view depends on the merged list, not on this page alone, so an empty later
        // page keeps the rows already shown.
        if (list.size() == 0) {
            setLlEmpty(true);
        } else {
            setLlEmpty(false);
        }
    }

    @Override
    public void onRefreshing() {
        page = 1;

        pressener.getList(token, id, state, page);
    }

    @Override
    public void onLoadiingMore() {
        // The page is advanced before the request, so getListSuccess sees the new page number when
        // it merges.
        page += 1;
        pressener.getList(token, id, state, page);
    }

    @Override
    public void sureSuccess() {
        // curPosition was set in itemListener just before the confirm call, so it still indexes
        // the confirmed row here.
        list.remove(curPosition);
        adapter.notifyDataSetChanged();
        showWaitingDialog();
        page = 1;

        pressener.getList(token, id, state, page);
    }

    @Override
    public void sureSuccess(String info) {
        ESToastUtil.showToast(getActivity(),info);
    }

    /**
     * Stays -1 until a type 1 row action runs.
     */
    int curPosition = -1;

    @Override
    public void itemListener(int position, int type) {

        // Type 1 is the confirm action; any other type opens the task.
        if (type == 1) {
            curPosition = position;

            pressener.sure(getToken(), list.get(position).getId());
        } else {

            //跳转

            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getId());
            bundle.putString("name", name);
            bundle.putInt("type", state);
            // Tasks of type 3 open the list-view screen and every other type opens the info
            // screen; for example, type 2 goes to CoachTaskInfoActivity.
            if (list.get(position).getType() != 3) {
                StartActivityUtil.toNextActivity(getContext(), CoachTaskInfoActivity.class, bundle);
            } else {
                StartActivityUtil.toNextActivity(getContext(), CoachTaskListViewActivity.class, bundle);
            }

        }


    }

    /**
     * A plain row click opens the same screens, with the same bundle, as a non-confirm row action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        bundle.putString("name", name);
        bundle.putInt("type", state);

        if (list.get(position).getType() != 3) {
            StartActivityUtil.toNextActivity(getContext(), CoachTaskInfoActivity.class, bundle);
        } else {
            StartActivityUtil.toNextActivity(getContext(), CoachTaskListViewActivity.class, bundle);
        }

    }
}
