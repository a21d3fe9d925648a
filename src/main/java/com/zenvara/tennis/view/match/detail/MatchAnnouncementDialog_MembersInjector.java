/*
 * Dagger members injector that sets the dialog's presenter field from its provider. injectMembers
 * throws NullPointerException for a null dialog, and the static injectPresenter makes the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAnnouncementDialog_MembersInjector implements MembersInjector<MatchAnnouncementDialog> {
  private final Provider<MatchAnnouncementDialogPresenter> presenterProvider;

  public MatchAnnouncementDialog_MembersInjector(
      Provider<MatchAnnouncementDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchAnnouncementDialog> create(
      Provider<MatchAnnouncementDialogPresenter> presenterProvider) {
    return new MatchAnnouncementDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchAnnouncementDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchAnnouncementDialog instance, Provider<MatchAnnouncementDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
