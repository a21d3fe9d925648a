/*
 * Fulfils TeachingScheduleComponent with an inject method that changes nothing on a
 * TeachingScheduleActivity, while its Builder insists on a NetComponent before build() returns an
 * instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingScheduleActivity;
import com.zenvara.tennis.view.centercoach.TeachingSchedulePresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerTeachingScheduleComponent implements TeachingScheduleComponent {
  private DaggerTeachingScheduleComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(TeachingScheduleActivity activity) {
    // The no-op injector writes no members, so any field the activity expects from injection stays
    // as it was.
    MembersInjectors.<TeachingScheduleActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Only the NetComponent is checked here, and the constructor stores nothing from the builder.
     */
    public TeachingScheduleComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingScheduleComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder teachingSchedulePresenterModule(
        TeachingSchedulePresenterModule teachingSchedulePresenterModule) {
      // A null module throws NullPointerException; a non-null one is discarded.
      Preconditions.checkNotNull(teachingSchedulePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
