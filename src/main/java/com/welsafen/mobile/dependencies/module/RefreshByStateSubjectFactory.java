package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import rx.subjects.d_2;

@DaggerGenerated
public final class RefreshByStateSubjectFactory implements Factory<d_2<Unit, Unit>> {
  private final RefreshModule module;

  public RefreshByStateSubjectFactory(RefreshModule module) {
    this.module = module;
  }

  public static RefreshByStateSubjectFactory create(RefreshModule module) {
    return new RefreshByStateSubjectFactory(module);
  }

  /**
   * Returns the module's d_2<Unit, Unit> unchanged, and null throws NullPointerException. The Unit
   * type arguments are part of the binding key.
   */
  public static d_2<Unit, Unit> provideRefreshByStateSubject(RefreshModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshByStateSubject());
  }

  @Override
  public d_2<Unit, Unit> get() {
    // Nothing is cached, so every get() delegates again.
    return provideRefreshByStateSubject(module);
  }
}
