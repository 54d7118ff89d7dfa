/*
 * Dagger factory for the store service, which the module builds from a repository plus two RxJava
 * Schedulers, one named for I/O work and one for the main thread. get() resolves all three
 * providers and passes the results to the module's provide method, whose result must not be null.
 */
package app.seldatec.di;

import com.welsafen.mobile.seldatec.repository.SeldaTecRepository;
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@DaggerGenerated
public final class SeldaTecServiceFactory implements Factory<SeldaTecStoreService> {
  private final SeldaTecModule module;

  private final Provider<SeldaTecRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>; only their position in the
   * constructor and in create tells them apart, so swapping the two arguments still compiles but
   * gives the service its schedulers the wrong way round.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SeldaTecServiceFactory(SeldaTecModule module,
      Provider<SeldaTecRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SeldaTecStoreService get() {
    // Arguments are evaluated left to right: repository first, then the I/O scheduler, then the
    // main scheduler.
    return provideSeldaTecService(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static SeldaTecServiceFactory create(SeldaTecModule module,
      Provider<SeldaTecRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new SeldaTecServiceFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static SeldaTecStoreService provideSeldaTecService(SeldaTecModule instance,
      SeldaTecRepository repository, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeldaTecService(repository, ioScheduler, mainScheduler));
  }
}
