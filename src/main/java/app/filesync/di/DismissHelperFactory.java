/*
 * Builds a SyncDialogController by passing a JaldaNexRepository, a NetworkStatusMonitor and a
 * SchedulingProvider to FileSyncModule.fileSyncDismissHelper. The constructor stores the three
 * providers without calling them, so nothing is fetched until get() runs. Each get() call fetches
 * all three again and calls the module once more, and this class keeps no built controller.
 */
package app.filesync.di;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.utils.SchedulingProvider;
import com.welsafen.mobile.filesync.utils.SyncDialogController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.NetworkStatusMonitor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DismissHelperFactory implements Factory<SyncDialogController> {
  private final FileSyncModule module;

  private final Provider<JaldaNexRepository> jaldaNexRepositoryProvider;

  private final Provider<NetworkStatusMonitor> networkChangeListenerProvider;

  private final Provider<SchedulingProvider> schedulingProvider;

  public DismissHelperFactory(FileSyncModule module,
      Provider<JaldaNexRepository> jaldaNexRepositoryProvider,
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<SchedulingProvider> schedulingProvider) {
    this.module = module;
    this.jaldaNexRepositoryProvider = jaldaNexRepositoryProvider;
    this.networkChangeListenerProvider = networkChangeListenerProvider;
    this.schedulingProvider = schedulingProvider;
  }

  @Override
  public SyncDialogController get() {
    // The three provider lookups run left to right in argument order, all before the module method
    // is entered. If any lookup throws, the module is never called.
    return fileSyncDismissHelper(module, jaldaNexRepositoryProvider.get(), networkChangeListenerProvider.get(), schedulingProvider.get());
  }

  public static DismissHelperFactory create(FileSyncModule module,
      Provider<JaldaNexRepository> jaldaNexRepositoryProvider,
      Provider<NetworkStatusMonitor> networkChangeListenerProvider,
      Provider<SchedulingProvider> schedulingProvider) {
    return new DismissHelperFactory(module, jaldaNexRepositoryProvider, networkChangeListenerProvider, schedulingProvider);
  }

  // Static path for callers that already hold the three dependencies.
  // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
  // so a successful call always yields a non-null controller.
  public static SyncDialogController fileSyncDismissHelper(FileSyncModule instance,
      JaldaNexRepository jaldaNexRepository, NetworkStatusMonitor networkChangeListener,
      SchedulingProvider schedulingProvider) {
    return Preconditions.checkNotNullFromProvides(instance.fileSyncDismissHelper(jaldaNexRepository, networkChangeListener, schedulingProvider));
  }
}
