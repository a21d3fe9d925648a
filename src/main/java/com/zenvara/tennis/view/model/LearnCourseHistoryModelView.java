/*
 * Shows one course-history entry (CourseRecordSearchVos) as a card with venue, tip count, product
 * name, start time, a horizontal strip of participants, one action button and a status line.
 * bindData fills the texts, hands participant entities to the gallery adapter and then calls
 * updateActions, which picks the button text, the button colour and the status line from the play
 * type and state pair. A button click goes to onButtonClicked, which uses the same pair to choose
 * the activity to open and the id to put in the bundle.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnCourseHistoryBinding;
import com.zenvara.tennis.http.entity.CourseRecordSearchVos;
import com.zenvara.tennis.http.entity.UserVo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.learn.LearnDetailActivity;
import com.zenvara.tennis.view.learn.LearnEvaluateActivity;
import com.zenvara.tennis.view.model.recycler.LearnParticipantModelView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LearnCourseHistoryModelView extends BaseModelView<CourseRecordSearchVos> {
    private ModelLearnCourseHistoryBinding binding;

    public LearnCourseHistoryModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // The subscription reads binding.done, so setupView must already have inflated the
        // binding. The handler reads the model when the click happens, so it acts on the content
        // that was bound last.
        RxEvent.clicks(binding.done).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onButtonClicked();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_course_history);
        // The gallery scrolls horizontally and registers only LearnParticipantModelView, the
        // single view type that getParticipantEntities gives each entry.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.gallery.setLayoutManager(layoutManager);
        binding.gallery.init(new RecyclerModelFactory.Builder()
                .addModel(LearnParticipantModelView.class)
                .build());
    }

    @Override
    protected void bindData() {
        CourseRecordSearchVos data = model.getContent();
        binding.venues.setText(data.getVenuesName());// 球场
        // Appending "" turns the value into a String, so setText shows it as text; an int would
        // instead be taken as a string resource id.
        binding.count.setText(data.getTip() + "");
        binding.productName.setText(data.getProductName());
        binding.duration.setText(data.getStartTime());

        // 用户列表
        binding.gallery.getAdapter().handleModelList(getParticipantEntities(data.getUserVos()));

        // This runs on every bind, so the button colour and the status line are worked out again
        // for the current content.
        updateActions();
    }

    //查看详情跳转
    private void onButtonClicked() {
        // The bundle starts with the record id under "id". The state-3 branch overwrites that key
        // with the coach id, and the state-1/type-1 branch overwrites it with the class id. Pairs
        // that match no branch open nothing, for example state 4, or state 1 with play type 2.
        Bundle bundle = new Bundle();
        bundle.putString("id", model.getContent().getId());//课id
        int iStatus = model.getContent().getState();
        int type = model.getContent().getPlayType();
        if (iStatus == 2) {//查看进行中
            bundle.putInt("LearnDetailViewType", 3);//订单
            StartActivityUtil.toNextActivity(getContext(), LearnDetailActivity.class, bundle);
        } else if (iStatus == 3) {//评价
            bundle.putString("id", model.getContent().getCoachId());//评价教练id
            StartActivityUtil.toNextActivity(getContext(), LearnEvaluateActivity.class, bundle);
        } else if (iStatus == 1 && type == 1) {//立即参与
            bundle.putInt("LearnDetailViewType", 2);//参与
            bundle.putString("id", model.getContent().getClassId());//约课id
            StartActivityUtil.toNextActivity(getContext(), LearnDetailActivity.class, bundle);
        }
    }

    /**
     * Label and status start at the sentinel -1, and the nested switch on play type, then state,
     * sets whichever apply. For example, type 1 with state 5 gives the delete_record label,
     * order_state_5 and a gray button. Type 2 with state 5 sets only the status. A type other than
     * 1 or 2 leaves both sentinels.
     */
    private void updateActions() {
        int state = model.getContent().getState();
        int type = model.getContent().getPlayType();
        int status = -1;
        int label = -1;
        // The button goes back to orange before the switch, so only type 1 with state 5 or 6 ends
        // up gray.
        setButtonOrange(binding.done);

        switch (type) {
            case 2: {
                switch (state) {
                    case 2: {
                        label = R.string.course_detail;
                        status = R.string.order_state_2;
                        break;
                    }

                    case 3: {
                        label = R.string.evaluate;
                        status = R.string.order_state_3;
                        break;
                    }
                    case 4: {
                        label = R.string.evaluated;
                        status = R.string.order_state_4;
                        break;
                    }
                    case 5: {
                        status = R.string.order_state_5;
                        break;
                    }
                }

                break;
            }
            case 1: {
                switch (state) {
                    case 1: {
                        label = R.string.join_detail;
                        status = R.string.order_state_1;
                        break;
                    }
                    case 2: {
                        label = R.string.course_detail;
                        status = R.string.order_state_2;
                        break;
                    }

                    case 3: {
                        label = R.string.evaluate;
                        status = R.string.order_state_3;
                        break;
                    }
                    case 4: {
                        status = R.string.order_state_4;
                        break;
                    }
                    case 5: {
                        label = R.string.delete_record;
                        status = R.string.order_state_5;
                        setButtonGray(binding.done);
                        break;
                    }
                    case 6: {
                        label = R.string.delete_record;
                        status = R.string.order_state_6;
                        setButtonGray(binding.done);
                        break;
                    }
                }

                break;
            }
        }

        // A label of -1 leaves the button with the text it already had, from the layout or from an
        // earlier bind.
        if (label != -1)
            binding.done.setText(label);

        // The view is hidden when there is no status and made visible again otherwise, which
        // undoes a hide from an earlier bind.
        if (status == -1)
            binding.status.setVisibility(View.GONE);
        else {
            binding.status.setVisibility(View.VISIBLE);
            binding.status.setText(status);
        }
    }

    private List<SimpleItemEntity> getParticipantEntities(List<UserVo> userList) {
        // Each UserVo becomes one entity tagged for LearnParticipantModelView and attached to the
        // list, in iteration order. A null list throws at the for-each, and an empty list returns
        // the empty list.
        List<SimpleItemEntity> entityList = SimpleEntityCreator.create();

        for (UserVo user : userList) {
            SimpleEntityCreator.create(user)
                    .setModelView(LearnParticipantModelView.class)
                    .attach(entityList);
        }

        return entityList;
    }
}
