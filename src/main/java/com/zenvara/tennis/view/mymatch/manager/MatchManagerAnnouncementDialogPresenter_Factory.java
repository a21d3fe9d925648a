/*
 * Creates MatchManagerAnnouncementDialogPresenter instances. Each get() constructs a new presenter
 * with the View from viewProvider, then has the members injector fill its injected fields before
 * returning it.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerAnnouncementDialogPresenter_Factory
    implements Factory<MatchManagerAnnouncementDialogPresenter> {
  private final MembersInjector<MatchManagerAnnouncementDialogPresenter>
      matchManagerAnnouncementDialogPresenterMembersInjector;

  private final Provider<MatchManagerAnnouncementDialogContract.View> viewProvider;

  public MatchManagerAnnouncementDialogPresenter_Factory(
      MembersInjector<MatchManagerAnnouncementDialogPresenter>
          matchManagerAnnouncementDialogPresenterMembersInjector,
      Provider<MatchManagerAnnouncementDialogContract.View> viewProvider) {
    this.matchManagerAnnouncementDialogPresenterMembersInjector =
        matchManagerAnnouncementDialogPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerAnnouncementDialogPresenter get() {
    // The constructor runs first and injection second, so apiService is null inside the
    // constructor and set only after injectMembers runs. queryAnnouncement depends on that field.
    return MembersInjectors.injectMembers(
        matchManagerAnnouncementDialogPresenterMembersInjector,
        new MatchManagerAnnouncementDialogPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that takes the same two collaborators as the constructor.
   */
  public static Factory<MatchManagerAnnouncementDialogPresenter> create(
      MembersInjector<MatchManagerAnnouncementDialogPresenter>
          matchManagerAnnouncementDialogPresenterMembersInjector,
      Provider<MatchManagerAnnouncementDialogContract.View> viewProvider) {
    return new MatchManagerAnnouncementDialogPresenter_Factory(
        matchManagerAnnouncementDialogPresenterMembersInjector, viewProvider);
  }
}
