package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import rx.subjects.Subject;

@DaggerGenerated
public final class RefreshByStateSubjectFactory implements Factory<Subject<Unit, Unit>> {
  private final RefreshModule module;

  public RefreshByStateSubjectFactory(RefreshModule module) {
    this.module = module;
  }

  public static RefreshByStateSubjectFactory create(RefreshModule module) {
    return new RefreshByStateSubjectFactory(module);
  }

  /**
   * Returns the module's Subject<Unit, Unit> unchanged, and null throws NullPointerException. The Unit
   * type arguments are part of the binding key.
   */
  public static Subject<Unit, Unit> provideRefreshByStateSubject(RefreshModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshByStateSubject());
  }

  @Override
  public Subject<Unit, Unit> get() {
    // Nothing is cached, so every get() delegates again.
    return provideRefreshByStateSubject(module);
  }
}
