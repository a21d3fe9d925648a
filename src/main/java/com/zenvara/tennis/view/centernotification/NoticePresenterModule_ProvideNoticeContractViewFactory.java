/*
 * Dagger factory that supplies the notice view by calling the module's provider method on every
 * get.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticePresenterModule_ProvideNoticeContractViewFactory
    implements Factory<NoticeContract.View> {
  private final NoticePresenterModule module;

  public NoticePresenterModule_ProvideNoticeContractViewFactory(
      NoticePresenterModule module) {
    this.module = module;
  }

  @Override
  public NoticeContract.View get() {
    // A null view from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideNoticeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeContract.View> create(
      NoticePresenterModule module) {
    return new NoticePresenterModule_ProvideNoticeContractViewFactory(module);
  }

  /** Proxies {@link NoticePresenterModule#provideNoticeContractView()}. */
  public static NoticeContract.View proxyProvideNoticeContractView(
      NoticePresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideNoticeContractView();
  }
}
