/*
 * Builds the same provider chain as the core component, this time for the
 * MyBookingCoreInfoComponent interface. The Builder requires a MyBookingCoreInfoModule and a
 * NetComponent. initialize turns the module into a MyBookingCoreContract.View provider and wraps
 * the NetComponent in a lazy ApiService provider. Both go into the MyBookingCoreInfoPresenter
 * factory, and that factory backs the activity's members injector. The only supported order is
 * builder(), both setters, build(), then inject().
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingCoreInfoModule;
import com.zenvara.tennis.di.modules.MyBookingCoreInfoModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyBookingCoreContract;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity;
import com.zenvara.tennis.view.me.MyBookingCoreInfoActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyBookingCoreInfoPresenter;
import com.zenvara.tennis.view.me.MyBookingCoreInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBookingCoreInfoComponent implements MyBookingCoreInfoComponent {
  private Provider<MyBookingCoreContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyBookingCoreInfoPresenter> myBookingCoreInfoPresenterProvider;

  private MembersInjector<MyBookingCoreInfoActivity> myBookingCoreInfoActivityMembersInjector;

  private DaggerMyBookingCoreInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyBookingCoreInfoModule_ProvideMainViewFactory.create(builder.myBookingCoreInfoModule);

    // This wrapper delays the call to the NetComponent until the presenter factory asks for an
    // ApiService.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // The ordering matters: the view and ApiService fields must already hold their providers,
    // since create receives them by value.
    this.myBookingCoreInfoPresenterProvider =
        MyBookingCoreInfoPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    this.myBookingCoreInfoActivityMembersInjector =
        MyBookingCoreInfoActivity_MembersInjector.create(myBookingCoreInfoPresenterProvider);
  }

  @Override
  public void inject(MyBookingCoreInfoActivity activity) {
    // Hands the activity to the injector, which sets its presenter from the factory chain.
    myBookingCoreInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBookingCoreInfoModule myBookingCoreInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyBookingCoreInfoComponent build() {
      // Checked in order, so if neither input is set, the exception mentions only the module, as
      // its canonical name followed by " must be set".
      if (myBookingCoreInfoModule == null) {
        throw new IllegalStateException(
            MyBookingCoreInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookingCoreInfoComponent(this);
    }

    public Builder myBookingCoreInfoModule(MyBookingCoreInfoModule myBookingCoreInfoModule) {
      // Rejects null immediately, so build() can treat any null field as never having been set.
      this.myBookingCoreInfoModule = Preconditions.checkNotNull(myBookingCoreInfoModule);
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
      // Calls the NetComponent on every get() and throws with the message below if it returns
      // null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
