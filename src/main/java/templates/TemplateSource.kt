/*
 * Serializable read-only template description, so instances can travel where Java serialization is
 * needed.
 */
package templates

import java.io.Serializable

interface TemplateSource : Serializable {

    fun provideId(): String

    fun provideName(): String

    fun provideOwner(): Pair<String, String>

    fun provideType(): TemplateType

    fun provideLastModifiedTimestamp(): Long
}
