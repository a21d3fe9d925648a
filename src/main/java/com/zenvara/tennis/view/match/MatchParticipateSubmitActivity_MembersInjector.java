/*
 * Fills the presenter field of a MatchParticipateSubmitActivity from a Provider, so the activity
 * gets its presenter after it exists instead of through a constructor. The instance method rejects
 * a null target first, while the static injectPresenter does the same assignment with no null
 * check.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchParticipateSubmitActivity_MembersInjector
    implements MembersInjector<MatchParticipateSubmitActivity> {
  private final Provider<MatchParticipateSubmitPresenter> presenterProvider;

  public MatchParticipateSubmitActivity_MembersInjector(
      Provider<MatchParticipateSubmitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchParticipateSubmitActivity> create(
      Provider<MatchParticipateSubmitPresenter> presenterProvider) {
    return new MatchParticipateSubmitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchParticipateSubmitActivity instance) {
    // A null target fails at once with a descriptive NullPointerException rather than on the later
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MatchParticipateSubmitActivity instance,
      Provider<MatchParticipateSubmitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
