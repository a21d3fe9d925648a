/*
 * Shows one MatchTeamResultVos as a selectable row: name, check box, a number badge, win count,
 * score and round photo. A tap anywhere on the row flips the row model's check flag. It then calls
 * notifyCheckOtherFalse on the adapter with this model, so the adapter can update the other rows.
 * bindData reflects the flag in the check box and styles the badge by the entry's number.
 */
package com.zenvara.tennis.view.mymatch.modelview;

import android.content.Context;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchManageSelectPlayerBinding;
import com.zenvara.tennis.http.entity.MatchTeamResultVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class MatchManageSelectPlayerModelView extends BaseModelView<MatchTeamResultVos> {

    private ModelMatchManageSelectPlayerBinding binding;

    public MatchManageSelectPlayerModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag lives on the row model, not on the entity, so it survives rebinding.
                // The cast below assumes the row sits in a SimpleModelAdapter; any other adapter
                // throws ClassCastException here.
                model.setCheck(!model.isCheck());
                ((SimpleModelAdapter)adapter).notifyCheckOtherFalse(model);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_manage_select_player);
    }

    @Override
    protected void bindData() {
        MatchTeamResultVos matchTeamResultVos = model.getContent();
        binding.name.setText(matchTeamResultVos.getPalyName());
        binding.check.setChecked(model.isCheck());
        // A number of 0 hides both the number and its background. A number of 1 to 4 shows it in
        // white over the background; for example, 3 shows "3" in white. Above 4 the background is
        // hidden and the text turns blue; for example, 7 shows "7" in blue. Negative numbers take
        // the white branch.
        if(matchTeamResultVos.getNum()==0){
            binding.sn.setVisibility(View.INVISIBLE);
            binding.ivSnBg.setVisibility(View.INVISIBLE);
        }else {
            binding.sn.setVisibility(View.VISIBLE);
            binding.ivSnBg.setVisibility(View.VISIBLE);
            binding.sn.setText(matchTeamResultVos.getNum()+"");
            if (matchTeamResultVos.getNum() > 4) {
                binding.ivSnBg.setVisibility(View.INVISIBLE);
                binding.sn.setTextColor(getContext().getResources().getColor(R.color.blue));
            }else {
                binding.ivSnBg.setVisibility(View.VISIBLE);
                binding.sn.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }

        binding.winCount.setText(""+matchTeamResultVos.getWin());
        // The plus sign is always added, so a score of 12 shows "+12".
        binding.score.setText("+"+matchTeamResultVos.getScores());
        GlideUtils.setImgCricle(getContext(),matchTeamResultVos.getPhoto(),binding.img);
    }
}
