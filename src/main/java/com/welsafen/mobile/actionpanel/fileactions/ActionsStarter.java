/*
 * Turns action-panel choices on selected file rows into work: permissions, send, move or copy,
 * versions, offline marking, download, delete, rename, auto folder update, co-edit, link files and
 * projects. Many handlers read the selection from ui.selectionCoordinator, check the network, log
 * analytics, reset the checked states, then start an activity, dialog or Rx subscription. Results
 * return through onActivityResult request codes, ActivityResultLaunchers, dialog-id button
 * callbacks and EventBus events. onActivityCreated must run before any handler because it builds
 * ui and deleteHelper, which onDetach sets to null. Pending selections and flags survive
 * recreation through the saved-state bundle, and subclasses supply refreshes, progress and labels.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import events.ActivityResultEvent;
import appevents.ProgressEvent;
import appevents.RefreshEvent;
import collaboration.CollaborationIntegration;
import collaboration.CollaborationApp;
import app.di2.ActionsComponent;
import app.di2.ComponentProvider;
import app.files.FileTypes;
import app.resources2.LinkFile;
import timber.log.Timber;
import app.holder.MessageHolder;
import app.text.StringUtilsKt;
import org.parceler.Parcels;
import app.permissions.PermissionMessages;
import app.permissions.PermissionsHelper;
import app.logging.SelectionManager;
import subscribers.SafeSubscriber;
import app.access.UploadLinksContract;
import app.access.OpenListener;
import app.terms.model.UserPrefsFacade;

import com.welsafen.aiassistant.AiAssistantActivity;
import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.AutoFolderUpdateEvents;
import com.welsafen.analytics.events.CollaborationEvents;
import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.analytics.events.DeleteEvents;
import com.welsafen.analytics.events.DetailsEvents;
import com.welsafen.analytics.events.DirectoryEvents;
import com.welsafen.analytics.events.DownloadEvents;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.analytics.events.MarkOfflineEvents;
import com.welsafen.analytics.events.MoveCopyEvents;
import com.welsafen.analytics.events.OfflineEvents;
import com.welsafen.analytics.events.PreviewEvents;
import com.welsafen.analytics.events.RequestFilesEvents;
import com.welsafen.analytics.events.SharePermissionsEvents;
import com.welsafen.analytics.events.ShareLinkEvents;
import com.welsafen.analytics.events.TriggerSource;
import com.welsafen.analytics.events.VersionsEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.collaboration.CollaborationAnalytics;
import com.welsafen.collaboration.CollaborationKt;
import com.welsafen.collaboration.CollaborationStarter;
import com.welsafen.commons.CommonExtensionsKt;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.folder.draft.DraftFolderChecker;
import com.welsafen.commons.folder.draft.DraftFolderCheckerKt;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.linkfiles.ui.create.CreateLinkFileActivity;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileDeleter;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.MoveCopyActivity;
import com.welsafen.mobile.PermissionsActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SendActivity;
import com.welsafen.mobile.VersionsActivity;
import com.welsafen.mobile.actionpanel.selection.FileRowOfficeSupport;
import com.welsafen.mobile.actionpanel.selection.OfficeSelectionKt;
import com.welsafen.mobile.actionpanel.selection.SelectionListener;
import com.welsafen.mobile.actions.delete.DeleteConfirmationKt;
import com.welsafen.mobile.actions.remove.RemoveRequest;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.actions.rename.RenameDialogController;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateDialogs;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateScheduler;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshot;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.model.FileRowExtractors;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.SessionUserProvider;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.common.ui.listing.RecentsActionsStarter;
import com.welsafen.mobile.common.utils.NetworkValidator;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.draft.DraftAction;
import com.welsafen.mobile.draft.DraftActionWarningDialog;
import com.welsafen.mobile.filesync.database.JaldaNex;
import com.welsafen.mobile.filesync.utils.JaldaNexFactory;
import com.welsafen.mobile.helpers.MarkForOfflineInfoDialogHelper;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.integration.office.OfficeIntentFactory;
import com.welsafen.mobile.integration.office.view.InstallExternalAppDialog;
import com.welsafen.mobile.koin.FileIntegrationModuleKt;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileItemType;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRowExtensionsKt;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.offline.OfflineFileManager;
import com.welsafen.mobile.openfile.OpenFileFragment;
import com.welsafen.mobile.openfile.OpenInType;
import com.welsafen.mobile.permissions.Permission;
import com.welsafen.mobile.preview.PreviewActionsStarter;
import com.welsafen.mobile.send.SendRequest;
import com.welsafen.mobile.text.savefile.SaveFileRequest;
import com.welsafen.mobile.text.savefile.SaveTextFileTask;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.upload.UploadFiles;
import com.welsafen.mobile.upload.UploadManager;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.mobile.utils.ShortcutCreator;
import com.welsafen.mobile.versions.preview.VersionsPreviewExtraData;
import com.welsafen.mobile.vr.OpenIn360PreviewActivity;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.project.dashboard.ProjectDashboardActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectLauncher;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.dialog.SimpleBottomSheetDialog;
import com.welsafen.uploadlinks.usecase.UploadLink;
import com.welsafen.user.User2;
import com.welsafen.workflows.ui.activity.FileWorkflowsActivity;
import rx.Observer;
import rx.Subscription;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives the selection-panel callbacks, the button callbacks of bottom-button dialogs and the
 * undo-delete callbacks; the undo-delete ones are left abstract, so each concrete subclass decides
 * how a restore is reported.
 */
public abstract class ActionsStarter extends SubscriptionFragment implements SelectionListener, WelsafenDialog.WelsafenDialogHost, UndoDeleteHelper.UndoDeleteCallback {
	/**
	 * Maps a FileRow to the OfficeApp that can open it, or to null when the file type cannot be
	 * qualified; both the quick-open path and the co-edit path stop early on null.
	 */
	private final FileRowOfficeSupport openInQualifier = new FileRowOfficeSupport();

	@Inject
	Context context;

	@Inject
	FileService filesService;

	@Inject
	PermissionService permissionsService;

	@Inject
	SessionUserProvider userSettingsProvider;

	@Inject
	SchedulerProvider schedulingFactory;

	@Inject
	OfflineFileManager localStorageRepository;

	@Inject
	LegacyEventsLogger eventsLogger;

	/**
	 * snapshot(path) emits the list of FileItems for a folder; onEnableAutoUpdateSelected enables
	 * at once on an empty list and asks for confirmation otherwise.
	 */
	@Inject
	AutoFolderUpdateSnapshot autoFolderUpdateSnapshotStream;

	/**
	 * Package-private so RenameCallback can reuse it after a successful rename; the Koin lazy
	 * resolves the checker on its first getValue() call.
	 */
	final Lazy<DraftFolderChecker> draftFolderChecker = KoinJavaComponent.inject(DraftFolderChecker.class);
	/**
	 * onRequestFiles calls onOpen on this controller and passes the step that launches
	 * uploadLinksForResult.
	 */
	private final Lazy<OpenListener> uploadLinksController = KoinJavaComponent.inject(OpenListener.class);

	// region GOLD_LINK
	private final ActivityResultLauncher<Intent> createProjectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCreateProjectResult);
	// The project settings startForResult only processes result when unmark is clicked in settings
	private final ActivityResultLauncher<Intent> projectSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onProjectSettingsResult);

	// For editing a Link File
	private final ActivityResultLauncher<Intent> createLinkFileForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLinkFileEdited);
	private final ActivityResultLauncher<String> uploadLinksForResult = registerForActivityResult(new UploadLinksContract(), this::onUploadLinksResult);
	// endregion GOLD_LINK

	private FileDeleter deleteHelper;

	//---------------------------------- keys ---------------------------------------------------------------

	private static final String SHOULD_REFRESH_RECENTS = "SHOULD_REFRESH_RECENTS";
	/**
	 * Keys for the fields written in onSaveInstanceState and read back in onCreate; a key renamed
	 * on one side only would silently drop that state on recreation.
	 */
	private static final String SHOULD_START_DOWNLOAD_TO_DISK = "SHOULD_START_DOWNLOAD_TO_DISK";
	private static final String SELECTED_FILES_TO_DOWNLOAD = "SELECTED_FILES_TO_DOWNLOAD";
	private static final String SELECTED_FILE_TO_OPEN = "SELECTED_FILE_TO_OPEN";
	private static final String QUICKLY_OPENED_FILE_PATH = "QUICKLY_OPENED_FILE_PATH";

	//---------------------------------- fields ---------------------------------------------------------------

	private ProgressDialog progressDialog;
	/**
	 * Created in onActivityCreated and set to null in onDetach. Handlers, RenameCallback and the
	 * dialog callbacks dereference it without checks, so they are valid only between those two
	 * callbacks.
	 */
	public ActionsUi ui;
	/**
	 * Set when move or copy returns on request code 20; onResume clears it and refreshes from
	 * cache, so the listing reloads once the fragment is visible again.
	 */
	private boolean shouldRefreshRecents = false;
	/**
	 * Holds the selection while the storage permission request with code 3 is pending;
	 * onDownloadToDiskSelected uses it when the live selection is empty on replay.
	 */
	private ArrayList<FileRow> selectedFilesToDownload = new ArrayList<>();
	/**
	 * Holds the selection while permission request 7 is pending, so onOpenIn360PreviewSelected can
	 * replay with these rows after the grant.
	 */
	private ArrayList<FileRow> selectedFileToOpen = new ArrayList<>();
	/**
	 * Set when permission 3 is granted while the activity is a MasterViewPager;
	 * triggerDownloadToDiskIfNeeded then replays the download and onDownloadToDiskSelected clears
	 * it.
	 */
	private boolean shouldStartDownloadToDisk = false;
	/**
	 * Path of the file last handed to an office app with request code 50; on that result it is
	 * looked up in the directory database to decide whether the preview needs refreshing.
	 */
	private String quicklyOpenedPath;

	//---------------------------------- rx ---------------------------------------------------------------

	private Subscription coEditSubscription = null;
	/**
	 * Holds whichever preview step is in flight, first the directory lookup and then the preview
	 * download; cancelPreviewSubscription drops it on cancel, on destroy and before a new check.
	 */
	private Subscription previewSubscription;

	//---------------------------------- getters and setters ---------------------------------------------------------------

	public void setProgressDialog(ProgressDialog progressDialog) {
		// Only stores the reference; dismissProgressDialog later dismisses whichever dialog is
		// stored here, so the newest dialog is the one that gets closed.
		this.progressDialog = progressDialog;
	}

	//---------------------------------- functional fragments ---------------------------------------------------------------

	public void showPermissionsView(FileRow fileRow, String via) {
		SharePermissionsEvents.showPermissions(via).log();
		// Any permission level other than OWNER opens the permissions screen read-only; for
		// example a row whose permission string maps to a viewer level gets perms_read_only =
		// true.
		boolean permsReadOnly = PermissionLevel.fromString(fileRow.getPermission()) != PermissionLevel.OWNER;

		// Request code 19 routes the result to the branch in onActivityResult that unwraps the
		// edited PERMISSIONS list and the path and sends them to the server.
		startActivityForResult(
				new Intent(getActivity(), PermissionsActivity.class)
				.putExtra("cloud_id", fileRow.getCloudId())
				.putExtra("filename", fileRow.getName())
				.putExtra("path", fileRow.getPath())
				.putExtra("perms_read_only", permsReadOnly)
				.putExtra("file_row_item_type", FileRowExtensionsKt.getFolderItemType(fileRow)),
				19
		);
	}

	public void showSendView(List<FileRow> fileRows, String via) {
		// Logs the share start with the number of rows, then builds the send screen from the
		// checked rows; its result with code 28 reaches only ui.onActivityResultHandler, since
		// onActivityResult forwards every code there first.
		ShareLinkEvents.shareLinkStart(via, fileRows.size()).log();
		SendRequest sendRequest = SendRequest.fromCheckedRows(fileRows);
		Intent sendIntent = SendActivity.intent(context, sendRequest);
		startActivityForResult(sendIntent, 28);
	}

	//----------------------------- recents -------------------

	public abstract void refreshWithCacheThenCloud();

	/**
	 * refreshWithCache follows local changes such as resume, rename and preview checks, while
	 * refreshWithCacheThenCloud follows server changes such as projects, permission saves and
	 * deletes.
	 */
	public abstract void refreshWithCache();

	/**
	 * Called by the host after a storage permission was granted while inside a MasterViewPager; it
	 * replays the download, which resets the flag once the permission check passes.
	 */
	public void triggerDownloadToDiskIfNeeded() {
		if (shouldStartDownloadToDisk) {
			onDownloadToDiskSelected();
		}
	}

	/**
	 * Subclasses return the folder the move or copy browser should open at; it is passed as the
	 * browser path extra.
	 */
	public abstract String moveCopyOriginPath();

	public void inject() {
		WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
	}

	/**
	 * Checks run in a fixed order: allFoldersSelected wins, then mixedSelected, then more than one
	 * row gives MULTIPLE, and a single row becomes DOCUMENT_ROOM_FOLDER, PROJECT_FOLDER or FOLDER.
	 * For example two plain files with both flags false give size 2 and MULTIPLE. With both flags
	 * false the list must not be empty, since get(0) would throw.
	 */
	private FileItemType getFileRowItemType(boolean allFoldersSelected, boolean mixedSelected, ArrayList<FileRow> list) {
		FileItemType fileRowItemType;
		if (allFoldersSelected) {
			fileRowItemType = FileItemType.FILE;
		} else if (mixedSelected) {
			fileRowItemType = FileItemType.MIXED;
		} else if (list.size() > 1) {
			fileRowItemType = FileItemType.MULTIPLE;
		} else {
			FileRow firstSelectedRow = list.get(0);
			if (firstSelectedRow.isDocumentRoomFolder()) {
				fileRowItemType = FileItemType.DOCUMENT_ROOM_FOLDER;
			} else if (firstSelectedRow.isProjectFolder()) {
				fileRowItemType = FileItemType.PROJECT_FOLDER;
			} else {
				fileRowItemType = FileItemType.FOLDER;
			}
		}

		return fileRowItemType;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inject();
		ui = new ActionsUi(findListingActivityComponent());
		FileService fileService = new FileService(context);
		deleteHelper = new FileDeleter(
				getParentFragment(),
				new UndoDeleteHelper(this, fileService),
				this::refreshWithCacheThenCloud,
				fileService
		);
	}

	/**
	 * The parent fragment must implement ComponentProvider; any other parent makes this cast throw
	 * and onActivityCreated fails.
	 */
	public ActionsComponent findListingActivityComponent() {
		return ((ComponentProvider) getParentFragment()).getComponent();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (ui.onActivityResultHandler != null) {
			ui.onActivityResultHandler.onActivityResult(requestCode, resultCode, data);
		}

		// The permissions view returns the edited list and the path, and a null list sends nothing.
		if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
			// On RESULT_OK the data intent is expected to be non-null, since it is read without a
			// check.
			ArrayList<Permission> permissions = Parcels.unwrap(data.getParcelableExtra("PERMISSIONS"));
			String folderPath = data.getStringExtra("path");

			if (permissions != null) {
				sendPermissions(folderPath, permissions);
			}
		}else if (requestCode == 20 && (resultCode == Activity.RESULT_OK || resultCode == 2)) {
			// Result code 2 counts as a success here too; the refresh is deferred to onResume
			// instead of running while the fragment is still paused.
			shouldRefreshRecents = true;
		}else if(requestCode == 50){
			// Update file preview if is downloaded.
			if((!TextUtils.isEmpty(quicklyOpenedPath))){
				FileRow fileRow = WelsafenAppObj.get(context).getDirectoryDbHelper().getRowAtAbsolutePath(quicklyOpenedPath);

				if((fileRow != null) && (fileRow.getPreviewLocalRevEid() != null)){
					updatePreview();
				}
			}
		}
	}

	/**
	 * Handlers read or copy what they need from the selection before calling this, because the
	 * checked states are reset here.
	 */
	final void dismissBottomActionMenu() {
		ui.selectionCoordinator.resetCheckedStates();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the draft warning dialog in the child fragment manager after a configuration
		// change.
		DraftActionWarningDialog.Companion.recreate(getChildFragmentManager());
	}

	//------------------- OPEN IN APP  ---------------------------------- right click and top bar

	@Override
	public void onQuickOpenInSelected(boolean isOpenInAppInstalled) {
		// Only the first selected row is used. The menu is dismissed before the qualify check, so
		// an unqualifiable type still closes the menu and just logs.
		if (ui.networkValidator.validateNetwork()) {
			FileRow selectedRow = ui.selectionCoordinator.<FileRow>getAs().get(0);
			OfficeApp officeApp = openInQualifier.getType(selectedRow);
			dismissBottomActionMenu();

			if (officeApp == null) {
				Timber.d("Cannot qualify file type");
				return;
			}

			// A SeldaTecEvent with the path, size and target app package is inserted before
			// choosing between opening the app and installing it.
			WelsafenAppObj.insert(SeldaTecEvent.newInstance(selectedRow.getPath(), selectedRow.getSize(), officeApp.getAppPackage()));

			if (isOpenInAppInstalled) {
				UserPrefsFacade prefs = new LegacyUserProvider(context).get();
				FileOpenEvents.editFile(officeApp.getGetAnalyticsName(), OpenInType.QUICK_OPEN_IN.name(), FileNameUtilsKt.getFileExtension(selectedRow.getName())).log();
				startMsftIntent(officeApp, prefs, selectedRow);
			} else {
				FileOpenEvents.editFile(officeApp.getGetAnalyticsName(), OpenInType.QUICK_OPEN_IN_APP_NOT_INSTALLED.name(), FileNameUtilsKt.getFileExtension(selectedRow.getName())).log();
				installMsftIntent(officeApp);
			}
		}
	}

	private void startMsftIntent(OfficeApp officeApp, UserPrefsFacade prefs, FileRow fileRow) {
		// A row whose local flag is 1 is stored in the app state before launch; the path is
		// recorded first so the code-50 result can find it, and it survives recreation through the
		// saved bundle.
		if (1 == fileRow.getLocal()) {
			WelsafenAppObj.provideState().store(fileRow);
		}
		quicklyOpenedPath = fileRow.getPath();
		startActivityForResult(OfficeIntentFactory.createMsftIntent(officeApp, prefs, fileRow), 50);
	}

	private void installMsftIntent(OfficeApp officeApp) {
		MicrosoftAppInstaller.INSTANCE.installMsftIntent(requireContext(), officeApp);
	}

	@Override
	public void onOpenIn360PreviewSelected() {
		try {
			// Both checks must pass; if either fails the else branch stashes the current
			// selection, so a later permission grant for code 7 can replay with these rows when
			// the live selection is empty.
			if (ui.networkValidator.validateNetwork() && PermissionsHelper.verifyPermission(this, 7)) {
				// The live selection wins when it is non-empty; the stash is used only on a replay
				// where the selection has already been reset.
				ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.get().isEmpty() ? selectedFileToOpen : ui.selectionCoordinator.getAs());
				FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
				dismissBottomActionMenu();
				PreviewEvents.createOpenFile().log();
				FileRow fileRow = selectedFiles.get(0);
				Intent intent = OpenIn360PreviewActivity.Companion.callingActivity(context, fileRow.getId());
				startActivity(intent);
			} else {
				selectedFileToOpen.clear();
				selectedFileToOpen.addAll(ui.selectionCoordinator.getAs());
			}
		} catch (Exception e) {
			// Any exception here, such as get(0) on an empty list, is logged instead of
			// propagating to the caller.
			Timber.e(e);
		}
	}

	@Override
	public void onPinToHomeScreenSelected() {
		ShortcutCreator shortcutCreator = new ShortcutCreator(context);
		ArrayList<FileRow> selectedRows = new ArrayList<>(ui.selectionCoordinator.getAs());
		// Only the first selected row gets a shortcut.
		FileRow file = selectedRows.get(0);
		shortcutCreator.addShortcutToHomeScreen(file);
		dismissBottomActionMenu();
	}

	public abstract void showMasterProgress();

	public abstract void hideMasterProgress();

	@Override
	public void onEditSelected() {
		// Editing goes through the link-file creation screen opened in edit mode.
		createNewLinkFile();
	}

	// region GOLD_LINK
	public void createNewLinkFile() {
		// Opens the link-file screen in edit mode with the parent path of the first selected row
		// and that row converted to a link-file row; the saved result comes back to
		// onLinkFileEdited.
		FileRow selectedFolder = ui.selectionCoordinator.<FileRow>getAs().get(0);
		Intent intent = new Intent(requireContext(), CreateLinkFileActivity.class);
		intent.putExtra("FILE_LISTING_PATH_EXTRA", AppUtils.getParentPath(selectedFolder.getPath()));
		intent.putExtra("EDIT_MODE_EXTRA", true);
		intent.putExtra("LINK_FILE_ROW_EXTRA", FileIntegrationModuleKt.toLinkFileRow(selectedFolder, null));
		createLinkFileForResult.launch(intent);
		dismissBottomActionMenu();
	}

	@Override
	public void onProjectDashboardSelected() {
		// The result of the dashboard goes to onProjectSettingsResult through
		// projectSettingsLauncher.
		FileRow projectFolder = ui.selectionCoordinator.<FileRow>getAs().get(0);
		Intent intent = new Intent(requireContext(), ProjectDashboardActivity.class);
		intent.putExtra("EXTRA_FILE_ROW_CONTRACT", projectFolder);
		intent.putExtra("EXTRA_ROOT_FOLDER_ID", projectFolder.getCloudId());
		projectSettingsLauncher.launch(intent);
		dismissBottomActionMenu();
	}

	@Override
	public void onMarkAsProjectSelected() {
		FileRow projectFolder = ui.selectionCoordinator.<FileRow>getAs().get(0);
		// The row is captured before the menu is reset. The suspend call runs in this fragment's
		// lifecycle scope and passes createProjectLauncher, so the project screen's result reaches
		// onCreateProjectResult.
		LegacySupportCoroutine.suspendCall(continuation -> markFolderAsProject(projectFolder, continuation))
				.with(LifecycleOwnerKt.getLifecycleScope(this))
				.launch();
		dismissBottomActionMenu();
	}

	private void onProjectSettingsResult(ActivityResult result) {
		if (result.getResultCode() == 2 && result.getData() != null) {
			// The folder name from the result fills the unmarked snackbar text.
			String folderName = result.getData().getStringExtra("ProjectSettingsActivity.EXTRA_PROJECT_FOLDER_NAME");
			String message = getString(R.string.unmarked_snackbar, folderName);
			SnackbarUtils.showMessage(requireActivity(), message);
		}
	}

	private void onCreateProjectResult(ActivityResult result) {
		// Needs both RESULT_OK and data; a missing MARK_AS_PROJECT extra defaults to false and
		// selects the create-project message, and the listing then reloads from cache and cloud.
		if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
			Intent data = result.getData();
			String projectName = data.getStringExtra("RESULT_PROJECT_NAME");
			boolean isMarkAsProject = data.getBooleanExtra("MARK_AS_PROJECT", false);
			if (isMarkAsProject) {
				SnackbarUtils.showMessage(requireActivity(), getString(R.string.mark_project_success_snackbar_message, projectName));
			} else {
				SnackbarUtils.showMessage(requireActivity(), getString(R.string.create_project_success_snackbar_message, projectName));
			}
			dismissBottomActionMenu();
			refreshWithCacheThenCloud();
		}
	}

	// Called once the link file has been saved
	private Unit onLinkFileCreated(LinkFile linkFile) {
		SnackbarUtils.showMessage(requireActivity(), R.string.link_files_file_creation_success);
		// Once the link file has been saved, upload it
		JaldaNex jaldaNex = createJaldaNex(linkFile);
		UploadManager.startUpload(requireContext(), jaldaNex, StringUtilsKt.empty());

		// Returns Unit because it is passed as a Kotlin callback.
		return Unit.INSTANCE;
	}

	// Saves the edited link file
	private void onLinkFileEdited(ActivityResult result) {
		if ((Activity.RESULT_OK == result.getResultCode()) && (result.getData() != null)) {
			// The LINK_FILE extra is cast and dereferenced without a null check, so RESULT_OK is
			// expected to carry it.
			LinkFile linkFile = (LinkFile) result.getData().getSerializableExtra("LINK_FILE");
			// Writes the link file's content from its local file path to its local destination
			// path; the order of these constructor arguments must match SaveFileRequest.
			SaveFileRequest request = new SaveFileRequest(linkFile.getContent(), 8192L, linkFile.getPathData().getLocalFilePath(), linkFile.getPathData().getLocalDestinationFilePath());
			// The save is bound to the lifecycle scope. On success the LinkFile read from the
			// result is uploaded.
			SaveTextFileTask.withScope(LifecycleOwnerKt.getLifecycleScope(this))
				.onSuccess(() -> onLinkFileCreated(linkFile))
				.onFailure(error -> onLinkFileCreationFailed(error))
				.save(request);
		}
	}

	/**
	 * Package-private and returning Unit so it fits the Kotlin failure callback passed in
	 * onLinkFileEdited.
	 */
	Unit onLinkFileCreationFailed(Throwable error) {
		SnackbarUtils.showMessage(requireActivity(), R.string.link_files_file_creation_failure);
		return Unit.INSTANCE;
	}

	private void onUploadLinksResult(UploadLink uploadLink) {
		// A null result from the contract is ignored without a message.
		if (uploadLink == null) {
			return;
		}
		// The flag chooses between the emailed and the fetched confirmation message.
		if (uploadLink.getEmailSend()) {
			SnackbarUtils.showMessage(requireActivity(), R.string.upload_links_email_success);
		} else {
			SnackbarUtils.showMessage(requireActivity(), R.string.upload_links_get_success);
		}
	}

	private JaldaNex createJaldaNex(LinkFile linkFile) {
		// The new file path is derived from the link file's row path, and the third argument is
		// true when local storage is not allowed in the user settings.
		return new JaldaNexFactory(requireContext()).prepareJaldaNexChanged(
				UploadFiles.newFilePath(requireContext(), linkFile.getPathData().getFileRowPath()),
				linkFile.getPathData().getFileRowPath(),
				!UserSettings.get().getAllowLocalStorage(),
				StringUtilsKt.empty());
	}
	// endregion GOLD_LINK

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog and cancels both subscriptions so their callbacks stop reaching a
		// destroyed fragment.
		dismissProgressDialog();
		cancelPreviewSubscription();
		cancelCoEditSubscription();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// After this, handlers that reach ui or deleteHelper would throw, so the host must not
		// route panel actions to a detached fragment.
		ui = null;
		deleteHelper = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (shouldRefreshRecents) {
			// The flag is cleared before refreshing so the reload happens once per move or copy
			// result.
			shouldRefreshRecents = false;
			refreshWithCache();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The two row lists are stored as Serializable ArrayLists, which onCreate casts back.
		outState.putString(QUICKLY_OPENED_FILE_PATH, quicklyOpenedPath);
		outState.putBoolean(SHOULD_REFRESH_RECENTS, shouldRefreshRecents);
		outState.putBoolean(SHOULD_START_DOWNLOAD_TO_DISK, shouldStartDownloadToDisk);
		outState.putSerializable(SELECTED_FILES_TO_DOWNLOAD, selectedFilesToDownload);
		outState.putSerializable(SELECTED_FILE_TO_OPEN, selectedFileToOpen);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			shouldRefreshRecents = savedInstanceState.getBoolean(SHOULD_REFRESH_RECENTS);
			// Restores only when a saved bundle exists; otherwise the field initializers keep
			// their defaults of false, empty lists and a null path.
			shouldStartDownloadToDisk = savedInstanceState.getBoolean(SHOULD_START_DOWNLOAD_TO_DISK, false);
			selectedFilesToDownload = (ArrayList<FileRow>) savedInstanceState.getSerializable(SELECTED_FILES_TO_DOWNLOAD);
			selectedFileToOpen = (ArrayList<FileRow>) savedInstanceState.getSerializable(SELECTED_FILE_TO_OPEN);
			quicklyOpenedPath = savedInstanceState.getString(QUICKLY_OPENED_FILE_PATH);
		}
	}

	@Override
	public void onPermissionSelected() {

		if (ui.networkValidator.validateNetwork()) {
			// Uses the first selected row and logs it as a one-item list before opening the
			// permissions screen.
			FileRow file = ui.selectionCoordinator.<FileRow>getAs().get(0);
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ListUtils.just(file)).log();
			dismissBottomActionMenu();
			showPermissionsView(file, viaForRowSelection());
		}
	}

	@Override
	public void onNoteSelected() {
		if (ui.networkValidator.validateNetwork()) {
			CommentsEvents.createShow(viaForRowSelection()).log();
			// The comments screen also receives every row currently displayed, taken from the rows
			// provider.
			FileRow file = ui.selectionCoordinator.<FileRow>getAs().get(0);
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ListUtils.just(file)).log();
			dismissBottomActionMenu();
			ui.toCommentsNavigator.toComments(file, ui.fileRowsProvider.displayedFileRows(), this, context);
		}
	}

	@Override
	public void onRenameSelected() {
		if (ui.networkValidator.validateNetwork()) {
			// The menu is not reset here; when the rename succeeds, RenameCallback.handleNext
			// resets it.
			FileRow file = ui.selectionCoordinator.<FileRow>getAs().get(0);
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ListUtils.just(file)).log();
			// The draft check runs asynchronously in the lifecycle scope and hands its Boolean to
			// onRenameDraftChecked.
			DraftFolderCheckerKt.checkForDraftFolder(
					draftFolderChecker.getValue(),
					LifecycleOwnerKt.getLifecycleScope(this),
					file.getPath(),
					isDraftFolder -> onRenameDraftChecked(file, isDraftFolder));
		}
	}

	private Unit onRenameDraftChecked(FileRow fileRow, Boolean isDraftFolder) {
		// A draft folder first shows the warning dialog, whose result returns through
		// onDraftResult before the rename dialog opens; any other folder opens the rename dialog
		// at once.
		if (isDraftFolder) {
			onDraft(new DraftAction.Rename(fileRow));
		} else {
			onRename(fileRow);
		}
		return Unit.INSTANCE;
	}

	@Override
	public void onUpdateSelected() {
	}

	@Override
	public void onToFolderSelected() {
		if (ui.networkValidator.validateNetwork()) {
			// The parent path is taken from the first selected row before the menu is reset.
			String parentPath = FileNameUtilsKt.getParentPath(ui.selectionCoordinator.<FileRow>getAs().get(0).getPath());
			DirectoryEvents.createOpenParentFolder(viaForRowSelection()).log();
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ui.selectionCoordinator.getAs()).log();
			dismissBottomActionMenu();
			ui.toFolderNavigator.goToFolder(parentPath);
		}
	}

	@Override
	public void onVersionsSelected() {
		if (ui.networkValidator.validateNetwork()) {
			// The current-version bundle copies id, size, owner, name, source folder, server
			// timestamp and a MIME type derived from the file name, so the versions screen can
			// show the current version alongside older ones.
			FileRow selectedRow = ui.selectionCoordinator.<FileRow>getAs().get(0);
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ListUtils.just(selectedRow)).log();
			dismissBottomActionMenu();
			VersionsEvents.show(viaForRowSelection()).log();
			String path = selectedRow.getPath();
			Bundle currentVersion = new Bundle();
			currentVersion.putString("entryId", selectedRow.getEid());
			currentVersion.putLong("size", selectedRow.getSize());
			currentVersion.putString("author", selectedRow.getOwner());
			currentVersion.putString("entryName", selectedRow.getName());
			currentVersion.putString("sourceFolder", path);
			currentVersion.putLong("dateModifiedInTime", selectedRow.getServerTimestamp());
			currentVersion.putString("mimeType", FileTypes.getMimeType(selectedRow.getName()));

			VersionsPreviewExtraData previewExtraData = new VersionsPreviewExtraData(selectedRow);
			// Request code 29 has no branch in onActivityResult here; its result only reaches
			// ui.onActivityResultHandler.
			startActivityForResult(
					new Intent(getActivity(), VersionsActivity.class)
							.putExtra("entry_id", selectedRow.getEid())
							.putExtra("VersionsPreviewExtraData", Parcels.wrap(previewExtraData))
							.putExtra("filename", selectedRow.getName())
							.putExtra("path", selectedRow.getPath())
							.putExtra("current_version", currentVersion),
					29
			);
		}
	}

	@Override
	public void onWorkflowsSelected() {
		// Uses the first selected row; this action runs without a network check.
		FileRow file = ui.selectionCoordinator.<FileRow>getAs().get(0);
		dismissBottomActionMenu();

		Intent intent = new Intent(requireContext(), FileWorkflowsActivity.class);
		intent.putExtra("EXTRA_FILE_ID", file.getCloudId());
		intent.putExtra("EXTRA_FILE_NAME", file.getName());
		startActivity(intent);
	}

	@Override
	public void onFolderDetailsSelected() {
		// Both detail actions share one launcher and differ only in the folder flag.
		launchFileInformationActivity(true);
	}

	@Override
	public void onFileDetailsSelected() {
		launchFileInformationActivity(false);
	}

	@Override
	public void onSendSelected(boolean showLink) {
		if (ui.networkValidator.validateNetwork()) {
			// The selection is copied into a new list before the menu reset, so the send screen
			// gets the rows that were checked.
			ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
			dismissBottomActionMenu();
			showSendView(selectedFiles, viaForRowSelection());
		}
	}

	@Override
	public void onMoveCopySelected(boolean isAllFolders, boolean isMixedSelected) {
		if (ui.networkValidator.validateNetwork()) {
			ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
			dismissBottomActionMenu();
			MoveCopyEvents.createShow(viaForRowSelection(), selectedFiles.size()).log();
			String path = moveCopyOriginPath();
			// The four list extras are built from the same selected rows, and the item type comes
			// from getFileRowItemType with the two selection flags; actionType is always Copy
			// here.
			Intent intent = new Intent(getActivity(), MoveCopyActivity.class)
					.putExtra("list_entry_id", FileRowExtractors.getEids(selectedFiles))
					.putExtra("list_filename", FileRowExtractors.getNames(selectedFiles))
					.putExtra("list_path", FileRowExtractors.getPaths(selectedFiles))
					.putExtra("actionType", "Copy")
					.putExtra("com.welsafen.mobile.list.permissions", FileRowExtractors.getPermissions(selectedFiles))
					.putExtra("com.welsafen.mobile.key.browser.path", path)
					.putExtra("file_row_item_type", getFileRowItemType(isAllFolders, isMixedSelected, selectedFiles));

			// Request code 20 sets shouldRefreshRecents when the screen returns RESULT_OK or 2.
			startActivityForResult(intent, 20);
		}
	}

	public abstract String viaForRowSelection();

	@Override
	public void onMarkOfflineSelected() {
		if (ui.networkValidator.validateNetwork()) {
			ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
			dismissBottomActionMenu();
			MarkOfflineEvents.createMarkOfflineStart(viaForRowSelection(), selectedFiles.size()).log();
			ui.markForOfflineHelper.markAsLocal(selectedFiles);
		}
	}

	@Override
	public void onMarkOfflineSelected(ArrayList<FileRow> selectedFiles) {
		if (ui.networkValidator.validateNetwork()) {
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
			dismissBottomActionMenu();
			MarkOfflineEvents.createMarkOfflineStart(viaForRowSelection(), selectedFiles.size()).log();
			ui.markForOfflineHelper.markAsLocal(selectedFiles);
		}
	}

	@Override
	public void onDownloadToDiskSelected() {
		if (ui.networkValidator.validateNetwork()) {
			// Permission check 3 may start a request; the else branch then keeps a copy of the
			// selection so the replay after the grant can use it.
			if (PermissionsHelper.verifyPermission(this, 3)) {
				shouldStartDownloadToDisk = false;
				// When the live selection is empty, for example on a replay after the menu was
				// reset, the stashed rows are downloaded instead.
				ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.get().isEmpty()
						? selectedFilesToDownload
						: ui.selectionCoordinator.getAs()
				);
				FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
				// The stash is replaced with an empty list after use so a later replay cannot
				// download the same rows twice.
				selectedFilesToDownload = new ArrayList<>();
				dismissBottomActionMenu();
				DownloadEvents.createDownloadStart(viaForRowSelection(), selectedFiles.size()).log();
				ui.markForOfflineHelper.downloadToDisk(selectedFiles);
			} else {
				selectedFilesToDownload = new ArrayList<>(ui.selectionCoordinator.getAs());
			}
		}
	}

	@Override
	public void onDeleteSelected() {
		if (ui.networkValidator.validateNetwork()) {

			ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
			FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedFiles).log();
			// All selected paths go into one draft check, and a single Boolean comes back for the
			// whole list.
			List<String> selectedPaths = selectedFiles.stream().map(FileRow::getPath).collect(Collectors.toList());

			DraftFolderCheckerKt.checkForDraftFolder(
					draftFolderChecker.getValue(),
					LifecycleOwnerKt.getLifecycleScope(this),
					selectedPaths,
					isDraftFolder -> onDeleteDraftChecked(selectedFiles, isDraftFolder));
		}
	}

	private Unit onDeleteDraftChecked(ArrayList<FileRow> selectedFiles, Boolean isDraftFolder) {
		// A draft result sends every selected row to the warning dialog; otherwise the delete
		// confirmation opens directly.
		if (isDraftFolder) {
			onDraft(new DraftAction.Delete(selectedFiles));
		} else {
			onDelete(selectedFiles);
		}
		return Unit.INSTANCE;
	}

	@Override
	public void onAiAssistantSelected() {
		// Uses the first selected row; this action runs without a network check.
		ArrayList<FileRow> selectedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
		FileRow fileRow = selectedFiles.get(0);
		dismissBottomActionMenu();

		Intent intent = new Intent(requireContext(), AiAssistantActivity.class);
		intent.putExtra("EXTRA_FILE_ID", fileRow.getCloudId());
		intent.putExtra("EXTRA_FILE_ENTRY_ID", fileRow.getEid());
		intent.putExtra("EXTRA_FILE_NAME", fileRow.getName());
		startActivity(intent);
	}

	@Override
	public void onEnableAutoUpdateSelected() {
		// The target path is computed from the selection before the menu is reset, which
		// pathToAutoUpdate needs.
		String pathToAutoUpdate = pathToAutoUpdate();
		FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ui.selectionCoordinator.getAs()).log();
		dismissBottomActionMenu();
		AutoFolderUpdateEvents.INSTANCE.startEnable(viaForRowSelection()).log();
		// The dialog is cancelable; cancelling it cancels the snapshot subscription through
		// onAutoUpdateCancelled.
		setProgressDialog(ProgressDialog.show(getActivity(), null, getString(R.string.progressing), true, true));
		progressDialog.setOnCancelListener(this::onAutoUpdateCancelled);

		subscribe(autoFolderUpdateSnapshotStream.snapshot(pathToAutoUpdate),
				new ResultObserver<ArrayList<FileItem>>() {
					@Override
					public void handleError(Throwable error) {
						dismissProgressDialog();
					}

					@Override
					public void handleNext(ArrayList<FileItem> itemsAlreadyDownloaded) {
						dismissProgressDialog();
						// An empty list enables at once and logs zero files and size; a non-empty
						// list opens a confirmation dialog instead. The 502 branch in
						// onRightBtnClicked does the same marking for a path read from dialog
						// arguments and also starts a sync.
						if (itemsAlreadyDownloaded.isEmpty()) {
							AutoFolderUpdateScheduler.Companion.markForAutoUpdates(getActivity(), pathToAutoUpdate, true);
							AutoFolderUpdateEvents.INSTANCE.confirmEnable("filesSelection", 0, 0L).log();
							// The user setting chooses between the info dialog and a short
							// snackbar naming the folder.
							if (userSettingsProvider.provide().getShouldShowAutoFolderUpdateInfoDialog()) {
								AutoFolderUpdateDialogs.showAutoFolderUpdateInfoDialog(getActivity(), getChildFragmentManager());
							} else {
								SnackbarUtils.showMessage(ActionsStarter.this, getString(R.string.marked_for_auto_update, FileNameUtilsKt.getFilenameFromPath(pathToAutoUpdate)));
							}
							onAutoFolderUpdateEnabled(pathToAutoUpdate);
						} else {
							AutoFolderUpdateDialogs.showEnableAutoUpdateConfirmationDialog(pathToAutoUpdate,
									itemsAlreadyDownloaded,
									getActivity(),
									getChildFragmentManager());
						}
					}
				});
	}

	@Override
	public void onDisableAutoUpdateSelected() {
		String pathToAutoUpdate = pathToAutoUpdate();

		FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), ui.selectionCoordinator.getAs()).log();
		dismissBottomActionMenu();
		AutoFolderUpdateEvents.INSTANCE.startDisable(viaForRowSelection()).log();
		ArrayList<com.welsafen.commons.models.jaldanex.JaldaNex> allFilesToAutoFolderUpdate = ui.syncItemsProvider.getSyncItems();

		// When the check reports sync items under the path, a warning dialog decides instead of
		// disabling directly; otherwise a disable intent is sent for that single path.
		if (AutoFolderUpdateScheduler.Companion.getDisableWarningNeeded(pathToAutoUpdate, allFilesToAutoFolderUpdate)) {
			AutoFolderUpdateDialogs.showDisableWarningWhenItemsInSync(pathToAutoUpdate, getActivity(), getChildFragmentManager(), viaForRowSelection());
		} else {
			ArrayList<String> pathsToDisableAutoFolderUpdate = new ArrayList<>();
			pathsToDisableAutoFolderUpdate.add(pathToAutoUpdate);
			AutoFolderUpdateScheduler.Companion.sendDisableIntent(getActivity(), pathsToDisableAutoFolderUpdate, viaForRowSelection());
		}

		dismissBottomActionMenu();
	}

	@Override
	public void onCancelled(WelsafenDialog welsafenDialog) {
	}

	@Override
	public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
		// Every left click is first offered to the offline info helper. Dialog 502 logs a cancel
		// with the count and size from its arguments, which default to 0 and 0L, and any other id
		// except 833 is dismissed here.
		ui.markForOfflineInfoDialogHelper.onLeftButtonClicked(dialog);
		int dialogId = dialog.getDialogId();
		if (dialogId == 502) {
			int filesCount = dialog.getArguments().getInt("filesCount", 0);
			long filesSize = dialog.getArguments().getLong("filesSize", 0L);
			AutoFolderUpdateEvents.INSTANCE.warningCancel(filesCount, filesSize, "dialog").log();
			dialog.dismiss();
		} else if (dialogId != 833) {
			dialog.dismiss();
		}
	}

	@Override
	public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
		int dialogId = dialog.getDialogId();
		// Every right click is first offered to the offline info helper and the rename presenter,
		// and then the switch handles the ids owned by this class.
		ui.markForOfflineInfoDialogHelper.onRightButtonClicked(dialog);
		ui.renameDialogPresenter.onRightButtonClicked(dialog, this);
		switch (dialogId) {
			case 401:
			case 843:
				// Ids 401 and 843 both hand over to the remove controller, which calls
				// removeOfflineFilesOnRightClick for the rows to drop.
				RemoveFilesController.onRightBtnClicked(
						dialog,
						this::removeOfflineFilesOnRightClick,
						new LegacyUserProvider(context).get(),
						context,
						getChildFragmentManager());
				break;
			case 841:
				// Dialog 841 stays open when the network check fails, so the user can retry again.
				if (ui.networkValidator.validateNetwork()) {
					sendPermissions(dialog.getArguments().getString("FOLDER_PATH"),
							Parcels.unwrap(dialog.getArguments().getParcelable("PERMISSIONS_JSON")));
					dialog.dismiss();
				}
				break;
			case 502: {
				// The path, count and size are read back from the dialog arguments; missing
				// numbers default to 0.
				String path = dialog.getArguments().getString("path");
				int filesCount = dialog.getArguments().getInt("filesCount", 0);
				long filesSize = dialog.getArguments().getLong("filesSize", 0L);
				AutoFolderUpdateEvents.INSTANCE.warningContinue(filesCount, filesSize, "dialog").log();
				AutoFolderUpdateEvents.INSTANCE.confirmEnable("filesSelection", filesCount, filesSize).log();
				AutoFolderUpdateScheduler.Companion.markForAutoUpdates(getActivity(), path, true);
				AutoFolderUpdateScheduler.Companion.syncFolderDbBased(getActivity(), path);
				onAutoFolderUpdateEnabled(path);
				dialog.dismiss();
				break;
			}
			default:
				break;
		}
	}

	@Subscribe
	public void onEvent(RefreshEvent event) {
	}

	@Subscribe
	public void onEvent(ProgressEvent event) {
	}

	@Subscribe
	public void onEvent(ActivityResultEvent event) {
		// Replays results delivered over EventBus through onActivityResult, after resetting the
		// menu.
		dismissBottomActionMenu();
		onActivityResult(event.getRequestCode(), event.getResultCode(), event.getResultData());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is tied to the started state, so events posted while the fragment is
		// stopped are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	private void showMessageWithAction(String message) {
		// The snackbar action uses the message and action provided by PermissionMessages.
		SnackbarUtils.showMessageWithAction(this, message, PermissionMessages.provideMessage(context), PermissionMessages.provideAction(context));
	}

	// --------------------------------------- Offline ---------------------

	@Override
	public void onRemoveFromOfflineSelected(FileRow selectedOfflineRow) {
		// Wraps the single row in a list; the remove controller calls
		// removeOfflineFilesFromSelection with the rows to drop.
		ArrayList<FileRow> selectedOfflineFiles = new ArrayList<>();
		selectedOfflineFiles.add(selectedOfflineRow);
		FileFolderActionEvents.fileFolderAction(viaForRowSelection(), ui.selectionCoordinator.getSelectionStartedWith(), selectedOfflineFiles).log();
		OfflineEvents.removeSelectedFilesViaOfflineView(selectedOfflineFiles.size()).log();
		RemoveFilesController.onDeleteSelected(
				selectedOfflineFiles,
				false,
				new LegacyUserProvider(context).get(),
				context.getResources(),
				getChildFragmentManager(),
				this::removeOfflineFilesFromSelection);
	}

	/**
	 * Shows the deleting dialog, then removes the files on the scheduler from schedulingFactory.
	 * On success it posts a RemoveRequest with the first row's path, so the argument must be a
	 * non-empty ArrayList or the cast and get(0) fail.
	 */
	public void removeOfflineFiles(Collection<FileRow> filesToRemove) {
		showDeletingDialog();
		subscribe(localStorageRepository.removeOfflineFiles(filesToRemove).compose(schedulingFactory.scheduling()), new ResultObserver<Void>() {
			@Override
			public void handleError(Throwable throwable) {
				dismissProgressDialog();
			}

			@Override
			public void handleNext(Void unused) {
				dismissProgressDialog();
				EventBus.getDefault().post(new RemoveRequest(((ArrayList<FileRow>) filesToRemove).get(0).getPath()));
			}
		});
	}

	public void showDeletingDialog() {
		// This three-argument show overload makes a non-cancelable dialog, so it stays until the
		// removal or rename finishes.
		setProgressDialog(ProgressDialog.show(getContext(), null, getString(R.string.deleting)));
	}

	/**
	 * Both adapters return null because a Java Void return type allows no other value.
	 */
	Void removeOfflineFilesOnRightClick(Collection<FileRow> fileRowsToBeRemoveFromOffline) {
		removeOfflineFiles(fileRowsToBeRemoveFromOffline);
		return null;
	}

	Void removeOfflineFilesFromSelection(Collection<FileRow> fileRowsToBeRemoveFromOffline) {
		removeOfflineFiles(fileRowsToBeRemoveFromOffline);
		return null;
	}

	//-------------------------------------------- PREVIEW START --------------------------------------

	private DownloadResult applyPreviewFile(FileRow fileRow, DownloadResult downloadResult) {
		// When the download wrote somewhere other than the thumbnail file of the stored preview
		// revision, that older thumbnail is deleted if the revision is non-empty and the file
		// exists; the result passes through unchanged.
		if (!downloadResult.getFileLocation().equals(AppUtils.getThumbLocalFile(fileRow.getPreviewLocalRevEid(), getActivity()).getAbsolutePath())) {

			File thumbLocalFile = AppUtils.getThumbLocalFile(fileRow.getPreviewLocalRevEid(), getActivity());
			if (!TextUtils.isEmpty(fileRow.getPreviewLocalRevEid()) && thumbLocalFile.exists()) {
				FileOperations.deleteRecursively(thumbLocalFile);
			}
		}
		return downloadResult;
	}

	private void updatePreview() {
		// The dialog is cancelable; cancelling it drops the check and refreshes from cache.
		progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.checking_for_file_updates), true, true);
		progressDialog.setOnCancelListener(this::updatePreviewCancelled);
		// Any earlier check is cancelled first so only one preview subscription is held.
		cancelPreviewSubscription();
		previewSubscription = WelsafenAppObj.get(getActivity()).getApplicationComponent().filesService()
				.getDirectoryByPath(quicklyOpenedPath).subscribe(new Observer<DirListing>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						SnackbarUtils.showMessage(getActivity(), R.string.checking_for_file_updates_failed);
						dismissProgressDialogAndRefreshList();
					}

					@Override
					public void onNext(DirListing dirListing) {
						FileRow fileRow = dirListing.getDir();
						// Matching entry and preview revision ids mean the local preview is
						// current, so the check only refreshes; otherwise a fresh preview download
						// starts.
						if (fileRow.getEid().equals(fileRow.getPreviewLocalRevEid())) {
							dismissProgressDialogAndRefreshList();
						} else {
							subscribeForPreview(fileRow);
						}
					}
				});
	}

	private void dismissProgressDialogAndRefreshList() {
		dismissProgressDialog();
		refreshWithCache();
	}

	private void updatePreviewCancelled(DialogInterface dialogInterface) {
		cancelPreviewSubscription();
		refreshWithCache();
	}

	private void subscribeForPreview(final FileRow directoryFileRow) {
		// The preview command is built from the directory row returned by the lookup, not from the
		// row in the local database.
		GetFileCommand mCmd = GetFileCommand.GetFileCommandFactory.pdfPreview(
				directoryFileRow.getPath(),
				directoryFileRow.getLocal(),
				directoryFileRow.getEid(),
				getActivity()
		);

		// The map step removes a stale thumbnail before onNext runs; both success and error close
		// the dialog and refresh from cache.
		previewSubscription = new PreviewService(getActivity())
				.downloadPreview(directoryFileRow.getServerTimestamp(), mCmd, null)
				.map(downloadResult -> applyPreviewFile(directoryFileRow, downloadResult))
				.subscribe(new SafeSubscriber<DownloadResult>() {
					@Override
					public void onError(Throwable error) {
						super.onError(error);
						SnackbarUtils.showMessage(getActivity(), R.string.checking_for_file_updates_failed);
						dismissProgressDialogAndRefreshList();
					}

					@Override
					public void safeOnNext(DownloadResult downloadResult) {
						dismissProgressDialogAndRefreshList();
					}
				});
	}

	private void cancelPreviewSubscription() {
		// Clearing the field makes repeated calls harmless.
		if (previewSubscription != null) {
			previewSubscription.unsubscribe();
			previewSubscription = null;
		}
	}

	//------------------------- PREVIEW END ------------------------------------

	//------------------------- CO-EDIT ----------------------------------------------------

	@Override
	public void onRequestFiles() {
		ArrayList<FileRow> checkedFiles = new ArrayList<>(ui.selectionCoordinator.getAs());
		// The path of the first selected row is passed to the request-files screen.
		String folderPath = checkedFiles.get(0).getPath();
		// The launcher runs only when the controller invokes the callback passed here.
		uploadLinksController.getValue().onOpen(() -> onUploadLinksOpened(folderPath));
		dismissBottomActionMenu();
	}

	private Unit onUploadLinksOpened(String folderPath) {
		RequestFilesEvents.open();
		uploadLinksForResult.launch(folderPath);
		return Unit.INSTANCE;
	}

	private TriggerSource getCollaborationVia() {
		// The subclass type chooses the analytics source: recents, preview, or listing for any
		// other subclass.
		if (this instanceof RecentsActionsStarter) {
			return TriggerSource.RECENTS;
		} else if (this instanceof PreviewActionsStarter) {
			return TriggerSource.PREVIEW;
		} else {
			return TriggerSource.LISTING;
		}
	}

	private void hideActionsStarter() {
		dismissBottomActionMenu();
	}

	@Override
	public void onCoEditSelected(CollaborationIntegration integration) {
		Timber.d("Co-edit for id=%s", integration.getId());
		CollaborationAnalytics.coEdit(integration, CollaborationAnalytics.EntryPoint.CONTEXT_MENU);
		// The co-edit analytics event is logged before the network check; on failure the
		// open-failed event is logged and the menu stays open.
		if (ui.networkValidator.validateNetwork()) {
			FileRow fileRow = ui.selectionCoordinator.<FileRow>getAs().get(0);
			resolveMicrosoftIntegration(integration, fileRow);
		} else {
			CollaborationAnalytics.openFailed(integration);
			return;
		}
		dismissBottomActionMenu();
	}

	private void resolveMicrosoftIntegration(CollaborationIntegration integration, FileRow fileRow) {
		OfficeApp officeApp = openInQualifier.getType(fileRow);

		if (officeApp == null) {
			Timber.d("Cannot qualify file type");
			return;
		}

		WelsafenAppObj.insert(SeldaTecEvent.newInstance(fileRow.getPath(), fileRow.getSize(), officeApp.getAppPackage()));

		// When the office app can be opened, newer integrations go through OpenFileFragment with
		// the user id, domain and subdomain preference; others use coEdit. When it cannot, an
		// install dialog lists the integration's app types.
		if (OfficeSelectionKt.canOfficeBeOpened(integration, context)) {
			CollaborationAnalytics.openApp(integration);
			User2 user = ServiceLocator.getLegacyUserManager().current();
			// New Microsoft integrations open through OpenFileFragment
			if (CollaborationApp.isNewIntegrationFromMicrosoft(integration)) {
				OpenFileFragment.OpenInMsftApp openInApp = new OpenFileFragment.OpenInMsftApp(
						fileRow,
						"preview",
						integration.provideMainIntegrationAppType(),
						user.getUid(),
						ServiceLocator.getLegacyCurrentUserPrefsManager().get(UserPrefs.Subdomain.INSTANCE),
						user.getDomain());
				OpenFileFragment.start(requireActivity(), openInApp, null);
			} else {
				coEdit(integration.getId(), fileRow);
			}
		} else {
			CollaborationAnalytics.downloadApp(integration);
			InstallExternalAppDialog.Companion.show(getChildFragmentManager(), integration.getIntegrationAppTypes());
		}
	}

	private void coEdit(String integrationId, FileRow fileRow) {
		// A true result means the size limit was hit and already reported by
		// showMicrosoftSizeLimit, so nothing else starts.
		if (handleMicrosoftIntegrationLimits(integrationId)) return;

		if (ui.networkValidator.validateNetwork()) {
			// Any previous co-edit run is cancelled before a new one is stored.
			cancelCoEditSubscription();
			coEditSubscription = CollaborationStarter.start(
					getActivity(),
					getChildFragmentManager(),
					integrationId,
					this::showCoEditLoading,
					this::dismissCoEditDialog,
					fileRow,
					this::hideActionMenuFromCoEdit,
					getCollaborationVia()
			);
		}
	}

	private void createCoEditLoadingDialog() {
		// Writes the field directly; dismissCoEditDialog later closes it through
		// dismissProgressDialog.
		progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progressing), true, true);
		progressDialog.setOnCancelListener(i -> onCoEditLoadingCancelled());
	}

	private boolean handleMicrosoftIntegrationLimits(String integrationId) {
		FileRow fileRow;
		// With an empty selection a null row goes to the limit check, and the size-limit callback
		// would then receive null.
		if (!ui.selectionCoordinator.get().isEmpty()) {
			fileRow = ui.selectionCoordinator.<FileRow>getAs().get(0);
		} else {
			fileRow = null;
		}
		return CollaborationStarter.handleMicrosoftIntegrationLimits(integrationId, fileRow, () -> showMicrosoftSizeLimit(fileRow, integrationId));
	}

	/**
	 * Returns Object because it is the Java side of a suspend call driven by the given
	 * Continuation.
	 */
	private Object markFolderAsProject(FileRow fileRow, Continuation continuation) {
		return CreateProjectLauncher.markFolderAsProject(
				this,
				createProjectLauncher,
				fileRow.getCloudId(),
				fileRow.getPath(),
				this::showMarkAsProjectMessage,
				continuation);
	}

	private Unit showMicrosoftSizeLimit(FileRow fileRow, String integrationId) {
		hideActionsStarter();
		SnackbarUtils.showMessage(
				getActivity(),
				getActivity().getString(R.string.collab_ms_size_limit_reached_message, CollaborationKt.limitationSizeInMB(fileRow, integrationId))
		);

		return Unit.INSTANCE;
	}

	/**
	 * These three adapters return Unit so they can be passed as Kotlin callbacks to
	 * CollaborationStarter.
	 */
	Unit showCoEditLoading() {
		createCoEditLoadingDialog();
		return Unit.INSTANCE;
	}

	Unit dismissCoEditDialog() {
		dismissProgressDialog();
		return Unit.INSTANCE;
	}

	Unit hideActionMenuFromCoEdit() {
		dismissBottomActionMenu();
		return Unit.INSTANCE;
	}

	private void onCoEditLoadingCancelled() {
		// Cancelling the loading dialog stops the co-edit run and logs a cancel event.
		cancelCoEditSubscription();
		CollaborationEvents.createCancel().log();
	}

	/**
	 * The message is a string resource id supplied by the project launcher.
	 */
	Unit showMarkAsProjectMessage(Integer message) {
		SnackbarUtils.showMessage(this, message);
		return Unit.INSTANCE;
	}

	private void cancelCoEditSubscription() {
		Timber.d("Cancel co-edit");
		if (coEditSubscription != null) {
			coEditSubscription.unsubscribe();
			coEditSubscription = null;
		}
	}

	private void onDraftResult(String requestKey, Bundle bundle) {
		// The action is unwrapped from the dialog's result bundle; any type other than Rename or
		// Delete is ignored.
		DraftAction result = CommonExtensionsKt.unwrapSerializableExtra(bundle, "DraftActionWarningDialog.DRAFT_ACTION_EXTRA", DraftAction.class);

		if (result instanceof DraftAction.Rename) {
			onRename(((DraftAction.Rename) result).getFileRow());
		} else if (result instanceof DraftAction.Delete) {
			onDelete(((DraftAction.Delete) result).getFileRows());
		}
	}

	private void onRename(FileRow fileRow) {
		eventsLogger.logShowRenameView(viaForRowSelection());
		ui.renameDialogPresenter.showRename(fileRow, getChildFragmentManager());
	}

	private void onDelete(List<FileRow> fileRows) {
		// The confirmation dialog calls back with the same rows that were logged here.
		DeleteEvents.createDeleteStartConfirmed(viaForRowSelection(), fileRows.size()).log();
		// The confirmation callback deletes the rows passed in here.
		DeleteConfirmationKt.deleteConfirmationDialog(SimpleBottomSheetDialog.Companion, this, fileRows, () -> onDeleteConfirmed(fileRows));
	}

	private Unit onDeleteConfirmed(List<FileRow> fileRows) {
		dismissBottomActionMenu();
		// FileDeleter was given refreshWithCacheThenCloud in onActivityCreated, so the listing
		// reloads through it.
		deleteHelper.deleteFromCloud(fileRows);
		return Unit.INSTANCE;
	}

	private String pathToAutoUpdate() {
		FileRow fileRow = ui.selectionCoordinator.<FileRow>getAs().get(0);
		String pathToAutoUpdate;
		// A selected folder is used as is, and a selected file uses its parent path from
		// getParentPath, so auto update always targets a folder.
		if (fileRow.isFolder()) {
			pathToAutoUpdate = fileRow.getPath();
		} else {
			pathToAutoUpdate = FileNameUtilsKt.getParentPath(fileRow.getPath());
		}
		return pathToAutoUpdate;
	}

	private void onAutoUpdateCancelled(DialogInterface dialogInterface) {
		// cancelSubscription comes from SubscriptionFragment and drops the snapshot subscription.
		cancelSubscription();
	}

	/**
	 * Empty hook that subclasses can override; it runs after enabling both from the direct path
	 * and from confirmation dialog 502.
	 */
	public void onAutoFolderUpdateEnabled(String path) {
	}

	public void dismissProgressDialog() {
		// The null check makes repeated calls harmless, which matters because several callbacks
		// dismiss the same dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	//------------------------------ REQUIRES WRITE EXTERNAL_STORAGE ----------------------

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// A grant for code 3 either defers the download to the host through the flag when inside a
		// MasterViewPager or replays it now; a grant for code 7 replays the 360 preview. Denials
		// and any other code hide the menu and show the storage message.
		if (requestCode == 3 && PermissionsHelper.permissionWasGranted(grantResults)) {

			if (getActivity() instanceof MasterViewPager) {
				shouldStartDownloadToDisk = true;
			} else {
				onDownloadToDiskSelected();
			}

		} else if (requestCode == 7 && PermissionsHelper.permissionWasGranted(grantResults)) {

			onOpenIn360PreviewSelected();

		} else {
			hideActionsStarter();
			showMessageWithAction(PermissionsHelper.getErrorMessage(context, R.string.runtime_permission_write_external_storage));
		}
	}

	private void launchFileInformationActivity(boolean isFolder) {
		// Does nothing when the fragment has no activity.
		if (getActivity() != null) {
			DetailsEvents.show(UiElement.FILE_ACTIONS.getValue(), UiElement.FOLDER.getValue()).log();
			boolean isUniversalPreview = getActivity() instanceof UniversalPreviewDisplayActivity;
			FileInformationActivity.Factory.start(getActivity(), isUniversalPreview, isFolder, ui.selectionCoordinator.getAs());
			dismissBottomActionMenu();
		}
	}

	private void sendPermissions(String folderPath, ArrayList<Permission> permissions) {
		// handleNext and handleError hide this progress. The retry dialog built in handleError carries the path
		// and permissions so dialog 841 can resend them.
		showMasterProgress();
		subscribe(permissionsService.setPermissions(folderPath, permissions), new ResultObserver<Void>() {
			@Override
			public void handleError(Throwable throwable) {
				// An ApiIoException shows its own message; any other error shows the generic
				// try-later text.
				String errorMessage = throwable instanceof ApiIoException ? throwable.getMessage() : getString(R.string.try_later_msg);
				hideMasterProgress();

				WelsafenBottomButtonsDialog.Builder dialogBuilder = new WelsafenBottomButtonsDialog.Builder();
				dialogBuilder.setTitle(getString(R.string.action_fail));
				dialogBuilder.setMessage(errorMessage);
				dialogBuilder.setCancelable(true);
				dialogBuilder.setRightBtnTxt(getString(R.string.retry));
				dialogBuilder.setLeftBtnTxt(getString(R.string.ok));
				dialogBuilder.setId(841);

				// The extras are added to the bundle the builder returns, so they travel in the
				// dialog's arguments.
				Bundle bundle = dialogBuilder.build();
				bundle.putString("FOLDER_PATH", folderPath);
				bundle.putParcelable("PERMISSIONS_JSON", Parcels.wrap(permissions));
				getChildFragmentManager().beginTransaction()
						.add(
								WelsafenBottomButtonsDialog.getInstance(bundle),
								"823"
						)
						.commit();
			}

			@Override
			public void handleNext(Void aVoid) {
				// A successful save reloads the listing from cache and cloud and posts the saved
				// message over EventBus.
				refreshWithCacheThenCloud();
				EventBus.getDefault().post(new MessageHolder(getString(R.string.permission_saved)));
				hideMasterProgress();
			}
		});
	}

	/**
	 * Shows a non-cancelable dialog, then sends the rename; RenameCallback closes the dialog and
	 * handles conflicts and API errors.
	 */
	public void rename(String name, FileRow fileRow, boolean retry) {
		setProgressDialog(ProgressDialog.show(getContext(), null, getString(R.string.renaming)));
		subscribe(filesService.rename(fileRow, name, retry), new RenameCallback(this, fileRow, name));
	}

	private void setupDraftListener() {
		// The listener is tied to this fragment's lifecycle; registering again for the same key
		// replaces the earlier listener, so repeated draft prompts deliver once.
		getChildFragmentManager().setFragmentResultListener(
				"DraftActionWarningDialog.DRAFT_ACTION_RESULT", this,
				this::onDraftResult);
	}

	private void onDraft(DraftAction draftAction) {
		setupDraftListener();

		// The dialog's choice comes back through onDraftResult.
		DraftActionWarningDialog.Companion.show(getChildFragmentManager(), draftAction);
	}

	//------------------------------ UNDO DELETE ----------------------

	@Override
	public abstract void onUndoDeleteFailed(Throwable error);

	@Override
	public abstract void onUndoDeleteStarted();

	/**
	 * Subclasses report restored items and the path they were restored into.
	 */
	@Override
	public abstract void onUndoDeleteSuccessful(ArrayList<UndoDeleteHelper.TrashItemInfo> restoredFiles, String path);

	/**
	 * Inner class injected from the listing's ActionsComponent; package-private fields are also
	 * reached by RenameCallback, while selectionCoordinator is public.
	 */
	public final class ActionsUi {
		@Inject
		FileRowsProvider fileRowsProvider;

		@Inject
		MarkForOfflineHelper markForOfflineHelper;

		@Inject
		MarkForOfflineInfoDialogHelper markForOfflineInfoDialogHelper;

		@Inject
		NetworkValidator networkValidator;

		@Inject
		ActivityResultHandler onActivityResultHandler;

		@Inject
		RenameDialogController renameDialogPresenter;

		@Inject
		public SelectionManager selectionCoordinator;

		@Inject
		SyncItemsProvider syncItemsProvider;

		@Inject
		CommentsNavigator toCommentsNavigator;

		@Inject
		FolderNavigator toFolderNavigator;

		public ActionsUi(ActionsComponent component) {
			component.inject(this);
		}
	}
}
