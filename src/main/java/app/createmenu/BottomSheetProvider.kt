/*
 * Opens a create-menu bottom sheet for a folder path and context flags, and exposes a Flow of
 * MenuAction values to observe.
 */
package app.createmenu

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow

interface BottomSheetProvider {
    fun open(
        folderPath: String,
        openedFromProjectFolder: Boolean,
        openedFromLand: Boolean,
        openedFromFolder: Boolean
    ): BottomSheetDialogFragment

    fun observe(): Flow<MenuAction>

}
