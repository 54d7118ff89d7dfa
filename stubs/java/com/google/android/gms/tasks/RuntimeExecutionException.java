// Stand-in for Google Play services' tasks API (com.google.android.gms.tasks), not served by any registry here.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
