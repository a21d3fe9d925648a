/*
 * Wires the two halved-match fragments, the release list and the participation list, to a single
 * presenter chain. The Builder requires a MyHalvedMatchModule and a NetComponent. initialize
 * derives the view provider and a lazy ApiService provider, feeds both to the
 * MyHalvedMatchPresenter factory, and then builds one members injector per fragment type from that
 * same presenter provider. The two inject overloads pick the injector by the argument's static
 * type. Both expect a component produced by build().
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MyHalvedMatchModule;
import com.zenvara.tennis.di.modules.MyHalvedMatchModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.MyHalvedMatchContract;
import com.zenvara.tennis.view.mymatch.MyHalvedMatchPresenter;
import com.zenvara.tennis.view.mymatch.MyHalvedMatchPresenter_Factory;
import com.zenvara.tennis.view.mymatch.MyParticipationHalvedMatchFragment;
import com.zenvara.tennis.view.mymatch.MyParticipationHalvedMatchFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.MyReleaseHalvedMatchFragment;
import com.zenvara.tennis.view.mymatch.MyReleaseHalvedMatchFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyHalvedMatchComponent implements MyHalvedMatchComponent {
  private Provider<MyHalvedMatchContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  /**
   * This one presenter provider is shared by both fragment injectors below.
   */
  private Provider<MyHalvedMatchPresenter> myHalvedMatchPresenterProvider;

  /**
   * Handles only MyReleaseHalvedMatchFragment. The participation fragment has its own injector,
   * even though both draw from myHalvedMatchPresenterProvider.
   */
  private MembersInjector<MyReleaseHalvedMatchFragment>
      myReleaseHalvedMatchFragmentMembersInjector;

  private MembersInjector<MyParticipationHalvedMatchFragment>
      myParticipationHalvedMatchFragmentMembersInjector;

  private DaggerMyHalvedMatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMainViewProvider =
        MyHalvedMatchModule_ProvideMainViewFactory.create(builder.myHalvedMatchModule);

    // The ApiService is not fetched here. The wrapper asks the NetComponent each time a presenter
    // is requested.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Must come after the two provider fields above are set, because create receives their current
    // values.
    this.myHalvedMatchPresenterProvider =
        MyHalvedMatchPresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    // Both injectors are created from the provider assigned just above, so this and the next step
    // both depend on that line running first.
    this.myReleaseHalvedMatchFragmentMembersInjector =
        MyReleaseHalvedMatchFragment_MembersInjector.create(myHalvedMatchPresenterProvider);

    this.myParticipationHalvedMatchFragmentMembersInjector =
        MyParticipationHalvedMatchFragment_MembersInjector.create(myHalvedMatchPresenterProvider);
  }

  @Override
  public void inject(MyReleaseHalvedMatchFragment fragment) {
    // The overload is chosen at compile time from the static type of the argument, so this one
    // fills only a release fragment.
    myReleaseHalvedMatchFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyParticipationHalvedMatchFragment fragment) {
    // Fills a participation fragment's injected members from the same presenter provider the
    // release fragment uses.
    myParticipationHalvedMatchFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyHalvedMatchModule myHalvedMatchModule;

    private NetComponent netComponent;

    private Builder() {}

    public MyHalvedMatchComponent build() {
      // Both inputs are required, and the module is checked first. With neither set, the message
      // names MyHalvedMatchModule's canonical name followed by " must be set".
      if (myHalvedMatchModule == null) {
        throw new IllegalStateException(
            MyHalvedMatchModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyHalvedMatchComponent(this);
    }

    public Builder myHalvedMatchModule(MyHalvedMatchModule myHalvedMatchModule) {
      // Refusing null here means build() sees a null field only when the setter was never called.
      this.myHalvedMatchModule = Preconditions.checkNotNull(myHalvedMatchModule);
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
      // The NetComponent is queried on every get(), and a null ApiService fails immediately with
      // the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
