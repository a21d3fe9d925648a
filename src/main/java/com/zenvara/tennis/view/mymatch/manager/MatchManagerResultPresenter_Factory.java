/*
 * Builds a MatchManagerResultPresenter on every get() call: the provider supplies the view to the
 * constructor, then the members injector fills apiService before the presenter is returned.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerResultPresenter_Factory implements Factory<MatchManagerResultPresenter> {
  private final MembersInjector<MatchManagerResultPresenter> matchManagerResultPresenterMembersInjector;

  private final Provider<MatchManagerResultContract.View> viewProvider;

  public MatchManagerResultPresenter_Factory(
      MembersInjector<MatchManagerResultPresenter> matchManagerResultPresenterMembersInjector,
      Provider<MatchManagerResultContract.View> viewProvider) {
    this.matchManagerResultPresenterMembersInjector = matchManagerResultPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerResultPresenter get() {
    // Injection must follow construction because apiService is a field, not a constructor
    // argument, and the queries fail without it. injectMembers returns the same instance, and
    // nothing is cached, so each call produces a new presenter.
    return MembersInjectors.injectMembers(
        matchManagerResultPresenterMembersInjector,
        new MatchManagerResultPresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerResultPresenter> create(
      MembersInjector<MatchManagerResultPresenter> matchManagerResultPresenterMembersInjector,
      Provider<MatchManagerResultContract.View> viewProvider) {
    return new MatchManagerResultPresenter_Factory(matchManagerResultPresenterMembersInjector, viewProvider);
  }
}
