/*
 * Adapts a FileItem to TemplateSource and tags it with the type it was fetched under; every other
 * value is read from the wrapped item.
 */
package com.welsafen.templates

import com.welsafen.mobile.FileItem
import templates.TemplateSource
import templates.TemplateType

data class CfsTemplate(
    private val type: TemplateType,
    private val value: FileItem,
) : TemplateSource {

    override fun provideId(): String = value.id

    override fun provideLastModifiedTimestamp(): Long = value.lastModifiedLong

    override fun provideName(): String = value.name

    /**
     * Null name parts become empty strings, so the owner pair never holds null.
     */
    override fun provideOwner() = value.firstName.orEmpty() to value.lastName.orEmpty()

    override fun provideType(): TemplateType = type

    override fun toString() = "CfsTemplate{type=$type, id=${provideId()}, name=${provideName()}}"
}
