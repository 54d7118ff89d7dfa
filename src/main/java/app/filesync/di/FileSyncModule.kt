/*
 * Builds the file-sync object graph from one Android Context by giving each collaborator its own
 * factory method. Dependencies come in as parameters, so the caller wires them in order. For
 * example, the DAO from the database feeds JaldaNexRepository, and the repository in turn feeds
 * the notifier, helper, error handler and dialog controller. Only the database is held as module
 * state. The other methods construct a new object on each call.
 */
package app.filesync.di

import android.content.Context
import app.sync.SyncFileHandler
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.FileUploadService
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.api.services.SchedulerProvider
import com.welsafen.mobile.common.FileFactory
import com.welsafen.mobile.filesync.database.FileSyncDatabase
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.database.FileSyncDao
import com.welsafen.mobile.filesync.notifications.FileSyncNotificationManager
import com.welsafen.mobile.filesync.notifications.FilesToSyncNotifier
import com.welsafen.mobile.filesync.notifications.SyncNotificationFactory
import com.welsafen.mobile.filesync.policy.FileSyncErrorHandler
import com.welsafen.mobile.filesync.policy.PolicySqlBuilder
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler
import com.welsafen.mobile.filesync.utils.EventBusNotifier
import com.welsafen.mobile.filesync.utils.FileCommandFactory
import com.welsafen.mobile.filesync.utils.FileDownloader
import com.welsafen.mobile.filesync.utils.FileSyncHelper
import com.welsafen.mobile.filesync.utils.FileSyncer
import com.welsafen.mobile.filesync.utils.SchedulingProvider
import com.welsafen.mobile.filesync.utils.SyncDialogController
import com.welsafen.mobile.filesync.utils.UploadFileResolver
import com.welsafen.mobile.koin.ServiceLocator.legacyUserManager
import com.welsafen.mobile.upload.UploadFiles
import com.welsafen.scheduler.utils.FileDecryptor
import app.network.NetworkStatusMonitor
import io.reactivex.disposables.CompositeDisposable
import androidx.core.app.NotificationManagerCompat
import dagger.Module

@Module
class FileSyncModule(private val context: Context) {

    /**
     * Obtained once, when the module is constructed, and read by both fileSyncDatabase() and
     * jaldaNexDao(), so every DAO comes from this one instance.
     */
    private val fileSyncDatabase = FileSyncDatabase.getDatabaseInstance(context)

    /**
     * Its three parameters are what notificationReceiver, notificationMessageCreator and
     * notificationManagerCompat produce, and the module's context is passed as the fourth
     * constructor argument.
     */
    fun fileSyncNotificationManager(
        notificationReceiver: FilesToSyncNotifier,
        notificationMessageCreator: SyncNotificationFactory,
        notificationManager: NotificationManagerCompat
    ):
            FileSyncNotificationManager =
        FileSyncNotificationManager(notificationReceiver, notificationMessageCreator, notificationManager, context)

    /**
     * Uses the Resources of the Context given to the module, so message text follows that
     * context's configuration.
     */
    fun notificationMessageCreator(): SyncNotificationFactory {
        return SyncNotificationFactory(context.resources)
    }

    /**
     * Wraps the system notification service for this context, and returns a new wrapper on each
     * call.
     */
    fun notificationManagerCompat(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * The repository argument is expected to be the output of jaldaNexRepository(), which chains
     * this notifier back to the shared database.
     */
    fun notificationReceiver(repository: JaldaNexRepository): FilesToSyncNotifier {
        return FilesToSyncNotifier(repository)
    }

    fun fileSyncDatabase(): FileSyncDatabase {
        return this.fileSyncDatabase
    }

    fun jaldaNexDao(): FileSyncDao {
        return fileSyncDatabase.jaldaNexDao()
    }

    /**
     * Takes the DAO as a parameter rather than calling jaldaNexDao() itself, so passing that
     * method's result keeps the repository on the module's database.
     */
    fun jaldaNexRepository(jaldaNexDao: FileSyncDao): JaldaNexRepository {
        return JaldaNexRepository(jaldaNexDao)
    }

    fun fileSyncJobScheduleHelper(): SyncJobScheduler {
        return SyncJobScheduler(context)
    }

    /**
     * Unlike the other factories, this one reads legacyUserManager from ServiceLocator at call
     * time instead of receiving it through the module's parameters.
     */
    fun jaldaNexPolicy(): PolicySqlBuilder {
        return PolicySqlBuilder(context, legacyUserManager)
    }

    /**
     * Combines five collaborators. Passing the DAO from jaldaNexDao() and the resolver from
     * filesHelper() keeps this syncer on the same database and resolver chain as the rest of the
     * graph.
     */
    fun filesSyncServiceHelper(
        notifyManager: EventBusNotifier,
        filesService:
        FileService,
        filesHelper:
        UploadFileResolver,
        jaldaNexDao:
        FileSyncDao,
        previewService:
        PreviewService
    ):
            FileSyncer =
        FileSyncer(context, notifyManager, filesService, filesHelper, jaldaNexDao, previewService)

    fun previewService(): PreviewService {
        return PreviewService(context)
    }

    fun filesService(): FileService {
        return FileService(context)
    }

    /**
     * The only service factory that needs a SchedulerProvider, which schedulerProvider() supplies.
     */
    fun chunkingUploadService(schedulerProvider: SchedulerProvider): FileUploadService {
        return FileUploadService(context, schedulerProvider)
    }

    /**
     * The FileDecryptor built here is the encryptionManager argument of filesHelper().
     */
    fun encryptionManager(filesFactory: FileFactory): FileDecryptor {
        return FileDecryptor(filesFactory)
    }

    fun notifyManager(): EventBusNotifier {
        return EventBusNotifier()
    }

    fun downloadApiService(): FileDownloader {
        return FileDownloader(context)
    }

    /**
     * Built from filesFactory(), uploadStorage() and encryptionManager(). Because
     * filesSyncServiceHelper, fileSyncHelper and conflictHelper each take the resolver as a
     * parameter, one instance can be shared by all three.
     */
    fun filesHelper(
        filesFactory: FileFactory,
        uploadStorage: UploadFiles,
        encryptionManager:
        FileDecryptor
    ): UploadFileResolver {
        return UploadFileResolver(filesFactory, uploadStorage, encryptionManager)
    }

    fun filesFactory(): FileFactory {
        return FileFactory()
    }

    fun uploadStorage(): UploadFiles {
        return UploadFiles()
    }

    fun markOfflineUtils(): FileCommandFactory {
        return FileCommandFactory()
    }

    fun fileSyncHelper(
        repository: JaldaNexRepository,
        networkChangeListener: NetworkStatusMonitor,
        filesHelper: UploadFileResolver
    ): FileSyncHelper {
        return FileSyncHelper(context, repository, networkChangeListener, filesHelper)
    }

    /**
     * The handler built here becomes the conflictHelper argument of failureHandling(), giving the
     * chain filesHelper, then conflictHelper, then failureHandling.
     */
    fun conflictHelper(filesHelper: UploadFileResolver): SyncFileHandler {
        return SyncFileHandler(context, filesHelper)
    }

    fun schedulerProvider(): SchedulerProvider {
        return SchedulerProvider()
    }

    fun schedulingProvider(): SchedulingProvider {
        return SchedulingProvider()
    }

    /**
     * Returns a new monitor on each call, so sharing one monitor between fileSyncHelper() and
     * fileSyncDismissHelper() depends on the caller passing the same instance.
     */
    fun networkChangeListener(): NetworkStatusMonitor {
        return NetworkStatusMonitor(context)
    }

    fun failureHandling(
        repository: JaldaNexRepository,
        conflictHelper: SyncFileHandler
    ): FileSyncErrorHandler {
        return FileSyncErrorHandler(repository, conflictHelper)
    }

    /**
     * Joins the repository, network monitor and scheduling provider. The provider comes from
     * schedulingProvider(), not schedulerProvider().
     */
    fun fileSyncDismissHelper(
        jaldaNexRepository: JaldaNexRepository,
        networkChangeListener: NetworkStatusMonitor,
        schedulingProvider: SchedulingProvider
    ): SyncDialogController =
        SyncDialogController(jaldaNexRepository, networkChangeListener, schedulingProvider)

    /**
     * Each call returns a new, empty container, so its holders do not share subscriptions.
     */
    fun disposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
