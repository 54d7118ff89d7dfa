package app.support

import android.net.Uri

import activity.config.ActivityConfiguration

import com.welsafen.mobile.WelsafenAppObj
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.ui.PdfFragment

import editing.AnnotationToolKind

import java.io.File

import scrolling.ScrollDirection
import scrolling.ScrollMode

class PdfFragmentFactory {

    /**
     * A fresh builder per call keeps one fragment's exclusions out of the next.
     */
    private fun getConfigurationBuilder(): ActivityConfiguration.Builder = ActivityConfiguration.Builder(WelsafenAppObj.context)
        .enabledAnnotationTools(AnnotationToolKind.values().toList())
        .scrollMode(ScrollMode.CONTINUOUS)
        .scrollDirection(ScrollDirection.VERTICAL)
        .autosaveEnabled(false)
        .disableDocumentEditor()
        .disableFormEditing()
        .disableAnnotationEditing()
        .disableAnnotationRotation()
        .disableBookmarkEditing()
        .setMultithreadedRenderingEnabled(true)

    fun newInstance(file: File, password: String?, allowAllAnnotations: Boolean): PdfFragment {
        val config = getConfigurationBuilder()
        if (!allowAllAnnotations) {
            // With allowAllAnnotations false, every annotation type is excluded. Otherwise none
            // are.
            config.excludedAnnotationTypes(AnnotationType.values().asList())
        }
        // password may be null and is passed through unchanged.
        val instance = PdfFragment.newInstance(Uri.fromFile(file), password, config.build().configuration)
        return instance
    }
}
