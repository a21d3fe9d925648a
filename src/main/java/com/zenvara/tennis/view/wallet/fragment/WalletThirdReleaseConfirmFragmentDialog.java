/*
 * Password dialog that calls no presenter. On confirm it posts the typed password over EventBus in
 * a BusMessage with code 218 and then closes. It has no injected fields, so setupComponent and
 * setupData are empty, and setupEvent relies on the binding set in setupView.
 */
package com.zenvara.tennis.view.wallet.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogWalletThirdReleaseConfirmBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class WalletThirdReleaseConfirmFragmentDialog extends BaseFragmentDialog{

    DialogWalletThirdReleaseConfirmBinding binding;


    @Override
    protected View setupView() {
        binding = (DialogWalletThirdReleaseConfirmBinding)inflate(R.layout.dialog_wallet_third_release_confirm);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.pwd)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence input) throws Exception {
                        // Confirm stays disabled below six characters; at six or more it is
                        // enabled.
                        if (input.length() < 6) {
                            binding.confirm.setEnabled(false);
                        }else {
                            binding.confirm.setEnabled(true);
                        }
                    }
                });

        RxEvent.clicks(binding.confirm)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String pwd = binding.pwd.getText().toString();
                        // Empty text shows a toast asking for the password and leaves the dialog
                        // open.
                        if (ESStrUtil.isEmpty(pwd)) {
                            ESToastUtil.showToast(getContext(), "请输入密码");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The password travels under the key "msg", so a receiver of code 218 must
                        // read that key.
                        bundle.putString("msg", pwd);
                        BusMessage message = new BusMessage(218, bundle);
                        EventBus.getDefault().post(message);
                        // Dismissed only after posting, and only on the non-empty path.
                        dismiss();
                    }
                });
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

}
