/*
 * Provides an RxJava 1 Subject of RefreshState values from
 * RefreshModule.provideRefreshStateSubject. A Subject both receives and emits values, so code that
 * injects it can publish and observe RefreshState values through one object.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.refresh.RefreshState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class RefreshStateSubjectFactory implements Factory<rx.subjects.Subject<RefreshState, RefreshState>> {
  private final RefreshModule module;

  public RefreshStateSubjectFactory(RefreshModule module) {
    this.module = module;
  }

  @Override
  public rx.subjects.Subject<RefreshState, RefreshState> get() {
    // A null result fails with a NullPointerException in the static method below.
    return provideRefreshStateSubject(module);
  }

  public static RefreshStateSubjectFactory create(RefreshModule module) {
    return new RefreshStateSubjectFactory(module);
  }

  public static rx.subjects.Subject<RefreshState, RefreshState> provideRefreshStateSubject(
      RefreshModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshStateSubject());
  }
}
