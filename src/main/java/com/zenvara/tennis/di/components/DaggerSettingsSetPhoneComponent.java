/*
 * Supplies the set-phone settings activity with its presenter. A Builder takes the presenter
 * module and a NetComponent, and build() rejects either one missing. The private constructor runs
 * initialize once, linking the NetComponent's ApiService into a presenter members injector,
 * pairing it with the module's View provider in a presenter factory, and handing that factory to
 * the activity's members injector. inject then passes an activity through that final injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetPhonePresenterModule;
import com.zenvara.tennis.di.modules.SettingsSetPhonePresenterModule_ProvideSettingsSetPhoneContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsSetPhoneActivity;
import com.zenvara.tennis.view.settings.SettingsSetPhoneActivity_MembersInjector;
import com.zenvara.tennis.view.settings.SettingsSetPhoneContract;
import com.zenvara.tennis.view.settings.SettingsSetPhonePresenter;
import com.zenvara.tennis.view.settings.SettingsSetPhonePresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsSetPhonePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsSetPhoneComponent implements SettingsSetPhoneComponent {
  private MembersInjector<SettingsSetPhoneActivity> settingsSetPhoneActivityMembersInjector;

  /**
   * Filled from the module passed to the builder; the presenter factory uses it to obtain the
   * View.
   */
  private Provider<SettingsSetPhoneContract.View> provideSettingsSetPhoneContractViewProvider;

  /**
   * Adapter around the builder's NetComponent; see the nested provider class at the end of the
   * file.
   */
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SettingsSetPhonePresenter> settingsSetPhonePresenterMembersInjector;

  private Provider<SettingsSetPhonePresenter> settingsSetPhonePresenterProvider;

  private DaggerSettingsSetPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApiService provider must exist before the presenter members injector that consumes it on
    // the next statement.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.settingsSetPhonePresenterMembersInjector =
        SettingsSetPhonePresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsSetPhoneContractViewProvider =
        SettingsSetPhonePresenterModule_ProvideSettingsSetPhoneContractViewFactory.create(
            builder.settingsSetPhonePresenterModule);
    // Both arguments were assigned just above; the factory uses the View provider for the
    // presenter and the members injector for its ApiService.
    this.settingsSetPhonePresenterProvider =
        SettingsSetPhonePresenter_Factory.create(
            settingsSetPhonePresenterMembersInjector, provideSettingsSetPhoneContractViewProvider);
    this.settingsSetPhoneActivityMembersInjector =
        SettingsSetPhoneActivity_MembersInjector.create(settingsSetPhonePresenterProvider);
  }

  @Override
  public void inject(SettingsSetPhoneActivity activity) {
    // The activity's injected fields come from the presenter provider at the moment of this call.
    settingsSetPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsSetPhonePresenterModule settingsSetPhonePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever input is still null, checking the module
     * before the NetComponent.
     */
    public SettingsSetPhoneComponent build() {
      if (settingsSetPhonePresenterModule == null) {
        throw new IllegalStateException(
            SettingsSetPhonePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSetPhoneComponent(this);
    }

    public Builder settingsSetPhonePresenterModule(
        SettingsSetPhonePresenterModule settingsSetPhonePresenterModule) {
      // A null module throws immediately; repeated calls keep only the last value.
      this.settingsSetPhonePresenterModule =
          Preconditions.checkNotNull(settingsSetPhonePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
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
