/*
 * Injects WalletWithdrawActivity from WalletWithdrawPresenterModule plus NetComponent's exposed
 * bindings; a NetComponent must be supplied to the builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletWithdrawPresenterModule;
import com.zenvara.tennis.view.wallet.WalletWithdrawActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletWithdrawPresenterModule.class})
public interface WalletWithdrawComponent {
    void inject(WalletWithdrawActivity activity);
}
