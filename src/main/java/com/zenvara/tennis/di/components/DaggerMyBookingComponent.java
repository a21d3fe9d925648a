/*
 * Builds the dependency chain for the booking list activity. A Builder takes a MyBookingModule and
 * a NetComponent, and build() checks both before the private constructor runs initialize. In
 * initialize, the module's view provider and an ApiService provider backed by the NetComponent
 * feed the presenter factory, which in turn backs the members injector. After build(), inject() is
 * the only entry point, and it hands the activity to that injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingModule;
import com.zenvara.tennis.di.modules.MyBookingModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.me.MyBookingActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyBookingContract;
import com.zenvara.tennis.view.me.MyBookingPresenter;
import com.zenvara.tennis.view.me.MyBookingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBookingComponent implements MyBookingComponent {
  private Provider<MyBookingContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyBookingPresenter> myBookingPresenterProvider;

  private MembersInjector<MyBookingActivity> myBookingActivityMembersInjector;

  private DaggerMyBookingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyBookingModule_ProvideMainViewFactory.create(builder.myBookingModule);

    // This provider is lazy. The NetComponent is first asked for the ApiService when the presenter
    // factory calls get().
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Depends on the two fields assigned just above, because their values are captured when create
    // is called.
    this.myBookingPresenterProvider =
        MyBookingPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.myBookingActivityMembersInjector =
        MyBookingActivity_MembersInjector.create(myBookingPresenterProvider);
  }

  @Override
  public void inject(MyBookingActivity activity) {
    // Sets the activity's injected presenter field through the injector created in initialize.
    myBookingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBookingModule myBookingModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyBookingComponent build() {
      // Both inputs are required and are checked in this order, so a missing module is reported
      // even when the NetComponent is also absent.
      if (myBookingModule == null) {
        throw new IllegalStateException(
            MyBookingModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookingComponent(this);
    }

    public Builder myBookingModule(MyBookingModule myBookingModule) {
      // Preconditions rejects a null module at the call site rather than letting it fail later
      // inside build().
      this.myBookingModule = Preconditions.checkNotNull(myBookingModule);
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
      // The NetComponent is called on each get(), and a null result throws with the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
