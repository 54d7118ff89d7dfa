/*
 * Shows the version history of one file entry, driven by the arguments getInstance stores: entry
 * id, name, path, a bundle for the current version and wrapped preview extra data. onViewCreated
 * builds the adapter, takes the current version's id from that bundle, reads the local-copy state
 * from the directory database and starts a fetch. RefreshObserver receives the fetched list,
 * prepends the bundled current version, moves the current version to the front and hands the list
 * to the adapter. A click opens images in the preview activity, whose result can replace the list,
 * and other files through FileOpener. Events are received only between onResume and onPause; they
 * update the local markers and the stored extra data, and an upload event changes the current
 * version and fetches again.
 */
package com.welsafen.mobile.versions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.common.ActionFragment;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.utils.FileDescriptionViews;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.versions.preview.PreviewTarget;
import com.welsafen.mobile.versions.preview.VersionPreviewController;
import com.welsafen.mobile.versions.preview.VersionsPreviewExtraData;
import com.welsafen.uicomponents.SnackbarUtils;

import java.util.ArrayList;

import app.common.util.NetworkStatus;

import app.files.FileTypes;

import app.holder.MessageHolder;

import com.welsafen.mobile.filesync.utils.EventFileChangedUploaded;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.parceler.Parcels;

import rx.Observer;

import subscribers.SafeSubscriber;

public class VersionsFragment extends ActionFragment implements SwipeRefreshLayout.OnRefreshListener,
		OpenFileListener {

	public static final String TAG = "VersionsFragment";
	private static final String SCREEN_NAME = "VersionsScreen";

	SwipeRefreshLayout mPullToRefresh;
	VersionsAdapter mAdapter;
	/**
	 * Id of the version kept at the top of the list; set from the arguments in onViewCreated and
	 * replaced when an upload event arrives.
	 */
	private String currentVersionEid;

	private String getEid() {
		Bundle arguments = getArguments();
		return arguments.getString("entry_id");
	}

	/**
	 * Creates VersionFragment instance for the specified file entry id.
	 *
	 * @param entryId
	 *        The specified entry id.
	 */
	public static VersionsFragment getInstance(String entryId, String fileName, String path, Bundle currentVersionBundle,
	                                           VersionsPreviewExtraData extraData) {
		final Bundle args = new Bundle();
		args.putString("entry_id", entryId);
		args.putString("filename", fileName);
		args.putString("path", path);
		args.putBundle("current_version", currentVersionBundle);
		// Stored wrapped, so every reader must unwrap it with Parcels before use.
		args.putParcelable("VersionsPreviewExtraData", Parcels.wrap(extraData));

		VersionsFragment versionsFragment = new VersionsFragment();
		versionsFragment.setArguments(args);
		return versionsFragment;
	}

	/**
	 * Offline, this only stops the spinner without a message; onRefresh is the path that tells the
	 * user. The same observer field receives every fetch result.
	 */
	private void getVersions() {
		if (NetworkStatus.isAvailable(getActivity())) {
			FileService fileService = new FileService(getActivity());
			fileService.getVersions(getArguments().getString("entry_id")).subscribe(observer);
			mPullToRefresh.setRefreshing(true);
		} else {
			mPullToRefresh.setRefreshing(false);
		}
	}

	/**
	 * True only when the adapter knows a local eid and it equals this version's id.
	 */
	private boolean hasLocalCopy(VersionItem versionItem) {
		return mAdapter.getLocalEid() != null && versionItem.getEntryId().equals(mAdapter.getLocalEid());
	}

	private Observer<ArrayList<VersionItem>> observer = new RefreshObserver(this);

	private void initFileDescription(String fileName, View view) {
		FragmentActivity activity = requireActivity();

		FileDescriptionViews.initDescription(fileName, activity, view);

		FileDescriptionViews.loadSingleThumbNail(fileName, true, getEid(), getResources(), activity, view);
	}

	private void initListViewListener(final ListView listView) {
		listView.setOnItemClickListener((parent, view, position, id) -> onVersionClicked(position));

		// Pull-to-refresh is enabled only while the first row is at the very top, so pulling down
		// mid-list scrolls instead of refreshing. With no child views the enabled state is left as
		// it was.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (listView.getChildAt(0) != null) {
					boolean enable = listView.getFirstVisiblePosition() == 0
							&& listView.getChildAt(0).getTop() == 0;
					mPullToRefresh.setEnabled(enable);
				}
			}
		});
	}

	/**
	 * Picks the first item whose id equals currentVersionEid, or else the first item, and moves it
	 * to index 0; for example [A, B, C] with C current becomes [C, A, B]. Since the loop stops at
	 * the first match, a prepended bundle version with the matching id stays first. remove uses
	 * equals, which VersionItem does not override, so the exact object found is moved. An empty
	 * list is left unchanged.
	 */
	final void setupCurrentVersion(ArrayList<VersionItem> data) {
		VersionItem currentVersion;
		if (!data.isEmpty()) {
			currentVersion = data.get(0);
			for (VersionItem versionItem : data) {
				if (versionItem.getEntryId().equals(currentVersionEid)) {
					currentVersion = versionItem;
					break;
				}
			}
			data.remove(currentVersion);
			data.add(0, currentVersion);
		}
	}

	/**
	 * The preview target path joins folder and name with a slash, so "/docs" and "a.png" give
	 * "/docs/a.png". The whole adapter list and the still-wrapped extra data are passed along, and
	 * the activity's result comes back through onActivityResult.
	 */
	private void showVersionsPreview(VersionItem versionItem, int position) {
		Intent intent = new Intent(getActivity(), VersionPreviewController.class);
		intent.putExtra("preview_request", new PreviewTarget(
				versionItem.getSourceFolder() + "/" + versionItem.getEntryName(),
				versionItem.getEntryId(), position));
		intent.putExtra("versions", mAdapter.getData());
		intent.putExtra("versions", mAdapter.getData());
		// The cast selects the Parcelable overload of putExtra for the generic result of
		// getParcelable.
		intent.putExtra("VersionsPreviewExtraData", (Parcelable) getArguments().getParcelable("VersionsPreviewExtraData"));
		startActivityForResult(intent, 31);
	}

	/**
	 * The row's local revision eid wins over its preview local revision eid. The file counts as
	 * local when its local flag is 1 or a preview local revision exists.
	 */
	private void updateIsLocalAndEid() {
		String path = getArguments().getString("path");

		FileRow row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(
				path);

		String eid = row.getLocalRevEid() != null
				? row.getLocalRevEid()
				: row.getPreviewLocalRevEid();
		boolean isLocal = row.getLocal() == 1 || row.getPreviewLocalRevEid() != null;
		mAdapter.setIsLocalAndEid(isLocal, eid);
	}

	@Override
	public void openFile(OpenFileCommand command) {
	}

	@Override
	public int getRequestCode() {
		return 29;
	}

	@Override
	public String getFileName() {
		return getArguments().getString("filename");
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_versions, container, false);
	}

	@Override
	@Subscribe
	public void onEvent(DownloadResultHolder holder) {
		GetFileCommand getFileCommand = holder.getDownloadResult().getCommand();
		String eid = getFileCommand.getRequestedEntryId() != null ? getFileCommand.getRequestedEntryId() : getFileCommand.getCloudEid();

		boolean isLocal = getFileCommand.getTargetIsLocal() == 1
				|| getFileCommand.getTargetIsLocal() == 7;

		mAdapter.setIsLocalAndEid(isLocal, eid);

		final VersionsPreviewExtraData extraData = Parcels.unwrap(getArguments().getParcelable("VersionsPreviewExtraData"));
		FileRow previewFileRow = extraData.getFileRow();

		previewFileRow.setLocal(getFileCommand.getTargetIsLocal());
		previewFileRow.setLocalRevEid(getFileCommand.getRequestedEntryId());
		getArguments().putParcelable("VersionsPreviewExtraData", Parcels.wrap(new VersionsPreviewExtraData(previewFileRow)));
	}

	@Subscribe
	public void onEvent(EventFileChangedUploaded event) {
		currentVersionEid = event.getEid();
		mAdapter.setIsLocalAndEid(true, currentVersionEid);
		onRefresh();
	}

	@Override
	@Subscribe
	public void onEvent(EventRequestRefresh refresh) {
	}

	@Override
	@Subscribe
	public void onEvent(FilePathHolder filePathHolder) {
	}

	@Subscribe
	public void onEvent(MessageHolder holder) {
		SnackbarUtils.showMessage(this, holder.getMessage());
	}

	@Override
	@Subscribe
	public void onEvent(ToastEvent event) {
		if (event.getTag().equals(getClass().getSimpleName())) {
			SnackbarUtils.showMessage(this, event.getMessage());
		}
	}

	/**
	 * Unregistering here means events posted while the fragment is paused never reach it; onResume
	 * registers it again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
			getVersions();
		} else {
			mPullToRefresh.setRefreshing(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	/**
	 * Opens the clicked version: images in the version preview, other files through the file opener.
	 */
	public void onVersionClicked(int position) {
		// An image needs the network unless this version is the local copy. Other files get a
		// command for this specific version built on the preview FileRow; whether the file is
		// viewable is judged from that FileRow's name and flags, not from the version's mime type.
		// The final argument is true for every row except the current version at position 0.
		VersionItem versionItem = mAdapter.getItem(position);

		if (FileTypes.isImage(versionItem.getMimetype())) {
			if (!NetworkStatus.isAvailable(getActivity()) && !hasLocalCopy(versionItem)) {
				SnackbarUtils.showMessage(this, getString(R.string.need_network_msg));
			} else {
				showVersionsPreview(versionItem, position);
			}
		} else {
			VersionsPreviewExtraData extraData = Parcels.unwrap(getArguments().getParcelable("VersionsPreviewExtraData"));
			FileRow previewFileRow = extraData.getFileRow();
			GetFileCommand getFileCommand = GetFileCommand.GetFileCommandFactory.specificVersion(versionItem,
					previewFileRow, false);

			boolean isViewable = previewFileRow.isImage()
					|| FileTypes.isText(FileTypes.getMimeType(previewFileRow.getName()))
					|| previewFileRow.isShortcut()
					|| previewFileRow.isUrl();

			OpenFileCommand openFileCommand = new OpenFileCommand(previewFileRow, getFileCommand, !isViewable, OpenFileCommand.OpenSource.VERSIONS, "versionsItem", position > 0);
			FileOpener.openFile(openFileCommand, getActivity(), null, getChildFragmentManager(), getClass().getSimpleName());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mPullToRefresh = view.findViewById(R.id.swipe_refresh);
		mPullToRefresh.setProgressBackgroundColorSchemeResource(R.color.colorCardBackground);
		mPullToRefresh.setColorSchemeResources(R.color.colorAccent);
		mPullToRefresh.setOnRefreshListener(this);

		// The adapter must exist before updateIsLocalAndEid, which writes into it.
		// currentVersionEid must be set before getVersions so the result can be ordered around it.
		mAdapter = new VersionsAdapter(getActivity());

		Bundle currentVersionBundle = getArguments().getBundle("current_version");

		currentVersionEid = VersionItem.fromBundle(currentVersionBundle).getEntryId();

		updateIsLocalAndEid();

		ListView listView = view.findViewById(R.id.versions_list);
		listView.setAdapter(mAdapter);
		initListViewListener(listView);

		getVersions();
	}

	@Override
	public void initFileDescription(View view) {
		initFileDescription(getArguments().getString("filename"), view);
	}

	/**
	 * Any request code is handled alike: a returned list replaces the adapter data, and an empty
	 * list finishes the host activity. The local state is read again from the database even when
	 * no data came back.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {
			ArrayList<VersionItem> result = data.getParcelableArrayListExtra("versions");
			if (result.isEmpty()) {
				getActivity().finish();
			} else {
				mAdapter.setData(result);
				mAdapter.notifyDataSetChanged();
			}
		}
		updateIsLocalAndEid();
	}

	/**
	 * Holds the fragment in f and updates its adapter and spinner when the versions fetch
	 * completes or fails. On error the spinner stops and an error dialog is shown under this
	 * screen's name.
	 */
	public static final class RefreshObserver extends SafeSubscriber<ArrayList<VersionItem>> {
		final VersionsFragment f;

		public RefreshObserver(VersionsFragment f) {
			this.f = f;
		}

		@Override
		public void onError(Throwable e) {
			f.mPullToRefresh.setRefreshing(false);
			ErrorDialogs.show(SCREEN_NAME, e, f.getActivity(), f.getChildFragmentManager());
		}

		@Override
		public void safeOnNext(final ArrayList<VersionItem> result) {
			final Bundle arguments = f.getArguments();

			Bundle currentVersionBundle = arguments.getBundle("current_version");
			result.add(0, VersionItem.fromBundle(currentVersionBundle));

			f.setupCurrentVersion(result);
			f.mAdapter.setData(result);
			f.mAdapter.notifyDataSetChanged();

			// Hide the refresh indicator after a short delay
			new Handler().postDelayed(() -> f.mPullToRefresh.setRefreshing(false), 1000);
		}
	}
}
