/*
 * Dagger Factory that returns the game value View by calling the module's provider on each get().
 * It rejects a null result.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.GameValueContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameValuePresenterModule_ProvideGameValueContractViewFactory implements Factory<GameValueContract.View> {
  private final GameValuePresenterModule module;

  public GameValuePresenterModule_ProvideGameValueContractViewFactory(
      GameValuePresenterModule module) {
    this.module = module;
  }

  /**
   * A null view from the module makes Preconditions.checkNotNull throw a NullPointerException with
   * this message.
   */
  @Override
  public GameValueContract.View get() {
    return Preconditions.checkNotNull(
        module.provideGameValueContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory for the module on every call.
   */
  public static Factory<GameValueContract.View> create(GameValuePresenterModule module) {
    return new GameValuePresenterModule_ProvideGameValueContractViewFactory(module);
  }

  /**
   * Proxies {@link GameValuePresenterModule#provideGameValueContractView()}.
   */
  public static GameValueContract.View proxyProvideGameValueContractView(
      GameValuePresenterModule instance) {
    // Direct delegate to the module with no null check.
    return instance.provideGameValueContractView();
  }
}
