/*
 * Shows one head-to-head pairing from a MatchVsSearchVos as a list row: both players' names and
 * round photos, a score or court-number field chosen by the score state, and buttons to edit or
 * view the result. setupView inflates the binding that setupEvent and bindData both read, so it
 * has to run before either of them. Typing in the court field writes the court number back into
 * the same entity the row displays and posts event 236 with it. The two buttons open other
 * activities and pass that entity in a Bundle.
 */
package com.zenvara.tennis.view.mymatch.modelview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.EditSaiGuoActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchManageAgainstAreaBinding;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class MatchManageAgainstAreaEditModelView extends BaseModelView<MatchVsSearchVos> {

    /**
     * Assigned only in setupView. Every handler and bindData dereference it, so it is null until
     * inflation.
     */
    private ModelMatchManageAgainstAreaBinding binding;

    public MatchManageAgainstAreaEditModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

        RxEvent.textChanges(binding.court).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                String target = charSequence + "";
                // When the text already equals the stored court number, nothing is written or
                // posted. This covers bindData putting the current value back into the field.
                if(target.equals(model.getContent().getCourtSn())){return;}
                model.getContent().setCourtSn(charSequence+"");
                // Event 236 carries the updated entity, so a listener gets the new court number
                // without rereading the row.
                postEvent(236,model.getContent());
            }
        });
        RxEvent.clicks(binding.edit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showScoreEditView();
                LogUtils.e(this.getClass().getName(),"编辑赛果");
            }
        });
        RxEvent.clicks(binding.previewScore).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                // The whole entity goes into the Bundle under the key "MatchVsSearchVos".
                // putSerializable's signature requires the entity to be Serializable.
                bundle.putSerializable("MatchVsSearchVos",model.getContent());
                StartActivityUtil.toNextActivity(getContext(),SmallActivity.class,bundle);
            }
        });
    }


    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_manage_against_area);
    }

    @Override
    protected void bindData() {
        MatchVsSearchVos matchVsSearchVos = model.getContent();
        binding.nameLeft.setText(matchVsSearchVos.getAName());
        binding.nameRight.setText(matchVsSearchVos.getBName());
        GlideUtils.setImgCricle(getContext(),matchVsSearchVos.getAPhoto(),binding.icLeft);
        GlideUtils.setImgCricle(getContext(),matchVsSearchVos.getBPhoto(),binding.icRight);
        // Score state "1" shows "VS" and an editable court field. Any other value, including null,
        // ends the same way as "2": it shows aScore:bScore and hides the court. For example,
        // aScore 6 and bScore 4 give "6:4".
        if("1".equals(matchVsSearchVos.getScoreState())){
            binding.score.setText("VS");
            binding.court.setText(ESStrUtil.parseEmpty(matchVsSearchVos.getCourtSn()));
            binding.court.setVisibility(View.VISIBLE);
        }else if ("2".equals(matchVsSearchVos.getScoreState())){
            binding.score.setText(matchVsSearchVos.getAScore()+":"+matchVsSearchVos.getBScore());
            binding.score.setVisibility(View.VISIBLE);
            binding.court.setVisibility(View.GONE);
        }else {
            binding.score.setText(matchVsSearchVos.getAScore()+":"+matchVsSearchVos.getBScore());
            binding.score.setVisibility(View.VISIBLE);
            binding.court.setVisibility(View.GONE);
        }
        //编辑赛果按钮是否显示
        if(matchVsSearchVos.getIsShowScoreEditButton()==1){
            binding.edit.setVisibility(View.VISIBLE);
        }else {
            binding.edit.setVisibility(View.GONE);
        }
        //查看赛果按钮是否显示
        if(matchVsSearchVos.getIsShowScoreViewButton()==1){
            binding.previewScore.setVisibility(View.VISIBLE);
        }else {
            binding.previewScore.setVisibility(View.GONE);
        }

        // isWin 1 marks the left player and 2 the right. Any other value hides both badges with
        // INVISIBLE, which keeps their layout space, so the row does not shift.
        binding.icStateLeft.setVisibility(matchVsSearchVos.getIsWin()==1?View.VISIBLE:View.INVISIBLE);
        binding.icStateRight.setVisibility(matchVsSearchVos.getIsWin()==2?View.VISIBLE:View.INVISIBLE);
    }


    /**
     * Passes the same entity as the preview button does, but under the key "vos" rather than
     * "MatchVsSearchVos".
     */
    private void showScoreEditView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vos",model.getContent());
        StartActivityUtil.toNextActivity(getContext(), EditSaiGuoActivity.class,bundle);
    }
}
