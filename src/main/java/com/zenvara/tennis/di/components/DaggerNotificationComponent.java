/*
 * Gives NotificationFragment an injection entry point that leaves the fragment unchanged. The
 * builder requires a NetComponent before build() succeeds, but the component keeps nothing from
 * the builder. It also ignores the presenter module.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.NotificationFragment;
import com.zenvara.tennis.view.centernotification.NotificationPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerNotificationComponent implements NotificationComponent {
  private DaggerNotificationComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NotificationFragment fragment) {
    // The no-op injector leaves every field of the fragment as it was, so callers must not expect
    // a presenter to be set here.
    MembersInjectors.<NotificationFragment>noOp().injectMembers(fragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public NotificationComponent build() {
      // Still required even though the constructor discards the builder, so callers must supply a
      // NetComponent.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder notificationPresenterModule(NotificationPresenterModule notificationPresenterModule) {
      // A null module is still rejected, although a valid one is thrown away.
      Preconditions.checkNotNull(notificationPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
