/*
 * Holds a possibly null path to launch, reported as ActionType.LAUNCH, and compares, hashes and
 * prints by that path alone.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Action that will launch another document or execute a command.
 */
public final class LaunchAction extends Action {

    private final String path;

    public LaunchAction(@Nullable String path) {
        // Passes null sub-actions, which the base class turns into an empty list.
        this(path, null);
    }

    public LaunchAction(@Nullable String path, @Nullable List<Action> subActions) {
        super(subActions);
        this.path = path;
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.LAUNCH;
    }

    /**
     * @return Path of the executable or document.
     */
    @Nullable
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof LaunchAction)) {return false;}

        LaunchAction that = (LaunchAction)o;
        // Objects.equals treats two null paths as equal, and a null path against a non-null one as
        // unequal.
        return Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null path, so hashing does not throw when no path was given.
        return Objects.hash(path);
    }

    @Override
    public String toString() {
        return "LaunchAction{" + "path='" + path + '\'' + "} ";
    }
}
