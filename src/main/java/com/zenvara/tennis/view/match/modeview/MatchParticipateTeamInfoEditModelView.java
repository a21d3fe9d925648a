/*
 * Edits a team's name and photo. Every text change is stored as attribute "teamName" and posted as
 * code 300, and an image tap posts 301. bindData reads the static LogUtils.STATE and
 * LogUtils.VALUES. With "MATH_1" it splits VALUES into a name and a photo URL, then locks both
 * inputs. With "MATH_2" the whole of VALUES is the photo URL. Each photo is recorded as attribute
 * "teamPhoto".
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelAgainstTeamInfoEditBinding;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseRecycleModelView;

import io.reactivex.functions.Consumer;

public class MatchParticipateTeamInfoEditModelView extends BaseRecycleModelView<String> {

    ModelAgainstTeamInfoEditBinding binding;

    public MatchParticipateTeamInfoEditModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        // The text stream fires for every edit, including text set from bindData, so programmatic
        // updates also post code 300.
        RxEvent.textChanges(binding.name).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                model.addAttr("teamName", charSequence);
                postEvent(300, charSequence.toString());
            }
        });

        RxEvent.clicks(binding.img).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postEvent(301);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_against_team_info_edit);
    }

    @Override
    protected void bindData() {
        try {
            // A null STATE skips all filling, leaving the inputs editable and empty of preset
            // values.
            if (LogUtils.STATE != null) {
                LogUtils.e(getClass().getName(), "刷新数据");
                if (LogUtils.STATE.equals("MATH_1")) {
                    // VALUES holds the name and the URL joined by the "MATH_1" literal. For
                    // "AcesMATH_1pic.png", the name is "Aces" and the photo is "pic.png". If the
                    // separator is missing, index 1 throws, and the catch below ends the bind
                    // after only the name was set.
                    binding.name.setText(LogUtils.VALUES.split("MATH_1")[0]);
                    String url = LogUtils.VALUES.split("MATH_1")[1];
                    //加载图片
                    GlideUtils.setImgCricle(getContext(), url, binding.img);
                    model.addAttr("teamPhoto", url);
                    // In this state the name and photo come from elsewhere, so both inputs are
                    // disabled and the label text changes.
                    binding.name.setEnabled(false);
                    binding.img.setEnabled(false);
                    binding.tvTeamName.setText("对阵用名");
                } else if (LogUtils.STATE.equals("MATH_2")) {
                    String url = LogUtils.VALUES.toString();
                    //加载图片
                    GlideUtils.setImgCricle(getContext(), url, binding.img);
                    // Only the photo is preset here; the name stays editable.
                    model.addAttr("teamPhoto", LogUtils.VALUES.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
