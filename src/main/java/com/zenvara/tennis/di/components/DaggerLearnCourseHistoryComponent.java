/*
 * Wires together what the course history fragment needs. The Builder collects a module and a
 * network component, and build() refuses to continue until both are set. initialize() then turns
 * them into a chain of providers: the view and the model service come from the module, and the
 * ApiService is fetched from the network component. The presenter provider combines the view with
 * the ApiService. inject() passes the fragment to a members injector built from the model service
 * and presenter providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnCourseHistoryModule;
import com.zenvara.tennis.di.modules.LearnCourseHistoryModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnCourseHistoryModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnCourseHistoryContract;
import com.zenvara.tennis.view.learn.LearnCourseHistoryFragment;
import com.zenvara.tennis.view.learn.LearnCourseHistoryFragment_MembersInjector;
import com.zenvara.tennis.view.learn.LearnCourseHistoryModelService;
import com.zenvara.tennis.view.learn.LearnCourseHistoryPresenter;
import com.zenvara.tennis.view.learn.LearnCourseHistoryPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnCourseHistoryComponent
        implements LearnCourseHistoryComponent {
    private Provider<LearnCourseHistoryModelService> providerModelServiceProvider;
    private Provider<LearnCourseHistoryContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<LearnCourseHistoryPresenter> learnCourseHistoryPresenterProvider;
    private MembersInjector<LearnCourseHistoryFragment>
            learnCourseHistoryFragmentMembersInjector;

    private DaggerLearnCourseHistoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The module goes straight to the factory; build() has already rejected a null module, so
        // no factory here ever receives null.
        this.providerModelServiceProvider =
                LearnCourseHistoryModule_ProviderModelServiceFactory.create(
                        builder.learnCourseHistoryModule);

        this.provideMainViewProvider =
                LearnCourseHistoryModule_ProvideMainViewFactory.create(
                        builder.learnCourseHistoryModule);

        // The anonymous provider copies the NetComponent into a final field once, while initialize
        // runs, but asks it for an ApiService on every get(); setting a different component on the
        // builder afterwards does not affect this instance.
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // If the network component returns a null ApiService, the failure happens
                        // here with this message instead of a null reaching the presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This must come after the view and ApiService fields are assigned, because the factory
        // receives the field values as they are at this moment; moving it earlier would pass null
        // providers.
        this.learnCourseHistoryPresenterProvider =
                LearnCourseHistoryPresenter_Factory.create(
                        provideMainViewProvider, getApiServiceProvider);

        // Created last because it needs both the model service provider and the presenter provider
        // to be ready.
        this.learnCourseHistoryFragmentMembersInjector =
                LearnCourseHistoryFragment_MembersInjector.create(
                        providerModelServiceProvider, learnCourseHistoryPresenterProvider);
    }

    @Override
    public void inject(LearnCourseHistoryFragment fragment) {
        // Fills the fragment's injected members from the providers set up in initialize().
        learnCourseHistoryFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The component's constructor is private, so this builder, obtained from builder(), is the
     * only way to create one; each setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private LearnCourseHistoryModule learnCourseHistoryModule;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * Both inputs are mandatory. For example, calling build() after setting only
         * learnCourseHistoryModule(...) throws IllegalStateException with NetComponent's canonical
         * name followed by " must be set".
         */
        public LearnCourseHistoryComponent build() {
            if (learnCourseHistoryModule == null) {
                throw new IllegalStateException(
                        LearnCourseHistoryModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnCourseHistoryComponent(this);
        }

        public Builder learnCourseHistoryModule(
                LearnCourseHistoryModule learnCourseHistoryModule) {
            // Preconditions.checkNotNull rejects a null argument here, in the setter, so a null
            // module fails at this call rather than later in build().
            this.learnCourseHistoryModule =
                    Preconditions.checkNotNull(learnCourseHistoryModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
