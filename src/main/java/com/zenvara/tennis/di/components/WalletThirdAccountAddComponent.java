/*
 * Dagger component that injects WalletThirdAccountAddActivity, combining
 * WalletThirdAccountAddPresenterModule with NetComponent's exposed bindings; its builder needs a
 * NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAccountAddPresenterModule;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletThirdAccountAddPresenterModule.class})
public interface WalletThirdAccountAddComponent {
    void inject(WalletThirdAccountAddActivity activity);
}
