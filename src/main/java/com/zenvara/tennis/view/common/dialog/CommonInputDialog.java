/*
 * Fragment dialog that shows a single text field configured by a CommonInputConfig read from its
 * arguments. It reports user actions as BusMessage posts on the default EventBus, not through
 * callbacks. Each text change posts the current text under the text-changed event code. Either
 * button posts its own event code and dismisses, but only when the field is non-empty; with an
 * empty field a toast is shown and the dialog stays open.
 */
package com.zenvara.tennis.view.common.dialog;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogCommonInputBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CommonInputDialog extends BaseFragmentDialog {
    private DialogCommonInputBinding binding;
    CommonInputConfig config;

    public CommonInputDialog() {
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        binding = (DialogCommonInputBinding) inflate(R.layout.dialog_common_input);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        // Each handler reads config when it fires, so setupData must have loaded it before any
        // event arrives.
        RxEvent.textChanges(binding.text).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (config.isFeedTextChangedEvent()) {
                    EventBus.getDefault().post(new BusMessage(config.getTextChangedFeedEvent(),charSequence.toString()));
                }
            }
        });
        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (ESStrUtil.isEmpty(binding.text.getText().toString())) {

                    // The toast uses the config title as the prompt, falling back to a fixed
                    // message when the title is empty.
                    String message = ESStrUtil.isEmpty(config.getTitle()) ? "您还没有输入" : config.getTitle();
                    ESToastUtil.showToast(getContext(),message);

                }
                else {

                    if (config.isFeedEvent()) {
                        // A positive post carries the event code, the config data and the entered
                        // text.
                        EventBus.getDefault().post(new BusMessage(config.getPositiveFeedEvent(),config.getData(),binding.text.getText().toString()));
                    }
                    dismiss();
                }
            }
        });
        RxEvent.clicks(binding.navigate).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // The navigate button also refuses to close while the field is empty, the same as
                // the positive button.
                if (ESStrUtil.isEmpty(binding.text.getText().toString())) {

                    String message = ESStrUtil.isEmpty(config.getTitle()) ? "您还没有输入" : config.getTitle();
                    ESToastUtil.showToast(getContext(),message);

                }
                else {

                    if (config.isFeedEvent()) {
                        // Unlike the positive post, this one leaves out the entered text and
                        // carries only the event code and data.
                        EventBus.getDefault().post(new BusMessage(config.getNavigateFeedEvent(),config.getData()));
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void setupData() {

        // Expects arguments built by CommonInputConfig.Builder.build(), which stores the config
        // under this same key.
        config = (CommonInputConfig) getArguments().getSerializable("config");
        binding.setConfig(config);

    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts focus back in the text field each time the dialog resumes.
        binding.text.requestFocus();
    }
}
