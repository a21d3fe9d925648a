/*
 * Shows a message dialog from a CommonMessageConfig in its arguments, but reports button clicks
 * through a MessageListener set by the caller instead of the event bus. The positive button
 * reports index 1 and the navigate button index 2, and both then dismiss. The config's event codes
 * and feedEvent flag are not used here.
 */
package com.zenvara.tennis.view.common.dialog;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogCommonMessageBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

public class CommonListenerMessageDialog extends BaseFragmentDialog {
    DialogCommonMessageBinding binding;
    CommonMessageConfig config;
    MessageListener listener;

    public CommonListenerMessageDialog() {
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected View setupView() {
        binding = (DialogCommonMessageBinding) inflate(R.layout.dialog_common_message);
        // Back press and outside touches cannot close it, so the user must press one of the
        // buttons.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {

        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without a listener the click still closes the dialog but nothing is reported.
                if (listener != null) {
                    listener.commlistener(1);
                }
                dismiss();
            }
        });
        RxEvent.clicks(binding.navigate).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.commlistener(2);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void setupData() {

        config = (CommonMessageConfig) getArguments().getSerializable("config");
        binding.setModel(config);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface MessageListener {
        void commlistener(int index);
    }

    /**
     * Must be called before a click for that click to be reported; the listener lives only in this
     * field, not in the arguments Bundle.
     */
    public void setMessageListener(MessageListener MessageListener) {
        this.listener = MessageListener;
    }
}
