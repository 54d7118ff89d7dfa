/*
 * Gives app code one entry point for legacy analytics: each method logs typed events from the
 * analytics events package, delegates to CommonEventLogger or DocProviderEventLogger, or does
 * both. The helper loggers are created fresh on each call around the shared context and hold no
 * state of their own. Folder navigation also checks, by blocking on a coroutine, whether the
 * target is a draft folder, and logs a draft folder open event when it is.
 */
package com.welsafen.analytics.events.legacy;

import android.content.Context;

import com.welsafen.analytics.events.ActivityStreamEvents;
import com.welsafen.analytics.events.AddFolderEvents;
import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.analytics.events.DirectoryEvents;
import com.welsafen.analytics.events.DraftFolderEvents;
import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.mobile.movecopy.MoveCopyContinuation;
import app.analytics.ExceptionLogger;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

public final class LegacyEventsLogger {
    /**
     * Resolved from Koin lazily, on the first getValue in checkDraftFolderSuspend.
     */
    private final Lazy<DraftFolderChecker> draftFolderChecker = KoinJavaComponent.inject(DraftFolderChecker.class);
    public Context context;

    public LegacyEventsLogger(Context context) {
        this.context = context;
    }

    /**
     * Static entry that forwards path and continuation to the draft folder checker and returns its
     * suspend call result unchanged.
     */
    public static Object checkDraftFolderSuspend(LegacyEventsLogger legacyEventsLogger, String path, CoroutineScope scope, Continuation continuation) {
        return legacyEventsLogger.draftFolderChecker.getValue().checkForDraftFolder(path, continuation);
    }

    private boolean isDraft(String path) {
        try {
            // runBlocking holds the calling thread until the check completes, so navigation
            // logging waits for it; an interruption counts as not a draft.
            return ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new MoveCopyContinuation(2, this, path))).booleanValue();
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void logOpenDraftFolder(String path) {
        if (isDraft(path)) {
            DraftFolderEvents.open().log();
        }
    }

    public void logActivityStreamGoToParentPath(String via, String parentPath) {
        DirectoryEvents.createOpenFolder(via).log();
        ActivityStreamEvents.createGoToParentFolder(via).log();
        logOpenDraftFolder(parentPath);
    }

    public void logActivityStreamNavigation(ActivityStreamAction activityStreamAction, String path, long size, String via) {
        // Branches on ordinal, so the order of ActivityStreamAction constants picks the branch: 0
        // VIEW_FILE, 1 VIEW_DETAILS, 2 GO_TO_FOLDER, 3 SHOW_USER_DETAILS, 4 SHOW_COMMENTS, 5
        // GO_TO_PARENT_FOLDER.
        int ordinal = activityStreamAction.ordinal();
        if (ordinal == 0) {
            // Passes only the file name taken from path, together with size, to the file open
            // event.
            FileOpenEvents.openFile(via, FileNameUtilsKt.getFilenameFromPath(path), size).log();
            ActivityStreamEvents.createOpenFile(via).log();
        } else if (ordinal == 1) {
            ActivityStreamEvents.createShowDetails(via).log();
        } else if (ordinal == 2) {
            DirectoryEvents.createOpenFolder(via).log();
            ActivityStreamEvents.createGoToFolder(via).log();
            logOpenDraftFolder(path);
        } else if (ordinal == 3) {
            new CommonEventLogger(this.context).logShowUserProfile(via);
            ActivityStreamEvents.createShowUserProfile(via).log();
        } else if (ordinal == 4) {
            // SHOW_COMMENTS logs only the activity stream event, whereas
            // logActivityStreamShowComments also logs CommentsEvents.createShow.
            ActivityStreamEvents.createShowComments(via).log();
        } else if (ordinal == 5) {
            DirectoryEvents.createOpenFolder(via).log();
            ActivityStreamEvents.createGoToParentFolder(via).log();
            // Here path is the item's own path, so its parent is computed before the draft check,
            // unlike logActivityStreamGoToParentPath, which receives the parent directly.
            logOpenDraftFolder(FileNameUtilsKt.getParentPath(path));
        }
    }

    public void logActivityStreamShowComments(String via) {
        CommentsEvents.createShow(via).log();
        ActivityStreamEvents.createShowComments(via).log();
    }

    public void logActivityStreamShowUserProfile(String via) {
        new CommonEventLogger(this.context).logShowUserProfile(via);
        ActivityStreamEvents.createShowUserProfile(via).log();
    }

    public void logCommentsShowUserProfile(String via) {
        new CommonEventLogger(this.context).logShowUserProfile(via);
        CommentsEvents.createShowUserProfile(via).log();
    }

    public void logDocProviderCreateFile(String extension) {
        new DocProviderEventLogger(this.context).logCreateFile(extension);
    }

    public void logDocProviderCreateFolder() {
        // Logs the typed add folder submit event before the doc provider create folder event.
        AddFolderEvents.addFolderSubmit().log();
        new DocProviderEventLogger(this.context).logCreateFolder();
    }

    public void logDocProviderOpen() {
        new DocProviderEventLogger(this.context).logOpen();
    }

    public void logDomainPanelSwitchToCfs() {
        new CommonEventLogger(this.context).logDomainPanelSwitchToCfs();
    }

    public void logException(String message, Throwable throwable) {
        ExceptionLogger.logException(message, throwable, this.context);
    }

    public void logOpenFileFromDocProvider(String path, String via, double duration, boolean downloaded, long size) {
        // One open produces two events: an Open File event without a prefix that carries via,
        // previewable and offline state from EventRouter, then a Doc Provider Open File event
        // without via.
        new CommonEventLogger(this.context).logOpenFileFromDocProvider(path, via, duration, downloaded, size);
        new DocProviderEventLogger(this.context).logOpenFile(FileNameUtilsKt.getFileExtension(path), duration, downloaded, size);
    }

    public void logShowRenameView(String via) {
        new CommonEventLogger(this.context).logShowRenameView(via);
    }

    public void logTrialShowSubscribeView(String via) {
        new CommonEventLogger(this.context).logTrialShowSubscribeView(via);
    }

    public void logTrialSubscribe(String payType) {
        new CommonEventLogger(this.context).logTrialSubscribe(payType);
    }
}
