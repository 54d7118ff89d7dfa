/*
 * Turns a tap on one activity-stream event into a single outcome: deleted items only get a short
 * message, while other files and folders get a navigation action that is logged and then sent. The
 * delete check comes first, so a deleted file gets the deleted-file message and no view action.
 * How the message is shown is injected through MessageHelper, and the no-argument constructor uses
 * SnackbarUtils.showMessage.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.R;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.api.model.activitystream.ActivityEventDetails;
import com.welsafen.mobile.common.MessageSender;

public final class ActivityEventCommandHandler {

    private final MessageHelper messageHelper;

    /**
     * Any implementation receives the view to attach the message to and a string resource id.
     */
    public interface MessageHelper {
        void showMessage(View view, int messageResId);
    }

    public ActivityEventCommandHandler() {
        this(SnackbarUtils::showMessage);
    }

    public ActivityEventCommandHandler(MessageHelper messageHelper) {
        this.messageHelper = messageHelper;
    }

    /**
     * Picks the wording by item kind; it is only reached for delete events.
     */
    private int resolveDeleteMessage(ActivityEvent activityEvent) {
        if (activityEvent.getDetails().isAboutFile()) {
            return R.string.file_has_been_deleted;
        }
        return R.string.folder_has_been_deleted;
    }

    /**
     * Branch order matters: isDeleteAction is checked before isAboutFile, so a file event that is
     * a delete never becomes a view-file action.
     */
    public void resolveCommand(ActivityEvent activityEvent, ActivityAction.ActionFactory actionFactory, MessageSender messageSender, LegacyEventsLogger legacyEventsLogger, String sourceFileEvent, View viewForSnackbar) {
        if (activityEvent.getDetails().isDeleteAction()) {
            messageHelper.showMessage(viewForSnackbar, resolveDeleteMessage(activityEvent));
        } else if (activityEvent.getDetails().isAboutFile()) {
            ActivityAction action = actionFactory.createViewFile(activityEvent);
            ActivityEventDetails details = activityEvent.getDetails();
            // The navigation is logged with the action type, path, size and source tag before the
            // action is dispatched, and the folder branch below repeats this.
            legacyEventsLogger.logActivityStreamNavigation(action.getType(), details.getPath(), details.getSize(), sourceFileEvent);
            messageSender.send(action);
        } else {
            ActivityAction action = actionFactory.createGoToFolder(activityEvent);
            ActivityEventDetails details = activityEvent.getDetails();
            legacyEventsLogger.logActivityStreamNavigation(action.getType(), details.getPath(), details.getSize(), sourceFileEvent);
            messageSender.send(action);
        }
    }
}
