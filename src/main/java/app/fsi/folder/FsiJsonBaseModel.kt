/*
 * Sealed base for serializable folder-listing models. Every subclass must supply an id, name,
 * folder type, optional parent, path, link access list and last-modified timestamp.
 */
package app.fsi.folder

import com.welsafen.listing.model.FolderType
import com.welsafen.listing.model.LinkAccess
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.listing.fsi.api.model.FsiJsonBaseModel")
public sealed class FsiJsonBaseModel {
  abstract val id: String
  abstract val name: String
  abstract val type: FolderType
  abstract val parentId: String?
  abstract val path: String
  abstract val linkAccessType: List<LinkAccess>
  abstract val lastModifiedTimestamp: Long
}
