/*
 * Stand-alone top-level helpers that share no state. They add the encoded size of one int to sizes
 * already computed, build strings in presized StringBuilders, append record fields to a caller's
 * builder, and log messages. The rest do small jobs: create a synchronized list, fill a map, read
 * realm object id bytes.
 */
package com.welsafen.upload.db.model.realm

import android.util.Log

import com.google.android.exoplayer2.util.Log as ExoLog
import com.google.android.gms.internal.measurement.h6_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.measurement.internal.a5_2
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream as TinkCodedOutputStream
import com.google.protobuf.CodedOutputStream
import com.google.vr.sdk.deps.y1_2
import com.mapbox.bindgen.RecordUtils
import com.mapbox.maps.StyleManagerInterface

import io.realm.kotlin.internal.interop.realm_value_t

import java.util.Collections

import kotlin.jvm.internal.Intrinsics

/**
 * Sends message through source.zzau().zze(). logMeasurementDetail and logMeasurementIssue use the
 * same chain but pick zzk() and zzb().
 */
fun logMeasurementMessage(source: a5_2, message: String) {
    source.zzau().zze().zza(message)
}

// Varint size of the first value plus the remaining sizes.
fun sumWithUInt32Size(value: Int, size1: Int, size2: Int, size3: Int): Int {
    // Negative values count as unsigned 32-bit and take five bytes. For example, value 300 needs
    // two bytes, so sizes 1, 2 and 3 give 8.
    return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
}

fun logMeasurementDetail(source: a5_2, message: String) {
    source.zzau().zzk().zza(message)
}

fun sumWithVrVarintSize(value: Int, size1: Int, size2: Int, size3: Int): Int {
    return y1_2.g(value) + size1 + size2 + size3
}

fun sumWithMeasurementSize(value: Int, size1: Int, size2: Int): Int {
    return u8_2.zzw(value) + size1 + size2
}

fun sumThreeWithMeasurementSize(value: Int, size1: Int, size2: Int, size3: Int): Int {
    return u8_2.zzw(value) + size1 + size2 + size3
}

/**
 * A null text becomes the string "null", so lengthPlus(null, 2) returns 6, not 2.
 */
fun lengthPlus(text: String?, extra: Int): Int {
    return text.toString().length + extra
}

/**
 * Long arithmetic wraps silently on overflow; multiplyAdd(3, 4, 1, 2) returns 15.
 */
fun multiplyAdd(factor1: Long, factor2: Long, addend1: Long, addend2: Long): Long {
    return factor1 * factor2 + addend1 + addend2
}

/**
 * The lookup runs only after h6_2.zza(kind.name, expected, list) returns. An index outside 0 until
 * list.size throws IndexOutOfBoundsException.
 */
fun checkAndGet(kind: n0_2, expected: Int, list: List<*>, index: Int): Any? {
    h6_2.zza(kind.name, expected, list)
    return list[index]
}

/**
 * capacity only presizes the builder and never truncates. Null strings append as "null", so
 * joinIntString(8, 7, null) gives "7null".
 */
fun joinIntString(capacity: Int, first: Int, second: String?): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

fun joinStringInt(capacity: Int, first: String?, second: Int): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

fun joinStringIntString(capacity: Int, first: String?, second: Int, third: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

fun joinStringIntStringInt(capacity: Int, first: String?, second: Int, third: String?, fourth: Int): String {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
}

fun joinTwoStrings(capacity: Int, first: String?, second: String?): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

fun joinThreeStrings(capacity: Int, first: String?, second: String?, third: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

fun joinFourStrings(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
}

/**
 * Mutates the caller's builder and returns its whole contents, so any text already in it comes
 * first.
 */
fun appendException(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

/**
 * Returns the builder rather than a String so callers can keep appending; builderFourStrings does
 * the same.
 */
fun builderStringIntStringInt(capacity: Int, first: String?, second: Int, third: String?, fourth: Int): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

fun builderFourStrings(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
}

/**
 * Each single call locks the list, but iterating it still needs a synchronized block on the
 * returned list.
 */
fun newSynchronizedList(): MutableList<Any?> {
    return Collections.synchronizedList(ArrayList<Any?>())
}

/**
 * Appends the RecordUtils.fieldToString result and then suffix to the caller's builder. The Long
 * and String forms below work the same way.
 */
fun appendDoubleField(value: Double, builder: StringBuilder, suffix: String?) {
    builder.append(RecordUtils.fieldToString(value))
    builder.append(suffix)
}

fun exoLogWarning(capacity: Int, first: String?, second: Int, tag: String) {
    ExoLog.w(tag, StringBuilder(capacity).append(first).append(second).toString())
}

fun logWarning(capacity: Int, first: String?, second: String?, tag: String) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
}

/**
 * Entries go in order, so if key1 equals key2 the map keeps value2. Existing values for either key
 * are replaced.
 */
fun putTwoEntries(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    map.put(key1, value1)
    map.put(key2, value2)
}

fun appendLongField(value: Long, builder: StringBuilder, suffix: String?) {
    builder.append(RecordUtils.fieldToString(value))
    builder.append(suffix)
}

fun logMeasurementIssue(source: a5_2, message: String) {
    source.zzau().zzb().zza(message)
}

fun logStyleLayerProperty(
    styleManager: StyleManagerInterface,
    layerId: String,
    property: String,
    builder: StringBuilder,
    tag: String
) {
    // The property value stays in builder after logging, so a reused builder carries it forward.
    builder.append(styleManager.getStyleLayerProperty(layerId, property))
    Log.e(tag, builder.toString())
}

fun appendStringField(value: String?, builder: StringBuilder, suffix: String?) {
    builder.append(RecordUtils.fieldToString(value))
    builder.append(suffix)
}

/**
 * A null object_id.bytes makes checkNotNullExpressionValue throw NullPointerException naming
 * expression. Otherwise the array is returned without copying.
 */
fun objectIdBytes(value: realm_value_t, expression: String): ShortArray {
    val bytes = value.object_id.bytes
    Intrinsics.checkNotNullExpressionValue(bytes, expression)
    return bytes
}

fun sumWithTinkUInt32Size(value: Int, size1: Int, size2: Int, size3: Int): Int {
    return TinkCodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
}
