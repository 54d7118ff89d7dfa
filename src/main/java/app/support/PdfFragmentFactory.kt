/*
 * Builds PdfFragment viewers for local files from one shared configuration: continuous vertical
 * scrolling, multithreaded rendering, no autosave, and document, form, annotation, rotation and
 * bookmark editing disabled. newInstance takes a fresh builder on each call, may exclude
 * annotation types, then opens the file through a file Uri with the optional password.
 */
package app.support

import android.net.Uri

import com.pspdfkit.configuration.activity.PdfActivityConfiguration

import com.welsafen.mobile.WelsafenAppObj
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

import java.io.File

class PdfFragmentFactory {

    /**
     * Uses the app-wide context and enables every AnnotationTool, so only newInstance's exclusion
     * narrows annotation handling.
     */
    private fun getConfigurationBuilder(): PdfActivityConfiguration.Builder = PdfActivityConfiguration.Builder(WelsafenAppObj.context)
        .enabledAnnotationTools(AnnotationTool.values().toList())
        .scrollMode(PageScrollMode.CONTINUOUS)
        .scrollDirection(PageScrollDirection.VERTICAL)
        .autosaveEnabled(false)
        .disableDocumentEditor()
        .disableFormEditing()
        .disableAnnotationEditing()
        .disableAnnotationRotation()
        .disableBookmarkEditing()
        .setMultithreadedRenderingEnabled(true)

    fun newInstance(file: File, password: String?, allowAllAnnotations: Boolean): PdfFragment {
        val config = getConfigurationBuilder()
        // When false, the exclusion covers every AnnotationType rather than a subset.
        if (!allowAllAnnotations) {
            config.excludedAnnotationTypes(AnnotationType.values().asList())
        }
        val instance = PdfFragment.newInstance(Uri.fromFile(file), password, config.build().configuration)
        return instance
    }
}
