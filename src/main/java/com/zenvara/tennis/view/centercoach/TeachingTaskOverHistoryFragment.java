/*
 * Shows the teaching tasks for one status tab as a paged list and lets the coach confirm pending
 * tasks. Its injection is built through DaggerTeachingTaskHistoryOverComponent. setupData reads
 * the status from the arguments and requests page 1, and TeachingTaskHistoryPresenter answers
 * through queryTeachingTasksSuccess and queryFinish. Tapping a pending row's button posts event
 * 222 with its task, which is stored and then confirmed through the dialog. A successful confirm
 * reloads the list from page 1.
 */
package com.zenvara.tennis.view.centercoach;

import android.os.Bundle;

import com.zenvara.tennis.di.components.DaggerTeachingTaskHistoryOverComponent;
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

public class TeachingTaskOverHistoryFragment extends BasePagerFragment implements TeachingTaskHistoryContract.View {

    @Inject
    TeachingTaskHistoryPresenter presenter;
    @Inject
    TeachingTaskModelService modelService;
    /**
     * Tab status taken from the "data" argument. It serves as the query type and as the state
     * stamped onto every row.
     */
    private int type = 1;
    /**
     * Created once in setupData and shown again for each prompt. It is null before setupData runs.
     */
    ConfirmDialog confirmDialog;
    /**
     * The task from the most recent 222 event. The confirm callback sends its id.
     */
    TeachingTaskVos vos;
    /**
     * Blocks stacked confirm prompts. Cleared when a prompt opens and when its confirm succeeds;
     * set again on cancel, once the confirm is sent, or after a successful load.
     */
    boolean isCanSuere = true;

    @Override
    protected void setupComponent() {
        // Passing this fragment as the module's view routes the presenter's callbacks here.
        // presenter and modelService remain null until this call.
        DaggerTeachingTaskHistoryOverComponent.builder().netComponent(getNetComponent())
                .teachingTaskHistoryPresenterModule(new TeachingTaskHistoryPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // Needs a SimpleItemEntity stored under "data" in the arguments. Without the bundle or the
        // entry, this line throws.
        type = ((SimpleItemEntity) getArguments().get("data")).getStatus();
        doQuery(1);
        // Because the dialog is built after doQuery, any 222 event handled before this point sees
        // a null dialog and shows nothing.
        confirmDialog = new ConfirmDialog(getContext(), "是否确认订单", "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogConfim() {
                // The id comes from the task that the 222 event stored in vos.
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
                // The stored task is updated even when the checks below keep the dialog closed.
                vos = (TeachingTaskVos) msg.getData();
                LogUtils.e(getClass().getName(), " onMsgEvent" + msg.getEvent() + "   " + vos.toString());
                // All three checks must pass: the dialog exists, it is not on screen, and no other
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
        // Each page is requested with the same type, so paging stays inside one status.
        presenter.queryTeachingTaskList(getToken(), type, start);

    }

    @Override
    protected ModelFactory getModelFactory() {
        return modelService.getModelFactory();
    }

    @Override
    public void queryTeachingTasksSuccess(int start, List<TeachingTaskVos> teachingTaskEntities, int totalPages) {
        // Rows are built with this tab's type and then passed to the base class along with the
        // page number and the total page count.
        handleQuerySuccess(
                modelService.getTeachingTaskEntities(teachingTaskEntities, type),
                start,
                totalPages);
        isCanSuere = true;
    }

    @Override
    public void queryFinish() {
        // Reached from both the completion and the error path in the presenter.
        handleQueryFinish();
    }

    @Override
    public void doTeachingTaskConfirmSuccess() {
        // Requests page 1 again so the confirmed task appears in its new state. No prompt can open
        // until that reload succeeds.
        isCanSuere = false;
        doQuery(1);
    }

    private void showTeachingTaskDetailView(TeachingTaskVos vos) {
        Bundle b = new Bundle();
        // Only the task id is handed to the detail screen, under the key "id".
        b.putString("id", vos.getId());
        StartActivityUtil.toNextActivity(getContext(), TeachingTaskDetailActivity.class, b);
    }
}
