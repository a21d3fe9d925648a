/*
 * Component for CoachDetailActivity whose inject leaves the activity unchanged, since it applies a
 * no-op members injector. The builder requires a NetComponent before build; the private
 * constructor keeps nothing from the builder.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachDetailActivity;
import com.zenvara.tennis.view.centercoach.CoachDetailPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerCoachDetailComponent implements CoachDetailComponent {
  private DaggerCoachDetailComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CoachDetailActivity coachDetailActivity) {
    // The no-op injector does nothing to the activity, so the component holds no providers and
    // needs no initialize step.
    MembersInjectors.<CoachDetailActivity>noOp().injectMembers(coachDetailActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Build throws IllegalStateException when no NetComponent was set, even though the constructor
     * reads nothing from the builder.
     */
    public CoachDetailComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachDetailComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder coachDetailPresenterModule(
        CoachDetailPresenterModule coachDetailPresenterModule) {
      // Only checks for null, throwing NullPointerException, and then returns the builder without
      // storing the module.
      Preconditions.checkNotNull(coachDetailPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
