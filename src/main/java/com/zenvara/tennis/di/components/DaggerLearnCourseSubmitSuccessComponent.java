/*
 * Supplies the submit-success activity with a presenter and a model service. A Builder takes a
 * module and a network component, and build() throws until both are present. initialize() builds a
 * view provider from the module and an ApiService provider that reads from the network component,
 * then combines the two into the presenter provider. The model service provider comes from the
 * module, and a members injector is built from the presenter and model service providers. inject()
 * uses that injector, so any activity handed to it receives both.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnCourseSubmitSuccessModule;
import com.zenvara.tennis.di.modules.LearnCourseSubmitSuccessModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnCourseSubmitSuccessModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnCourseSubmitModelService;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessActivity;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessContract;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessPresenter;
import com.zenvara.tennis.view.learn.LearnCourseSubmitSuccessPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnCourseSubmitSuccessComponent
        implements LearnCourseSubmitSuccessComponent {
    private Provider<LearnCourseSubmitSuccessContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<LearnCourseSubmitSuccessPresenter>
            learnCourseSubmitSuccessPresenterProvider;
    private Provider<LearnCourseSubmitModelService> providerModelServiceProvider;
    private MembersInjector<LearnCourseSubmitSuccessActivity>
            learnCourseSubmitSuccessActivityMembersInjector;

    private DaggerLearnCourseSubmitSuccessComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The view provider has to exist before the presenter provider is created, because the
        // presenter factory captures it as an argument.
        this.provideMainViewProvider =
                LearnCourseSubmitSuccessModule_ProvideMainViewFactory.create(
                        builder.learnCourseSubmitSuccessModule);

        // The captured NetComponent is read from the builder once; each get() then calls
        // getApiService() again instead of caching the result.
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // A null from getApiService() becomes a failure here, so the presenter is
                        // never built with a null ApiService.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This depends on both fields assigned above; if it ran before them, the presenter factory
        // would hold null providers.
        this.learnCourseSubmitSuccessPresenterProvider =
                LearnCourseSubmitSuccessPresenter_Factory.create(
                        provideMainViewProvider, getApiServiceProvider);

        // The model service provider is not used by the presenter, so its place only has to fall
        // before the members injector is created.
        this.providerModelServiceProvider =
                LearnCourseSubmitSuccessModule_ProviderModelServiceFactory.create(
                        builder.learnCourseSubmitSuccessModule);

        // The presenter provider is passed first and the model service provider second, the
        // reverse of the history and detail components; both must already be assigned.
        this.learnCourseSubmitSuccessActivityMembersInjector =
                LearnCourseSubmitSuccessActivity_MembersInjector.create(
                        learnCourseSubmitSuccessPresenterProvider, providerModelServiceProvider);
    }

    @Override
    public void inject(LearnCourseSubmitSuccessActivity activity) {
        // Injects the activity's members from the providers prepared in initialize().
        learnCourseSubmitSuccessActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The component can only be constructed through this builder, since its constructor is
     * private; the setters return the builder for chaining.
     */
    public static final class Builder {
        private LearnCourseSubmitSuccessModule learnCourseSubmitSuccessModule;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * The checks run in field order, so if both inputs are missing the exception names the
         * module first.
         */
        public LearnCourseSubmitSuccessComponent build() {
            if (learnCourseSubmitSuccessModule == null) {
                throw new IllegalStateException(
                        LearnCourseSubmitSuccessModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnCourseSubmitSuccessComponent(this);
        }

        public Builder learnCourseSubmitSuccessModule(
                LearnCourseSubmitSuccessModule learnCourseSubmitSuccessModule) {
            // A null module is rejected at once by checkNotNull, before build() is ever reached.
            this.learnCourseSubmitSuccessModule =
                    Preconditions.checkNotNull(learnCourseSubmitSuccessModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
