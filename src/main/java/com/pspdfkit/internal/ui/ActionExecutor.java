/*
 * Handles document actions for the toolbar host. Named actions open the print, outline, search or
 * save-as UI. Go-to-embedded actions that ask for a new window open the embedded PDF in a fresh
 * viewer activity, in asynchronous steps: the embedded file is looked up by name and handed to
 * shareEmbeddedFileAsync through MultiTypeConsumer case 0. The file is then prepared for sharing
 * on the background scheduler, and its Uri reaches startViewerAsync through
 * ThumbnailActionConsumer case 0. onExecuteAction returns true only for actions it handled or
 * started handling.
 */
package com.pspdfkit.internal.ui;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.GoToEmbeddedAction;
import com.pspdfkit.annotations.actions.NamedAction;
import com.pspdfkit.document.DocumentActionListener;
import com.pspdfkit.document.sharing.DocumentSharingManager;
import com.pspdfkit.internal.LicenseManager;
import com.pspdfkit.internal.SchedulerProvider;
import com.pspdfkit.internal.ViewsCoordinator;
import com.pspdfkit.internal.ViewsCoordinatorImpl;
import com.pspdfkit.ui.PSPDFKitViews;
import com.pspdfkit.ui.PdfActivity;
import com.pspdfkit.ui.PdfActivityIntentBuilder;
import com.pspdfkit.ui.PdfFragment;

import config.PdfActivityConfiguration;
import files.EmbeddedFile;

public final class ActionExecutor implements DocumentActionListener {

    /**
     * Toolbar host that supplies the dialogs, the views coordinator, the fragment, the hosting
     * activity and the configuration used by the action paths below.
     */
    private final ContentEditingToolbar host;

    public ActionExecutor(ContentEditingToolbar contentEditingToolbar) {
        this.host = contentEditingToolbar;
    }

    @Override
    public final boolean onExecuteAction(Action action) {
        switch (action.getType()) {
            case NAMED: {
                NamedAction namedAction = (NamedAction) action;
                // Only PRINT, OUTLINE, FIND, SEARCH and SAVEAS are handled here; any other named
                // type returns false and the action is reported as unhandled.
                switch (namedAction.getNamedActionType()) {
                    case PRINT:
                        host.showPrintDialog();
                        break;
                    case OUTLINE: {
                        // toggleView is reached through a cast to ViewsCoordinatorImpl, so another
                        // coordinator implementation would fail here with ClassCastException.
                        ViewsCoordinator views = host.getViews();
                        ((ViewsCoordinatorImpl) views).toggleView(PSPDFKitViews.Type.VIEW_OUTLINE, 0L);
                        break;
                    }
                    case FIND:
                    // FIND and SEARCH share one branch and both toggle the search view.
                    case SEARCH: {
                        ViewsCoordinator views = host.getViews();
                        ((ViewsCoordinatorImpl) views).toggleView(PSPDFKitViews.Type.VIEW_SEARCH, 0L);
                        break;
                    }
                    case SAVEAS:
                        host.showSaveAsDialog();
                        break;
                    default:
                        return false;
                }
                // Only the handled named cases reach this point, because the default branch has
                // already returned false.
                return true;
            }
            case GOTO_EMBEDDED:
                return handleGotoEmbedded((GoToEmbeddedAction) action);
            default:
                return false;
        }
    }

    private boolean handleGotoEmbedded(GoToEmbeddedAction gotoEmbeddedAction) {
        // Actions that do not request a new window are declined with false.
        if (!gotoEmbeddedAction.isNewWindow()) {
            return false;
        }
        PdfFragment pdfFragment = this.host.fragment;
        // An empty or null path, a missing fragment or a fragment with no document all leave
        // nothing to open, so the action is declined.
        if (TextUtils.isEmpty(gotoEmbeddedAction.getPdfPath()) || pdfFragment == null || pdfFragment.getDocument() == null) {
            return false;
        }
        // Returns true at once while the lookup runs; the embedded file found by name goes to
        // MultiTypeConsumer case 0, which holds this executor and the action.
        pdfFragment.getDocument().getEmbeddedFilesProvider().getEmbeddedFileWithFileNameAsync(gotoEmbeddedAction.getPdfPath(), true).subscribe(new MultiTypeConsumer(0, this, gotoEmbeddedAction));
        return true;
    }

    private void shareEmbeddedFile(GoToEmbeddedAction gotoEmbeddedAction, EmbeddedFile embeddedFile) throws Throwable {
        prepareSharing(embeddedFile, gotoEmbeddedAction.getPageIndex());
    }

    /**
     * Static entry used by MultiTypeConsumer; any Throwable from the instance method is rethrown
     * unchanged through rethrowUnchecked, so the consumer need not declare it.
     */
    public static void shareEmbeddedFileAsync(ActionExecutor actionExecutor, GoToEmbeddedAction gotoEmbeddedAction, EmbeddedFile embeddedFile) {
        try {
            actionExecutor.shareEmbeddedFile(gotoEmbeddedAction, embeddedFile);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    private void prepareSharing(EmbeddedFile embeddedFile, int pageIndex) {
        AppCompatActivity hostingActivity = this.host.getHostingActivity();
        // Preparation runs on the background scheduler; the resulting Uri goes to
        // ThumbnailActionConsumer case 0, which carries the page index and the hosting activity
        // captured here.
        DocumentSharingManager.prepareEmbeddedFileForSharing(hostingActivity, embeddedFile).subscribeOn(((SchedulerProvider) LicenseManager.getSchedulers()).getBackgroundScheduler()).subscribe(new ThumbnailActionConsumer(this, pageIndex, hostingActivity, 0));
    }

    private void startViewer(int pageIndex, Activity activity, Uri uri) throws Throwable {
        // Starts from the host's configuration and changes only the start page, so the new viewer
        // opens at the action's page index.
        PdfActivityConfiguration configuration = new PdfActivityConfiguration.Builder(this.host.getConfiguration()).page(pageIndex).build();
        PdfActivityIntentBuilder intentBuilder = PdfActivityIntentBuilder.fromUri(activity, uri).configuration(configuration);
        // If the caller is a PdfActivity or a subclass of it, the new viewer uses the same
        // activity class.
        if (activity instanceof PdfActivity) {
            intentBuilder.activityClass((Class) activity.getClass());
        }
        activity.startActivity(intentBuilder.build());
    }

    /**
     * Static entry used by ThumbnailActionConsumer, with the same unchanged rethrow as
     * shareEmbeddedFileAsync.
     */
    public static void startViewerAsync(ActionExecutor actionExecutor, int pageIndex, Activity activity, Uri uri) {
        try {
            actionExecutor.startViewer(pageIndex, activity, uri);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so no checked exception has to be
        // declared; the method never returns, and the callers' throw only satisfies the compiler's
        // flow checks.
        throw (T) thrown;
    }
}
