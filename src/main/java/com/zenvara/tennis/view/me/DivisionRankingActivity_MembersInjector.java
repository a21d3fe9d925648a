/*
 * Sets an activity's presenter field from a provider, calling get() once for each injection.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionRankingActivity_MembersInjector implements MembersInjector<DivisionRankingActivity> {
  private final Provider<DivisionRankingPresenter> presenterProvider;

  public DivisionRankingActivity_MembersInjector(
      Provider<DivisionRankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DivisionRankingActivity> create(
      Provider<DivisionRankingPresenter> presenterProvider) {
    return new DivisionRankingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DivisionRankingActivity instance) {
    // A null instance fails at once with a NullPointerException; the static injectPresenter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is package-private, which lets this class in the same package assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DivisionRankingActivity instance, Provider<DivisionRankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
