/*
 * Sends a request to open a file row to the matching viewer. Validation runs first. The file is
 * then either served to a third-party content picker or opened in a preview chosen by type:
 * Autocad, image pager, text, shortcut dialog, link file or the single-row pager. openFile is the
 * entry point. onRightButtonClick resumes an open after a size-warning dialog by passing the
 * stored command back to the listener with that warning's ignore flag set. The image and pager
 * previews hand their rows to the pager through WelsafenAppObj.setRowsForImgPager before they
 * start the activity, so that shared list is always set first.
 */
package com.welsafen.mobile.openfile;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.analytics.events.LinkFileEvents;
import com.welsafen.autocad.AutocadActivity;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.legacy.mark.offline.FileVersionKt;
import com.welsafen.linkfiles.contract.OpenLinkFileController;
import com.welsafen.linkfiles.contract.OpenLinkFileHandler;
import com.welsafen.linkfiles.ui.open.OpenLinkFileActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileRowSorter;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.FileDbUpdater;
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.model.FileRowUtils;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialog;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialogKt;
import com.welsafen.uicomponents.SnackbarUtils;

import app.files.FileTypes;
import app.common.util.NetworkStatus;
import app.text.StringUtilsKt;
import app.sort.ParentFolderNameComparator;
import app.sort.ParentFolderNameDescComparator;
import app.sort.ParentFolderTimestampComparator;
import app.sort.ParentFolderTimestampDescComparator;
import app.terms.model.UserPrefsFacade;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;

public final class FileOpener {
    private FileOpener() { }

    /**
     * Handles the confirm button of the size-warning dialogs. The command is recovered from the
     * dialog arguments, flagged so that the same warning is skipped, and sent back through
     * listener.openFile. For any other dialog id this method does nothing and leaves the dialog
     * open.
     */
    public static void onRightButtonClick(WelsafenBottomButtonsDialog dialog, OpenFileListener listener) {
        // 826: cellular download size warning, 827: Wi-Fi download size warning
        if (dialog.getDialogId() == 826) {
            OpenFileCommand command = unwrapCommandFromDialog(dialog);
            // Only the cellular flag is set, so on retry compareWithSettingsAndPromptIfNeeded
            // skips just that check, and the storage check and Wi-Fi check still apply.
            command.setIgnoreCellWarning(true);
            listener.openFile(command);
            dialog.dismiss();
        } else if (dialog.getDialogId() == 827) {
            OpenFileCommand command = unwrapCommandFromDialog(dialog);
            command.setIgnoreWifiWarning(true);
            listener.openFile(command);
            dialog.dismiss();
        }
    }

    /**
     * Reads the Parcelable under OpenFileValidator.KEY_COMMAND, the same key handed to the warning
     * dialog, and unwraps it back into an OpenFileCommand.
     */
    private static OpenFileCommand unwrapCommandFromDialog(WelsafenBottomButtonsDialog dialog) {
        return org.parceler.Parcels.unwrap(
            dialog.getArguments().getParcelable(OpenFileValidator.KEY_COMMAND));
    }

    /**
     * FileDbUpdater.updateOnAccess runs before validation, so it is called even for opens that
     * validate then rejects. Outside picker mode, a command with isIgnorePreview() true does
     * nothing past the viewer-only check.
     */
    public static void openFile(
        OpenFileCommand command,
        FragmentActivity activity,
        FileRowsProvider rowsProvider,
        FragmentManager fragmentManager,
        String via
    ) {
        FileRow row = command.getRow();
        FileDbUpdater.updateOnAccess(row);
        // validate reports its own rejection with a toast event or a snackbar, so a plain return
        // is enough here.
        if (!OpenFileValidator.validate(command, activity, via)) {
            return;
        }
        // Offline opens reaching here are local files only, and each is recorded as an
        // SeldaTecEvent.
        if (!NetworkStatus.isAvailable(activity)) {
            WelsafenAppObj.insert(SeldaTecEvent.newInstance(row.getPath(), row.getSize(), StringUtilsKt.empty()));
        }
        // Viewer-only rows skip the size checks and the type dispatch and always open in the
        // single-row pager.
        if (row.isViewerOnlyPermission()) {
            openPdfPreview(row, command.getVia(), activity, command.showDetails);
            return;
        }

        // In picker mode the file is served to the calling app instead of previewed. If the size
        // check fails, validateFileSize has already shown its dialog and the method just returns.
        if (WelsafenAppObj.isThirdPartyContentPicker()) {
            if (OpenFileValidator.validateFileSize(command, activity, fragmentManager)) {
                if (command.getFileCommand != null) {
                    boolean shouldPersist = StorageTargetResolver.shouldPersist(activity, false, row.getLocal());
                    // Example: shouldPersist false gives ignorePreview true on the get command.
                    command.getFileCommand.setIgnorePreview(!shouldPersist);
                }
                OpenFileFragment.start(
                    activity,
                    new OpenFileFragment.ServeFileToPicker(row, command.getVia()),
                    NetworkStatus.isAvailable(activity) ? command.getGetFileCommand() : null
                );
            }
            return;
        }

        if (!command.isIgnorePreview()) {
            boolean isPdf = row.isPdf();
            boolean isAutocadFile = row.isAutocad();
            // The image, text, video and audio checks all use the MIME type derived from the file
            // name, not other row metadata.
            boolean passedImageCheck = FileTypes.isImage(FileTypes.getMimeType(row.getName()));
            boolean isText = FileTypes.isText(FileTypes.getMimeType(row.getName()));
            boolean isVideo = FileTypes.isVideo(FileTypes.getMimeType(row.getName()));
            boolean isAudio = FileTypes.isAudio(FileTypes.getMimeType(row.getName()));
            boolean isShortcutFile = row.isShortcut();
            boolean isUrl = row.isUrl();

            // Images and link files are not size-checked here. Video and audio are checked, and
            // since no branch below handles them, they end in openPdfPreview.
            if (isAutocadFile || isPdf || isText || isVideo || isAudio || isShortcutFile) {
                if (!OpenFileValidator.validateFileSize(command, activity, fragmentManager)) {
                    return;
                }
            }

            // The first matching branch wins. A row that is both Autocad and PDF opens in the
            // Autocad viewer, and anything unmatched, PDFs included, goes to openPdfPreview.
            if (isAutocadFile) {
                openAutocadPreview(row, command.getVia(), activity);
            } else if (passedImageCheck) {
                openImagePreview(command, command.getVia(), activity, rowsProvider, command.showDetails);
            } else if (isText) {
                OpenFileFragment.start(activity,
                    new OpenFileFragment.OpenInTextPreview(row, command.getVia(), command.isReadOnly()),
                    NetworkStatus.isAvailable(activity) ? command.getGetFileCommand() : null);
            } else if (isShortcutFile) {
                ShortcutOpenerDialogKt.show(
                        ShortcutOpenerDialog.Companion.newInstance(FileVersionKt.toFileVersion(command)),
                        activity.getSupportFragmentManager()
                );
            } else if (isUrl) {
                // Only the get command carries a requested entry id. Without one, null is passed
                // on.
                String requestedEntryId = command.getGetFileCommand() != null ? command.getGetFileCommand().getRequestedEntryId() : null;
                openLinkFile(activity, command.getRow(), requestedEntryId);
            } else {
                openPdfPreview(row, command.getVia(), activity, command.showDetails);
            }
        }
    }

    /**
     * Logs the open event with the row's name and size, then launches the Autocad viewer.
     */
    private static void openAutocadPreview(FileRow row, String via, FragmentActivity activity) {
        FileOpenEvents.openFile(via, row.getName(), row.getSize()).log();
        AutocadActivity.start(activity, row);
    }

    /**
     * Builds the list the image pager can swipe through and the index of the chosen file. The
     * caller's provider wins if one is given. Otherwise OFFLINE takes every local image, RECENTS
     * takes only the opened row, and other sources take the images in the parent folder, limited
     * to local ones when offline.
     */
    private static void openImagePreview(
            OpenFileCommand command,
            String via,
            FragmentActivity activity,
            FileRowsProvider rowsProvider,
            boolean showDetails) {
        Intent intent = new Intent(activity, ImagePagerViewController.class);

        FileRow fileToOpenRow = command.getRow();
        String pathToOpen = fileToOpenRow.getPath();
        // The parent row is found by the parent path and is only used in the folder case below.
        FileRow parentRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(FileNameUtilsKt.getParentPath(pathToOpen));
        ArrayList<FileRow> rows;
        if (rowsProvider != null) {
            rows = rowsProvider.getRows();
        } else if (command.getSource() == OpenFileCommand.OpenSource.OFFLINE) {
            rows = WelsafenAppObj.getDirDbHelper().getLocalImages();
        } else if (command.getSource() == OpenFileCommand.OpenSource.RECENTS) {
            rows = new ArrayList<>();
            rows.add(command.getRow());
        } else {
            if (NetworkStatus.isAvailable(activity)) {
                rows = WelsafenAppObj.getDirDbHelper().getImagesByPID(parentRow.getId());
            } else {
                rows = WelsafenAppObj.getDirDbHelper().getLocalImagesByPid(parentRow.getId());
            }
        }
        UserSettings userSettings = UserSettings.get();

        // OFFLINE lists span folders, so they are sorted by comparators that take the user's
        // private path and the private folder prefix. SORT_NONE falls back to name ascending.
        if (command.getSource() == OpenFileCommand.OpenSource.OFFLINE) {
            UserPrefsFacade user = new LegacyUserProvider(activity).get();
            String privPath = "/Private/" + user.getUsername(StringUtilsKt.empty());
            String removePath = "/" + RootFolderUtils.getUsersPrivateFolderName(user);

            switch (userSettings.getSortOrder()) {
                case NAME_ASC:
                    Collections.sort(rows, new ParentFolderNameComparator(privPath, removePath));
                    break;
                case NAME_DESC:
                    Collections.sort(rows, new ParentFolderNameDescComparator(privPath, removePath));
                    break;
                case DATE_ASC:
                    Collections.sort(rows, new ParentFolderTimestampComparator(privPath, removePath));
                    break;
                case DATE_DESC:
                    Collections.sort(rows, new ParentFolderTimestampDescComparator(privPath, removePath));
                    break;
                case SORT_NONE:
                    Collections.sort(rows, new ParentFolderNameComparator(privPath, removePath));
                    break;
                default:
                    break;
            }
        } else if (command.getSource() == OpenFileCommand.OpenSource.RECENTS_SEE_ALL) {
            // Filtering works on a fresh copy, so the list obtained above, including a provider's
            // list, is left untouched.
            rows = new ArrayList<>(rows);
            FileRowUtils.filterOnlyImages(rows);
        } else if (command.getSource() != OpenFileCommand.OpenSource.SEARCH &&
                command.getSource() != OpenFileCommand.OpenSource.RECENTS) {
            FileRowSorter.create(userSettings).sort(rows);
        }

        // The loop keeps the last row whose path matches and leaves 0 if none does. For example,
        // rows /a.jpg and /b.jpg with pathToOpen /b.jpg give 1.
        int selPosition = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getPath().equals(pathToOpen)) {
                selPosition = i;
            }
        }

        // An empty list, for example RECENTS_SEE_ALL rows with no images, shows an error instead
        // of starting the pager.
        if (rows.isEmpty()) {
            SnackbarUtils.showMessage(activity, R.string.error_509);
        } else {
            // The rows travel through the shared WelsafenAppObj slot, not the intent. The extras
            // carry only the start index, the source and the details flag.
            WelsafenAppObj.setRowsForImgPager(rows);
            intent.putExtra("folderImgCurrentPosition", selPosition);
            intent.putExtra("imageViewSource", command.source);
            intent.putExtra("showDetails", showDetails);
            // The logged size comes from the row at the start index, which is the opened file
            // whenever its path was found.
            FileOpenEvents.openFile(via, FileNameUtilsKt.getFilenameFromPath(pathToOpen), rows.get(selPosition).getSize()).log();
            activity.startActivityForResult(intent, 18);
        }
    }

    /**
     * Passes openLinkFileAction as a callback to the controller's onOpen instead of starting the
     * activity directly.
     */
    private static void openLinkFile(
            FragmentActivity activity,
            FileRow row,
            String requestedEntryId) {
        provideOpenLinkFileController().onOpen(() -> openLinkFileAction(activity, row, requestedEntryId));
    }

    /**
     * Returns Unit so it can serve as the Kotlin function the controller calls. It logs the
     * link-open event, then starts OpenLinkFileActivity with the row converted by toLinkFileRow
     * under LINK_FILE_ROW_EXTRA.
     */
    public static Unit openLinkFileAction(
            FragmentActivity activity, FileRow row, String requestedEntryId) {
        LinkFileEvents.INSTANCE.openLink(false);
        Intent intent = new Intent(activity, OpenLinkFileActivity.class);
        intent.putExtra(
                "LINK_FILE_ROW_EXTRA",
                FileIntegrationModuleKt.toLinkFileRow(row, requestedEntryId));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Opens a one-row pager. The shared pager list is replaced by a list holding only this row,
     * and no position extra is sent.
     */
    private static void openPdfPreview(FileRow row, String via, FragmentActivity activity, boolean showDetails) {
        Intent intent = new Intent(activity, ImagePagerViewController.class);
        ArrayList<FileRow> mRows = new ArrayList<>();
        mRows.add(row);
        WelsafenAppObj.setRowsForImgPager(mRows);
        FileOpenEvents.openFile(via, row.getName(), row.getSize()).log();
        intent.putExtra("showDetails", showDetails);
        activity.startActivityForResult(intent, 18);
    }

    /**
     * Fetches the OpenLinkFileHandler binding from Koin and casts it. That binding must also
     * implement OpenLinkFileController, or the cast throws ClassCastException.
     */
    public static OpenLinkFileController provideOpenLinkFileController() {
        return (OpenLinkFileController) KoinJavaComponent.get(OpenLinkFileHandler.class);
    }
}
