/*
 * Injects a ranking activity's presenter field from a Dagger Provider. The instance method rejects
 * a null target before assigning, while the static helper assigns with no check. Each call asks
 * the provider again, so repeated injection may hand back a new presenter, depending on how that
 * provider is scoped.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchDivisionRankingActivity_MembersInjector implements MembersInjector<MatchDivisionRankingActivity> {
  private final Provider<MatchDivisionRankingPresenter> presenterProvider;

  public MatchDivisionRankingActivity_MembersInjector(
      Provider<MatchDivisionRankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchDivisionRankingActivity> create(
      Provider<MatchDivisionRankingPresenter> presenterProvider) {
    return new MatchDivisionRankingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchDivisionRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MatchDivisionRankingActivity instance,
      Provider<MatchDivisionRankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
