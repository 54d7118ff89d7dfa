/*
 * Base for one page in the versions pager. It finds the VersionsDataManager by tag on attach and
 * acts on the version at its own position. It receives bus events only while resumed: it registers
 * in onResume and unregisters in onPause. A PageSelectedEvent becomes onFragmentSelected or
 * onFragmentUnselected by comparing positions. A SelectionAction is handled only by the page the
 * host reports as current. Download, mark offline and send each pass a network check first, then
 * build their request from this page's VersionItem plus the shared FileRow.
 */
package com.welsafen.mobile.versions.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.DownloadEvents;
import com.welsafen.analytics.events.MarkOfflineEvents;
import com.welsafen.analytics.events.ShareLinkEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.SendActivity;
import com.welsafen.mobile.actionpanel.selection.SelectionAction;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.common.DownloadFileTask;
import com.welsafen.mobile.common.utils.FileRowUtils;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.send.SendRequest;
import com.welsafen.mobile.universalpreview.previewing.DownloadManagerHelper;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.uicomponents.SnackbarUtils;
import app.tokens.CfsTokenProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class VersionPreviewFragment extends Fragment implements OpenFileListener {
    /**
     * Set in onAttach; null before it.
     */
    protected VersionsDataManager dataManager;
    /**
     * Filled by the inject call in onCreate, together with baseUrlProvider.
     */
    DownloadManagerHelper downloadManagerHelper;
    CfsTokenProvider baseUrlProvider;



    public abstract int getPosition();

    public abstract void onFragmentSelected();

    public abstract void onFragmentUnselected();

    /**
     * Builds a command for this exact version, passing false where mark offline passes true. The
     * OpenFileCommand's last flag is true for any page after the first: position 2 gives true,
     * position 0 gives false.
     */
    private void onOpenWithClicked() {
        //general data
        VersionItem versionItem = (VersionItem) dataManager.getData().get(getPosition());
        FileRow fileRow = dataManager.getExtraData().getFileRow();

        //command data
        GetFileCommand getFileCommand = GetFileCommand.GetFileCommandFactory.specificVersion(versionItem, fileRow, false);
        OpenFileCommand cmd = new OpenFileCommand(fileRow, getFileCommand, true, OpenFileCommand.OpenSource.VERSIONS, "versionsItem", getPosition() > 0);

        FileOpener.openFile(cmd, getActivity(), null, getChildFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host must implement ActionsBarHost, or this cast fails.
        if (requestCode == 28) {
            ((ActionsBarHost) getActivity()).hideActionsBar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The manager is looked up by tag rather than handed in, so a recreated page finds the
        // restored manager too. It must already be added to the activity's fragment manager.
        dataManager = (VersionsDataManager) getActivity().getSupportFragmentManager().findFragmentByTag(VersionsDataManager.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
        // Needed so onOptionsItemSelected receives the open_with item.
        setHasOptionsMenu(true);
    }

    public void onDownloadToDiskSelected() {
        // Nothing happens when the network check fails.
        if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
            //basic data
            VersionItem versionItem = (VersionItem) dataManager.getData().get(getPosition());
            FileRow fileRow = dataManager.getExtraData().getFileRow();

            //logging
            DownloadEvents.createDownloadStart(UiElement.PREVIEW_SELECTION.getValue(), 1)
                    .log();

            // Downloads this version using the base URL from the token provider.
            downloadManagerHelper.downloadVersion(baseUrlProvider.provide(), fileRow, versionItem);
        }
    }

    @Override
    @Subscribe
    public void onEvent(FilePathHolder event) {}

    public void onMarkOfflineSelected() {
        if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
            // The task gets a fresh FileDownloadService bound to the activity.
            DownloadFileTask task = new DownloadFileTask(getActivity(), getChildFragmentManager(), null, new FileDownloadService(getActivity()));

            //basic data
            VersionItem versionItem = (VersionItem) dataManager.getData().get(getPosition());
            FileRow fileRow = dataManager.getExtraData().getFileRow();

            //logging
            MarkOfflineEvents.createMarkOfflineStart(UiElement.PREVIEW_SELECTION.getValue(), 1)
                    .log();
            // Uses the same per-version command factory as open-with, but with the flag set to
            // true.
            task.execute(GetFileCommand.GetFileCommandFactory.specificVersion(versionItem, fileRow, true));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.open_with) {
            onOpenWithClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so a paused page ignores broadcasts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    public void onSendSelected() {
        if (NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
            //basic data
            VersionItem versionItem = (VersionItem) dataManager.getData().get(getPosition());
            // Link access and web previewability come from the shared FileRow, not from the
            // version.
            Integer linkAccessibleBy = dataManager.getExtraData().getFileRow().getLinkAccessibleBy();
            boolean isPreviewableForWebUI = dataManager.getExtraData().getFileRow().isPreviewableForWebUI();

            //logging
            ShareLinkEvents.shareLinkStart(UiElement.PREVIEW_SELECTION.getValue())
                    .log();

            SendRequest request = SendRequest.fromVersion(versionItem, linkAccessibleBy, isPreviewableForWebUI);
            // Stops with a snackbar when the permission check rejects the request, before
            // SendActivity starts.
            if (!FileRowUtils.canShareFile(request, getActivity())) {
                SnackbarUtils.showMessage(this, getString(R.string.you_do_not_have_send_permission));
                return;
            }
            SendActivity.start(this, request);
        }
    }

    @Override
    public void openFile(OpenFileCommand cmd) {
        FileOpener.openFile(cmd, getActivity(), null, getChildFragmentManager(), getClass().getSimpleName());
    }

    @Override
    @Subscribe
    public void onEvent(EventRequestRefresh event) {}

    @Override
    @Subscribe
    public void onEvent(ToastEvent event) {
        SnackbarUtils.showMessage(this, event.getMessage());
    }

    @Override
    @Subscribe
    public void onEvent(DownloadResultHolder event) {
        GetFileCommand cmd = event.getDownloadResult().getCommand();
        // Records on the shared FileRow whether the download landed locally and which entry id it
        // fetched. Anything that later reads the extra data sees the downloaded version.
        dataManager.getExtraData().getFileRow().setLocal(cmd.getTargetIsLocal());
        dataManager.getExtraData().getFileRow().setLocalRevEid(cmd.getRequestedEntryId());
    }

    @Subscribe
    public void onEvent(PageSelectedEvent event) {
        // For an event with position 3, page 3 runs onFragmentSelected and every other registered
        // page runs onFragmentUnselected.
        if (getPosition() == event.position) {
            onFragmentSelected();
        } else {
            onFragmentUnselected();
        }
    }

    @Subscribe
    public void onEvent(SelectionAction event) {
        // The host must implement PreviewFragmentCheck. Without this check, every registered page
        // would act on the same broadcast.
        if (((PreviewFragmentCheck) getActivity()).isCurrentFragment(getPosition())) {
            // Actions other than 14, 9 and 4 are ignored.
            switch (event.action) {
                case 14:
                    onDownloadToDiskSelected();
                    break;

                case 9:
                    onMarkOfflineSelected();
                    break;

                case 4:
                    onSendSelected();
                    break;
            }
        }
    }
}
