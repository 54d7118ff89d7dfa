package com.welsafen.mobile;

/**
 * Interface used to show snackbars and to validate network availability.
 */
public interface SnackbarValidator {

    /**
     * Validate network availability with a default message, if it is not available.
     */
    boolean validateNetworkWithDefaultMessage();

    /**
     * Show a snackbar with the given message.
     */
    void showSnackbar(String message);
}
