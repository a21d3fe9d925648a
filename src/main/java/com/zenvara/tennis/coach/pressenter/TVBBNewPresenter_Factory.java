/*
 * Dagger Factory for TVBBNewPresenter. Each call to get takes the current view from the Provider
 * and constructs a new presenter, so nothing is cached here. The static create wraps a Provider in
 * a new factory.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.coach.interator.TVBBNewInterator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVBBNewPresenter_Factory implements Factory<TVBBNewPresenter> {
  private final Provider<TVBBNewInterator.View> viewProvider;

  public TVBBNewPresenter_Factory(Provider<TVBBNewInterator.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVBBNewPresenter get() {
    return new TVBBNewPresenter(viewProvider.get());
  }

  public static Factory<TVBBNewPresenter> create(Provider<TVBBNewInterator.View> viewProvider) {
    return new TVBBNewPresenter_Factory(viewProvider);
  }
}
