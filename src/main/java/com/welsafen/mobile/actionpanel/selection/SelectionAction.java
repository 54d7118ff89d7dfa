/*
 * Wraps one int action code. The public constants are the named codes, and their values are not
 * consecutive.
 */
package com.welsafen.mobile.actionpanel.selection;

public final class SelectionAction {
    public static final int UPDATE = 2;
    public static final int RENAME = 5;
    public static final int SEND = 4;
    public static final int MARK_OFFLINE = 9;
    public static final int COPY = 13;
    public static final int DELETE = 12;
    public static final int DOWNLOAD_TO_DISK = 14;

    public final int action;

    public SelectionAction(int action) {
        this.action = action;
    }
}
