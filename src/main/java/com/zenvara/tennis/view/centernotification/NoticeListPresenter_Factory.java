package com.zenvara.tennis.view.centernotification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds each presenter in two steps, constructor first and then field injection, and returns a
 * new instance on every get() call.
 */
public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector;

  private final Provider<NoticeListContract.View> viewProvider;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector,
      Provider<NoticeListContract.View> viewProvider) {
    this.noticeListPresenterMembersInjector = noticeListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public NoticeListPresenter get() {
    // apiService is injected only after the constructor returns, so it is available from
    // queryNotifications() onward but not inside the constructor.
    return MembersInjectors.injectMembers(
        noticeListPresenterMembersInjector, new NoticeListPresenter(viewProvider.get()));
  }

  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector,
      Provider<NoticeListContract.View> viewProvider) {
    return new NoticeListPresenter_Factory(noticeListPresenterMembersInjector, viewProvider);
  }
}
