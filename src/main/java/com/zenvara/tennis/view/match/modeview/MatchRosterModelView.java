/*
 * Shows one team as a roster cell with a round photo and its name, and opens a team screen when
 * the cell is tapped. The click chooses the screen from personType: 7 or above opens
 * MatchTeamActivity, and anything lower opens MatchJuvenileTeamActivity. Both screens receive the
 * team id as "teamId" and a boolean "isRelease" taken from an optional model attribute.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.content.Intent;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MatchJuvenileTeamActivity;
import com.zenvara.tennis.coach.activity.MatchTeamActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchRosterBinding;
import com.zenvara.tennis.http.entity.MatchTeamVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class MatchRosterModelView extends BaseRecycleModelView<MatchTeamVos> {

    private ModelMatchRosterBinding binding;

    public MatchRosterModelView(Context mContext) {
        super(mContext);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.rlParent).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String id = model.getContent().getId();
                // hasAttr is checked first so that a model without the attribute sends false. When
                // the attribute is present it must hold a Boolean, or the cast below throws.
                boolean attr = model.hasAttr("isRelease");
                boolean isRelease = false;
                if (attr) {
                    isRelease = (boolean) model.getAttr("isRelease");
                }
                Intent intent;
                // Example: personType 7 opens MatchTeamActivity, while 6 opens
                // MatchJuvenileTeamActivity.
                if (model.getContent().getPersonType() >= 7) {
                    intent = new Intent(getContext(), MatchTeamActivity.class);
                } else {
                    intent = new Intent(getContext(), MatchJuvenileTeamActivity.class);
                }
                intent.putExtra("teamId", id);
                intent.putExtra("isRelease", isRelease);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelMatchRosterBinding) inflate(R.layout.model_match_roster);
    }

    @Override
    protected void bindData() {
        MatchTeamVos vos = model.getContent();
        GlideUtils.setImgCricle(getContext(), vos.getPhoto(), binding.img);
        binding.name.setText(vos.getName());
    }

}
