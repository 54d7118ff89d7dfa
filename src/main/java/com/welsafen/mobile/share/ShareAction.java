/*
 * Kinds of share target a ShareItem can carry, one for each option ShareItemProvider can offer.
 */
package com.welsafen.mobile.share;

public enum ShareAction {
    SHARE_PERMISSIONS, SHARE_LINK, SHARE_UPLOAD_LINK
}
