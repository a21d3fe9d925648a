/*
 * Fulfils the UserHostComponent contract for UserHostActivity without setting any fields: inject()
 * runs a no-op member injector, so the activity is left exactly as it was. build() still requires
 * a NetComponent, but the component keeps no reference to it or to any module.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostPresenterModule;
import com.zenvara.tennis.view.me.UserHostActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerUserHostComponent implements UserHostComponent {
  private DaggerUserHostComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserHostActivity userHostActivity) {
    MembersInjectors.noOp().injectMembers(userHostActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public UserHostComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserHostComponent(this);
    }

    @Deprecated
    public Builder userHostPresenterModule(UserHostPresenterModule userHostPresenterModule) {
      // A null argument throws NullPointerException, and a non-null one is not stored; the builder
      // is returned for chaining.
      Preconditions.checkNotNull(userHostPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
