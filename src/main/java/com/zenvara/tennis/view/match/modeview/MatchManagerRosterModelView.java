/*
 * Displays one team in a roster grid: a round photo, a name and a delete marker. A tap anywhere on
 * the row posts BusMessage code 31 with the bound team to the default EventBus; the row does not
 * change anything itself. Two flags on the item decide whether the photo loads and whether the
 * delete marker shows.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchmanagerRosterBinding;
import com.zenvara.tennis.http.entity.MatchTeamVos;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 比赛名单
 */
public class MatchManagerRosterModelView extends BaseRecycleModelView<MatchTeamVos> {

    private ModelMatchmanagerRosterBinding binding;

    public MatchManagerRosterModelView(Context context) {
        super(context);
    }


    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.rlParent).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MatchTeamVos teamVos = model.getContent();
                // The event carries the team bound at click time, and the subscriber decides
                // whether this means delete or something else.
                EventBus.getDefault().post(new BusMessage(31, teamVos));
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_matchmanager_roster);
    }

    @Override
    protected void bindData() {
        MatchTeamVos teamVo = model.getContent();
        // Items flagged isDelBtn skip the photo load, so the image keeps whatever the layout or an
        // earlier binding left in it.
        if (!teamVo.isDelBtn()) {
            GlideUtils.setImgCricle(getContext(), teamVo.getPhoto(), binding.img);
        }
        binding.name.setText(teamVo.getName());

        // The delete marker needs both manager mode and a normal item. For example, manager mode
        // on an isDelBtn item still hides it.
        if (teamVo.isManagerMode() && !teamVo.isDelBtn()) {
            binding.ivDel.setVisibility(VISIBLE);
        } else {
            binding.ivDel.setVisibility(GONE);
        }
    }
}
