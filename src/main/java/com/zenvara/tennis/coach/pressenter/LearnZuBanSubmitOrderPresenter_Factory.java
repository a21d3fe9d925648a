/*
 * Dagger Factory that builds a LearnZuBanSubmitOrderPresenter from a Provider of its view. Each
 * get call asks the provider for a view and returns a new presenter, so presenters are not shared
 * between calls. create is a static shortcut for the constructor.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.coach.interator.LearnZuBanSubmitOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnZuBanSubmitOrderPresenter_Factory implements Factory<LearnZuBanSubmitOrderPresenter> {
  private final Provider<LearnZuBanSubmitOrderContract.View> viewProvider;

  public LearnZuBanSubmitOrderPresenter_Factory(Provider<LearnZuBanSubmitOrderContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LearnZuBanSubmitOrderPresenter get() {
    return new LearnZuBanSubmitOrderPresenter(viewProvider.get());
  }

  public static Factory<LearnZuBanSubmitOrderPresenter> create(
      Provider<LearnZuBanSubmitOrderContract.View> viewProvider) {
    return new LearnZuBanSubmitOrderPresenter_Factory(viewProvider);
  }
}
