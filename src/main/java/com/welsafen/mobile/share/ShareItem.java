/*
 * Immutable row data for the share sheet: a title, hint text, a drawable resource id and the
 * action the row triggers.
 */
package com.welsafen.mobile.share;

public final class ShareItem {

    public final String name;
    public final Integer resId;
    public final String desc;
    public final ShareAction shareAction;

    public ShareItem(final String name, final String desc, final Integer resId, final ShareAction shareAction) {
        this.name = name;
        this.desc = desc;
        this.resId = resId;
        this.shareAction = shareAction;
    }

}
