/*
 * Drives the send screen: it loads the access restrictions for the items in a SendRequest, turns
 * them into a LinkAccessType and moves the SendView through loading, error, blocked and tooltip
 * states. init must run first; it either builds empty settings, restores saved ones or starts an
 * asynchronous fetch whose result lands in restrictedAccessLevels and is handed to
 * processRestrictions. onSaveInstanceState and onDestroyView tie that state and the fetch
 * subscription to the view lifecycle. It also turns a picked contact into an email entry and
 * builds the messages shown after sending.
 */
package com.welsafen.mobile.send;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.welsafen.mobile.R;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.api.model.FileAccessSettings;
import com.welsafen.mobile.api.model.LinkShareInfo;
import app.util2.EmailUtils;
import app.sendrequest.SharingService;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import java.util.List;

public final class SendPresenter {

    /**
     * Bundle key under which the restriction settings survive recreation, letting init skip a new
     * fetch.
     */
    private static final String TAG_RESTRICTEDACCESSLEVELSRESPONSE = "TAG_RESTRICTEDACCESSLEVELSRESPONSE";
    /**
     * Restriction settings last obtained; null until init or a fetch fills it, and saved as is by
     * onSaveInstanceState.
     */
    FileAccessSettings restrictedAccessLevels;

    private Context context;
    private SendView sendFragmentView;
    private SendRequest sendRequest;
    private SharingService shareService;
    private LinkAccessPolicy restrictionsConnector;
    private RestrictionMessageProvider restrictionsLevelMessageProvider;

    /**
     * Starts as an empty subscription so onDestroyView can check it even when no fetch was
     * started.
     */
    Subscription subscription = Subscriptions.empty();

    public interface SendView {
        void applyLinkAccessTypeRestrictions(LinkAccessType linkAccessType);

        void showSnackbar(String restrictionsLevelText);

        void showRestrictionsTooltip(String restrictionsLevelText);

        void restrictionsLoadingView(Boolean visible);

        void restrictionsHolder(Boolean visible);

        void restrictionsAllBlockedView(Boolean visible);

        void restrictionsFetchingError(Boolean visible);

        void appendEmail(String email);
    }

    public SendPresenter(Context context,
                         SendRequest sendRequest,
                         SendView sendFragmentView,
                         SharingService shareService,
                         LinkAccessPolicy restrictionsConnector,
                         RestrictionMessageProvider restrictionsLevelMessageProvider) {
        this.context = context;
        this.sendRequest = sendRequest;
        this.sendFragmentView = sendFragmentView;
        this.shareService = shareService;
        this.restrictionsConnector = restrictionsConnector;
        this.restrictionsLevelMessageProvider = restrictionsLevelMessageProvider;
    }

    //Restrictions

    private boolean containsFolder() {
        // True only when an entry id equals the empty string; init then builds empty settings
        // instead of fetching.
        return sendRequest.getEntryIds().contains("");
    }

    private void setupFolderSharing() {
        restrictedAccessLevels = new FileAccessSettings();
        processRestrictions();
    }

    /**
     * The restriction area is shown with only the loading indicator before subscribing; the
     * subscription is kept so onDestroyView can cancel a pending fetch.
     */
    public void fetchRestrictions() {
        sendFragmentView.restrictionsHolder(true);
        sendFragmentView.restrictionsFetchingError(false);
        sendFragmentView.restrictionsLoadingView(true);

        subscription = shareService.fetchRestrictions(sendRequest).subscribe(new subscribers.SafeSubscriber<FileAccessSettings>() {
            @Override
            public void safeOnNext(final FileAccessSettings fileAccessSettings) {
                sendFragmentView.restrictionsLoadingView(false);
                restrictedAccessLevels = fileAccessSettings;
                processRestrictions();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the restriction area stays visible with the error view in place of
                // the loader, and restrictedAccessLevels keeps its previous value.
                sendFragmentView.restrictionsHolder(true);
                sendFragmentView.restrictionsLoadingView(false);
                sendFragmentView.restrictionsFetchingError(true);
            }
        });
    }

    public void getEmail(int resultCode,
                         int requestCode,
                         Intent data,
                         String previousEmail) {
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }

        // Only request code 10 is handled: the returned URI is queried and the email address
        // column of its first row is read.
        if (requestCode == 10) {
            final Uri result = data.getData();
            if (result == null) {
                return;
            }

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(result, null, null, null, null);

                String email = "";

                if ((cursor != null) && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the result lacks the email address column;
                    // the finally block still closes the cursor.
                    email = EmailUtils.neutralizeEmail(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS)));
                }

                if (email.length() == 0) {
                    sendFragmentView.showSnackbar(context.getString(R.string.no_email_for_contact));
                } else {
                    if (previousEmail.contains(email) == false) {
                        sendFragmentView.appendEmail(String.format("%1$s,", email));
                    } else {
                        sendFragmentView.showSnackbar(context.getString(R.string.email_already_inserted));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    //Send

    public String getFileName(List<String> paths) {
        // The count comes from the given list while the noun depends on the request, so three
        // paths of files give 3 followed by the files string.
        boolean filesOnly = sendRequest.isFilesOnly();
        String itemsOf =context.getString(filesOnly ? R.string.files : R.string.folders);
        return String.format("%1$s %2$s", paths.size(), itemsOf);
    }

    private String getSnackbarMessage() {
        final List<String> paths = sendRequest.getPaths();
        final int size = paths.size();

        // The plural form is chosen from the number of paths in the request itself.
        return sendRequest.isFilesOnly()
                ? context.getResources().getQuantityString(R.plurals.file_sent, size)
                : context.getResources().getQuantityString(R.plurals.folder_sent, size);
    }

    public String getLinkSentMessage(LinkShareInfo linkShareInfo) {
        String message = getSnackbarMessage();
        // With a password, the copied-password notice is joined after the message with a period
        // and a space.
        if (linkShareInfo.getPassword() != null) {
            return String.format("%1$s. %2$s", message, context.getString(R.string.pwd_copied_msg));
        } else {
            return message;
        }
    }

    //Life cycle

    public void init(Bundle savedInstanceState) {
        // Order matters: the empty entry id case comes first, then saved settings are reused, and
        // only when neither applies does a fetch start.
        if (containsFolder()) {
            setupFolderSharing();
        } else {
            if (savedInstanceState == null
                    || savedInstanceState.getSerializable(TAG_RESTRICTEDACCESSLEVELSRESPONSE) == null) {
                fetchRestrictions();
            } else {
                restrictedAccessLevels = (FileAccessSettings) savedInstanceState.getSerializable(TAG_RESTRICTEDACCESSLEVELSRESPONSE);
                processRestrictions();
            }
        }
    }

    public void onDestroyView() {
        // Cancelling here stops fetch callbacks from reaching a destroyed view; the guard skips
        // subscriptions that have already ended.
        if (subscription.isUnsubscribed() == false) {
            subscription.unsubscribe();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores null while a fetch is still pending; init then finds no saved value and fetches
        // again.
        outState.putSerializable(TAG_RESTRICTEDACCESSLEVELSRESPONSE, restrictedAccessLevels);
    }

    public void processRestrictions() {
        // The policy maps the settings to a LinkAccessType; when no link type is accessible the
        // blocked view replaces the options.
        LinkAccessType linkAccessType = restrictionsConnector.connectWith(restrictedAccessLevels);
        if (linkAccessType.isLinkAccessible()) {
            sendFragmentView.restrictionsHolder(false);
            sendFragmentView.applyLinkAccessTypeRestrictions(linkAccessType);
            // A second policy check decides whether the tooltip about new restrictions appears,
            // based on isLocalRestrictionStronger.
            if (restrictionsConnector.isLocalRestrictionStronger(restrictedAccessLevels)) {
                informAboutNewRestrictions();
            }
        } else {
            sendFragmentView.restrictionsHolder(true);
            sendFragmentView.restrictionsAllBlockedView(true);
        }
    }

    public void informAboutNewRestrictions() {
        // The restricted levels are turned into readable text and inserted into the info string
        // before the tooltip shows it.
        String restrictionsLevelText = restrictionsLevelMessageProvider.provide(restrictedAccessLevels.getRestrictedAccessLevels());
        String fragment_send_new_restrictions_info = context.getString(R.string.fragment_send_new_restrictions_info, restrictionsLevelText);

        sendFragmentView.showRestrictionsTooltip(fragment_send_new_restrictions_info);
    }
}
