/*
 * Immutable description of one action list: the top item, the header title and icon, whether close
 * shows, the action strategy, and which trailing row follows. ActionsAdapter reads these
 * package-visible fields directly to work out rows and types.
 */
package com.welsafen.mobile.actionpanel.view;

import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy;

public final class ActionsViewModel {
    /**
     * Fallback model with no top item, an empty title and neither trailing row, so ActionsAdapter
     * shows no header or footer; its strategy reports not a file and sets up no labels.
     */
    static final ActionsViewModel EMPTY = new ActionsViewModel(ActionsViewModel.TopItem.NOTHING, "", false, new ActionButtonStrategy() {
        @Override
        public boolean isAFile() {
            return false;
        }

        @Override
        public void initLabels() {
        }
    }, 2131231866, true, false, false);

    public enum TopItem {NOTHING}

    final TopItem topItem;
    public final String title;
    final boolean showSelectMore;
    final ActionButtonStrategy actionButtonListStrategy;
    final int iconId;
    final boolean closeVisible;
    final boolean headerIconVisible;
    final boolean showSelectionHint;

    public ActionsViewModel(TopItem topItem, String title, boolean showSelectMore, ActionButtonStrategy actionButtonListStrategy, int iconId, boolean closeVisible, boolean headerIconVisible, boolean showSelectionHint) {
        this.topItem = topItem;
        this.title = title;
        this.showSelectMore = showSelectMore;
        this.actionButtonListStrategy = actionButtonListStrategy;
        this.iconId = iconId;
        this.closeVisible = closeVisible;
        this.headerIconVisible = headerIconVisible;
        this.showSelectionHint = showSelectionHint;
    }
}
