/*
 * Contract the terms-of-service screen implements for the presenter. It covers showing the domain
 * and the terms text, progress and message display, the agree and decline outcomes, the decline
 * confirmation dialog, and enabling the agree button.
 */
package app.terms.listeners;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface TermsOfServiceView {

    void showDomain(String domainName);

    void showTerms(String termsOfService);

    void setProgressBar(int visibility);

    void showMessage(String message);

    void onUserAgrees();

    void onUserDeclines();

    void showDeclineConfirmationDialog(Bundle savedInstance);

    void enableAgreeBtnHolder(boolean isEnabled);

    Context getContext();

    /**
     * Returns a Fragment rather than a view, so callers that show a snackbar must resolve a view
     * from it themselves.
     */
    Fragment getSnackbarContainer();
}
