/*
 * Flat serializable shape carrying every field of both share-event kinds. Each field is nullable
 * with a null default, so either kind's payload decodes into it.
 */
package notifications.api.models

import app.notifications.model.Comment as CommentModel
import app.notifications.model.File as FileModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import movecopy.MoveCopyAction
import movecopy.Item as MoveCopyItem

@Serializable
@SerialName("com.welsafen.notifications.api.models.Subject")
internal data class Subject(
  val file: FileModel? = null,
  val comment: CommentModel? = null,
  val items: List<MoveCopyItem>? = null,
  val target: MoveCopyItem? = null,
  val action: MoveCopyAction? = null,
)
