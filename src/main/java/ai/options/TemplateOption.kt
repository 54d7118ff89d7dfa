/*
 * Sealed set of four singleton template choices that compare by identity.
 */
package ai.options

sealed class TemplateOption {
    object SummaryTemplate : TemplateOption()
    object TranslationTemplate : TemplateOption()
    object EmailTemplate : TemplateOption()
    object NotesTemplate : TemplateOption()
}
