/*
 * A login failure carrying an account status reason; only URGENT_ACTION_PENDING makes
 * shouldRemoteWipe true, so a null reason yields false.
 */
package auth;

import com.welsafen.commons.exeptions.LoginFailedException;

public final class RemoteWipeException extends LoginFailedException {
    private final AccountStatusException.StatusReason reason;

    public RemoteWipeException(String message, String details, AccountStatusException.StatusReason reason) {
        super(message, details);

        this.reason = reason;
    }

    public boolean shouldRemoteWipe() {
        return reason == AccountStatusException.StatusReason.URGENT_ACTION_PENDING;
    }
}
