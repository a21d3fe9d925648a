/*
 * A result dialog fragment that shows an optional state icon, title and message taken from a
 * serialized Message. setupView inflates the binding, setupData reads the "msg" argument and fills
 * the views, and setupEvent wires the OK button. The click handler reads msg when the button is
 * pressed, so setupData must have run before any click. Pressing OK posts a BusMessage on the
 * default EventBus and then dismisses the dialog.
 */
package com.zenvara.tennis.view.common.dialog;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogSettingsSetResultBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 設置結果對話框
 */
public class MessageDialog extends BaseFragmentDialog {
    DialogSettingsSetResultBinding binding;
    private Message msg;

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.ok).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A callBack of -1 means unset and falls back to 215. For example, callBack 7
                // posts 7, and the default -1 posts 215.
                int back = msg.callBack == -1 ? 215 : msg.callBack;
                EventBus.getDefault().post(new BusMessage(back));
                dismiss();
            }
        });
    }

    @Override
    protected View setupView() {
        binding = (DialogSettingsSetResultBinding) inflate(R.layout.dialog_settings_set_result);
        return binding.getRoot();
    }

    @Override
    protected void setupData() {
        // The caller must put a Message under the key "msg"; without it msg is null and the next
        // line throws.
        msg = (Message) getArguments().getSerializable("msg");
        // State -1 hides the icon and 1 shows the success drawable. Any other value leaves the
        // icon as the layout defines it.
        if (msg.state == -1) {
            binding.state.setVisibility(View.GONE);
        }else if(msg.state==1){
            binding.state.setVisibility(View.VISIBLE);
            binding.state.setImageResource(R.drawable.settings_success);
        }

        // Null or empty text, as judged by ESStrUtil.isEmpty, hides the view instead of showing it
        // blank.
        if (!ESStrUtil.isEmpty(msg.title)) {
            binding.title.setText(msg.title);
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }

        if (!ESStrUtil.isEmpty(msg.title)) {
            binding.title.setText(msg.title);
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        if (!ESStrUtil.isEmpty(msg.message)) {
            binding.message.setText(msg.message);
            binding.message.setVisibility(View.VISIBLE);
        } else {
            binding.message.setVisibility(View.GONE);
        }
    }

    /**
     * Serializable so it can travel in the fragment's arguments Bundle. The -1 defaults mean a
     * hidden icon and the fallback callback code.
     */
    public static class Message implements Serializable{
        public String title;
        public String message;
        public int state = -1;
        public int callBack = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
