/*
 * Dagger Factory for TVBBNewScrollPresenter. Each call to get pulls a view from the Provider and
 * returns a newly built presenter, so no instance is shared between calls. The static create
 * method only wraps a Provider in a new factory.
 */
package com.zenvara.tennis.coach.pressenter;

import com.zenvara.tennis.coach.interator.TVBBNewAcrollInterator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVBBNewScrollPresenter_Factory implements Factory<TVBBNewScrollPresenter> {
  private final Provider<TVBBNewAcrollInterator.View> viewProvider;

  public TVBBNewScrollPresenter_Factory(Provider<TVBBNewAcrollInterator.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVBBNewScrollPresenter get() {
    return new TVBBNewScrollPresenter(viewProvider.get());
  }

  public static Factory<TVBBNewScrollPresenter> create(
      Provider<TVBBNewAcrollInterator.View> viewProvider) {
    return new TVBBNewScrollPresenter_Factory(viewProvider);
  }
}
