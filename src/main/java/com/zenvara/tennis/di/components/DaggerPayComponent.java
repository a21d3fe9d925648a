/*
 * Supplies one PayPresenter chain to two screens, PayActivity and PayJoinAppointmentActivity. The
 * builder needs three inputs: a PayModule for the contract view, a NetComponent for the
 * ApiService, and a PingppPayNetComponent for the PingppApiService. initialize() builds the three
 * source providers first, then combines them in the presenter factory. Finally it creates one
 * members injector per activity, and both injectors draw from that same factory. Each inject()
 * overload runs only the injector for its own activity type.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PayModule;
import com.zenvara.tennis.di.modules.PayModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.api.PingppApiService;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity;
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity_MembersInjector;
import com.zenvara.tennis.view.pay.PayActivity;
import com.zenvara.tennis.view.pay.PayActivity_MembersInjector;
import com.zenvara.tennis.view.pay.PayContract;
import com.zenvara.tennis.view.pay.PayPresenter;
import com.zenvara.tennis.view.pay.PayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayComponent implements PayComponent {
  private Provider<PayContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PingppApiService> getPingppApiServiceProvider;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private MembersInjector<PayJoinAppointmentActivity> payJoinAppointmentActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The PayContract.View comes from whichever PayModule instance was passed to the builder.
    this.provideMainViewProvider = PayModule_ProvideMainViewFactory.create(builder.payModule);

    // The two service providers read from different parent components: the general API comes from
    // the NetComponent, and the payment API comes from the PingppPayNetComponent.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.getPingppApiServiceProvider =
        new PingppApiServiceProvider(builder.pingppPayNetComponent);

    // Argument order is view, ApiService, PingppApiService, and all three providers must be
    // assigned before this call.
    this.payPresenterProvider =
        PayPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider, getPingppApiServiceProvider);

    // Both activities take their presenter from payPresenterProvider, so a change to the
    // presenter's dependencies affects both screens.
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);

    this.payJoinAppointmentActivityMembersInjector =
        PayJoinAppointmentActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayJoinAppointmentActivity activity) {
    // Separate from the PayActivity overload, so each activity type uses its own injector, which
    // knows its fields.
    payJoinAppointmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PayModule payModule;

    private NetComponent netComponent;

    private PingppPayNetComponent pingppPayNetComponent;

    private Builder() {}

    public PayComponent build() {
      // Checks run in the order PayModule, NetComponent, then PingppPayNetComponent, so only the
      // first missing value is reported.
      if (payModule == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      if (pingppPayNetComponent == null) {
        throw new IllegalStateException(
            PingppPayNetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Unlike the network module in DaggerPingppPayNetComponent, this has no default: build()
     * throws if it was never set.
     */
    public Builder pingppPayNetComponent(PingppPayNetComponent pingppPayNetComponent) {
      this.pingppPayNetComponent = Preconditions.checkNotNull(pingppPayNetComponent);
      return this;
    }
  }

  /**
   * Turns PingppPayNetComponent.getPingppApiService() into a Provider and rejects a null result
   * with a message.
   */
  private static class PingppApiServiceProvider implements Provider<PingppApiService> {
    private final PingppPayNetComponent pingppPayNetComponent;

    PingppApiServiceProvider(PingppPayNetComponent pingppPayNetComponent) {
      this.pingppPayNetComponent = pingppPayNetComponent;
    }

    @Override
    public PingppApiService get() {
      return Preconditions.checkNotNull(
          pingppPayNetComponent.getPingppApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the NetComponent each time get() runs, and fails if the returned ApiService is null.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
