/*
 * Builds the providers that fill the injected members of a SettingsValidCodeVerifyFragmentDialog.
 * A Builder gathers a SettingsValidCodeVerifyDialogPresenterModule and a NetComponent. build()
 * refuses to go on unless both are set, and the private constructor then wires everything once in
 * initialize. Data flows from NetComponent's ApiService and the module's view into a presenter
 * provider, and from there into the members injector that inject() runs on each dialog passed in.
 * The provider fields are assigned only in initialize, so every inject() call on one component
 * shares the same providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsValidCodeVerifyDialogPresenterModule;
import com.zenvara.tennis.di.modules.SettingsValidCodeVerifyDialogPresenterModule_ProvideSettingsValidCodeVerifyDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogContract;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogPresenter;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.settings.fragment.SettingsValidCodeVerifyFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsValidCodeVerifyFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSettingsValidCodeVerifyDialogComponent implements SettingsValidCodeVerifyDialogComponent {
    private Provider<SettingsValidCodeVerifyDialogContract.View> provideSettingsValidCodeVerifyDialogContractViewProvider;

    private Provider<ApiService> getApiServiceProvider;

    private MembersInjector<SettingsValidCodeVerifyDialogPresenter> settingsValidCodeVerifyDialogPresenterMembersInjector;

    private Provider<SettingsValidCodeVerifyDialogPresenter> settingsValidCodeVerifyDialogPresenterProvider;

    private MembersInjector<SettingsValidCodeVerifyFragmentDialog> settingsValidCodeVerifyFragmentDialogMembersInjector;

    private DaggerSettingsValidCodeVerifyDialogComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each field is assigned before a later line passes it to create(). Moving
     * a line up would hand create() a field that is still null at that point.
     */
    private void initialize(final Builder builder) {

        // Wraps NetComponent as a Provider, so ApiService is asked of NetComponent on each get()
        // rather than once while the component is built.
        this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

        // The presenter's members injector is the only consumer of ApiService in this graph, so
        // getApiServiceProvider must exist before this line runs.
        this.settingsValidCodeVerifyDialogPresenterMembersInjector = SettingsValidCodeVerifyDialogPresenter_MembersInjector.create(getApiServiceProvider);

        this.provideSettingsValidCodeVerifyDialogContractViewProvider = SettingsValidCodeVerifyDialogPresenterModule_ProvideSettingsValidCodeVerifyDialogContractViewFactory.create(builder.settingsValidCodeVerifyDialogPresenterModule);

        // Joins the two inputs of the presenter: the view supplied by the module and the members
        // injector that carries ApiService.
        this.settingsValidCodeVerifyDialogPresenterProvider = SettingsValidCodeVerifyDialogPresenter_Factory.create(settingsValidCodeVerifyDialogPresenterMembersInjector, provideSettingsValidCodeVerifyDialogContractViewProvider);

        this.settingsValidCodeVerifyFragmentDialogMembersInjector = SettingsValidCodeVerifyFragmentDialog_MembersInjector.create(settingsValidCodeVerifyDialogPresenterProvider);
    }

    @Override
    public void inject(SettingsValidCodeVerifyFragmentDialog settingsValidCodeVerifyFragmentDialog) {

        // The dialog's members are filled from settingsValidCodeVerifyDialogPresenterProvider,
        // which calls on the view and ApiService providers as they stand at this call.
        settingsValidCodeVerifyFragmentDialogMembersInjector.injectMembers(settingsValidCodeVerifyFragmentDialog);
    }

    public static final class Builder {
        private SettingsValidCodeVerifyDialogPresenterModule settingsValidCodeVerifyDialogPresenterModule;

        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing one fails here with an IllegalStateException naming
         * the class that was not set, before initialize can read a null field.
         */
        public SettingsValidCodeVerifyDialogComponent build() {
            if (settingsValidCodeVerifyDialogPresenterModule == null) {
                throw new IllegalStateException(SettingsValidCodeVerifyDialogPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsValidCodeVerifyDialogComponent(this);
        }

        public Builder settingsValidCodeVerifyDialogPresenterModule(SettingsValidCodeVerifyDialogPresenterModule settingsValidCodeVerifyDialogPresenterModule) {
            // Dagger's Preconditions throws NullPointerException on null. That check happens when
            // the module is set, so build() only has to catch a setter that was never called.
            this.settingsValidCodeVerifyDialogPresenterModule = Preconditions.checkNotNull(settingsValidCodeVerifyDialogPresenterModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }
    }

    private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
        private final NetComponent netComponent;

        com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        @Override
        public ApiService get() {
            // A null ApiService from NetComponent becomes a NullPointerException with this
            // message, instead of reaching the presenter.
            return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
