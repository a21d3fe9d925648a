/*
 * Sets the presenter field of a MatchParticipateActivity from a provider. The MembersInjector
 * method rejects a null activity, while the static helper assigns without checking.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchParticipateActivity_MembersInjector
    implements MembersInjector<MatchParticipateActivity> {
  private final Provider<MatchParticipatePresenter> presenterProvider;

  public MatchParticipateActivity_MembersInjector(
      Provider<MatchParticipatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchParticipateActivity> create(
      Provider<MatchParticipatePresenter> presenterProvider) {
    return new MatchParticipateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchParticipateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider, so whether activities share one
    // presenter depends on that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchParticipateActivity instance, Provider<MatchParticipatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
