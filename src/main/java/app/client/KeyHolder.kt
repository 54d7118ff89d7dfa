/*
 * Supplies a key as raw bytes to code that needs it.
 */
package app.client

interface KeyHolder {
    fun key(): ByteArray;
}
