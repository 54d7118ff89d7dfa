/*
 * Turns a FileSyncDao into a JaldaNexRepository by passing it to
 * FileSyncModule.jaldaNexRepository. DismissHelperFactory, FileSyncHelperFactory and
 * NotificationReceiverFactory all take that repository type as input. The DAO lookup happens
 * inside get() and never at construction.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.database.FileSyncDao;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies JaldaNexRepository built on a FileSyncDao. The DAO provider is kept so each get()
 * receives whatever instance that provider hands out.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JaldaNexRepositoryFactory implements Factory<JaldaNexRepository> {
  private final FileSyncModule module;

  private final Provider<FileSyncDao> jaldaNexDaoProvider;

  public JaldaNexRepositoryFactory(FileSyncModule module,
      Provider<FileSyncDao> jaldaNexDaoProvider) {
    this.module = module;
    this.jaldaNexDaoProvider = jaldaNexDaoProvider;
  }

  @Override
  public JaldaNexRepository get() {
    // One DAO lookup and one module call happen per get(), and neither result is kept in a field.
    return jaldaNexRepository(module, jaldaNexDaoProvider.get());
  }

  public static JaldaNexRepositoryFactory create(FileSyncModule module,
      Provider<FileSyncDao> jaldaNexDaoProvider) {
    return new JaldaNexRepositoryFactory(module, jaldaNexDaoProvider);
  }

  // Static path for callers that already hold a DAO. A null repository from the module throws
  // NullPointerException via checkNotNullFromProvides.
  public static JaldaNexRepository jaldaNexRepository(FileSyncModule instance,
      FileSyncDao jaldaNexDao) {
    return Preconditions.checkNotNullFromProvides(instance.jaldaNexRepository(jaldaNexDao));
  }
}
