/*
 * Shows one roster member as a list cell. setupView inflates the layout into binding; bindData
 * then fills the round avatar, sex icon, nickname, city and the getPalyName text from the model's
 * content. setupEvent makes a tap on the avatar open FeatureDetailActivity for that member.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchRosterInfoBinding;
import com.zenvara.tennis.http.entity.MatchTeamViewResult.MatchteamviewvoBean.MatchUserVosBean;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.information.FeatureDetailActivity;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class MatchRosterInfoModelView extends BaseModelView<MatchUserVosBean> {

    /**
     * Assigned only in setupView, while setupEvent and bindData both dereference it, so setupView
     * has to run before either of them.
     */
    private ModelMatchRosterInfoBinding binding;

    public MatchRosterInfoModelView(Context mContext) {
        super(mContext);
    }

    @Override
    protected void setupEvent() {
        // The content is read when the tap arrives, not when the listener is set up, so the
        // "featureID" extra is the id of whichever member is bound at that moment.
        RxEvent.clicks(binding.ivIcon).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MatchUserVosBean vosBean = model.getContent();
                LogUtils.e(getClass().getName(), vosBean.toString());
                Intent intent = new Intent(getContext(), FeatureDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("featureID", vosBean.getId());
                intent.putExtras(b);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelMatchRosterInfoBinding) inflate(R.layout.model_match_roster_info);
    }

    @Override
    protected void bindData() {
        MatchUserVosBean vosBean = model.getContent();
        GlideUtils.setImgCricle(getContext(), vosBean.getPhoto(), binding.ivIcon);
        binding.ivSex.setImageResource(R.drawable.ic_sex_man);
        // Male code 1 shows the man icon, code 2 the woman icon, and any other value, for example
        // 0, hides the icon with GONE.
        if (vosBean.getMale() == 1) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_man);
        } else if (vosBean.getMale() == 2) {
            binding.ivSex.setImageResource(R.drawable.ic_sex_woman);
        } else {
            binding.ivSex.setVisibility(View.GONE);
        }
        binding.tvName.setText(vosBean.getNickname());
        binding.tvCity.setText(vosBean.getCityName());
        binding.tvUserName.setText(vosBean.getPalyName());
    }

}
