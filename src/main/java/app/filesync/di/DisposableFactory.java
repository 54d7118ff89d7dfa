/*
 * Produces a CompositeDisposable from FileSyncModule.disposable on every call with no caching
 * here, and throws if the module returns null. The component calls the static disposable method
 * directly, once for each disposable field it injects.
 */
package app.filesync.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
public final class DisposableFactory implements Factory<CompositeDisposable> {
  private final FileSyncModule module;

  public DisposableFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return disposable(module);
  }

  public static DisposableFactory create(FileSyncModule module) {
    return new DisposableFactory(module);
  }

  public static CompositeDisposable disposable(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.disposable());
  }
}
