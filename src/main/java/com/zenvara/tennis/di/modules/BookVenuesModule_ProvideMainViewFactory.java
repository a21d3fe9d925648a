/*
 * Supplies BookVenuesContract.View to Dagger by calling BookVenuesModule.provideMainView() on
 * every get(); nothing is stored between calls apart from the module itself.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.venues.BookVenuesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookVenuesModule_ProvideMainViewFactory implements Factory<BookVenuesContract.View> {
  private final BookVenuesModule module;

  public BookVenuesModule_ProvideMainViewFactory(BookVenuesModule module) {
    this.module = module;
  }

  @Override
  public BookVenuesContract.View get() {
    // A null view from the module is turned into a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookVenuesContract.View> create(BookVenuesModule module) {
    return new BookVenuesModule_ProvideMainViewFactory(module);
  }
}
