/*
 * Wires the security-verify settings screen: a Builder collects a presenter module and a
 * NetComponent, and the component chains providers so the activity receives a presenter built with
 * the module's View and members-injected with the ApiService taken from the NetComponent.
 * Construction goes only through builder() and build(), which refuses to finish until both inputs
 * are set. initialize runs once, from the private constructor. Each inject call hands the activity
 * to the stored members injector, which pulls a presenter from the provider chain at that moment.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSecurityVerifyPresenterModule;
import com.zenvara.tennis.di.modules.SettingsSecurityVerifyPresenterModule_ProvideSettingsSecurityVerifyContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyActivity;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyActivity_MembersInjector;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyContract;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyPresenter;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsSecurityVerifyComponent implements SettingsSecurityVerifyComponent {
  /**
   * Last link of the chain assembled in initialize; inject delegates to it alone.
   */
  private MembersInjector<SettingsSecurityVerifyActivity> settingsSecurityVerifyActivityMembersInjector;

  private Provider<SettingsSecurityVerifyContract.View>
      provideSettingsSecurityVerifyContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SettingsSecurityVerifyPresenter>
      settingsSecurityVerifyPresenterMembersInjector;

  private Provider<SettingsSecurityVerifyPresenter> settingsSecurityVerifyPresenterProvider;

  private DaggerSettingsSecurityVerifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created first because the presenter members injector built on the next line reads the
    // ApiService through this provider.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.settingsSecurityVerifyPresenterMembersInjector =
        SettingsSecurityVerifyPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsSecurityVerifyContractViewProvider =
        SettingsSecurityVerifyPresenterModule_ProvideSettingsSecurityVerifyContractViewFactory
            .create(builder.settingsSecurityVerifyPresenterModule);
    // The presenter factory combines the members injector (for the ApiService) and the module's
    // View provider, so both must already be assigned before this statement runs.
    this.settingsSecurityVerifyPresenterProvider =
        SettingsSecurityVerifyPresenter_Factory.create(
            settingsSecurityVerifyPresenterMembersInjector,
            provideSettingsSecurityVerifyContractViewProvider);
    this.settingsSecurityVerifyActivityMembersInjector =
        SettingsSecurityVerifyActivity_MembersInjector.create(settingsSecurityVerifyPresenterProvider);
  }

  @Override
  public void inject(SettingsSecurityVerifyActivity activity) {
    // The activity receives its presenter from the provider chain; the component keeps no
    // reference to the activity afterwards.
    settingsSecurityVerifyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsSecurityVerifyPresenterModule settingsSecurityVerifyPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so when neither was set the exception names
     * the module class.
     */
    public SettingsSecurityVerifyComponent build() {
      if (settingsSecurityVerifyPresenterModule == null) {
        throw new IllegalStateException(
            SettingsSecurityVerifyPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSecurityVerifyComponent(this);
    }

    public Builder settingsSecurityVerifyPresenterModule(
        SettingsSecurityVerifyPresenterModule settingsSecurityVerifyPresenterModule) {
      this.settingsSecurityVerifyPresenterModule =
          Preconditions.checkNotNull(settingsSecurityVerifyPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument fails here at once rather than in build; calling the setter again replaces
      // the earlier value, and the setter returns the builder for chaining.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
