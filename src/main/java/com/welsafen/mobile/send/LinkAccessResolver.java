/*
 * Works out which link access types a share may offer. When per-item accessibility masks are
 * present they alone decide the result; otherwise the result comes from user settings, the ecc
 * flag and a directory database check for private-only links, combined through
 * LinkAccessType.fromPermissions.
 */
package com.welsafen.mobile.send;

import android.content.Context;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.common.model.UserSettings;
import app.terms.model.UserPrefsFacade;

import java.util.ArrayList;

public final class LinkAccessResolver {

    public static LinkAccessType getLinkAccessType(ArrayList<Integer> accessibilityInfo,
                                                   boolean ecc,
                                                   Context context) {
        final UserPrefsFacade facade = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        if (accessibilityInfo != null) {
            // Starting from Integer.MAX_VALUE, the AND keeps only bits set in every mask, so masks
            // 7 and 5 give 5; an empty list leaves MAX_VALUE unchanged.
            int resultMask = Integer.MAX_VALUE;
            for (Integer info : accessibilityInfo) {
                resultMask &= info;
            }
            return new LinkAccessType(resultMask);

        }

        final UserSettings userSettings = UserSettings.get();
        final Boolean allowNoPass = userSettings.getAllowPublicLinksWithoutPassword();
        final Boolean allowWithPass = userSettings.getAllowPublicLinksWithPassword();
        final Boolean allowDomain = userSettings.getServerAllowDomainOnlyLinks();
        final Boolean allowRecipient = userSettings.getServerAllowRecipientsOnlyLinks();
        final Boolean eccRestrictPublicLinks = WelsafenAppObj.getDirDbHelper().isEccFileStorePrivateLinksOnly(facade.getDomain(""), "");

        boolean allowAnyoneWithoutPassword;
        boolean allowAnyoneWithPassword;
        // When the directory database reports private-only links, both anyone options are switched
        // off whatever the user settings say.
        if (eccRestrictPublicLinks != null && eccRestrictPublicLinks != Boolean.FALSE) {
            allowAnyoneWithoutPassword = false;
            allowAnyoneWithPassword = false;
        } else {
            allowAnyoneWithoutPassword = allowNoPass;
            // Password-protected public links need ecc as well as the setting, while the
            // no-password option follows the setting alone.
            allowAnyoneWithPassword = allowWithPass && ecc;
        }

        // Domain-only and recipients-only links are likewise offered only when ecc is true.
        boolean allowDomainOnly = ecc && allowDomain;
        boolean allowRecipientsOnly = ecc && allowRecipient;

        return LinkAccessType.fromPermissions(allowAnyoneWithoutPassword, allowAnyoneWithPassword, allowDomainOnly, allowRecipientsOnly);
    }
}
