/*
 * Gives PartnershipActivity an injection entry point that does no injection. The builder demands a
 * NetComponent before build() succeeds, but the resulting component holds no state. The presenter
 * module setter only rejects null and otherwise drops its argument.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.PartnershipActivity;
import com.zenvara.tennis.view.centercoach.PartnershipPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerPartnershipComponent implements PartnershipComponent {
  private DaggerPartnershipComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PartnershipActivity activity) {
    // Leaves every field of the activity untouched; it does not fail and it does not set a
    // presenter.
    MembersInjectors.<PartnershipActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public PartnershipComponent build() {
      // Without a NetComponent the build fails, even though nothing downstream reads it.
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPartnershipComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder partnershipPresenterModule(PartnershipPresenterModule partnershipPresenterModule) {
      // A null argument throws here, while a non-null module is discarded.
      Preconditions.checkNotNull(partnershipPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
