package com.welsafen.adminaccess.ui.users.adapter;

import android.view.View;

import com.welsafen.bookmarks.BookmarksAdapter;
import com.welsafen.garverio.ui.GarveRio;
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark;
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmarkViewHolder;
import com.welsafen.project.projectlocation.edit.EditLocationFragment;

import accountmodel.SidenavAccount;
import app.bookmarks.model.Bookmark;
import app.binding2.EditProjectLocationBinding;
import app.sidenav.holders.SidenavAccountViewHolder;
import com.welsafen.comments.ui.addcomment.UserItem;

/**
 * Long-click dispatcher shared by several lists. Target and payload are plain Objects whose
 * expected types depend on kind.
 */
public final class UsersAdapterLongClickListener implements View.OnLongClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final Object target;
    public final Object payload;

    public UsersAdapterLongClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return UsersAdapter.UserViewHolder.onUserLongClick((UsersAdapter) this.target, (UserItem) this.payload, view);
            case 1:
                return BookmarksAdapter.onBookmarkLongClick((BookmarksAdapter) this.target, (Bookmark) this.payload, view);
            case 2:
                return GarveRio.MenuItemViewHolder.onItemLongClick((GarveRio) this.target,
                        (GarveRio.MenuItemViewHolder) this.payload, view);
            case 3:
                return SidenavAccountViewHolder.onAccountLongClick((SidenavAccountViewHolder) this.target, (SidenavAccount) this.payload, view);
            case 4:
                return NavigatorBookmarkViewHolder.onBookmarkLongClick((NavigatorBookmarkViewHolder) this.target,
                        (NavigatorBookmark) this.payload, view);
            // Kind 5 and any other value end here. Target is the binding and payload the fragment,
            // the reverse of the owner-then-item order in the other cases, so swapping them throws
            // ClassCastException.
            default:
                return EditLocationFragment.onLocationLongClick((EditProjectLocationBinding) this.target, (EditLocationFragment) this.payload, view);
        }
    }
}
