/*
 * Dagger Factory producing JuHeService. On each get() it takes a Retrofit from an injected
 * Provider and passes it to the module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.http.api.JuHeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JuHeModule_ProvideUploadFileServiceFactory implements Factory<JuHeService> {
  private final JuHeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JuHeModule_ProvideUploadFileServiceFactory(
      JuHeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * retrofitProvider.get() runs first on every call, and whether that Retrofit is shared depends
   * on the provider's own binding. A null service throws a NullPointerException with the message.
   */
  @Override
  public JuHeService get() {
    return Preconditions.checkNotNull(
        module.provideUploadFileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory from the module and the Retrofit provider on each call.
   */
  public static Factory<JuHeService> create(
      JuHeModule module, Provider<Retrofit> retrofitProvider) {
    return new JuHeModule_ProvideUploadFileServiceFactory(module, retrofitProvider);
  }
}
