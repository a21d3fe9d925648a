/*
 * Builds the object graph for the set-password settings activity. After a Builder receives a
 * password presenter module and a NetComponent, build() creates the component, whose initialize
 * connects the ApiService from the NetComponent, a presenter members injector, the module's View
 * provider, a presenter factory and the activity's members injector, in that dependency order.
 * inject then populates an activity from the end of that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSetPwdPresenterModule;
import com.zenvara.tennis.di.modules.SettingsSetPwdPresenterModule_ProvideSettingsSetPwdContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsSetPwdActivity;
import com.zenvara.tennis.view.settings.SettingsSetPwdActivity_MembersInjector;
import com.zenvara.tennis.view.settings.SettingsSetPwdContract;
import com.zenvara.tennis.view.settings.SettingsSetPwdPresenter;
import com.zenvara.tennis.view.settings.SettingsSetPwdPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsSetPwdPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsSetPwdComponent implements SettingsSetPwdComponent {
  /**
   * Final link assembled by initialize; inject uses nothing else.
   */
  private MembersInjector<SettingsSetPwdActivity> settingsSetPwdActivityMembersInjector;

  private Provider<SettingsSetPwdContract.View> provideSettingsSetPwdContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SettingsSetPwdPresenter> settingsSetPwdPresenterMembersInjector;

  private Provider<SettingsSetPwdPresenter> settingsSetPwdPresenterProvider;

  private DaggerSettingsSetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Comes first since the presenter members injector on the next statement is created from it.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.settingsSetPwdPresenterMembersInjector =
        SettingsSetPwdPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsSetPwdContractViewProvider =
        SettingsSetPwdPresenterModule_ProvideSettingsSetPwdContractViewFactory.create(
            builder.settingsSetPwdPresenterModule);
    // The factory needs the members injector and the module's View provider, both assigned above.
    this.settingsSetPwdPresenterProvider =
        SettingsSetPwdPresenter_Factory.create(
            settingsSetPwdPresenterMembersInjector, provideSettingsSetPwdContractViewProvider);
    // Needs the presenter provider, so it is created last.
    this.settingsSetPwdActivityMembersInjector =
        SettingsSetPwdActivity_MembersInjector.create(settingsSetPwdPresenterProvider);
  }

  @Override
  public void inject(SettingsSetPwdActivity activity) {
    // Each call injects the given activity with a presenter taken from the provider chain at that
    // time.
    settingsSetPwdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsSetPwdPresenterModule settingsSetPwdPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent; either being null stops construction with an
     * IllegalStateException naming its class.
     */
    public SettingsSetPwdComponent build() {
      if (settingsSetPwdPresenterModule == null) {
        throw new IllegalStateException(
            SettingsSetPwdPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSetPwdComponent(this);
    }

    public Builder settingsSetPwdPresenterModule(
        SettingsSetPwdPresenterModule settingsSetPwdPresenterModule) {
      // Rejects null at once and returns the builder so calls can be chained.
      this.settingsSetPwdPresenterModule = Preconditions.checkNotNull(settingsSetPwdPresenterModule);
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
