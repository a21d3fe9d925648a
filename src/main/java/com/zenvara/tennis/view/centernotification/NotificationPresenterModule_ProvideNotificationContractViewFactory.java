/*
 * Dagger factory that asks the notification module for its view on every get and rejects a null
 * result.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPresenterModule_ProvideNotificationContractViewFactory
    implements Factory<NotificationContract.View> {
  private final NotificationPresenterModule module;

  public NotificationPresenterModule_ProvideNotificationContractViewFactory(
      NotificationPresenterModule module) {
    this.module = module;
  }

  @Override
  public NotificationContract.View get() {
    // Throws a NullPointerException with this message when the module holds a null view, since the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideNotificationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract.View> create(
      NotificationPresenterModule module) {
    return new NotificationPresenterModule_ProvideNotificationContractViewFactory(module);
  }

  /** Proxies {@link NotificationPresenterModule#provideNotificationContractView()}. */
  public static NotificationContract.View proxyProvideNotificationContractView(
      NotificationPresenterModule instance) {
    // Calls the module method directly, so a null view is returned as is instead of being
    // rejected.
    return instance.provideNotificationContractView();
  }
}
