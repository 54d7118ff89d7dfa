package com.pspdfkit.signatures.signers;

import androidx.annotation.NonNull;

/**
 * Lets the user's password unlock a private key. Feedback arrives through the listener: success,
 * an error with a user-readable message, or a request to prompt, with PASSWORD_MISSING before any
 * password is given and PASSWORD_INVALID after a rejected one.
 */
public interface SignerPasswordPrompt {
    /**
     * Unlocks the private key with a given password provided by the user.
     *
     * @param password A password obtained by prompting the user.
     */
    void unlockPrivateKeyWithPassword(@NonNull final String password);

    /**
     * Listens to loading feedback events.
     *
     * @param listener Instance listening to loading feedback.
     */
    void setLoadingFeedbackListener(@NonNull final LoadingFeedbackListener listener);

    /**
     * Receives loading feedback events.
     */
    interface LoadingFeedbackListener {

        /**
         * See {@link #onInteractionRequired(InteractionReason)}.
         */
        enum InteractionReason {
            /** No password has yet been provided. */
            PASSWORD_MISSING,

            /** Password was provided but it was invalid. */
            PASSWORD_INVALID
        }

        /**
         * Signing has finished successfully.
         */
        void onSuccess();

        /**
         * Signing has failed with an exception.
         *
         * @param userMessage User readable message.
         * @param throwable The cause.
         */
        void onError(@NonNull final String userMessage, final Throwable throwable);

        /**
         * Signing can't continue in the background and user must be prompted to unlock the private key.
         *
         * @param reason The cause.
         */
        void onInteractionRequired(@NonNull final InteractionReason reason);
    }
}
