package bundle.ext

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(): Bundle = Bundle(0)
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The pair count is only a capacity hint; duplicate keys keep the last value.
    val b = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // A null value is stored as a null String entry, so any key can hold null.
            null -> b.putString(key, null)
            is Boolean -> b.putBoolean(key, value)
            is Byte -> b.putByte(key, value)
            is Char -> b.putChar(key, value)
            is Double -> b.putDouble(key, value)
            is Float -> b.putFloat(key, value)
            is Int -> b.putInt(key, value)
            is Long -> b.putLong(key, value)
            is Short -> b.putShort(key, value)
            is Bundle -> b.putBundle(key, value)
            is CharSequence -> b.putCharSequence(key, value)
            is Parcelable -> b.putParcelable(key, value)
            is BooleanArray -> b.putBooleanArray(key, value)
            is ByteArray -> b.putByteArray(key, value)
            is CharArray -> b.putCharArray(key, value)
            is DoubleArray -> b.putDoubleArray(key, value)
            is FloatArray -> b.putFloatArray(key, value)
            is IntArray -> b.putIntArray(key, value)
            is LongArray -> b.putLongArray(key, value)
            is ShortArray -> b.putShortArray(key, value)

            is Array<*> -> {
                // Never null here, because value is an array.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // Order matters: String is a CharSequence, so String arrays must be checked
                    // first. Serializable comes last because the other element types may also
                    // implement it.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        b.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        b.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        b.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        // Any other Serializable element type is stored as one Serializable array
                        // object.
                        b.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        // For example, an Array<Any> lands here and throws "Illegal value array
                        // type java.lang.Object".
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }
            is Serializable -> b.putSerializable(key, value)

            else -> {
                // These are reached only for values that matched no earlier branch, including
                // Serializable.
                when {
                    value is IBinder -> {
                        b.putBinder(key, value)
                    }

                    value is Size -> {
                        BundleSizes.putSize(b, key, value)
                    }

                    value is SizeF -> {
                        BundleSizes.putSizeF(b, key, value)
                    }

                    else -> {
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }
    }
    return b
}
