/*
 * Reads feature flags from the current user's preferences and emits at most one metadata warning,
 * showing which of inheritance and folder-scoped metadata are off. The flag reads run on the io
 * dispatcher. Any exception is logged, and the flow then completes without a warning.
 */
package com.welsafen.project.settings.warning

import app.dispatch.DispatcherProvider
import com.welsafen.featureflag.PropertiesFlag
import com.welsafen.featureflag.StorageFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MetadataWarningUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val prefs: CurrentUserPrefsManager
) {
    suspend operator fun invoke(): Flow<MetadataWarning> {
        return flow {
            // With the folder metadata feature off, the flow completes without emitting.
            if (!prefs.get(StorageFlag.ProjectFoldersMetadataFeatureEnabled)) {
                return@flow
            }
            // Inheritance only counts when at least one inheritable schema is allowed
            val inheritanceMetadata = prefs.get(PropertiesFlag.MetadataInheritanceEnabled).run {
                if (this) {
                    prefs.get(PropertiesFlag.MaxNumberOfInheritableSchemasAllowed) > 0
                } else {
                    this
                }
            }
            val folderScopedEnabled = prefs.get(PropertiesFlag.FolderScopedMetadataEnabled)

            // When both are enabled, no branch matches and nothing is emitted. For example,
            // inheritance on with a max of 0 and folder-scoped on gives InheritanceWarning.
            when {
                inheritanceMetadata && !folderScopedEnabled -> emit(MetadataWarning.InheritanceDisabledWarning)
                !inheritanceMetadata && folderScopedEnabled -> emit(MetadataWarning.InheritanceWarning)
                !inheritanceMetadata && !folderScopedEnabled -> emit(MetadataWarning.HiddenWarning)
            }
        }.catch { Timber.e(it.message) }.flowOn(dispatcherProvider.io)
    }
}
