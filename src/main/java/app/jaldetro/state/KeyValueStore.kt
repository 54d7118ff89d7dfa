/*
 * Contract for plain string storage by key. get is nullable, so an absent key can be reported as
 * null.
 */
package app.jaldetro.state

interface KeyValueStore {
    fun save(key: String, value: String)

    fun get(key: String): String?

    fun contains(key: String): Boolean

    fun remove(key: String)
}
