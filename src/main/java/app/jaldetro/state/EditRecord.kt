/*
 * Pairs an edit payload with the key used by DraftStore. It is java.io.Serializable so it can be
 * stored as an object.
 */
package app.jaldetro.state

import java.io.Serializable

interface EditRecord<D : EditData> : Serializable {
    val key: String
    val data: D
}
