/*
 * Dagger factory that creates a new dialog presenter on each get call. It reads the view from
 * viewProvider for the constructor, then runs the members injector on the new instance to set
 * apiService. The instance is returned only after both steps, so a presenter obtained here has
 * apiService assigned before queryAnnouncement can be called.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchAnnouncementDialogPresenter_Factory implements Factory<MatchAnnouncementDialogPresenter> {
  private final MembersInjector<MatchAnnouncementDialogPresenter> matchAnnouncementDialogPresenterMembersInjector;

  private final Provider<MatchAnnouncementDialogContract.View> viewProvider;

  public MatchAnnouncementDialogPresenter_Factory(
      MembersInjector<MatchAnnouncementDialogPresenter> matchAnnouncementDialogPresenterMembersInjector,
      Provider<MatchAnnouncementDialogContract.View> viewProvider) {
    this.matchAnnouncementDialogPresenterMembersInjector =
        matchAnnouncementDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchAnnouncementDialogPresenter get() {
    // injectMembers applies the injector and returns the same instance it was given.
    return MembersInjectors.injectMembers(
        matchAnnouncementDialogPresenterMembersInjector,
        new MatchAnnouncementDialogPresenter(viewProvider.get()));
  }

  public static Factory<MatchAnnouncementDialogPresenter> create(
      MembersInjector<MatchAnnouncementDialogPresenter> matchAnnouncementDialogPresenterMembersInjector,
      Provider<MatchAnnouncementDialogContract.View> viewProvider) {
    return new MatchAnnouncementDialogPresenter_Factory(
        matchAnnouncementDialogPresenterMembersInjector, viewProvider);
  }
}
