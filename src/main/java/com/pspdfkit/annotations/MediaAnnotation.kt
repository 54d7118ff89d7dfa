package com.pspdfkit.annotations

import com.pspdfkit.annotations.actions.RenditionFlags
import com.pspdfkit.internal.PasswordLayoutBinding
import com.pspdfkit.internal.Preconditions
import java.util.EnumSet

/** Base class for annotations with media presentation options. */
public abstract class MediaAnnotation(
    pdfDocument: PasswordLayoutBinding,
    nativeAnnotation: Boolean,
    type: String
) : AbstractAnnotation(pdfDocument, nativeAnnotation, type) {

    /**
     * Window type to present media content.
     *
     * @see MediaWindowType
     */
    public var windowMediaType: MediaWindowType
        get() =
            MediaWindowType.values()[
                propertyStore.getInt(7000, defaultWindowMediaType.ordinal)
            ]
        set(value) {
            Preconditions.requireArgumentNotNull(value, "mediaWindowType", null)
            // Stored as the ordinal, so reordering MediaWindowType changes what saved values mean.
            propertyStore.setValue(7000, Integer.valueOf(value.ordinal))
        }

    /** The set of [RenditionFlags] to use when presenting media content. */
    public var mediaOptions: EnumSet<RenditionFlags>
        get() {
            // Key 7001 holds a raw EnumSet whose element type is not checked. When the key is
            // unset, a new empty set is returned.
            @Suppress("UNCHECKED_CAST")
            val options =
                propertyStore.getValue(7001, EnumSet::class.java) as EnumSet<RenditionFlags>?
                    ?: return EnumSet.noneOf(RenditionFlags::class.java)

            // Returns a copy so changes made by the caller do not reach the stored set.
            return EnumSet.copyOf(options)
        }
        set(value) {
            Preconditions.requireArgumentNotNull(value, "mediaOptions", null)
            propertyStore.setValue(7001, value)
        }

    /**
     * The default's ordinal is the fallback when key 7000 is unset.
     */
    public companion object {
        /** Default media window type, used when the property is not set. */
        private val defaultWindowMediaType: MediaWindowType =
            MediaWindowType.USE_ANNOTATION_RECTANGLE
    }
}
