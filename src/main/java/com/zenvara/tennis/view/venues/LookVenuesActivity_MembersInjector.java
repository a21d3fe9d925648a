/*
 * Dagger MembersInjector that assigns LookVenuesActivity's presenter field from a provider. It
 * writes that field directly, so the field must stay accessible within this package rather than
 * private.
 */
package com.zenvara.tennis.view.venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookVenuesActivity_MembersInjector
    implements MembersInjector<LookVenuesActivity> {
  private final Provider<LookVenuesPresenter> presenterProvider;

  public LookVenuesActivity_MembersInjector(
      Provider<LookVenuesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LookVenuesActivity> create(
      Provider<LookVenuesPresenter> presenterProvider) {
    return new LookVenuesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LookVenuesActivity instance) {
    // A null target fails at once with NullPointerException, so it is never silently left
    // uninjected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant does the same assignment but skips the null check.
   */
  public static void injectPresenter(
      LookVenuesActivity instance, Provider<LookVenuesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
