/*
 * Builds a new TVBBPresenter on every get, passing the view the provider returns at that moment,
 * so each call yields a separate presenter.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVBBPresenter_Factory implements Factory<TVBBPresenter> {
  private final Provider<TVBBContract.View> viewProvider;

  public TVBBPresenter_Factory(Provider<TVBBContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVBBPresenter get() {
    return new TVBBPresenter(viewProvider.get());
  }

  public static Factory<TVBBPresenter> create(Provider<TVBBContract.View> viewProvider) {
    return new TVBBPresenter_Factory(viewProvider);
  }
}
