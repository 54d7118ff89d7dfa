/*
 * IOException subtype that wraps a cause under a fixed deserialization message.
 */
package com.welsafen.mobile.api.model;

import java.io.IOException;

public final class DeserializationException extends IOException {

    public DeserializationException(Throwable cause) {
        super("Deserialization exception", cause);
    }
}
