/*
 * Gives the intro activity its presenter. A Builder takes a module and a network component, and
 * build() throws unless both are set. initialize() creates a view provider from the module and an
 * ApiService provider backed by the network component, then combines the two into the presenter
 * provider. The members injector takes only the presenter provider, so unlike the other learn
 * components no model service is created. inject() runs that injector on the activity it is given.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnIntroModule;
import com.zenvara.tennis.di.modules.LearnIntroModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnIntroActivity;
import com.zenvara.tennis.view.learn.LearnIntroActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnIntroContract;
import com.zenvara.tennis.view.learn.LearnIntroPresenter;
import com.zenvara.tennis.view.learn.LearnIntroPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnIntroComponent implements LearnIntroComponent {
    private Provider<LearnIntroContract.View> provideMainViewProvider;
    private Provider<ApiService> getApiServiceProvider;
    private Provider<LearnIntroPresenter> learnIntroPresenterProvider;
    private MembersInjector<LearnIntroActivity> learnIntroActivityMembersInjector;

    private DaggerLearnIntroComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Assigned before the presenter provider, which takes this field as an argument.
        this.provideMainViewProvider =
                LearnIntroModule_ProvideMainViewFactory.create(builder.learnIntroModule);

        // The NetComponent is captured from the builder once; each get() then calls
        // getApiService() again.
        this.getApiServiceProvider =
                new Provider<ApiService>() {
                    private final NetComponent netComponent = builder.netComponent;

                    @Override
                    public ApiService get() {
                        // A null from the network component fails here with this message instead
                        // of reaching the presenter.
                        return Preconditions.checkNotNull(
                                netComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Depends on both fields assigned above; if it ran earlier, the factory would receive null
        // providers.
        this.learnIntroPresenterProvider =
                LearnIntroPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        // The presenter provider is the only dependency this injector is given.
        this.learnIntroActivityMembersInjector =
                LearnIntroActivity_MembersInjector.create(learnIntroPresenterProvider);
    }

    @Override
    public void inject(LearnIntroActivity activity) {
        // Fills the activity's injected presenter from the provider chain built in initialize().
        learnIntroActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The builder is the only route to a component, since the constructor is private; its setters
     * return the builder for chaining.
     */
    public static final class Builder {
        private LearnIntroModule learnIntroModule;

        private NetComponent netComponent;

        private Builder() {}

        /**
         * Both the module and the network component must be set, or this throws
         * IllegalStateException naming the missing type.
         */
        public LearnIntroComponent build() {
            if (learnIntroModule == null) {
                throw new IllegalStateException(
                        LearnIntroModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(
                        NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLearnIntroComponent(this);
        }

        public Builder learnIntroModule(LearnIntroModule learnIntroModule) {
            // checkNotNull rejects a null module at the setter rather than deferring the failure
            // to build().
            this.learnIntroModule = Preconditions.checkNotNull(learnIntroModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }
}
