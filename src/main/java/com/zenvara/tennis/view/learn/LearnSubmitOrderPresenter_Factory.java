/*
 * Dagger factory that builds a new LearnSubmitOrderPresenter on each get(), reading the view from
 * the provider at that moment. create() wraps a view provider in such a factory.
 */
package com.zenvara.tennis.view.learn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnSubmitOrderPresenter_Factory implements Factory<LearnSubmitOrderPresenter> {
  private final Provider<LearnSubmitOrderContract.View> viewProvider;

  public LearnSubmitOrderPresenter_Factory(Provider<LearnSubmitOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LearnSubmitOrderPresenter get() {
    return new LearnSubmitOrderPresenter(viewProvider.get());
  }

  public static Factory<LearnSubmitOrderPresenter> create(
      Provider<LearnSubmitOrderContract.View> viewProvider) {
    return new LearnSubmitOrderPresenter_Factory(viewProvider);
  }
}
