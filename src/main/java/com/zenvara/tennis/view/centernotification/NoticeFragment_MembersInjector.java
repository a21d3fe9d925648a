package com.zenvara.tennis.view.centernotification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a fragment that already exists.
 */
public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> presenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticePresenter> presenterProvider) {
    return new NoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // A null fragment fails here with a clear message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null.
   */
  public static void injectPresenter(
      NoticeFragment instance, Provider<NoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
