/*
 * Application exception that carries either a detail message or a wrapped cause.
 */
package app.error;

import t1.CoreException;

public class ApiException extends CoreException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(Throwable e) {
        super(e);
    }

}
