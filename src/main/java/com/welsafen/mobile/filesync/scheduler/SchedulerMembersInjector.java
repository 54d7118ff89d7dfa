/*
 * Dagger members injector that fills eleven fields of a FileSyncJobService2 from eleven providers.
 * The constructor and create only store the providers. No provider is queried until injectMembers
 * runs, which calls each one's get() once and writes each result through a matching static setter.
 * Those setters assign fields directly, so the target's fields must be non-private, and this class
 * must stay in the same package as FileSyncJobService2. The static setters can also be called on
 * their own to replace a single dependency, for example in a test.
 */
package com.welsafen.mobile.filesync.scheduler;

import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.utils.SchedulingProvider;
import com.welsafen.mobile.filesync.utils.FileSyncer;
import com.welsafen.mobile.filesync.utils.UploadFileResolver;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler;
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder;

import app.network.NetworkStatusMonitor;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SchedulerMembersInjector implements MembersInjector<FileSyncJobService2> {
    /**
     * Three fields share the provider type and differ only by name. Which disposable lands where
     * depends entirely on argument position in the constructor.
     */
    private final Provider<CompositeDisposable> checkNewSyncDisposableProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<FileSyncErrorHandler> failureHandlingProvider;
    private final Provider<FileSyncHelper> fileSyncHelperProvider;
    private final Provider<PolicySqlBuilder> jaldaNexPolicyProvider;
    private final Provider<JaldaNexRepository> jaldaNexRepositoryProvider;
    private final Provider<UploadFileResolver> filesHelperProvider;
    private final Provider<FileSyncer> filesSyncServiceHelperProvider;
    private final Provider<NetworkStatusMonitor> networkChangeListenerProvider;
    private final Provider<SchedulingProvider> schedulingProvider;
    private final Provider<CompositeDisposable> syncingDisposableProvider;

    /**
     * Three parameters share the type Provider<CompositeDisposable>. Passing composite, checkNewSync and syncing
     * out of order still compiles but wires the wrong disposable into each field. This parameter
     * order also differs from the field order above.
     */
    public SchedulerMembersInjector(Provider<NetworkStatusMonitor> networkChangeListenerProvider, Provider<SchedulingProvider> schedulingProvider, Provider<FileSyncErrorHandler> failureHandlingProvider, Provider<JaldaNexRepository> jaldaNexRepositoryProvider, Provider<PolicySqlBuilder> jaldaNexPolicyProvider, Provider<UploadFileResolver> filesHelperProvider, Provider<FileSyncer> filesSyncServiceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<CompositeDisposable> checkNewSyncDisposableProvider, Provider<CompositeDisposable> syncingDisposableProvider, Provider<FileSyncHelper> fileSyncHelperProvider) {
        this.networkChangeListenerProvider = networkChangeListenerProvider;
        this.schedulingProvider = schedulingProvider;
        this.failureHandlingProvider = failureHandlingProvider;
        this.jaldaNexRepositoryProvider = jaldaNexRepositoryProvider;
        this.jaldaNexPolicyProvider = jaldaNexPolicyProvider;
        this.filesHelperProvider = filesHelperProvider;
        this.filesSyncServiceHelperProvider = filesSyncServiceHelperProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.checkNewSyncDisposableProvider = checkNewSyncDisposableProvider;
        this.syncingDisposableProvider = syncingDisposableProvider;
        this.fileSyncHelperProvider = fileSyncHelperProvider;
    }

    /**
     * Takes the same positional order as the constructor. The three Provider<CompositeDisposable> arguments must
     * not be swapped.
     */
    public static MembersInjector<FileSyncJobService2> create(Provider<NetworkStatusMonitor> networkChangeListenerProvider, Provider<SchedulingProvider> schedulingProvider, Provider<FileSyncErrorHandler> failureHandlingProvider, Provider<JaldaNexRepository> jaldaNexRepositoryProvider, Provider<PolicySqlBuilder> jaldaNexPolicyProvider, Provider<UploadFileResolver> filesHelperProvider, Provider<FileSyncer> filesSyncServiceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<CompositeDisposable> checkNewSyncDisposableProvider, Provider<CompositeDisposable> syncingDisposableProvider, Provider<FileSyncHelper> fileSyncHelperProvider) {
        // Only forwards to the constructor, so it accepts exactly the same argument order and
        // gives the same result.
        return new SchedulerMembersInjector(networkChangeListenerProvider, schedulingProvider, failureHandlingProvider, jaldaNexRepositoryProvider, jaldaNexPolicyProvider, filesHelperProvider, filesSyncServiceHelperProvider, compositeDisposableProvider, checkNewSyncDisposableProvider, syncingDisposableProvider, fileSyncHelperProvider);
    }

    /**
     * Calling this again on the same service queries every provider anew and overwrites all eleven
     * fields, replacing the earlier disposables with whatever the providers now return.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(FileSyncJobService2 fileSyncJobService2) {
        // The dependencies are resolved here, at injection time, not when the injector is built. A
        // provider that fails at this point leaves the fields written before it already set and
        // those after it untouched.
        injectNetworkChangeListener(fileSyncJobService2, this.networkChangeListenerProvider.get());
        injectSchedulingProvider(fileSyncJobService2, this.schedulingProvider.get());
        injectFailureHandling(fileSyncJobService2, this.failureHandlingProvider.get());
        injectJaldaNexRepository(fileSyncJobService2, this.jaldaNexRepositoryProvider.get());
        injectJaldaNexPolicy(fileSyncJobService2, this.jaldaNexPolicyProvider.get());
        injectFilesHelper(fileSyncJobService2, this.filesHelperProvider.get());
        injectFilesSyncServiceHelper(fileSyncJobService2, this.filesSyncServiceHelperProvider.get());
        // Each of the three disposable fields gets its own get() call. They are distinct objects
        // only if the CompositeDisposable binding is unscoped.
        injectCompositeDisposable(fileSyncJobService2, this.compositeDisposableProvider.get());
        // If the CompositeDisposable binding is scoped, these calls return one shared instance,
        // and clearing one field's disposable would then also clear the other two.
        injectCheckNewSyncDisposable(fileSyncJobService2, this.checkNewSyncDisposableProvider.get());
        injectSyncingDisposable(fileSyncJobService2, this.syncingDisposableProvider.get());
        injectFileSyncHelper(fileSyncJobService2, this.fileSyncHelperProvider.get());
    }

    public static void injectNetworkChangeListener(FileSyncJobService2 fileSyncJobService2, NetworkStatusMonitor networkStatusMonitor) {
        // Plain assignment with no null check, so a provider returning null leaves the field null.
        fileSyncJobService2.networkChangeListener = networkStatusMonitor;
    }

    public static void injectSchedulingProvider(FileSyncJobService2 fileSyncJobService2, SchedulingProvider schedulingProvider) {
        fileSyncJobService2.schedulingProvider = schedulingProvider;
    }

    public static void injectFailureHandling(FileSyncJobService2 fileSyncJobService2, FileSyncErrorHandler fileSyncErrorHandler) {
        fileSyncJobService2.failureHandling = fileSyncErrorHandler;
    }

    public static void injectJaldaNexRepository(FileSyncJobService2 fileSyncJobService2, JaldaNexRepository jaldaNexRepository) {
        fileSyncJobService2.jaldaNexRepository = jaldaNexRepository;
    }

    public static void injectJaldaNexPolicy(FileSyncJobService2 fileSyncJobService2, PolicySqlBuilder policySqlBuilder) {
        fileSyncJobService2.jaldaNexPolicy = policySqlBuilder;
    }

    public static void injectFilesHelper(FileSyncJobService2 fileSyncJobService2, UploadFileResolver uploadFileResolver) {
        fileSyncJobService2.filesHelper = uploadFileResolver;
    }

    public static void injectFilesSyncServiceHelper(FileSyncJobService2 fileSyncJobService2, FileSyncer fileSyncer) {
        fileSyncJobService2.filesSyncServiceHelper = fileSyncer;
    }

    public static void injectCompositeDisposable(FileSyncJobService2 fileSyncJobService2, CompositeDisposable disposable) {
        // Each disposable setter writes only its own field. Passing the wrong disposable to one of
        // these three setters is not detected, because all three share a type.
        fileSyncJobService2.compositeDisposable = disposable;
    }

    public static void injectCheckNewSyncDisposable(FileSyncJobService2 fileSyncJobService2, CompositeDisposable disposable) {
        fileSyncJobService2.checkNewSyncDisposable = disposable;
    }

    public static void injectSyncingDisposable(FileSyncJobService2 fileSyncJobService2, CompositeDisposable disposable) {
        fileSyncJobService2.syncingDisposable = disposable;
    }

    public static void injectFileSyncHelper(FileSyncJobService2 fileSyncJobService2, FileSyncHelper fileSyncHelper) {
        // The last setter to run in injectMembers, so by the time this field is written all the
        // other ten fields are already set.
        fileSyncJobService2.fileSyncHelper = fileSyncHelper;
    }
}
