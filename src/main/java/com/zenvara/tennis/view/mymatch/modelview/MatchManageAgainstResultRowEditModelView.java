/*
 * Edits one row of set scores, with a text field for side A and one for side B, both bound to a
 * MatchMinScore. bindData fills the fields from getA and getB and puts a hint on each. Any text
 * change in either field, with no debounce, copies both fields into the model and posts event 237
 * with no payload. A listener must therefore read the new values from the model itself.
 */
package com.zenvara.tennis.view.mymatch.modelview;

import android.content.Context;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelMatchManageMinEditBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

public class MatchManageAgainstResultRowEditModelView extends BaseModelView<MatchMinScore> {


    private ModelMatchManageMinEditBinding binding;

    public MatchManageAgainstResultRowEditModelView(Context context) {
        super(context);
    }


    @Override
    protected void setupEvent() {
        RxEvent.textChangesNoneDeBounce(binding.aScore).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                onScoreChanged();
            }
        });

        RxEvent.textChangesNoneDeBounce(binding.bScore).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                onScoreChanged();
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_manage_min_edit);
    }

    @Override
    protected void bindData() {
        binding.aScore.setHint("录入小分");
        String a = model.getContent().getA();
        String b = model.getContent().getB();
        // Empty values fall back to an empty field, so the hint shows instead of text.
        binding.aScore.setText("" + (ESStrUtil.isEmpty(a) ? "" : a));
        binding.bScore.setText("" + (ESStrUtil.isEmpty(b) ? "" : b));
        binding.bScore.setHint("录入小分");
    }


    /**
     * Both fields are read on every change, so editing one side also rewrites the other side's
     * value from its field. Event 237 has no payload, so listeners learn only that some row
     * changed.
     */
    private void onScoreChanged() {
        String aScore = binding.aScore.getText().toString();
        String bScore = binding.bScore.getText().toString();
        model.getContent().setA(aScore);
        model.getContent().setB(bScore);
        postEvent(237);
    }


}
