/*
 * Injects nothing: the component holds no providers, and inject leaves the
 * InformationMainActivity's fields untouched. The Builder still demands a NetComponent before
 * build succeeds, although the constructor ignores the builder it receives.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.InformationMainModule;
import com.zenvara.tennis.view.information.InformationMainActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerInformationMainComponent implements InformationMainComponent {
  private DaggerInformationMainComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InformationMainActivity activity) {
    // Uses a no-op injector, so calling this has no effect on the activity.
    MembersInjectors.<InformationMainActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public InformationMainComponent build() {
      // The NetComponent is required only to pass this check and is not read again.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInformationMainComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder informationMainModule(InformationMainModule informationMainModule) {
      // Still throws a NullPointerException on null, even though the module is then discarded.
      Preconditions.checkNotNull(informationMainModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
