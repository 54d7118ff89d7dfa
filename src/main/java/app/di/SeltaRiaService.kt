/*
 * Defines the state and action types of a ServiceStateHost subclass that starts in InitialState.
 * Actions carry a refresh request, a folder selection by id, or a list of photo counts per folder
 * id.
 */
package app.di

import com.welsafen.services.ServiceStateHost
import com.welsafen.seltaria.dialog.PhotosToUpload

class SeltaRiaService : ServiceStateHost<SeltaRiaService.SeltaRiaState, SeltaRiaService.SmartFolderAction>() {
    override val initialServiceState: SeltaRiaState = SeltaRiaState.InitialState

    sealed class SeltaRiaState {
        object InitialState : SeltaRiaState()
        object IdleState : SeltaRiaState()
        /**
         * ShowingFoldersState and FoldersUpdatedState both extend this, so an "is LoadedState"
         * check matches all three and can read folders from any of them.
         */
        open class LoadedState(val folders: List<PhotosToUpload>) : SeltaRiaState()
        open class ShowingFoldersState(folders: List<PhotosToUpload>) : LoadedState(folders)
        class FoldersUpdatedState(folders: List<PhotosToUpload>) : ShowingFoldersState(folders)
        /**
         * This is a plain class rather than an object, so each LoadingState instance is separate
         * and, without an equals override, two instances are not equal.
         */
        class LoadingState : SeltaRiaState()
    }

    sealed class SmartFolderAction {
        object RefreshAction : SmartFolderAction()
        class SelectFolderAction(val smartFolderId: String) : SmartFolderAction()
        class DismissCountsAction(val list: List<DismissCount>) : SmartFolderAction() {
            data class DismissCount(val smartFolderId: String,
            val photoCount: Int)
        }
    }
}
