/*
 * Implements AppointmentAppraiseComponent. A Builder gathers an AppointmentAppraiseModule and a
 * NetComponent, and initialize links them into one chain: the module supplies the contract view,
 * NetComponent supplies ApiService, the presenter factory combines the two, and a members injector
 * pushes the presenter into the activity. One component can serve repeated inject calls, since
 * inject only reads fields that initialize set once.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.AppointmentAppraiseModule;
import com.zenvara.tennis.di.modules.AppointmentAppraiseModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity_MembersInjector;
import com.zenvara.tennis.view.appointment.AppointmentAppraiseContract;
import com.zenvara.tennis.view.appointment.AppointmentAppraisePresenter;
import com.zenvara.tennis.view.appointment.AppointmentAppraisePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentAppraiseComponent implements AppointmentAppraiseComponent {
  /**
   * Each Provider field is assigned once in initialize and only read afterwards.
   */
  private Provider<AppointmentAppraiseContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<AppointmentAppraisePresenter> appointmentAppraisePresenterProvider;

  private MembersInjector<AppointmentAppraiseActivity> appointmentAppraiseActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerAppointmentAppraiseComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        AppointmentAppraiseModule_ProvideMainViewFactory.create(builder.appointmentAppraiseModule);

    // Adapts NetComponent's getApiService method to the Provider interface that the presenter
    // factory expects.
    this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.appointmentAppraisePresenterProvider =
        AppointmentAppraisePresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.appointmentAppraiseActivityMembersInjector =
        AppointmentAppraiseActivity_MembersInjector.create(appointmentAppraisePresenterProvider);
  }

  @Override
  public void inject(AppointmentAppraiseActivity activity) {
    appointmentAppraiseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppointmentAppraiseModule appointmentAppraiseModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The checks run module first, so a builder missing both inputs reports the
     * AppointmentAppraiseModule name rather than NetComponent's.
     */
    public AppointmentAppraiseComponent build() {
      if (appointmentAppraiseModule == null) {
        throw new IllegalStateException(
            AppointmentAppraiseModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentAppraiseComponent(this);
    }

    public Builder appointmentAppraiseModule(AppointmentAppraiseModule appointmentAppraiseModule) {
      // Fails at once with NullPointerException on null, which is why build's checks only detect a
      // field that was never set.
      this.appointmentAppraiseModule = Preconditions.checkNotNull(appointmentAppraiseModule);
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
      // A null ApiService from NetComponent becomes a NullPointerException here, which surfaces
      // only when get is called, not when the component is built.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
