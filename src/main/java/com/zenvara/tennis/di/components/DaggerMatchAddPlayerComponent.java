/*
 * Builds the component that injects MatchAddAgainstActivity. The Builder accepts a NetComponent
 * and a MatchAddPlayerPresenterModule. The constructor stores nothing, so the component creates no
 * providers at all, and inject() goes through a no-op members injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.mymatch.manager.MatchAddAgainstActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchAddPlayerPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerMatchAddPlayerComponent implements MatchAddPlayerComponent {
  private DaggerMatchAddPlayerComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MatchAddAgainstActivity matchAddAgainstActivity) {
    // MembersInjectors.noOp() leaves the activity unchanged, so none of its fields are set by this
    // call.
    MembersInjectors.<MatchAddAgainstActivity>noOp().injectMembers(matchAddAgainstActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Even though the component keeps no providers, build() still throws IllegalStateException
     * when netComponent was never set.
     */
    public MatchAddPlayerComponent build() {
      if(netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchAddPlayerComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder matchAddPlayerPresenterModule(MatchAddPlayerPresenterModule matchAddPlayerPresenterModule) {
      // A null module still fails here with NullPointerException, although the argument is
      // discarded once it is checked.
      Preconditions.checkNotNull(matchAddPlayerPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
