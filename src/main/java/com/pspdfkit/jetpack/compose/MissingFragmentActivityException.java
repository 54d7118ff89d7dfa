package com.pspdfkit.jetpack.compose;

/**
 * Exception that can occur when using the DocumentView composable when you're not using a FragmentActivity.
 */
public final class MissingFragmentActivityException extends IllegalStateException {
    /**
     * Unchecked, since it extends IllegalStateException, so callers need not declare it.
     */
    public MissingFragmentActivityException() {
        super(
            "You need to use a fragment activity in order to use the DocumentView composable."
        );
    }

}
