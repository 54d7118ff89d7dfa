/*
 * Converts lists of API entities into a sealed hierarchy that says what a workflow refers to, each
 * case giving an optional name and an icon type. Both factory functions treat an empty list as
 * NotFound and more than one entity as UnknownEntity; only a single FILE entity gives a named
 * result. The named variants take their icon from the file name's extension through toFileIcon,
 * and FileEntityInfo adds location and id fields on top of NamedEntityInfo.
 */
package app.workflow2

import workflow.model.MediaType2
import workflow.model2.EntityInfo as ApiEntityInfo
import workflow.model2.EntityType
import workflow.model2.WorkflowEntityInfo

sealed class EntityInfo {

    abstract val name: String?
    abstract val iconType: MediaType2

    companion object {

        @JvmName("fromApiEntityInfo")
        fun fromApiEntityInfo(entities: List<ApiEntityInfo>): EntityInfo =
            when (entities.size) {
                0 -> NotFound
                // With exactly one entity, a FILE with a null name still becomes a
                // NamedEntityInfo, using an empty name.
                1 -> with(entities.single()) {
                    when (type) {
                        EntityType.FILE -> NamedEntityInfo(name ?: "")
                        workflow.model2.EntityType.UNKNOWN -> UnknownEntity
                    }
                }
                else -> UnknownEntity
            }


        @JvmName("fromApiWorkflowEntityInfo")
        fun fromApiWorkflowEntityInfo(entities: List<WorkflowEntityInfo>): EntityInfo =
            when (entities.size) {
                0 -> NotFound
                1 -> with(entities.single()) {
                    when (type) {
                        // Null fields from the API are replaced by empty strings, so the resulting
                        // object holds no null strings.
                        EntityType.FILE ->
                            FileEntityInfo(
                                path = path ?: "",
                                name = name ?: "",
                                parentPath = parentPath ?: "",
                                entryId = entryId ?: "",
                                groupId = groupId ?: "",
                                folderId = folderId ?: "",
                                size = size as Int
                            )

                        workflow.model2.EntityType.UNKNOWN -> UnknownEntity
                    }
                }
                else -> UnknownEntity
            }
    }

    /**
     * The data objects NotFound and UnknownEntity generate their own toString, so this format only
     * appears for the named classes.
     */
    override fun toString(): String = "EntityInfo(name=$name, iconType=$iconType)"

    data object NotFound : EntityInfo() {
        override val name: Nothing? = null
        override val iconType = MediaType2.NOT_FOUND
    }

    data object UnknownEntity : EntityInfo() {
        override val name: Nothing? = null
        override val iconType = MediaType2.UNKNOWN
    }

    open class NamedEntityInfo(final override val name: String) : EntityInfo() {
        /**
         * Computed once when the object is built; for example, "Report.MP3" is lowercased to mp3
         * and gives MediaType2.AUDIO.
         */
        override val iconType = toFileIcon(name)
    }

    class FileEntityInfo(
        val path: String,
        name: String,
        val parentPath: String,
        val entryId: String,
        val groupId: String,
        val folderId: String,
        val size: Int,
    ) : NamedEntityInfo(name)
}
