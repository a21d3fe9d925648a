/*
 * Implements AppointVenuesInfoComponent by chaining providers: the module yields the contract
 * view, NetComponent yields ApiService, the presenter factory consumes both, and the activity's
 * members injector consumes the presenter provider. Callers must call builder(), set both the
 * module and NetComponent, call build(), and only then inject an activity. build rejects a missing
 * input with IllegalStateException.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.AppointVenuesInfoModule;
import com.zenvara.tennis.di.modules.AppointVenuesInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoActivity;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoActivity_MembersInjector;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoContract;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoPresenter;
import com.zenvara.tennis.view.appointment.AppointVenuesInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointVenuesInfoComponent implements AppointVenuesInfoComponent {
  private Provider<AppointVenuesInfoContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AppointVenuesInfoPresenter> appointVenuesInfoPresenterProvider;

  private MembersInjector<AppointVenuesInfoActivity> appointVenuesInfoActivityMembersInjector;

  private DaggerAppointVenuesInfoComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment feeds the next, so the order is fixed. Creating the presenter factory before
   * its two input providers would hand it nulls, and the members injector likewise needs the
   * presenter provider already in place.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        AppointVenuesInfoModule_ProvideMainViewFactory.create(builder.appointVenuesInfoModule);

    this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.appointVenuesInfoPresenterProvider =
        AppointVenuesInfoPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.appointVenuesInfoActivityMembersInjector =
        AppointVenuesInfoActivity_MembersInjector.create(appointVenuesInfoPresenterProvider);
  }

  @Override
  public void inject(AppointVenuesInfoActivity activity) {
    appointVenuesInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppointVenuesInfoModule appointVenuesInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     * For example, builder().netComponent(nc).build() fails with the module's canonical name
     * followed by " must be set".
     */
    public AppointVenuesInfoComponent build() {
      if (appointVenuesInfoModule == null) {
        throw new IllegalStateException(
            AppointVenuesInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointVenuesInfoComponent(this);
    }

    public Builder appointVenuesInfoModule(AppointVenuesInfoModule appointVenuesInfoModule) {
      this.appointVenuesInfoModule = Preconditions.checkNotNull(appointVenuesInfoModule);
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
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
