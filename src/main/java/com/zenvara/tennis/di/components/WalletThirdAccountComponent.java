/*
 * Injects WalletThirdAccountActivity from WalletThirdAccountPresenterModule and the bindings
 * NetComponent exposes; building requires a NetComponent instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAccountPresenterModule;
import com.zenvara.tennis.view.wallet.WalletThirdAccountActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletThirdAccountPresenterModule.class})
public interface WalletThirdAccountComponent {
    void inject(WalletThirdAccountActivity activity);
}
