/*
 * Satisfies the TVSEManageComponent contract with an injection step that leaves a
 * TVSEManageActivity untouched, while its Builder still demands a NetComponent before build()
 * succeeds.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVSEManageActivity;
import com.zenvara.tennis.view.centervenues.TVSEManagePresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerTVSEManageComponent implements TVSEManageComponent {
  private DaggerTVSEManageComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(TVSEManageActivity activity) {
    // The no-op injector sets no fields, so the activity keeps whatever values it already had.
    MembersInjectors.<TVSEManageActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * build checks only the NetComponent, and the constructor keeps nothing from the builder.
     */
    public TVSEManageComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTVSEManageComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder tVSEManagePresenterModule(TVSEManagePresenterModule tVSEManagePresenterModule) {
      // A null module still fails here with NullPointerException, but a non-null module is
      // dropped.
      Preconditions.checkNotNull(tVSEManagePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
