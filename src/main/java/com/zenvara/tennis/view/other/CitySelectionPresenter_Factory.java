/*
 * Dagger factory that builds a new CitySelectionPresenter on every get, pulling the view from the
 * provider at that moment. Nothing is cached, so two calls yield two presenters.
 */
package com.zenvara.tennis.view.other;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for {@link CitySelectionPresenter}.
 *
 * @see javax.inject.Provider
 */
public final class CitySelectionPresenter_Factory implements Factory<CitySelectionPresenter> {
  private final Provider<CitySelectionContract.View> viewProvider;

  public CitySelectionPresenter_Factory(Provider<CitySelectionContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CitySelectionPresenter get() {
    return new CitySelectionPresenter(viewProvider.get());
  }

  public static Factory<CitySelectionPresenter> create(
      Provider<CitySelectionContract.View> viewProvider) {
    return new CitySelectionPresenter_Factory(viewProvider);
  }
}
