/*
 * Connects the app to the upload engine held by UploadComponents. add turns file-sync items into
 * an upload request, hands it to the manager, then mirrors the matching transfers into legacy
 * records and analytics. init wires the engine with file access, a logout handler for unauthorized
 * users and the large-file check, starts the service when the network is up, and resumes uploads
 * on each login. Most other methods pass straight through to the manager, while the legacy ones
 * launch on the IO scope and return its Job.
 */
package com.welsafen.upload

import android.content.Context
import app.client.DownloadController
import app.client.DownloadQueue
import app.client.KeyHolder
import app.client.ScopeLauncher
import app.client.UserRepository
import com.welsafen.commons.models.jaldanex.FileSyncItem
import com.welsafen.commons.models.jaldanex.cloudFullPath
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.welsafen.upload.file.ContentResolverMetadataAccess
import com.welsafen.upload.file.DefaultFileAccessFactory
import com.welsafen.upload.legacy.LegacyUploadAnalytics
import com.welsafen.upload.legacy.LegacyUploadIntegration
import com.welsafen.upload.legacy.toItemsInUpload
import com.welsafen.upload.legacy.toLegacyFileSyncType
import com.welsafen.upload.legacy.toLegacyUploadItem
import com.welsafen.user.User2
import com.welsafen.user.UserManager
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.common.util.NetworkStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber
import app.transfer.TransferItem
import app.transfer.UploadRequest
import app.transfer.UploadRequestView

class UploadIntegration : KoinComponent {

    private val dispatcherProvider: DispatcherProvider by inject()
    private val context: Context by inject()
    private val userManager: UserManager by inject()
    private val prefs: CurrentUserPrefsManager by inject()

    private val scopeProvider: ScopeLauncher by inject()

    private val legacyUploadIntegration: LegacyUploadIntegration by inject()

    private val uploadAnalytic: LegacyUploadAnalytics by inject()

    private val uploadManager: DownloadController by lazy { UploadComponents.uploadManager }
    private val transferWatcher: DownloadQueue by lazy { UploadComponents.transferWatcher }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines. The
     * scope reads dispatcherProvider while the object is being built, so Koin must already be able
     * to supply it.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    val uploadFlow by lazy { uploadManager.flow }

    val transferFlow by lazy { transferWatcher.flow }

    /**
     * Only ids of exactly 24 characters pass, so legacyCancel silently ignores any other id.
     */
    private fun isValidId(id: String): Boolean = id.length == 24

    /**
     * Waits first, then starts the service only when the new-upload flag is on and the manager
     * reports at least one active item. In every other case the coroutine ends without doing
     * anything.
     */
    private fun startService(delayInMillis: Int = 0) = scope.launch {
        delay(delayInMillis.toLong())
        if (!isNewUploadEnabled(prefs)) {
            return@launch
        }

        if (uploadManager.isAnyActiveItem()) {
            UploadService.Util.start(context)
        }
    }

    suspend fun add(
        userId: Long,
        userWorkgroupId: String,
        uploadSource: String,
        filesToSync: List<FileSyncItem>,
    ): String {
        val uploadItems = filesToSync.map {
            UploadItem(
                originPath = it.sourcePath,
                targetPath = it.cloudFullPath(),
                fileSize = it.fileSize,
                localEid = it.localEid,
            ).asUploadItemRequest()
        }
        // The returned id identifies the upload session and is what add hands back to its caller.
        val uploadId =
            uploadManager.add(UploadRequest(userId, userWorkgroupId, uploadSource, uploadItems))

        // Reads every item the manager holds, not only the ones just added, and keeps those whose
        // originPath equals some sourcePath in filesToSync. An earlier transfer with the same path
        // is mirrored again. When paths repeat, find takes the first matching FileSyncItem.
        val legacyItems = items()
            .mapNotNull { transfer ->
                val fileSyncItem = filesToSync.find { it.sourcePath == transfer.originPath }
                fileSyncItem?.let {
                    transfer.toLegacyUploadItem(fileSyncItem.fileSyncType.toLegacyFileSyncType())
                }
            }

        // Legacy records are created before the analytics entries are stored from the same list.
        legacyUploadIntegration.createAll(legacyItems)
        uploadAnalytic.storeItems(legacyItems.toItemsInUpload())

        return uploadId
    }

    suspend fun cancel(id: String) {
        uploadManager.cancelItem(id)
    }

    suspend fun cancelAll() {
        uploadManager.cancelAll()
    }

    suspend fun cancelAll(eids: List<String>) {
        uploadManager.cancelAll(eids)
    }

    suspend fun cancelSession(id: String) {
        uploadManager.cancelSession(id)
    }

    suspend fun findItemById(id: String): TransferItem? {
        return uploadManager.findItemById(id)
    }

    suspend fun findSessionById(id: String): UploadRequestView? {
        return uploadManager.findSessionById(id)
    }

    fun init() {
        val userRepository: UserRepository = get()
        val userKeyHolder: KeyHolder = get()

        com.welsafen.upload.init(
            userRepository,
            userKeyHolder,
            DefaultFileAccessFactory(context),
            ContentResolverMetadataAccess(context),
            get(),
            scopeProvider,
            {
                // Runs when the engine reports an unauthorized user. The logout is launched on the
                // scope and affects only a user whose uid and workgroupId both match; if none
                // matches, nothing happens.
                Timber.tag("UploadIntegration").d("Logout request for unauthorized user=${it.id}")
                scope.launch {
                    userManager.users()
                        .find { loggedOut -> loggedOut.uid == it.id && loggedOut.workgroupId == it.workgroupId }
                        ?.let {
                            userManager.logout(it)
                        }
                }
            },
            {
                // The engine calls this to decide whether large-file upload applies, so flag
                // changes are seen on each call.
                isLargeFileUploadEnabled()
            },
        )

        // The service is started only if the network is available at this moment.
        startServiceOnAvailableNetwork()

        scope.launch {
            // Every Login state emitted triggers resumeAll, so each later login resumes uploads
            // again for as long as the scope lives.
            userManager.state
                .filter { it is UserManager.LoginState.Login }
                .collect {
                    resumeAll()
                }
        }
    }

    suspend fun isAnyActiveItem(): Boolean {
        return uploadManager.isAnyActiveItem()
    }

    suspend fun isNewUploadEnabled(): Boolean = Companion.isNewUploadEnabled(prefs)

    /**
     * @return is large file upload enabled
     */
    private suspend fun isLargeFileUpload(): Boolean {
        // The local flag and the cloud flag must both be on. For example, local on and cloud off
        // gives false.
        if (!prefs.get(GeneralFlag.LargeFileUploadEnabled)) {
            return false
        }

        /** Check the cloud flag **/
        if (!prefs.get(GeneralFlag.CloudLargeFileUploadEnabled)) {
            return false
        }

        return true
    }

    /**
     * @return is large file upload enabled or forced through the application prefs
     */
    private suspend fun isLargeFileUploadEnabled(): Boolean {
        // The forcing application pref can turn large-file upload on even when either flag is off.
        if (isLargeFileUpload()) {
            return true
        }

        /** Check the forcing application pref */
        if (prefs.get(ApplicationPrefs.ForceLargeFileUploadEnabled)) {
            return true
        }

        return false
    }

    suspend fun items(): List<TransferItem> {
        return uploadManager.getAll()
    }

    fun legacyAdd(
        userId: Long,
        userWorkgroupId: String,
        uploadSource: String,
        filesToSync: List<FileSyncItem>,
        callback: () -> Unit,
        sessionIdCallback: (String) -> Unit = {},
    ) = scope.launch(dispatcherProvider.io) {
        // add runs inside this launch, so sessionIdCallback and callback are called from the IO
        // dispatcher.
        val uploadId = add(userId, userWorkgroupId, uploadSource, filesToSync)
        sessionIdCallback(uploadId)
        // Counts all items in the manager, so callback also runs when none of the new files
        // matched but older items exist.
        if (items().isNotEmpty()) {
            callback()
        }
    }

    fun legacyCancel(id: String) = scope.launch(dispatcherProvider.io) {
        if (isValidId(id)) {
            cancel(id)
        }
    }

    fun legacyPauseAll() = scope.launch(dispatcherProvider.io) {
        pauseAll()
    }

    fun manageOnNetworkChange(connected: Boolean) {
        // Both the passed flag and the current network check must be true; if either is false, the
        // service is stopped.
        if (connected && NetworkStatus.isAvailable(context)) {
            startService()
        } else {
            stopService()
        }
    }

    suspend fun pauseAll() {
        uploadManager.pauseAll()
    }

    suspend fun resume(id: String) {
        uploadManager.resumeItem(id)
    }

    suspend fun resumeAll() {
        uploadManager.resumeAll()
    }

    suspend fun startManager() {
        uploadManager.start()
    }

    fun startServiceOnAvailableNetwork(delayInMillis: Int = 0) {
        if (NetworkStatus.isAvailable(context)) {
            startService(delayInMillis)
        }
    }

    fun stopService() = UploadService.Util.stop(context)

    companion object {
        const val DEFAULT_TIMEOUT = 500

        @JvmStatic
        fun isNewUploadEnabled(prefs: LegacyCurrentUserPrefs): Boolean = with(prefs) {
            return get(GeneralFlag.NewUploadEnabled) ||
                get(ApplicationPrefs.ForceNewUploadEnabled)
        }

        @JvmStatic
        fun isNewUploadEnabled(prefs: LegacyUserPrefsManager2, user: User2): Boolean = with(prefs) {
            return get(user, GeneralFlag.NewUploadEnabled) ||
                get(user, ApplicationPrefs.ForceNewUploadEnabled)
        }

        // Suspending form of the same rule, used by startService and by the member
        // isNewUploadEnabled.
        suspend fun isNewUploadEnabled(prefs: CurrentUserPrefsManager): Boolean = with(prefs) {
            return get(GeneralFlag.NewUploadEnabled) ||
                get(ApplicationPrefs.ForceNewUploadEnabled)
        }
    }
}
