/*
 * Dagger Factory for the JuHe OkHttpClient: every get() calls JuHeModule.provideOkHttpClient(), so
 * each request builds a new client with its timeouts.
 */
package com.zenvara.tennis.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class JuHeModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final JuHeModule module;

  public JuHeModule_ProvideOkHttpClientFactory(JuHeModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(JuHeModule module) {
    return new JuHeModule_ProvideOkHttpClientFactory(module);
  }
}
