/*
 * Pairs an analytics action type with the activity event it applies to, so one object can be
 * posted on the event bus and be both logged and acted on by its receiver. The nested factory
 * interface lets callers build each kind of action without naming the enum constant, and its final
 * implementation maps each create method to exactly one ActivityStreamAction value. Instances are
 * immutable once built.
 */
package com.welsafen.mobile.activitystream.view;

import androidx.annotation.NonNull;

import com.welsafen.analytics.events.legacy.ActivityStreamAction;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;

/**
 * Both fields are fixed at construction and marked non-null, so receivers can switch on getType
 * and read the event without checks.
 */
public final class ActivityAction {
    private final ActivityStreamAction type;

    private final ActivityEvent activityEvent;

    public ActivityAction(@NonNull ActivityStreamAction type, @NonNull ActivityEvent activityEvent) {
        this.type = type;
        this.activityEvent = activityEvent;
    }

    @NonNull
    public ActivityEvent getActivityEvent() {
        return activityEvent;
    }

    @NonNull
    public ActivityStreamAction getType() {
        return type;
    }
    /**
     * Abstracts how actions are built, so code such as the row-click command handler can be handed
     * any implementation instead of calling the constructor.
     */
    public interface ActionFactory {
        @NonNull
        ActivityAction createGoToFolder(@NonNull ActivityEvent activityEvent);

        @NonNull
        ActivityAction createGoToParentPath(@NonNull ActivityEvent activityEvent);

        @NonNull
        ActivityAction createViewFile(@NonNull ActivityEvent activityEvent);

        @NonNull
        ActivityAction createViewDetails(@NonNull ActivityEvent activityEvent);

        @NonNull
        ActivityAction createShowComments(@NonNull ActivityEvent activityEvent);

        @NonNull
        ActivityAction createShowUserDetails(@NonNull ActivityEvent activityEvent);
    }

    /**
     * Each method wraps the given event unchanged with one fixed type; for example
     * createGoToParentPath tags it GO_TO_PARENT_FOLDER, which the adapter's menu handler also
     * treats as a cue to call the back listener.
     */
    public static final class ActionFactoryImpl implements ActionFactory {
        @NonNull
        @Override
        public ActivityAction createGoToFolder(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.GO_TO_FOLDER, activityEvent);
        }

        @NonNull
        @Override
        public ActivityAction createViewFile(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.VIEW_FILE, activityEvent);
        }

        @NonNull
        @Override
        public ActivityAction createGoToParentPath(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.GO_TO_PARENT_FOLDER, activityEvent);
        }

        @NonNull
        @Override
        public ActivityAction createShowComments(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.SHOW_COMMENTS, activityEvent);
        }

        @NonNull
        @Override
        public ActivityAction createViewDetails(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.VIEW_DETAILS, activityEvent);
        }

        @NonNull
        @Override
        public ActivityAction createShowUserDetails(@NonNull ActivityEvent activityEvent) {
            return new ActivityAction(ActivityStreamAction.SHOW_USER_DETAILS, activityEvent);
        }
    }

}
