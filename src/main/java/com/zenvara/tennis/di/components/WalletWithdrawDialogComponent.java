/*
 * Dagger component that injects WalletWithdrawFragmentDialog, drawing on
 * WalletWithdrawDialogPresenterModule and NetComponent's exposed bindings; its builder needs a
 * NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletWithdrawDialogPresenterModule;
import com.zenvara.tennis.view.wallet.fragment.WalletWithdrawFragmentDialog;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletWithdrawDialogPresenterModule.class})
public interface WalletWithdrawDialogComponent {
    void inject(WalletWithdrawFragmentDialog fragment);
}
