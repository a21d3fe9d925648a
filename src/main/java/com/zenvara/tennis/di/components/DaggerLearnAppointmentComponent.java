/*
 * Supplies a LearnAppointmentActivity with two members: a LearnAppointmentPresenter and a
 * LearnAppointmentModelService. The LearnAppointmentModule provides the view contract and the
 * model service, and a NetComponent provides the ApiService. The presenter is constructed directly
 * from the view and ApiService providers. The Builder requires the module and the NetComponent.
 * The constructor wires every provider once, and inject only delegates to the activity's members
 * injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnAppointmentModule;
import com.zenvara.tennis.di.modules.LearnAppointmentModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnAppointmentModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnAppointmentActivity;
import com.zenvara.tennis.view.learn.LearnAppointmentActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnAppointmentContract;
import com.zenvara.tennis.view.learn.LearnAppointmentModelService;
import com.zenvara.tennis.view.learn.LearnAppointmentPresenter;
import com.zenvara.tennis.view.learn.LearnAppointmentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnAppointmentComponent implements LearnAppointmentComponent {
  private MembersInjector<LearnAppointmentActivity> learnAppointmentActivityMembersInjector;

  private Provider<LearnAppointmentPresenter> learnAppointmentPresenterProvider;

  private Provider<LearnAppointmentModelService> providerModelServiceProvider;

  private Provider<LearnAppointmentContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerLearnAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because each create takes the fields' values at that moment, the view and ApiService providers
   * precede the presenter factory. The presenter and model-service providers precede the activity
   * injector. Placing a step before its inputs would pass null into the chain.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        LearnAppointmentModule_ProvideMainViewFactory.create(builder.learnAppointmentModule);

    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    // Builds the presenter through its constructor from the two providers, without a separate
    // members injector for the presenter.
    this.learnAppointmentPresenterProvider =
        LearnAppointmentPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.providerModelServiceProvider =
        LearnAppointmentModule_ProviderModelServiceFactory.create(builder.learnAppointmentModule);

    // The activity injector receives the presenter provider and the model-service provider, whose
    // instances come from the same module as the view.
    this.learnAppointmentActivityMembersInjector =
        LearnAppointmentActivity_MembersInjector.create(
            learnAppointmentPresenterProvider, providerModelServiceProvider);
  }

  @Override
  public void inject(LearnAppointmentActivity activity) {
    // Fetches a presenter and a model service from their providers and assigns both to the
    // activity; repeating the call fetches them again.
    learnAppointmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LearnAppointmentModule learnAppointmentModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming whichever required piece is absent; the module is
     * checked first, so when both are missing the message names the module.
     */
    public LearnAppointmentComponent build() {
      if (learnAppointmentModule == null) {
        throw new IllegalStateException(
            LearnAppointmentModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnAppointmentComponent(this);
    }

    public Builder learnAppointmentModule(LearnAppointmentModule learnAppointmentModule) {
      // Rejects null right away with a NullPointerException; a second call replaces the stored
      // module.
      this.learnAppointmentModule = Preconditions.checkNotNull(learnAppointmentModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Makes the NetComponent's ApiService usable as a Provider, keeping only the component reference
   * until get runs.
   */
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Queries the NetComponent on each call and raises a NullPointerException with the message
     * below if it returns null.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
