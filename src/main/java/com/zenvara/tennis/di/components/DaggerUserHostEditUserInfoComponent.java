/*
 * Fulfils the UserHostEditUserInfoComponent contract for UserHostEditUserInfoActivity, but
 * inject() uses a no-op member injector, so no fields on the activity are set. build() still
 * insists on a NetComponent, although the component it returns holds neither that component nor
 * any module.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.UserHostEditUserInfoPresenterModule;
import com.zenvara.tennis.view.me.UserHostEditUserInfoActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerUserHostEditUserInfoComponent implements UserHostEditUserInfoComponent {
  private DaggerUserHostEditUserInfoComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserHostEditUserInfoActivity userHostEditUserInfoActivity) {
    MembersInjectors.noOp().injectMembers(userHostEditUserInfoActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public UserHostEditUserInfoComponent build() {
      // The NetComponent must be set even though nothing in the built component reads it; leaving
      // it unset throws IllegalStateException.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserHostEditUserInfoComponent(this);
    }

    @Deprecated
    public Builder userHostEditUserInfoPresenterModule(
        UserHostEditUserInfoPresenterModule userHostEditUserInfoPresenterModule) {
      // The module is only checked for null, throwing NullPointerException if it is null, and is
      // not kept.
      Preconditions.checkNotNull(userHostEditUserInfoPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
