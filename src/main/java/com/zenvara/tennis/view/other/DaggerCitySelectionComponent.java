/*
 * Dagger component implementation for city selection. Its builder requires a NetComponent and
 * throws IllegalStateException from build if one was not set. The component keeps neither that
 * NetComponent nor the presenter module. inject hands the activity to a no-op members injector.
 */
package com.zenvara.tennis.view.other;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * A Dagger Component for {@link CitySelectionComponent}.
 *
 * @see CitySelectionComponent
 */
public final class DaggerCitySelectionComponent implements CitySelectionComponent {
  private DaggerCitySelectionComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CitySelectionActivity activity) {
    // The no-op injector leaves the activity unchanged; CitySelectionActivity as shown declares no
    // fields to fill.
    MembersInjectors.<CitySelectionActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public CitySelectionComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCitySelectionComponent(this);
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument is rejected here with a NullPointerException, before build is reached.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    @Deprecated
    public Builder citySelectionPresenterModule(
        CitySelectionPresenterModule citySelectionPresenterModule) {
      // The module is only null-checked and is not stored, so supplying it has no effect on the
      // built component.
      Preconditions.checkNotNull(citySelectionPresenterModule);
      return this;
    }
  }
}
