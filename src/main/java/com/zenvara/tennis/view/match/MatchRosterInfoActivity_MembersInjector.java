/*
 * Assigns the MatchRosterInfoActivity's presenter field from a provider once the activity exists,
 * since Android creates activities itself rather than through the injector. injectMembers rejects
 * a null activity first; the static injectPresenter performs the same write unchecked.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchRosterInfoActivity_MembersInjector
    implements MembersInjector<MatchRosterInfoActivity> {
  private final Provider<MatchRosterInfoPresenter> presenterProvider;

  public MatchRosterInfoActivity_MembersInjector(
      Provider<MatchRosterInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchRosterInfoActivity> create(
      Provider<MatchRosterInfoPresenter> presenterProvider) {
    return new MatchRosterInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchRosterInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so it yields a fresh presenter unless the binding is
    // scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchRosterInfoActivity instance, Provider<MatchRosterInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
