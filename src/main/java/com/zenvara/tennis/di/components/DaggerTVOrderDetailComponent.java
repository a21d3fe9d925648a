/*
 * Supplies a TVOrderDetailComponent whose inject() sets nothing on a TVOrderDetailActivity, using
 * a no-op members injector. The Builder still insists on a NetComponent before build() returns.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centervenues.TVOrderDetailActivity;
import com.zenvara.tennis.view.centervenues.TVOrderDetailPresenterModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerTVOrderDetailComponent implements TVOrderDetailComponent {

    private DaggerTVOrderDetailComponent(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public void inject(TVOrderDetailActivity tVOrderDetailActivity) {
        // noOp() injects no members, so no field of the activity is set by this call.
        MembersInjectors.<TVOrderDetailActivity>noOp().injectMembers(tVOrderDetailActivity);
    }

    public static final class Builder {
        private NetComponent netComponent;

        private Builder() {
        }

        public TVOrderDetailComponent build() {
            // This is the only check build() makes; a missing NetComponent throws
            // IllegalStateException.
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTVOrderDetailComponent(this);
        }

        @Deprecated
        public Builder tVOrderDetailPresenterModule(TVOrderDetailPresenterModule tVOrderDetailPresenterModule) {
            Preconditions.checkNotNull(tVOrderDetailPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
