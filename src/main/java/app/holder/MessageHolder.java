/*
 * Immutable holder that carries one message string, fixed when the object is built.
 */
package app.holder;

public final class MessageHolder {
    private final String message;

    public MessageHolder(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
