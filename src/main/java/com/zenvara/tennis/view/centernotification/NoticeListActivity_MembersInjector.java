package com.zenvara.tennis.view.centernotification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an activity that already exists.
 */
public final class NoticeListActivity_MembersInjector implements MembersInjector<NoticeListActivity> {
  private final Provider<NoticeListPresenter> presenterProvider;

  public NoticeListActivity_MembersInjector(Provider<NoticeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListActivity> create(
      Provider<NoticeListPresenter> presenterProvider) {
    return new NoticeListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListActivity instance) {
    // A null activity fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null.
   */
  public static void injectPresenter(
      NoticeListActivity instance, Provider<NoticeListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
