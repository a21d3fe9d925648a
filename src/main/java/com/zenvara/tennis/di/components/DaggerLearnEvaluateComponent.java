/*
 * Assembles the evaluate activity's presenter and model service. A Builder gathers a module and a
 * network component, and build() throws if either is missing. initialize() creates the view
 * provider from the module and an ApiService provider backed by the network component, and
 * combines them into the presenter provider. It then adds the model service provider and a members
 * injector that takes the presenter and the model service. inject() runs that injector on the
 * activity it receives.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnEvaluateModule;
import com.zenvara.tennis.di.modules.LearnEvaluateModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnEvaluateModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnEvaluateActivity;
import com.zenvara.tennis.view.learn.LearnEvaluateActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnEvaluateContract;
import com.zenvara.tennis.view.learn.LearnEvaluateModelService;
import com.zenvara.tennis.view.learn.LearnEvaluatePresenter;
import com.zenvara.tennis.view.learn.LearnEvaluatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnEvaluateComponent implements LearnEvaluateComponent {
    private Provider<LearnEvaluateModelService> providerModelServiceProvider;
    private Provider<LearnEvaluateContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<LearnEvaluatePresenter> learnEvaluatePresenterProvider;
    private MembersInjector<LearnEvaluateActivity> learnEvaluateActivityMembersInjector;

    private DaggerLearnEvaluateComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The view provider is assigned first because the presenter factory below takes it as an
        // argument.
        this.provideMainViewProvider =
                LearnEvaluateModule_ProvideMainViewFactory.create(builder.learnEvaluateModule);

        // The network component is fixed when initialize runs; each get() asks it for an
        // ApiService afresh.
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // A null ApiService stops here with this message instead of reaching the
                        // presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must follow the view and ApiService assignments, since the factory captures those
        // fields' current values.
        this.learnEvaluatePresenterProvider =
                LearnEvaluatePresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        // Built after the presenter, which does not need it; it only has to exist before the
        // members injector on the next statement.
        this.providerModelServiceProvider =
                LearnEvaluateModule_ProviderModelServiceFactory.create(builder.learnEvaluateModule);

        // The presenter provider comes first and the model service provider second, and both must
        // already be set.
        this.learnEvaluateActivityMembersInjector =
                LearnEvaluateActivity_MembersInjector.create(
                        learnEvaluatePresenterProvider, providerModelServiceProvider);
    }

    @Override
    public void inject(LearnEvaluateActivity activity) {
        // Injects the activity's members from the providers set up in initialize().
        learnEvaluateActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The private component constructor means instances come only through this builder; its
     * setters return the builder for chaining.
     */
    public static final class Builder {
        private LearnEvaluateModule learnEvaluateModule;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * Both inputs are checked in turn. For example, a builder with only the network component
         * set throws for LearnEvaluateModule.
         */
        public LearnEvaluateComponent build() {
            if (learnEvaluateModule == null) {
                throw new IllegalStateException(
                        LearnEvaluateModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnEvaluateComponent(this);
        }

        public Builder learnEvaluateModule(LearnEvaluateModule learnEvaluateModule) {
            // checkNotNull rejects a null module immediately, at this call.
            this.learnEvaluateModule = Preconditions.checkNotNull(learnEvaluateModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
