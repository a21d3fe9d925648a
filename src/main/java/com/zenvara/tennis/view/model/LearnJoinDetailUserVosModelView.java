/*
 * Shows the participants block of a joined class from a SplicingSearchVos: the start time, the
 * state as plain text, and a horizontal gallery of participants. It uses the same layout and
 * gallery setup as LearnGroupDetailUserVosModelView. It differs in its content type and in showing
 * the start time instead of the add time.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelLearnJoinDetailUserVosBinding;
import com.zenvara.tennis.http.entity.SplicingSearchVos;
import com.zenvara.tennis.http.entity.UserVo;
import com.zenvara.tennis.view.common.listhelper.SimpleEntityCreator;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.recycler.RecyclerModelFactory;
import com.zenvara.tennis.view.model.recycler.LearnParticipantModelView;

import java.util.List;

public class LearnJoinDetailUserVosModelView extends BaseModelView<SplicingSearchVos> {
    private ModelLearnJoinDetailUserVosBinding binding;

    public LearnJoinDetailUserVosModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_learn_join_detail_user_vos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.gallery.setLayoutManager(layoutManager);
        binding.gallery.init(new RecyclerModelFactory.Builder()
                .addModel(LearnParticipantModelView.class)
                .build());
    }

    @Override
    protected void bindData() {
        SplicingSearchVos data = model.getContent();
        binding.time.setText(data.getStartTime());
        // Appending "" shows the state as its digits, for example 2 becomes "2", instead of
        // handing setText an int resource id.
        binding.status.setText(data.getState() + "");

        // 用户列表
        binding.gallery.getAdapter().handleModelList(getParticipantEntities(data.getUserVos()));

        updateActions();
    }

    private void updateActions() {
    }

    private List<SimpleItemEntity> getParticipantEntities(List<UserVo> userList) {
        // Builds one entity per UserVo, tagged for LearnParticipantModelView, which is the
        // gallery's only registered model. A null user list throws at the for-each, and an empty
        // list returns the empty list.
        List<SimpleItemEntity> entityList = SimpleEntityCreator.create();

        for (UserVo user : userList) {
            SimpleEntityCreator.create(user)
                    .setModelView(LearnParticipantModelView.class)
                    .attach(entityList);
        }

        return entityList;
    }
}
