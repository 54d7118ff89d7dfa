/*
 * Template value that satisfies TemplateSource by returning its own fields, so it can stand
 * wherever a TemplateSource is expected. Unset text fields default to empty(), and the timestamp
 * defaults to 0.
 */
package templates

import app.text.empty

data class DomainTemplate(
    val templateType: TemplateType,
    val id: String = empty(),
    val name: String = empty(),
    val owner: Pair<String, String> = empty() to empty(),
    val lastModifiedTimestamp: Long = 0

) : TemplateSource {

    override fun provideType() = templateType

    override fun provideId() = id

    override fun provideName() = name

    override fun provideOwner() = owner

    override fun provideLastModifiedTimestamp() = lastModifiedTimestamp

    companion object {
        /**
         * Copies any TemplateSource field by field, giving data-class equality and copy over other
         * implementations.
         */
        fun map(template: TemplateSource) =
            DomainTemplate(
                templateType = template.provideType(),
                id = template.provideId(),
                name = template.provideName(),
                owner = template.provideOwner(),
                lastModifiedTimestamp = template.provideLastModifiedTimestamp(),
            )
    }
}
