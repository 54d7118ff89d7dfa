/*
 * An Android activity that turns an incoming intent into a list of UploadItem entries and a
 * destination path, makes sure the user is signed in, and then hands the upload to a coordinator
 * fragment. onCreate either restores its fields from the saved Bundle or parses the intent in
 * handleNewIntent. onResume sends an unauthenticated user to LoginActivity and, when they come
 * back, finishes or continues. Once the user is authenticated, a two-page ViewPager2 is built:
 * page 0 is the destination browser and page 1 is the upload view. onUploadClicked either builds
 * an UploadCommand at once or, for document-scanner input, asks DocumentScannerUploadHelper for a
 * PDF first; its onPdfGenerated callback then starts the same upload.
 */
package com.welsafen.mobile.upload;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import auth.UrlNormalizer;
import timber.log.Timber;
import app.permissions.PermissionsHelper;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;

import com.welsafen.analytics.events.GeolocationEvents;
import com.welsafen.analytics.events.UploadEvents;
import com.welsafen.analytics.events.UploadFlowEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.geolocalization.LocationState;
import com.welsafen.geolocalization.LocationStateBus;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateWarningInfo;
import com.welsafen.mobile.common.AutoUpdateDialogs;
import com.welsafen.mobile.common.AutoUpdateSizeWarningHandler;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.documentscanner.DocumentScannerProgressDialog;
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem;
import com.welsafen.mobile.documentscanner.pdf.DocumentScannerUploadHelper;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.utils.AnalyticsInitializer;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.IoUtils;
import com.welsafen.session.Session;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.upload.UploadIntegration;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

/**
 * The activity implements several callback interfaces, so fragments, dialogs and the PDF helper
 * all report back here and read the shared file list and upload path through getFilesToUpload and
 * getUploadPath.
 */
public class UploadViewController extends AppCompatActivity implements UploadCallbacks, WelsafenDialog.WelsafenDialogHost,
        AutoUpdateSizeWarningHandler, UploadListener, DocumentScannerUploadHelper.StatusListener {

    /**
     * Source label passed to AnalyticsInitializer and to every geolocation analytics event sent
     * from this screen.
     */
    public static final String SOURCE = "upload_view_controller";

    /**
     * Action set on the LoginActivity intent in onResume, so the login screen can tell it was
     * opened from an upload.
     */
    public static final String INTENT_SIGN_IN = "com.welsafen.mobile.uploadToWelsafen.signin";
    /**
     * Extra read by logStartUploadIfNotLoggedBefore as the "via" value, but only when the flow is
     * neither document scanner nor third party.
     */
    public static final String KEY_VIA = "VIA";

    /**
     * These keys name the values written in onSaveInstanceState and read back in onCreate; each
     * pair must use the same key on both sides.
     */
    private static final String KEY_FILES_TO_UPLOAD = "FILES_TO_UPLOAD";
    private static final String KEY_UPLOAD_PATH = "UPLOAD_PATH";
    private static final String KEY_SMART_UPLOAD = "SMART_UPLOAD";
    private static final String KEY_THIRD_PARTY = "THIRD_PARTY";
    private static final String KEY_ALREADY_AUTHENTICATED = "ALREADY_AUTHENTICATED";
    /**
     * Intent extra key, not a Bundle key: callingIntentFromDocumentScanner writes the page list
     * under it and handleNewIntent reads it back.
     */
    private static final String DOCUMENT_SCANNER_LIST = "document-scanner-image-list";
    private static final String FILENAME_CHANGED = "filenamechanged";
    private static final String HAS_LOGGED_START_UPLOAD = "has_logged_start_upload";
    private static final String WAITING_FOR_AUTH = "waiting_for_auth";
    /**
     * Request code for LoginActivity; a RESULT_OK reply with this code sets mAlreadyAuthenticated
     * in onActivityResult.
     */
    private static final int CODE_SIGN_IN = 0;
    private static final String KEY_DOCUMENT_SCANNER_PAGE_ITEMS = "DOCUMENT_SCANNER_PAGE_ITEMS";
    private static final String KEY_IS_DOCUMENT_SCANNER = "IS_DOCUMENT_SCANNER";

    /**
     * True only for the picker and smart-folder actions, and then startUpload calls
     * scheduleUploadsFromSmartFolder instead of scheduleUploads.
     */
    private boolean smartUpload = false;
    /**
     * When set, the options menu is not inflated, onUploadClicked goes through PDF generation, and
     * the scanner page items are saved and restored.
     */
    private boolean isDocumentScanner;
    /**
     * Cleared in handleNewIntent, set through setNameChanged, and copied into every UploadCommand
     * by startUpload.
     */
    private boolean mFilenameChanged;

    private ArrayList<DocumentScannerPageItem> documentScannerPageItems;
    private UploadPagerAdapter mAdapter;
    /**
     * Stays null until the user is authenticated; initPagerIfNotInitiatedBefore treats null as
     * "not yet built".
     */
    private ViewPager2 mPager;

    /**
     * Null until handleNewIntent runs or the saved state is restored; the permission check and the
     * start-event logging both iterate it.
     */
    private ArrayList<UploadItem> mFilesToUpload = null;
    /**
     * The destination folder. An empty value means no folder has been chosen yet, and
     * isUploadPathValid rejects both empty and "/Private".
     */
    private String mUploadPath = null;
    /**
     * True when another app started the upload without giving a destination. It picks the first
     * pager page, the back-button handling, the title and whether the conflict toast is shown.
     */
    private boolean thirdParty;

    /**
     * Resolved from Koin when the activity instance is constructed; used only for the passcode
     * check after login.
     */
    private Session session = KoinJavaComponent.get(Session.class);

    /**
     * Receives the progress, scheduling and failure callbacks that the coordinator sends to this
     * activity.
     */
    private UploadStatusPresenter uploadViewHelper;
    /**
     * Created lazily by getDocumentScannerUploadHelper, so the lifecycle observer and the PDF
     * generator are the same instance.
     */
    private DocumentScannerUploadHelper documentScannerUploadHelper;

    /**
     * Both are reloaded by setUserInfo on create and on every resume, so userAuthenticated always
     * reads current token and settings.
     */
    private UserPrefsFacade userInfo;
    private UserSettings userSettings;
    private ActionBarHost mActionBarImpl;

    /**
     * Set from the auth-key match in the intent, then overridden by saved state if there is any,
     * and set to true after a successful sign-in result. It is one of the alternatives checked in
     * userAuthenticated.
     */
    private boolean mAlreadyAuthenticated;
    /**
     * Makes sure the upload-start analytics event is sent once per flow; it is saved in the
     * Bundle, so recreation does not send it again.
     */
    private boolean hasLoggedStartUpload;
    /**
     * Set just before LoginActivity is launched. The next onResume reads it to decide between
     * continuing and finishing, and onCreate skips pager setup while it is set.
     */
    private boolean waitingForAuth;
    /**
     * Supplies the stored path for third-party uploads that arrive without a destination.
     */
    private UploadPathCache uploadPathCache;

    /**
     * Shown while the scanner PDF is being built; hidden on success in onPdfGenerated and on
     * failure in showGeneratingPdfError.
     */
    private final DocumentScannerProgressDialog simpleProgressDialog = new DocumentScannerProgressDialog(this);

    /**
     * Collects the location-bus subscription and the location request from prepareLocation so
     * onDestroy can dispose them together.
     */
    private final CompositeDisposable localizationDisposable = new CompositeDisposable();
    /**
     * Random per activity instance; it links the analytics initialisation with the geolocation
     * event or error reported for the same upload.
     */
    private final String localizationId = UUID.randomUUID().toString();

    /**
     * Builds the launch intent for the scanner flow. It carries the destination path, the scanner
     * page list, and the auth key hash computed from the caller's context; onCreate compares that
     * hash with its own to treat the user as already authenticated.
     */
    public static Intent callingIntentFromDocumentScanner(
            Context context,
            String uploadPath,
            ArrayList<DocumentScannerPageItem> documentScannerPageItems
    ) {

        return new Intent(context, UploadViewController.class)
                .setAction("com.welsafen.mobile.UPLOAD_FROM_DOCUMENT_SCANNER")
                .putExtra("com.welsafen.mobile.fileUploadPath", uploadPath)
                .putExtra(
                        "com.welsafen.mobile.key.authenticated",
                        AppUtils.getAuthKeyHash(context)
                )
                .putExtra(DOCUMENT_SCANNER_LIST, documentScannerPageItems);
    }

    private static boolean isUploadDestBrowser(Fragment fragment) {
        return fragment instanceof UploadDestBrowserFrag;
    }

    /**
     * Public wrapper so onBrowserFragmentBackPressed can pass it as a method reference to the
     * stream filter.
     */
    public static boolean isBrowserFragment(Fragment fragment) {
        return isUploadDestBrowser(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle analytics event is logged before super.onCreate, together with the
        // incoming saved state.
        UploadFlowEvents.INSTANCE.onCreate(savedInstanceState).log();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_master_view);
        // Created first, because later steps in onCreate can already lead to callbacks that reach
        // the presenter.
        uploadViewHelper = new UploadStatusPresenter(this);

        //retain states
        if (savedInstanceState != null) {
            // Unchecked casts: the types match what onSaveInstanceState stored under the same
            // keys.
            mFilesToUpload = (ArrayList<UploadItem>) savedInstanceState.getSerializable(KEY_FILES_TO_UPLOAD);
            mFilenameChanged = savedInstanceState.getBoolean(FILENAME_CHANGED);
            mUploadPath = savedInstanceState.getString(KEY_UPLOAD_PATH);
            thirdParty = savedInstanceState.getBoolean(KEY_THIRD_PARTY);
            smartUpload = savedInstanceState.getBoolean(KEY_SMART_UPLOAD);
            hasLoggedStartUpload = savedInstanceState.getBoolean(HAS_LOGGED_START_UPLOAD);
            waitingForAuth = savedInstanceState.getBoolean(WAITING_FOR_AUTH);
            isDocumentScanner = savedInstanceState.getBoolean(KEY_IS_DOCUMENT_SCANNER);
            // Page items are read back only in the scanner flow; in other flows the saved value is
            // null.
            if (isDocumentScanner) {
                documentScannerPageItems = (ArrayList<DocumentScannerPageItem>) savedInstanceState.getSerializable(KEY_DOCUMENT_SCANNER_PAGE_ITEMS);
            }

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must exist before handleNewIntent, which may call load on it for third-party uploads.
        uploadPathCache = new UploadPathCache();

        // Only an exact match between the intent's auth key and the hash computed here counts as
        // pre-authenticated; a missing extra leaves the flag false.
        if (getIntent().getStringExtra("com.welsafen.mobile.key.authenticated") != null) {
            mAlreadyAuthenticated = AppUtils.getAuthKeyHash(this)
                    .equals(getIntent().getStringExtra("com.welsafen.mobile.key.authenticated"));
        }
        // Loads token and settings before userAuthenticated is called below.
        setUserInfo();

        if (savedInstanceState != null) {
            // A restored value replaces the intent-derived one, so a sign-in success recorded
            // before recreation is kept.
            mAlreadyAuthenticated = savedInstanceState.getBoolean(KEY_ALREADY_AUTHENTICATED);
        }

        // The intent is parsed only on first creation; after recreation the restored fields are
        // used, so the files are not collected twice.
        if (savedInstanceState == null) {
            UploadFlowEvents.INSTANCE.handleNewIntent(getIntent()).log();
            handleNewIntent(getIntent());
        }

        if (thirdParty) {
            getActionBarImpl().setTitle(R.string.upload_to_);
        }

        getActionBarImpl().setDisplayHomeAsUpEnabled(true);

        // If the user is already signed in and no login is pending, the pager is built now;
        // otherwise onResume takes care of it after login.
        if (userAuthenticated() && !waitingForAuth) {
            onUserAuthenticated();
        }
        // Runs after the file list exists, because the check looks at each item's URI scheme.
        verifyPermissionIfNeeded();
    }

    private void verifyPermissionIfNeeded() {
        if (isStoragePermissionNecessary()) {
            verifyPermission();
        }
    }

    /**
     * Both steps have their own once-only guard, so calling this from both onCreate and onResume
     * does no harm.
     */
    private void onUserAuthenticated() {
        initPagerIfNotInitiatedBefore();
        logStartUploadIfNotLoggedBefore();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the menu enabled even when nothing was inflated for the scanner
        // flow.
        if (!isDocumentScanner) {
            getMenuInflater().inflate(R.menu.menu_upload_view_controller, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UploadFlowEvents.INSTANCE.onDestroy().log();
        // Stops the location callbacks so they do not reach this activity after it is destroyed.
        localizationDisposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation and the close menu item both end the whole flow rather than going back one
        // page.
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        UploadFlowEvents.INSTANCE.onBackPressed().log();

        // For flows started inside the app there is no browser page to return to, so the default
        // back behaviour applies.
        if (!thirdParty) {
            super.onBackPressed();
            return;
        }

        // Upload view -> go back to browse view
        if (mPager.getCurrentItem() == 1) {
            showBrowserView(true);
        } else if (mPager.getCurrentItem() == 0 && onBrowserFragmentBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UploadFlowEvents.INSTANCE.onPause().log();
    }

    @Override
    public void onResume() {
        super.onResume();
        UploadFlowEvents.INSTANCE.onResume().log();
        // Reloads the user data, because a login may have just changed the token or settings.
        setUserInfo();

        // Four cases. Authenticated and waiting: login just finished, so build the pager and check
        // the passcode. Not authenticated and waiting: the user came back from login without
        // signing in, so finish. Not authenticated and not waiting: start login. Authenticated and
        // not waiting: nothing to do here, since onCreate already handled it.
        final boolean isUserAuthenticated = userAuthenticated();
        if (isUserAuthenticated && waitingForAuth) {
            waitingForAuth = false;
            onUserAuthenticated();
            session.checkPasscodeTime(this, true, !thirdParty, false);
        } else if (!isUserAuthenticated && waitingForAuth) {
            //returned from authenticating without gaining any authentication data
            finish();
        } else if (!isUserAuthenticated) {
            //going to authenticate
            if (UrlNormalizer.isLoggedIn(this)) {
                WelsafenAppObj.get(this).logout(R.string.authentication_failed_please_re_login);
            }
            // Set before the launch so the next onResume can tell that a login is in progress.
            waitingForAuth = true;

            Intent intent = new Intent(this, LoginActivity.class);
            intent.setAction(INTENT_SIGN_IN);
            // The original share intent is passed along inside the login intent.
            intent.putExtra("com.welsafen.mobile.extra_share", getIntent());
            startActivityForResult(intent, CODE_SIGN_IN);
        }
    }

    private void setUserInfo() {
        this.userInfo = new LegacyUserProvider(getBaseContext()).get();
        this.userSettings = UserSettings.get();
    }

    /**
     * Because the generic T is erased, the cast is not checked at run time, and the original
     * Throwable is thrown even if it is a checked exception that the caller does not declare. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler sees
     * that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Chooses a branch by the intent action. Each branch fills mFilesToUpload and sets
     * mUploadPath, thirdParty and, where it applies, smartUpload or isDocumentScanner.
     */
    private void handleNewIntent(final Intent intent) {
        final String action = intent.getAction();
        if (action == null || action.isEmpty()) {
            finish();
        }
        // URI permissions are granted only when the new upload pipeline is enabled for the current
        // user.
        if (UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())) {
            PermissionsHelper.tryGrantUriPermission(getContext(), getIntent());
        }
        // The list and the rename flag are reset on every call, so one intent's items never mix
        // with another's.
        mFilesToUpload = new ArrayList<>();
        mFilenameChanged = false;
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            // Multiple files
            UploadEvents.from3rdParty("Share", true, UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            // UploadUtils.extractFilesForUpload turns the shared stream URIs into upload items.
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            mFilesToUpload.addAll(UploadUtils.extractFilesForUpload(getContext(), imageUris));
            // Shares default to third party with no destination; a fileUploadPath extra marks an
            // in-app caller that already chose the folder.
            mUploadPath = StringUtilsKt.empty();
            //this thirdParty flag checks whether the file upload was initiated from external app
            thirdParty = true;
            if (intent.hasExtra("com.welsafen.mobile.fileUploadPath")) {
                mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
                thirdParty = false;
            }
        } else if (Intent.ACTION_SEND.equals(action)) {
            // Single file
            UploadEvents.from3rdParty("Share", false, UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            ContentResolver resolver = getContentResolver();
            // A stream extra takes priority over shared text; an intent that has both is treated
            // as a file share.
            if (intent.hasExtra(Intent.EXTRA_STREAM)) {//normal upload
                Uri imageUri = (Uri) intent.getExtras().get(Intent.EXTRA_STREAM);
                if (imageUri.getScheme().equals("file")) {
                    //the file was shared from external app using file system
                    File f;
                    try {
                        f = new File(URLDecoder.decode(imageUri.toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        f = new File(imageUri.toString());
                    }
                    UploadItem eu = new UploadItem(f.getName(), imageUri);
                    eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(f.getAbsolutePath()));
                    mFilesToUpload.add(eu);

                } else if (imageUri.getScheme().equals("content")) {
                    //the file was shared from external app using a content provider
                    UploadItem eu = new UploadItem(UploadUtils.getDisplayName(this, imageUri),
                            imageUri);
                    eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(imageUri, resolver));
                    mFilesToUpload.add(eu);
                }
            } else if (intent.hasExtra(Intent.EXTRA_TEXT)) { // Text paste/share
                // Shared text becomes a .txt file named after the subject, or after the message
                // itself when there is no subject.
                String message = intent.getStringExtra(Intent.EXTRA_TEXT);
                String title = intent.hasExtra(Intent.EXTRA_SUBJECT)
                        ? intent.getStringExtra(Intent.EXTRA_SUBJECT)
                        : message;
                // keep the shared file inside the cache directory
                File shared = new File(getCacheDir(), (title + ".txt").replace('/', '_'));
                FileOutputStream out = null;
                // Only a file whose write completed is added. On IOException the partial file is
                // deleted and the error is shown in a toast, and the stream is always closed in
                // finally.
                boolean written = false;
                try {
                    shared.createNewFile();
                    out = new FileOutputStream(shared);
                    // String.getBytes() with no argument encodes with the platform default
                    // charset.
                    out.write(message.getBytes());
                    written = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    shared.delete();
                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    IoUtils.nullSafeCloseQuietly(out);
                }
                if (written) {
                    // The cached file is exposed through the file provider as a content URI rather
                    // than as a file path.
                    UploadItem eu = new UploadItem(shared.getName(),
                            WelsafenFileProvider.provide(this, shared));
                    eu.setHasUniqueThumb(false);
                    mFilesToUpload.add(eu);
                }
            }
            mUploadPath = "";
            //this thirdParty flag checks whether the file upload was initiated from external app
            thirdParty = true;
            if (intent.hasExtra("com.welsafen.mobile.fileUploadPath")) {
                mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
                thirdParty = false;
            }
        } else if ("com.welsafen.mobile.upload".equals(action)) {
            UploadEvents.newPhotoOrVideo(UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            if (intent.hasExtra("com.welsafen.mobile.fileUploadPath")) {
                mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
                thirdParty = false;
            } else {
                //this thirdParty flag checks whether the file upload was initiated from external app
                thirdParty = true;
            }
            mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
            String fileName = intent.getStringExtra("fileName");
            String filePath = intent.getStringExtra("filePath");
            // filePath must be present; new File(null) throws NullPointerException.
            Uri provide = WelsafenFileProvider.provide(this, new File(filePath));
            UploadItem ru = new UploadItem(fileName, provide);
            ru.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(filePath));
            // The raw path is stored on the item because prepareLocation reads getFilePath, which
            // is set in this branch.
            ru.setFilePath(filePath);
            // The cancel result is set in advance, so if the activity finishes before anything
            // else sets a result, the caller gets RESULT_CANCELED with an intent built from this
            // file path.
            setResult(RESULT_CANCELED,
                    NewFilesCoordinator.deleteThisIfCancelledIntent(filePath));
            mFilesToUpload.add(ru);

            prepareLocation(ru);
        } else if ("com.welsafen.mobile.UPLOAD_FROM_PICKER".equals(action) || "com.welsafen.mobile.UPLOAD_FROM_SMART_FOLDER".equals(action)) {
            UploadEvents.existingFile(UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            smartUpload = true;
            thirdParty = false;
            mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
            ContentResolver resolver = getContentResolver();
            // Several items in ClipData take priority over a single getData URI. Any scheme other
            // than file or content is skipped.
            if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri imageUri = clipData.getItemAt(i).getUri();
                    if (imageUri.getScheme().equals("file")) {
                        File f = new File(imageUri.toString());
                        UploadItem eu = new UploadItem(f.getName(), imageUri);
                        eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(f.getAbsolutePath()));
                        mFilesToUpload.add(eu);
                    } else if (imageUri.getScheme().equals("content")) {
                        UploadItem eu = new UploadItem(UploadUtils.getDisplayName(this, imageUri),
                                imageUri);
                        eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(imageUri, resolver));
                        mFilesToUpload.add(eu);
                    }
                }
            } else if (intent.getData() != null) {
                Uri imageUri = intent.getData();
                if (imageUri.getScheme().equals("file")) {
                    File f = new File(imageUri.toString());
                    UploadItem eu = new UploadItem(f.getName(), imageUri);
                    eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(f.getAbsolutePath()));
                    mFilesToUpload.add(eu);
                } else if (imageUri.getScheme().equals("content")) {
                    UploadItem eu = new UploadItem(UploadUtils.Util.getDisplayName(this, imageUri),
                            imageUri);
                    eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(imageUri, resolver));
                    mFilesToUpload.add(eu);
                }
            }
        } else if ("com.welsafen.mobile.UPLOAD_FROM_DOCUMENT_SCANNER".equals(action)) {
            UploadEvents.fromDocumentScanner(UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            thirdParty = false;
            mUploadPath = intent.getStringExtra("com.welsafen.mobile.fileUploadPath");
            isDocumentScanner = true;

            documentScannerPageItems = (ArrayList<DocumentScannerPageItem>) intent.getSerializableExtra(DOCUMENT_SCANNER_LIST);

            // The helper is registered as a lifecycle observer of this activity so it follows the
            // activity's lifecycle.
            getLifecycle().addObserver(getDocumentScannerUploadHelper());

            UploadItem eu = new UploadItem(getDocumentScannerUploadHelper().getFileName(), Uri.EMPTY);
            mFilesToUpload.add(eu);

        } else if (Intent.ACTION_VIEW.equals(action)) {
            // "Open In" has the same file/content handling as a single share, but never reads a
            // destination extra.
            UploadEvents.from3rdParty("Open In", false, UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())).log();
            ContentResolver resolver = getContentResolver();
            Uri imageUri = intent.getData();
            if (imageUri.getScheme().equals("file")) {
                File f;
                try {
                    f = new File(URLDecoder.decode(imageUri.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    f = new File(imageUri.toString());
                }
                UploadItem eu = new UploadItem(f.getName(), imageUri);
                eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(f.getAbsolutePath()));
                mFilesToUpload.add(eu);
            } else if (imageUri.getScheme().equals("content")) {
                UploadItem eu = new UploadItem(UploadUtils.getDisplayName(this, imageUri),
                        imageUri);
                eu.setHasUniqueThumb(UploadUtils.mimeHasUniqueThumb(imageUri, resolver));
                mFilesToUpload.add(eu);
            }

            mUploadPath = "";
            //this thirdParty flag checks whether the file upload was initiated from external app
            thirdParty = true;

        }
        // A third-party flow with no destination falls back to the path stored by UploadPathCache.
        if (TextUtils.isEmpty(mUploadPath) && thirdParty) {
            mUploadPath = uploadPathCache.load(this);
        }
    }

    private DocumentScannerUploadHelper getDocumentScannerUploadHelper() {
        if (documentScannerUploadHelper == null) {
            documentScannerUploadHelper = new DocumentScannerUploadHelper(getContext(), this);
        }
        return documentScannerUploadHelper;
    }

    private void verifyPermission() {
        // The request code is passed unchanged to PermissionsHelper.
        PermissionsHelper.verifyPermission(this, 3);
    }

    /**
     * Storage permission is needed only if at least one item uses a file URI; content URIs do not
     * need it. An empty list returns false.
     */
    private boolean isStoragePermissionNecessary() {
        for (UploadItem uploadItem : getFilesToUpload()) {
            final String scheme = uploadItem.getUri().getScheme();
            if ("file".equals(scheme))
                return true;
        }
        return false;
    }

    /**
     * Does nothing if location info is turned off in user settings or the item has no file path.
     * Otherwise it subscribes to LocationStateBus and then starts the lookup for the file, and
     * both disposables go into localizationDisposable.
     */
    private void prepareLocation(UploadItem eu) {
        if (!userSettings.getAddLocationInformation()) {
            Timber.tag("Geolocalization").d("Location in user settings is off");
            return;
        }
        final String filePath = eu.getFilePath();
        if (filePath == null) {
            Timber.tag("Geolocalization").d("File location could not be prepared, path == null");
            return;
        }
        AnalyticsInitializer.initialize(SOURCE, localizationId);
        final Disposable locationSubscribed =
                LocationStateBus.getSubject().subscribe(locationState -> onLocationReady(this, locationState));
        localizationDisposable.add(locationSubscribed);
        Timber.tag("Geolocalization").d("File location is being prepared");
        final Disposable locationDisposable = WelsafenAppObj.provideLocation(filePath);
        localizationDisposable.add(locationDisposable);
    }

    /**
     * Static so the lambda in prepareLocation can call it with the controller. logLocation
     * declares Exception, which a lambda here cannot throw, so the exception is passed on through
     * sneakyThrow.
     */
    public static void onLocationReady(final UploadViewController controller,
                                       final LocationState locationState) {
        try {
            controller.logLocation(locationState);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * An empty error type means the lookup succeeded and is logged as an event; any other value is
     * logged as an error that includes that type.
     */
    private void logLocation(LocationState locationState) throws Exception {
        if (locationState.getErrorType().equals(StringUtilsKt.empty())) {
            GeolocationEvents.createEvent(localizationId, SOURCE, locationState.getDescription()).log();
        } else {
            GeolocationEvents.createError(localizationId, SOURCE, locationState.getDescription(),
                    locationState.getErrorType()).log();
        }
    }

    public static void showConflictToastOnUi(final UploadViewController controller) {
        controller.showConflictToastMessage();
    }

    /**
     * Saves the folder chosen in the browser, then tries to switch pages; showUploadView refuses
     * if the path is invalid.
     */
    @Override
    public void onBrowserContinueClicked(String uploadPath) {
        mUploadPath = uploadPath;
        showUploadView(true);
    }

    @Override
    public void onUploadsScheduled(boolean nameChanged) {
        uploadViewHelper.onUploadsScheduled(nameChanged);
        // The rename notice is shown only to third-party users, and only when the scheduler
        // reports that names were changed.
        if (thirdParty && nameChanged) {
            showConflictToast();
        }
    }

    @Override
    public void onUploadsFailed(ArrayList<UploadItem> filesToUpload) {
        uploadViewHelper.onUploadsFailed(filesToUpload);
    }

    @Override
    public void showError(Throwable error, UploadCoordinator.UploadCommand command) {
        uploadViewHelper.showError(error, command);
    }

    @Override
    public ArrayList<UploadItem> getFilesToUpload() {
        return mFilesToUpload;
    }

    public void setNameChanged() {
        mFilenameChanged = true;
    }

    private boolean wasFileNameChanged() {
        return mFilenameChanged;
    }

    private void showConflictToast() {
        // runOnUiThread runs the action at once on the main thread or posts it there, so this
        // method can be called from any thread.
        runOnUiThread(() -> showConflictToastOnUi(this));
    }

    private void showConflictToastMessage() {
        Toast.makeText(this, R.string.filenames_changed_due_to_conflict_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUploadPath(String uploadPath) {
        this.mUploadPath = uploadPath;
    }

    @Override
    public String getUploadPath() {
        return mUploadPath;
    }

    @Override
    public void showProgress() {
        uploadViewHelper.showProgress();
    }

    @Override
    public void showProgressForPdf() {
        simpleProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        uploadViewHelper.hideProgress();
    }

    /**
     * The ActionBarHost wrapper is built on first use.
     */
    public ActionBarHost getActionBarImpl() {
        if (mActionBarImpl == null) {
            initActionBarImpl();
        }
        return mActionBarImpl;
    }

    private void initActionBarImpl() {
        // An anonymous ActionBarHost that forwards calls to the support action bar installed in
        // onCreate.
        mActionBarImpl = new ActionBarHost() {
            @Override
            public int getHeight() {
                return getSupportActionBar().getHeight();
            }

            @Override
            public void setDisplayHomeAsUpEnabled(boolean enabled) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(isDocumentScanner);
            }

            @Override
            public void setTitle(String title) {
                getSupportActionBar().setTitle(title);
            }

            @Override
            public void setTitle(int resId) {
                getSupportActionBar().setTitle(resId);
            }
        };
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every field that onCreate restores is written here; the scanner page list is written
        // even when it is null.
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_FILES_TO_UPLOAD, mFilesToUpload);
        outState.putBoolean(FILENAME_CHANGED, mFilenameChanged);
        outState.putString(KEY_UPLOAD_PATH, mUploadPath);
        outState.putBoolean(KEY_THIRD_PARTY, thirdParty);
        outState.putBoolean(KEY_SMART_UPLOAD, smartUpload);
        outState.putBoolean(KEY_ALREADY_AUTHENTICATED, mAlreadyAuthenticated);
        outState.putBoolean(WAITING_FOR_AUTH, waitingForAuth);
        outState.putBoolean(HAS_LOGGED_START_UPLOAD, hasLoggedStartUpload);
        outState.putBoolean(KEY_IS_DOCUMENT_SCANNER, isDocumentScanner);
        outState.putSerializable(KEY_DOCUMENT_SCANNER_PAGE_ITEMS, documentScannerPageItems);

        UploadFlowEvents.INSTANCE.onSaveInstanceState(outState).log();

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Runs only once, while mPager is still null. Swiping is turned off, so pages change only
     * through showBrowserView and showUploadView. A third-party flow starts on the browser page,
     * and any other flow goes straight to the upload page.
     */
    private void initPagerIfNotInitiatedBefore() {
        if (mPager == null) {
            mPager = findViewById(R.id.upload_master_view_content);
            mPager.setUserInputEnabled(false);
            mAdapter = new UploadPagerAdapter(thirdParty, this);
            mPager.setAdapter(mAdapter);
            if (thirdParty) {
                showBrowserView(false);
            } else {
                showUploadView(false);
            }
        }
    }

    /**
     * Page 0 is the destination browser.
     */
    private void showBrowserView(boolean animated) {
        mPager.setCurrentItem(0, animated);
        getActionBarImpl().setTitle(getString(R.string.upload_to_));
    }

    private void showUploadView(boolean animated) {
        // Moves to page 1 only with a valid path and titles it "Upload to" plus the folder name,
        // resolved through RootFolderUtils. Otherwise a snackbar asks the user to choose a folder
        // and the page stays the same.
        if (isUploadPathValid(getUploadPath())) {
            mPager.setCurrentItem(1, animated);
            String folderName = RootFolderUtils.handlePrivateFoldersName(
                    FileNameUtilsKt.getFilenameFromPath(mUploadPath), mUploadPath, this);
            getActionBarImpl().setTitle(getString(R.string.upload_to) + " " + folderName);
        } else {
            SnackbarUtils.showMessage(this, getString(R.string.upload_browser_select_path));
        }
    }

    /**
     * For example, null and "" give false, "/Private" gives false, and "/Private/Docs" gives true;
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean isUploadPathValid(String uploadPath) {
        return !TextUtils.isEmpty(uploadPath) && !"/Private".equals(uploadPath);
    }

    private void logStartUploadIfNotLoggedBefore() {
        if (hasLoggedStartUpload) {
            return;
        }
        // Priority order: the scanner flow reports "create", a third-party flow reports
        // "thirdParty", and anything else uses the caller's KEY_VIA extra, which may be null.
        final String via;
        if (isDocumentScanner) {
            via = "create";
        } else if (thirdParty) {
            via = "thirdParty";
        } else {
            via = getIntent().getStringExtra(KEY_VIA);
        }

        // Any count other than one counts as multiple, including zero. For example, a single
        // "scan.pdf" sends its extension with multiple set to false, while two files send a null
        // extension with multiple set to true.
        boolean isMultipleFiles = mFilesToUpload.size() != 1;

        UploadEvents.start(via,
                (!isMultipleFiles) ? FileNameUtilsKt.getFileExtension(mFilesToUpload.get(0).getName()) : null,
                isMultipleFiles,
                UploadIntegration.isNewUploadEnabled(ServiceLocator.getLegacyCurrentUserPrefsManager())
        ).log();
        hasLoggedStartUpload = true;
    }

    /**
     * Finds any UploadDestBrowserFrag among the attached fragments. Returns true only if one
     * exists and it used the back press itself.
     */
    private boolean onBrowserFragmentBackPressed() {
        UploadDestBrowserFrag fragmentInBackStackByType =
                (UploadDestBrowserFrag) getSupportFragmentManager().getFragments()
                        .stream()
                        .filter(UploadViewController::isBrowserFragment)
                        .findAny()
                        .orElse(null);
        return fragmentInBackStackByType != null && fragmentInBackStackByType.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UploadFlowEvents.INSTANCE.onActivityResult(requestCode, resultCode, data).log();

        // Results for request code 16: OK changes nothing, 133 stores the current time as the last
        // passcode stop timestamp, and any other result resets that timestamp to 0 and finishes
        // the activity.
        if (requestCode == 16) {
            switch (resultCode) {
                case RESULT_OK:
                    //nothing to do here
                    break;
                case 133:
                    UserSettings.get().setLastOnStopTimestampPasscode(Calendar.getInstance().getTimeInMillis());
                    break;
                default:
                    UserSettings.get().setLastOnStopTimestampPasscode(0L);
                    finish();
            }
        } else if (requestCode == CODE_SIGN_IN) {
            // Marks the user as authenticated so the next onResume sees it through
            // userAuthenticated.
            if (resultCode == RESULT_OK) {
                mAlreadyAuthenticated = true;
            }
        }
    }

    /**
     * @return true if user authenticated
     */
    private boolean userAuthenticated() {
        // Authenticated when a token exists and either "remember me" is on or the user was
        // pre-authenticated, or when a token exists and the session has not timed out. For
        // example, a token with "remember me" off, no pre-authentication and an expired session
        // gives false.
        final boolean storedTokenSession = userInfo.hasAccessToken()
                && !AppUtils.sessionTimeout(this);

        return userInfo.hasAccessToken() && (userSettings.getRememberMe() || mAlreadyAuthenticated)
                || storedTokenSession;
    }

    public String getLocalizationId() {
        return localizationId;
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        AutoUpdateDialogs.onLeftBtnClicked(dialog);
        // Dialog id 202 is closed by the left button; other ids are left to AutoUpdateDialogs.
        if (dialog.getDialogId() == 202) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        AutoUpdateDialogs.onRightBtnClicked(dialog, this);
        // For dialog 202, the right button reads the network-ignore flags and the file list from
        // the dialog arguments and starts the upload again with them.
        if (dialog.getDialogId() == 202) {
            final boolean ignoreWifiExtra = dialog.getArguments().getBoolean("ignoreWifi", false);
            final boolean ignoreCellExtra = dialog.getArguments().getBoolean("ignoreCell", false);
            onUploadClicked((ArrayList<UploadItem>) dialog.getArguments().getSerializable("filesToUpload"), ignoreWifiExtra, ignoreCellExtra);
        }
    }

    @Override
    public void handleAutoUpdateSizeWarning(AutoFolderUpdateWarningInfo warningInfo, ArrayList<FileItem> fileItems) {
        //nothing to do here
    }

    @Override
    public void onUploadClicked(ArrayList<UploadItem> filesToUpload, boolean ignoreWifi, boolean ignoreCell) {
        // Ordinary flows upload at once. The scanner flow builds the PDF first, and the upload
        // then starts from onPdfGenerated.
        if (!isDocumentScanner) {
            startUpload(filesToUpload, ignoreWifi, ignoreCell, false);
        } else {
            getDocumentScannerUploadHelper().generatePdf(filesToUpload, documentScannerPageItems, ignoreWifi, ignoreCell);
        }
    }

    @Override
    public void onCancelled(WelsafenDialog dialog) {
        //nothing to do here
    }

    @Override
    public void onPdfGenerated(ArrayList<UploadItem> filesToUpload, boolean ignoreWifi, boolean ignoreCell) {
        // The progress dialog is hidden before scheduling, and the command is marked as needing
        // PDF generation.
        simpleProgressDialog.hide();
        startUpload(filesToUpload, ignoreWifi, ignoreCell, true);
    }

    private void startUpload(ArrayList<UploadItem> filesToUpload, boolean ignoreWifi, boolean ignoreCell, boolean isPdfGenerationNecessary) {

        // The command captures the current third-party flag, rename flag and upload path, so later
        // changes to these fields do not affect an upload already scheduled.
        UploadCoordinator.UploadCommand command =
                new UploadCoordinator.UploadCommand(
                        ignoreWifi,
                        ignoreCell,
                        filesToUpload,
                        thirdParty,
                        wasFileNameChanged(),
                        getUploadPath(),
                        isPdfGenerationNecessary
                );

        // findAddIfNeeded returns the coordinator fragment and adds it to the fragment manager if
        // it is not there yet; smartUpload decides which schedule method is used.
        if (smartUpload) {
            UploadCoordinatorFragment.findAddIfNeeded(getSupportFragmentManager())
                    .scheduleUploadsFromSmartFolder(command);
        } else {
            UploadCoordinatorFragment.findAddIfNeeded(getSupportFragmentManager(), true).scheduleUploads(command);
        }
    }

    @Override
    public void showGeneratingPdfError(String errorMessage) {
        // On failure the progress dialog is hidden and the helper's message is shown in a
        // snackbar; nothing is scheduled.
        simpleProgressDialog.hide();
        SnackbarUtils.showMessage(this, errorMessage);
    }
}
