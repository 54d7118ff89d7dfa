/*
 * Converts option models into displayable upload and template options. Each mapping walks its
 * input list with map, so the output keeps the input's order and length. Each subtype becomes one
 * fixed displayable value. The when blocks have no else branch, so adding a subtype stops
 * compilation until it is mapped here.
 */
package app.upload.mapping2

import ai.options.CreateOption
import ai.options.CreateUploadOptions
import ai.options.TemplateOption as TemplateType
import ai.options.UploadOption as UploadType
import upload.CreateUploadOptionsDisplayable
import upload.TemplateOption
import upload.TemplateOptionsDisplayable
import upload.UploadAction
import upload.UploadOption

object OptionsDisplayableMapper {
    fun createCreateUploadOptionsDisplayable(createUploadOptions: CreateUploadOptions): CreateUploadOptionsDisplayable {
        // Each create option picks one upload action; for example, Reply becomes Pause and Letter
        // becomes Skip.
        val createOptions = createUploadOptions.createOptions.map { option ->
            when (option) {
                is CreateOption.Reply -> UploadAction.Pause
                is CreateOption.Blank -> UploadAction.Cancel
                is CreateOption.Draft -> UploadAction.Retry
                is CreateOption.Memo -> UploadAction.Confirm
                is CreateOption.Essay -> UploadAction.Reset
                is CreateOption.Email -> UploadAction.Resume
                is CreateOption.Report -> UploadAction.Dismiss
                is CreateOption.Letter -> UploadAction.Skip
            }
        }
        // Upload types map one to one; for example, PdfUpload becomes Files.
        val uploadOptions = createUploadOptions.uploadOptions.map { option ->
            when (option) {
                is UploadType.WordUpload -> UploadOption.Folder
                is UploadType.SlideUpload -> UploadOption.Scan
                is UploadType.PdfUpload -> UploadOption.Files
                is UploadType.TextUpload -> UploadOption.Link
                is UploadType.SpreadsheetUpload -> UploadOption.Camera
            }
        }
        // Either input list may be empty, and its mapped list is then empty too.
        return CreateUploadOptionsDisplayable(createOptions = createOptions, uploadOptions = uploadOptions)
    }

    /**
     * Each template type maps to one template option; for example, SummaryTemplate becomes Blank.
     */
    fun createTemplatesOptionsDisplayable(templateOptions: List<TemplateType>): TemplateOptionsDisplayable {
        val result = templateOptions.map { option ->
            when (option) {
                is TemplateType.TranslationTemplate -> TemplateOption.Sample
                is TemplateType.EmailTemplate -> TemplateOption.Recent
                is TemplateType.SummaryTemplate -> TemplateOption.Blank
                is TemplateType.NotesTemplate -> TemplateOption.Shared
            }
        }
        return TemplateOptionsDisplayable(result)
    }
}
