/*
 * This component builder demands a NetComponent before building, but the component it builds keeps
 * nothing from it. As a result, inject leaves FindPostDetailActivity's members untouched.
 */
package com.zenvara.tennis.view.host.find;

import com.zenvara.tennis.di.components.NetComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerFindPostDetailComponent implements FindPostDetailComponent
    {
    private DaggerFindPostDetailComponent(Builder builder)
    {

    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public void inject(FindPostDetailActivity activity)
    {
        // The no-op injector only runs MembersInjector's contract on the activity and sets no
        // fields.
        MembersInjectors.<FindPostDetailActivity> noOp().injectMembers(activity);
    }

    public static final class Builder
    {
        private NetComponent netComponent;

        private Builder()
        {
        }

        public FindPostDetailComponent build()
        {
            // build throws IllegalStateException if netComponent(...) was never called, even
            // though the value goes unused afterward.
            if (netComponent == null)
            {
                throw new IllegalStateException(NetComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerFindPostDetailComponent(this);
        }

        @Deprecated
        public Builder findPostDetailPresenterModule(FindPostDetailPresenterModule
                findPostDetailPresenterModule)
        {
            Preconditions.checkNotNull(findPostDetailPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent)
        {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
