/*
 * Builds the intents that open a file preview or its comments. getPreviewTaskStackBuilder stacks
 * MainActivity, pointed at the parent folder, under either the comments screen or the image pager,
 * tagged with an action string and the notification descriptor. toComments opens comments from a
 * row: on tablets through the image pager at that row's position, otherwise in CommentsActivity.
 * The pager's rows are handed over through a shared static in WelsafenAppObj, so they must be set
 * before the pager intent is started.
 */
package com.welsafen.mobile.routing;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.CommentsActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.comments.newhope.CommentsUIRequest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.NotificationDescriptor;
import com.welsafen.mobile.preview.ImagePagerViewController;

import app.files.FileTypes;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public final class PreviewNavigator {

    public static TaskStackBuilder getPreviewTaskStackBuilder(Context context, String requestedId, String parentFolderId, CommentsUIRequest commentsUIRequest, String moduleName, NotificationDescriptor notificationDescriptor, String interactionType) {
        TaskStackBuilder tsb;

        tsb = TaskStackBuilder.create(context);

        // MainActivity goes first so it sits beneath the preview, opened on the parent folder
        // through the wrapped NavToFolder extra.
        Intent parentActivityIntent = new Intent(context, MainActivity.class);
        parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        parentActivityIntent.putExtra(NavToFolder.TAG, Parcels.wrap(new NavToFolder(parentFolderId)));

        tsb.addNextIntent(parentActivityIntent);

        // Replaces the shared pager rows with an empty list before the preview intent is built at
        // index 0.
        WelsafenAppObj.setRowsForImgPager(new ArrayList<FileRow>());

        // For example, module "files", tag "share" and interaction type "open" give the action
        // "files_share_open"; a null notificationDescriptor would throw here.
        String action = moduleName + "_" + notificationDescriptor.getTag() + "_" +interactionType;

        Intent intent;

        // Only a non-null request for an AutoCAD or URL file goes straight to CommentsActivity;
        // every other case, including a null request, opens the image pager.
        if(commentsUIRequest != null && (FileTypes.isAutocad(commentsUIRequest.getFilename()) || FileTypes.isUrl(commentsUIRequest.getFilename()))){
            intent = CommentsActivity.getIntent(context, commentsUIRequest);
        } else {
            intent = makeIntentForPreview(0, commentsUIRequest, false, context);
            intent.putExtra("com.welsafen.mobile.preview.PreviewRowsLoader.requestedId", requestedId);
            intent.putExtra("INTERACTION_TYPE", interactionType);
        }

        intent.setAction(action);
        intent.putExtra("NotificationDescriptor", Parcels.wrap(notificationDescriptor));

        tsb.addNextIntent(intent);
        return tsb;
    }

    // Returns the index of the row with the selection's path, or 0 if none matches
    static private int getStartingPosition(List<FileRow> rows, FileRow selection) {
        String path = selection.getPath();
        int startingPosition = 0;
        // The loop stops at the first match, so with duplicate paths the earliest index wins.
        for (int index = 0; index < rows.size(); index++) {
            if (rows.get(index).getPath().equals(path)) {
                startingPosition = index;
                break;
            }
        }
        return startingPosition;
    }

    public static Intent makeIntentForPreview(int imgPagerIndex, CommentsUIRequest commentsUIRequest, boolean skipIndicatorToast, Context context) {
        Intent nextIntent;
        nextIntent = new Intent(context, ImagePagerViewController.class);
        nextIntent.putExtra("folderImgCurrentPosition", imgPagerIndex);

        if (commentsUIRequest != null) {
            nextIntent.putExtra("com.welsafen.mobile.ImagePagerViewController.commentsUiRequest", Parcels
                    .wrap(commentsUIRequest));
        }

        nextIntent.putExtra("com.welsafen.mobile.ImagePagerViewController.extraSkipPageIndicatorToast", skipIndicatorToast);
        return nextIntent;
    }

    public static void toComments(Context context, FileRow currentRow, Fragment fragment, ArrayList<FileRow> rows) {
        // On tablets comments are shown through the pager, which needs the row list, so a null
        // list ends the call without opening anything.
        if (ExtensionsKt.isTablet(context)) {
                if (rows == null) {
                    return;
                }

                int imgPagerIndex = getStartingPosition(rows, currentRow);

                WelsafenAppObj.setRowsForImgPager(rows);

                // Rows are set just above so the pager started here with request code 18 sees
                // them, and the page indicator toast is skipped.
                fragment.startActivityForResult(PreviewNavigator.makeIntentForPreview(imgPagerIndex, CommentsUIRequest.fromFileRow(currentRow), true, context), 18);
        } else {
            CommentsActivity.start(fragment, CommentsUIRequest.fromFileRow(currentRow));
        }
    }

}
