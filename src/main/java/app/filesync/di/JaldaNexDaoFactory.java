/*
 * Supplies a FileSyncDao from FileSyncModule.jaldaNexDao; JaldaNexRepositoryFactory and
 * FilesSyncServiceHelperFactory take this DAO type as input. It has no dependencies and calls the
 * module on every get().
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.database.FileSyncDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JaldaNexDaoFactory implements Factory<FileSyncDao> {
  private final FileSyncModule module;

  public JaldaNexDaoFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public FileSyncDao get() {
    return jaldaNexDao(module);
  }

  public static JaldaNexDaoFactory create(FileSyncModule module) {
    return new JaldaNexDaoFactory(module);
  }

  // checkNotNullFromProvides turns a null DAO into NullPointerException.
  public static FileSyncDao jaldaNexDao(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.jaldaNexDao());
  }
}
