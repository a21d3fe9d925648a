/*
 * Dagger component for the match participation detail screen that needs only a NetComponent. build
 * throws IllegalStateException if netComponent was never set. inject performs no member injection
 * on the activity it receives.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerMatchParticipateDetailComponent implements MatchParticipateDetailComponent  {
  private DaggerMatchParticipateDetailComponent(Builder builder) {  }
  
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(com.zenvara.tennis.di.components.MatchParticipateDetailActivity activity) {
    // The no-op injector leaves every field of the activity unchanged.
    MembersInjectors.<com.zenvara.tennis.di.components.MatchParticipateDetailActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    public MatchParticipateDetailComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchParticipateDetailComponent(this);
    }

    @Deprecated
    public Builder matchParticipateDetailPresenterModule(MatchParticipateDetailPresenterModule matchParticipateDetailPresenterModule) {
      Preconditions.checkNotNull(matchParticipateDetailPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // checkNotNull throws immediately for a null argument, so the failure surfaces at this
      // setter rather than later in build.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
