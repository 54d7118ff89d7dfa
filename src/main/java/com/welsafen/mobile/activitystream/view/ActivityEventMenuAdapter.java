/*
 * Builds the list of menu actions offered for one activity event and gives each action type its
 * label. View file is added only for file events that are not deletes, and view details is always
 * added. Navigation is added only for events that are not deletes, and only when the path is not
 * another user's private folder or the current user is an admin. Files get a go-to-parent action
 * and folders a go-to-folder action.
 */
package com.welsafen.mobile.activitystream.view;

import android.content.Context;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.ui.OperationSpinnerAdapter;
import com.welsafen.mobile.common.utils.FileRowUtils;

import java.util.ArrayList;

public final class ActivityEventMenuAdapter extends OperationSpinnerAdapter<ActivityAction> {

    public static final class ActivityEventMenuFactory {

        public ActivityEventMenuAdapter create(ActivityEvent activityEvent, String currentPath, Context context) {
            ArrayList<ActivityAction> actions = new ArrayList<>();
            ActivityAction.ActionFactory factory = new ActivityAction.ActionFactoryImpl();
            if (activityEvent.getDetails().isAboutFile() && !activityEvent.getDetails().isDeleteAction()) {
                actions.add(factory.createViewFile(activityEvent));
            }
            actions.add(factory.createViewDetails(activityEvent));
            // Deleted items never get a navigation action, and a private folder of another user is
            // reachable only by an admin.
            if (!activityEvent.getDetails().isDeleteAction() && (!FileRowUtils.isOthersPrivateDir(context, activityEvent.getDetails().getPath()) || new LegacyUserProvider(context).get().isAdmin())) {
                if (activityEvent.getDetails().isAboutFile()) {
                    // Skips go-to-parent when the user is already in that folder, for example file
                    // /a/b.txt while currentPath is /a.
                    if (!FileNameUtilsKt.getParentPath(activityEvent.getDetails().getPath()).equals(currentPath)) {
                        actions.add(factory.createGoToParentPath(activityEvent));
                    }
                } else {
                    actions.add(factory.createGoToFolder(activityEvent));
                }
            }
            return new ActivityEventMenuAdapter(actions, context);
        }
    }

    public ActivityEventMenuAdapter(ArrayList<ActivityAction> actions, Context context) {
        super(actions, context);
    }

    @Override
    public int fetchResId(ActivityAction action) {
        switch (action.getType()) {
            case VIEW_FILE:
                return R.string.view_file;
            case VIEW_DETAILS:
                return R.string.view_details;
            // Both navigation types share one label.
            case GO_TO_PARENT_FOLDER:
            case GO_TO_FOLDER:
                return R.string.go_to_folder;
        }
        // Any type not listed yields 0.
        return 0;
    }
}
