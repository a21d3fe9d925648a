/*
 * Builds the networking stack for the payment API from a PingppPayNetModule as a chain: an
 * OkHttpClient provider feeds the Retrofit provider, which feeds the PingppApiService provider.
 * All three are exposed through getters that call the matching provider's get(). Whether the
 * getters return shared or fresh objects depends on the module's provide methods. Unlike the other
 * components here, the builder needs no input and creates a default module when none is given, so
 * create() is enough.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PingppPayNetModule;
import com.zenvara.tennis.di.modules.PingppPayNetModule_ProvideOkHttpClientFactory;
import com.zenvara.tennis.di.modules.PingppPayNetModule_ProvidePingppApiServiceFactory;
import com.zenvara.tennis.di.modules.PingppPayNetModule_ProvideRetrofitFactory;
import com.zenvara.tennis.http.api.PingppApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerPingppPayNetComponent implements PingppPayNetComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PingppApiService> providePingppApiServiceProvider;

  private DaggerPingppPayNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(), which works here because the only module has a default.
   */
  public static PingppPayNetComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    // The OkHttpClient provider comes first because the Retrofit provider takes it as a
    // dependency.
    this.provideOkHttpClientProvider =
        PingppPayNetModule_ProvideOkHttpClientFactory.create(builder.pingppPayNetModule);

    this.provideRetrofitProvider =
        PingppPayNetModule_ProvideRetrofitFactory.create(
            builder.pingppPayNetModule, provideOkHttpClientProvider);

    // Uses the same module instance as the two providers above, so all three provide methods run
    // against one module object.
    this.providePingppApiServiceProvider =
        PingppPayNetModule_ProvidePingppApiServiceFactory.create(
            builder.pingppPayNetModule, provideRetrofitProvider);
  }

  @Override
  public PingppApiService getPingppApiService() {
    return providePingppApiServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    // Exposes the client from the same chain, so it matches the one the Retrofit provider is
    // given.
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private PingppPayNetModule pingppPayNetModule;

    private Builder() {}

    public PingppPayNetComponent build() {
      // A missing module is replaced with new PingppPayNetModule() rather than causing a failure.
      if (pingppPayNetModule == null) {
        this.pingppPayNetModule = new PingppPayNetModule();
      }
      return new DaggerPingppPayNetComponent(this);
    }

    public Builder pingppPayNetModule(PingppPayNetModule pingppPayNetModule) {
      // Setting a custom module overrides that default; passing null throws here.
      this.pingppPayNetModule = Preconditions.checkNotNull(pingppPayNetModule);
      return this;
    }
  }
}
