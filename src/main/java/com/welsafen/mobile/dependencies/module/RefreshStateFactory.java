/*
 * Provides the ValueStore<FileRow> returned by RefreshModule.provideStateForRefresh. get()
 * forwards to the static method of the same name, which throws a NullPointerException when the
 * module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.refresh.ValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class RefreshStateFactory implements Factory<ValueStore<FileRow>> {
  private final RefreshModule module;

  public RefreshStateFactory(RefreshModule module) {
    this.module = module;
  }

  @Override
  public ValueStore<FileRow> get() {
    // Nothing is cached here, so each call asks the module again.
    return provideStateForRefresh(module);
  }

  public static RefreshStateFactory create(RefreshModule module) {
    return new RefreshStateFactory(module);
  }

  public static ValueStore<FileRow> provideStateForRefresh(RefreshModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStateForRefresh());
  }
}
