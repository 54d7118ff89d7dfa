/*
 * Dagger factory for the repository; get() resolves a DAO, the type produced by the event DAO
 * factory, and hands it to the module to build the repository.
 */
package app.seldatec.di;

import com.welsafen.mobile.seldatec.repository.SeldaTecEventDao;
import com.welsafen.mobile.seldatec.repository.SeldaTecRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SeldaTecRepositoryFactory implements Factory<SeldaTecRepository> {
  private final SeldaTecModule module;

  private final Provider<SeldaTecEventDao> daoProvider;

  public SeldaTecRepositoryFactory(SeldaTecModule module, Provider<SeldaTecEventDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public SeldaTecRepository get() {
    // Each call resolves the DAO provider afresh before the module is asked for a repository.
    return provideSeldaTecRepository(module, daoProvider.get());
  }

  public static SeldaTecRepositoryFactory create(SeldaTecModule module,
      Provider<SeldaTecEventDao> daoProvider) {
    return new SeldaTecRepositoryFactory(module, daoProvider);
  }

  public static SeldaTecRepository provideSeldaTecRepository(SeldaTecModule instance,
      SeldaTecEventDao dao) {
    // Fails with a NullPointerException if the module's provide method returns null, so the result
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeldaTecRepository(dao));
  }
}
