/*
 * Dagger component that injects WalletThirdAddFragmentDialog using
 * WalletThirdAddDialogPresenterModule together with NetComponent's exposed bindings; its builder
 * needs a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAddDialogPresenterModule;
import com.zenvara.tennis.view.wallet.fragment.WalletThirdAddFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletThirdAddDialogPresenterModule.class})
public interface WalletThirdAddDialogComponent {
    void inject(WalletThirdAddFragmentDialog fragment);
}
