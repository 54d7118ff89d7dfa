/*
 * Wraps a FragmentDirectory action as a Runnable. Kind 0 runs applyPaddingForSelection, and any
 * other kind runs showPlusNewAfterAnimation.
 */
package com.welsafen.mobile.directory;

public final class DirectoryRunnable implements Runnable {
    public final FragmentDirectory directory;
    public final int kind;

    public DirectoryRunnable(FragmentDirectory directory, int kind) {
        this.kind = kind;
        this.directory = directory;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                FragmentDirectory.applyPaddingForSelection(directory);
                break;
            default:
                FragmentDirectory.showPlusNewAfterAnimation(directory);
                break;
        }
    }
}
