/*
 * Supplies ChooseProvinceActivity with its presenter. A ChooseProvinceModule and a NetComponent,
 * both required by the builder, become a view provider and an ApiService provider. These feed the
 * ChooseProvincePresenter factory, and the activity's members injector pulls a presenter from that
 * factory whenever inject is called.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.ChooseProvinceModule;
import com.zenvara.tennis.di.modules.ChooseProvinceModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.host.ChooseProvinceActivity;
import com.zenvara.tennis.view.host.ChooseProvinceActivity_MembersInjector;
import com.zenvara.tennis.view.host.ChooseProvinceContract;
import com.zenvara.tennis.view.host.ChooseProvincePresenter;
import com.zenvara.tennis.view.host.ChooseProvincePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChooseProvinceComponent implements ChooseProvinceComponent {
  private Provider<ChooseProvinceContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<ChooseProvincePresenter> chooseProvincePresenterProvider;

  private MembersInjector<ChooseProvinceActivity> chooseProvinceActivityMembersInjector;

  private DaggerChooseProvinceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and ApiService providers must exist before the presenter factory is created, since
   * create copies the current field values. Likewise the presenter provider must exist before the
   * activity injector.
   */
  private void initialize(final Builder builder) {

    // The module passed to the builder supplies the ChooseProvinceContract.View that the presenter
    // is built with.
    this.provideMainViewProvider =
        ChooseProvinceModule_ProvideMainViewFactory.create(builder.chooseProvinceModule);

    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    // The presenter factory takes the view first and the ApiService second, matching the order of
    // its create parameters.
    this.chooseProvincePresenterProvider =
        ChooseProvincePresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.chooseProvinceActivityMembersInjector =
        ChooseProvinceActivity_MembersInjector.create(chooseProvincePresenterProvider);
  }

  /**
   * Fills the activity's injected members using the presenter provider wired in initialize.
   */
  @Override
  public void inject(ChooseProvinceActivity chooseProvinceActivity) {
    chooseProvinceActivityMembersInjector.injectMembers(chooseProvinceActivity);
  }

  public static final class Builder {
    private ChooseProvinceModule chooseProvinceModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Validates in a fixed order, module then NetComponent, and throws IllegalStateException
     * naming the first missing type.
     */
    public ChooseProvinceComponent build() {
      if (chooseProvinceModule == null) {
        throw new IllegalStateException(
            ChooseProvinceModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseProvinceComponent(this);
    }

    /**
     * Null is refused immediately through checkNotNull; a repeated call replaces the earlier
     * module.
     */
    public Builder chooseProvinceModule(ChooseProvinceModule chooseProvinceModule) {
      this.chooseProvinceModule = Preconditions.checkNotNull(chooseProvinceModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService
      implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Fetches ApiService from NetComponent on every call rather than caching it, and turns a null
     * result into a NullPointerException carrying the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
