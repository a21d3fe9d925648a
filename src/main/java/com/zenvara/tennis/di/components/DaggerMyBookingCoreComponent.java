/*
 * Wires the booking core-info activity for the MyBookingCoreComponent interface. A
 * MyBookingCoreInfoModule supplies a provider for MyBookingCoreContract.View, and a NetComponent
 * supplies the ApiService through a lazy wrapper. Both are combined by the
 * MyBookingCoreInfoPresenter factory, whose provider backs the members injector. Callers must set
 * both inputs on the Builder before build(). inject() only delegates to the injector prepared
 * during construction.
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

public final class DaggerMyBookingCoreComponent implements MyBookingCoreComponent {
  /**
   * The view type comes from MyBookingCoreContract even though the module and presenter use the
   * CoreInfo names. The presenter factory receives this provider as it stands.
   */
  private Provider<MyBookingCoreContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyBookingCoreInfoPresenter> myBookingCoreInfoPresenterProvider;

  private MembersInjector<MyBookingCoreInfoActivity> myBookingCoreInfoActivityMembersInjector;

  private DaggerMyBookingCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyBookingCoreInfoModule_ProvideMainViewFactory.create(builder.myBookingCoreInfoModule);

    // The NetComponent is not queried here. ApiServiceProvider asks it for the ApiService only
    // when its get() runs.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Must come after the view and ApiService providers are assigned, because create captures
    // their current values. Moving it up would pass nulls.
    this.myBookingCoreInfoPresenterProvider =
        MyBookingCoreInfoPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    this.myBookingCoreInfoActivityMembersInjector =
        MyBookingCoreInfoActivity_MembersInjector.create(myBookingCoreInfoPresenterProvider);
  }

  @Override
  public void inject(MyBookingCoreInfoActivity activity) {
    // Populates the activity's injected members using the presenter provider chain.
    myBookingCoreInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBookingCoreInfoModule myBookingCoreInfoModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyBookingCoreComponent build() {
      // The module is checked first, so with neither input set the exception names
      // MyBookingCoreInfoModule by its canonical name.
      if (myBookingCoreInfoModule == null) {
        throw new IllegalStateException(
            MyBookingCoreInfoModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookingCoreComponent(this);
    }

    public Builder myBookingCoreInfoModule(MyBookingCoreInfoModule myBookingCoreInfoModule) {
      // Null is refused here, so build() only ever sees an unset field, never a field explicitly
      // set to null.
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
      // No caching: each get() calls the NetComponent again, and a null ApiService throws
      // immediately with the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
