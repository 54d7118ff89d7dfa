/*
 * A long-running coroutine service that answers workgroup-environment commands arriving on a
 * bridge. onStart collects commands one at a time. A credentialed command triggers a blocking
 * fetch of the environment, and an anonymous one gets an empty answer straight away. On success,
 * the storing of flags, terms, user details and seat counts is packed into a suspend block inside
 * a SaveFeatureFlags request, so it runs only when the receiver invokes it; Normal.Data follows
 * once saving ends. On failure, the service logs the error and answers Pending.
 */
package com.welsafen.workgroup

import accountsettings.Features
import accountsettings.WorkgroupEnvironment
import accountsettings.cloudLargeFileUploadEnabled
import android.content.Context
import app.terms.model.UserPrefsFacade
import com.welsafen.featureflag.DocumentsFlag
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.featureflag.PermissionFlag
import com.welsafen.featureflag.PropertiesFlag
import com.welsafen.featureflag.StorageFlag
import com.welsafen.featureflag.ThumbnailFlag
import com.welsafen.featureflag.UserManagementFlag
import com.welsafen.featureflag.VideoFlag
import com.welsafen.featureflag.WorkflowFlag
import com.welsafen.mobile.api.model.TermsOfService
import com.welsafen.mobile.api.retrofit.TokenServiceProvider
import com.welsafen.mobile.koin.ServiceLocator
import com.welsafen.mobile.login.repo.WorkgroupService
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.services.CoroutineService
import com.welsafen.services.ServiceStateHost.Companion.serviceBridge
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Written for the login part: the workgroup environment service that workgroupModule binds under
 * this name had no declaration in the sources. It takes the client's credentials from the
 * WorkgroupServiceBridge, fetches GET /rest/public/1.0/env (the login WorkgroupService's
 * getWorkgroupEnvironment, which nothing called) and asks the client to save the feature flags
 * (LoginViewModel waits for SaveFeatureFlags); a failed fetch answers Pending. Once saved, the
 * flags are ready (Normal.Data) for MasterViewModel. The workgroup's terms of service are kept
 * for the user too (UserPrefsFacade.getTermsOfService, which MasterViewPager checks), the user's
 * name and e-mail (UserPrefs.FullName and Email: the user menu, the accounts list) and the
 * workgroup's seat counts (the admin's users screen).
 */
class WorkgroupPredicateHelper(context: Context) : CoroutineService(context), KoinComponent {

    /**
     * The bridge is obtained through the serviceBridge delegate; the lambda resolves
     * WorkgroupServiceBridge from Koin.
     */
    private val bridge by serviceBridge { get<WorkgroupServiceBridge>() }

    override val serviceTag: String
        get() = "WorkgroupService"

    // A login switches the account just before LoginViewModel sends Credentialed: a restart then
    // would drop it (commands are not replayed), and the login would wait for ever.
    override val stopOnLogout = false

    /**
     * super.onStart runs before collection. collect suspends for as long as the command flow runs,
     * handling commands strictly in order, so a slow fetch holds back any command sent after it.
     */
    override suspend fun onStart() {
        super.onStart()
        bridge.receive().collect { command ->
            when (command) {
                is WorkgroupEnvironmentEvent.FromClient.Credentialed -> fetch(command)
                // An anonymous command carries no credentials to fetch with, so the service
                // answers Normal.Empty without any network call.
                WorkgroupEnvironmentEvent.FromClient.Anonymous ->
                    bridge.emit(WorkgroupEnvironmentEvent.FromService.Normal.Empty())
            }
        }
    }

    private suspend fun fetch(command: WorkgroupEnvironmentEvent.FromClient.Credentialed) {
        // credentials destructures into the base URL and the token, in that order.
        val (url, token) = command.credentials
        // runCatching turns any exception thrown while building the service or fetching into the
        // failure branch.
        runCatching {
            // toBlocking().first() blocks the current thread until the first emitted environment
            // arrives. An error, or a stream that completes without emitting, throws and so lands
            // in onFailure.
            WorkgroupService(context, TokenServiceProvider.getInstance())
                .getWorkgroupEnvironment(url, token).toBlocking().first()
        }.onSuccess { environment ->
            bridge.emit(WorkgroupEnvironmentEvent.FromService.Request.SaveFeatureFlags {
                // This runs only when the receiver of SaveFeatureFlags invokes the block. Data is
                // emitted after save returns, so a listener that sees Data can read the stored
                // flags; if save throws, Data is not sent.
                save(environment)
                bridge.emit(WorkgroupEnvironmentEvent.FromService.Normal.Data())
            })
        }.onFailure {
            // The error is logged and the client is told Pending, with no retry from here.
            log("env failed: $it")
            bridge.emit(WorkgroupEnvironmentEvent.FromService.Request.Pending())
        }
    }

    /**
     * Each flag overwrites its stored value for the current user. CurrentUserPrefsManager is
     * resolved from Koin on every save.
     */
    private suspend fun save(environment: WorkgroupEnvironment) {
        val prefs = get<CurrentUserPrefsManager>()
        // Terms are written only when both brandSettings and termsOfService are present; otherwise
        // the previously stored terms are left untouched. A null enabled counts as false, and a
        // null hash or text becomes an empty string.
        environment.workgroup.brandSettings?.termsOfService?.let {
            UserPrefsFacade(ServiceLocator.legacyUserManager.current())
                .setTermsOfService(TermsOfService(it.enabled == true, it.hash.orEmpty(), it.textContent.orEmpty()))
        }
        UserPrefsFacade(ServiceLocator.legacyUserManager.current()).apply {
            // listOfNotNull drops missing parts, so a first name alone gives just that name with
            // no trailing space, and two nulls give an empty string.
            fullName = listOfNotNull(environment.user.firstName, environment.user.lastName).joinToString(" ")
            email = environment.user.mail.orEmpty()
        }
        // Server field names differ from flag names in places, for example odaPreviewEnabled feeds
        // AutocadPreviewEnabled and androidNewUploadEnabled feeds NewUploadEnabled.
        val f: Features = environment.features
        prefs.set(GeneralFlag.WorkflowEnabled, f.workflowEnabled)
        prefs.set(GeneralFlag.SeldaTecReportingEnabled, f.seldaTecReportingEnabled)
        prefs.set(GeneralFlag.AutocadPreviewEnabled, f.odaPreviewEnabled)
        prefs.set(GeneralFlag.NewUploadEnabled, f.androidNewUploadEnabled)
        // Unlike its neighbours, this value comes from the cloudLargeFileUploadEnabled extension
        // function imported from accountsettings, not from a field.
        prefs.set(GeneralFlag.CloudLargeFileUploadEnabled, f.cloudLargeFileUploadEnabled())
        prefs.set(GeneralFlag.LargeFileUploadEnabled, f.androidLargeFileUploadEnabled)
        prefs.set(GeneralFlag.SmartUploadFolderEnabled, f.smartUploadFolderEnabled)
        prefs.set(GeneralFlag.ManualUploadFolderEnabled, f.manualUploadFolderEnabled)
        prefs.set(GeneralFlag.PDFFormFillingEnabled, f.pdfFormFillingEnabled)
        prefs.set(GeneralFlag.UserManagementEnabled, f.userManagementEnabled)
        prefs.set(GeneralFlag.Photo360Enabled, f.photo360Enabled)
        prefs.set(GeneralFlag.ESignatureEnabled, f.eSignatureEnabled)
        prefs.set(GeneralFlag.PdfAnnotationEnabled, f.androidPDFAnnotationEnabled)
        prefs.set(GeneralFlag.PDFAnnotationVisibilitySwitchEnabled, f.pdfAnnotationVisibilitySwitchEnabled)
        prefs.set(GeneralFlag.DraftsEnabled, f.draftsEnabled)
        prefs.set(GeneralFlag.ViewerOnlyPermissionPreviewEnabled, f.viewerOnlyPermissionPreviewEnabled)
        prefs.set(GeneralFlag.LinkFilesEnabled, f.mobileLinkFilesEnabled)
        prefs.set(GeneralFlag.DocumentAiFeatureEnabled, f.documentAiFeatureEnabled)
        prefs.set(GeneralFlag.PintIntegrationEnabled, f.pintIntegrationEnabled)
        prefs.set(GeneralFlag.ProjectFolderGeofencingEnabled, f.projectFolderGeofencingEnabled)
        prefs.set(StorageFlag.FileAndFolderTemplatesEnabled, f.fileAndFolderTemplatesEnabled)
        prefs.set(StorageFlag.ProjectFoldersTemplatesEnabled, f.projectFoldersTemplatesEnabled)
        prefs.set(StorageFlag.ProjectFoldersEnabled, f.projectFoldersEnabled)
        prefs.set(StorageFlag.ProjectFoldersMetadataFeatureEnabled, f.projectFoldersMetadataEnabled)
        prefs.set(StorageFlag.ProtectEnabled, f.protectEnabled)
        prefs.set(StorageFlag.ProjectDashboardEnabled, f.projectDashboardEnabled)
        prefs.set(DocumentsFlag.DraftsEnabled, f.documentsDraftsEnabled)
        prefs.set(DocumentsFlag.PreviewGptChatWithFileFeatureEnabled, f.previewGptChatWithFileFeatureEnabled)
        prefs.set(DocumentsFlag.LinkFilesEnabled, f.linkFilesEnabled)
        prefs.set(WorkflowFlag.SignatureEnabled, f.signatureEnabled)
        prefs.set(WorkflowFlag.MultiStepEnabled, f.multiStepEnabled)
        prefs.set(WorkflowFlag.CommentsEnabled, f.workflowCommentsEnabled)
        prefs.set(WorkflowFlag.EnforceRoleBasedAuthorization, f.enforceRoleBasedAuthorization)
        prefs.set(WorkflowFlag.RetainApprovedDocs, f.retainApprovedDocs)
        prefs.set(WorkflowFlag.Version, f.workflowVersion)
        prefs.set(WorkflowFlag.ImplementationType, f.workflowImplementationType)
        // The extension list is stored as an array.
        prefs.set(ThumbnailFlag.Extensions, f.extensions.toTypedArray())
        prefs.set(UserManagementFlag.StandardUserManagementEnabled, f.standardUserManagement)
        prefs.set(PermissionFlag.ViewerOnlyPreviewEnabled, f.viewerOnlyEnabled)
        prefs.set(VideoFlag.VideoServiceEnabled, f.videoServiceEnabled)
        prefs.set(PropertiesFlag.FolderScopedMetadataEnabled, f.folderScopedMetadataEnabled)
        prefs.set(PropertiesFlag.MaxNumberOfInheritableSchemasAllowed, f.maxNumberOfInheritableSchemasAllowed)
        prefs.set(PropertiesFlag.MetadataInheritanceEnabled, f.metadataInheritanceEnabled)
        // A missing sharingSettings or a null allowUploadLinks stores false.
        prefs.set(UserPrefs.UploadLinksEnabled, environment.workgroup.sharingSettings?.allowUploadLinks ?: false)
        // the admin's users screen shows these seat counts (AdminAccessViewModel)
        environment.workgroup.let {
            prefs.set(UserPrefs.MaxPowerUsers, it.maxPowerUsers)
            prefs.set(UserPrefs.MaxStandardUsers, it.maxStandardUsers)
            prefs.set(UserPrefs.CurrentAllUsers, it.currentAllUsers)
            prefs.set(UserPrefs.CurrentStandardUsers, it.currentStandardUsers)
            prefs.set(UserPrefs.CurrentPowerUsers, it.currentPowerUsers)
        }
    }

    companion object {
        /** NavigatorPredicate's last kind: the wrapped function decides. */
        @JvmStatic
        fun `matchesWorkgroupPredicate$lambda$0`(predicate: Function1<Any?, Boolean>, value: Any?): Boolean =
            predicate(value)
    }
}
