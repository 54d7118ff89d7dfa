/*
 * Reports a non-fatal error through AppUtils and hands back a caller-chosen fallback value, so a
 * call site can log and carry on in one expression.
 */
package com.welsafen.mobile.utils;

public final class CrashUtils {

    public static <T> T logOrCrash(String errorMessage, T valueToRestore) {
        LoggedException loggedException = new LoggedException(errorMessage);
        AppUtils.logCrashlyticsException(loggedException);
        return valueToRestore;
    }

    public static final class LoggedException extends Exception {
        public LoggedException(String message) {
            super(message);
        }

        /**
         * Keeps only the message of e; the wrapped exception's cause and stack trace are not
         * carried over.
         */
        public LoggedException(Exception e) {
            super(e.getMessage());
        }
    }
}
