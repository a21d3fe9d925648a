/*
 * Connects the learn detail activity to its presenter and its model service. The Builder holds a
 * module and a network component, and build() refuses to proceed without both. initialize() takes
 * the model service and view providers from the module and wraps the network component in an
 * ApiService provider. It then creates the presenter provider from the view and ApiService
 * providers, and a members injector from the model service and presenter providers. inject() runs
 * that injector on the activity it is given.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnDetailModule;
import com.zenvara.tennis.di.modules.LearnDetailModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnDetailModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnDetailActivity;
import com.zenvara.tennis.view.learn.LearnDetailActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnDetailContract;
import com.zenvara.tennis.view.learn.LearnDetailModelService;
import com.zenvara.tennis.view.learn.LearnDetailPresenter;
import com.zenvara.tennis.view.learn.LearnDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnDetailComponent implements LearnDetailComponent {
    private Provider<LearnDetailModelService> providerModelServiceProvider;
    private Provider<LearnDetailContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<LearnDetailPresenter> learnDetailPresenterProvider;
    private MembersInjector<LearnDetailActivity> learnDetailActivityMembersInjector;

    private DaggerLearnDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both module factories receive the same module instance, which build() has already
        // confirmed is not null.
        this.providerModelServiceProvider =
                LearnDetailModule_ProviderModelServiceFactory.create(builder.learnDetailModule);

        this.provideMainViewProvider =
                LearnDetailModule_ProvideMainViewFactory.create(builder.learnDetailModule);

        // The NetComponent is copied from the builder into the provider when initialize runs; the
        // ApiService itself is requested again on each get().
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // Fails with this message if the network component hands back null, rather
                        // than passing null on to the presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs the view and ApiService providers assigned above; reordering these statements
        // would give the factory null providers.
        this.learnDetailPresenterProvider =
                LearnDetailPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        // The last step, because it depends on both the model service provider and the presenter
        // provider.
        this.learnDetailActivityMembersInjector =
                LearnDetailActivity_MembersInjector.create(
                        providerModelServiceProvider, learnDetailPresenterProvider);
    }

    @Override
    public void inject(LearnDetailActivity activity) {
        // Fills the activity's injected members using the providers from initialize().
        learnDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * This builder is the only way to create the component; every setter returns the builder
     * itself so calls can be chained.
     */
    public static final class Builder {
        private LearnDetailModule learnDetailModule;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * The module and the network component are both required; a missing one throws
         * IllegalStateException naming that type's canonical class name.
         */
        public LearnDetailComponent build() {
            if (learnDetailModule == null) {
                throw new IllegalStateException(
                        LearnDetailModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnDetailComponent(this);
        }

        public Builder learnDetailModule(LearnDetailModule learnDetailModule) {
            // A null module is rejected here by checkNotNull, so build() only ever sees a non-null
            // module or an unset field.
            this.learnDetailModule = Preconditions.checkNotNull(learnDetailModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
