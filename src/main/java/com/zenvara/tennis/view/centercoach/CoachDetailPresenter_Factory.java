/*
 * Creates a new CoachDetailPresenter on every get(), using the view pulled from the view provider
 * at that moment. No members injector is applied, because that presenter has no injected fields.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachDetailPresenter_Factory implements Factory<CoachDetailPresenter> {
  private final Provider<CoachDetailContract.View> viewProvider;

  public CoachDetailPresenter_Factory(Provider<CoachDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachDetailPresenter get() {
    return new CoachDetailPresenter(viewProvider.get());
  }

  public static Factory<CoachDetailPresenter> create(
      Provider<CoachDetailContract.View> viewProvider) {
    return new CoachDetailPresenter_Factory(viewProvider);
  }
}
