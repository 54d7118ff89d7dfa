/*
 * Shows a message for a file that can't be previewed and, when the arguments carry a download
 * source, a button to download it. The source is either a Parceler-wrapped LinkInfo used with a
 * base URL, or a FileRow rebuilt from the file-name and download-URL arguments. The LinkInfo is
 * tried first. A download queues through the injected DownloadManagerHelper and shows a progress
 * snackbar. A permission result with request code 3 either re-runs the download or shows an error
 * with an action.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welsafen.analytics.events.UniversalPreviewEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.uicomponents.SnackbarUtils;

import app.databinding.UniversalPreviewNotPreviewableBinding;
import app.files.FileTypes;
import org.parceler.Parcels;
import javax.inject.Inject;
import app.permissions.PermissionMessages;
import app.permissions.PermissionsHelper;

public class NotPreviewableFragment extends AbsUniversalPreviewFragment {
    /**
     * Argument keys for the base URL and the wrapped LinkInfo, both read back by this fragment.
     */
    static final String BASE_URL = "com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment.BASE_URL";
    static final String DOWNLOAD_LINK_INFO = "com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment.DOWNLOAD_LINK_INFO";
    /**
     * Injected in onCreate; download relies on it.
     */
    @Inject
    DownloadManagerHelper downloadManagerHelper;
    private UniversalPreviewNotPreviewableBinding binding;

    // views
    TextView label;
    Button downloadButton;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        binding = UniversalPreviewNotPreviewableBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void download() {
        LinkInfo linkInfo = getLinkInfo();
        if (linkInfo != null) {
            // When link info exists it wins, and the file-row arguments are not consulted.
            downloadManagerHelper.download(getBaseUrl(), linkInfo);
            SnackbarUtils.showMessage(this, getString(R.string.download_in_progress));
            UniversalPreviewEvents.download(getLinkInfo()).log();
        } else {
            FileRow fileRow = getFileRow();
            // Both name and URL must be non-empty; otherwise nothing is queued and no message
            // appears.
            if (!TextUtils.isEmpty(fileRow.getName()) && !TextUtils.isEmpty(fileRow.getDownloadUrl())) {
                downloadManagerHelper.download(fileRow);
                SnackbarUtils.showMessage(this, getString(R.string.download_in_progress));
            }
        }
    }

    private String getBaseUrl() {
        return getArguments().getString(BASE_URL);
    }

    private FileRow getFileRow() {
        // Reads the file's arguments under the literal AbsUniversalPreviewFragment key strings;
        // missing keys leave the row fields null.
        String downloadUrl = getArguments()
                .getString("com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_DOWNLOAD_URL");
        String name = getArguments()
                .getString("com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_NAME");
        FileRow row = new FileRow();
        row.setName(name);
        row.setDownloadUrl(downloadUrl);
        return row;
    }

    private LinkInfo getLinkInfo() {
        // The LinkInfo is stored as a Parceler wrapper under DOWNLOAD_LINK_INFO and unwrapped on
        // each call.
        return (LinkInfo) Parcels.unwrap(getArguments().getParcelable(DOWNLOAD_LINK_INFO));
    }

    private void handleDownloadClicked(View v) {
        onDownloadClicked();
    }

    public void onDownloadClicked() {
        download();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is acted on; other codes go to the superclass alone.
        if (requestCode == 3) {
            if (PermissionsHelper.permissionWasGranted(grantResults)) {
                onDownloadClicked();
            } else {
                String message = PermissionsHelper.getErrorMessage(getActivity(), R.string.runtime_permission_write_external_storage);
                SnackbarUtils.showMessageWithAction(getActivity(), message, PermissionMessages.provideMessage(getActivity()), PermissionMessages.provideAction(getActivity()));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        label = binding.universalPreviewNotPreviewableMessage;
        downloadButton = binding.universalNotPreviewDownloadButton;

        downloadButton.setOnClickListener(this::handleDownloadClicked);

        label.setText(getError());

        // Because && binds tighter than ||, a file can be downloaded if its link info has a
        // download link, or if the file-row URL is non-empty. For example, no link info plus a URL
        // gives true.
        boolean canBeDownloaded = getLinkInfo() != null && getLinkInfo().getDownloadLink() != null
                || !TextUtils.isEmpty(getFileRow().getDownloadUrl());
        // Shortcut files never show the button, even when a download source exists.
        downloadButton.setVisibility(canBeDownloaded && !FileTypes.isShortcut(getFileRow().getName()) ? View.VISIBLE : View.GONE);

        String fileName = getArguments()
                .getString("com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_NAME");
        // URL files get a snackbar saying opening isn't supported, shown on top of the error
        // label.
        if (FileTypes.isUrl(fileName)) {
            SnackbarUtils.showMessage(getActivity(), getResources().getString(R.string.link_files_open_not_supported));
        }
    }
}
