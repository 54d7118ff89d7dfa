package com.welsafen.mobile.common;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.user.User2;

import java.util.Comparator;

// Single comparator class that dispatches to one of several comparisons selected by kind.
public final class ComparatorAdapter implements Comparator {

    public final int kind;
    public final Object captured;

    /**
     * captured must be of the type the chosen kind casts it to, or compare throws
     * ClassCastException.
     */
    public ComparatorAdapter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Kind 0 is the root-folder ordering from RootFolderUtils, with captured as the
                // current user.
                return RootFolderUtils.compareForSort((User2) captured, (FileRow) a, (FileRow) b);
            default:
                // Only kind 0 has a comparison; no caller passes another kind.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
