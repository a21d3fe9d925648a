/*
 * Wires the set-security settings activity, which receives two things: a presenter and a model
 * service. A Builder must receive a security presenter module and a NetComponent before build()
 * succeeds. initialize runs once and links the NetComponent's ApiService into a presenter members
 * injector, joins it with the module's View provider in a presenter factory, takes a model service
 * provider from the same module, and gives both the presenter and model providers to the
 * activity's members injector. inject pushes an activity through that injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetSecurityPresenterModule;
import com.zenvara.tennis.di.modules.SettingsSetSecurityPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.di.modules.SettingsSetSecurityPresenterModule_ProvideSettingsSetFAQContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsSetSecurityActivity;
import com.zenvara.tennis.view.settings.SettingsSetSecurityActivity_MembersInjector;
import com.zenvara.tennis.view.settings.SettingsSetSecurityContract;
import com.zenvara.tennis.view.settings.SettingsSetSecurityModelService;
import com.zenvara.tennis.view.settings.SettingsSetSecurityPresenter;
import com.zenvara.tennis.view.settings.SettingsSetSecurityPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsSetSecurityPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsSetSecurityComponent implements SettingsSetSecurityComponent {
  private MembersInjector<SettingsSetSecurityActivity> settingsSetSecurityActivityMembersInjector;

  /**
   * Supplies the SettingsSetSecurityContract.View through the module's view factory; the presenter
   * factory reads it.
   */
  private Provider<SettingsSetSecurityContract.View> provideSettingsSetFAQContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SettingsSetSecurityPresenter> settingsSetSecurityPresenterMembersInjector;

  private Provider<SettingsSetSecurityPresenter> settingsSetSecurityPresenterProvider;

  /**
   * Second provider drawn from the same module instance; only the activity injector uses it, not
   * the presenter.
   */
  private Provider<SettingsSetSecurityModelService> provideModelServiceProvider;

  private DaggerSettingsSetSecurityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before the presenter members injector below, which is created from it.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.settingsSetSecurityPresenterMembersInjector =
        SettingsSetSecurityPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsSetFAQContractViewProvider =
        SettingsSetSecurityPresenterModule_ProvideSettingsSetFAQContractViewFactory.create(
            builder.settingsSetSecurityPresenterModule);
    // Combines the members injector and the View provider, both assigned on the statements above
    // it.
    this.settingsSetSecurityPresenterProvider =
        SettingsSetSecurityPresenter_Factory.create(
            settingsSetSecurityPresenterMembersInjector,
            provideSettingsSetFAQContractViewProvider);
    // Independent of the presenter chain, but it has to exist before the activity injector created
    // next.
    this.provideModelServiceProvider =
        SettingsSetSecurityPresenterModule_ProvideModelServiceFactory.create(
            builder.settingsSetSecurityPresenterModule);
    // Receives the presenter provider first and the model service provider second, matching that
    // injector's create signature.
    this.settingsSetSecurityActivityMembersInjector =
        SettingsSetSecurityActivity_MembersInjector.create(
            settingsSetSecurityPresenterProvider, provideModelServiceProvider);
  }

  @Override
  public void inject(SettingsSetSecurityActivity activity) {
    // Fills the activity's presenter and model service from their providers at call time.
    settingsSetSecurityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsSetSecurityPresenterModule settingsSetSecurityPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module before the NetComponent and throws IllegalStateException naming the first
     * missing one, since both the View and the model service come from that module.
     */
    public SettingsSetSecurityComponent build() {
      if (settingsSetSecurityPresenterModule == null) {
        throw new IllegalStateException(
            SettingsSetSecurityPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSetSecurityComponent(this);
    }

    public Builder settingsSetSecurityPresenterModule(
        SettingsSetSecurityPresenterModule settingsSetSecurityPresenterModule) {
      // Null fails immediately; calling again replaces the stored module.
      this.settingsSetSecurityPresenterModule =
          Preconditions.checkNotNull(settingsSetSecurityPresenterModule);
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
