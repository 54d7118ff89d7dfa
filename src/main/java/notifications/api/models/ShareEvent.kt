package notifications.api.models

import app.notifications.model.CommentModel
import app.notifications.model.FileModel
import movecopy.MoveCopyAction
import movecopy.MoveCopyItem

/**
 * Sealed, so a when over these subclasses can be exhaustive.
 */
sealed class ShareEvent {
    class FileComment(val file: FileModel, val comment: CommentModel) : ShareEvent()
    class ItemBatch(val items: List<MoveCopyItem>, val target: MoveCopyItem, val action: MoveCopyAction) : ShareEvent()
}
