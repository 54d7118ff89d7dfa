/*
 * Closed set of share events: a comment on a file, or a batch of items with one target item and a
 * MoveCopyAction.
 */
package notifications.api.models

import app.notifications.model.Comment as CommentModel
import app.notifications.model.File as FileModel
import movecopy.MoveCopyAction
import movecopy.Item as MoveCopyItem

sealed class ShareEvent {
    class FileComment(val file: FileModel, val comment: CommentModel) : ShareEvent()
    class ItemBatch(val items: List<MoveCopyItem>, val target: MoveCopyItem, val action: MoveCopyAction) : ShareEvent()
}
