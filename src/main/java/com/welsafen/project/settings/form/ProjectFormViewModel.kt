/*
 * Holds state shared by the project form screens: the pending logo change and a metadata warning
 * message id. prepareLogo turns a picked content Uri into a LogoAction. It records Delete for a
 * null Uri, or Upload with the file's bytes once validateLogo accepts the file's name and size.
 * From creation onward, the view model collects the metadata warning use case and maps each
 * warning to a string resource id in metadataWarningMessage.
 */
package com.welsafen.project.settings.form

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.project.settings.edit.LogoAction
import com.welsafen.project.settings.warning.MetadataWarning
import com.welsafen.project.settings.warning.MetadataWarningUseCase
import app.ids.StringIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.model.address.ProjectData
import app.text.endsWithAny
import java.io.BufferedInputStream

abstract class ProjectFormViewModel(
    application: Application,
    metadataWarningUseCase: MetadataWarningUseCase,
) : AndroidViewModel(application),
    ProjectComponent {
    companion object {
        /**
         * A logo must report a size in bytes strictly below this value to pass validateLogo.
         */
        private const val LOGO_FILE_SIZE_LIMIT = 1304923L
    }

    val app: Application
        get() = getApplication()

    abstract val prefilledModel: ProjectData?

    abstract val logoUrl: Flow<String?>

    /**
     * Starts as Unchanged and is set only by prepareLogo, so a rejected or failed pick leaves the
     * previous value in place.
     */
    val logoAction: MutableStateFlow<LogoAction> = MutableStateFlow(LogoAction.Unchanged)

    private val _metadataWarningMessage: MutableStateFlow<Int?> = MutableStateFlow(null)
    val metadataWarningMessage: StateFlow<Int?> = _metadataWarningMessage

    // Accepts only image files below the size limit, judged by name and reported size.
    private fun validateLogo(uri: Uri): Boolean {
        // Reads the display name and size from the first row of the provider's query; if the query
        // returns no cursor, the logo is rejected.
        val (fileName, size) =
            app.contentResolver
                .query(
                    uri,
                    null,
                    null,
                    null,
                    null,
                )?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    cursor.getString(nameIndex) to cursor.getLong(sizeIndex)
                } ?: return false
        // Both tests must pass, and the size test is strict, so a file whose size equals the limit
        // is rejected.
        return size < LOGO_FILE_SIZE_LIMIT &&
            fileName!!
                .endsWithAny(arrayOf("jpg", "jpeg", "png", "gif"), ignoreCase = true)
    }

    suspend fun prepareLogo(uri: Uri?): Result<Unit> {
        if (uri == null) {
            // A null Uri means the logo is being removed, so no query or read happens.
            logoAction.value = LogoAction.Delete
            return Result.success(Unit)
        }
        if (!validateLogo(uri)) {
            return Result.failure(
                UnsupportedOperationException("Invalid file format or size"),
            )
        }
        // A read error is caught and returned as a failure, with logoAction left unchanged. If the
        // resolver returns no stream, the method returns success without recording any action.
        return runCatching {
            val bytes =
                app.contentResolver
                    .openInputStream(uri)
                    ?.use { stream ->
                        val bufferedInputStream =
                            stream as? BufferedInputStream ?: BufferedInputStream(stream, DEFAULT_BUFFER_SIZE)
                        bufferedInputStream.readBytes()
                    } ?: return Result.success(Unit)
            logoAction.value = LogoAction.Upload(uri.toString(), bytes)
        }
    }

    abstract fun onNewLogoSelected(uri: Uri?)

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, replacing the message with each warning that
            // is emitted.
            metadataWarningUseCase().collect {
                _metadataWarningMessage.emit(
                    when (it) {
                        MetadataWarning.InheritanceWarning ->
                            StringIds.project_folder_warning_message_inheritance

                        MetadataWarning.InheritanceDisabledWarning ->
                            StringIds.project_folder_warning_message_folder_scoped

                        MetadataWarning.HiddenWarning ->
                            StringIds.project_folder_warning_message_inheritance_and_folder_scoped
                    },
                )
            }
        }
    }
}
