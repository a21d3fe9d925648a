/*
 * Shows one security question as a checkable row and reports taps on it. A tap anywhere on the row
 * flips the item's check flag and hands the wrapper to the adapter's notifyCheckOtherFalse. It
 * then posts event 212, so listeners see the list only after both updates. bindData shows the flag
 * and the question title.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelSettingsSetSecurityQuestionChoiceBinding;
import com.zenvara.tennis.http.entity.SettingsSafetyQuestion;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

public class SettingsSetSecurityModelView extends BaseModelView<SettingsSafetyQuestion> {


    public SettingsSetSecurityModelView(Context context) {
        super(context);
    }

    private ModelSettingsSetSecurityQuestionChoiceBinding binding;

    @Override
    protected void setupEvent() {
        RxEvent.clicks(this).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                model.setCheck(!model.isCheck());
                ((SimpleModelAdapter) adapter).notifyCheckOtherFalse(model);
                postEvent(212);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = (ModelSettingsSetSecurityQuestionChoiceBinding) inflate(R.layout.model_settings_set_security_question_choice);
    }

    @Override
    protected void bindData() {
        SettingsSafetyQuestion settingsSafetyQuestion = model.getContent();
        binding.check.setChecked(model.isCheck());
        binding.title.setText(settingsSafetyQuestion.getTitle());
    }
}
