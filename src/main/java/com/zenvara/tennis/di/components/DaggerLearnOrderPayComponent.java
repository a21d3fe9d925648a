/*
 * Wires the order pay activity to its presenter and to a model service. Unlike the other learn
 * components, this one needs three inputs: a module, a NetComponent and a PingppPayNetComponent,
 * and build() throws unless all three are set. initialize() takes the model service and view
 * providers from the module and wraps each network component in its own service provider. The
 * presenter provider receives the view, the ApiService and the PingppApiService. inject() then
 * fills the activity from the model service and presenter providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderPayModule;
import com.zenvara.tennis.di.modules.LearnOrderPayModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnOrderPayModule_ProvidePayMethodModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.view.learn.LearnOrderPayActivity;
import com.zenvara.tennis.view.learn.LearnOrderPayActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnOrderPayContract;
import com.zenvara.tennis.view.learn.LearnOrderPayModelService;
import com.zenvara.tennis.view.learn.LearnOrderPayPresenter;
import com.zenvara.tennis.view.learn.LearnOrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnOrderPayComponent implements LearnOrderPayComponent {
    private Provider<LearnOrderPayModelService> providePayMethodModelServiceProvider;
    private Provider<LearnOrderPayContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<PingppApiService> getPingppApiServiceProvider;
    private Provider<LearnOrderPayPresenter> learnOrderPayPresenterProvider;
    private MembersInjector<LearnOrderPayActivity> learnOrderPayActivityMembersInjector;

    private DaggerLearnOrderPayComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The model service provider comes from this module's providePayMethodModelService factory
        // rather than a providerModelService factory, which gives it its field name.
        this.providePayMethodModelServiceProvider =
                LearnOrderPayModule_ProvidePayMethodModelServiceFactory.create(
                        builder.learnOrderPayModule);

        this.provideMainViewProvider =
                LearnOrderPayModule_ProvideMainViewFactory.create(builder.learnOrderPayModule);

        // Reads the NetComponent from the builder once; each get() calls getApiService() again.
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // Null from the network component fails here with this message, so the
                        // presenter never receives a null ApiService.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The PingppApiService has its own provider, backed by the separate PingppPayNetComponent
        // rather than the NetComponent that supplies the ApiService.
        this.getPingppApiServiceProvider =
                new Provider<PingppApiService>() {
                    private final PingppPayNetComponent pingppPayNetComponent =
                            builder.pingppPayNetComponent;

                    @Override
                    public PingppApiService get() {
                        // Uses the same null check as the ApiService provider, so a null
                        // PingppApiService also fails here.
                        return Preconditions.checkNotNull(
                                pingppPayNetComponent.getPingppApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This must follow all three provider assignments above; the arguments go in the order
        // view, ApiService, PingppApiService, and any that were not yet assigned would be passed
        // as null.
        this.learnOrderPayPresenterProvider =
                LearnOrderPayPresenter_Factory.create(
                        provideMainViewProvider, getApiServiceProvider, getPingppApiServiceProvider);

        // Takes the model service provider and then the presenter provider, so both must already
        // be set.
        this.learnOrderPayActivityMembersInjector =
                LearnOrderPayActivity_MembersInjector.create(
                        providePayMethodModelServiceProvider, learnOrderPayPresenterProvider);
    }

    @Override
    public void inject(LearnOrderPayActivity activity) {
        // Fills the activity's injected members from the providers built in initialize().
        learnOrderPayActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the three inputs until build(); the component's constructor is private, so this
     * builder is the only way to get one.
     */
    public static final class Builder {
        private LearnOrderPayModule learnOrderPayModule;

        private NetComponent netComponent;

        private PingppPayNetComponent pingppPayNetComponent;

        private Builder() {}

        /**
         * The checks run in field order, so a builder with only the module set fails on
         * NetComponent first; the PingppPayNetComponent is checked only after that passes.
         */
        public LearnOrderPayComponent build() {
            if (learnOrderPayModule == null) {
                throw new IllegalStateException(
                        LearnOrderPayModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            if (pingppPayNetComponent == null) {
                throw new IllegalStateException(
                        PingppPayNetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnOrderPayComponent(this);
        }

        public Builder learnOrderPayModule(LearnOrderPayModule learnOrderPayModule) {
            // checkNotNull rejects a null module here, so build() only ever finds a non-null
            // module or an unset field.
            this.learnOrderPayModule = Preconditions.checkNotNull(learnOrderPayModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        public Builder pingppPayNetComponent(PingppPayNetComponent pingppPayNetComponent) {
            // A null PingppPayNetComponent is rejected at this call, before build() can be
            // reached.
            this.pingppPayNetComponent = Preconditions.checkNotNull(pingppPayNetComponent);
            return this;
        }
    }
}
