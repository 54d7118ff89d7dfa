package com.welsafen.mobile.send;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import app.datetime.DateFormatter;
import app.domain.Domain;
import org.parceler.Parcels;
import app.permissions.PermissionMessages;
import app.permissions.PermissionsHelper;
import app.sendrequest.SendRequestTransformer;
import app.sendrequest.SharingService;
import subscribers.SafeSubscriber;
import app.terms.model.UserPrefsFacade;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.ShareLinkEvents;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.actionpanel.common.ActionFragment;
import com.welsafen.mobile.api.model.LinkShareInfo;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.model.FileItemType;
import com.welsafen.mobile.model.FolderIconKt;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.FileDescriptionViews;
import com.welsafen.uicomponents.SnackbarUtils;
import rx.Observer;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen that shares the requested items as a link, either sent by email or copied to the
 * clipboard. Logic lives in SendPresenter and widgets in SendLinkView; this class bridges them to
 * the activity, permissions and dialogs.
 */
public class SendFragment extends ActionFragment implements WelsafenDialog.WelsafenDialogHost, ShareInteractor,
        SendPresenter.SendView {

    private static final int REQUEST_CODE_CONTACT_USER_CLICK = 21;
    private static final int DIALOG_ID_DATE_PICKER = 1;
    private static final String LINK_LABEL = "link";
    private static final String VERIFICATION_FRAGMENT_TAG = "verification";
    private static final String PREV_SOFT_INPUT_MODE = "PrevSoftInputMode";
    private static final String PASSWORD_LABEL = "password";

    private SendRequest request;
    private SendPresenter sendFragmentDelegate;
    private SendLinkView sendView;

    private View mProgressIndicator;
    private boolean mOperationOngoing;

    private SharingService shareService;
    private UserSettings userSettings;
    private Integer mPrevSoftInputmode;

    public static SendFragment getInstance(SendRequest request) {
        Bundle args = new Bundle();
        args.putParcelable("SEND_REQUEST", Parcels.wrap(request));

        SendFragment fragment = new SendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The message depends on link count and password. For example, one link with a password gives
     * link_and_pswd_copied_msg, and three links without one give links_copied_msg.
     */
    private int getLinkCopiedMessage(LinkShareInfo linkShareInfo) {
        boolean hasPassword = linkShareInfo.getPassword() != null;
        if (linkShareInfo.getLinks().size() == 1) {
            return hasPassword ? R.string.link_and_pswd_copied_msg : R.string.link_copied_msg;
        } else {
            return hasPassword ? R.string.links_and_pswd_copied_msg : R.string.links_copied_msg;
        }
    }

    private void hideKeyboard(FragmentActivity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initFileDescription(ArrayList<String> filenames, ArrayList<String> fileroots, FileItemType fileItemType,
                                     View rootView) {
        // Exactly one item uses its own name and path. Any other count, including zero, takes the
        // plural description. With one name, fileroots must hold at least one entry.
        if (filenames.size() == 1) {
            final String fileName = filenames.get(0);
            final String rootId = fileroots.get(0);
            initFileDescription(fileName, rootId, fileItemType, rootView);
        } else {
            initMultipleFileDescription(filenames, rootView);
        }
    }

    private void initFileDescription(String name, String path, FileItemType fileItemType, View rootView) {
        // The displayed name is passed through RootFolderUtils together with its path before use.
        name = RootFolderUtils.handlePrivateFoldersName(name, path, getActivity());

        final FragmentActivity activity = requireActivity();
        FileDescriptionViews.initDescription(name, activity, rootView);
        if (fileItemType == FileItemType.FILE) {
            // The single-file thumbnail uses the first entry id, so getEntryIds() must not be
            // empty here.
            FileDescriptionViews.loadSingleThumbNail(name, request.isFilesOnly(), request.getEntryIds().get(0),
                    getResources(), activity, rootView);
        } else {
            FileDescriptionViews.setSingleFolderThumbnailByResource(
                    FolderIconKt.getFolderIconResource(fileItemType),
                    getResources(),
                    rootView
            );
        }
    }

    private void initMultipleFileDescription(ArrayList<String> filenames, View rootView) {
        final int size = filenames.size();
        // size is passed twice: once to pick the plural form, once as the format argument.
        final String description = request.isFilesOnly()
                ? getResources().getQuantityString(R.plurals.file_counted_name, size, size)
                : getResources().getQuantityString(R.plurals.folder_counted_name, size, size);

        final FragmentActivity activity = requireActivity();
        FileDescriptionViews.initDescription(description, activity, rootView);
        FileDescriptionViews.loadMultipleThumbnail(rootView, request.isFilesOnly(), activity, false);
    }

    private void initProgressIndicator(View rootView) {
        mProgressIndicator = rootView.findViewById(R.id.filedesc_progress);
    }

    private void openContacts() {
        final Intent intent = new Intent(Intent.ACTION_PICK, Email.CONTENT_URI);
        if (AppUtils.isIntentCallable(intent, getActivity())) {
            // The picked contact comes back through onActivityResult, which hands every result to
            // the presenter.
            startActivityForResult(intent, 10);
        } else {
            SnackbarUtils.showMessage(this, R.string.couldn_t_find_contacts_app);
        }
    }

    private boolean requireContactPermission(){
        return true;
    }

    private void setProgressIndicatorVisibility(boolean visible) {
        // GONE, so the hidden indicator takes no space in the layout.
        mProgressIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showContactNotGrantedMessage() {
        String msgPermissionDenied = PermissionsHelper.getErrorMessage(getActivity(),
                R.string.runtime_permission_contacts);
        View snackBarContainer = getActivity().findViewById(R.id.snackbar_container);

        SnackbarUtils.showMessageWithAction(snackBarContainer, msgPermissionDenied,
                PermissionMessages.provideMessage(getActivity()),
                PermissionMessages.provideAction(getActivity()));
    }

    /**
     * mOperationOngoing makes copyLink and sendLink ignore taps until hideProgress clears it.
     */
    private void showProgress() {
        setProgressIndicatorVisibility(true);
        mOperationOngoing = true;
    }

    @Override
    public void appendEmail(String email) {
        sendView.emailView.append(email);
    }

    @Override
    public void applyLinkAccessTypeRestrictions(LinkAccessType linkAccessType) {
        sendView.setLinkAccessType(linkAccessType);
        sendView.initAccessibleByView();
    }

    @Override
    public void copyLink() {
        if (mOperationOngoing) { // Prevent multiple clicks
            return;
        }

        showProgress();

        UiElement uiElement = request.isFilesOnly() ? UiElement.FILES : UiElement.FOLDERS;
        final String elementsFrom = uiElement.getValue();
        final int elementCount = request.getFilenames().size();
        final boolean isPreviewOnly = sendView.isPreviewOnly();
        ShareLinkEvents.copyLinkSubmit(elementsFrom, elementCount, isPreviewOnly).log();

        // copyLink builds the request with false, and sendLink builds it with true.
        ShareRequest shareRequest = ShareRequest.fromShareView(sendView, false);
        shareService.share(shareRequest).subscribe(copyObserver);
    }

    /**
     * The host receives RESULT_OK with the ShareEvent under "ShareEventKey", and then this screen
     * closes.
     */
    private void commonOnNext(ShareEvent sharedEvent) {
        hideProgress();
        setActionResult(Activity.RESULT_OK, new Intent().putExtra("ShareEventKey", sharedEvent));
        finishAction();
    }

    private void commonOnError(Throwable e) {
        hideProgress();
        showSnackbar(e.getMessage());
    }

    @Override
    public void finishAction() {
        FragmentActivity activity = getActivity();
        // The keyboard is hidden only when some view holds focus, since its window token is
        // needed.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            hideKeyboard(activity, currentFocus);
        }
        super.finishAction();
    }

    /**
     * Returns the activity, so this is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public String getFileName() {
        return request.getItemsName(getResources());
    }

    @Override
    public int getRequestCode() {
        return 28;
    }

    public void hideProgress() {
        setProgressIndicatorVisibility(false);
        mOperationOngoing = false;
    }

    @Override
    public void initFileDescription(View rootView) {
        initFileDescription(
                request.getFilenames(),
                request.getPaths(),
                request.fileRowItemType,
                rootView
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded along with the current email field text, and the presenter
        // sorts it by request code.
        sendFragmentDelegate.getEmail(resultCode, requestCode, data, sendView.emailView.getText().toString());
    }

    @Override
    public boolean onBackPressed() {
        // no op
        return false;
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
        // No op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSettings = UserSettings.get();

        Bundle args = getArguments();
        request = Parcels.unwrap(args.getParcelable("SEND_REQUEST"));
        // Without link access a message is shown and the screen finishes. The return skips
        // restoring the soft input mode and creating shareService.
        LinkAccessType linkAccessType = LinkAccessResolver.getLinkAccessType(request.getAccessibilityInfo(), request.isFilesOnly(), getActivity());
        if (!linkAccessType.isLinkAccessible()) {
            SnackbarUtils.showMessage(this, R.string.you_do_not_have_send_permission);
            finishAction();
            return;
        }

        // After recreation the window already uses ADJUST_RESIZE. Restoring the saved mode keeps
        // the original one for onDetach.
        if (savedInstanceState != null && savedInstanceState.containsKey(PREV_SOFT_INPUT_MODE)) {
            mPrevSoftInputmode = savedInstanceState.getInt(PREV_SOFT_INPUT_MODE);
        }

        shareService = new SharingService(
                getActivity(),
                new SendRequestTransformer()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_send, container, false);
        initProgressIndicator(rootView);

        LinkAccessType linkAccessType =
                LinkAccessResolver.getLinkAccessType(request.getAccessibilityInfo(), request.isFilesOnly(), rootView.getContext());

        LegacyUserProvider userPrefsProvider = new LegacyUserProvider(getActivity());
        UserPrefsFacade userPrefs = userPrefsProvider.get();
        final AppUtils domainRepository = new AppUtils();
        final Domain domain = domainRepository.getCurrentDomain(userPrefs);
        LinkAccessPolicy linkAccessPolicy = new LinkAccessPolicy(linkAccessType);
        RestrictionMessageProvider restrictionMessageProvider =
                new RestrictionMessageProvider(getResources(), domain);

        sendFragmentDelegate = new SendPresenter(getActivity(), request, this, shareService, linkAccessPolicy,
                restrictionMessageProvider);

        sendView = new SendLinkView(rootView, userSettings, this, new ExpiryDefaults(getActivity()), request,
                getActivity().getWindow(), rootView.findViewById(R.id.snackbar_container), linkAccessType);

        // 4: contacts permission request code
        PermissionsHelper.verifyPermission(this, 4);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sendFragmentDelegate.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Tablet-only, mirroring onViewCreated. It puts back the soft input mode captured there.
        FragmentActivity activity = requireActivity();
        if (ExtensionsKt.isTablet(activity)) {
            if (activity.getCurrentFocus() != null) {
                hideKeyboard(activity, activity.getCurrentFocus());
            }

            if (mPrevSoftInputmode != null) {
                activity.getWindow().setSoftInputMode(mPrevSoftInputmode);
            }
        }

        super.onDetach();
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        switch (dialog.getDialogId()) {
            case DIALOG_ID_DATE_PICKER:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 4 (made in onCreateView) only reports a denial. REQUEST_CODE_CONTACT_USER_CLICK
        // (made from pickContacts) opens the contact picker once granted.
        if (requestCode == 4 && !PermissionsHelper.permissionWasGranted(grantResults)) {
            showContactNotGrantedMessage();
        } else if (requestCode == REQUEST_CODE_CONTACT_USER_CLICK) {
            if (PermissionsHelper.permissionWasGranted(grantResults)) {
                openContacts();
            } else {
                showContactNotGrantedMessage();
            }
        }
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        switch (dialog.getDialogId()) {
            case DIALOG_ID_DATE_PICKER:
                DialogDatePicker datePicker = (DialogDatePicker) dialog;
                Calendar calendar = Calendar.getInstance();
                // The calendar starts at the current moment and set() changes only year, month and
                // day, so the current time of day stays in millis. Months are zero-based both in
                // DatePicker and in Calendar.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());

                long millis = calendar.getTimeInMillis();
                sendView.expireByDateTextView.setText(DateFormatter.INSTANCE.format(millis));
                datePicker.dismiss();
                break;
        }
    }

    @Override
    public void pickContacts() {
        if (requireContactPermission()) {
            // When verifyPermission returns true, contacts open at once. Otherwise the answer
            // arrives in onRequestPermissionsResult under REQUEST_CODE_CONTACT_USER_CLICK.
            if (PermissionsHelper.verifyPermission(this, 4, REQUEST_CODE_CONTACT_USER_CLICK)) {
                openContacts();
            }
        } else {
            openContacts();
        }
    }

    @Override
    public void restrictionsAllBlockedView(Boolean mode) {
        sendView.restrictionsAllBlockedView(mode);
    }

    @Override
    public void restrictionsFetchingError(Boolean mode) {
        sendView.restrictionsFetchingError(mode);
    }

    @Override
    public void restrictionsHolder(Boolean mode) {
        sendView.restrictionsHolder(mode);
    }

    @Override
    public void restrictionsLoadingView(Boolean mode) {
        sendView.restrictionsLoadingView(mode);
    }

    @Override
    public void retryRestrictionsFetching() {
        sendFragmentDelegate.fetchRestrictions();
    }

    @Override
    public void sendLink() {
        if (mOperationOngoing) { // Prevent multiple clicks
            return;
        }

        showProgress();

        getView();

        final boolean copyMe = sendView.copyMeView.isChecked();
        ShareLinkEvents.sendLinkSubmit(
                request.isFilesOnly() ? "files" : "folders",
                request.getPaths().size(),
                copyMe,
                sendView.isPreviewOnly()).log();

        ShareRequest shareRequest = ShareRequest.fromShareView(sendView, true);
        shareService.share(shareRequest).subscribe(sendObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The mode is written only once it has been captured, which happens only on tablets.
        if (mPrevSoftInputmode != null) {
            outState.putInt(PREV_SOFT_INPUT_MODE, mPrevSoftInputmode);
        }
        // sendFragmentDelegate is created in onCreateView, so it must exist before state is saved.
        sendFragmentDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = requireActivity();
        final boolean isTablet = ExtensionsKt.isTablet(activity);
        if (isTablet) {
            // The mode is captured only the first time. A later view would otherwise record
            // ADJUST_RESIZE as the previous mode.
            if (mPrevSoftInputmode == null) {
                mPrevSoftInputmode = activity.getWindow().getAttributes().softInputMode;
            }
            // Resize mode is set on tablets, and onDetach undoes it.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The presenter starts after the soft input mode is set, using any saved state.
        sendFragmentDelegate.init(savedInstanceState);
    }

    @Override
    public void showDatePicker(Long minDateMillis, Long defaultDateMillis, Long maxDateMillis) {
        WelsafenBottomButtonsDialog.Builder mBuilder = new WelsafenBottomButtonsDialog.Builder();
        mBuilder.setTitle(getString(R.string.send_date_picker_date));
        mBuilder.setMessage("");
        mBuilder.setCancelable(true);
        mBuilder.setLeftBtnTxt(getString(R.string.cancel));
        mBuilder.setRightBtnTxt(getString(R.string.ok));
        mBuilder.setId(DIALOG_ID_DATE_PICKER);
        Bundle args = mBuilder.build();
        // putLong unboxes these Long values, so a null argument throws NullPointerException. Zero
        // or negative values leave that setting unset in DialogDatePicker.
        args.putLong(DialogDatePicker.MAX_DATE, maxDateMillis);
        args.putLong(DialogDatePicker.DEFAULT_DATE, defaultDateMillis);
        args.putLong(DialogDatePicker.MIN_DATE, minDateMillis);
        // DIALOG_ID_DATE_PICKER routes the dialog's buttons to onLeftBtnClicked and
        // onRightBtnClicked.
        getChildFragmentManager().beginTransaction()
                .add(DialogDatePicker.getInstance(args), VERIFICATION_FRAGMENT_TAG)
                .commit();
    }

    @Override
    public void showRestrictionsTooltip(String message) {
        sendView.showRestrictionsTooltip(message);
    }

    @Override
    public void showSnackbar(String message) {
        SnackbarUtils.showMessage(this, message);
    }

    private Observer<LinkShareInfo> sendObserver = new SafeSubscriber<LinkShareInfo>() {

        @Override
        public void onError(Throwable e) {
            commonOnError(e);
        }

        @Override
        public void safeOnNext(LinkShareInfo linkShareInfo) {
            final String password = linkShareInfo.getPassword();
            // The password goes to the clipboard only when the share created one.
            if (password != null) {
                final ClipboardManager pswdClipboard = (ClipboardManager)
                        getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData passwordClip = ClipData.newPlainText(PASSWORD_LABEL, password);
                pswdClipboard.setPrimaryClip(passwordClip);
            }

            // Both observers finish through commonOnNext. Only the message and clipboard contents
            // differ.
            final String linkSentMessage = sendFragmentDelegate.getLinkSentMessage(linkShareInfo);
            final ShareEvent.LinkSharedEvent sharedEvent = new ShareEvent.LinkSharedEvent(linkSentMessage);
            commonOnNext(sharedEvent);
        }
    };

    private Observer<LinkShareInfo> copyObserver = new SafeSubscriber<LinkShareInfo>() {

        @Override
        public void onError(Throwable e) {
            hideProgress();
            showSnackbar(e.getMessage());
        }

        @Override
        public void safeOnNext(LinkShareInfo linkShareInfo) {
            final ClipboardManager clipboard =
                    (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ShareLinkFormatter linkFormatter = new ShareLinkFormatter(linkShareInfo);
            final String linkText = linkFormatter.format();
            final ClipData clip = ClipData.newPlainText(LINK_LABEL, linkText);
            // The formatted link replaces the clipboard, and the message then reflects link count
            // and whether a password exists.
            clipboard.setPrimaryClip(clip);

            String linkCopiedMessage = getString(getLinkCopiedMessage(linkShareInfo));
            final ShareEvent.LinkSharedEvent sharedEvent = new ShareEvent.LinkSharedEvent(linkCopiedMessage);
            commonOnNext(sharedEvent);
        }
    };
}
