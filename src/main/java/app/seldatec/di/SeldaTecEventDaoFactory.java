/*
 * Dagger factory for the event DAO: get() first resolves a database from its provider, then passes
 * it to the module's provide method.
 */
package app.seldatec.di;

import com.welsafen.mobile.seldatec.repository.SeldaTecDatabase;
import com.welsafen.mobile.seldatec.repository.SeldaTecEventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SeldaTecEventDaoFactory implements Factory<SeldaTecEventDao> {
  private final SeldaTecModule module;

  private final Provider<SeldaTecDatabase> dbProvider;

  public SeldaTecEventDaoFactory(SeldaTecModule module, Provider<SeldaTecDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SeldaTecEventDao get() {
    // The database provider is asked again on every get(), so whether callers share one database
    // depends on how that provider is scoped.
    return provideSeldaTecEventDao(module, dbProvider.get());
  }

  public static SeldaTecEventDaoFactory create(SeldaTecModule module,
      Provider<SeldaTecDatabase> dbProvider) {
    return new SeldaTecEventDaoFactory(module, dbProvider);
  }

  public static SeldaTecEventDao provideSeldaTecEventDao(SeldaTecModule instance,
      SeldaTecDatabase db) {
    // A null DAO from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSeldaTecEventDao(db));
  }
}
