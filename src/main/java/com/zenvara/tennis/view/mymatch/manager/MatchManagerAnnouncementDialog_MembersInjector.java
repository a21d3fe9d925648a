/*
 * Sets the presenter field of a MatchManagerAnnouncementDialog from a provider; setupData uses
 * that field to request the announcement.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerAnnouncementDialog_MembersInjector
    implements MembersInjector<MatchManagerAnnouncementDialog> {
  private final Provider<MatchManagerAnnouncementDialogPresenter> presenterProvider;

  public MatchManagerAnnouncementDialog_MembersInjector(
      Provider<MatchManagerAnnouncementDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerAnnouncementDialog> create(
      Provider<MatchManagerAnnouncementDialogPresenter> presenterProvider) {
    return new MatchManagerAnnouncementDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerAnnouncementDialog instance) {
    // A null dialog fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider, so whether dialogs share a presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check and assigns straight to the package-visible field.
   */
  public static void injectPresenter(
      MatchManagerAnnouncementDialog instance,
      Provider<MatchManagerAnnouncementDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
