/*
 * Component for CoachHostCoachPostFragment whose inject applies a no-op members injector, so the
 * fragment is returned untouched. The builder still insists on a NetComponent before build, and
 * the private constructor reads nothing from it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.CoachHostCoachPostFragment;
import com.zenvara.tennis.view.centercoach.CoachHostCoachPostPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerCoachHostCoachPostComponent implements CoachHostCoachPostComponent {
  private DaggerCoachHostCoachPostComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CoachHostCoachPostFragment coachHostCoachPostFragment) {
    // Injection is a no-op here, which is why this component keeps no fields or providers of its
    // own.
    MembersInjectors.<CoachHostCoachPostFragment>noOp().injectMembers(coachHostCoachPostFragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Build throws IllegalStateException naming NetComponent if it was not supplied.
     */
    public CoachHostCoachPostComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachHostCoachPostComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder coachHostCoachPostPresenterModule(
        CoachHostCoachPostPresenterModule coachHostCoachPostPresenterModule) {
      // A null module raises NullPointerException, while a non-null one is discarded and the
      // builder is returned for chaining.
      Preconditions.checkNotNull(coachHostCoachPostPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
