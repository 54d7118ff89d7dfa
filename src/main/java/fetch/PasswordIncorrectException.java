package fetch;

/**
 * The password given for the link is wrong.
 */
public class PasswordIncorrectException extends FetchException {
    public PasswordIncorrectException() {
        super();
    }
}
