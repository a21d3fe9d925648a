/*
 * Connects a NoticeListActivity to a NoticeListPresenter through a chain of providers built once,
 * in the constructor. The builder must receive both a NoticeListPresenterModule and a NetComponent
 * before build() will create the component. initialize() wraps the NetComponent's ApiService in a
 * provider and hands it to the presenter's members injector. It then joins that injector with the
 * module's view provider in the presenter factory, and gives that factory to the activity's
 * members injector. inject() only runs that last injector, so everything it needs already exists.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centernotification.NoticeListActivity;
import com.zenvara.tennis.view.centernotification.NoticeListActivity_MembersInjector;
import com.zenvara.tennis.view.centernotification.NoticeListContract;
import com.zenvara.tennis.view.centernotification.NoticeListPresenter;
import com.zenvara.tennis.view.centernotification.NoticeListPresenterModule;
import com.zenvara.tennis.view.centernotification.NoticeListPresenterModule_ProvideNoticeListContractViewFactory;
import com.zenvara.tennis.view.centernotification.NoticeListPresenter_Factory;
import com.zenvara.tennis.view.centernotification.NoticeListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<NoticeListContract.View> provideNoticeListContractViewProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private MembersInjector<NoticeListPresenter> noticeListPresenterMembersInjector;

  private MembersInjector<NoticeListActivity> noticeListActivityMembersInjector;

  private DaggerNoticeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Nothing is fetched here: the ApiService is requested from the NetComponent each time this
    // provider's get() runs.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Created before the presenter factory because the factory takes it as an argument. Fields of
    // the presenter that receive the ApiService are filled through this injector.
    this.noticeListPresenterMembersInjector =
        NoticeListPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideNoticeListContractViewProvider =
        NoticeListPresenterModule_ProvideNoticeListContractViewFactory.create(
            builder.noticeListPresenterModule);

    // Needs the members injector and the view provider above; if these assignments were reordered,
    // the factory would receive null fields.
    this.noticeListPresenterProvider =
        NoticeListPresenter_Factory.create(
            noticeListPresenterMembersInjector, provideNoticeListContractViewProvider);

    this.noticeListActivityMembersInjector =
        NoticeListActivity_MembersInjector.create(noticeListPresenterProvider);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    noticeListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeListPresenterModule noticeListPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public NoticeListComponent build() {
      // The module is checked first, so when neither value was set the exception names
      // NoticeListPresenterModule.
      if (noticeListPresenterModule == null) {
        throw new IllegalStateException(
            NoticeListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder noticeListPresenterModule(NoticeListPresenterModule noticeListPresenterModule) {
      // A null argument fails here rather than in build(), so build() sees null only when a setter
      // was never called.
      this.noticeListPresenterModule = Preconditions.checkNotNull(noticeListPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns the NetComponent's getApiService() accessor into a Provider, so it can join the same
   * chain as the module factories.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the NetComponent becomes an exception carrying this message instead
      // of being passed on.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
