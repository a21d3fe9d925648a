/*
 * Implements BookVenuesComponent by wiring BookVenuesModule's contract view and NetComponent's
 * ApiService into the BookVenuesPresenter factory, then handing that presenter provider to the
 * members injector that inject calls. The nested Builder is the only way to create an instance; it
 * demands both inputs, and inject is available only on the component that build returns.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.BookVenuesModule;
import com.zenvara.tennis.di.modules.BookVenuesModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.venues.BookVenuesActivity;
import com.zenvara.tennis.view.venues.BookVenuesActivity_MembersInjector;
import com.zenvara.tennis.view.venues.BookVenuesContract;
import com.zenvara.tennis.view.venues.BookVenuesPresenter;
import com.zenvara.tennis.view.venues.BookVenuesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBookVenuesComponent implements BookVenuesComponent {
  private Provider<BookVenuesContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<BookVenuesPresenter> bookVenuesPresenterProvider;

  private MembersInjector<BookVenuesActivity> bookVenuesActivityMembersInjector;

  private DaggerBookVenuesComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The view and ApiService providers must exist before
   * BookVenuesPresenter_Factory.create receives them, and the presenter provider must exist before
   * the members injector does.
   */
  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        BookVenuesModule_ProvideMainViewFactory.create(builder.bookVenuesModule);

    this.getApiServiceProvider = new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);

    this.bookVenuesPresenterProvider =
        BookVenuesPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.bookVenuesActivityMembersInjector =
        BookVenuesActivity_MembersInjector.create(bookVenuesPresenterProvider);
  }

  @Override
  public void inject(BookVenuesActivity activity) {
    // Delegates entirely to the members injector, which takes its presenter from
    // bookVenuesPresenterProvider.
    bookVenuesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BookVenuesModule bookVenuesModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Example: builder().bookVenuesModule(m).build() passes the first check and throws
     * IllegalStateException naming NetComponent's canonical name followed by " must be set".
     */
    public BookVenuesComponent build() {
      if (bookVenuesModule == null) {
        throw new IllegalStateException(
            BookVenuesModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookVenuesComponent(this);
    }

    public Builder bookVenuesModule(BookVenuesModule bookVenuesModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
      // build; the builder returns itself for chaining.
      this.bookVenuesModule = Preconditions.checkNotNull(bookVenuesModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
