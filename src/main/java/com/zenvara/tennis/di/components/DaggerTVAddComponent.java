/*
 * Supplies a TVAddComponent whose inject() sets nothing on a TeachingVenuesAddActivity, using a
 * no-op members injector. The Builder still demands a NetComponent before build() returns.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingVenuesAddActivity;
import com.zenvara.tennis.view.centercoach.TeachingVenuesAddPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerTVAddComponent implements TVAddComponent {

    private DaggerTVAddComponent(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public void inject(TeachingVenuesAddActivity teachingVenuesAddActivity) {
        // noOp() injects no members, so the activity comes back exactly as it was passed in.
        MembersInjectors.<TeachingVenuesAddActivity>noOp().injectMembers(teachingVenuesAddActivity);
    }

    public static final class Builder {
        private NetComponent netComponent;

        private Builder() {
        }

        public TVAddComponent build() {
            // This is the only check build() makes; a Builder without a NetComponent throws
            // IllegalStateException.
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVAddComponent(this);
        }

        @Deprecated
        public Builder teachingVenuesAddPresenterModule(TeachingVenuesAddPresenterModule teachingVenuesAddPresenterModule) {
            Preconditions.checkNotNull(teachingVenuesAddPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
