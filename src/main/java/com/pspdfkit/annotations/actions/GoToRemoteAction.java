/*
 * Pairs a path to another PDF with a page index in it, reported as ActionType.GOTO_REMOTE, with
 * equality and hashing over those two values.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Action that allows you to navigate to a page in another document.
 */
public final class GoToRemoteAction extends Action {

    private final String pdfPath;
    private final int pageIndex;

    public GoToRemoteAction(@NonNull String pdfPath, int pageIndex) {
        // Delegates with null sub-actions, which the Action constructor replaces with an empty
        // list, so getSubActions still returns a list.
        this(pdfPath, pageIndex, null);
    }

    public GoToRemoteAction(@NonNull String pdfPath, int pageIndex, @Nullable List<Action> subActions) {
        // The path is stored as given; nothing here enforces the NonNull annotation at runtime.
        super(subActions);
        this.pdfPath = pdfPath;
        this.pageIndex = pageIndex;
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.GOTO_REMOTE;
    }

    /**
     * @return Path of the document containing the destination page.
     */
    @NonNull
    public String getPdfPath() {
        return pdfPath;
    }

    /**
     * @return Index of the page in the document.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof GoToRemoteAction)) {return false;}

        GoToRemoteAction that = (GoToRemoteAction)o;
        // Sub-actions are left out of the comparison, and Objects.equals keeps the path check from
        // throwing if a null path was passed in.
        return pageIndex == that.pageIndex
                && Objects.equals(pdfPath, that.pdfPath);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal actions share a hash.
        return Objects.hash(pdfPath, pageIndex);
    }

    @Override
    public String toString() {
        return "GoToRemoteAction{" + "pdfPath='" + pdfPath + '\'' + ", pageIndex=" + pageIndex + '}';
    }
}
