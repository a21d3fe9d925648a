/*
 * Supplies a FindPageFragment with its presenter and model service. Two sources feed it: a
 * FindPagePresenterModule, which provides the view contract and the model service, and a
 * NetComponent, which provides the ApiService. The Builder collects both and refuses to build
 * without either. The constructor links the providers once, and each inject call then only passes
 * the fragment to the finished members injector. Only providers are kept in fields, so no
 * presenter, view or service is fetched until injection asks for one.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.host.find.FindPageContract;
import com.zenvara.tennis.view.host.find.FindPageFragment;
import com.zenvara.tennis.view.host.find.FindPageFragment_MembersInjector;
import com.zenvara.tennis.view.host.find.FindPageModelService;
import com.zenvara.tennis.view.host.find.FindPagePresenter;
import com.zenvara.tennis.view.host.find.FindPagePresenterModule;
import com.zenvara.tennis.view.host.find.FindPagePresenterModule_ProvideFindPageContractViewFactory;
import com.zenvara.tennis.view.host.find.FindPagePresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.host.find.FindPagePresenter_Factory;
import com.zenvara.tennis.view.host.find.FindPagePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindPageComponent implements FindPageComponent {
  private MembersInjector<FindPageFragment> findPageFragmentMembersInjector;

  private MembersInjector<FindPagePresenter> findPagePresenterMembersInjector;

  private Provider<FindPagePresenter> findPagePresenterProvider;

  private Provider<FindPageContract.View> provideFindPageContractViewProvider;

  private Provider<FindPageModelService> provideModelServiceProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerFindPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current field values, so the steps must run in dependency order.
   * The ApiService provider comes before the presenter's members injector. That injector and the
   * view provider come before the presenter factory. The presenter and model-service providers
   * come before the fragment injector. Moving a step earlier would hand a null provider to
   * whatever consumes it.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    // Given to the presenter factory below, so each presenter it builds also has its
    // ApiService-backed members set, while the view comes through the factory's other argument.
    this.findPagePresenterMembersInjector =
        FindPagePresenter_MembersInjector.create(getApiServiceProvider);

    this.provideFindPageContractViewProvider =
        FindPagePresenterModule_ProvideFindPageContractViewFactory.create(
            builder.findPagePresenterModule);

    this.findPagePresenterProvider =
        FindPagePresenter_Factory.create(findPagePresenterMembersInjector, provideFindPageContractViewProvider);

    this.provideModelServiceProvider =
        FindPagePresenterModule_ProvideModelServiceFactory.create(builder.findPagePresenterModule);

    this.findPageFragmentMembersInjector =
        FindPageFragment_MembersInjector.create(findPagePresenterProvider, provideModelServiceProvider);
  }

  @Override
  public void inject(FindPageFragment fragment) {
    // Fills the fragment's injected members with a presenter and a model service obtained from
    // their providers at this moment; injecting the same fragment again fetches them again.
    findPageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FindPagePresenterModule findPagePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here with an IllegalStateException that names
     * its class, instead of failing later inside a provider. Calling a setter twice keeps the last
     * value.
     */
    public FindPageComponent build() {
      if (findPagePresenterModule == null) {
        throw new IllegalStateException(
            FindPagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPageComponent(this);
    }

    public Builder findPagePresenterModule(FindPagePresenterModule findPagePresenterModule) {
      // A null argument fails at once with a NullPointerException, so the null test in build only
      // catches a setter that was never called.
      this.findPagePresenterModule = Preconditions.checkNotNull(findPagePresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent's getApiService method to a Provider, so the factories can take the
   * ApiService like any other dependency; the component is read only when get runs.
   */
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Asks the NetComponent again on every call and passes on whatever it returns then. A null
     * result becomes a NullPointerException with the message below, instead of reaching a
     * presenter.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
