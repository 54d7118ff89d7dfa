/*
 * Drives folder browsing for a link preview: it asks PreviewLinkLoader for folder listings and a
 * folder download URL, passing linkTokenProvider's token on every repository call, and pushes the
 * results into a UniversalPreviewFoldersView. getFolderStructure replaces the shown listing
 * through a FolderRefreshObserver. loadMore appends the next page, offset by the rows already
 * held, through a LoadMoreObserver that drops rows already shown. Each request shows progress
 * first, and its observer or URL handler hides it. Only the download URL subscription is stored.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welsafen.autocad.AutocadActivity;
import com.welsafen.linkfiles.ui.open.OpenLinkFileActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.retrofit.SortParams;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.send.RestrictionMessageProvider;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import fetch.FetchException;
import app.download.FileDownload;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class UniversalPreviewFoldersPresenter {
    private PreviewLinkLoader repository;
    private UniversalPreviewFoldersView view;
    private UserSettings userSettings;
    private PathNavigator navigator;
    private Function0<String> linkTokenProvider;
    private RestrictionMessageProvider restrictionsLevelMessageProvider;

    /**
     * Starts as an empty subscription, so unsubscribe has something to call even before the first
     * URL fetch.
     */
    private Subscription folderDownloadUrlSubscription = Subscriptions.empty();

    public UniversalPreviewFoldersPresenter(
            UniversalPreviewFoldersView view,
            PreviewLinkLoader repository,
            UserSettings userSettings,
            PathNavigator navigator,
            RestrictionMessageProvider restrictionsLevelMessageProvider,
            Function0<String> linkTokenProvider
    ) {
        this.view = view;
        this.repository = repository;
        this.userSettings = userSettings;
        this.navigator = navigator;
        this.restrictionsLevelMessageProvider = restrictionsLevelMessageProvider;
        this.linkTokenProvider = linkTokenProvider;
    }

    private String getParentData(FileRow data) {
        return navigator.getParentPath(data);
    }

    private String getRestrictionInfoMessage(FileRow file) {
        return restrictionsLevelMessageProvider.getRestrictionInfoMessage(file);
    }

    /**
     * Shows the throwable's own message, which can be null or empty; unlike the listing observers,
     * this path has no generic fallback text.
     */
    private void handleFolderUrlError(Throwable th) {
        view.hideProgress();
        view.showMessage(th.getMessage());
    }

    private void handleFolderUrlReceived(String folderUrl) {
        view.downloadFolder(folderUrl);
        view.hideProgress();
    }

    /**
     * More rows are available only while the directory's child count exceeds the rows held. For
     * example, 120 against 50 turns loading on, and 50 against 50 turns it off.
     */
    private void loadMoreAvailability(DirListing dirListing) {
        ArrayList<FileRow> files = dirListing.getFiles();
        if (dirListing.getDir().getChildCount() > files.size()) {
            view.loadMoreAvailability(true);
        } else {
            view.loadMoreAvailability(false);
        }
    }

    private void openLinkFile(Context context, FileRow file, String permalink) {
        Intent intent = new Intent(context, OpenLinkFileActivity.class);
        intent.putExtra("LINK_FILE_ROW_EXTRA", FileIntegrationModuleKt.toLinkFileRow(file, permalink));
        context.startActivity(intent);
    }

    /**
     * Static entry points for FolderUrlSubscriber, which holds the presenter and picks one of
     * these by its index.
     */
    public static void onFolderUrlError(UniversalPreviewFoldersPresenter presenter, Throwable th) {
        presenter.handleFolderUrlError(th);
    }

    public static void onFolderUrlReceived(UniversalPreviewFoldersPresenter presenter, String folderUrl) {
        presenter.handleFolderUrlReceived(folderUrl);
    }

    /**
     * Progress is shown here and hidden by whichever callback fires. Subscriber 0 goes in the
     * success slot and subscriber 1 in the error slot, matching subscribe's argument order.
     */
    public void fetchFolderDownloadUrl() {
        view.showProgress();
        folderDownloadUrlSubscription = repository.fetchFolderDownloadUrl(linkTokenProvider.invoke()).subscribe(
                new FolderUrlSubscriber(this, 0), new FolderUrlSubscriber(this, 1));
    }

    /**
     * Always requests from offset 0, so the result replaces the listing. The observer keeps the
     * path, so a retry reissues this same request.
     */
    public void getFolderStructure(String path) {
        view.showProgress();
        FolderRefreshObserver observer = new FolderRefreshObserver();
        observer.path = path;
        repository.getFolderStructure(observer, path, 0, new SortParams(userSettings),
                linkTokenProvider.invoke());
    }

    public boolean hasParent(FileRow fileRow) {
        return navigator.hasParent(fileRow);
    }

    /**
     * A null listing is ignored. Otherwise the count of rows already held is the offset, so with
     * 50 rows the page starts at 50. This overload also passes the directory's cloud id.
     */
    public void loadMore(DirListing dirListing) {
        if (dirListing != null) {
            FileRow fileRow = dirListing.getDir();
            ArrayList<FileRow> files = dirListing.getFiles();
            view.showProgress();
            repository.getFolderStructure(new LoadMoreObserver(), fileRow.getPath(), fileRow.getCloudId(), files.size(),
                    new SortParams(userSettings), linkTokenProvider.invoke());
        }
    }

    /**
     * Lists the parent folder computed by PathNavigator; for example, a row at "/a/b" reloads
     * "/a".
     */
    public void onBackClicked(FileRow fileRow) {
        getFolderStructure((getParentData(fileRow)));
    }

    /**
     * Checks run in order: shortcuts, then sensitive rows, then network; only a row passing all
     * three opens as a folder, in the AutoCAD viewer or as a preview. showSensitivityExplanation picks the
     * restriction-specific message for sensitive rows.
     */
    public void openFileRow(FileRow fileRow, boolean showSensitivityExplanation) {
        // A shortcut gets the generic sensitive-row message and never the restriction-specific
        // one.
        if (fileRow.isShortcut()) {
            SnackbarUtils.showMessage(view.getSnackbarContainer(),
                    view.getContext().getString(R.string.upfolder_sensitive_message));
        } else if (fileRow.isSensitive()) {
            if (showSensitivityExplanation) {
                String message = getRestrictionInfoMessage(fileRow);
                SnackbarUtils.showMessage(view.getSnackbarContainer(), message);
            } else {
                SnackbarUtils.showMessage(view.getSnackbarContainer(),
                        view.getContext().getString(R.string.upfolder_sensitive_message));
            }
        } else if (NetworkUtils.validateNetworkWithDefaultMessage(view.getContext(),
                view.getSnackbarContainer())) {
            // Reached only after the network check passes. A folder reloads in place through
            // getFolderStructure, an AutoCAD file opens in AutocadActivity with its download URL,
            // and any other file becomes a preview fragment.
            if (fileRow.isFolder()) {
                getFolderStructure(fileRow.getPath());
            } else if (fileRow.isAutocad()) {
                AutocadActivity.start(view.getContext(),
                        new FileDownload(fileRow.getName(), fileRow.getDownloadUrl()));
            } else {
                AbsUniversalPreviewFragment fragment = UniversalPreviewFragmentFactory.getPreview(fileRow, view.getResources());
                view.showPreview(fragment, fileRow.getName());
            }
        }
    }

    /**
     * Reloads the current directory's path from offset 0; a null listing does nothing.
     */
    public void refresh(DirListing dirListing) {
        if (dirListing != null) {
            getFolderStructure(dirListing.getDir().getPath());
        }
    }

    /**
     * Cancels only the download URL request; listing requests go through observers and are not
     * tracked here.
     */
    public void unsubscribe() {
        folderDownloadUrlSubscription.unsubscribe();
    }

    /**
     * Handles a full listing load. getFolderStructure sets the path field right after
     * construction, and a retry reloads that path.
     */
    public final class FolderRefreshObserver implements Observer<DirListing> {
        private String path;

        /**
         * Prefers the stored path. If it is null, it falls back to refreshing the listing captured
         * when the error was shown.
         */
        private void handleRetry(DirListing dirListing, View view) {
            if (path != null) {
                getFolderStructure(path);
            } else {
                refresh(dirListing);
            }
        }

        public static void onRetryClicked(
                FolderRefreshObserver folderRefreshObserver, DirListing dirListing, View view) {
            folderRefreshObserver.handleRetry(dirListing, view);
        }

        /**
         * Progress is hidden on completion or error, never per item.
         */
        @Override
        public void onCompleted() {
            view.hideProgress();
        }

        @Override
        public void onError(Throwable th) {
            String message = th.getMessage();
            // The empty-message check comes first, so a FetchException with no message also gets
            // the generic text and no retry action.
            if (TextUtils.isEmpty(message)) {
                view.showMessage(view.getContext().getString(R.string.something_went_wrong));

            } else if (th instanceof FetchException) {
                String errorText = view.getContext().getString(R.string.upfolder_cannot_open_folder);
                String actionText = view.getContext().getString(R.string.menu_refresh);
                DirListing directory = view.getDirectory();
                // The refresh action is bound to this observer and retries the path it was
                // requested for.
                view.showMessage(errorText, actionText,
                        v -> FolderRefreshObserver.onRetryClicked(this, directory, v));
            } else {
                view.showMessage(message);
            }
            view.hideProgress();
        }

        @Override
        public void onNext(DirListing dirListing) {
            // The listing replaces the shown data. Then the empty state and the load-more flag are
            // both worked out from this one listing.
            view.setData(dirListing);
            if (dirListing.getFiles().isEmpty()) {
                view.emptyStateVisibility(true);
            } else {
                view.emptyStateVisibility(false);
            }
            loadMoreAvailability(dirListing);
        }
    }

    /**
     * Appends a further page to the shown listing instead of replacing it.
     */
    public final class LoadMoreObserver implements Observer<DirListing> {
        /**
         * Removes in place every row of the new page that the shown list already contains, using
         * FileRow equality. The cost grows with the shown size times the page size.
         */
        private void removeDuplicates(ArrayList<FileRow> shownRows, ArrayList<FileRow> newRows) {
            Iterator<FileRow> iterator = newRows.iterator();
            while (iterator.hasNext()) {
                if (shownRows.contains(iterator.next())) {
                    iterator.remove();
                }
            }
        }

        @Override
        public void onCompleted() {
            view.hideProgress();
        }

        @Override
        public void onError(Throwable th) {
            String message = th.getMessage();
            if (TextUtils.isEmpty(message)) {
                view.showMessage(view.getContext().getString(R.string.something_went_wrong));
            } else {
                view.showMessage(message);
            }
            view.hideProgress();
            // Recomputes the flag from the rows already shown, so a failed page leaves load-more
            // on while the child count still exceeds them.
            loadMoreAvailability(view.getDirectory());
        }

        @Override
        public void onNext(DirListing dirListing) {
            ArrayList<FileRow> files = dirListing.getFiles();
            removeDuplicates(view.getDirectory().getFiles(), files);
            view.addData(files);
            // A page that is empty after duplicates are removed turns paging off. Otherwise the
            // flag is recomputed from view.getDirectory(), so 100 of 120 keeps it on.
            if (files.isEmpty()) {
                view.loadMoreAvailability(false);
            } else {
                loadMoreAvailability(view.getDirectory());
            }
        }
    }
}
