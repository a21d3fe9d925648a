/*
 * Renders a round header: the round name, an expand indicator mirroring model.isExpanded(), an
 * "add pairing" button, and an optional countdown. The add button and orange title appear only for
 * schedule type 2 with flag 1 and match state "3" or "4". Tapping add opens
 * MatchAddAgainstActivity with the round content. The countdown and its companion view show only
 * for a positive numeric countdown string.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMatchAgainstRoundBinding;
import com.zenvara.tennis.http.entity.MatchScheduleSearchVos;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.model.BaseModelView;
import com.zenvara.tennis.view.mymatch.manager.MatchAddAgainstActivity;

import io.reactivex.functions.Consumer;

/**
 * 轮次
 */
public class MatchAgainstRoundModeView extends BaseModelView<MatchScheduleSearchVos> {
    private ModelMatchAgainstRoundBinding binding;

    public MatchAgainstRoundModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.add).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showAddVsView();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_against_round);
    }

    /**
     * Passes the whole round content under "matchVos" so the next screen knows which round to add
     * a pairing to.
     */
    private void showAddVsView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("matchVos", model.getContent());
        StartActivityUtil.toNextActivity(getContext(), MatchAddAgainstActivity.class, bundle);
    }

    @Override
    protected void bindData() {
        binding.round.setText(model.getContent().getMatchScheduleName());
        // Only reflects the model's expanded state; nothing here toggles it on click.
        binding.expand.setSelected(model.isExpanded());


        //添加小按钮展示样式
        if (model.getContent().getMatchScheduleType() == 2 && model.getFlag() == 1) {
            if (model.getContent().getMatchState().equals("3") || model.getContent().getMatchState().equals("4")) {
                binding.add.setVisibility(View.VISIBLE);
                binding.round.setTextColor(getResources().getColor(R.color.orange));
            } else {
                // INVISIBLE keeps the button's space reserved, so the title stays aligned whether
                // or not the button shows.
                binding.add.setVisibility(View.INVISIBLE);
                binding.round.setTextColor(getResources().getColor(R.color.textColorDark));
            }
        } else {
            binding.add.setVisibility(View.INVISIBLE);
            binding.round.setTextColor(getResources().getColor(R.color.textColorDark));
        }

        // Parses the string twice. An empty value, or a value like "0" or "-5", hides the timer,
        // while "120" shows it with 120 passed to setTimes. A non-numeric value makes parseLong
        // throw NumberFormatException out of bindData.
        if(!ESStrUtil.isEmpty(model.getContent().getCountdownTimes()) && Long.parseLong(model.getContent().getCountdownTimes()) >0){
            binding.tvTimeTask.setTimes(Long.parseLong(model.getContent().getCountdownTimes()));
            binding.tvTimeTask.setVisibility(View.VISIBLE);
            binding.vv.setVisibility(View.VISIBLE);

        }else{
            binding.tvTimeTask.setVisibility(View.GONE);
            binding.vv.setVisibility(View.GONE);
        }
    }
}
