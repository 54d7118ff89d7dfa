/*
 * Supplies the NetworkStatusMonitor type that DismissHelperFactory and FileSyncHelperFactory take
 * as input. Every get() calls FileSyncModule.networkChangeListener with no arguments.
 */
package app.filesync.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.NetworkStatusMonitor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkChangeListenerFactory implements Factory<NetworkStatusMonitor> {
  private final FileSyncModule module;

  public NetworkChangeListenerFactory(FileSyncModule module) {
    this.module = module;
  }

  @Override
  public NetworkStatusMonitor get() {
    return networkChangeListener(module);
  }

  public static NetworkChangeListenerFactory create(FileSyncModule module) {
    return new NetworkChangeListenerFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if the module yields null.
  public static NetworkStatusMonitor networkChangeListener(FileSyncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.networkChangeListener());
  }
}
