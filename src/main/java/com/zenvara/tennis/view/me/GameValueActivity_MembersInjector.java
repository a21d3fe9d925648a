/*
 * Sets GameValueActivity's presenter field from a provider as its Dagger members-injection step.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameValueActivity_MembersInjector implements MembersInjector<GameValueActivity> {
  private final Provider<GameValuePresenter> presenterProvider;

  public GameValueActivity_MembersInjector(Provider<GameValuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameValueActivity> create(
      Provider<GameValuePresenter> presenterProvider) {
    return new GameValueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameValueActivity instance) {
    // A null activity fails at once with NullPointerException instead of later, at first use of
    // the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers that hold a provider. It has no null check, so a null instance throws
   * on the field write.
   */
  public static void injectPresenter(
      GameValueActivity instance, Provider<GameValuePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
