/*
 * Gives NotificationSettingActivity an injection entry point that changes nothing on the activity.
 * build() throws unless a NetComponent was set, yet the component stores neither that nor the
 * presenter module. As a result, calling inject() has no effect beyond accepting the activity.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NotificationSettingActivity;
import com.zenvara.tennis.view.centernotification.NotificationSettingPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerNotificationSettingComponent implements NotificationSettingComponent {
  private DaggerNotificationSettingComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NotificationSettingActivity activity) {
    // No fields are written, so any presenter the activity uses has to be created by the activity
    // itself.
    MembersInjectors.<NotificationSettingActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public NotificationSettingComponent build() {
      // This is the builder's only check, and the instance it passes is dropped by the
      // constructor.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationSettingComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder notificationSettingPresenterModule(
        NotificationSettingPresenterModule notificationSettingPresenterModule) {
      // Only the null check runs; the module is neither stored nor used when the component is
      // built.
      Preconditions.checkNotNull(notificationSettingPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
