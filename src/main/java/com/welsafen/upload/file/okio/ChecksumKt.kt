package com.welsafen.upload.file.okio

import okio.ByteString.Companion.toByteString

/**
 * Joining with no separator means ["ab", "c"] and ["a", "bc"] produce the same checksum.
 */
private const val EMPTY_SEPARATOR = ""

/**
 * Generates SHA512 hex checksum for the byte array
 */
fun ByteArray.checksum(): String = toByteString().sha512().hex()

/**
 * Generates SHA512 hex checksum for the string
 */
fun String.checksum(): String = toByteArray().toByteString().sha512().hex()

/**
 * Generates SHA512 hex checksum for the string list. Current implementation connects the list into
 * a single string which is used for checksum generation
 */
fun List<String>.checksum(): String = joinToString(EMPTY_SEPARATOR).checksum()
