/*
 * Builds styled text for one activity-stream event. formatDescription produces "<relative time> by
 * <user> <preposition> <location>". For copies and moves, the preposition and the location are
 * taken relative to the folder being viewed, controllerFolderPath. formatSummary produces
 * "<action> <name>", with spans that grey out and strike through a rename's old name and highlight
 * the new one. The spans come from an ActivityStreamSpans built on the same Context.
 */
package com.welsafen.mobile.activitystream;

import static com.welsafen.commons.file.FileNameUtilsKt.fileDisplayName;
import static com.welsafen.commons.file.FileNameUtilsKt.getFilenameFromPath;
import static com.welsafen.commons.file.FileNameUtilsKt.getParentName;
import static com.welsafen.commons.file.FileNameUtilsKt.getParentPath;
import static com.welsafen.mobile.common.RootFolderUtils.handlePrivateFoldersName;
import static app.time2.RelativeTime.fromNowWithDefaultBorder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.view.ActivityStreamSpans;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.api.model.activitystream.ActivityEventDetails;

public final class ActivityEventFormatter {

    private static final int DELETED = R.string.activity_deleted;
    private static final int RENAMED = R.string.activity_renamed;
    private static final int UPLOADED = R.string.activity_uploaded;
    private static final int CREATED = R.string.activity_created;
    private static final int MOVED = R.string.activity_moved;
    private static final int COPIED = R.string.activity_copied;
    private static final int RESTORED = R.string.activity_restored;
    private static final int COMMENTED_ON = R.string.activity_commented_on;

    private final Context context;
    private final ActivityStreamSpans spansFactory;

    public ActivityEventFormatter(Context context) {
        spansFactory = new ActivityStreamSpans(context);
        this.context = context;
    }

    /**
     * The preposition and the path are chosen from the same details and folder, so they stay
     * consistent with each other.
     */
    public CharSequence formatDescription(ActivityEvent event, String controllerFolderPath) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fromNowWithDefaultBorder(event.getTimestamp()))
                .append(" ")
                .append(context.getString(R.string.by))
                .append(" ")
                .append(event.getUser().getFullName())
                .append(" ")
                .append(getPreposition(event.getDetails(), controllerFolderPath))
                .append(" ");
        return appendPath(builder, getEventPath(event.getDetails(), controllerFolderPath), controllerFolderPath);
    }

    /**
     * A rename gets "in". A copy or move whose target lies directly in the viewed folder gets
     * "from", because its source location is shown. Any other copy or move gets "to".
     */
    private String getPreposition(ActivityEventDetails details, String controllerFolderPath) {
        switch (details.getAction()) {

            case COPY_FILE:
            case COPY_FOLDER:
            case MOVE_FILE:
            case MOVE_FOLDER:
                if (details.isRename()) {
                    return context.getString(R.string.in);
                }
                if (getParentPath(details.getTargetPath()).equals(controllerFolderPath)) {
                    return context.getString(R.string.from);
                } else {
                    return context.getString(R.string.to);
                }
            default:
                return context.getString(R.string.in);
        }
    }

    /**
     * A copy or move into the viewed folder returns the source path. Otherwise there is no break,
     * so control falls through to default and returns details.getPath().
     */
    private String getEventPath(ActivityEventDetails details, String controllerFolderPath) {
        switch (details.getAction()) {
            case COPY_FILE:
            case COPY_FOLDER:
            case MOVE_FILE:
            case MOVE_FOLDER:
                if (getParentPath(details.getTargetPath()).equals(controllerFolderPath)) {
                    return details.getSourcePath();
                }

            default:
                return details.getPath();
        }
    }

    /**
     * If the path sits directly in the viewed folder, only the "this folder" text is appended.
     * Otherwise a space carries the folder icon span, and the parent's display name follows.
     */
    private SpannableStringBuilder appendPath(SpannableStringBuilder builder, String path, String controllerFolderPath) {
        if (getParentPath(path).equals(controllerFolderPath)) {
            return builder.append(context.getString(R.string.activity_this_folder));
        }

        String parentPath = getParentPath(path);
        String parentName = getParentName(path);

        builder.append(" ");
        // The span covers exactly the one space just appended: from length - 1 to length.
        builder.setSpan(spansFactory.newFolderSpan(), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A no-break space, so the icon and the folder name don't wrap apart.
        builder.append("\u00a0");
        builder.append(handlePrivateFoldersName(parentName, parentPath, context));
        return builder;
    }

    public SpannableStringBuilder formatSummary(ActivityEventDetails details) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (details.isRename()) {
            String oldName = fileDisplayName(getFilenameFromPath(details.getSourcePath()));
            String newName = fileDisplayName(getFilenameFromPath(details.getTargetPath()));

            final String renamedString = context.getString(RENAMED);
            // The appends run before setSpan's arguments are evaluated, so builder.length()
            // already includes oldName. With "Renamed" (7 chars) and "a.txt" (5), the span covers
            // 8..13, skipping the label and its space.
            builder.append(renamedString).append(" ")
                    .append(oldName).setSpan(spansFactory.newDisabledSpan(), renamedString.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same range as the disabled span, so the old name is both greyed and struck through.
            builder.setSpan(spansFactory.newStrikethroughSpan(), renamedString.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Starts after label + space + oldName + space, which is 7 + 5 + 2 = 14 in the example
            // above, and runs to the end of the new name.
            builder.append(" ")
                    .append(newName).setSpan(spansFactory.newEnabledSpan(), renamedString.length() + oldName.length() + 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String action = getVisibleActionName(details);

            // The enabled span starts after the action label and one space, so only the file name
            // is styled.
            builder.append(action).append(" ")
                    .append(fileDisplayName(getFilenameFromPath(details.getPath())))
                    .setSpan(spansFactory.newEnabledSpan(), action.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * A move is labelled "renamed" when isRename is set; a copy is never labelled that way.
     * Actions not listed return null.
     */
    private String getVisibleActionName(ActivityEventDetails details) {
        switch (details.getAction()) {
            case ADD_FOLDER:
                return context.getString(CREATED);
            case ADD_FILE:
                return context.getString(UPLOADED);
            case SET_COMMENT_EVENT:
                return context.getString(COMMENTED_ON);
            case MOVE_FILE:
            case MOVE_FOLDER:
                return details.isRename() ? context.getString(RENAMED) : context.getString(MOVED);

            case COPY_FILE:
            case COPY_FOLDER:
                return context.getString(COPIED);
            case RESTORE_FROM_TRASH:
                return context.getString(RESTORED);
            case DELETE_FILE:
            case DELETE_FOLDER:
                return context.getString(DELETED);
        }
        return null;
    }
}
