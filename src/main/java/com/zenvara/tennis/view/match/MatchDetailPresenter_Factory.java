/*
 * Dagger factory that builds a new MatchDetailPresenter on every get call, and reads the view from
 * the supplied provider only at the moment a presenter is requested.
 */
package com.zenvara.tennis.view.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchDetailPresenter_Factory implements Factory<MatchDetailPresenter> {
  private final Provider<MatchDetailContract.View> viewProvider;

  public MatchDetailPresenter_Factory(Provider<MatchDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchDetailPresenter get() {
    return new MatchDetailPresenter(viewProvider.get());
  }

  public static Factory<MatchDetailPresenter> create(Provider<MatchDetailContract.View> viewProvider) {
    return new MatchDetailPresenter_Factory(viewProvider);
  }
}
