/*
 * Checks a previewed file against the files service and reloads the preview when needed. Each
 * handle overload adds a headless FetchingFragment tagged with the file's cloud id. When the
 * fragment starts, it shows a cancelable progress dialog and subscribes to getFileById. If the
 * lookup fails, it may show a snackbar and then removes itself. If the lookup returns a row, it
 * removes itself and, unless a visible preview already shows that file, asks the FilePreview
 * handler to refresh or to load the fetched row. Stopping the fragment dismisses the dialog and
 * unsubscribes.
 */
package com.welsafen.mobile.preview;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment;
import com.welsafen.mobile.utils.FragmentUtils;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import app.text.StringUtilsKt;
import rx.Subscription;

import java.util.List;

public final class RefreshRequestHandling {

    /**
     * The activity is passed as the FilePreview handler, so it must implement that interface.
     */
    public static void handle(FileInformationActivity activity, String cloudId) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(FetchingFragment.newInstance(activity, cloudId), FetchingFragment.tag(cloudId))
                .commit();
    }

    public static void handle(ImagePagerViewController activity, String cloudId) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(FetchingFragment.newInstance(activity, cloudId), FetchingFragment.tag(cloudId))
                .commit();
    }

    public static void handle(ImagePagerViewController activity, String cloudId, boolean storePosition) {
        // When storePosition is true, a successful lookup calls performRefresh instead of setup.
        activity.getSupportFragmentManager().beginTransaction()
                .add(FetchingFragment.newInstance(activity, cloudId, storePosition), FetchingFragment.tag(cloudId))
                .commit();
    }

    public static class FetchingFragment extends Fragment {

        private static final String CLOUD_ID = "CLOUD_ID";
        /**
         * This is the argument key for the storePosition flag. When the key is absent, it reads as
         * false.
         */
        static final String TAG_POSITION_STORE = "TAG_POSITION_STORE";
        /**
         * This is set only when the fragment is built through newInstance. A fragment the
         * framework recreates uses the no-argument constructor, so the field is null, and
         * getRefreshRequestHandler falls back to the host activity.
         */
        private final FilePreview refreshRequestHandler;
        ProgressDialog progressDialog;
        Subscription subscription;

        public FetchingFragment() {
            // The framework needs this public no-argument constructor to recreate the fragment
            // after process or configuration changes.
            this((FilePreview) null);
        }

        public FetchingFragment(FilePreview refreshRequestHandler) {
            this.refreshRequestHandler = refreshRequestHandler;
        }

        private FilePreview getRefreshRequestHandler() {
            // In the fallback case, the host activity must implement FilePreview; otherwise this
            // cast throws ClassCastException.
            return refreshRequestHandler != null ? refreshRequestHandler : (FilePreview) getActivity();
        }

        private static boolean isDownloadingPreview(Fragment fragment) {
            return fragment instanceof DownloadingPreviewFragment;
        }

        private boolean isCurrentDownloadingFragment(Fragment fragment) {
            DownloadingPreviewFragment pf = (DownloadingPreviewFragment) fragment;
            // The fragment matches when its cloud id equals this fragment's, ignoring case, and it
            // reports being in restore.
            return isCurrentCloudId(pf) && pf.isInRestore();
        }

        private void finishOnDismiss(DialogInterface dialog) {
            // This is used as the progress dialog's cancel listener, so cancelling the check
            // closes the whole activity.
            getActivity().finish();
        }

        private String getCurrentCloudId() {
            // Missing arguments or a missing key both yield the empty string from StringUtilsKt.
            return getArguments() != null ? getArguments().getString(CLOUD_ID, StringUtilsKt.empty()) : StringUtilsKt.empty();
        }

        private boolean isCurrentCloudId(DownloadingPreviewFragment pf) {
            return pf.getCloudId().equalsIgnoreCase(getCurrentCloudId());
        }

        public static FetchingFragment newInstance(FilePreview refreshRequestHandler, String cloudId) {
            final Bundle args = new Bundle();
            args.putString(CLOUD_ID, cloudId);
            final FetchingFragment fragment = new FetchingFragment(refreshRequestHandler);
            fragment.setArguments(args);
            return fragment;
        }

        public static FetchingFragment newInstance(FilePreview refreshRequestHandler, String cloudId, boolean storePosition) {
            final Bundle args = new Bundle();
            args.putString(CLOUD_ID, cloudId);
            args.putBoolean(TAG_POSITION_STORE, storePosition);
            final FetchingFragment fragment = new FetchingFragment(refreshRequestHandler);
            fragment.setArguments(args);
            return fragment;
        }

        public static String tag(String cloudId) {
            // For example, tag("abc") gives "FetchingFragmentCloudId=abc". That gives one tag per
            // cloud id.
            return "FetchingFragmentCloudId=" + cloudId;
        }

        private boolean isInRestore(FragmentActivity activity) {
            // allMatch is true when there are no downloading fragments at all. For example, a
            // manager holding only this fragment returns true, which suppresses the error
            // snackbar.
            return activity.getSupportFragmentManager().getFragments()
                    .stream()
                    .filter(FetchingFragment::isDownloadingPreview)
                    .allMatch(this::isCurrentDownloadingFragment);
        }

        /**
         * Returns false only when a visible, successfully loaded DownloadingPreviewFragment shows
         * a file with the same eid. A null fragment list, or no such fragment, returns true.
         */
        private boolean shouldReload(FragmentActivity activity, FileRow file) {
            List<Fragment> fragments = FragmentUtils.getFragments(activity.getSupportFragmentManager());
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (f instanceof DownloadingPreviewFragment) {
                        DownloadingPreviewFragment d = (DownloadingPreviewFragment) f;
                        if (d.getUserVisibleHint() && d.isDocumentSuccessfullyLoaded() && file.getEid().equals(d.getEid())) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        public void cleanup() {
            // The subscription reference is cleared before the fragment is removed. When removal
            // stops the fragment, onStop then skips unsubscribing the observer that is still
            // delivering this callback.
            dismissDialog();
            subscription = null;
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }

        public void dismissDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the field lets both cleanup and onStop call this without dismissing
                // twice.
                progressDialog = null;
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog is indeterminate and cancelable. Each onStart shows a new dialog and
            // starts a new lookup.
            progressDialog = ProgressDialog.show(getActivity(), null,
                    getString(R.string.checking_for_file_updates), true,
                    true, this::finishOnDismiss
            );

            // The subscription is kept so onStop can cancel the lookup if the fragment stops
            // first.
            subscription = WelsafenAppObj.get(getActivity())
                    .getApplicationComponent()
                    .filesService()
                    .getFileById(getArguments().getString(CLOUD_ID))
                    .subscribe(new rx.Observer<FileRow>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The snackbar is skipped when the activity is gone or when every
                            // preview download fragment is restoring the same cloud id, including
                            // the case of none.
                            if (getActivity() != null && !isInRestore(getActivity())) {
                                SnackbarUtils.showMessage(getActivity(), R.string.checking_for_file_updates_failed);
                            }
                            cleanup();
                        }

                        @Override
                        public void onNext(FileRow row) {
                            // Cleanup runs first, so the dialog closes whether or not a reload
                            // follows.
                            cleanup();
                            if (shouldReload(getActivity(), row)) {
                                // The flag defaults to false, so the two-argument handle overloads
                                // always take the setup path.
                                if (getArguments().getBoolean(TAG_POSITION_STORE, false)) {
                                    getRefreshRequestHandler().performRefresh();
                                } else {
                                    // The preview is rebuilt from the fetched row alone, wrapped
                                    // by ListUtils.just, starting at position 0.
                                    getRefreshRequestHandler().setup(ListUtils.just(row), 0);
                                }
                            }
                        }
                    });
        }

        @Override
        public void onStop() {
            super.onStop();
            // The dialog is dismissed and delivery of a pending lookup is stopped, so no result
            // arrives while the fragment is stopped.
            dismissDialog();
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
        }
    }
}
