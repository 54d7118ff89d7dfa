/*
 * Consumer that removes each accepted MenuAction from the owner's list. Each call removes at most
 * the first equal entry, and an argument that is not a MenuAction throws ClassCastException.
 */
package com.welsafen.mobile.actionpanel.selection;

import fileactions.MenuAction;

import java.util.function.Consumer;

public final class RemoveActionConsumer implements Consumer {
    public final int index;
    public final ActionButtonStrategy owner;

    public RemoveActionConsumer(ActionButtonStrategy owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void accept(Object action) {
        owner.removeAction((MenuAction) action);
    }
}
