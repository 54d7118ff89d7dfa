/*
 * Routes clicks from the move and copy buttons to static handlers on the fragment, chosen by the
 * index fixed at construction.
 */
package com.welsafen.mobile.movecopy;

import android.view.View;

public final class MoveCopyClickListener implements View.OnClickListener {
    public final int index;
    public final MoveCopyFragment fragment;

    public MoveCopyClickListener(MoveCopyFragment moveCopyFragment, int i) {
        this.index = i;
        this.fragment = moveCopyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MoveCopyFragment moveCopyFragment = this.fragment;
        // Index 0 means move. Any other index runs copy, so an unexpected index triggers a copy
        // rather than doing nothing.
        switch (i) {
            case 0:
                MoveCopyFragment.onMoveButtonClick(moveCopyFragment, view);
                return;
            default:
                MoveCopyFragment.onCopyButtonClick(moveCopyFragment, view);
                return;
        }
    }
}
