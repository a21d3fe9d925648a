/*
 * Builds the object graph for a MyMatchAgainstManageActivity and injects it. The Builder takes a
 * MyMatchAgainstManagePresenterModule and a NetComponent, and build fails until both are set. The
 * ApiService reaches the presenter through a presenter members injector rather than a presenter
 * factory argument. initialize makes that injector from an adapter over the NetComponent and makes
 * the view provider from the module. It passes both to the presenter factory and wraps the
 * resulting presenter provider in the activity's members injector. inject then runs the activity
 * injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManageActivity;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManageActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManageContract;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenter;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenterModule_ProvideMyMatchAgainstManageContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MyMatchAgainstManagePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyMatchAgainstManageComponent implements MyMatchAgainstManageComponent {
  private MembersInjector<MyMatchAgainstManagePresenter>
      myMatchAgainstManagePresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyMatchAgainstManageContract.View> provideMyMatchAgainstManageContractViewProvider;

  private Provider<MyMatchAgainstManagePresenter> myMatchAgainstManagePresenterProvider;

  private MembersInjector<MyMatchAgainstManageActivity> myMatchAgainstManageActivityMembersInjector;

  private DaggerMyMatchAgainstManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The assignment inside the argument stores the ApiService adapter in its field and hands it
    // to the injector in a single step.
    this.myMatchAgainstManagePresenterMembersInjector =
        MyMatchAgainstManagePresenter_MembersInjector.create(
            getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent));

    this.provideMyMatchAgainstManageContractViewProvider =
        MyMatchAgainstManagePresenterModule_ProvideMyMatchAgainstManageContractViewFactory.create(
            builder.myMatchAgainstManagePresenterModule);

    // The factory gets the presenter's members injector alongside the view provider. Presenters it
    // yields are built with the view and then have their member fields filled from the ApiService
    // provider.
    this.myMatchAgainstManagePresenterProvider =
        MyMatchAgainstManagePresenter_Factory.create(
            myMatchAgainstManagePresenterMembersInjector,
            provideMyMatchAgainstManageContractViewProvider);

    // The activity injector depends only on the presenter provider, so the activity receives a
    // presenter already wired with view and ApiService.
    this.myMatchAgainstManageActivityMembersInjector =
        MyMatchAgainstManageActivity_MembersInjector.create(myMatchAgainstManagePresenterProvider);
  }

  @Override
  public void inject(MyMatchAgainstManageActivity myAgainstManageActivity) {
    // Runs the activity injector, which pulls a presenter from the presenter provider for this
    // activity.
    myMatchAgainstManageActivityMembersInjector.injectMembers(myAgainstManageActivity);
  }

  /**
   * Both setters reject null at once, and build rejects any setter left uncalled. A later setter
   * call overwrites an earlier one.
   */
  public static final class Builder {
    private MyMatchAgainstManagePresenterModule myMatchAgainstManagePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyMatchAgainstManageComponent build() {
      if (myMatchAgainstManagePresenterModule == null) {
        throw new IllegalStateException(
            MyMatchAgainstManagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMatchAgainstManageComponent(this);
    }

    public Builder myMatchAgainstManagePresenterModule(
        MyMatchAgainstManagePresenterModule myMatchAgainstManagePresenterModule) {
      this.myMatchAgainstManagePresenterModule =
          Preconditions.checkNotNull(myMatchAgainstManagePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts NetComponent.getApiService to a Provider, asking again on every get. It throws
   * NullPointerException with the message when null comes back.
   */
  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
