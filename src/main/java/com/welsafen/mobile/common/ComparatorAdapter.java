package com.welsafen.mobile.common;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.user.User2;

import dagger.internal.codegen.binding.i1_2;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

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
            case 1:
                return com.google.android.exoplayer2.mediacodec.n_2.d(
                        (com.google.android.exoplayer2.mediacodec.n_2.g_2) captured, a, b);
            case 2:
                return i1_2.b_2.m((Map) captured, (dagger.internal.codegen.model.p_2.g_2) a,
                        (dagger.internal.codegen.model.p_2.g_2) b);
            // Any kind other than 0 to 2 lands here, treating captured as an array of Function1.
            default:
                return kotlin.comparisons.b_2.e((Function1[]) captured, a, b);
        }
    }
}
