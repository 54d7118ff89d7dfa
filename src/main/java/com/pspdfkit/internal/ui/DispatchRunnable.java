/*
 * Runnable holding a receiver and one argument that, when run, casts both to the types of the case
 * picked by caseId and passes them to a static helper. Cases 0 to 7 reach UI types of this
 * program: the controller, the annotation, document and form views, the audio listeners, the
 * property inspector and the scroll bar. Cases 8 to 11 reach test-execution and compiler-utility
 * types. From 12 on, the cases reach guide, view-tracking, intent, drawable-loading and video
 * helpers.
 */
package com.pspdfkit.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pspdfkit.internal.PageLayoutState;
import com.pspdfkit.internal.views.annotations.AnnotationContentView;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.forms.TextFormFieldView;
import com.pspdfkit.ui.audio.AudioPlaybackController;
import com.pspdfkit.ui.audio.AudioRecordingController;
import com.pspdfkit.ui.audio.AudioView;
import com.pspdfkit.ui.inspector.InspectorViewsContainer;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.scrollbar.VerticalScrollBar;

import org.junit.platform.engine.support.hierarchical.NodeTestTask;
import org.openjdk.tools.javac.comp.Annotate;
import org.openjdk.tools.javac.util.ComponentValidator;
import org.openjdk.tools.javac.util.ListBuffer;
import org.openjdk.tools.javac.util.Log;
import org.openjdk.tools.javac.util.MandatoryWarningHandler;

import execution.TestTask;
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualGuideBase;
import sdk.pendo.io.intents.IntentHandler;
import sdk.pendo.io.listeners.glide.GlideListener;
import sdk.pendo.io.tracking.ViewTracker;
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer;

// Shared runnable; caseId selects which call is run.
public final class DispatchRunnable implements Runnable {
    public final int caseId;
    /**
     * Typed as Object; its real type must match the case chosen by caseId, or run fails with
     * ClassCastException.
     */
    public final Object receiver;
    /**
     * Cast per case like the receiver; a null argument passes any cast and reaches the helper as
     * null.
     */
    public final Object argument;

    public DispatchRunnable(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Case ids have no range check, so an unlisted id is not ignored: it runs the default
        // case, whose casts fail unless the receiver and argument happen to fit.
        switch (this.caseId) {
            case 0:
                // Case 0 passes the stored Runnable to runAfterLayout on the controller.
                UserInterfaceController.runAfterLayout((UserInterfaceController) this.receiver, (Runnable) this.argument);
                return;
            case 1:
                AnnotationContentView.applyUpdate((AnnotationContentView) this.receiver, this.argument);
                return;
            case 2:
                DocumentView.applyLayoutState((DocumentView) this.receiver, (PageLayoutState) this.argument);
                return;
            case 3:
                TextFormFieldView.applyText((TextFormFieldView) this.receiver, (CharSequence) this.argument);
                return;
            case 4:
                AudioView.PlaybackListener.bindPlaybackController((AudioView.PlaybackListener) this.receiver, (AudioPlaybackController) this.argument);
                return;
            case 5:
                AudioView.RecordingListener.bindRecordingController((AudioView.RecordingListener) this.receiver, (AudioRecordingController) this.argument);
                return;
            case 6:
                PropertyInspector.attachViewsContainer((PropertyInspector) this.receiver, (InspectorViewsContainer) this.argument);
                return;
            case 7:
                VerticalScrollBar.updateForView((VerticalScrollBar) this.receiver, (View) this.argument);
                return;
            case 8:
                NodeTestTask.DefaultDynamicTestExecutor.executeTask((NodeTestTask.DefaultDynamicTestExecutor) this.receiver, (TestTask) this.argument);
                return;
            case 9:
                Annotate.completeAnnotation((Annotate) this.receiver, (ListBuffer) this.argument);
                return;
            case 10:
                Log.DeferredDiagnosticHandler.reportDeferred((Log.DeferredDiagnosticHandler) this.receiver, (ComponentValidator) this.argument);
                return;
            case 11:
                MandatoryWarningHandler.reportWarning((MandatoryWarningHandler) this.receiver, (ComponentValidator) this.argument);
                return;
            case 12:
                VisualGuideBase.handleCommand((VisualGuideBase) this.receiver, (PendoCommand) this.argument);
                return;
            case 13:
                // Case 13 reverses the usual roles: the receiver is the View and the argument is
                // the tracker.
                ViewTracker.trackView((View) this.receiver, (ViewTracker) this.argument);
                return;
            case 14:
                // Case 14 likewise takes an Activity as receiver and an Intent as argument,
                // neither of them the helper's own class.
                IntentHandler.handleIntent((Activity) this.receiver, (Intent) this.argument);
                return;
            case 15:
                GlideListener.onDrawableLoaded((GlideListener) this.receiver, (Drawable) this.argument);
                return;
            default:
                PendoYoutubePlayer.loadVideo((PendoYoutubePlayer) this.receiver, (String) this.argument);
                return;
        }
    }
}
