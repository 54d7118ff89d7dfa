/*
 * Holds a flat set of account feature switches, limits and strategy strings read from JSON with
 * Gson, where each property is bound to one dotted server key through @SerializedName. Gson
 * matches each dotted key as one literal member name, not as a path, so the JSON must be a single
 * flat object keyed like "storage.ProjectFoldersEnabled" rather than nested under "storage". Keys
 * are grouped by prefix (storage, mobile, workflow, server and others), and some capabilities
 * appear under more than one prefix, such as drafts, link files and e-signature, each kept as its
 * own independent property.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("storage.SensitiveContentSharingRestrictionEnabled")
    val protectEnabled: Boolean = false,
    @SerializedName("storage.FileAndFolderTemplatesEnabled")
    val fileAndFolderTemplatesEnabled: Boolean = false,
    @SerializedName("storage.ProjectFoldersEnabled")
    val projectFoldersEnabled: Boolean = false,
    @SerializedName("storage.ProjectFoldersMetadataFeatureEnabled")
    val projectFoldersMetadataEnabled: Boolean = false,
    @SerializedName("storage.ProjectHomePageEnabled")
    val projectDashboardEnabled: Boolean = false,
    @SerializedName("storage.ProjectFoldersTemplatesEnabled")
    val projectFoldersTemplatesEnabled: Boolean = false,
    @SerializedName("mobile.photo360Enabled")
    val photo360Enabled: Boolean = false,
    @SerializedName("mobile.PDFAnnotationEnabled")
    val pdfAnnotationEnabled: Boolean = false,
    @SerializedName("mobile.PDFFormFillingEnabled")
    val pdfFormFillingEnabled: Boolean = false,
    @SerializedName("mobile.PintIntegrationEnabled")
    val pintIntegrationEnabled: Boolean = false,
    @SerializedName("mobile.androidPDFAnnotationEnabled")
    val androidPDFAnnotationEnabled: Boolean = false,
    @SerializedName("mobile.addContentMenuEnabled")
    val addContentMenuEnabled: Boolean = false,
    @SerializedName("mobile.PDFAnnotationVisibilitySwitchEnabled")
    val pdfAnnotationVisibilitySwitchEnabled: Boolean = false,
    @SerializedName("mobile.seldaTecReportingEnabled")
    val seldaTecReportingEnabled: Boolean = false,
    @SerializedName("mobile.smartUploadFolderEnabled")
    val smartUploadFolderEnabled: Boolean = false,
    @SerializedName("mobile.manualUploadFolderEnabled")
    val manualUploadFolderEnabled: Boolean = false,
    @SerializedName("mobile.androidNewUploadEnabled")
    val androidNewUploadEnabled: Boolean = false,
    @SerializedName("mobile.androidLargeFileUploadEnabled")
    val androidLargeFileUploadEnabled: Boolean = false,
    @SerializedName("common_eos.ExplicitlyChunkedUploadStrategy")
    val cloudLargeFileUploadType: String = "",
    @SerializedName("mobile.workflowEnabled")
    val workflowEnabled: Boolean = false,
    @SerializedName("mobile.OdaPreviewEnabled")
    val odaPreviewEnabled: Boolean = false,
    @SerializedName("mobile.projectFolderGeofencingEnabled")
    val projectFolderGeofencingEnabled: Boolean = false,
    @SerializedName("mobile.documentsLinkFilesEnabled")
    val mobileLinkFilesEnabled: Boolean = false,
    @SerializedName("mobile.documentsDraftsEnabled")
    val draftsEnabled: Boolean = false,
    @SerializedName("mobile.userManagementEnabled")
    val userManagementEnabled: Boolean = false,
    @SerializedName("mobile.eSignEnabled")
    val eSignatureEnabled: Boolean = false,
    @SerializedName("mobile.viewerOnlyPermissionPreviewEnabled")
    val viewerOnlyPermissionPreviewEnabled: Boolean = false,
    @SerializedName("mobile.documentAIFeatureEnabled")
    val documentAiFeatureEnabled: Boolean = false,
    @SerializedName("server.EsignFeatureEnabled")
    val eSignatureServerEnabled: Boolean = false,
    @SerializedName("videoservice.VideoServiceEnabled")
    val videoServiceEnabled: Boolean = false,
    @SerializedName("thumbnail.extensions")
    val extensions: List<String> = emptyList(),
    @SerializedName("workflow.MultiStepEnabled")
    val multiStepEnabled: Boolean = false,
    @SerializedName("workflow.WorkflowCommentsEnabled")
    val workflowCommentsEnabled: Boolean = false,
    @SerializedName("workflow.WorkflowImplementationType")
    val workflowImplementationType: String = "",
    @SerializedName("workflow.WorkflowVersion")
    val workflowVersion: String = "",
    @SerializedName("workflow.SignatureEnabled")
    val signatureEnabled: Boolean = false,
    @SerializedName("workflow.RetainApprovedDocs")
    val retainApprovedDocs: Boolean = false,
    @SerializedName("workflow.EnforceRoleBasedAuthorization")
    val enforceRoleBasedAuthorization: Boolean = false,
    @SerializedName("permission.ViewerOnlyPrivEnabled")
    val viewerOnlyEnabled: Boolean = false,
    @SerializedName("documents.LinkFilesEnabled")
    val linkFilesEnabled: Boolean = false,
    @SerializedName("documents.DraftsEnabled")
    val documentsDraftsEnabled: Boolean = false,
    @SerializedName("properties.MetadataInheritanceEnabled")
    val metadataInheritanceEnabled: Boolean = false,
    @SerializedName("properties.FolderScopedMetadataEnabled")
    val folderScopedMetadataEnabled: Boolean = false,
    @SerializedName("properties.maxNumberOfInheritableSchemasAllowed")
    val maxNumberOfInheritableSchemasAllowed: Int = 0,
    @SerializedName("usermgmt.StandardUserManagementEnabled")
    val standardUserManagement: Boolean = false,
    @SerializedName("server.PreviewGPTChatWithFileFeatureEnabled")
    val previewGptChatWithFileFeatureEnabled: Boolean = false,
)
