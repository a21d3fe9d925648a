/*
 * Builds the object graph for a MyXiaomaActivity and injects it. The Builder takes a
 * MyXiaomaPresenterModule and a NetComponent, and build throws IllegalStateException unless both
 * are set. The ApiService is not a presenter factory argument. It goes into a MyXiaomaPresenter
 * members injector, which the presenter factory receives together with the module's view provider.
 * The resulting presenter provider is wrapped in the activity's members injector, which inject
 * runs.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyXiaomaPresenterModule;
import com.zenvara.tennis.di.modules.MyXiaomaPresenterModule_ProvideMyXiaomaContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.me.MyXiaomaActivity;
import com.zenvara.tennis.view.me.MyXiaomaActivity_MembersInjector;
import com.zenvara.tennis.view.me.MyXiaomaContract;
import com.zenvara.tennis.view.me.MyXiaomaPresenter;
import com.zenvara.tennis.view.me.MyXiaomaPresenter_Factory;
import com.zenvara.tennis.view.me.MyXiaomaPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyXiaomaComponent implements MyXiaomaComponent {
  private MembersInjector<MyXiaomaPresenter> myXiaomaPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyXiaomaContract.View> provideMyXiaomaContractViewProvider;

  private Provider<MyXiaomaPresenter> myXiaomaPresenterProvider;

  private MembersInjector<MyXiaomaActivity> myXiaomaActivityMembersInjector;

  private DaggerMyXiaomaComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter members injector and view provider must exist before the presenter factory is
   * created, since the factory receives them directly. Otherwise null would be passed.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // The inline assignment saves the ApiService adapter in its field while passing it as the
    // injector's only provider.
    this.myXiaomaPresenterMembersInjector =
        MyXiaomaPresenter_MembersInjector.create(
            getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent));

    this.provideMyXiaomaContractViewProvider =
        MyXiaomaPresenterModule_ProvideMyXiaomaContractViewFactory.create(
            builder.myXiaomaPresenterModule);

    // Presenters from this factory are created with the view and then have their member fields
    // filled by the injector from the ApiService provider.
    this.myXiaomaPresenterProvider =
        MyXiaomaPresenter_Factory.create(
            myXiaomaPresenterMembersInjector, provideMyXiaomaContractViewProvider);

    // The activity injector takes only the presenter provider.
    this.myXiaomaActivityMembersInjector =
        MyXiaomaActivity_MembersInjector.create(myXiaomaPresenterProvider);
  }

  /**
   * Runs the activity injector; each call sets the activity's injected fields from the presenter
   * provider.
   */
  @Override
  public void inject(MyXiaomaActivity myXiaomaActivity) {
    myXiaomaActivityMembersInjector.injectMembers(myXiaomaActivity);
  }

  /**
   * Each setter rejects null at once, and build rejects a setter never called. Setting a value
   * again replaces it.
   */
  public static final class Builder {
    private MyXiaomaPresenterModule myXiaomaPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyXiaomaComponent build() {
      if (myXiaomaPresenterModule == null) {
        throw new IllegalStateException(
            MyXiaomaPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyXiaomaComponent(this);
    }

    public Builder myXiaomaPresenterModule(MyXiaomaPresenterModule myXiaomaPresenterModule) {
      this.myXiaomaPresenterModule = Preconditions.checkNotNull(myXiaomaPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Wraps NetComponent.getApiService as a Provider, asking again on every get. It throws
   * NullPointerException with the message when the result is null.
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
