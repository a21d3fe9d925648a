/*
 * Supplies a TVMessageComponent whose inject() sets nothing on a TVMessageActivity, using a no-op
 * members injector. build() still requires a NetComponent to have been set.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVMessageActivity;
import com.zenvara.tennis.view.centervenues.TVMessagePresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerTVMessageComponent implements TVMessageComponent {

    private DaggerTVMessageComponent(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public void inject(TVMessageActivity tVMessageActivity) {
        // noOp() injects no members, so the activity passed in is left as it is.
        MembersInjectors.<TVMessageActivity>noOp().injectMembers(tVMessageActivity);
    }

    public static final class Builder {
        private NetComponent netComponent;

        private Builder() {
        }

        public TVMessageComponent build() {
            // This is the only check build(); a Builder without a NetComponent throws
            // IllegalStateException.
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVMessageComponent(this);
        }

        @Deprecated
        public Builder tVMessagePresenterModule(TVMessagePresenterModule tVMessagePresenterModule) {
            Preconditions.checkNotNull(tVMessagePresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
