/*
 * Final ApiException subtype built from either a message or a cause.
 */
package app.error;

public final class ServiceException extends ApiException {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable e) {
        super(e);
    }
}
