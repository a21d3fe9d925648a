/*
 * Fills TeachingTaskActivity's presenter field from its provider. injectMembers throws a
 * NullPointerException for a null activity, whereas the static injectPresenter assigns the field
 * directly without that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskActivity_MembersInjector
    implements MembersInjector<TeachingTaskActivity> {
  private final Provider<TeachingTaskPresenter> presenterProvider;

  public TeachingTaskActivity_MembersInjector(Provider<TeachingTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeachingTaskActivity> create(
      Provider<TeachingTaskPresenter> presenterProvider) {
    return new TeachingTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeachingTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TeachingTaskActivity instance, Provider<TeachingTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
