/*
 * Wraps MatchManageEditResultPresenterModule's view method as a Factory, so the component can
 * supply the view wherever it is injected.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManageEditResultPresenterModule_ProvideMatchManageEditResultContractViewFactory
    implements Factory<MatchManageEditResultContract.View> {
  private final MatchManageEditResultPresenterModule module;

  public MatchManageEditResultPresenterModule_ProvideMatchManageEditResultContractViewFactory(
      MatchManageEditResultPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManageEditResultContract.View get() {
    // If the module holds a null view, this throws NullPointerException with the message shown. A
    // missing view therefore fails here rather than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideMatchManageEditResultContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManageEditResultContract.View>
      create(MatchManageEditResultPresenterModule module) {
    return new MatchManageEditResultPresenterModule_ProvideMatchManageEditResultContractViewFactory(module);
  }

  /** Proxies {@link MatchManageEditResultPresenterModule#provideMatchManageEditResultContractView()}. */
  public static MatchManageEditResultContract.View
      proxyProvideMatchManageEditResultContractView(
          MatchManageEditResultPresenterModule instance) {
    // Calls the module method directly, skipping the null check that get() applies.
    return instance.provideMatchManageEditResultContractView();
  }
}
