/*
 * Dagger factory that yields the setting view by calling the module's provider method each time
 * get runs.
 */
package com.zenvara.tennis.view.centernotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationSettingPresenterModule_ProvideNotificationSettingContractViewFactory
    implements Factory<NotificationSettingContract.View> {
  private final NotificationSettingPresenterModule module;

  public NotificationSettingPresenterModule_ProvideNotificationSettingContractViewFactory(
      NotificationSettingPresenterModule module) {
    this.module = module;
  }

  @Override
  public NotificationSettingContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideNotificationSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettingContract.View> create(
      NotificationSettingPresenterModule module) {
    return new NotificationSettingPresenterModule_ProvideNotificationSettingContractViewFactory(module);
  }

  /** Proxies {@link NotificationSettingPresenterModule#provideNotificationSettingContractView()}. */
  public static NotificationSettingContract.View proxyProvideNotificationSettingContractView(
      NotificationSettingPresenterModule instance) {
    // Calls the module method directly, so a null view is returned as is instead of being
    // rejected.
    return instance.provideNotificationSettingContractView();
  }
}
