/*
 * Builds an Android Bundle from key/value pairs, picking the typed put call for each value from
 * its runtime type. The when branches are checked in order, so a value that matches several types
 * takes the first match. For example, a String goes to putCharSequence. Arrays are sorted by their
 * element class using reflection. Size and SizeF are written through BundleSizes, and any other
 * type throws IllegalArgumentException naming the key.
 */
package bundle.ext

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(): Bundle = Bundle(0)
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The capacity is pairs.size; a repeated key simply overwrites, so the later pair wins.
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null is stored with putString, so the key exists with a null value whatever type
            // the caller meant.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            is Array<*> -> {
                // This is the array's declared element class, not the runtime classes of its
                // elements, so an Array<Any> holding strings fails every check below and throws.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence, so an Array<String> becomes a string
                    // array rather than a char-sequence array.
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Arrays of other serializable element types, such as Array<Int>, are stored
                    // whole as a single Serializable.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)

            else -> {
                // Checked only after Serializable, so a value matching an earlier branch never
                // reaches these cases.
                when {
                    value is IBinder -> {
                        bundle.putBinder(key, value)
                    }

                    value is Size -> {
                        BundleSizes.putSize(bundle, key, value)
                    }

                    value is SizeF -> {
                        BundleSizes.putSizeF(bundle, key, value)
                    }

                    else -> {
                        // canonicalName is null for anonymous and local classes, and the message
                        // then shows null.
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }
    }
    return bundle
}
