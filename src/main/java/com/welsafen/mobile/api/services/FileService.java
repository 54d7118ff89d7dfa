/*
 * Wraps the remote file-system service, which returns RxJava 1 Observables, for moving, copying,
 * renaming, deleting, creating folders, listing directories, fetching files by path or id,
 * versions and offline change checks, and keeps the local directory database and downloaded copies
 * in step with each successful response. Most public methods get the service from
 * FileSystemServiceProvider, map the response into DirectoryDbHelper updates, read the stored
 * FileRow rows back, and finish with compose(SchedulingTransformer). Directory and file fetches
 * follow one order: processFsiItem writes the JSON into the database first, and only then are rows
 * queried, so results reflect the fresh response. Error handlers attached with doOnError delete
 * the local rows on HTTP 403 or 404 but still pass the error on to subscribers.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import bulk.BulkResponse;
import trash.ResultItem;
import app.cfs.CfsUrls;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.sort.SortOrder;
import com.welsafen.mobile.SuccessResult;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.FileRowSorter;
import com.welsafen.mobile.TrashInfoResolver;
import com.welsafen.mobile.api.model.EntryChanges;
import com.welsafen.mobile.api.model.EntryVersionStatus;
import com.welsafen.mobile.api.model.Description;
import com.welsafen.mobile.api.model.ResourceUrl;
import com.welsafen.mobile.api.model.MoveRequestBody;
import com.welsafen.mobile.api.retrofit.FileSystemService;
import com.welsafen.mobile.api.retrofit.FileSystemService.CreateDirectoryBody;
import com.welsafen.mobile.api.retrofit.FileSystemService.DirectoryQuery;
import com.welsafen.mobile.api.retrofit.FileSystemService.FileByPathQuery;
import com.welsafen.mobile.api.retrofit.FileSystemService.FileUrls;
import com.welsafen.mobile.api.retrofit.FileSystemService.FolderDescriptionBody;
import com.welsafen.mobile.api.retrofit.FileSystemService.MoveCopyRequest;
import com.welsafen.mobile.api.retrofit.FileSystemService.RenameBody;
import com.welsafen.mobile.api.retrofit.FileSystemService.ZipDownloadRequest;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.retrofit.GroupEntry;
import com.welsafen.mobile.api.retrofit.ItemsResponse;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.helpers.UndoDeleteHelper.TrashItemInfo;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.mobile.utils.LocalRowDeleter;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.user.User2;
import exceptions.ShareEditException;
import com.welsafen.mobile.api.model.TermsOfService;
import app.scheduler.AsyncTaskSchedulers;
import app.storage.LocalCloudPaths;
import sync.FileRowRenamer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * getContext(), used for the database helper and local file paths, comes from the Context handed
 * to BaseService.
 */
public final class FileService extends BaseService {

    public FileService(Context context) {
        super(context);
    }

    /**
     * A row missing at path, for the current legacy user, falls back to server timestamp 0, so the
     * request always gets a formatted value. The string is passed as the timestamp argument of the
     * getFileByPath request.
     */
    private String getFileRowTimestamp(String path) {
        FileRow row = provideDirectoryDbHelper().getRowAtAbsolutePath(path,
                ServiceLocator.getLegacyUserManager().current());
        return AppUtils.getDateInGMT(row != null ? row.getServerTimestamp() : 0L);
    }

    /**
     * The paths and eids lists are filled in one loop, so index i in both always refers to the
     * same row, in the order of fileRows. An empty fileRows sends two empty lists.
     */
    public Observable<com.welsafen.mobile.api.model.FolderSize> getDownloadSize(ArrayList<FileRow> fileRows, boolean isFullFs) {
        ArrayList<String> paths = new ArrayList<String>(fileRows.size());
        ArrayList<String> eids = new ArrayList<String>(fileRows.size());
        for (FileRow fileRow : fileRows) {
            paths.add(fileRow.getPath());
            eids.add(fileRow.getEid());
        }

        return FileSystemServiceProvider.getInstance().getService().getDownloadSize(new ZipDownloadRequest(paths, eids, isFullFs))
                .compose(new SchedulingTransformer<com.welsafen.mobile.api.model.FolderSize>());
    }

    /**
     * Calls "moveCopy" API to move or copy file to "dest" path
     */
    public Observable<Void> moveCopy(String path, String dest, String verb, Boolean useServer, String newName, View tempView) {
        // The request is only described here and is not sent until the returned Observable is
        // subscribed. verb is compared case-sensitively with "Move", so any other value, including
        // "move", takes the copy path. A null verb throws NullPointerException here. useServer,
        // newName and tempView are not read.
        Observable<Void> request = FileSystemServiceProvider.getInstance().getService().moveCopy(FileUrls.getUrl(path), new MoveCopyRequest(dest, verb));
        if (verb.equals("Move")) {
            return cfsMove(request, path, dest)
                    .compose(new SchedulingTransformer<>());
        }
        return cfsCopy(request, path, dest)
                .compose(new SchedulingTransformer<>());
    }

    private Observable<Void> cfsCopy(Observable<Void> request, String from, String to) {
        // zipWith subscribes to both the moveCopy request and a destination listing, and emits
        // once each has emitted one item. The listing stores the destination's rows in the local
        // database, which is how the copy shows up locally.
        return request.zipWith(getDirectoryByPath(to), FileService::cfsCopyResult);
    }

    private Observable<Void> cfsMove(Observable<Void> request, String from, String to) {
        // Local files are moved only after the server has answered the move, inside map, so a
        // failed request leaves them where they were.
        return request.map(s -> {
                    //move local file
                    moveLocalFiles(from, to);
                    return null;
                })
                .zipWith(getDirectoryByPath(to).observeOn(AsyncTaskSchedulers.getInstance()),
                        (s, dirListing) -> {
                            // The old row is read after the destination listing has been stored,
                            // so a row at the new path should exist for updateIsLocal to write the
                            // download state into. Local flag, cloud timestamp and both local
                            // revision eids are copied from the old row, and the local timestamp
                            // is set to now.
                            FileRow originalRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(from);

                            //carry the local state over to the new path
                            WelsafenAppObj.getDirDbHelper().updateIsLocal(
                                    originalRow.getLocal(),
                                    System.currentTimeMillis(),
                                    originalRow.getLocalRevCloudTimestamp(),
                                    to,
                                    originalRow.getLocalRevEid(),
                                    originalRow.getPreviewLocalRevEid()
                            );

                            // The destination row is read again so that
                            // setLastAccessedTimestampForFile gets the row that updateIsLocal just
                            // changed, and receives the old row's last-accessed value.
                            FileRow movedRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(to);
                            WelsafenAppObj.getDirDbHelper().setLastAccessedTimestampForFile(movedRow, originalRow.getLastAccessedBy());

                            // The old row is deleted last, because every value copied above is
                            // read from it.
                            LocalRowDeleter.deleteRow(originalRow, WelsafenAppObj.getDirDbHelper(), getContext());

                            return null;
                        });
    }

    /**
     * zipWith combiner that drops both values. The caller only uses the emission as a signal that
     * the copy and listing have finished.
     */
    private static Void cfsCopyResult(Void s, com.welsafen.mobile.model.DirListing dirListing) {
        return null;
    }

    /**
     * Absolute cloud paths are appended to the local root directory. For example, root R and
     * source "/Docs/a.txt" give R + "/Docs/a.txt".
     */
    private void moveLocalFiles(String sourcePathAbsolute, String destPathAbsolute) {
        //move local file
        String localCloudPath = LocalCloudPaths.getCurrentRootDir(getContext());
        File originalFile = new File(localCloudPath + sourcePathAbsolute);
        File movedFile = new File(localCloudPath + destPathAbsolute);
        // An existing file at the target is removed first, so the move replaces it. The result of
        // delete is not checked.
        if (movedFile.exists()) {
            movedFile.delete();
        }
        FileOperations.moveFile(originalFile, movedFile);
    }

    /**
     * Paged form of the folder listing. startIndex and endIndex are passed on unchanged to
     * getElementsWithinLimit.
     */
    public Observable<DirectoryData> getDirectoryByPathLimit(String path, int startIndex, int endIndex) {
        return getDirectoryByPathWithoutComposeLimit(path, startIndex, endIndex)
                .compose(new SchedulingTransformer<>());
    }

    private Observable<DirectoryData> getDirectoryByPathWithoutComposeLimit(String path, int startIndex, int endIndex) {
        DirectoryDbHelper directoryDbHelper = WelsafenAppObj.get(getContext()).getDirectoryDbHelper();
        // The mapper stores the response, then loads the rows under the folder at path through
        // getFoldersByPID, sorts them, and cuts out the requested range.
        Func1<JSONObject, DirectoryData> mapper = object -> {
            FileRowSorter orderer = FileRowSorter.create(SortOrder.NAME_ASC);
            processFsiItem(object);

            FileRow rowAtAbsolutePath = directoryDbHelper.getRowAtAbsolutePath(path);
            ArrayList<FileRow> rowsByPID = directoryDbHelper.getFoldersByPID(rowAtAbsolutePath.getId());
            // totalSize is taken before slicing, so it counts every row that getFoldersByPID
            // returned, not just the page.
            int totalSize = rowsByPID.size();

            // Sorting by name ascending before slicing keeps pages consistent between calls made
            // over the same data.
            orderer.sort(rowsByPID);

            ArrayList<FileRow> foldersInRange = new ArrayList<>(com.welsafen.mobile.utils.FileRowListKt.getElementsWithinLimit(rowsByPID, startIndex, endIndex));
            // The flag is true when rows were left out of the page. For example, 30 folders with a
            // 20-row slice give 30 > 20, so true, while a slice holding all 30 gives false.
            return new DirectoryData(new com.welsafen.mobile.model.DirListing(rowAtAbsolutePath, foldersInRange), totalSize > foldersInRange.size());
        };

        // getService(null) selects the default service, and the error handler runs with no user,
        // like the user-less listing.
        return getService(null).getDirectory(new DirectoryQuery(path))
                .map(mapper)
                .doOnError(buildErrorHandler(path, null, directoryDbHelper, getContext()));
    }

    /**
     * Runs after the server accepted the rename. destPath is only the new name, and the returned
     * FileItem is stored in the database.
     */
    private Void rename(String sourcePath, String destPath, Boolean silent, FileRow originalFileRow, FileItem fileItem) {
        String currentDirecotry = FileNameUtilsKt.getParentPath(sourcePath);
        // The new path is the parent of the source plus the new name. For example, "/Docs/a.txt"
        // with "b.txt" gives "/Docs/b.txt".
        String newFileAbsolutePath = currentDirecotry + "/" + destPath;
        // In silent mode, both the old row and any row already at the new path are deleted, and
        // the row is then recreated from fileItem below. Otherwise the row and its local file are
        // renamed in place.
        if (silent) {
            //delete originalFileRow
            LocalRowDeleter.deleteRow(originalFileRow, WelsafenAppObj.getDirDbHelper(), getContext());

            //delete row at the new path
            FileRow newRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(newFileAbsolutePath);
            if (newRow != null) LocalRowDeleter.deleteRow(newRow, WelsafenAppObj.getDirDbHelper(), getContext());
        } else {
            //need to rename locally as well
            FileRowRenamer.renameRowLocally(
                    originalFileRow,
                    newFileAbsolutePath,
                    WelsafenAppObj.getDirDbHelper(),
                    AppUtils.getLocalFile(
                            getContext(),
                            originalFileRow.getLocal(),
                            originalFileRow.getPath()
                    ),
                    originalFileRow.getLocal(),
                    getContext()
            );
        }

        // The server's item is stored under the parent of the source path, which is also the
        // parent of the new path, since only the name changes.
        WelsafenAppObj.getDirDbHelper().processFreshItemJson(fileItem, FileNameUtilsKt.getParentPath(sourcePath));

        String parentDirectoryPath = FileNameUtilsKt.getParentPath(originalFileRow.getPath());
        // A folder sync is scheduled only when the parent folder has automatic updates switched
        // on.
        if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(parentDirectoryPath)) {
            AutoFolderUpdateScheduler.Companion.syncFolderDbBased(getContext(), parentDirectoryPath);
        }

        // The Observable carries Void, so null is the only value emitted.
        return null;
    }

    public Observable<Void> setDirectoryDescription(String path, String desc){
        FolderDescriptionBody bodyObj = new FolderDescriptionBody(desc);
        String url = FileUrls.getFolderOptionsUrl(path);
        return FileSystemServiceProvider.getInstance().getService().setDirectoryDescription(url, bodyObj)
                .<Void>map((Description description) -> {
                    // The description returned by the server, not the desc argument, is written to
                    // the database.
                    WelsafenAppObj.getDirDbHelper().updateDesc(path, description.getDescription());
                    return null;
                })
                .compose(new SchedulingTransformer<>());
    }

    public Observable<Void> setUserPreferences(TermsOfService termsOfService){
        // Unlike the other public calls, this one has no SchedulingTransformer, so the subscriber
        // has to arrange threading.
        return FileSystemServiceProvider.getInstance().getService().setUserPreferences(termsOfService);
    }

    /**
     * Variant for an explicit user. A "type" of exactly "folder" is stored as a directory, and any
     * other value as an item. A missing "type" raises JSONException, wrapped as RuntimeException,
     * which becomes onError when thrown inside map.
     */
    private void processFsiItem(JSONObject object, User2 user) {
        try {
            DirectoryDbHelper directoryDbHelper = WelsafenAppObj.get(getContext()).getDirectoryDbHelper();
            String type = object.getString("type");
            if (type.equals("folder")) {
                directoryDbHelper.processFreshDirectoryJSON(object, user);
            } else {
                directoryDbHelper.processFreshItemJson(object, getContext(), user);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the file at {@code fileAbsolutePath}, requesting it with the timestamp of the locally stored row.
     * On 403 or 404 the local row is deleted.
     */
    public Observable<FileRow> getFileByPath(String fileAbsolutePath) {
        // fromCallable defers the database lookup until subscription. The timestamp then feeds the
        // request, the response is stored and read back, and 403 or 404 clean up the row.
        return Observable.fromCallable(() -> getFileRowTimestamp(fileAbsolutePath))
                .flatMap(s -> fetchFileByPathBody(fileAbsolutePath, s))
                .map(fileByPathBody(fileAbsolutePath))
                .doOnError(fileByPathErrorBody(fileAbsolutePath))
                .compose(new SchedulingTransformer<>());
    }

    /**
     * Default-user variant with the same "folder" or item split, using the application-wide
     * database helper.
     */
    private void processFsiItem(JSONObject object) {
        try {
            if (object.getString("type").equals("folder")) {
                WelsafenAppObj.getDirDbHelper().processFreshDirectoryJSON(object);
            } else {
                WelsafenAppObj.getDirDbHelper().processFreshItemJson(object, getContext());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A non-null user only selects the service built from CfsUrls' URL and access token. The user
     * object itself is not passed on. Null returns the default service.
     */
    private FileSystemService getService(User2 user) {
        if (user != null) {
            Pair<String, String> cfsUrlAndAccessToken = CfsUrls.getCfsUrlAndAccessToken();
            return FileSystemServiceProvider.getInstance().getService(cfsUrlAndAccessToken.first, cfsUrlAndAccessToken.second);
        }

        return FileSystemServiceProvider.getInstance().getService();
    }

    public Observable<com.welsafen.mobile.model.DirListing> getDirectoryByPath(String path, User2 user) {
        return getDirectoryByPathWithoutCompose(path, user)
                .compose(new SchedulingTransformer<>());
    }

    public Observable<com.welsafen.mobile.model.DirListing> getDirectoryByPath(String path) {
        return getDirectoryByPathWithoutCompose(path)
                .compose(new SchedulingTransformer<>());
    }

    /*
     * Fetches the directory listing at path, stores it in the local database
     * and deletes the local rows on 403 or 404.
     */
    private Observable<com.welsafen.mobile.model.DirListing> getDirectoryByPathWithoutCompose(String path, User2 user) {
        // The same user is used for the request, for storing the response, and for the error
        // cleanup, so all three act on the same account's data.
        DirectoryDbHelper directoryDbHelper = WelsafenAppObj.get(getContext()).getDirectoryDbHelper();
        return getDirectoryAndUpdateDb(buildDirectoryRequest(path, user),
                directoryByPathBody(user, directoryDbHelper, path),
                buildErrorHandler(path, user, directoryDbHelper, getContext()));
    }

    /**
     * Public and not composed, so a caller can chain it and apply SchedulingTransformer once at
     * the end, as fetchFsiItemAndGetVersions does.
     */
    public Observable<com.welsafen.mobile.model.DirListing> getDirectoryByPathWithoutCompose(String path) {
        return getDirectoryByPathWithoutCompose(path, null);
    }

    /*
     * Maps the response to a directory listing and runs the error handler on failure.
     */
    private Observable<com.welsafen.mobile.model.DirListing> getDirectoryAndUpdateDb(Observable<JSONObject> observable,
                                                                    Func1<JSONObject, com.welsafen.mobile.model.DirListing> directoryListingFunc,
                                                                    Action1<Throwable> buildErrorHandler) {
        // doOnError sits after map, so failures thrown while mapping also reach the handler. The
        // handler only acts on HttpException, and the error still reaches the subscriber.
        return observable
                .map(directoryListingFunc)
                .doOnError(buildErrorHandler);
    }

    private  Action1<Throwable> buildErrorHandler(String path,
                                                  User2 user,
                                                  DirectoryDbHelper directoryDbHelper,
                                                  Context context) {
        return (t) -> {
            if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                int code = httpException.code();
                // The fourth argument is false only when path is exactly "/Shared". For example,
                // "/Shared/x" passes true.
                if (code == 404 || code == 403) {
                    LocalRowDeleter.deleteRowByPath(path, directoryDbHelper, context, !"/Shared".equals(path), user);
                }
            }
        };
    }

    /**
     * Both branches store the response, read the folder row at path, and list every row whose
     * parent id is that folder's id, through getRowsByPID rather than the folders-only query used
     * by the paged listing. The user branch scopes each call to that user.
     */
    private Func1<JSONObject, com.welsafen.mobile.model.DirListing> directoryByPathBody(User2 user, DirectoryDbHelper directoryDbHelper, String path) {
        return (object) -> {
            com.welsafen.mobile.model.DirListing dirListingHelper;
            FileRow folder = null;
            if (user != null) {
                processFsiItem(object, user);
                folder = directoryDbHelper.getRowAtAbsolutePath(path, user);
                int fileId = folder.getId();
                ArrayList<FileRow> foldersByPID = directoryDbHelper.getRowsByPID(fileId, user);
                dirListingHelper = new com.welsafen.mobile.model.DirListing(folder, foldersByPID);
            } else {
                processFsiItem(object);
                folder = directoryDbHelper.getRowAtAbsolutePath(path);
                int fileId = folder.getId();
                ArrayList<FileRow> foldersByPID = directoryDbHelper.getRowsByPID(fileId);
                dirListingHelper = new com.welsafen.mobile.model.DirListing(folder, foldersByPID);
            }
            return dirListingHelper;
        };
    }

    private Observable<JSONObject> buildDirectoryRequest(String path, User2 user) {
        // A null user sends the request through the default service, and a non-null user through
        // the CFS service (see getService).
        return getService(user).getDirectory(new DirectoryQuery(path));
    }

    /**
     * The cloud id is resolved to a local row to find its path. If no row is stored for that id,
     * nothing is deleted.
     */
    private Action1<Throwable> directoryByIdErrorBody(String fileId) {
        return (t) -> {
            if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                int code = httpException.code();
                if (code == 404 || code == 403) {
                    FileRow dirRow = WelsafenAppObj.getDirDbHelper().getRowByCloudId(fileId);
                    if (dirRow != null) {
                        String absoluteDirPath = dirRow.getPath();
                        // As in buildErrorHandler, the share root "/Shared" is deleted with false
                        // as the fourth argument, and every other path with true.
                        boolean isNotShareRoot = !"/Shared".equals(absoluteDirPath);
                        LocalRowDeleter.deleteRowByPath(absoluteDirPath, WelsafenAppObj.getDirDbHelper(), getContext(), isNotShareRoot);
                    }
                }
            }
        };
    }

    /*
     * Calls "createDirectory" API and adds the created folder row to the local database,
     * with the permission of the parent row when it is known.
     */
    public Observable<Void> createDirectory(String parentPath, String folderName) {
        // The first map reads the parent's permission from the local database after the server has
        // confirmed the folder. The second map adds the new folder row with that permission.
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .createDirectory(new CreateDirectoryBody(parentPath, folderName))
                .map(ignored -> {
                    FileRow parentRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(parentPath);
                    // Null is passed on when the parent row is not stored locally, so the new row
                    // gets a null permission.
                    return parentRow != null ? PermissionLevel.fromString(parentRow.getPermission()) : null;
                })
                .<Void>map(permission -> {
                    WelsafenAppObj.getDirDbHelper().addCreatedFolderRow(parentPath, folderName, permission);
                    return null;
                })
                .compose(new SchedulingTransformer<>());
    }

    public Observable<SuccessResult> delete(List<FileRow> selectedFiles) {
        // A new resolver is made for each call and is only used to match this response to these
        // selected rows.
        final TrashInfoResolver removeTrashItemInfoResolver = new TrashInfoResolver();

        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .delete(new MoveRequestBody(selectedFiles))
                .map(bulkResponse -> destructivePropagate(bulkResponse, selectedFiles, removeTrashItemInfoResolver))
                .compose(new SchedulingTransformer<>());
    }

    private SuccessResult destructivePropagate(BulkResponse response, List<FileRow> selectedFiles, TrashInfoResolver resolver) {
        ArrayList<TrashItemInfo> trashItemInfoList = new ArrayList<>();

        // Only results with status 200 are removed locally and added to the undo list. Other
        // statuses are skipped without an error. An empty result list gives an empty SuccessResult.
        for (ResultItem result : response.getResults()) {
            if (result.getStatus() == 200) {
                // The resolver maps a server result back to the selected row it belongs to, so the
                // matching local row is the one removed.
                FileRow selectedFileRow = resolver.getFileRow(selectedFiles, result);
                LocalRowDeleter.deleteRow(selectedFileRow, WelsafenAppObj.getDirDbHelper(), getContext());
                // The trash info for each removed item is collected so that undoDelete can later
                // restore it.
                TrashItemInfo trashItemInfo = resolver.getTrashInfo(result);
                trashItemInfoList.add(trashItemInfo);
            }
        }

        // The list holds one entry per result with status 200, in response order.
        return new SuccessResult(trashItemInfoList);
    }

    /**
     * The timestamp comes from getFileRowTimestamp and goes with the path query.
     */
    private Observable<JSONObject> fetchFileByPathBody(String path, String timestamp) {
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .getFileByPath(timestamp, new FileByPathQuery(path));
    }

    /**
     * On 403 or 404, the row at the path is looked up first, and the delete goes through that
     * row's own path. If no row is stored, nothing happens.
     */
    private Action1<Throwable> fileByPathErrorBody(String fileAbsolutePath) {
        return (t) -> {
            if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                int code = httpException.code();
                if (code == 404 || code == 403) {
                    FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(
                            fileAbsolutePath
                    );
                    if (row != null) {
                        LocalRowDeleter.deleteRowByPath(
                                row.getPath(),
                                WelsafenAppObj.getDirDbHelper(),
                                getContext()
                        );
                    }
                }
            }
        };
    }

    /**
     * Uses the same getFileById call as getFileById, with the same second argument. A folder's
     * response is stored as a listing, and its children are read by parent id.
     */
    public Observable<com.welsafen.mobile.model.DirListing> getDirectoryById(String folderId) {
        return getDirectoryAndUpdateDb(FileSystemServiceProvider
                        .getInstance()
                        .getService()
                        .getFileById(folderId, 50000),
                directoryByIdBody(folderId),
                directoryByIdErrorBody(folderId)
        )
                .compose(new SchedulingTransformer<>());
    }

    /**
     * After storing, the folder is found by cloud id rather than path, and its children are read
     * by its local id.
     */
    private Func1<JSONObject, com.welsafen.mobile.model.DirListing> directoryByIdBody(String fileId) {
        return (object) -> {
            processFsiItem(object);
            DirectoryDbHelper directoryDbHelper = WelsafenAppObj.getDirDbHelper();

            FileRow folder = directoryDbHelper.getRowByCloudId(fileId);
            int pathId = folder.getId();
            ArrayList<FileRow> foldersByPID = directoryDbHelper.getRowsByPID(pathId);
            return new com.welsafen.mobile.model.DirListing(folder, foldersByPID);
        };
    }

    /**
     * The file is read at the requested path only after the response has been stored.
     * getRowAtAbsolutePath decides what happens when no row is found.
     */
    private Func1<JSONObject, FileRow> fileByPathBody(String fileAbsolutePath) {
        return object -> {
            processFsiItem(object);
            DirectoryDbHelper directoryDbHelper = WelsafenAppObj.getDirDbHelper();
            FileRow fileRow = directoryDbHelper.getRowAtAbsolutePath(fileAbsolutePath);
            return fileRow;
        };
    }

    /**
     * Same store-then-read order as getFileByPath, keyed by cloud id, with cleanup on 403 or 404.
     */
    public Observable<FileRow> getFileById(String fileId) {
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .getFileById(fileId, 50000)
                .map(fileByIdBody(fileId))
                .doOnError(fileByIdErrorBody(fileId))
                .compose(new SchedulingTransformer<>());
    }

    /**
     * The local row is resolved by cloud id. When no row is stored for the id, there is nothing to
     * delete.
     */
    private Action1<Throwable> fileByIdErrorBody(String fileId) {
        return (t) -> {
            if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                int code = httpException.code();
                if (code == 404 || code == 403) {
                    FileRow row = WelsafenAppObj.getDirDbHelper().getRowByCloudId(
                            fileId
                    );
                    if (row != null) {
                        LocalRowDeleter.deleteRowByPath(
                                row.getPath(),
                                WelsafenAppObj.getDirDbHelper(),
                                getContext()
                        );
                    }
                }
            }
        };
    }

    /**
     * The row is read by cloud id only after processFsiItem has stored the response.
     */
    private Func1<JSONObject, FileRow> fileByIdBody(final String fileId) {
        return (object) -> {
            processFsiItem(object);
            DirectoryDbHelper directoryDbHelper = WelsafenAppObj.getDirDbHelper();
            FileRow fileRow = directoryDbHelper.getRowByCloudId(fileId);
            return fileRow;
        };
    }

    /**
     * Reads the helper through the static WelsafenAppObj.appObject. Other methods reach it through
     * getDirDbHelper() or get(getContext()).
     */
    private DirectoryDbHelper provideDirectoryDbHelper() {
        return WelsafenAppObj.appObject.getDirectoryDbHelper();
    }

    /*
     * Rename dir / file
     */
    public Observable<Void> rename(FileRow fileRow,
                                   String newName,
                                   Boolean silent) {
        // The path is taken before the request, so the local rename uses the row's path as it was
        // before the server changed it.
        final String absolutePath = fileRow.getPath();

        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .rename(new RenameBody(absolutePath, newName, silent))
                .onErrorResumeNext((t) -> {
                    if (t instanceof HttpException) {
                        HttpException httpException = (HttpException) t;
                        int code = httpException.code();
                        // HTTP 409 is turned into ShareEditException. Every other error, HTTP or
                        // not, is passed on unchanged.
                        if (code == 409) {
                            return Observable.error(new ShareEditException());
                        }
                    }
                    return Observable.error(t);
                })
                .map(FileService.this.<FileItem>onRenameSuccess(absolutePath, newName, silent, fileRow))
                .compose(new SchedulingTransformer<>());
    }

    private Func1<FileItem, Void> onRenameSuccess(String absolutePath,
                                                  String newName,
                                                  Boolean silent,
                                                  FileRow originalFileRow) {
        // Adapts the private rename helper to the Func1 that map expects. It is called once per
        // emitted FileItem.
        return (e) -> {
            return rename(absolutePath, newName, silent, originalFileRow, e);
        };
    }

    /**
     * Calls undoDelete api to move trashed items out of trash
     *
     * @param trashItemInfoList a item list containing all the info about each trashed item
     */
    public Observable<Void> undoDelete(ArrayList<TrashItemInfo> trashItemInfoList) {
        // Takes the same TrashItemInfo type that delete collects into its SuccessResult.
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .undoDelete(trashItemInfoList)
                .compose(new SchedulingTransformer<>());
    }

    /**
     * Returns the server's version list as given. fetchFsiItemAndGetVersions adds the current
     * version in front.
     */
    public Observable<ArrayList<VersionItem>> getVersions(String eTag) {
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .getVersions(eTag)
                .compose(new SchedulingTransformer<>());
    }

    /**
     * The file path is turned into its content URL before the request.
     */
    public Observable<ResourceUrl> getGoogleDriveFile(String filePath) {
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .getGoogleDriveFile(FileUrls.getContentUrl(filePath))
                .compose(new SchedulingTransformer<>());
    }

    public Observable<EntryChanges> getOfflineDiff(ArrayList<FileRow> fileRowList) {
        ArrayList<GroupEntry> groupEntryList = new ArrayList<>();
        for (FileRow row : fileRowList) {
            // Rows with no eid, or with "EID_UNKNOWN", are left out of the version check. For
            // example, rows with eids "e1", null and "EID_UNKNOWN" send only e1.
            String eId = FileRow.getAnyLocalEidPrioritizeOriginal(row);
            if (eId != null && !eId.equals("EID_UNKNOWN")) {
                groupEntryList.add(new GroupEntry(row.getCloudId(), eId));
            }
        }
        return FileSystemServiceProvider
                .getInstance()
                .getService()
                .checkIsLatestVersions(new ItemsResponse(groupEntryList))
                .map(offlineDiffBody(fileRowList))
                .compose(new SchedulingTransformer<>());
    }

    /**
     * An entry that no longer exists counts as deleted. An entry that exists but is not the latest
     * counts as changed. Entries that are both existing and latest are left out.
     */
    private Func1<ArrayList<EntryVersionStatus>, EntryChanges> offlineDiffBody(ArrayList<FileRow> fileRowList) {
        return (versionList) -> {
            ArrayList<String> deletedEid = new ArrayList<>();
            ArrayList<String> changedEid = new ArrayList<>();
            for (EntryVersionStatus entryVersionStatus : versionList) {
                if (!entryVersionStatus.isExists()) {
                    deletedEid.add(entryVersionStatus.getEntryId());
                } else if (!entryVersionStatus.isLatest()) {
                    changedEid.add(entryVersionStatus.getEntryId());
                }
            }
            // Previewable rows with no local preview revision are added to the changed list, so
            // their previews are fetched again.
            changedEid = addFilesWithMissingPreviews(changedEid, fileRowList);
            return new EntryChanges(deletedEid, changedEid);
        };
    }

    //File does have preview but the same is not stored locally.
    private ArrayList<String> addFilesWithMissingPreviews(ArrayList<String> list, ArrayList<FileRow> fileRowList) {

        // Loops over every row passed in, including rows that were left out of the version
        // request.
        for (FileRow row : fileRowList) {

            //Skip files that have no preview.
            if (!PreviewService.isPreviewable(row)) continue;

            // A null preview revision eid means no preview is stored locally for this row.
            if (row.getPreviewLocalRevEid() == null) {
                String eID = FileRow.getAnyLocalEidPrioritizeOriginal(row);
                // contains avoids adding an eid twice when the version check has already marked it
                // as changed.
                if (!list.contains(eID)) {
                    list.add(eID);
                }
            }
        }

        return list;
    }

    public Observable<ArrayList<VersionItem>> fetchFsiItemAndGetVersions(String path) {
        // The listing is fetched first, so the row at path is stored fresh. Its etag then drives
        // the version request.
        return getDirectoryByPathWithoutCompose(path)
                .flatMap(listing -> {
                    // The row for the path is turned into a VersionItem that stands for the
                    // current version.
                    FileRow dir = listing.getDir();
                    // the current version is put in front of the older ones
                    return Observable.just(new VersionItem(dir.getEid(), dir.getSize(), dir.getOwner(), dir.getName(),
                                    FileNameUtilsKt.getParentPath(dir.getPath()), dir.getServerTimestamp(), dir.getMimeType()))
                            .zipWith(FileSystemServiceProvider.getInstance().getService().getVersions(dir.getWelsafenEtag()),
                                    (currentVersion, versions) -> {
                                        // The server's list is changed in place, with the current
                                        // version put at index 0. For example, [v2, v1] becomes
                                        // [current, v2, v1].
                                        versions.add(0, currentVersion);
                                        return versions;
                                    });
                })
                .compose(new SchedulingTransformer<>());
    }
}
