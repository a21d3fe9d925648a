/*
 * Screen for setting a new password. The user types into the pwd field, can toggle it between
 * hidden and shown, and presses confirm. Input shorter than six characters is stopped with a
 * toast; otherwise the presenter submits it with the token, and on success submitPwdSuccess shows
 * a MessageDialog. A bus message that closes the verify flow finishes this screen.
 */
package com.zenvara.tennis.view.settings;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivitySettingsSetPwdBinding;
import com.zenvara.tennis.di.components.DaggerSettingsSetPwdComponent;
import com.zenvara.tennis.di.modules.SettingsSetPwdPresenterModule;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.MessageDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingsSetPwdActivity extends BaseBindingActivity implements SettingsSetPwdContract.View {

    ActivitySettingsSetPwdBinding binding;
    @Inject
    SettingsSetPwdPresenter presenter;

    @Override
    protected void setupComponent() {
        DaggerSettingsSetPwdComponent.builder()
                .netComponent(getNetComponent())
                .settingsSetPwdPresenterModule(new SettingsSetPwdPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {
        binding = (ActivitySettingsSetPwdBinding) setContentBindingView(R.layout.activity_settings_set_pwd);
        binding.bar.tvTitle.setText(R.string.settings_pwd);
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.textChanges(binding.pwd).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

            }
        });
        RxEvent.clicks(binding.toggle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changePwdState();
            }
        });
        RxEvent.clicks(binding.confirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doSubmitPwd();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage message) {
        // 215: close verify flow
        if(message.getEvent()==215){
            finish();
        }
    }

    private void doSubmitPwd() {
        String pwd = binding.pwd.getText().toString();
        // Empty or too short input is refused with a toast and no request is made: for example
        // "12345" (length 5) stops here, while "123456" passes.
        if(ESStrUtil.isEmpty(pwd)||pwd.length()<6){
            ESToastUtil.showToast(this,"密码不能少于六位");
            return;
        }

        presenter.doSubmitPwd(getToken(),pwd);
    }

    private void changePwdState() {
        // Identity check against the shared instance from getInstance(). Any other transformation,
        // including none, counts as shown, so the first tap on a plain field masks it.
        if(binding.pwd.getTransformationMethod()!= PasswordTransformationMethod.getInstance()){
            binding.toggle.setImageResource(R.drawable.ic_eye_p);
            binding.pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            binding.toggle.setImageResource(R.drawable.ic_eye_n);
            binding.pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Switching the transformation can move the cursor, so it is placed back at the end of the
        // text.
        binding.pwd.setSelection(binding.pwd.getText().length());
    }

    @Override
    public void submitPwdSuccess() {
        MessageDialog dialog = new MessageDialog();
        MessageDialog.Message msg = new MessageDialog.Message();
        msg.title = "密码设置成功";
        // title and state = 1 reach the MessageDialog as one Serializable under the "msg" argument
        // key.
        msg.state = 1;
        Bundle b = new Bundle();
        b.putSerializable("msg",msg);
        dialog.setArguments(b);
        dialog.show(getSupportFragmentManager(),"messageDialog");
    }
}
