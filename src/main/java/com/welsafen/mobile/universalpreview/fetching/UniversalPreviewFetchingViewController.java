/*
 * Runs as a retained, viewless fragment that drives the fetch of a shared link before it is
 * previewed. LinkPreviewPresenter loads the link and reports back through the LinkPreviewView
 * callbacks, which update a mutable ViewState. applyCurrentState then either launches a previewer
 * and finishes the activity, or renders the state into the activity's container and sets the
 * toolbar title. The fragment survives configuration changes by being retained, and survives
 * process death through the Bundle. A login detour records a hash of the access token so onResume
 * can tell whether a sign-in happened. The domain-switching dialog lets the user pick another
 * account, after which the link is reloaded.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.domain.DomainSwitchPresenter;
import app.domain.LinkUtils;
import app.domain.PreviewAuthenticator;
import app.download.FileDownload;
import app.files.FileTypes;
import app.tokens.SessionTokenProvider;

import com.welsafen.autocad.AutocadActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingClickEvents;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingDialog;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.session.PasscodeCheckResult;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;
import com.google.common.base.Strings;

import java.util.List;

import kotlin.Unit;

import org.parceler.Parcel;

import org.parceler.Parcels;

public class UniversalPreviewFetchingViewController extends Fragment implements LinkPreviewView, DomainSwitchingClickEvents {
    public static final String ACTION_LOGIN = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ACTION_LOGIN";
    private static final String KEY_CACHED_STATE = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.KEY_CACHED_STATE";
    private static final String KEY_PREV_ACCESS_TOKEN_HASH = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.KEY_PREV_ACCESS_TOKEN_HASH";
    private static final String KEY_WAITING_FOR_AUTH = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.KEY_WAITING_FOR_AUTH";
    private static final String TAG = "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.TAG";

    @Parcel
    public static class ViewState {
        LinkInfo linkInfo;
        String password;
        LinkPreviewView.ViewType viewType;

        public ViewState(LinkPreviewView.ViewType viewType, LinkInfo linkInfo, String password) {
            this.viewType = viewType;
            this.linkInfo = linkInfo;
            this.password = password;
        }
    }

    /**
     * Both fields are filled by the component's inject call in onCreate and are null before it.
     */
    PreviewAuthenticator appSynchronizer;
    SessionTokenProvider accessTokenProvider;

    private DomainSwitchingDialog domainSwitchingDialogHelper;

    /**
     * While this is true, showPreview only stores the link info. onResume then applies it through
     * checkPasscodeUpdateUI.
     */
    private boolean isPaused;

    private String linkType;
    private LinkPreviewPresenter presenter;
    private int prevAccessTokenHash;
    /**
     * applyCurrentState runs from onActivityCreated, onResume, showPreview and applyViewType; this
     * flag keeps the previewer from being launched more than once.
     */
    private boolean startedPreview;
    private ViewState viewState;
    private boolean waitingForAuth;

    /**
     * Only the hash is kept and saved, never the token itself; a missing token maps to 0.
     */
    private int accessTokenHash() {
        String token = this.accessTokenProvider.provide();
        return token == null ? 0 : token.hashCode();
    }

    /**
     * commitNow attaches the fragment synchronously, so find returns it at once, before the
     * activity's onCreate finishes.
     */
    public static UniversalPreviewFetchingViewController add(UniversalPreviewFetchingActivity universalPreviewFetchingActivity) {
        UniversalPreviewFetchingViewController universalPreviewFetchingViewController = new UniversalPreviewFetchingViewController();
        universalPreviewFetchingActivity.getSupportFragmentManager().beginTransaction().add(universalPreviewFetchingViewController, TAG).commitNow();
        return universalPreviewFetchingViewController;
    }

    /**
     * Needs an attached activity of type UniversalPreviewFetchingActivity, because it casts
     * getActivity() for both the container and the title.
     */
    private void applyCurrentState() {
        ViewState viewState = this.viewState;
        LinkPreviewView.ViewType viewType = viewState.viewType;
        // The preview path is taken once link info exists, unless the link is blocked for content
        // sensitivity.
        if (viewType != LinkPreviewView.ViewType.IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY && viewState.linkInfo != null) {
            if (!this.startedPreview) {
                this.startedPreview = true;
                String fileName = this.viewState.linkInfo.getFileName();
                if (FileTypes.isAutocad(fileName)) {
                    // A relative link is prefixed with the presenter's base URL; for example
                    // "/dl/a.dwg" becomes base URL + "/dl/a.dwg". A null or empty link stays
                    // empty.
                    String downloadLink = Strings.nullToEmpty(this.viewState.linkInfo.getDownloadLink());
                    if (!Strings.isNullOrEmpty(downloadLink)) {
                        downloadLink = this.presenter.getBaseUrl() + downloadLink;
                    }
                    AutocadActivity.start(requireContext(), new FileDownload(fileName, downloadLink));
                } else {
                    ViewState currentState = this.viewState;
                    startActivity(new Intent(getActivity(), UniversalPreviewDisplayActivity.class).putExtra("com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity$Request.KEY", Parcels.wrap(new UniversalPreviewDisplayActivity.Request(this.presenter.getBaseUrl(), currentState.linkInfo, currentState.password))).setData(getActivity().getIntent().getData()));
                }
                // The fetching screen is closed so that going back from the previewer skips it.
                getActivity().finish();
            }
            // Returns without re-rendering even when the preview was already started, so nothing
            // is drawn behind the closing activity.
            return;
        }
        // Every non-preview state, including the blocked one, is drawn into the activity's
        // container.
        FetchingViewPopulator.populate(viewType, findContainer(), this, this.linkType, getActivity().getIntent(), this.viewState.linkInfo);
        if (viewType == LinkPreviewView.ViewType.PASSWORD_NO_NETWORK) {
            SnackbarUtils.showMessage(this, R.string.need_network_msg);
        }
        // The data-limit title is the starting value, so the two data-limit cases keep it by
        // breaking without assignment. Any type not listed falls to the default and gets 0.
        int titleRes = R.string.universal_preview_data_limit_reached_title;
        switch (viewType) {
            case PROGRESS:
                titleRes = R.string.universal_preview_action_bar_loading_preview;
                break;
            case NO_PERMISSION:
                titleRes = R.string.universal_preview_file_no_permission;
                break;
            case PASSWORD_REQUIRED:
            case PASSWORD_INVALID:
            case PASSWORD_NO_NETWORK:
                // Folder links get the folder password title; all other links get the
                // protected-file title.
                titleRes = LinkUtils.isFolderLink(this.linkType) ? R.string.universal_preview_password_dialog_title_folder : R.string.universal_preview_action_bar_file_is_protected;
                break;
            case ERROR_INVALID:
                titleRes = R.string.universal_preview_action_bar_file_invalid_link;
                break;
            case IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY:
                titleRes = R.string.universal_preview_link_access_restricted_toolbar_title;
                break;
            case ERROR_NO_NETWORK:
                titleRes = R.string.universal_preview_action_bar_no_connection;
                break;
            case NOT_ACCEPTABLE:
                titleRes = R.string.universal_preview_action_bar_file_not_acceptable;
                break;
            case HOURLY_DATA_LIMIT_REACHED:
            case MONTHLY_DATA_LIMIT_REACHED:
                break;
            default:
                titleRes = 0;
                break;
        }
        ((UniversalPreviewFetchingActivity) getActivity()).setActionBarLabel(titleRes);
    }

    private void checkPasscodeUpdateUI() {
        // If a passcode screen was launched, nothing is applied now. The next onResume after it
        // returns calls this again.
        if(appSynchronizer.checkIfRequiresAuthentication(this) != PasscodeCheckResult.PASSCODE_LAUNCHED) {
            ViewState viewState = this.viewState;
            if(viewState.linkInfo != null) {
                applyCurrentState();
            } else {
                // Loading starts only while still in PROGRESS without link info. Other states
                // without link info are left as they are.
                if(viewState.viewType == LinkPreviewView.ViewType.PROGRESS) {
                    presenter.load();
                }
            }
        }
    }

    /**
     * Returns null when no controller has been added to this activity.
     */
    public static UniversalPreviewFetchingViewController find(UniversalPreviewFetchingActivity universalPreviewFetchingActivity) {
        return (UniversalPreviewFetchingViewController) universalPreviewFetchingActivity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * The container belongs to the current activity, so it is looked up on each render rather than
     * stored in the retained fragment.
     */
    private ViewGroup findContainer() {
        return ((UniversalPreviewFetchingActivity) getActivity()).container;
    }

    /**
     * Returns Unit to suit the Kotlin callback passed to DomainSwitchingDialog; it switches to
     * NO_PERMISSION and dismisses the dialog.
     */
    private Unit onNoPermission() {
        applyViewType(LinkPreviewView.ViewType.NO_PERMISSION);
        this.domainSwitchingDialogHelper.dismissDialog();
        return null;
    }

    @Override
    public void applyLinkInfo(LinkInfo linkInfo) {
        this.viewState.linkInfo = linkInfo;
    }

    @Override
    public void applyLinkType(String linkType) {
        this.linkType = linkType;
    }

    @Override
    public void applyViewType(LinkPreviewView.ViewType viewType) {
        ViewState state = this.viewState;
        state.viewType = viewType;
        if (!(viewType == LinkPreviewView.ViewType.PASSWORD_NO_NETWORK || viewType == LinkPreviewView.ViewType.PROGRESS)) {
            state.password = null;
        }
        if (getActivity() != null) {
            applyCurrentState();
        }
    }

    @Override
    public void cantShowDomainSwitchingDialog() {
        this.domainSwitchingDialogHelper.dismissDialog();
        applyViewType(LinkPreviewView.ViewType.NO_PERMISSION);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    public String getPassword() {
        return this.viewState.password;
    }

    public LinkPreviewPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void login(String baseUrl, boolean addNewAccount) {
        this.waitingForAuth = true;
        this.prevAccessTokenHash = accessTokenHash();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Login opens above this screen. On return, onResume exits unless the token changed.
        intent.setAction(addNewAccount ? "LoginActivity.ACTION_ADD_NEW_ACCOUNT" : ACTION_LOGIN);
        intent.putExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL", baseUrl);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Made for each activity, as the retained fragment outlives the one it was created with.
        this.domainSwitchingDialogHelper = new DomainSwitchingDialog(getActivity(), this, this::onNoPermission);
        applyCurrentState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 47 is handled. Activity.RESULT_CANCELED ends in NO_PERMISSION.
        if (requestCode == 47) {
            if (resultCode == Activity.RESULT_CANCELED) {
                applyViewType(LinkPreviewView.ViewType.NO_PERMISSION);
            } else {
                // Any result other than a cancel closes the dialog and reloads the link.
                this.domainSwitchingDialogHelper.dismissDialog();
                this.presenter.load();
            }
        }
    }

    @Override
    public void onAddAccountClicked() {
        // Uses the presenter's host as the base URL and opens login in add-account mode.
        login(this.presenter.getHost(), true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Because the instance is retained, onCreate runs only when the fragment is first made.
        // The Bundle is non-null only when the fragment is rebuilt after its process is recreated.
        setRetainInstance(true);
        if (bundle == null) {
            this.viewState = new ViewState(LinkPreviewView.ViewType.PROGRESS, null, null);
        } else {
            // Restores the state written by onSaveInstanceState, including a pending login and its
            // token hash.
            this.viewState = (ViewState) Parcels.unwrap(bundle.getParcelable(KEY_CACHED_STATE));
            this.waitingForAuth = bundle.getBoolean(KEY_WAITING_FOR_AUTH);
            this.prevAccessTokenHash = bundle.getInt(KEY_PREV_ACCESS_TOKEN_HASH);
        }
        // The loader reads the activity's launch intent, and the presenter is built only after
        // injection has filled the injected fields.
        PreviewLinkLoader previewLinkLoader = new PreviewLinkLoader(WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet(), getActivity().getIntent());
        WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().inject(this);
        this.presenter = new LinkPreviewPresenter(this, previewLinkLoader, new DomainSwitchPresenter(ServiceLocator.getLegacyUserManager(), this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A retained fragment is destroyed only when its activity really ends, so loading is
        // cancelled there and not on rotation.
        this.presenter.cancelLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
        // The dialog belongs to the current activity, so it is closed whenever the screen pauses.
        this.domainSwitchingDialogHelper.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
        if (this.waitingForAuth) {
            this.waitingForAuth = false;
            // An unchanged access token means the login screen was left without signing in
            if (accessTokenHash() == this.prevAccessTokenHash) {
                exit();
                return;
            } else {
                checkPasscodeUpdateUI();
                return;
            }
        }
        // The normal path on return, for example after a rotation or after the passcode screen
        // closes.
        checkPasscodeUpdateUI();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The ViewState goes through the Parceler wrapper for ViewState, so link info, type and
        // password survive process death.
        bundle.putParcelable(KEY_CACHED_STATE, Parcels.wrap(this.viewState));
        bundle.putBoolean(KEY_WAITING_FOR_AUTH, this.waitingForAuth);
        bundle.putInt(KEY_PREV_ACCESS_TOKEN_HASH, this.prevAccessTokenHash);
    }

    public void setPassword(String password) {
        // Stored in the state so it is saved with it. Changing the view type to anything other
        // than PASSWORD_NO_NETWORK or PROGRESS clears it.
        this.viewState.password = password;
    }

    @Override
    public void showDomainSwitchingDialog(List<User2> list) {
        this.domainSwitchingDialogHelper.showDialog(list);
    }

    @Override
    public void showPreview(LinkInfo linkInfo) {
        // The link info is always recorded, even while paused or detached, so a later onResume or
        // onActivityCreated can use it.
        this.viewState.linkInfo = linkInfo;
        if (getActivity() != null && !this.isPaused) {
            applyCurrentState();
        }
    }

    @Override
    public void switchTo(User2 user) {
        // After switching account, the link is reloaded through presenter.load(false) and the
        // account dialog is closed.
        DomainSwitcher.create().switchTo(user, "Universal Preview");
        this.presenter.load(false);
        this.domainSwitchingDialogHelper.dismissDialog();
    }
}
