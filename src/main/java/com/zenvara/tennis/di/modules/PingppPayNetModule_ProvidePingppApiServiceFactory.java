/*
 * Dagger factory that builds a PingppApiService on each get by pulling a Retrofit from the
 * injected provider and passing it to the held module's providePingppApiService.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.http.api.PingppApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PingppPayNetModule_ProvidePingppApiServiceFactory implements Factory<PingppApiService> {
  private final PingppPayNetModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PingppPayNetModule_ProvidePingppApiServiceFactory(PingppPayNetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PingppApiService get() {
    // The Retrofit is fetched at call time, not in the constructor, so the provider's scope
    // decides whether calls share one instance; a null service throws instead of returning.
    return Preconditions.checkNotNull(
        module.providePingppApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PingppApiService> create(PingppPayNetModule module, Provider<Retrofit> retrofitProvider) {
    return new PingppPayNetModule_ProvidePingppApiServiceFactory(module, retrofitProvider);
  }
}
