/*
 * Converts preference values to and from byte arrays. Booleans and numbers use fixed binary
 * layouts, strings use their raw bytes and any other type goes through JSON with one shared Gson
 * instance. Each definition maps to a string preference key.
 */
package com.welsafen.prefs.core

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T> PrefDefinition<T>.deserialize(bytes: ByteArray): T = when (type) {
    // Only the first byte is read, so an empty array throws; serialize writes 1 for true and 0 for
    // false.
    Boolean::class.java, Boolean::class.javaObjectType -> bytes.first().toInt() == 1
    // ByteBuffer reads big-endian to match serialize, and too few bytes for the type's width
    // throws BufferUnderflowException.
    Int::class.java, Int::class.javaObjectType -> ByteBuffer.wrap(bytes).int
    Long::class.java, Long::class.javaObjectType -> ByteBuffer.wrap(bytes).long
    Float::class.java, Float::class.javaObjectType -> ByteBuffer.wrap(bytes).float
    Double::class.java, Double::class.javaObjectType -> ByteBuffer.wrap(bytes).double
    String::class.java -> String(bytes)
    else -> gson.fromJson(String(bytes), type)
} as T

@PublishedApi
internal fun <T> PrefDefinition<T>.getKey() = stringPreferencesKey(prefKeyName)

/**
 * Branches on the runtime class of value. For example, the Int 1 becomes the bytes 00 00 00 01,
 * and true becomes the single byte 01.
 */
@PublishedApi
internal fun <T> PrefDefinition<T>.serialize(value: T): ByteArray = when (value) {
    is Boolean -> byteArrayOf(if (value) 0x1 else 0x0)
    is Int -> ByteBuffer.allocate(4).putInt(value).array()
    is Long -> ByteBuffer.allocate(8).putLong(value).array()
    is Float -> ByteBuffer.allocate(4).putFloat(value).array()
    is Double -> ByteBuffer.allocate(8).putDouble(value).array()
    is String -> value.toByteArray()
    else -> gson.toJson(value).toByteArray()
}

private val gson = Gson()
