/*
 * Converts between a nullable ShareEvent and the flat Subject shape, so events are read and
 * written as Subject fields.
 */
package notifications.api.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import notifications.api.models.ShareEvent.FileComment
import notifications.api.models.ShareEvent.ItemBatch

internal object TargetSerializer : KSerializer<ShareEvent?> {
  /**
   * Subject's descriptor matches what deserialize and serialize actually read and write.
   */
  override val descriptor: SerialDescriptor = Subject.serializer().descriptor

  override fun deserialize(decoder: Decoder): ShareEvent? {
    return decoder.decodeSerializableValue(Subject.serializer()).let {
      // The file-plus-comment check runs first, so input with file, comment and items yields
      // FileComment.
      if (it.file != null && it.comment != null) {
        FileComment(file = it.file, comment = it.comment)
      } else if (it.items != null && it.target != null && it.action != null) {
        ItemBatch(items = it.items, target = it.target, action = it.action)
      } else {
        // Partial field sets, such as items and target without action, decode to null rather than
        // failing.
        null
      }
    }
  }

  override fun serialize(encoder: Encoder, value: ShareEvent?) {
    val subject =
      value?.let {
        when (it) {
          is FileComment -> Subject(file = it.file, comment = it.comment)
          is ItemBatch -> Subject(items = it.items, target = it.target, action = it.action)
        }
      }
    encoder.encodeNullableSerializableValue(Subject.serializer(), subject)
  }
}
