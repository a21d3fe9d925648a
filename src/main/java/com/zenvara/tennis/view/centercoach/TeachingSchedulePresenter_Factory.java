/*
 * Dagger factory for TeachingSchedulePresenter that builds a fresh presenter on every get(),
 * passing it the view taken from the provider at that moment.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeachingSchedulePresenter_Factory implements Factory<TeachingSchedulePresenter> {
  private final Provider<TeachingScheduleContract.View> viewProvider;

  public TeachingSchedulePresenter_Factory(Provider<TeachingScheduleContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingSchedulePresenter get() {
    return new TeachingSchedulePresenter(viewProvider.get());
  }

  public static Factory<TeachingSchedulePresenter> create(
      Provider<TeachingScheduleContract.View> viewProvider) {
    return new TeachingSchedulePresenter_Factory(viewProvider);
  }
}
