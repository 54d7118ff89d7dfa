/*
 * Exposes a remote file store to Android's Storage Access Framework, with one root per configured
 * domain. Document IDs are strings that start with the domain: the bare domain is the root,
 * "/files", "/offline" and "/bookmarks" are fixed folders, and any other ID carries a remote path
 * after a fixed-length prefix. Listings come from a local directory database. When online, a query
 * returns the cached rows marked as loading and starts a network refresh. The refresh records its
 * outcome in mLastNetworkResult and notifies the cursor's URI, so the client re-queries and sees
 * the finished state and any error. Opening a file first downloads its newest version when online,
 * decrypts it to a separate copy when local encryption is on, and reports possible changes when
 * the descriptor closes.
 */
package com.welsafen.mobile.docprovider;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.bookmarks.model.Bookmark;
import app.cfs.CfsUrls;
import app.common.util.NetworkStatus;
import timber.log.Timber;
import app.network.calls.CallCanceler;
import app.network.calls.HttpClientHolder;
import subscribers.SafeSubscriber;
import app.storage.LocalCloudPaths;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.bookmarks.api.BookmarkRequest;
import com.welsafen.bookmarks.api.usecase.FetchBookmarksLegacyUseCase;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FolderPath;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.retrofit.TokenServiceProvider;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.encryption.CryptoException;
import com.welsafen.mobile.encryption.CryptoMonitorService;
import com.welsafen.mobile.encryption.DecryptUtil;
import com.welsafen.mobile.login.repo.WorkgroupService;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.FileModificationHandler;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Picasso;

import controller.ToStringHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

import rx.Subscription;

import ui.dimension.DimensionsKt;

/**
 * Each instance keeps state across calls: the pending listing subscription, the last network
 * outcome, the fetched bookmarks and the set of paths whose opening was already logged. These
 * fields are written both by query calls and by asynchronous callbacks.
 */
public class WelsafenDocProvider extends DocumentsProvider {

    /**
     * Must match the authority this provider is registered under, because the child-documents
     * notification URIs and the bookmark URI are built from it.
     */
    public static final String AUTHORITY = "com.welsafen.mobile.documents";

    /**
     * Default root projection
     */
    private final static String[] DEFAULT_ROOT_PROJECTION = new String[]{Root.COLUMN_ROOT_ID,
            Root.COLUMN_MIME_TYPES, Root.COLUMN_FLAGS, Root.COLUMN_ICON, Root.COLUMN_TITLE,
            Root.COLUMN_SUMMARY, Root.COLUMN_DOCUMENT_ID,
            Root.COLUMN_AVAILABLE_BYTES};

    private static final String TAG = WelsafenDocProvider.class.getCanonicalName();
    /**
     * Default document projection: everything but Document.COLUMN_SUMMARY
     */
    private final static String[] DEFAULT_DOCUMENT_PROJECTION = new String[]{Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_ICON};
    /**
     * Reported through EXTRA_ERROR when a directory refresh fails with anything other than a 403
     * or 404, and when the bookmark fetch returns the empty result type.
     */
    private static final String ERROR_MSG = "Connection error";
    /**
     * Used instead of ERROR_MSG when the directory request fails with HTTP 403 or 404.
     */
    private static final String ERROR_MESSAGE_DOES_NOT_EXIST = "Folder does not exist";

    /**
     * Created in onCreate. The domain, username and folder toggles are read from it on every call
     * rather than cached in this class.
     */
    private DomainPrefsManager mDomainContextProvider;

    /**
     * Tag used in resolveCFSDirByPath to cancel in-flight HTTP calls from an earlier listing
     * before a new one starts.
     */
    private static final String OKHTTP_TAG_DOCUMENT_PROVIDER = "documentsProvider";

    /**
     * The single directory refresh in flight. It is unsubscribed before a new bookmark or
     * directory listing begins, and its own callbacks clear it.
     */
    private Subscription subscription;
    /**
     * Outcome of the last network refresh, keyed by the parent document ID it was for. A query for
     * that same parent treats loading as finished and shows the error. queryChildDocuments then
     * resets it to null, so the next query starts another refresh.
     */
    private DocumentResult mLastNetworkResult;
    /**
     * Bookmarks delivered by the last fetch. resolveBookmarks emits them once and then clears the
     * list, so only the re-query right after a fetch shows them.
     */
    private List<FolderPath> mBookmarks;
    /**
     * Paths whose opening has been logged. It is cleared whenever the root document is queried, so
     * within one browse session only the first open of each file is logged.
     */
    private HashSet<String> mOpenedPathsMap = new HashSet<>();

    /**
     * A bookmark contributes only its path here; resolveBookmarks later adds the domain prefix to
     * turn it into a document ID.
     */
    public static FolderPath toFolderPath(Bookmark bookmark) {
        return new FolderPath(bookmark.getPath());
    }

    /**
     * Completion callback of the bookmark fetch, run in the coroutine scope rather than on the
     * query thread. A payload stores the bookmarks together with a success outcome, and the
     * empty-request type stores ERROR_MSG. Any other result type changes nothing and sends no
     * notification. Both handled cases notify uri, which must equal the notification URI set in
     * resolveBookmarks for the client to re-query.
     */
    static Unit handleBookmarkResult(WelsafenDocProvider provider, final String parentDocumentId, Uri uri, BookmarkRequest.BookmarksRequest result) {
        if (result instanceof BookmarkRequest.BookmarksRequest.BookmarksPayload) {
            BookmarkRequest.BookmarksRequest.BookmarksPayload payload = (BookmarkRequest.BookmarksRequest.BookmarksPayload) result;
            // The new list replaces any earlier one rather than merging with it.
            provider.mBookmarks = payload.getBookmarks().stream().map(WelsafenDocProvider::toFolderPath).collect(Collectors.toList());
            // A null error marks the refresh as successful for this parent.
            provider.mLastNetworkResult = new DocumentResult(parentDocumentId, null);
            provider.getContext().getContentResolver().notifyChange(uri, null, false);
        } else if (result instanceof BookmarkRequest.BookmarksRequest.EmptyBookmarksRequest) {
            provider.mLastNetworkResult = new DocumentResult(parentDocumentId, ERROR_MSG);
            provider.getContext().getContentResolver().notifyChange(uri, null, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh scope on the default dispatcher for each call, so the work launched in it
     * runs off the calling thread.
     */
    private CoroutineScope provideCoroutineScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    /**
     * Lists bookmarked folders. It first builds rows from bookmarks left by a previous fetch.
     * Then, if a fetch for this parent has just reported, it marks loading as finished; otherwise
     * it starts a new fetch and sets a notification URI so that the fetch's completion triggers a
     * re-query. Offline, it returns any stored rows with loading off and does not fetch.
     */
    private Cursor resolveBookmarks(final String parentDocumentId) {
        // Uri.Builder.appendPath encodes the whole string as one segment, escaping its slashes.
        // The same Uri object serves as both the notification URI and the notifyChange target, so
        // the two always match.
        String bookmarksPath = mDomainContextProvider.getWelsafenDomain() + "/cfs/bookmarks";
        Uri uri = new Uri.Builder().appendPath(bookmarksPath)
                .scheme("content")
                .authority(WelsafenDocProvider.AUTHORITY)
                .build();
        // Stops a directory refresh so it cannot notify its own URI after this listing has
        // started.
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;
        }
        // The caller's projection is not passed here, so this cursor always has the default
        // document columns.
        ProjectionCursor result = new ProjectionCursor(resolveDocumentProjection(null));
        if (null != mBookmarks) {
            for (FolderPath ctime : mBookmarks) {
                MatrixCursor.RowBuilder row = result.newRow();
                // Bookmark IDs use the domain + "/cfs/files" prefix, so stripping that prefix by
                // length in the query and open methods yields the bookmarked path unchanged.
                String docId = mDomainContextProvider.getWelsafenDomain() + "/cfs/files" + ctime.getPath();
                // RootFolderUtils picks the display name from the last path segment and the full
                // path.
                String displayName = RootFolderUtils.handlePrivateFoldersName(FileNameUtilsKt.getFilenameFromPath(ctime.getPath()), ctime.getPath(), getContext());
                row.add(Document.COLUMN_DOCUMENT_ID, docId);
                row.add(Document.COLUMN_DISPLAY_NAME, displayName);
                final String mimeType = Document.MIME_TYPE_DIR;
                row.add(Document.COLUMN_MIME_TYPE, mimeType);
                row.add(Document.COLUMN_ICON, FileIconDrawableFactory.folderIcon);
            }
        }
        // Rows are consumed once: they appear only on the query that follows a fetch.
        mBookmarks = null;
        if (NetworkStatus.isAvailable(getContext())) {
            // The callback for this same parent has already run, so this call is the re-query and
            // loading ends here.
            if (null != mLastNetworkResult && parentDocumentId.equals(mLastNetworkResult.documentId)) {
                result.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
            } else {
                result.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, true);
                result.setNotificationUri(getContext().getContentResolver(), uri);
                // The use case is resolved from Koin on every call.
                FetchBookmarksLegacyUseCase fetch = KoinJavaComponent.get(FetchBookmarksLegacyUseCase.class);
                // The lambda captures parentDocumentId and uri, so the outcome is recorded for the
                // folder that started the fetch.
                fetch.fetch(provideCoroutineScope(), resp -> {
                    return handleBookmarkResult(WelsafenDocProvider.this, parentDocumentId, uri, resp);
                });
            }
        } else {
            // Offline, no fetch is started, so loading is reported as finished right away.
            result.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
        }
        return result;
    }

    /**
     * Lists a remote folder whose ID holds its path after the prefix. Cached rows from the local
     * directory database are returned immediately. When online, and unless this is the re-query
     * after a refresh, it starts a remote listing and sets the cursor to watch the child-documents
     * URI that the listing's callbacks notify. When offline, only rows stored for offline use are
     * listed.
     */
    private Cursor resolveCFSDirByPath(final String parentDocumentId) {
        // Example with domain "d": the prefix "d/cfs/files" is 11 characters long. Stripping 11
        // characters turns "d/cfs/files/A/B" into "/A/B" and "d/files/cfs/Shared" into "/Shared",
        // because "/files/cfs" and "/cfs/files" have the same length.
        final String folderPath = parentDocumentId.substring((mDomainContextProvider.getWelsafenDomain() + "/cfs/files").length());
        final Uri uri = DocumentsContract.buildChildDocumentsUri(AUTHORITY, parentDocumentId);
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Cancels any in-flight HTTP calls that carry the provider's tag on the shared client, in
        // addition to the Rx unsubscribe above.
        CallCanceler.cancel(HttpClientHolder.get(), OKHTTP_TAG_DOCUMENT_PROVIDER);

        if (NetworkStatus.isAvailable(getContext())) {
            try {
                // Rows for this path come from the local database, together with the extras built
                // by getDecoratedCursorExtras.
                final Cursor cursor = WelsafenAppObj.getDirDbHelper().getRowsAtByParentPath(folderPath, getDecoratedCursorExtras(folderPath));
                if (null != mLastNetworkResult && parentDocumentId.equals(mLastNetworkResult.documentId)) {
                    cursor.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
                } else {
                    cursor.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, true);
                    cursor.setNotificationUri(getContext().getContentResolver(), uri);
                    FileService fileService = new FileService(getContext());
                    // The subscription is stored so that a later listing or bookmark query can
                    // cancel it.
                    subscription = fileService.getDirectoryByPath(folderPath).subscribe(new SafeSubscriber<DirListing>() {
                        @Override
                        public void onError(Throwable e) {
                            // Cleared first so that a request that has already finished is not
                            // unsubscribed again.
                            subscription = null;
                            if (e instanceof ApiIoException) {
                                int errCode = ((ApiIoException) e).getCode();
                                // 403 and 404 both map to the does-not-exist message, so a folder
                                // the user may not access looks the same as a missing one.
                                if (errCode == 403 || errCode == 404) {
                                    mLastNetworkResult = new DocumentResult(parentDocumentId, ERROR_MESSAGE_DOES_NOT_EXIST);
                                    getContext().getContentResolver().notifyChange(uri, null, false);
                                    return;
                                }
                            }
                            mLastNetworkResult = new DocumentResult(parentDocumentId, ERROR_MSG);
                            getContext().getContentResolver().notifyChange(uri, null, false);
                        }

                        @Override
                        public void safeOnNext(DirListing dirListing) {
                            subscription = null;
                            // The listing argument is not read here. The callback only marks
                            // success and notifies, and the re-query reads the database again.
                            mLastNetworkResult = new DocumentResult(parentDocumentId, null);
                            getContext().getContentResolver().notifyChange(uri, null, false);
                        }
                    });
                }
                // Returned with loading set to true while the remote request is still running.
                return cursor;
            } catch (final Exception e) {
                Timber.tag(TAG).e(e, "failed to list folder");
                // If the database lookup or the request setup throws, an empty cursor with the
                // default columns is returned.
                return new ProjectionCursor(resolveDocumentProjection(null));
            }
        } else {
            try {
                // Offline, only rows kept for offline use under this path are listed, and nothing
                // is loading.
                final Cursor cursor = WelsafenAppObj.getDirDbHelper().getOfflineRowsAtByParentPath(folderPath, getDecoratedCursorExtras(folderPath));
                cursor.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
                return cursor;
            } catch (final Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Collects the domain, the username (an empty string when unset), the full name and the folder
     * path, which are handed to the directory database with each cursor. folderPath is null for
     * the offline list.
     */
    private DocumentCursor.CursorParams getDecoratedCursorExtras(String folderPath) {
        UserPrefsFacade userPrefs = new LegacyUserProvider(getContext()).get();
        String userDomain = mDomainContextProvider.getWelsafenDomain();
        String username = userPrefs.getUsername(StringUtilsKt.empty());
        String userFullname = userPrefs.getFullName();

        return new DocumentCursor.CursorParams(userDomain, username, userFullname, folderPath);
    }

    /**
     * Fills the children of "<domain>/files": Shared always, the user's own private folder when it
     * is enabled, and the folder of all private folders when that is enabled. IDs are the parent
     * ID plus "/cfs/…", which after prefix stripping become "/Shared", "/Private/<username>" and
     * "/Private".
     */
    private void resolveCFSFilesRootDir(final MatrixCursor result, String parentDocumentId) {
        MatrixCursor.RowBuilder row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, parentDocumentId + "/cfs/Shared");
        row.add(Document.COLUMN_DISPLAY_NAME, "Shared");
        final String mimeType = Document.MIME_TYPE_DIR;
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        // With zero flags, clients are not offered document creation directly inside Shared at
        // this level.
        int flags = 0;
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_ICON, FileIconDrawableFactory.folderIcon);

        if (mDomainContextProvider.isMyPrivateFolderEnabled()) {
            row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, ToStringHelper.startPath(parentDocumentId, "/cfs/Private/")
                    .append(mDomainContextProvider.getUsername())
                    .toString());
            row.add(Document.COLUMN_DISPLAY_NAME, RootFolderUtils.getUsersPrivateFolderName(new LegacyUserProvider(getContext()).get()));
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            // Of these rows, only the user's private folder advertises that new documents can be
            // created in it.
            row.add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE);
            row.add(Document.COLUMN_ICON, FileIconDrawableFactory.folderIcon);
        }

        if (mDomainContextProvider.isAllPrivateFoldersEnabled()) {
            row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, parentDocumentId + "/cfs/Private");
            row.add(Document.COLUMN_DISPLAY_NAME, "All Private Folders");
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            row.add(Document.COLUMN_FLAGS, flags);
            row.add(Document.COLUMN_ICON, flags);
            row.add(Document.COLUMN_ICON, FileIconDrawableFactory.folderIcon);
        }

        // These rows are fixed, so loading is off immediately.
        result.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
    }

    /**
     * Fills the root's three fixed children. Their IDs are the root ID plus a suffix, and
     * queryDocument and queryChildDocuments match them by equality, so a suffix changed here must
     * be changed there too.
     */
    private void resolveCFSRootDir(final MatrixCursor result, String parentDocumentId) {
        MatrixCursor.RowBuilder row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, parentDocumentId + "/files");
        row.add(Document.COLUMN_DISPLAY_NAME, "Files");
        final String mimeType = Document.MIME_TYPE_DIR;
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        int flags = 0;
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_ICON, flags);

        row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, parentDocumentId + "/offline");
        row.add(Document.COLUMN_DISPLAY_NAME, "Offline");
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_ICON, flags);

        row = result.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, parentDocumentId + "/bookmarks");
        row.add(Document.COLUMN_DISPLAY_NAME, "Bookmarks");
        row.add(Document.COLUMN_MIME_TYPE, mimeType);
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_ICON, flags);
    }

    /**
     * The root ID is the bare domain; every other ID built here contains a slash. For example, "d"
     * is the root but "d/files" is not.
     */
    private boolean isRoot(String docId) {
        return !docId.contains("/");
    }

    /**
     * Returns null, meaning no roots, unless there is a user, third-party access is allowed, an
     * access token exists, a domain is set and the domain is enabled. Otherwise it returns one
     * root whose root ID and document ID are both the domain string.
     */
    @SuppressWarnings("resource")
    @Override
    public Cursor queryRoots(final String[] projection) {
        UserPrefsFacade userPrefs = new LegacyUserProvider(getContext()).get();
        if (null == userPrefs.getUser()) {
            return null;
        }

        if (!AppUtils.isThirdPartyAppAccessAllowed(getContext())) {
            return null;
        }

        String accessToken = userPrefs.getAccessToken(null);
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }

        if (TextUtils.isEmpty(mDomainContextProvider.getWelsafenDomain())) {
            return null;
        }

        if (!mDomainContextProvider.isEnabled()) {
            return null;
        }

        final MatrixCursor result = new ProjectionCursor(resolveRootProjection(projection));
        MatrixCursor.RowBuilder row = result.newRow();
        row.add(DocumentsContract.Root.COLUMN_ROOT_ID, mDomainContextProvider.getWelsafenDomain());
        row.add(DocumentsContract.Root.COLUMN_SUMMARY, mDomainContextProvider.getDomainVisibleName());
        // FLAG_SUPPORTS_CREATE lets clients offer to create documents in this root.
        row.add(DocumentsContract.Root.COLUMN_FLAGS, getRootFlags());
        row.add(DocumentsContract.Root.COLUMN_TITLE, getContext().getString(R.string.app_name));
        row.add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, mDomainContextProvider.getWelsafenDomain());
        // DocumentsContract expects the root's MIME types as one newline-separated string; this
        // one covers folders and the listed top-level types.
        row.add(DocumentsContract.Root.COLUMN_MIME_TYPES, "vnd.android.document/directory\napplication/*\ntext/*\naudio/*\nimage/*\nvideo/*");
        // Available space is unknown, so this column is null.
        row.add(DocumentsContract.Root.COLUMN_AVAILABLE_BYTES, null);
        row.add(DocumentsContract.Root.COLUMN_ICON, R.drawable.ic_launcher);

        return result;
    }

    /**
     * Describes one document. The root and the three fixed folders are answered from constants.
     * Any other ID is looked up in the local directory database by the path after the prefix, and
     * a cursor with no rows is closed.
     */
    @Override
    public Cursor queryDocument(final String documentId, final String[] projection) throws FileNotFoundException {
        // Querying the root counts as opening the provider: the open is logged and the per-session
        // log of opened paths is reset.
        if (isRoot(documentId)) {
            new LegacyEventsLogger(getContext()).logDocProviderOpen();
            mOpenedPathsMap.clear();
        }
        // While no domain is set, any ID is reported as missing; IDs from a different domain are
        // reported as missing too.
        if (TextUtils.isEmpty(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }

        if (!documentId.startsWith(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }
        if (isRoot(documentId)) {
            MatrixCursor result = new ProjectionCursor(resolveDocumentProjection(projection));
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, mDomainContextProvider.getDomainVisibleName());
            final String mimeType = Document.MIME_TYPE_DIR;
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            row.add(Document.COLUMN_FLAGS, 0);

            return result;
        } else if (documentId.equals(mDomainContextProvider.getWelsafenDomain() + "/files")) {
            MatrixCursor result = new ProjectionCursor(resolveDocumentProjection(projection));
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, "Files");
            final String mimeType = Document.MIME_TYPE_DIR;
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            row.add(Document.COLUMN_FLAGS, 0);

            return result;
        } else if (documentId.equals(mDomainContextProvider.getWelsafenDomain() + "/offline")) {
            MatrixCursor result = new ProjectionCursor(resolveDocumentProjection(projection));
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, "Offline");
            final String mimeType = Document.MIME_TYPE_DIR;
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            row.add(Document.COLUMN_FLAGS, 0);

            return result;
        } else if (documentId.equals(mDomainContextProvider.getWelsafenDomain() + "/bookmarks")) {
            MatrixCursor result = new ProjectionCursor(resolveDocumentProjection(projection));
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, documentId);
            row.add(Document.COLUMN_DISPLAY_NAME, "Bookmarks");
            final String mimeType = Document.MIME_TYPE_DIR;
            row.add(Document.COLUMN_MIME_TYPE, mimeType);
            row.add(Document.COLUMN_FLAGS, 0);

            return result;
        }

        // Uses the same fixed-length prefix strip as resolveCFSDirByPath.
        final String targetPath = documentId.substring((mDomainContextProvider.getWelsafenDomain() + "/cfs/files").length());

        try {
            final Cursor cursor = WelsafenAppObj.getDirDbHelper().getRowByPath(targetPath, getDecoratedCursorExtras(targetPath));
            if (cursor.getCount() <= 0) {
                cursor.close();
                throw new FileNotFoundException();
            }
            return cursor;
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sends the parent ID to one of the listing builders, then sets or removes EXTRA_ERROR
     * according to mLastNetworkResult and resets it. The reset must come after the builders,
     * because they read mLastNetworkResult to decide whether to start a refresh.
     */
    @Override
    public Cursor queryChildDocuments(String parentDocumentId,
                                      String[] projection,
                                      String sortOrder) throws FileNotFoundException {
        if (TextUtils.isEmpty(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }

        if (!parentDocumentId.startsWith(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }

        final Cursor result;

        if (isRoot(parentDocumentId)) {
            result = new ProjectionCursor(resolveDocumentProjection(projection));
            resolveCFSRootDir((MatrixCursor) result, parentDocumentId);
        } else if (parentDocumentId.equals(mDomainContextProvider.getWelsafenDomain() + "/files")) {
            result = new ProjectionCursor(resolveDocumentProjection(projection));
            resolveCFSFilesRootDir((MatrixCursor) result, parentDocumentId);
        } else if (parentDocumentId.equals(mDomainContextProvider.getWelsafenDomain() + "/offline")) {
            result = resolveOffline();
        } else if (parentDocumentId.equals(mDomainContextProvider.getWelsafenDomain() + "/bookmarks")) {
            result = resolveBookmarks(parentDocumentId);
        } else {
            result = resolveCFSDirByPath(parentDocumentId);
        }

        // An error appears only on the re-query for the parent whose refresh failed; every other
        // result has any stale error key removed.
        if (null != mLastNetworkResult && parentDocumentId.equals(mLastNetworkResult.documentId)) {
            if (!TextUtils.isEmpty(mLastNetworkResult.error)) {
                result.getExtras().putString(DocumentsContract.EXTRA_ERROR, mLastNetworkResult.error);
            } else {
                result.getExtras().remove(DocumentsContract.EXTRA_ERROR);
            }
        } else {
            result.getExtras().remove(DocumentsContract.EXTRA_ERROR);
        }
        // Reset on every call, so a refresh outcome is used only by the next query, and a later
        // query for that folder starts a new refresh.
        mLastNetworkResult = null;

        return result;
    }

    /**
     * Delegates to the base DocumentsProvider, whose implementation reports search as unsupported.
     */
    @Override
    public Cursor querySearchDocuments(String rootId, String query, String[] projection) throws FileNotFoundException {
        return super.querySearchDocuments(rootId, query, projection);
    }

    /**
     * Lists every file marked for offline use, regardless of folder. No network work is involved,
     * so loading is off.
     */
    private Cursor resolveOffline() {
        Cursor result = WelsafenAppObj.getDirDbHelper().getOfflineRows(getDecoratedCursorExtras(null));
        result.getExtras().putBoolean(DocumentsContract.EXTRA_LOADING, false);
        return result;
    }

    /**
     * Only sets up the domain preferences; nothing else runs at startup.
     */
    @Override
    public boolean onCreate() {
        mDomainContextProvider = new DomainPrefsManager();
        return true;
    }

    /**
     * Looks up the row at the path and asks AppUtils for the local file, using the row's local
     * value and path.
     */
    private File getLocalFile(final String targetPath) {
        FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(targetPath);
        return AppUtils.getLocalFile(getContext(), rowAtAbsolutePath.getLocal(), rowAtAbsolutePath.getPath());
    }

    /**
     * Opens file content. For online reads, it first brings the local copy up to date with a
     * blocking download of the newest version. It then opens the local file, or its decrypted copy
     * when local encryption is on, in the requested mode, and a close listener reports possible
     * changes. Without a local file, only write modes go on.
     */
    @Override
    public ParcelFileDescriptor openDocument(final String documentId, final String mode,
                                             final CancellationSignal signal) throws FileNotFoundException {
        if (TextUtils.isEmpty(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }

        if (!documentId.startsWith(mDomainContextProvider.getWelsafenDomain())) {
            throw new FileNotFoundException();
        }

        // Uses the same prefix strip as the queries; for example, "d/cfs/files/A/b.txt" with
        // domain "d" gives "/A/b.txt".
        final String targetPath = documentId.substring((mDomainContextProvider.getWelsafenDomain() + "/cfs/files").length());
        /**
         * /cfs/files/soome/path/whree.txt
         */

        final FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(targetPath);
        // Only files that already have a row in the local database can be opened.
        if (null == rowAtAbsolutePath) {
            throw new FileNotFoundException();
        }
        if (NetworkStatus.isAvailable(getContext())) {
            // if file is being opened for reading
            if (mode.indexOf('r') != -1) {
                // Builds a request for the newest version of this row.
                final GetFileCommand getFileCommand = GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(rowAtAbsolutePath, getContext(), false);
                // ignorePreview is set to the opposite of shouldPersist for the row's local value.
                getFileCommand.setIgnorePreview(!StorageTargetResolver.shouldPersist(getContext(), false, Integer.valueOf(rowAtAbsolutePath.getLocal())));
                final String filePath = rowAtAbsolutePath.getPath();
                // Start time for the logged open duration.
                final long started = System.currentTimeMillis();
                DownloadResult downloadStatus = null;
                try {
                    // The file store URL and token come from the current session. A malformed URL
                    // is reported and leaves downloadStatus null.
                    Pair<String, String> cfsUrlAndAccessToken = CfsUrls.getCfsUrlAndAccessToken();
                    URL url = new URL(cfsUrlAndAccessToken.first);
                    AccessToken accessToken = new AccessToken(cfsUrlAndAccessToken.second);
                    // Blocks this call until the download observable emits its first result;
                    // openDocument is allowed to block.
                    downloadStatus = new DownloadObservableFactory().downloadResultObservable(new WorkgroupService(getContext(), TokenServiceProvider.getInstance()), url, accessToken, new FileDownloadService(getContext()), getFileCommand)
                            .toBlocking()
                            .first();
                } catch (MalformedURLException e) {
                    AppUtils.logCrashlyticsException(e);
                }


                // A null status means no download result was obtained, for example after a
                // malformed URL.
                if (null == downloadStatus) {
                    throw new FileNotFoundException();
                }

                final String name = FileNameUtilsKt.getFilenameFromPath(rowAtAbsolutePath.getPath());
                // Logged once per path per session, with the duration in seconds; for example,
                // 2500 ms gives 2.5.
                if(!mOpenedPathsMap.contains(filePath)){
                    new LegacyEventsLogger(getContext()).logOpenFileFromDocProvider(name,"docProvider", (System.currentTimeMillis() - started) / 1000.0, downloadStatus.getWasDownloaded(), downloadStatus.getBytesDownloaded());
                    mOpenedPathsMap.add(filePath);
                }

            }
        }

        // The local file is resolved after the download step.
        File cachedFile = getLocalFile(targetPath);
        // A missing local file stops only modes without 'w', such as "r"; "w", "rw" and "wt"
        // continue so the file can be created.
        if (cachedFile == null || !cachedFile.exists()) {
            // If we do not have the file and we are not trying to write,
            // this is not a valid target
            if (mode.indexOf('w') == -1) {
                throw new FileNotFoundException();
            }
        }

        final UserSettings userSettings = UserSettings.get();
        if (userSettings.getEncryptLocalFiles()) {
            // decrypt the file if we need to

            final File decryptedCacheFile = AppUtils.getExternalDecryptedFile(targetPath, getContext());

            // The decrypted copy is made only for read modes and only when none exists yet, so an
            // existing copy is reused as is. A decryption failure is reported as a missing file.
            if (!decryptedCacheFile.exists() && mode.indexOf('r') != -1) {
                try {
                    DecryptUtil.decrypt(getLocalFile(targetPath), AppUtils.getExternalDecryptedFile(targetPath, getContext()), getContext());
                } catch (final CryptoException e1) {
                    throw new FileNotFoundException();
                }
            }
        }

        // Converts a string mode such as "r", "w", "wt" or "rw" into ParcelFileDescriptor flags;
        // an unrecognised mode makes parseMode throw IllegalArgumentException.
        final int ParcelFileDescriptorMode = ParcelFileDescriptor.parseMode(mode);
        File file = getLocalFile(targetPath);


        // we will use either the local encrypted file
        // or the decrypted representation, depending if local encryption is set or not
        // if they do not exist, we create a tmp file because docs provider want a real one
        if (userSettings.getEncryptLocalFiles()) {
            // With encryption on, the client works on the decrypted copy, never on the encrypted
            // local file.
            file = AppUtils.getExternalDecryptedFile(targetPath, getContext());
        }

        if (file == null && mode.indexOf('w') != -1) {
            // A write with no local file target falls back to the same relative path under the
            // current temp dir.
            file = new File(LocalCloudPaths.getCurrentTempDir(getContext()), targetPath);
        }

        // Captured before opening so the close listener can compare it with the file after the
        // client finishes; java.io.File reports 0 for a file that does not exist yet.
        Long lastModified = file.lastModified();
        boolean isWrite = mode.indexOf('w') != -1;
        if (!file.exists() && isWrite) {
            // Only the parent folders are created here; with the create flag that "w" and "rw"
            // include, the open call itself creates the file.
            file.getParentFile().mkdirs();
        }

        try {
            // The close listener runs on the main looper.
            Handler handler = new Handler(getContext().getMainLooper());
            // Monitoring for this path starts before the descriptor is handed out.
            CryptoMonitorService.startMonitoring(targetPath, getContext());
            final File finalFile = file;
            // The listener fires when the client closes its descriptor. It passes a freshly
            // looked-up database row, the opened file's path and the earlier timestamp.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptorMode, handler, e -> {
                FileModificationHandler.handlePossibleModification(getContext(), WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(targetPath), finalFile.getAbsolutePath(), lastModified,"docProvider");
            });
        } catch (IOException e) {
            // IO failures are turned into FileNotFoundException, the only checked exception this
            // method declares.
            throw new FileNotFoundException("Failed to open document with id " + documentId +
                    " and mode " + mode);
        }
    }


    /**
     * Produces an 80 dp square PNG preview of a file. The preview URL for the row's eid is
     * resolved, and Picasso's get() loads it synchronously on the calling thread. The bitmap is
     * then streamed through a pipe, and the read end is returned.
     */
    @Override
    public AssetFileDescriptor openDocumentThumbnail(final String documentId, final Point sizeHint, final CancellationSignal signal) throws FileNotFoundException {
        final Picasso picasso = WelsafenAppObj.appObject.picasso();
        final String targetPath = documentId.substring((mDomainContextProvider.getWelsafenDomain() + "/cfs/files").length());
        final FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(targetPath);
        if (rowAtAbsolutePath == null) {
            throw new FileNotFoundException(targetPath);
        }
        // The same size is used both to request the preview and to resize the loaded image.
        final int previewSize = DimensionsKt.dp(80).toPx(getContext());
        final String requestUrl = ((ThumbnailUrlProvider) KoinJavaComponent.get(ThumbnailUrlProvider.class)).getPreviewUrlBlocking(rowAtAbsolutePath.getEid(), previewSize, previewSize, false);
        final int desiredSize = DimensionsKt.dp(80).toPx(getContext());
        try {
            final Bitmap imgBitmap = picasso.load(requestUrl).resize(desiredSize, desiredSize).get();
            if (imgBitmap == null) {
                throw new FileNotFoundException();
            }

            try {
                // The writer runs in a coroutine so this method can return the read end at once;
                // writing the whole PNG before returning could block once the pipe buffer fills
                // with no reader.
                final ParcelFileDescriptor[] parcelFileDescriptors = ParcelFileDescriptor.createPipe();
                new CoroutinesLauncher<Unit>(provideCoroutineScope()).launch(() -> {
                    return writeThumbnailPng(parcelFileDescriptors, imgBitmap);
                });
                // Offset 0 with unknown length: the client reads until the write end is closed.
                return new AssetFileDescriptor(parcelFileDescriptors[0], 0, AssetFileDescriptor.UNKNOWN_LENGTH);
            } catch (final Exception e) {
                throw new FileNotFoundException();
            }
        } catch (final IOException e) {
            Timber.tag(TAG).e(e, "failed to load image");
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * Writes the bitmap into the pipe's write end. try-with-resources closes it, giving the reader
     * end-of-file even when compression fails. PNG is lossless, so the quality argument 0 does not
     * reduce quality.
     */
    static Unit writeThumbnailPng(ParcelFileDescriptor[] parcelFileDescriptors, Bitmap imgBitmap) {
        try (FileOutputStream fout = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptors[1])) {
            imgBitmap.compress(Bitmap.CompressFormat.PNG, 0, fout);
        } catch (final IOException e) {
            Timber.tag(TAG).e(e, "failed to write thumbnail");
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates a child under documentId. A folder is created on the server through a blocking call.
     * A file only gets a placeholder row in the local database, with the parent ID and permission
     * taken from the parent folder's row, size 0 and the current time. Either way, the returned ID
     * is the parent ID and the display name joined by "/".
     */
    @Override
    public String createDocument(String documentId, String mimeType, String displayName) throws FileNotFoundException {
        // Example: parent "d/cfs/files/A" with name "b.txt" gives "/A/b.txt", whose parent path
        // "/A" and file name "b.txt" are used below.
        final String targetPath = ToStringHelper.appendPath(new StringBuilder()
                .append(documentId.substring((mDomainContextProvider.getWelsafenDomain() + "/cfs/files").length())), "/", displayName);

        if (Document.MIME_TYPE_DIR.equals(mimeType)) {
            try {
                new LegacyEventsLogger(getContext()).logDocProviderCreateFolder();
                final FileService fileService = new FileService(getContext());
                // Any failure, including a server error, is reported as FileNotFoundException.
                fileService.createDirectory(FileNameUtilsKt.getParentPath(targetPath), FileNameUtilsKt.getFilenameFromPath(targetPath)).toBlocking().first();
            } catch (Exception e) {
                throw new FileNotFoundException();
            }
        } else {
            new LegacyEventsLogger(getContext()).logDocProviderCreateFile(FileNameUtilsKt.getFileExtension(displayName));
            // The parent folder must already have a row, because its id and permission are copied
            // into the new one.
            FileRow rowAtAbsolutePath = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(FileNameUtilsKt.getParentPath(targetPath));
            Integer parentId = rowAtAbsolutePath.getId();
            String permission = rowAtAbsolutePath.getPermission();
            WelsafenAppObj.getDirDbHelper().addFileRow(
                    StringUtilsKt.empty(),
                    new Date().getTime(),
                    displayName,
                    parentId,
                    targetPath,
                    0L,
                    StringUtilsKt.empty(),
                    0,
                    0,
                    mDomainContextProvider.getUsername(),
                    StringUtilsKt.empty(),
                    permission,
                    StringUtilsKt.empty()
            );
        }
        // The new ID keeps the parent's prefix form, so stripping the prefix later yields
        // targetPath.
        return ToStringHelper.joinPath(documentId, "/", displayName);
    }

    /**
     * Used for the root row's flags, advertising that documents can be created.
     */
    public int getRootFlags() {
        return Root.FLAG_SUPPORTS_CREATE;
    }

    /**
     * A null projection from the caller means all default columns.
     */
    private static String[] resolveRootProjection(String[] projection) {
        return projection != null ? projection : DEFAULT_ROOT_PROJECTION;
    }

    /**
     * As with roots, a null projection selects the default document columns.
     */
    private static String[] resolveDocumentProjection(String[] projection) {
        return projection != null ? projection : DEFAULT_DOCUMENT_PROJECTION;
    }

    /**
     * Guesses a MIME type from the text after the last dot; for example, "notes.txt" gives "txt",
     * which MimeTypeMap maps to "text/plain". A name without a dot, or with an unmapped extension,
     * gets "application/octet-stream".
     */
    public static String getTypeForName(String name) {
        final int lastDot = name.lastIndexOf('.');
        if (lastDot >= 0) {
            final String extension = name.substring(lastDot + 1);
            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }
}
