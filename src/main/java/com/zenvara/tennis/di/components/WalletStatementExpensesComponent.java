/*
 * Fills WalletStatementExpensesFragment's injected fields from
 * WalletStatementExpensesPresenterModule plus the bindings NetComponent exposes; the builder
 * cannot build without a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletStatementExpensesPresenterModule;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementExpensesFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletStatementExpensesPresenterModule.class})
public interface WalletStatementExpensesComponent {
    void inject(WalletStatementExpensesFragment fragment);
}
