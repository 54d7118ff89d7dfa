/*
 * Provides string helpers for slash-separated paths that split out the name, parent and extension,
 * strip two app-specific extensions for display, and check names for reserved characters. Each
 * call-form wrapper gets its own JvmName because it would otherwise compile to the same static
 * signature as its receiver form.
 */
@file:JvmName("FileNameUtilsKt")

package com.welsafen.commons.file

private val NOT_SUPPORTED_SYMBOLS = listOf("?", "\\", "/", ":", "*", "\"", "<", ">", "|")

/**
 * A null or empty name counts as not invalid, so isFilenameValid returns true for it.
 */
fun isFilenameInvalid(filename: String?) = if (filename.isNullOrEmpty()) {
    false
} else {
    NOT_SUPPORTED_SYMBOLS.any { filename.contains(it, true) }
}

fun isFilenameValid(filename: String?) = !isFilenameInvalid(filename)

fun String.fileDisplayName(): String {
    val extension = getFileExtension()
    // Only these two extensions are stripped, e.g. "a/doc.welsafen_f" becomes "a/doc".
    return if (!listOf("welsafen_f", "welsafen_d").contains(extension)) {
        this
    } else {
        this.removeSuffix(".$extension")
    }
}

fun String.getFilenameFromPath(): String =
    this.substringAfterLast("/")

fun String.getParentName(): String =
    this.getParentPath().getFilenameFromPath()

/**
 * With no slash the result is "/", e.g. "doc.txt" gives "/" and getParentName then gives "".
 */
fun String.getParentPath(): String =
    this.substringBeforeLast("/", "/")

/**
 * Only the last segment is searched, so "a.b/c" gives "" and "c.tar.gz" gives "gz".
 */
fun String.getFileExtension(): String =
    this.getFilenameFromPath()
        .substringAfterLast(".", "")

/**
 * A name with no dot comes back whole, e.g. "a.b/c" gives "c".
 */
fun String.getFileNameNoExtension(): String =
    this.getFilenameFromPath()
        .substringBeforeLast(".")

/* Callers also write these helpers in call form, e.g. getFileExtension(name). */
@JvmName("fileExtensionOf")
fun getFileExtension(path: String): String = path.getFileExtension()

@JvmName("filenameOf")
fun getFilenameFromPath(path: String): String = path.getFilenameFromPath()

@JvmName("parentPathOf")
fun getParentPath(path: String): String = path.getParentPath()

@JvmName("displayNameOf")
fun fileDisplayName(path: String): String = path.fileDisplayName()
