/*
 * Connects a CodeLoginFragment to a CodeLoginPresenter. The Builder must receive a CodeLoginModule
 * and a NetComponent before build(). The constructor then creates the module's view provider and
 * an ApiService provider, hands both to the presenter factory, and gives that factory to the
 * fragment's members injector. Calling inject on a fragment fills its injected members through
 * this chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.CodeLoginModule;
import com.zenvara.tennis.di.modules.CodeLoginModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.CodeLoginContract;
import com.zenvara.tennis.view.login.CodeLoginFragment;
import com.zenvara.tennis.view.login.CodeLoginFragment_MembersInjector;
import com.zenvara.tennis.view.login.CodeLoginPresenter;
import com.zenvara.tennis.view.login.CodeLoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeLoginComponent implements CodeLoginComponent {
    private Provider<CodeLoginContract.View> provideMainViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<CodeLoginPresenter> mainPresenterProvider;

    private MembersInjector<CodeLoginFragment> codeLoginFragmentMembersInjector;

    @SuppressWarnings("unchecked")
    private DaggerCodeLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view provider reads from the module instance the caller passed to the Builder; that
        // same module object backs every later inject.
        this.provideMainViewProvider = CodeLoginModule_ProvideMainViewFactory.create(builder.codeLoginModule);

        this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

        // Unlike the coach host components, the presenter factory takes the view and ApiService
        // providers directly, with no separate presenter members injector; the argument order is
        // view first, then service.
        this.mainPresenterProvider = CodeLoginPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

        this.codeLoginFragmentMembersInjector = CodeLoginFragment_MembersInjector.create(mainPresenterProvider);
    }

    @Override
    public void inject(CodeLoginFragment mainFragment) {
        codeLoginFragmentMembersInjector.injectMembers(mainFragment);
    }

    public static final class Builder {
        private CodeLoginModule codeLoginModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input; the Builder is not reset,
         * so each further build() makes a separate component sharing the same module and
         * NetComponent.
         */
        public CodeLoginComponent build() {
            if (codeLoginModule == null) {
                throw new IllegalStateException(CodeLoginModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCodeLoginComponent(this);
        }

        public Builder codeLoginModule(CodeLoginModule codeLoginModule) {
            this.codeLoginModule = Preconditions.checkNotNull(codeLoginModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    private static class ApiServiceProvider implements Provider<ApiService> {
        private final NetComponent netComponent;

        ApiServiceProvider(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            // Evaluated on each request; a null ApiService from the NetComponent fails here with
            // NullPointerException.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
