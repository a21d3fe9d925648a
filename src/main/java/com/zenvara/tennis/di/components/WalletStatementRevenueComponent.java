/*
 * Fills WalletStatementRevenueFragment's injected fields from
 * WalletStatementRevenuePresenterModule plus the bindings NetComponent exposes; the builder cannot
 * build without a NetComponent.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletStatementRevenuePresenterModule;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementRevenueFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WalletStatementRevenuePresenterModule.class})
public interface WalletStatementRevenueComponent {
    void inject(WalletStatementRevenueFragment fragment);
}
