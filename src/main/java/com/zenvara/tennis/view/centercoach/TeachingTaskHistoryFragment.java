/*
 * Shows the teaching tasks for one status tab as a paged list and lets the coach confirm pending
 * tasks. setupComponent injects a presenter that is wired back to this fragment. setupData reads
 * the tab status and requests page 1, and the presenter replies through queryTeachingTasksSuccess
 * and queryFinish. A row's button posts event 222 with its task, and onMsgEvent keeps that task
 * and opens a confirm dialog. Confirming sends the task id to the presenter, and a successful
 * confirm reloads the list from page 1.
 */
package com.zenvara.tennis.view.centercoach;

import android.os.Bundle;

import com.zenvara.tennis.di.components.DaggerTeachingTaskHistoryComponent;
import com.zenvara.tennis.http.entity.TeachingTaskVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BasePagerFragment;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;
import com.zenvara.tennis.view.common.listhelper.ModelFactory;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachingTaskHistoryFragment extends BasePagerFragment implements TeachingTaskHistoryContract.View {

    @Inject
    TeachingTaskHistoryPresenter presenter;
    @Inject
    TeachingTaskModelService modelService;
    /**
     * Status of this tab, read from the arguments in setupData. It is used as the query type and
     * is also written as the state of every row, so it decides how each row is drawn.
     */
    private int type = 1;
    /**
     * A single dialog, built in setupData and reused for every prompt. It is null until setupData
     * runs.
     */
    ConfirmDialog confirmDialog;
    /**
     * The task carried by the latest 222 event. The confirm callback reads its id.
     */
    TeachingTaskVos vos;
    /**
     * Blocks stacked confirm prompts. Cleared when a prompt opens and when its confirm succeeds;
     * set again on cancel, once the confirm is sent, or after any successful page load.
     */
    boolean isCanSuere = true;

    @Override
    protected void setupComponent() {
        // Passes this fragment in as the view, so the presenter's callbacks come back here. Both
        // injected fields are null until this runs.
        DaggerTeachingTaskHistoryComponent.builder().netComponent(getNetComponent())
                .teachingTaskHistoryPresenterModule(new TeachingTaskHistoryPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // The arguments must hold a SimpleItemEntity under the key "data". A missing bundle or a
        // missing entry throws here.
        type = ((SimpleItemEntity) getArguments().get("data")).getStatus();
        // Paging starts at 1, not 0.
        doQuery(1);
        // The dialog is built after the first query is sent. A 222 event that arrives before this
        // line finds a null dialog and opens nothing.
        confirmDialog = new ConfirmDialog(getContext(), "是否确认订单", "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogConfim() {
                // vos is the task from the 222 event that opened this prompt.
                presenter.doTeachingTaskConfirm(getToken(), vos.getId());
                isCanSuere = true;
            }

            @Override
            public void OnCustomDialogCancel() {
                isCanSuere = true;

            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BusMessage msg) {
        int event = msg.getEvent();
        switch (event) {
            case 222:
                // vos is replaced before the checks below, even when no dialog opens.
                vos = (TeachingTaskVos) msg.getData();
                LogUtils.e(getClass().getName(), " onMsgEvent" + msg.getEvent() + "   " + vos.toString());
                // The dialog opens only when it exists, is not already on screen, and no other
                // prompt is pending.
                if (confirmDialog != null && !confirmDialog.isShowing() && isCanSuere) {
                    isCanSuere = false;
                    confirmDialog.show();
                }
                break;

        }
    }

    @Override
    protected void doQuery(int start) {
        // The same type is sent for every page, so all pages belong to one status tab.
        presenter.queryTeachingTaskList(getToken(), type, start);

    }

    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getModelFactory();
    }

    @Override
    public void queryTeachingTasksSuccess(int start, List<TeachingTaskVos> teachingTaskEntities, int totalPages) {
        // The server rows are converted with this tab's type before the base class receives them,
        // together with the page number and the page count.
        handleQuerySuccess(
                modelService.getTeachingTaskEntities(teachingTaskEntities, type),
                start,
                totalPages);
        isCanSuere = true;
    }

    @Override
    public void queryFinish() {
        // The presenter calls this on completion and on error, so handleQueryFinish runs even when
        // the request fails.
        handleQueryFinish();
    }

    @Override
    public void doTeachingTaskConfirmSuccess() {
        // Reloads from page 1 so the confirmed task shows its new state. No new prompt can open
        // until that load succeeds.
        isCanSuere = false;
        doQuery(1);
    }

    private void showTeachingTaskDetailView(TeachingTaskVos vos) {
        // The detail screen receives only the task id, under the key "id".
        Bundle b = new Bundle();
        b.putString("id", vos.getId());
        StartActivityUtil.toNextActivity(getContext(), TeachingTaskDetailActivity.class, b);
    }
}
