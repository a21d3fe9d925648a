/*
 * Supplies presenters to two appointment list fragments, the released and the participated ones,
 * through a single shared presenter provider. The presenter is built from a view taken from
 * MyAppointmentModule and an ApiService taken from a NetComponent. The Builder must receive both
 * before build returns a component. initialize builds the view and ApiService providers first,
 * then the presenter provider, then one members injector per fragment. Each inject overload
 * delegates to its matching injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyAppointmentModule;
import com.zenvara.tennis.di.modules.MyAppointmentModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyAppointmentContract;
import com.zenvara.tennis.view.me.MyAppointmentPresenter;
import com.zenvara.tennis.view.me.MyAppointmentPresenter_Factory;
import com.zenvara.tennis.view.me.MyParticipationAppointmentFragment;
import com.zenvara.tennis.view.me.MyParticipationAppointmentFragment_MembersInjector;
import com.zenvara.tennis.view.me.MyReleaseAppointmentFragment;
import com.zenvara.tennis.view.me.MyReleaseAppointmentFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyAppointmentComponent implements MyAppointmentComponent {
  /**
   * Supplies the view from the module that was set on the builder.
   */
  private Provider<MyAppointmentContract.View> provideMainViewProvider;

  /**
   * Asks the NetComponent for the ApiService at each get, not when the component is built.
   */
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyAppointmentPresenter> myAppointmentPresenterProvider;

  private MembersInjector<MyReleaseAppointmentFragment>
      myReleaseAppointmentFragmentMembersInjector;

  private MembersInjector<MyParticipationAppointmentFragment>
      myParticipationAppointmentFragmentMembersInjector;

  private DaggerMyAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; the providers must be created before the injectors that
   * capture them.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyAppointmentModule_ProvideMainViewFactory.create(builder.myAppointmentModule);

    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // The view and ApiService both arrive through the presenter's factory.
    this.myAppointmentPresenterProvider =
        MyAppointmentPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    // The released and participated fragment injectors are both created from
    // myAppointmentPresenterProvider.
    this.myReleaseAppointmentFragmentMembersInjector =
        MyReleaseAppointmentFragment_MembersInjector.create(myAppointmentPresenterProvider);

    this.myParticipationAppointmentFragmentMembersInjector =
        MyParticipationAppointmentFragment_MembersInjector.create(myAppointmentPresenterProvider);
  }

  @Override
  public void inject(MyReleaseAppointmentFragment myReleaseAppointmentFragment) {
    myReleaseAppointmentFragmentMembersInjector.injectMembers(myReleaseAppointmentFragment);
  }

  @Override
  public void inject(MyParticipationAppointmentFragment myParticipationAppointmentFragment) {
    // Fills this fragment's injected members by requesting a presenter from the shared provider.
    myParticipationAppointmentFragmentMembersInjector.injectMembers(
        myParticipationAppointmentFragment);
  }

  public static final class Builder {
    private MyAppointmentModule myAppointmentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent stops construction here with an IllegalStateException
     * naming the class; the module is checked first.
     */
    public MyAppointmentComponent build() {
      if (myAppointmentModule == null) {
        throw new IllegalStateException(
            com.zenvara.tennis.di.modules.MyAppointmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAppointmentComponent(this);
    }

    public Builder myAppointmentModule(MyAppointmentModule myAppointmentModule) {
      // Null is rejected with a NullPointerException, and the last value set is kept.
      this.myAppointmentModule = Preconditions.checkNotNull(myAppointmentModule);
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
      // A null ApiService from the NetComponent is reported as a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
