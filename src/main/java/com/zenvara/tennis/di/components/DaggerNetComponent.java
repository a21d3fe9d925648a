/*
 * Builds the network object graph behind NetComponent: an OkHttpClient feeds a Retrofit instance,
 * which in turn produces the ApiService that getApiService returns. Each step is wrapped in
 * DoubleCheck, so within one component instance each object is created on first request and reused
 * after that. A component comes from create() or from the Builder, which accepts an optional
 * NetModule.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.di.modules.NetModule_ProvideApiServiceFactory;
import com.zenvara.tennis.di.modules.NetModule_ProvideOkHttpClientFactory;
import com.zenvara.tennis.di.modules.NetModule_ProvideRetrofitFactory;
import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NetComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: the Retrofit and ApiService factories take the providers built just
    // before them, so each of those must already exist.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));

    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {}

    public NetComponent build() {
      // Without an explicit module a new NetModule is used, while netModule(null) fails the
      // not-null check instead.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(this);
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
