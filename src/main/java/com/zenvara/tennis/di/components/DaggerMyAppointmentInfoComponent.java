/*
 * Wires the appointment info activity to a presenter built from a view taken from
 * MyAppointmentInfoModule and an ApiService taken from a NetComponent. A caller obtains the
 * Builder, sets both dependencies and calls build, which rejects a missing one. The constructor
 * runs initialize once to link view, ApiService, presenter and activity injector in that order.
 * Each inject call then reuses that chain to fill the activity's members.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentInfoModule;
import com.zenvara.tennis.di.modules.MyAppointmentInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyAppointmentInfoActivity;
import com.zenvara.tennis.view.me.MyAppointmentInfoActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyAppointmentInfoContract;
import com.zenvara.tennis.view.me.MyAppointmentInfoPresenter;
import com.zenvara.tennis.view.me.MyAppointmentInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAppointmentInfoComponent implements MyAppointmentInfoComponent {
  /**
   * Reads the view from the MyAppointmentInfoModule held by the builder.
   */
  private Provider<MyAppointmentInfoContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyAppointmentInfoPresenter> myAppointmentInfoPresenterProvider;

  private MembersInjector<MyAppointmentInfoActivity> myAppointmentInfoActivityMembersInjector;

  private DaggerMyAppointmentInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory and the activity injector capture the provider fields
   * assigned before them.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyAppointmentInfoModule_ProvideMainViewFactory.create(builder.myAppointmentInfoModule);

    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // The view and ApiService are both passed to the presenter's factory; no members injector is
    // used for the presenter.
    this.myAppointmentInfoPresenterProvider =
        MyAppointmentInfoPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    this.myAppointmentInfoActivityMembersInjector =
        MyAppointmentInfoActivity_MembersInjector.create(myAppointmentInfoPresenterProvider);
  }

  @Override
  public void inject(MyAppointmentInfoActivity myAppointmentInfoActivity) {
    // Requests a presenter from the provider chain while filling the activity's members.
    myAppointmentInfoActivityMembersInjector.injectMembers(myAppointmentInfoActivity);
  }

  public static final class Builder {
    private MyAppointmentInfoModule myAppointmentInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException instead
     * of later during inject.
     */
    public MyAppointmentInfoComponent build() {
      if (myAppointmentInfoModule == null) {
        throw new IllegalStateException(
            com.zenvara.tennis.di.modules.MyAppointmentInfoModule.class.getCanonicalName()
                + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppointmentInfoComponent(this);
    }

    public Builder myAppointmentInfoModule(MyAppointmentInfoModule myAppointmentInfoModule) {
      // A null module is rejected immediately, and setting it again replaces the previous one.
      this.myAppointmentInfoModule = Preconditions.checkNotNull(myAppointmentInfoModule);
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
      // Calls getApiService on each get and raises a NullPointerException with this message if the
      // result is null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
