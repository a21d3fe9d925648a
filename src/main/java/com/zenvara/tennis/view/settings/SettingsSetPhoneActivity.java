/*
 * Screen for changing the account phone number. It injects its presenter through a Dagger
 * component, binds the layout, and asks the presenter for the settings info. The returned
 * Settingvo is kept, and it decides whether the change button first opens the security-question
 * dialog. Bus messages from the dialogs drive the rest of the flow: each step's event opens the
 * next dialog (security check, new phone input, code verification) or closes the screen.
 */
package com.zenvara.tennis.view.settings;

import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivitySettingsSetPhoneBinding;
import com.zenvara.tennis.di.components.DaggerSettingsSetPhoneComponent;
import com.zenvara.tennis.di.modules.SettingsSetPhonePresenterModule;
import com.zenvara.tennis.http.entity.Settingvo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.settings.fragment.SettingsPhoneInputFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsSecurityVerifyFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsValidCodeVerifyFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingsSetPhoneActivity extends BaseBindingActivity implements SettingsSetPhoneContract.View {

    ActivitySettingsSetPhoneBinding binding;

    @Inject
    SettingsSetPhonePresenter presenter;

    /**
     * Null until querySettingInfoSuccess runs; while it is null, the change button skips the
     * security check.
     */
    private Settingvo settingInfo;

    @Override
    protected void setupComponent() {
        // presenter is null until inject(this) completes, so setupData relies on this having run
        // first.
        DaggerSettingsSetPhoneComponent.builder()
                .netComponent(getNetComponent())
                .settingsSetPhonePresenterModule(new SettingsSetPhonePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        presenter.querySettingInfo(getToken());
    }

    @Override
    protected void setupView() {
        binding = (ActivitySettingsSetPhoneBinding) setContentBindingView(R.layout.activity_settings_set_phone);
        binding.bar.tvTitle.setText(R.string.change_phone);
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupEvent() {
        // With a security question set, the change button opens the security dialog and the
        // new-phone input dialog follows once the check has passed; without one it opens the
        // new-phone input dialog straight away.
        RxEvent.clicks(binding.changePhone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // getIsSafety() == 1 is the only value that routes through the security check; any
                // other value, or a query that never succeeded, goes straight to the phone input.
                if (settingInfo != null && settingInfo.getIsSafety() == 1)
                    showSecurityVerifyDialog();
                else showNewPhoneInputVerifyDialog();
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
        // 213: security check passed, 214: new phone checked, 215: close verify flow
        if(message.getEvent()==213){
            showNewPhoneInputVerifyDialog();
        }else if(message.getEvent()==214){
            // The message text is turned into a String and handed to the code dialog under the
            // "phone" argument key.
            showVerifyCodeVerifyDialog(""+message.getText());
        }else if(message.getEvent()==215){
            finish();
        }
    }

    private void showVerifyCodeVerifyDialog(String phone) {
        SettingsValidCodeVerifyFragmentDialog dialog = new SettingsValidCodeVerifyFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        dialog.setArguments(bundle);
        // Tags such as "codeVerifyFragment" name the dialog in the support FragmentManager; each
        // call shows a newly created dialog instance.
        dialog.show(getSupportFragmentManager(),"codeVerifyFragment");
    }

    private void showNewPhoneInputVerifyDialog() {
        SettingsPhoneInputFragmentDialog dialog = new SettingsPhoneInputFragmentDialog();
        dialog.show(getSupportFragmentManager(),"phoneFragment");
    }

    private void showSecurityVerifyDialog() {
        SettingsSecurityVerifyFragmentDialog dialog = new SettingsSecurityVerifyFragmentDialog();
        dialog.show(getSupportFragmentManager(),"verifyFragment");
    }

    @Override
    public void querySettingInfoSuccess(Settingvo settingInfo) {
        this.settingInfo = settingInfo;
        // The note is the settings_security_verify_node string formatted with the current mobile
        // taken from the Settingvo.
        binding.note.setText(getString(R.string.settings_security_verify_node,settingInfo.getMobile()));
    }
}
