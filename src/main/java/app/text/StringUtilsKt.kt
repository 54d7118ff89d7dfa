/*
 * Small String helpers for empty and space constants, URL encoding, prefix and suffix checks, and
 * conversion to File, Date and Uri. Top-level wrappers forward to the String.Companion extensions,
 * so Java callers can reach them as StringUtilsKt statics.
 */
@file:JvmName("StringUtilsKt")

package app.text

import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.Instant
import java.util.Date

private const val EMPTY = ""
private const val SPACE = " "

fun String.Companion.empty() = EMPTY

fun empty(): String {
    return String.empty()
}

fun String?.unwrapOptional(): String {
    return this ?: empty()
}

fun String.Companion.space() = SPACE

fun space(): String {
    return String.space()
}

fun String.Companion.newLine(): String = System.lineSeparator()

fun String.Companion.length(value: String): Int {
    return if (TextUtils.isEmpty(value)) {
        0
    } else {
        value.length
    }
}

fun length(value: String): Int {
    return String.length(value)
}

fun String.capitalize(): String {
    // Only the first character changes, using locale-invariant uppercase(), which can expand it
    // ('ß' becomes "SS"); an empty string comes back empty.
    return replaceFirstChar { it.uppercase() }
}

const val DOT_SEPARATOR = " · "

fun String.addSeparator(): String {
    return this + DOT_SEPARATOR
}

@JvmOverloads
fun String.Companion.encodeToUrlEncoding(
    string: String,
    errorBlock: (UnsupportedEncodingException) -> Unit = {}
) = try {
    URLEncoder.encode(string, "UTF-8")
} catch (error: UnsupportedEncodingException) {
    errorBlock(error)
    string
}

@JvmOverloads
fun encodeToUrlEncoding(
    destinationPath: String,
    errorBlock: (UnsupportedEncodingException) -> Unit = {}
): String {
    return String.encodeToUrlEncoding(destinationPath, errorBlock)
}

fun String.ensureSuffix(suffix: String): String {
    // Appends only when the suffix is absent, so "a.txt".ensureSuffix(".txt") stays "a.txt"; an
    // empty suffix always matches.
    return if (!this.endsWith(suffix)) this + suffix else this
}

fun isNotNullOrEmpty(string: String?) = string.isNullOrEmpty().not()

/**
 * Splits on single spaces only, so "a  b" gives ["a", "", "b"]; trim then removes tabs or newlines
 * left beside words.
 */
fun String.splitByEmpty() = split(" ").map { it.trim() }

fun String.endsWithAny(
    suffixes: Array<String>,
    ignoreCase: Boolean = false
) = suffixes.any { ends -> this.endsWith(ends, ignoreCase = ignoreCase) }

fun String.startsWithAny(
    prefixes: Array<String>,
    ignoreCase: Boolean = false
) = prefixes.any { starts -> this.startsWith(starts, ignoreCase = ignoreCase) }

/**
 * The separator is a bullet with spaces, a different character from the middle dot in
 * DOT_SEPARATOR.
 */
fun <T> Iterable<T>.joinToStringWithDot() = this.joinToString(" • ")

fun String.toFile() = File(this)

fun String.toDate(): Date {
    // Accepts only ISO-8601 instant text; any parse failure silently returns the current time
    // instead of raising an error.
    return kotlin.runCatching { Instant.parse(this).let(Date::from) }.getOrDefault(Date())
}

fun String.toUri(): Uri = Uri.parse(this)
