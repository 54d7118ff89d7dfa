package auth;

import java.io.IOException;

public final class AccountStatusException extends IOException {

    public final StatusReason reason;

    public AccountStatusException(String reasonString) {
        reason = parseReason(reasonString);
    }

    private static StatusReason parseReason(String reasonString) {
        // valueOf needs the exact constant name; any other text, or null, gives a null reason.
        if (reasonString == null) {
            return null;
        }
        try {
            return StatusReason.valueOf(reasonString);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public enum StatusReason {
        URGENT_ACTION_PENDING, DEVICE_DISABLED, TFA_REQUIRED
    }
}
