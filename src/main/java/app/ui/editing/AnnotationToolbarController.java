/*
 * Declares what an annotation toolbar can do with the selected annotation: save, edit, delete and
 * change its z-index. It also covers recording and playing audio, and queries that decide which
 * buttons to show. An inspector is attached with bindAnnotationInspectorController and detached
 * with unbindAnnotationInspectorController.
 */
package app.ui.editing;

import com.pspdfkit.ui.PdfFragment;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;

import listeners.AnnotationListeners;
import modes.InteractionMode;

public interface AnnotationToolbarController extends InteractionMode {

    /**
     * Unlike the inspector's own toggle, this one takes no animation flag.
     */
    void toggleAnnotationInspector();

    void saveCurrentlySelectedAnnotation();

    void showAnnotationEditor(Annotation annotation);

    void deleteCurrentlySelectedAnnotation();

    void startRecording();

    void stopRecording();

    void enterAudioRecordingMode();

    void enterAudioPlaybackMode();

    void bindAnnotationInspectorController(AnnotationInspectorController annotationInspectorController);

    void unbindAnnotationInspectorController();

    void showEditedAnnotationPositionOnThePage(int pageIndex);

    boolean shouldDisplayRecordAudioButton();

    /**
     * Takes the z-index before and after the move, for example 0 and 3 when the annotation is
     * moved up three places.
     */
    void recordAnnotationZIndexEdit(Annotation annotation, int previousIndex,
                                    int targetIndex);

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayPicker();

    @Override
    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    AnnotationListeners getAnnotationManager();

    Annotation getCurrentlySelectedAnnotation();

    @Override
    void exitActiveMode();
}
