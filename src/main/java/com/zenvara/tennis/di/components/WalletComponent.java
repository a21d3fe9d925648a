/*
 * Dagger component that injects WalletActivity using WalletPresenterModule and whatever
 * NetComponent exposes; its builder needs a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletPresenterModule;
import com.zenvara.tennis.view.wallet.WalletActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletPresenterModule.class})
public interface WalletComponent {
    void inject(WalletActivity activity);
}
