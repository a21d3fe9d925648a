/*
 * Builds a MatchManagerNoticePresenter on every get() call: the provider supplies the view to the
 * constructor, then the members injector fills the presenter's injected fields before the
 * presenter is returned.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerNoticePresenter_Factory implements Factory<MatchManagerNoticePresenter> {
  private final MembersInjector<MatchManagerNoticePresenter> matchManagerNoticePresenterMembersInjector;

  private final Provider<MatchManagerNoticeContract.View> viewProvider;

  public MatchManagerNoticePresenter_Factory(
      MembersInjector<MatchManagerNoticePresenter> matchManagerNoticePresenterMembersInjector,
      Provider<MatchManagerNoticeContract.View> viewProvider) {
    this.matchManagerNoticePresenterMembersInjector = matchManagerNoticePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerNoticePresenter get() {
    // Injection has to follow construction because apiService is a field, not a constructor
    // argument; injectMembers returns the same presenter it was given. Nothing is cached, so two
    // calls produce two separate presenters.
    return MembersInjectors.injectMembers(
        matchManagerNoticePresenterMembersInjector,
        new MatchManagerNoticePresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerNoticePresenter> create(
      MembersInjector<MatchManagerNoticePresenter> matchManagerNoticePresenterMembersInjector,
      Provider<MatchManagerNoticeContract.View> viewProvider) {
    return new MatchManagerNoticePresenter_Factory(matchManagerNoticePresenterMembersInjector, viewProvider);
  }
}
