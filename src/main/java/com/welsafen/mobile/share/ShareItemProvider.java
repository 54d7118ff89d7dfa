/*
 * Builds the ordered list of share options from three permission flags, reading titles and hints
 * from string resources.
 */
package com.welsafen.mobile.share;

import android.content.Context;

import com.welsafen.mobile.R;

import java.util.ArrayList;

public final class ShareItemProvider {

    public ArrayList<ShareItem> provide(final Context context, final boolean canSend, final boolean canGoToPerms, final boolean canGoToLinks) {
        // The order is fixed: permissions, then link, then upload link, with any option whose flag
        // is false left out. For example, canSend and canGoToLinks alone give [SHARE_LINK,
        // SHARE_UPLOAD_LINK]; all flags false gives an empty list.
        final ArrayList<ShareItem> shareActions = new ArrayList<>();

        if (canGoToPerms) {
            shareActions.add(new ShareItem(context.getString(R.string.folder_permissions), context.getString(R.string.folder_permissions_hint), R.drawable.ic_folder_permissions_black, ShareAction.SHARE_PERMISSIONS));
        }
        if (canSend) {
            shareActions.add(new ShareItem(context.getString(R.string.share_link), context.getString(R.string.share_link_hint), R.drawable.ic_share_on_surface, ShareAction.SHARE_LINK));
        }
        if (canGoToLinks) {
            shareActions.add(new ShareItem(context.getString(R.string.share_upload_link), context.getString(R.string.share_upload_link_hint), R.drawable.ic_upload_link, ShareAction.SHARE_UPLOAD_LINK));
        }

        return shareActions;
    }
}
