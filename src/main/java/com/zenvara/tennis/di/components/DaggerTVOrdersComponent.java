/*
 * Assembles the objects that fill a TVOrdersActivity's injected members. It combines an ApiService
 * drawn from a NetComponent with a contract view supplied by TVOrdersPresenterModule to create the
 * presenter. Callers must set both the module and the NetComponent on the Builder before build(),
 * which runs initialize once to link the providers. Each inject(activity) call then hands the
 * activity to the injector built last in that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centervenues.TVOrdersActivity;
import com.zenvara.tennis.view.centervenues.TVOrdersActivity_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVOrdersContract;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenter;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenterModule;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenterModule_ProvideTeachingVenuesOrdersContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenter_Factory;
import com.zenvara.tennis.view.centervenues.TVOrdersPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTVOrdersComponent implements TVOrdersComponent {
  private MembersInjector<TVOrdersActivity> tVOrdersActivityMembersInjector;

  private MembersInjector<TVOrdersPresenter> tVOrdersPresenterMembersInjector;

  private Provider<TVOrdersPresenter> tVOrdersPresenterProvider;

  private Provider<TVOrdersContract.View> provideTeachingVenuesOrdersContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerTVOrdersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider below is passed into a later factory, so creating them out of
    // sequence would hand a null field to a create call. The ApiService provider is stored in its
    // field and fed to the presenter's members injector in one expression.
    this.tVOrdersPresenterMembersInjector =
        TVOrdersPresenter_MembersInjector.create(getApiServiceProvider = new ApiServiceProvider(builder.netComponent));

    this.provideTeachingVenuesOrdersContractViewProvider =
        TVOrdersPresenterModule_ProvideTeachingVenuesOrdersContractViewFactory.create(
            builder.tVOrdersPresenterModule);

    // The factory receives both the members injector and the view provider, so presenters it
    // yields get their view and their ApiService member from the two chains set up above.
    this.tVOrdersPresenterProvider =
          TVOrdersPresenter_Factory.create(
              tVOrdersPresenterMembersInjector, this.provideTeachingVenuesOrdersContractViewProvider);


    this.tVOrdersActivityMembersInjector =
        TVOrdersActivity_MembersInjector.create(this.tVOrdersPresenterProvider);
  }

  @Override
  public void inject(TVOrdersActivity activity) {
    tVOrdersActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TVOrdersPresenterModule tVOrdersPresenterModule;

    private NetComponent netComponent;

    private Builder() {

    }

    /**
     * The module check runs first, so builder().netComponent(nc).build() throws
     * IllegalStateException naming TVOrdersPresenterModule.
     */
    public TVOrdersComponent build() {
      if (tVOrdersPresenterModule == null) {
        throw new IllegalStateException(
            TVOrdersPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTVOrdersComponent(this);
    }

    public Builder tVOrdersPresenterModule(TVOrdersPresenterModule tVOrdersPresenterModule) {
      this.tVOrdersPresenterModule = Preconditions.checkNotNull(tVOrdersPresenterModule);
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
      // Asks the NetComponent again on every call, with no caching; a null result throws
      // NullPointerException with the message below instead of reaching the presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
