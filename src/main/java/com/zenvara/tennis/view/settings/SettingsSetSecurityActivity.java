/*
 * Shows a list of safety questions, lets the user pick one and type an answer, and submits the
 * pair through the injected presenter. setupComponent wires the presenter and model service,
 * passing this activity in as the contract's View. setupView then builds the binding and an
 * adapter from the model service's factory, and setupData asks the presenter for questions. These
 * arrive in queryQuestionsSuccess, which turns them into list entities. The confirm click runs
 * submitSafetyQuestion, and submitQuestionSuccess closes the screen, so the screen ends only after
 * the server accepts the answer.
 */
package com.zenvara.tennis.view.settings;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivitySettingsSetSecurityBinding;
import com.zenvara.tennis.di.components.DaggerSettingsSetSecurityComponent;
import com.zenvara.tennis.di.modules.SettingsSetSecurityPresenterModule;
import com.zenvara.tennis.http.entity.SettingsSafetyQuestion;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.common.listhelper.SimpleModelAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class SettingsSetSecurityActivity extends BaseBindingActivity implements SettingsSetSecurityContract.View {

    @Inject
    SettingsSetSecurityPresenter presenter;

    @Inject
    SettingsSetSecurityModelService modelService;

    /**
     * Assigned in setupView; setupEvent and the answer and adapter helpers read it, so they need
     * setupView to have run first.
     */
    ActivitySettingsSetSecurityBinding binding;

    /**
     * Holds one entity per question; its checked entity is the question that submitSafetyQuestion
     * sends.
     */
    private SimpleModelAdapter adapter;


    @Override
    protected void setupComponent() {
        // The presenter module receives this activity, so the presenter's View callbacks come back
        // here; this must run before setupView, which reads modelService.
        DaggerSettingsSetSecurityComponent.builder()
                .settingsSetSecurityPresenterModule(new SettingsSetSecurityPresenterModule(this))
                .netComponent(getNetComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        presenter.queryQuestions();
    }

    @Override
    protected void setupView() {
        binding = (ActivitySettingsSetSecurityBinding) setContentBindingView(R.layout.activity_settings_set_security);
        // The adapter's factory registers SettingsSetSecurityModelView, the same view class the
        // model service assigns to each question entity.
        adapter = new SimpleModelAdapter(this, modelService.getModelFactory());
        binding.list.setAdapter(adapter);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.bar.tvTitle.setText("密码保护");
        binding.confirm.setEnabled(true);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.confirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitSafetyQuestion();
            }
        });
        RxEvent.textChanges(binding.answer).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence o) throws Exception {
                updateSubmitButtonState();
            }
        });
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        switch (message.getEvent()) {
            case 212:
                updateSubmitButtonState();
                break;
        }
    }


    private void updateSubmitButtonState() {
        getAnswerText();
        adapter.getCheckedEntities();
    }

    private String getAnswerText() {
        return binding.answer.getText().toString();
    }

    private void submitSafetyQuestion() {
        // Checks run in order: a selected entry, then non-null question content, then a non-empty
        // answer. The first failure shows a toast and sends nothing. For example, a chosen
        // question with an empty answer field stops at the second toast.
        if (adapter.getCheckedEntity() != null) {
            SettingsSafetyQuestion safetyQuestion = (SettingsSafetyQuestion) adapter.getCheckedEntity().getContent();
            if (safetyQuestion == null) {
                ESToastUtil.showToast(this, "问题不能为空");
                return;
            }
            if (ESStrUtil.isEmpty(getAnswerText())) {
                ESToastUtil.showToast(this, "答案不能为空");
                return;
            }

            // The token comes from the base activity; on status 1 the presenter calls
            // submitQuestionSuccess, which finishes this screen.
            presenter.submitQuestion(getToken(), safetyQuestion, getAnswerText());
        } else {
            ESToastUtil.showToast(this, "问题不能为空");
        }


    }

    @Override
    public void queryQuestionsSuccess(List<SettingsSafetyQuestion> safetyQuestions) {
        // Each question becomes one list entity, in the order the server returned them, and the
        // list is handed to the adapter through handleModelList.
        List<SimpleItemEntity> entities = modelService.getSafetyAQuestionEntities(safetyQuestions);
        adapter.handleModelList(entities);
        updateSubmitButtonState();
    }

    @Override
    public void submitQuestionSuccess() {
        finish();
    }
}
