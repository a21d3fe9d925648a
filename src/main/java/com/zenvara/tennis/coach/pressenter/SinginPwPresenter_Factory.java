/*
 * Dagger Factory for SinginPwPresenter. Each call to get asks the Provider for a view and builds a
 * new presenter, so no instance is cached here. create wraps a Provider in a new factory.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.coach.interator.SinginPwInterator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinginPwPresenter_Factory implements Factory<SinginPwPresenter> {
  private final Provider<SinginPwInterator.View> viewProvider;

  public SinginPwPresenter_Factory(Provider<SinginPwInterator.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SinginPwPresenter get() {
    return new SinginPwPresenter(viewProvider.get());
  }

  public static Factory<SinginPwPresenter> create(Provider<SinginPwInterator.View> viewProvider) {
    return new SinginPwPresenter_Factory(viewProvider);
  }
}
