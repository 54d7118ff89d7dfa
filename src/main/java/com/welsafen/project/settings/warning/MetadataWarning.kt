/*
 * The three warning kinds MetadataWarningUseCase emits, as stateless singletons of a sealed type.
 */
package com.welsafen.project.settings.warning

sealed class MetadataWarning {
    object InheritanceDisabledWarning : MetadataWarning()

    object HiddenWarning : MetadataWarning()

    object InheritanceWarning : MetadataWarning()
}
