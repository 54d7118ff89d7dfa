/*
 * Immutable toast message with an optional tag, which the one-argument constructor leaves null.
 * OpenFileValidator passes the caller's via string as the tag.
 */
package com.welsafen.mobile.openfile;

public final class ToastEvent {

    private final String message;
    private final String tag;

    public ToastEvent(String message) {
        this(message, null);
    }

    public ToastEvent(String message, String tag) {
        this.message = message;
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }
}
