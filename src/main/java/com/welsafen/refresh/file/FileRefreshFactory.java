/*
 * Dagger factory that builds a RefreshFileStateHandler from six injected dependencies: a
 * RefreshSource, three RxJava subjects (Unit triggers, String paths and RefreshState values) and
 * two Schedulers. create wraps the providers in a factory, get resolves every provider and
 * delegates to newInstance, and newInstance calls the handler's constructor. The same argument
 * order therefore runs through all three.
 */
package com.welsafen.refresh.file;

import kotlin.Unit;

import rx.Scheduler;
import rx.subjects.Subject;

import com.welsafen.refresh.RefreshSource;
import com.welsafen.refresh.RefreshState;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class FileRefreshFactory implements Factory<RefreshFileStateHandler> {
  /**
   * Providers are held rather than values so each get call resolves them anew; whether that yields
   * a shared or a fresh object depends on how the binding is scoped.
   */
  private final javax.inject.Provider<RefreshSource> refreshServiceProvider;

  private final javax.inject.Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider;

  private final javax.inject.Provider<Subject<String, String>> refreshByPathSubjectProvider;

  private final javax.inject.Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider;

  /**
   * The two Scheduler providers are told apart only by position, the cached one before the main
   * one; swapping them in a call would still compile but pass the wrong scheduler.
   */
  private final javax.inject.Provider<Scheduler> cachedProvider;

  private final javax.inject.Provider<Scheduler> mainProvider;

  public FileRefreshFactory(javax.inject.Provider<RefreshSource> refreshServiceProvider,
      javax.inject.Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider,
      javax.inject.Provider<Subject<String, String>> refreshByPathSubjectProvider,
      javax.inject.Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider,
      javax.inject.Provider<Scheduler> cachedProvider, javax.inject.Provider<Scheduler> mainProvider) {
    this.refreshServiceProvider = refreshServiceProvider;
    this.refreshByStateSubjectProvider = refreshByStateSubjectProvider;
    this.refreshByPathSubjectProvider = refreshByPathSubjectProvider;
    this.refreshStateSubjectProvider = refreshStateSubjectProvider;
    this.cachedProvider = cachedProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public RefreshFileStateHandler get() {
    // Every call constructs a new handler; any single-instance behaviour must come from the
    // component's scoping.
    return newInstance(refreshServiceProvider.get(), refreshByStateSubjectProvider.get(), refreshByPathSubjectProvider.get(), refreshStateSubjectProvider.get(), cachedProvider.get(), mainProvider.get());
  }

  public static FileRefreshFactory create(javax.inject.Provider<RefreshSource> refreshServiceProvider,
      javax.inject.Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider,
      javax.inject.Provider<Subject<String, String>> refreshByPathSubjectProvider,
      javax.inject.Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider,
      javax.inject.Provider<Scheduler> cachedProvider, javax.inject.Provider<Scheduler> mainProvider) {
    return new FileRefreshFactory(refreshServiceProvider, refreshByStateSubjectProvider, refreshByPathSubjectProvider, refreshStateSubjectProvider, cachedProvider, mainProvider);
  }

  /**
   * Static entry point that needs no providers, for use when the dependencies are already
   * resolved.
   */
  public static RefreshFileStateHandler newInstance(RefreshSource refreshService,
      Subject<Unit, Unit> refreshByStateSubject, Subject<String, String> refreshByPathSubject,
      Subject<RefreshState, RefreshState> refreshStateSubject, Scheduler cached, Scheduler main) {
    return new RefreshFileStateHandler(refreshService, refreshByStateSubject, refreshByPathSubject, refreshStateSubject, cached, main);
  }
}
