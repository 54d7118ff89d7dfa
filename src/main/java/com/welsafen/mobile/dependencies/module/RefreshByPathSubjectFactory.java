/*
 * Supplies an rx Subject<String, String> from RefreshModule. get() passes the stored module to
 * provideRefreshByPathSubject, whose behaviour is described on that method. Because a Subject both
 * receives and emits values, code that gets it can push strings into it and also subscribe to
 * them.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.subjects.Subject;

@DaggerGenerated
public final class RefreshByPathSubjectFactory implements Factory<Subject<String, String>> {
  private final RefreshModule module;

  public RefreshByPathSubjectFactory(RefreshModule module) {
    this.module = module;
  }

  public static RefreshByPathSubjectFactory create(RefreshModule module) {
    return new RefreshByPathSubjectFactory(module);
  }

  /**
   * Returns the module's Subject<String, String> unchanged, and null throws NullPointerException. The
   * full generic type is the binding key.
   */
  public static Subject<String, String> provideRefreshByPathSubject(RefreshModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshByPathSubject());
  }

  @Override
  public Subject<String, String> get() {
    // Nothing is cached here, so each call asks the module again.
    return provideRefreshByPathSubject(module);
  }
}
