package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A base class for all actions.
 */
public abstract class Action {

    @NonNull
    private final List<Action> subActions;

    public Action(@Nullable List<Action> subActions) {
        // Null becomes an empty list so getSubActions never returns null; a non-null list is kept
        // as given, so later changes to it show through.
        this.subActions = subActions != null ? subActions : Collections.emptyList();
    }

    public Action() {
        this.subActions = Collections.emptyList();
    }

    /**
     * @return A list of actions which are performed after this action. Empty list if there are no subactions; never null.
     */
    @NonNull
    public List<Action> getSubActions() {
        return subActions;
    }

    /**
     * Returns the type of this action.
     */
    @NonNull
    public abstract ActionType getType();

}
