/*
 * Declares typed general feature keys as singleton objects of one sealed class. Each key has a
 * default of false and shares moduleName PREF_NAME. Being sealed, the full key set is fixed here
 * and can be matched exhaustively.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class GeneralFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    /**
     * Derives type from the default value's runtime class, so every key here gets the boxed
     * Boolean class. A null default would throw on the !! call.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    /**
     * One name for every key in this class, which keeps these keys apart from same-named keys in
     * the other flag classes.
     */
    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.GeneralFlag"
    }

    object WorkflowEnabled : GeneralFlag<Boolean>(false)
    object SeldaTecReportingEnabled : GeneralFlag<Boolean>(false)
    object AutocadPreviewEnabled : GeneralFlag<Boolean>(false)
    object NewUploadEnabled : GeneralFlag<Boolean>(false)
    object CloudLargeFileUploadEnabled : GeneralFlag<Boolean>(false)
    object LargeFileUploadEnabled : GeneralFlag<Boolean>(false)
    object SmartUploadFolderEnabled : GeneralFlag<Boolean>(false)
    object ManualUploadFolderEnabled : GeneralFlag<Boolean>(false)
    object PDFFormFillingEnabled : GeneralFlag<Boolean>(false)
    object UserManagementEnabled : GeneralFlag<Boolean>(false)
    object Photo360Enabled : GeneralFlag<Boolean>(false)
    object ESignatureEnabled : GeneralFlag<Boolean>(false)
    object PdfAnnotationEnabled : GeneralFlag<Boolean>(false)
    object PDFAnnotationVisibilitySwitchEnabled : GeneralFlag<Boolean>(false)
    /**
     * The name also appears in DocumentsFlag; the two keys differ only by moduleName.
     */
    object DraftsEnabled : GeneralFlag<Boolean>(false)
    object ViewerOnlyPermissionPreviewEnabled : GeneralFlag<Boolean>(false)
    object LinkFilesEnabled : GeneralFlag<Boolean>(false)
    object DocumentAiFeatureEnabled : GeneralFlag<Boolean>(false)
    object PintIntegrationEnabled : GeneralFlag<Boolean>(false)
    object ProjectFolderGeofencingEnabled : GeneralFlag<Boolean>(false)
}
