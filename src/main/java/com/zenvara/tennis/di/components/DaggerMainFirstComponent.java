/*
 * Wires the dependencies for FirstPageFragment. The Builder collects a MainFirstModule and a
 * NetComponent, and build() requires both. initialize builds a presenter provider from the
 * module's view provider and an ApiService provider that reads from the NetComponent. The
 * fragment's members injector receives that presenter provider, and inject() applies it to a given
 * fragment.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MainFirstModule;
import com.zenvara.tennis.di.modules.MainFirstModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.host.FirstPageFragment;
import com.zenvara.tennis.view.host.FirstPageFragment_MembersInjector;
import com.zenvara.tennis.view.host.MainFirstContract;
import com.zenvara.tennis.view.host.MainFirstPresenter;
import com.zenvara.tennis.view.host.MainFirstPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainFirstComponent implements MainFirstComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MainFirstPresenter> mainFirstPresenterProvider;

  private Provider<MainFirstContract.View> provideMainViewProvider;

  private MembersInjector<FirstPageFragment> firstPageFragmentMembersInjector;

  private DaggerMainFirstComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * What counts is the assignment order here, not the field declaration order above. The view and
   * ApiService providers must both be set before MainFirstPresenter_Factory.create reads them,
   * since it receives their current values.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        MainFirstModule_ProvideMainViewFactory.create(builder.mainFirstModule);
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.mainFirstPresenterProvider =
        MainFirstPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);
    this.firstPageFragmentMembersInjector =
        FirstPageFragment_MembersInjector.create(mainFirstPresenterProvider);
  }

  @Override
  public void inject(FirstPageFragment firstPageFragment) {
    // All providers already exist at this point, so injection is just a call into the prepared
    // members injector.
    firstPageFragmentMembersInjector.injectMembers(firstPageFragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private MainFirstModule mainFirstModule;

    private Builder() {}

    /**
     * MainFirstModule is checked before netComponent, so a builder with neither set reports the
     * module in its message.
     */
    public MainFirstComponent build() {
      if (mainFirstModule == null) {
        throw new IllegalStateException(MainFirstModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFirstComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so only a missing call, not a
     * null value, reaches the IllegalStateException in build().
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder mainFirstModule(MainFirstModule mainFirstModule) {
      this.mainFirstModule = Preconditions.checkNotNull(mainFirstModule);
      return this;
    }
  }

  /**
   * Wraps NetComponent.getApiService() as a Provider. The underlying call happens on each get(),
   * not during initialize.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null result from getApiService() becomes an exception carrying this message instead of
      // being passed on.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
