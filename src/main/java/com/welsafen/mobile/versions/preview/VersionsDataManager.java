/*
 * Holds the version list, preview target and FileRow payload for the versions preview in its
 * arguments, so they come back with the fragment after recreation. syncDataWithCloud builds a path
 * from the first version and fetches the versions. It writes the result into both the fields and
 * the arguments, then tells the hosting VersionPreviewController to reload, or to finish on an
 * access error.
 */
package com.welsafen.mobile.versions.preview;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.versions.VersionItem;
import subscribers.SafeSubscriber;

import org.parceler.Parcels;

import java.util.ArrayList;

public class VersionsDataManager extends DataManager<VersionItem, VersionsPreviewExtraData> {
    public static final String TAG = "VersionsDataManager";
    private PreviewTarget previewRequest;



    /**
     * The extra data is wrapped with Parcels because it is not Parcelable itself; onCreate unwraps
     * it.
     */
    public static VersionsDataManager newInstance(ArrayList<VersionItem> versions, PreviewTarget previewRequest, VersionsPreviewExtraData extraData) {
        VersionsDataManager fragment = new VersionsDataManager();
        Bundle args = new Bundle();
        args.putParcelable("preview_request", previewRequest);
        args.putParcelableArrayList("versions", versions);
        args.putParcelable(VersionsPreviewExtraData.TAG, Parcels.wrap(extraData));
        fragment.setArguments(args);
        return fragment;
    }

    public PreviewTarget getPreviewRequest() {
        return previewRequest;
    }

    /**
     * Returns the first entry; fails on an empty list.
     */
    public VersionItem getVersion() {
        return data.get(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled only here, so the getters return null before onCreate.
        data = getArguments().getParcelableArrayList("versions");
        previewRequest = (PreviewTarget) getArguments().getParcelable("preview_request");
        extraData = Parcels.unwrap(getArguments().getParcelable(VersionsPreviewExtraData.TAG));
    }

    @Override
    public void syncDataWithCloud() {
        // The blocking dialog is dismissed in both the success and error callbacks.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), null, "Loading");
        // The path joins the first version's folder and name, e.g. folder /docs and name a.txt
        // give /docs/a.txt, so the list must not be empty.
        final String path = data.get(0).getSourceFolder() + "/" + data.get(0).getEntryName();
        new FileService(getActivity()).fetchFsiItemAndGetVersions(path)
                .subscribe(new SafeSubscriber<ArrayList<VersionItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        if (e instanceof ApiIoException) {
                            ApiIoException exp = (ApiIoException) e;
                            // Only 403 and 404 empty the list and close the screen; any other
                            // error just dismisses the dialog.
                            if (exp.getCode() == 403 || exp.getCode() == 404) {
                                VersionsDataManager.this.data = new ArrayList<>();
                                ((VersionPreviewController) getActivity()).onNoResults();
                            }

                        }
                    }

                    @Override
                    public void safeOnNext(ArrayList<VersionItem> versionItems) {
                        progressDialog.dismiss();
                        // The arguments are updated along with the fields, so a recreated fragment
                        // restores the refreshed list and target instead of the original intent
                        // data.
                        VersionsDataManager.this.getArguments().putParcelableArrayList("versions", versionItems);
                        VersionsDataManager.this.data = versionItems;
                        // The new target uses index 0 and the first returned item's entry id; an
                        // empty result fails here.
                        VersionsDataManager.this.previewRequest = new PreviewTarget(path, versionItems.get(0).getEntryId(), 0);
                        VersionsDataManager.this.getArguments().putParcelable("preview_request", VersionsDataManager.this.previewRequest);
                        ((VersionPreviewController) getActivity()).reload();

                    }
                });

    }
}
