/*
 * Shows the preview of a shared link, driven by the Request carried in the launching intent: its
 * base URL, link info and password. onCreate adds one fragment chosen by the factory, and the
 * toolbar title, download menu item and "go to" action are all derived from that request, which is
 * read from the intent again on each use. Downloads branch on whether the first fragment is the
 * folders fragment: then an open child preview's arguments or the folder's own URL are used,
 * otherwise the link's download link. Hiding or showing the action bar also hides or shows the
 * registered progress indicators and, when enabled, moves the content container relative to the
 * toolbar.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import domain.DomainProvider;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.welsafen.analytics.events.UniversalPreviewEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.launchers.InternalIntentKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.fragment.PdfAnnotationListener;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingClickEvents;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingDialog;
import com.welsafen.mobile.universalpreview.AbsUniversalPreviewActivity;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;
import com.pspdfkit.ui.PdfFragment;

import app.databinding.UniversalPreviewActivityDisplayBinding;
import deeplink.Deeplinks;
import app.domain.DomainSwitchPresenter;
import app.domain.DomainSwitchView;
import app.domain.PreviewAuthenticator;
import app.files.FileTypes;
import org.koin.java.KoinJavaComponent;
import app.permissions.PermissionMessages;
import app.permissions.PermissionsHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * Activity that's responsible for displaying preview for given link.
 * It also handles resolving request for downloading file (that may vary,
 * depending on type and contents).
 */
public class UniversalPreviewDisplayActivity extends AbsUniversalPreviewActivity implements UiVisibilityController,
                                                                                     UPPDFFragment.DownloadController,
                                                                                     UniversalPreviewFoldersFragment.PreviewHost,
                                                                                     PdfAnnotationListener {

    private UniversalPreviewActivityDisplayBinding binding;

    private Menu menu = null;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; the
     * login result is delivered to handleLoginResult.
     */
    ActivityResultLauncher<Intent> launchLoginActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::handleLoginResult);

    /**
     * Only RESULT_OK continues, opening the linked folder on the now-current domain; any other
     * result leaves the preview as it was.
     */
    private void handleLoginResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            goToFolder(((DomainProvider) KoinJavaComponent.get(DomainProvider.class)).getCurrentDomain().getAddress());
        }
    }

    /**
     * Value passed through the intent extra under KEY; its Parcelable wrapper writes and reads the
     * three fields in constructor order.
     */
    @Parcel
    public static class Request {

        public final String baseUrl;
        public final LinkInfo linkInfo;
        public final String password;
        public final static String KEY = "com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity$Request.KEY";


        public Request(String baseUrl,
                       LinkInfo linkInfo, String password) {
            this.baseUrl = baseUrl;
            this.linkInfo = linkInfo;
            this.password = password;
        }
    }

    /**
     * Filled by the injection in onCreate; onResume relies on it being set by then.
     */
    @SuppressWarnings("unused")
    PreviewAuthenticator appSynchronizer;

    @SuppressWarnings("unused")
    DownloadManagerHelper downloadManagerHelper;

    /**
     * Held in a field so the same listener instance can be removed once it has run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * When true, the content container sits below the toolbar while the bar is shown and takes the
     * full area while it is hidden.
     */
    private boolean mShouldMoveContent;

    /**
     * Indicators hidden and shown together with the action bar; with an empty list, toggling
     * affects only the bar and the layout.
     */
    private ArrayList<ProgressIndicator> visibilityToggleables = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UniversalPreviewActivityDisplayBinding.inflate(getLayoutInflater());
        // Injection runs before onResume uses appSynchronizer and before any download uses
        // downloadManagerHelper.
        WelsafenAppObj.get(this).getUniversalPreviewComponenet().inject(this);

        setContentView(binding.getRoot());
        // Assumes the intent carries the Request extra; every later unwrapRequest call relies on
        // the same assumption.
        final Request request = unwrapRequest();
        setupTitle(request.linkInfo);
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would put two in the container.
        if (savedInstanceState == null) {
            final Fragment f = UniversalPreviewFragmentFactory.newInstance(request.linkInfo, request.baseUrl, getResources());
            // The logged event records whether the factory fell back to the not-previewable
            // fragment.
            UniversalPreviewEvents.openFromLink(f instanceof NotPreviewableFragment, request.linkInfo).log();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(binding.universalPreviewActivityDisplayContainer.getId(), f)
                    .commit();

            // The folders fragment is the only type handed the password; other fragments receive
            // only what the factory passed them.
            if (f instanceof UniversalPreviewFoldersFragment) {
                ((UniversalPreviewFoldersFragment) f).setLinkInfo(unwrapRequest().linkInfo);
                ((UniversalPreviewFoldersFragment) f).setPassword(unwrapRequest().password);
            }
        }
    }

    /**
     * A file preview shows the file's display name with a close icon as the up button; any other
     * link shows the domain name without an up button. setSupportActionBar must run first, or
     * getSupportActionBar returns no bar.
     */
    public void setupTitle(LinkInfo linkInfo) {
        setSupportActionBar(binding.toolbar);
        if (UniversalPreviewFragmentFactory.isFilePreview(linkInfo)) {
            String fileName = linkInfo.getFileName();
            // A missing file name gives a null title instead of passing null into the display-name
            // helper.
            setTitle(fileName != null ? FileNameUtilsKt.fileDisplayName(fileName) : null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_icon_grey);
        } else {
            setTheme(R.style.WelsafenThemeMaterial);
            setTitle(getDomainName());
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3, storage write for downloading, is handled; other codes just go to
        // super.
        switch (requestCode) {
            // write storage permission request for downloading
            case 3:
                if (PermissionsHelper.permissionWasGranted(grantResults)) {
                    // When permission is granted, the download the user asked for is retried.
                    download();
                } else {
                    SnackbarUtils.showMessageWithAction(this,
                            PermissionsHelper.getErrorMessage(this, R.string.runtime_permission_write_external_storage),
                            PermissionMessages.provideMessage(getBaseContext()),
                            PermissionMessages.provideAction(getBaseContext()));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the authenticator to check the link again, so a return from the
        // background can still trigger authentication.
        appSynchronizer.checkIfRequiresAuthentication(this, unwrapRequest());
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.universal_preview_activity_display_container);
        // The container's fragment handles back first; the activity's default back behaviour runs
        // only when the fragment reports it did not consume it.
        if (!((AbsUniversalPreviewFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu is kept so later visibility changes can reach the download item; until this
        // runs, menu is null and setDownloadMenuIconVisibility does nothing.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.universal_preview_display_activity, menu);
        setDownloadMenuIconVisibility(isDownloadPossible());

        return true;
    }

    private String getDomainName() {
        return unwrapRequest().baseUrl.split("://")[1].split("\\.")[0];
    }

    @Override
    public boolean isDownloadPossible() {
        // For folders the link's download flag decides. For a file, a null download link gives
        // false, and a file name recognised as a shortcut also gives false.
        if (isUniversalPreviewForFolders(getFirstStackFragment())) {
            return unwrapRequest().linkInfo.isDownloadAvailable();
        }
        if (unwrapRequest().linkInfo.getDownloadLink() == null) {
            return false;
        }
        return !FileTypes.isShortcut(unwrapRequest().linkInfo.getFileName());
    }

    @Override
    public void setDownloadMenuIconVisibility(boolean visibility) {
        // Does nothing before the menu is created or when the menu has no download item.
        if (menu != null) {
            final MenuItem menuItem = menu.findItem(R.id.menu_download);
            if (menuItem != null) {
                menuItem.setVisible(visibility);
            }
        }
    }

    public void setChildMenuVisible(boolean visibility) {
        // Affects every folders fragment currently held by the manager, not just the first one.
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UniversalPreviewFoldersFragment) {
                fragment.setHasOptionsMenu(visibility);
            }
        }
    }

    public void downloadFromUrl(String downloadName, String downloadUrl) {
        // Both name and URL must be non-empty; otherwise nothing is enqueued and no snackbar
        // appears.
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(downloadName)) {
            final FileRow fileRow = new FileRow();
            fileRow.setDownloadUrl(downloadUrl);
            fileRow.setName(downloadName);
            downloadManagerHelper.download(fileRow);
            SnackbarUtils.showMessage(this, getString(R.string.download_in_progress));
        }
    }

    public void hideDownloadMenuIconIfNeeded() {
        if (!unwrapRequest().linkInfo.isDownloadAvailable()) {
            setDownloadMenuIconVisibility(false);
        }
    }

    private Request unwrapRequest() {
        // Unwrapped from the intent on every call instead of cached in a field.
        return Parcels.unwrap(getIntent().getParcelableExtra(Request.KEY));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_download) {
            download();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home goes to the first folders fragment found, which consumes the click; with none,
            // the default handling applies.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null) {
                return super.onOptionsItemSelected(item);
            }
            for (Fragment fragment : fragments) {
                if (fragment instanceof UniversalPreviewFoldersFragment) {
                    UniversalPreviewFoldersFragment foldersFragment = (UniversalPreviewFoldersFragment) fragment;
                    foldersFragment.onHomeClicked();
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == R.id.menu_goto) {
            onGoToClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void download() {
        resolveDownload();
    }

    @Override
    public void downloadFromUrl(String downloadUrl) {
        // Folder downloads are named after the link plus ".zip", e.g. "Reports" becomes
        // "Reports.zip".
        final String fileName = withZipExtension(unwrapRequest().linkInfo.getName());
        downloadFromUrl(fileName, downloadUrl);
    }

    @Override
    public void hideGridView(int pagePosition, PdfFragment pdfFragment) {
        final ViewTreeObserver obs = binding.universalPreviewActivityDisplayContainer.getViewTreeObserver();
        // The observer is captured now so the listener can unregister itself from the same
        // observer after the layout pass.
        globalLayoutListener = () -> hideGridViewAfterLayout(pdfFragment, pagePosition, obs);
        obs.addOnGlobalLayoutListener(globalLayoutListener);
    }

    private String withZipExtension(String folderName) {
        return folderName + ".zip";
    }

    private void resolveDownload() {
        final Fragment firstFragment = getFirstStackFragment();
        // With a child preview open under the folder preview tag, its own arguments supply the URL
        // and file name. Otherwise the folders fragment is asked to fetch a download URL for the
        // whole folder.
        if (isUniversalPreviewForFolders(firstFragment)) {
            final Fragment universalPreviewForFoldersPreview = getUniversalPreviewForFoldersPreview();
            if (universalPreviewForFoldersPreview != null) {
                Bundle arguments = universalPreviewForFoldersPreview.getArguments();
                String url = arguments.getString("com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_DOWNLOAD_URL");
                String fileName = arguments.getString("com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_NAME");
                downloadFromUrl(fileName, url);
            } else {
                UniversalPreviewFoldersFragment fragment = (UniversalPreviewFoldersFragment) firstFragment;
                fragment.fetchFolderDownloadUrl();
            }
        } else {
            Request request = unwrapRequest();
            LinkInfo linkInfo = request.linkInfo;
            // An empty download link starts no download and shows no snackbar, but the download
            // event is still logged.
            if (!TextUtils.isEmpty(linkInfo.getDownloadLink())) {
                SnackbarUtils.showMessage(this, getString(R.string.download_in_progress));
                downloadManagerHelper.download(request.baseUrl, linkInfo);
            }
            UniversalPreviewEvents.download(request.linkInfo).log();
        }
    }

    @Override
    public boolean isInFullScreen() {
        // Full screen means exactly that the action bar is hidden.
        return !getSupportActionBar().isShowing();
    }

    private Fragment getFirstStackFragment() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments the result is null, which isUniversalPreviewForFolders treats as not a
        // folder.
        if (fragments.size() > 0) {
            return fragments.get(0);
        } else {
            return null;
        }
    }

    private boolean isUniversalPreviewForFolders(Fragment fragment) {
        return fragment instanceof UniversalPreviewFoldersFragment;
    }

    private Fragment getUniversalPreviewForFoldersPreview() {
        return getSupportFragmentManager()
                .findFragmentByTag("com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment.UPFOLDER_PREVIEW_TAG");
    }

    @Override
    public void openPreview(String title) {
        // A child file opened inside the folder view can always be downloaded, gets an up button
        // and shows the file's display name as title.
        setDownloadMenuIconVisibility(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(FileNameUtilsKt.fileDisplayName(title));
    }

    @Override
    public void closePreview() {
        // Closing reverses openPreview: the download icon stays only if the link allows it, the
        // title returns to the domain name, the bar is shown and the container's rule below the
        // toolbar is removed.
        hideDownloadMenuIconIfNeeded();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle(getDomainName());
        uiVisibilityShow();
        animatePagerUp();
    }

    @Override
    public void toggleUiVisibility() {
        // Toggles according to the bar's current state, so repeated taps alternate between hide
        // and show.
        if (getSupportActionBar().isShowing()) {
            uiVisibilityHide();
        } else {
            uiVisibilityShow();
        }
    }

    @Override
    public void uiVisibilityHide() {
        final ActionBar actionBar = getSupportActionBar();
        // The container moves up before the bar hides; without mShouldMoveContent, the layout is
        // left unchanged.
        if (mShouldMoveContent) {
            animatePagerUp();
        }
        actionBar.hide();
        for (ProgressIndicator visibilityToggleable : visibilityToggleables) {
            visibilityToggleable.hide();
        }
    }

    @Override
    public void uiVisibilityShow() {
        final ActionBar actionBar = getSupportActionBar();
        // The container moves back below the toolbar before the bar reappears.
        if (mShouldMoveContent) {
            animatePagerDown();
        }
        actionBar.show();
        for (ProgressIndicator visibilityToggleable : visibilityToggleables) {
            visibilityToggleable.show();
        }
    }

    @Override
    public void shouldMoveContent(boolean shouldMoveContent) {
        // Applies the new setting at once to match the bar's current state; passing false leaves
        // the current layout rule in place.
        mShouldMoveContent = shouldMoveContent;
        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        if (shouldMoveContent) {
                if (actionBar.isShowing()) {
                    animatePagerDown();
                } else {
                    animatePagerUp();
                }
        }
    }

    private void animatePagerDown() {
        // The cast requires the container to sit in a RelativeLayout; the BELOW rule places it
        // under the toolbar.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.universalPreviewActivityDisplayContainer
                .getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, binding.toolbar.getId());
        binding.universalPreviewActivityDisplayContainer.setLayoutParams(layoutParams);
    }

    private void animatePagerUp() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.universalPreviewActivityDisplayContainer
                .getLayoutParams();
        // Removing the rule lets the container start at the top of its parent, under the hidden
        // toolbar area.
        layoutParams.removeRule(RelativeLayout.BELOW);
        binding.universalPreviewActivityDisplayContainer.setLayoutParams(layoutParams);
    }

    private String generateGoToDeeplink(String address) {
        String folderId = provideFolderId();
        // Without a folder id no deeplink is built, and goToFolder then does nothing.
        if (folderId != null) {
            return Deeplinks.Factory.create().createDeeplinkForFolder(address, folderId);
        }
        return null;
    }

    private String provideFolderId() {
        // The link's own folder id is preferred; for a file link the parent folder id is used
        // instead.
        String folderId = unwrapRequest().linkInfo.getFolderId();
        if (folderId != null) {
            return folderId;
        }
        return unwrapRequest().linkInfo.getParentFolderId();
    }

    private String provideHost(String address) {
        try {
            return new URI(address).getHost();
        } catch (URISyntaxException e) {
            return address;
        }
    }

    private void onGoToClicked() {
        final String baseUrl = unwrapRequest().baseUrl;
        // The dialog is created before the presenter so the view callbacks can show or dismiss it.
        // Choosing a domain switches the account and then opens the linked folder on that domain's
        // address.
        domainSwitchingDialogHelper = new DomainSwitchingDialog(this, new DomainSwitchingClickEvents() {
            @Override
            public void switchTo(User2 domain) {
                domainSwitchingDialogHelper.dismissDialog();
                DomainSwitcher
                        .create()
                        .switchTo(domain, "deeplink");
                goToFolder(domain.fullDomainAddress());
            }

            @Override
            public void onAddAccountClicked() {
                domainSwitchingDialogHelper.dismissDialog();
                // Adding an account goes through login with the link's base URL, and the login
                // result then leads on to the folder.
                openLoginActivity(baseUrl, true);
            }
        }, this::dismissDomainSwitchingDialog);
        // The presenter picks one of three outcomes: show the dialog with a list of domains,
        // dismiss it, or send the user to login.
        new DomainSwitchPresenter(ServiceLocator.getLegacyUserManager(), new DomainSwitchView() {
            @Override
            public void showDomainSwitchingDialog(List<User2> domains) {
                domainSwitchingDialogHelper.showDialog(domains);
            }

            @Override
            public void cantShowDomainSwitchingDialog() {
                domainSwitchingDialogHelper.dismissDialog();
            }

            @Override
            public void login(String from, boolean isPartOfKeychainDomain) {
                openLoginActivity(from, isPartOfKeychainDomain);
            }
        }).handleUnauthorizedLink(baseUrl, null, true);
    }

    private Unit dismissDomainSwitchingDialog() {
        domainSwitchingDialogHelper.dismissDialog();
        return null;
    }

    private void goToFolder(String address) {
        String deeplink = generateGoToDeeplink(address);
        if (deeplink != null) {
            openGoToDeeplink(deeplink);
        }
    }

    private void openGoToDeeplink(String deeplink) {
        // Opens an internal intent whose action and data are set to view the deeplink URI.
        startActivity(InternalIntentKt.internalIntent(getBaseContext(),
                intent -> setDeeplinkIntent(deeplink, intent)));
    }

    private static Unit setDeeplinkIntent(String deeplink, Intent intent) {
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(deeplink));
        return Unit.INSTANCE;
    }

    private void openLoginActivity(String from, boolean isPartOfKeychainDomain) {
        // Login receives only the host, and the go-to deeplink is built against that same host.
        String baseUrl = provideHost(from);
        // The keychain flag picks the add-account action; otherwise the plain login action from
        // the fetching flow is used.
        Intent loginIntent = LoginActivity.getCallingIntent(this, isPartOfKeychainDomain
                ? "LoginActivity.ACTION_ADD_NEW_ACCOUNT"
                : "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ACTION_LOGIN");
        loginIntent.putExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL", baseUrl);
        loginIntent.putExtra("LoginActivity.EXTRA_GO_TO_DEEPLINK", generateGoToDeeplink(baseUrl));

        // The result returns through launchLoginActivity to handleLoginResult.
        launchLoginActivity.launch(loginIntent);
    }

    private DomainSwitchingDialog domainSwitchingDialogHelper;

    private void hideGridViewAfterLayout(PdfFragment pdfFragment, int pagePosition, ViewTreeObserver observer) {
        // Jumps to the requested page once layout has happened, then unregisters so the jump runs
        // only once.
        pdfFragment.setPageIndex(pagePosition);
        observer.removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Entry point for PdfLayoutListener (any arity but 0).
     */
    public static void invokeHideGridViewAfterLayout(UniversalPreviewDisplayActivity activity, PdfFragment pdfFragment, int pagePosition, ViewTreeObserver observer) {
        // Static entry that forwards to the private handler with the same arguments.
        activity.hideGridViewAfterLayout(pdfFragment, pagePosition, observer);
    }

    /**
     * Entering annotation creation mode needs no reaction here.
     */
    @Override
    public void onEnterAnnotationCreationMode(AnnotationCreationController annotationToolbar) {
    }

    /**
     * Leaving annotation creation mode needs no reaction here either.
     */
    @Override
    public void onExitAnnotationCreationMode(AnnotationCreationController annotationToolbar) {
    }
}
