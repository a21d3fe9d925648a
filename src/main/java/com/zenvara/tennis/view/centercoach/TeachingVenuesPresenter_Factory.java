package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds each presenter in two steps, constructor first and then field injection, and returns a
 * new instance on every get() call.
 */
public final class TeachingVenuesPresenter_Factory implements Factory<TeachingVenuesPresenter> {
  private final MembersInjector<TeachingVenuesPresenter> teachingVenuesPresenterMembersInjector;

  private final Provider<TeachingVenuesContract.View> viewProvider;

  public TeachingVenuesPresenter_Factory(
      MembersInjector<TeachingVenuesPresenter> teachingVenuesPresenterMembersInjector,
      Provider<TeachingVenuesContract.View> viewProvider) {
    this.teachingVenuesPresenterMembersInjector = teachingVenuesPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingVenuesPresenter get() {
    // Members are injected only after the constructor returns, so apiService is still unset inside
    // the TeachingVenuesPresenter constructor.
    return MembersInjectors.injectMembers(
        teachingVenuesPresenterMembersInjector, new TeachingVenuesPresenter(viewProvider.get()));
  }

  public static Factory<TeachingVenuesPresenter> create(
      MembersInjector<TeachingVenuesPresenter> teachingVenuesPresenterMembersInjector,
      Provider<TeachingVenuesContract.View> viewProvider) {
    return new TeachingVenuesPresenter_Factory(teachingVenuesPresenterMembersInjector, viewProvider);
  }
}
