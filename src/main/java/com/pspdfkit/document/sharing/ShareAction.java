package com.pspdfkit.document.sharing;

/**
 * Determines which action is used for a {@link ShareTarget}.
 */
public enum ShareAction {
    /**
     * SEND and VIEW are the only actions a ShareTarget can carry.
     */
    SEND,
    VIEW
}
