/*
 * Assembles the objects the booking-cancel screen needs. The Builder collects a
 * MyBookingCancelModule and a NetComponent, and build() stops unless both are set. The private
 * constructor then chains providers: the module supplies the view, the NetComponent supplies the
 * ApiService, both feed the presenter factory, and that factory backs the members injector that
 * inject() uses. Callers must use builder(), set both inputs, call build(), and then pass the
 * activity to inject(). The provider fields are written once in initialize and are only read after
 * that.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyBookingCancelModule;
import com.zenvara.tennis.di.modules.MyBookingCancelModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyBookingCancelActivity;
import com.zenvara.tennis.view.me.MyBookingCancelActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyBookingCancelContract;
import com.zenvara.tennis.view.me.MyBookingCancelPresenter;
import com.zenvara.tennis.view.me.MyBookingCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyBookingCancelComponent implements MyBookingCancelComponent {
  private Provider<MyBookingCancelContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyBookingCancelPresenter> myBookingCancelPresenterProvider;

  private MembersInjector<MyBookingCancelActivity> myBookingCancelActivityMembersInjector;

  private DaggerMyBookingCancelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyBookingCancelModule_ProvideMainViewFactory.create(builder.myBookingCancelModule);

    // The NetComponent is not queried here. ApiServiceProvider asks it for the ApiService only
    // when its get() runs.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // This must run after both provider fields above are assigned, because create receives their
    // current values. Moving it earlier would pass nulls.
    this.myBookingCancelPresenterProvider =
        MyBookingCancelPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    // The injector holds the presenter provider rather than a presenter, so each inject() call
    // draws from the chain at that moment.
    this.myBookingCancelActivityMembersInjector =
        MyBookingCancelActivity_MembersInjector.create(myBookingCancelPresenterProvider);
  }

  @Override
  public void inject(MyBookingCancelActivity activity) {
    // Fills the activity's injected members from the presenter provider chain built in initialize.
    myBookingCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyBookingCancelModule myBookingCancelModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyBookingCancelComponent build() {
      // The module is checked before the NetComponent, so when neither is set the exception names
      // the module's canonical name followed by " must be set".
      if (myBookingCancelModule == null) {
        throw new IllegalStateException(
            MyBookingCancelModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookingCancelComponent(this);
    }

    public Builder myBookingCancelModule(MyBookingCancelModule myBookingCancelModule) {
      // Null is rejected here, so a later build() failure means this setter was never called, not
      // that it was called with null.
      this.myBookingCancelModule = Preconditions.checkNotNull(myBookingCancelModule);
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
      // Asks the NetComponent again on every call instead of caching the result, and a null
      // ApiService fails at once with the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
