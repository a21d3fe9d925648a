/*
 * Constructs a new CoachHostCoachPostPresenter on every get(), taking the view from the view
 * provider at call time. No members injector is involved, since that presenter declares no
 * injected fields.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachHostCoachPostPresenter_Factory implements Factory<CoachHostCoachPostPresenter> {
  private final Provider<CoachHostCoachPostContract.View> viewProvider;

  public CoachHostCoachPostPresenter_Factory(Provider<CoachHostCoachPostContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachHostCoachPostPresenter get() {
    return new CoachHostCoachPostPresenter(viewProvider.get());
  }

  public static Factory<CoachHostCoachPostPresenter> create(
      Provider<CoachHostCoachPostContract.View> viewProvider) {
    return new CoachHostCoachPostPresenter_Factory(viewProvider);
  }
}
