/*
 * Supplies the presenter module's contract view to Dagger. get() calls the module's provide method
 * on each request. Through Preconditions.checkNotNull, it turns a null result into a
 * NullPointerException with the given message. create() wraps a module in a new factory, while the
 * static proxy calls the provide method directly without that null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManageSelectVenuesPresenterModule_ProvideMatchManageSelectVenuesContractViewFactory
		implements Factory<MatchManageSelectVenuesContract.View> {
	/**
	 * Module whose provide method runs on every get(); this factory keeps no view of its own
	 * between calls.
	 */
	private final MatchManageSelectVenuesPresenterModule module;

	public MatchManageSelectVenuesPresenterModule_ProvideMatchManageSelectVenuesContractViewFactory(
			MatchManageSelectVenuesPresenterModule module) {
		this.module = module;
	}

	@Override
	public MatchManageSelectVenuesContract.View get() {
		return Preconditions.checkNotNull(module.provideMatchManageSelectVenuesContractView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MatchManageSelectVenuesContract.View> create(
			MatchManageSelectVenuesPresenterModule module) {
		return new MatchManageSelectVenuesPresenterModule_ProvideMatchManageSelectVenuesContractViewFactory(module);
	}

	/**
	 * Proxies {@link MatchManageSelectVenuesPresenterModule#provideMatchManageSelectVenuesContractView()}.
	 */
	public static MatchManageSelectVenuesContract.View proxyProvideMatchManageSelectVenuesContractView(
			MatchManageSelectVenuesPresenterModule instance) {
		return instance.provideMatchManageSelectVenuesContractView();
	}
}
