/*
 * Supplies GameValuePresenter instances: each get builds a new presenter around the view from its
 * provider, then field-injects it.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameValuePresenter_Factory implements Factory<GameValuePresenter> {
  private final MembersInjector<GameValuePresenter> gameValuePresenterMembersInjector;

  private final Provider<GameValueContract.View> viewProvider;

  public GameValuePresenter_Factory(
      MembersInjector<GameValuePresenter> gameValuePresenterMembersInjector, Provider<GameValueContract.View> viewProvider) {  
    this.gameValuePresenterMembersInjector = gameValuePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GameValuePresenter get() {  
    // Constructor injection supplies the view first, then members injection sets apiService. The
    // presenter is complete only after this returns, and every call gives a new presenter.
    return MembersInjectors.injectMembers(
        gameValuePresenterMembersInjector, new GameValuePresenter(viewProvider.get()));
  }

  /**
   * Static entry point that wraps both providers without creating anything yet.
   */
  public static Factory<GameValuePresenter> create(
      MembersInjector<GameValuePresenter> gameValuePresenterMembersInjector, Provider<GameValueContract.View> viewProvider) {  
    return new GameValuePresenter_Factory(gameValuePresenterMembersInjector, viewProvider);
  }
}
