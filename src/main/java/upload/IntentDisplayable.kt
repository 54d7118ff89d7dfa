/*
 * Closed set of display states: empty, create and upload options, or template options, so a when
 * over it can cover every case.
 */
package upload

sealed class IntentDisplayable {
    object Empty : IntentDisplayable()
    class CreateUpdateOptions(
        val createUpdateOptionsDisplayable: CreateUploadOptionsDisplayable = CreateUploadOptionsDisplayable()
    ) : IntentDisplayable()

    class TemplatesOptions(
        val templatesOptionsDisplayable: TemplateOptionsDisplayable
    ) : IntentDisplayable()
}
