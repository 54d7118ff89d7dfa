package com.welsafen.standin;

/**
 * Stand-in server: a refusal. The router answers it with its status and JSON body.
 */
public final class Fail extends RuntimeException {

    public final int status;
    public final Object body;

    public Fail(int status, String message) {
        this(status, Json.obj("errorMessage", message), message);
    }

    public Fail(int status, Object body, String message) {
        super(message);
        this.status = status;
        this.body = body;
    }
}
