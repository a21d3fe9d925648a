/*
 * Builds a component whose inject leaves a MatchDetailActivity unchanged, because the activity
 * goes to a no-op members injector. The Builder still requires a NetComponent before build
 * succeeds, yet the constructor ignores the Builder. The presenter module setter only null-checks
 * its argument and then discards it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.match.MatchDetailActivity;
import com.zenvara.tennis.view.match.MatchDetailPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchDetailComponent implements MatchDetailComponent {
  private DaggerMatchDetailComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MatchDetailActivity matchDetailActivity) {
    MembersInjectors.<MatchDetailActivity>noOp().injectMembers(matchDetailActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when netComponent was never set, even though the built
     * component does not use it.
     */
    public MatchDetailComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchDetailComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder matchDetailPresenterModule(MatchDetailPresenterModule matchDetailPresenterModule) {
      // A null module still fails here with a NullPointerException, although a non-null value is
      // simply dropped.
      Preconditions.checkNotNull(matchDetailPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
