/*
 * Dagger member injector that sets CodeLoginFragment's presenter field from one provider.
 * injectMembers rejects a null fragment, while the static injectPresenter does the same assignment
 * without that check.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginFragment_MembersInjector implements MembersInjector<CodeLoginFragment> {
  private final Provider<CodeLoginPresenter> presenterProvider;

  public CodeLoginFragment_MembersInjector(Provider<CodeLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; nothing is read from it until injection.
   */
  public static MembersInjector<CodeLoginFragment> create(Provider<CodeLoginPresenter> presenterProvider) {
     return new CodeLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeLoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CodeLoginFragment instance, Provider<CodeLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
