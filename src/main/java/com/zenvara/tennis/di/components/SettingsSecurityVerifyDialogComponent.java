/*
 * Injects SettingsSecurityVerifyFragmentDialog from SettingsSecurityVerifyDialogPresenterModule,
 * taking ApiService from the NetComponent dependency supplied at build time.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSecurityVerifyDialogPresenterModule;
import com.zenvara.tennis.view.settings.fragment.SettingsSecurityVerifyFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SettingsSecurityVerifyDialogPresenterModule.class})
public interface SettingsSecurityVerifyDialogComponent {
    void inject(SettingsSecurityVerifyFragmentDialog fragment);
}
