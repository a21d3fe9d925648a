/*
 * Supplies an injector for the mention-me activity that requires a NetComponent at build time but
 * keeps no state and fills no fields.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centernotification.MentionMeActivity;
import com.zenvara.tennis.view.centernotification.MentionMePresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerMentionMeComponent implements MentionMeComponent {
  private DaggerMentionMeComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MentionMeActivity MentionMeActivity) {
    // The no-op injector leaves every field of the activity untouched.
    MembersInjectors.<MentionMeActivity>noOp().injectMembers(MentionMeActivity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * The NetComponent check still applies, although the built component keeps no reference to it.
     */
    public MentionMeComponent build() {
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMentionMeComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder mentionMePresenterModule(MentionMePresenterModule mentionMePresenterModule) {
      // The argument is only null-checked and then dropped, so it has no effect on the component.
      Preconditions.checkNotNull(mentionMePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
