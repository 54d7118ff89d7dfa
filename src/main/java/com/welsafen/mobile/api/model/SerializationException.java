/*
 * IOException with a fixed message that wraps the cause of a serialization failure.
 */
package com.welsafen.mobile.api.model;

import java.io.IOException;

public final class SerializationException extends IOException {
    public SerializationException(Throwable cause) {
        super("Serialization exception", cause);
    }
}
