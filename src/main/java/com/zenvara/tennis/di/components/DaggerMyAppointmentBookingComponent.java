/*
 * Serves two appointment screens, the booking activity and the join-appointment info activity,
 * from one presenter provider. The presenter is built from a view taken from
 * MyAppointmentBookingModule and an ApiService taken from a NetComponent. The Builder must receive
 * both before build succeeds. initialize links the view, ApiService, presenter and two activity
 * injectors in that order, and each inject overload then delegates to the matching injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentBookingModule;
import com.zenvara.tennis.di.modules.MyAppointmentBookingModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyAppointmentBookingActivity;
import com.zenvara.tennis.view.me.MyAppointmentBookingActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyAppointmentBookingContract;
import com.zenvara.tennis.view.me.MyAppointmentBookingPresenter;
import com.zenvara.tennis.view.me.MyAppointmentBookingPresenter_Factory;
import com.zenvara.tennis.view.me.MyJoinAppointmentInfoActivity;
import com.zenvara.tennis.view.me.MyJoinAppointmentInfoActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAppointmentBookingComponent implements MyAppointmentBookingComponent {
  private Provider<ApiService> getApiServiceProvider;

  /**
   * Provides the contract view from the module instance given to the builder.
   */
  private Provider<MyAppointmentBookingContract.View> provideMainViewProvider;

  private Provider<MyAppointmentBookingPresenter> myAppointmentBookingPresenterProvider;

  private MembersInjector<MyAppointmentBookingActivity> myAppointmentBookingActivityMembersInjector;

  private MembersInjector<MyJoinAppointmentInfoActivity> myJoinAppointmentInfoActivityMembersInjector;

  private DaggerMyAppointmentBookingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider must exist before either activity injector is created, since both
   * capture it at creation.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyAppointmentBookingModule_ProvideMainViewFactory.create(
            builder.myAppointmentBookingModule);

    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // The presenter receives the view and the ApiService through its factory; there is no
    // presenter members injector in this component.
    this.myAppointmentBookingPresenterProvider =
        MyAppointmentBookingPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    // Both activity injectors share this single presenter provider, so both screens get presenters
    // bound to the same module's view.
    this.myAppointmentBookingActivityMembersInjector =
        MyAppointmentBookingActivity_MembersInjector.create(myAppointmentBookingPresenterProvider);

    // The join-info activity reuses the booking presenter type rather than a presenter of its own.
    this.myJoinAppointmentInfoActivityMembersInjector =
        MyJoinAppointmentInfoActivity_MembersInjector.create(myAppointmentBookingPresenterProvider);
  }

  @Override
  public void inject(MyAppointmentBookingActivity myAppointmentBookingActivity) {
    // Fills the booking activity's injected members, pulling a presenter from the shared provider.
    myAppointmentBookingActivityMembersInjector.injectMembers(myAppointmentBookingActivity);
  }

  @Override
  public void inject(MyJoinAppointmentInfoActivity myJoinAppointmentInfoActivity) {
    // Same path as the booking overload, for the join-info activity.
    myJoinAppointmentInfoActivityMembersInjector.injectMembers(myJoinAppointmentInfoActivity);
  }

  public static final class Builder {
    private MyAppointmentBookingModule myAppointmentBookingModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module and NetComponent are both required; an unset one fails here with
     * IllegalStateException, so inject never runs with a null dependency.
     */
    public MyAppointmentBookingComponent build() {
      if (myAppointmentBookingModule == null) {
        throw new IllegalStateException(
            com.zenvara.tennis.di.modules.MyAppointmentBookingModule.class.getCanonicalName()
                + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppointmentBookingComponent(this);
    }

    public Builder myAppointmentBookingModule(
        MyAppointmentBookingModule myAppointmentBookingModule) {
      // Rejects null immediately; a later call overwrites an earlier module.
      this.myAppointmentBookingModule = Preconditions.checkNotNull(myAppointmentBookingModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // The ApiService is fetched each time get is called, and null from the NetComponent raises a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
