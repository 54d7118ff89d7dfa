/*
 * Holds a target page index for navigation inside the current document, reported as
 * ActionType.GOTO.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Action that allows you to navigate to the provided page.
 */
public final class GoToAction extends Action {

    private final int pageIndex;

    /**
     * Without a sub-action list, the base constructor supplies an empty one.
     */
    public GoToAction(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GoToAction(int pageIndex, @Nullable List<Action> subActions) {
        super(subActions);
        this.pageIndex = pageIndex;
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.GOTO;
    }

    /**
     * @return Page index to be navigated to.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Equality compares only the page index, so two actions to the same page with different
     * sub-actions are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof GoToAction)) { return false; }

        GoToAction that = (GoToAction) o;

        return pageIndex == that.pageIndex;
    }

    @Override
    public int hashCode() {
        // The page index itself is the hash, so page 4 hashes to 4, consistent with equals using
        // only that field.
        return pageIndex;
    }

    @Override
    public String toString() {
        return "GoToAction{" + "pageIndex=" + pageIndex + '}';
    }
}
