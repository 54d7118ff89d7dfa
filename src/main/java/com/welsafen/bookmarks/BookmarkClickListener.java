/*
 * Routes a click on a bookmark row to one of BookmarksAdapter's static handlers, passing the
 * adapter, the row's BookmarkState and the clicked view.
 */
package com.welsafen.bookmarks;

import android.view.View;

public final class BookmarkClickListener implements View.OnClickListener {
    public BookmarkClickListener(BookmarksAdapter bookmarksAdapter, BookmarkState bookmarkState, int taskType) {
        this.taskType = taskType;
        this.owner = bookmarksAdapter;
        this.argument = bookmarkState;
    }

    @Override
    public final void onClick(View view) {
        // taskType 0 handles the item click; any other value handles the checkbox click.
        switch (this.taskType) {
            case 0:
                BookmarksAdapter.handleItemClick(this.owner, this.argument, view);
                break;
            default:
                BookmarksAdapter.handleCheckboxClick(this.owner, this.argument, view);
        }

    }

    public final int taskType;
    public final BookmarksAdapter owner;
    public final BookmarkState argument;
}
