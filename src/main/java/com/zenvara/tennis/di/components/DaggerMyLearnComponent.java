/*
 * Builds the object graph for a MeLearnListFragment and injects it. The Builder takes a
 * MyLearnModule and a NetComponent, and build refuses to go on until both are present. The private
 * constructor then runs initialize once, which chains providers. The module's view provider and an
 * ApiService adapter over the NetComponent feed the presenter factory. That presenter provider,
 * plus the module's model-service provider, feeds the fragment's members injector. Each inject
 * call then fills the fragment's injected fields through that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyLearnModule;
import com.zenvara.tennis.di.modules.MyLearnModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.MyLearnModule_ProvideModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.fragment.MeLearnListFragment;
import com.zenvara.tennis.view.learn.fragment.MeLearnListFragment_MembersInjector;
import com.zenvara.tennis.view.me.MyLearnContract;
import com.zenvara.tennis.view.me.MyLearnModelService;
import com.zenvara.tennis.view.me.MyLearnPresenter;
import com.zenvara.tennis.view.me.MyLearnPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyLearnComponent implements MyLearnComponent {
  private MembersInjector<MeLearnListFragment> meLearnListFragmentMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<MyLearnContract.View> provideMainViewProvider;

  private Provider<MyLearnPresenter> myLearnPresenterProvider;

  private Provider<MyLearnModelService> provideModelServiceProvider;

  private DaggerMyLearnComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives the provider field itself. A field used before
   * it is assigned would pass null into the factory that depends on it.
   */
  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {


    this.provideMainViewProvider = MyLearnModule_ProvideMainViewFactory.create(builder.myLearnModule);

    // Only the NetComponent reference is stored here; getApiService is called later, on each get
    // of this provider.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);

    this.myLearnPresenterProvider = MyLearnPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.provideModelServiceProvider = MyLearnModule_ProvideModelServiceFactory.create(builder.myLearnModule);

    // The injector gets two providers, the presenter chain and the module's model service, so the
    // fragment receives both.
    this.meLearnListFragmentMembersInjector =
        MeLearnListFragment_MembersInjector.create(myLearnPresenterProvider, provideModelServiceProvider);
  }

  @Override
  public void inject(MeLearnListFragment meLearnListFragment) {
    // Fills the fragment's injected fields from the providers above; calling it again on the same
    // fragment sets them again.
    meLearnListFragmentMembersInjector.injectMembers(meLearnListFragment);
  }

  /**
   * Each setter rejects null at once, and build rejects any setter that was never called, so a
   * component always has both inputs. A second call to a setter replaces the first value.
   */
  public static final class Builder {
    private MyLearnModule myLearnModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyLearnComponent build() {
      if (myLearnModule == null) {
        throw new IllegalStateException(MyLearnModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyLearnComponent(this);
    }

    public Builder myLearnModule(MyLearnModule myLearnModule) {
      this.myLearnModule = Preconditions.checkNotNull(myLearnModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Bridges NetComponent.getApiService into a Provider. Every get asks the NetComponent again and
   * throws NullPointerException with the given message if it returns null.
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
