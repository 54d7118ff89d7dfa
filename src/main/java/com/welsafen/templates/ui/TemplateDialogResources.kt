/*
 * Maps a template's type to the string resources for the create dialog's title and hint, only
 * FOLDER and FILE having their own entries.
 */
package com.welsafen.templates.ui

import com.welsafen.mobile.R
import templates.TemplateSource
import templates.TemplateType

private val createTemplatesDialogTitles =
    mapOf(
        TemplateType.FOLDER to R.string.template_new_folder,
        TemplateType.FILE to R.string.template_new_file
    )

private val createTemplatesDialogHints =
    mapOf(
        TemplateType.FOLDER to R.string.enter_new_folder_name,
        TemplateType.FILE to R.string.enter_new_file_name
    )

/**
 * Types without an entry fall back to folder strings; for example PROJECT gets
 * R.string.enter_new_folder_name, and the title lookup below likewise falls back to
 * R.string.template_new_folder.
 */
fun TemplateSource.provideCreateTemplatesHintResId(): Int {
    return createTemplatesDialogHints.getOrDefault(this.provideType(), R.string.enter_new_folder_name)
}

fun TemplateSource.provideCreateTemplatesTitleResId(): Int {
    return createTemplatesDialogTitles.getOrDefault(this.provideType(), R.string.template_new_folder)
}
