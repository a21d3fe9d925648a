/*
 * Supplies PingppPayNetModule's OkHttpClient on each request, refusing null.
 */
package com.zenvara.tennis.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PingppPayNetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final PingppPayNetModule module;

  public PingppPayNetModule_ProvideOkHttpClientFactory(PingppPayNetModule module) {
    this.module = module;
  }

  /**
   * provideOkHttpClient() builds a new client on every call and nothing is cached here, so each
   * get() yields a separate client.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(PingppPayNetModule module) {
    return new PingppPayNetModule_ProvideOkHttpClientFactory(module);
  }
}
