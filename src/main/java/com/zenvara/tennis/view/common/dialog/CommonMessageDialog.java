/*
 * Shows a message dialog configured by a CommonMessageConfig from its arguments and reports each
 * button click as a BusMessage on the default EventBus. Each button posts its own event code
 * together with the config data, unless feedEvent is off, and then dismisses. The dialog cannot be
 * cancelled, so the buttons are how the user closes it.
 */
package com.zenvara.tennis.view.common.dialog;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogCommonMessageBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CommonMessageDialog extends BaseFragmentDialog {
    DialogCommonMessageBinding binding;
    CommonMessageConfig config;


    public CommonMessageDialog() {
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        binding = (DialogCommonMessageBinding) inflate(R.layout.dialog_common_message);
        // Back press and outside touches cannot close it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {

        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // config is read at click time, so setupData must have loaded it first; with
                // feedEvent false the click only dismisses.
                if (config.isFeedEvent()) {
                    EventBus.getDefault().post(new BusMessage(config.getPositiveFeedEvent(),config.getData()));
                }
                dismiss();
            }
        });
        RxEvent.clicks(binding.navigate).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (config.isFeedEvent()) {
                    // The navigate post carries the same data as the positive one and differs only
                    // in its event code.
                    EventBus.getDefault().post(new BusMessage(config.getNavigateFeedEvent(),config.getData()));
                }
                dismiss();
            }
        });
    }

    @Override
    protected void setupData() {

        // Reads the key written by CommonMessageConfig.build().
        config = (CommonMessageConfig) getArguments().getSerializable("config");
        binding.setModel(config);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
