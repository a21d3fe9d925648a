/*
 * Supplies MatchParticipateDetailPresenter instances to Dagger by building each one from the view
 * held by the injected provider, with no member-injection step afterwards.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchParticipateDetailPresenter_Factory implements Factory<MatchParticipateDetailPresenter> {
  private final Provider<MatchParticipateDetailContract.View> viewProvider;

  public MatchParticipateDetailPresenter_Factory(
      Provider<MatchParticipateDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchParticipateDetailPresenter get() {
    // Each call builds a new presenter, so a caller that needs one shared instance must keep it.
    return new MatchParticipateDetailPresenter(viewProvider.get());
  }

  public static Factory<MatchParticipateDetailPresenter> create(
      Provider<MatchParticipateDetailContract.View> viewProvider) {
    return new MatchParticipateDetailPresenter_Factory(viewProvider);
  }
}
