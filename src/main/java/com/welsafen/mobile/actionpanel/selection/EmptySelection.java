/*
 * Strategy with no actions: each get call builds a new, uncached instance using the EMPTY
 * producer, and it is never a file.
 */
package com.welsafen.mobile.actionpanel.selection;

public final class EmptySelection extends ActionButtonStrategy {

    public static ActionButtonStrategy get(ActionMode mode) {
        final EmptySelection instance = new EmptySelection();
        instance.setMode(mode, LabelProducer.EMPTY);
        return instance;
    }


    @Override
    public void initLabels() {
    }

    @Override
    public boolean isAFile() {
        return false;
    }


}
