package fetch;

/**
 * The link needs a password.
 */
public class PasswordRequiredException extends FetchException {
    public PasswordRequiredException() {
        super();
    }
}
