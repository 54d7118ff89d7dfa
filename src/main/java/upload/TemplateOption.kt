/*
 * Four fixed template choices, each a singleton object holding no data.
 */
package upload

sealed class TemplateOption {
    object Blank : TemplateOption()
    object Sample : TemplateOption()
    object Recent : TemplateOption()
    object Shared : TemplateOption()
}
