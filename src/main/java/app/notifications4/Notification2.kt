/*
 * Models app notifications as a sealed hierarchy, each sharing CommonNotificationData, from which
 * id is read. Comment and mention notifications carry a file comment and author and choose their
 * description string by subclass. Activity notifications describe a move or copy batch, deriving
 * action, type and name texts from the batch's first item and its target. Secure messages bundle a
 * type, issue data and localized texts.
 */
package app.notifications4

import app.notifications.SecureAndGovernIssueData
import app.notifications.SecureAndGovernType
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.notifications.StringResourceIds
import movecopy.MoveCopyAction
import movecopy.Item as MoveCopyItem
import movecopy.SourceType
import notifications.api.models.ShareEvent.FileComment
import notifications.api.models.ShareEvent.ItemBatch
import notifications.api.models.User2

sealed class Notification2(val common: CommonNotificationData) {
    val id: Long
        get() = common.id

    /**
     * Author is nullable here, unlike content and activity notifications.
     */
    class UserNotification2(common: CommonNotificationData, val author: User2?) :
        Notification2(common)

    sealed class ContentNotification(
        val data: FileComment,
        val author: User2,
        common: CommonNotificationData
    ) : Notification2(common) {
        /**
         * Exhaustive when over the two sealed subclasses, so adding another ContentNotification
         * subclass requires a new branch.
         */
        val actionText: Int
            get() = when (this) {
                is MentionNotification -> {
                    StringResourceIds.notification_desc_you_were_mentioned
                }
                is CommentNotification -> StringResourceIds.notification_desc_comment_on_your_file
            }

        class CommentNotification(
            data: FileComment,
            author: User2,
            common: CommonNotificationData
        ) : ContentNotification(data, author, common) {

        }

        class MentionNotification(
            val receiverUserName: String,
            data: FileComment,
            author: User2,
            common: CommonNotificationData
        ) : ContentNotification(data, author, common) {

        }
    }

    class ActivityNotification(
        val data: ItemBatch,
        val author: User2,
        common: CommonNotificationData
    ) : Notification2(common) {
        /**
         * As a when expression over the action enum, every MoveCopyAction value needs a branch.
         */
        val actionText: Int
            get() = when (data.action) {
                MoveCopyAction.MOVE -> StringResourceIds.activity_moved
                MoveCopyAction.COPY -> StringResourceIds.activity_copied
            }
        /**
         * Reflects only the first item; other items in the batch are ignored.
         */
        val itemType: SourceType
            get() = data.item().type
        val itemTypeText: Int
            get() = when (itemType) {
                SourceType.FILE -> StringResourceIds.shortcut_file
                SourceType.FOLDER -> StringResourceIds.shortcut_folder
            }
        /**
         * Unlike targetName, the item's file name is further passed through fileDisplayName.
         */
        val itemName: String
            get() = data.item().path.getFilenameFromPath().fileDisplayName()
        val targetName: String
            get() = data.target.path.getFilenameFromPath()

        /** The first item of the batch. */
        fun ItemBatch.item(): MoveCopyItem = items.first()
    }

    class SecureMessageNotification(
        val type: SecureAndGovernType,
        val data: SecureAndGovernIssueData,
        val message: SecureAndGovernMessage,
        common: CommonNotificationData
    ) :
        Notification2(common)
}
