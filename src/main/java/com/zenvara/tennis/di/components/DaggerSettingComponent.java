/*
 * Wires SettingActivity to a SettingPresenter. The presenter factory receives a view provider from
 * SettingPresenterModule plus a members injector that carries the ApiService from a parent
 * NetComponent. Unlike the register screens, ApiService never reaches the presenter factory
 * directly; it travels only through SettingPresenter_MembersInjector. The Builder checks both
 * dependencies before the private constructor chains everything in initialize. inject then fills
 * each activity from that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingPresenterModule;
import com.zenvara.tennis.di.modules.SettingPresenterModule_ProvideSettingContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingActivity;
import com.zenvara.tennis.view.settings.SettingActivity_MembersInjector;
import com.zenvara.tennis.view.settings.SettingContract;
import com.zenvara.tennis.view.settings.SettingPresenter;
import com.zenvara.tennis.view.settings.SettingPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Lazily fetches the ApiService from the NetComponent; its only consumer is the presenter
   * members injector.
   */
  private Provider<ApiService> getApiServiceProvider;

  /**
   * Holds the ApiService provider and is handed to the presenter factory rather than used by
   * inject directly.
   */
  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<SettingContract.View> provideSettingContractViewProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService provider is assigned first because the presenter members injector is built from
   * it, and both that injector and the view provider must be ready before the presenter factory
   * captures them.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingContractViewProvider =
        SettingPresenterModule_ProvideSettingContractViewFactory.create(
            builder.settingPresenterModule);
    // The factory takes the members injector first and the view provider second, matching the
    // order these fields were assigned above.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            settingPresenterMembersInjector, provideSettingContractViewProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  /**
   * Gives the activity its presenter by way of the chain built in initialize; the component can
   * serve any number of activities.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private SettingPresenterModule settingPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * For example, a builder given only settingPresenterModule throws IllegalStateException naming
     * com.zenvara.tennis.di.components.NetComponent.
     */
    public SettingComponent build() {
      if (settingPresenterModule == null) {
        throw new IllegalStateException(
            SettingPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Null throws NullPointerException here, so build() can only see null when this setter was
     * never called.
     */
    public Builder settingPresenterModule(SettingPresenterModule settingPresenterModule) {
      this.settingPresenterModule = Preconditions.checkNotNull(settingPresenterModule);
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

    /**
     * Asks the NetComponent on every call and converts a null result into a NullPointerException
     * with the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
