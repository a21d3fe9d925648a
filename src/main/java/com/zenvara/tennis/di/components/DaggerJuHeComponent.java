/*
 * Exposes a network chain built from a single JuHeModule. The OkHttpClient provider feeds the
 * Retrofit provider, which in turn feeds the JuHeService provider. No other component is required.
 * Each getter delegates to its provider's get, so the component stores no instances; whether
 * repeated calls share objects is decided by the module's factories.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.JuHeModule;
import com.zenvara.tennis.di.modules.JuHeModule_ProvideOkHttpClientFactory;
import com.zenvara.tennis.di.modules.JuHeModule_ProvideRetrofitFactory;
import com.zenvara.tennis.di.modules.JuHeModule_ProvideUploadFileServiceFactory;
import com.zenvara.tennis.http.api.JuHeService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerJuHeComponent implements JuHeComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<JuHeService> provideUploadFileServiceProvider;

  private DaggerJuHeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(), which falls back to a new default JuHeModule.
   */
  public static JuHeComponent create() {
    return builder().build();
  }

  /**
   * The Retrofit provider is made from the OkHttpClient provider, and the service provider from
   * the Retrofit provider. This order must hold or a null provider would be passed on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideOkHttpClientProvider =
        JuHeModule_ProvideOkHttpClientFactory.create(builder.juHeModule);

    this.provideRetrofitProvider =
        JuHeModule_ProvideRetrofitFactory.create(builder.juHeModule, provideOkHttpClientProvider);

    this.provideUploadFileServiceProvider =
        JuHeModule_ProvideUploadFileServiceFactory.create(builder.juHeModule, provideRetrofitProvider);
  }

  @Override
  public JuHeService getJuHeService() {
    // Resolves the whole chain on demand: the service provider asks the Retrofit provider, which
    // asks the OkHttpClient provider.
    return provideUploadFileServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private JuHeModule juHeModule;

    private Builder() {}

    /**
     * Unlike the screen builders, a missing module is replaced by a fresh JuHeModule instead of
     * causing a failure.
     */
    public JuHeComponent build() {
      if (juHeModule == null) {
        this.juHeModule = new JuHeModule();
      }
      return new DaggerJuHeComponent(this);
    }

    public Builder juHeModule(JuHeModule juHeModule) {
      this.juHeModule = Preconditions.checkNotNull(juHeModule);
      return this;
    }
  }
}
