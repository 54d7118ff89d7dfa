/*
 * Dagger factory that builds the database through SeldaTecModule: each get() call takes the
 * Context from its provider at that moment and asks the module for a database.
 */
package app.seldatec.di;

import android.content.Context;

import com.welsafen.mobile.seldatec.repository.SeldaTecDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SeldaTecDatabaseFactory implements Factory<SeldaTecDatabase> {
  private final SeldaTecModule module;

  private final Provider<Context> contextProvider;

  public SeldaTecDatabaseFactory(SeldaTecModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeldaTecDatabase get() {
    return provideSeldaTecDatabase(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor; the static provide method below can be called with no factory
   * at all, given a module and an already resolved Context.
   */
  public static SeldaTecDatabaseFactory create(SeldaTecModule module,
      Provider<Context> contextProvider) {
    return new SeldaTecDatabaseFactory(module, contextProvider);
  }

  public static SeldaTecDatabase provideSeldaTecDatabase(SeldaTecModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideSeldaTecDatabase(context));
  }
}
