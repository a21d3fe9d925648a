/*
 * Builds TeachingSignPresenter in two steps: the constructor receives the view from the provider,
 * then the members injector fills apiService. Both steps run inside every get(), so each returned
 * presenter is new and already has its ApiService set.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeachingSignPresenter_Factory implements Factory<TeachingSignPresenter> {
  private final MembersInjector<TeachingSignPresenter> teachingSignPresenterMembersInjector;

  private final Provider<TeachingSignContract.View> viewProvider;

  public TeachingSignPresenter_Factory(
      MembersInjector<TeachingSignPresenter> teachingSignPresenterMembersInjector,
      Provider<TeachingSignContract.View> viewProvider) {
    this.teachingSignPresenterMembersInjector = teachingSignPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingSignPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting into it, so the
    // presenter constructed here is what get() yields.
    return MembersInjectors.injectMembers(
        teachingSignPresenterMembersInjector, new TeachingSignPresenter(viewProvider.get()));
  }

  public static Factory<TeachingSignPresenter> create(
      MembersInjector<TeachingSignPresenter> teachingSignPresenterMembersInjector,
      Provider<TeachingSignContract.View> viewProvider) {
    return new TeachingSignPresenter_Factory(teachingSignPresenterMembersInjector, viewProvider);
  }
}
