/*
 * Downloads a PDF through LinkService into a cache file, shows progress or error states while it
 * does, then hands the file to a child preview fragment built by PdfPreviewDelegate. The download
 * state and temp file name live in the fragment's arguments bundle rather than in fields, so they
 * persist as long as those arguments do. loadPdfIfNeeded starts the download from onCreate, its
 * observer moves the state forward, and tryRenderingCurrentState draws whichever state is current
 * once the view exists. onDestroy undoes this by cancelling the request, deleting the file and
 * resetting the state.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welsafen.analytics.events.legacy.FileTypeInfo;
import com.welsafen.analytics.events.legacy.GridPageState;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.FileProgress;
import com.welsafen.mobile.api.services.LinkService;
import com.welsafen.mobile.preview.DocumentPageIndicator;
import com.welsafen.mobile.preview.ToastHelper;
import com.welsafen.mobile.preview.fragment.PdfPreviewDelegate;
import com.welsafen.mobile.preview.fragment.PdfViewFactory;
import com.welsafen.mobile.preview.fragment.PreviewViewHolder;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.AlwaysToggle;
import com.pspdfkit.ui.PdfFragment;

import app.domain.PreviewErrorView;
import app.tokens.SessionTokenProvider;
import org.parceler.Parcels;
import rx.Observer;
import rx.Subscription;
import retrofit2.adapter.rxjava.HttpException;

import java.io.File;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class UPPDFFragment extends AbsUniversalPreviewFragment implements PreviewViewHolder.DownloadingPreviewViewProvider, DocumentPageIndicator.DocumentPageIndicatorProvider{
    private static final String PDF_PREVIEW_ATTR_KEY = "pdf_preview_attr_key";
    /**
     * Holds the DownloadState ordinal. When absent, Bundle.getInt yields 0, which reads as
     * IN_PROGRESS.
     */
    private static final String KEY_DOWNLOAD_STATE = "com.welsafen.mobile.universalpreview.previewing.UPPDFFragment.KEY_DOWNLOAD_STATE";
    /**
     * Holds only the temp file's name; the file itself always sits in the app cache directory.
     */
    private static final String KEY_LOCAL_FILE_ID = "com.welsafen.mobile.universalpreview.previewing.UPPDFFragment.KEY_LOCAL_FILE_ID";
    private PdfPreviewDelegate helper;
    private PreviewViewHolder downloadingPreviewView;
    private DocumentPageIndicator documentPageIndicator;
    @Inject
    SessionTokenProvider accessTokenProvider;
    @Inject
    LinkService universalPreviewService;
    /**
     * Fraction from 0 to 1 of bytes received; null until a length is known, which selects the
     * indeterminate spinner.
     */
    private Float progress;
    private String retainedPassword;
    /**
     * Non-null only while a download request is running; loadPdfIfNeeded uses it to avoid starting
     * a second request.
     */
    private Subscription getFileSubscription;

    /**
     * Each call replaces whatever sits in R.id.preview_fragment, so it can re-render an already
     * loaded PDF, as onConfigurationChanged does.
     */
    private void displayLoadedPdf(String pdfPassword) {
        getDownloadingPreviewView().showPreviewFragment();
        // the callback passed to the preview fragment does nothing here
        getChildFragmentManager().beginTransaction().replace(R.id.preview_fragment, helper.createAndSetupPreviewFragment(getTempFile(), pdfPassword, true, () -> { })).commit();
    }

    private DownloadState getDownloadState() {
        // The state is an ordinal, so reordering DownloadState would change how stored values are
        // read.
        return DownloadState.values()[getArguments().getInt(KEY_DOWNLOAD_STATE)];
    }

    private File getTempFile() {
        // Returns null when no name is stored, which loadPdfIfNeeded treats as "allocate a new
        // file".
        return getArguments().getString(KEY_LOCAL_FILE_ID) == null ? null : new File(WelsafenAppObj.appObject.getCacheDir(), getArguments().getString(KEY_LOCAL_FILE_ID));
    }

    @Override
    public DocumentPageIndicator getDocumentPageIndicator() {
        return documentPageIndicator;
    }

    @Override
    public PreviewViewHolder getDownloadingPreviewView() {
        return downloadingPreviewView;
    }

    @Override
    public boolean onBackPressed() {
        return helper.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first child is checked, and only a PdfFragment is rebuilt, keeping any password
        // the user has already typed.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof PdfFragment) {
                PdfFragment recreatable = (PdfFragment) fragment;
                String pdfPassword = recreatable.getPasswordView().getPassword();
                // An empty entry keeps the earlier password, so rebuilding twice does not drop it.
                if (!pdfPassword.isEmpty()) {
                    retainedPassword = pdfPassword;
                }
                displayLoadedPdf(retainedPassword);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before loadPdfIfNeeded, which uses both injected services.
        WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().inject(this);
        helper = new PdfPreviewDelegate(this, new FileTypeInfo(getFileExtension(), getFileSize()), getUrl());
        helper.onCreate();
        loadPdfIfNeeded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.universal_preview_pdf, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_preview_pager_item, viewGroup, false);
        View previewContainer = view.findViewById(R.id.preview_container);
        previewContainer.setBackgroundColor(requireContext().getColor(R.color.colorBackground));
        // The host activity must implement UiVisibilityController, or this cast throws.
        helper.applyToggler(new AlwaysToggle((UiVisibilityController) getActivity(), getActivity(), previewContainer));
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a late callback from touching state or a file that is about to be
        // removed.
        if (getFileSubscription != null) {
            getFileSubscription.unsubscribe();
            getFileSubscription = null;
        }
        File tempFile = getTempFile();
        if (tempFile != null) {
            FileOperations.deleteRecursively(tempFile);
        }
        setTempFileName(null);
        // Resetting to IN_PROGRESS with no file name means a new fragment built on these arguments
        // downloads again from scratch.
        setDownloadState(DownloadState.IN_PROGRESS);
        setOtherChildMenuVisibility(true);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The delegate gets first refusal; only unhandled items reach the default handling.
        return helper.onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        helper.onPrepareOptionsMenu(menu, true);
        // When the PDF menu supplies its own download item, the activity's icon is hidden; this
        // needs the host to implement DownloadController.
        if (menu.findItem(R.id.menu_download) != null) {
            ((DownloadController) getActivity()).setDownloadMenuIconVisibility(false);
        }
        setOtherChildMenuVisibility(false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Restored in onViewCreated as a GridPageState and passed back to the delegate.
        bundle.putParcelable(PDF_PREVIEW_ATTR_KEY, Parcels.wrap(this.helper.getPreviewAttributes()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        downloadingPreviewView = new PreviewViewHolder(view);
        ToastHelper toastHelper = new ToastHelper(getActivity());
        this.documentPageIndicator = new DocumentPageIndicator(getActivity(), toastHelper);
        GridPageState gridPageState = null;
        if (bundle != null) {
            gridPageState = (GridPageState) Parcels.unwrap(bundle.getParcelable(PDF_PREVIEW_ATTR_KEY));
        }
        this.helper.onViewCreated(view, gridPageState, new PdfViewFactory());
        this.downloadingPreviewView = new PreviewViewHolder(view);
        // Renders any state the download reached before the view existed, since earlier render
        // calls returned early.
        this.tryRenderingCurrentState();
    }

    private void loadPdfIfNeeded() {
        if (getFileSubscription != null) {
            return;
        }
        if (getDownloadState() != DownloadState.IN_PROGRESS) {
            return;
        }

        File tempFile = getTempFile();
        if (tempFile == null) {
            // A random UUID name avoids clashing with other previews sharing the cache directory.
            setTempFileName(UUID.randomUUID().toString());
            tempFile = getTempFile();
        }
        getFileSubscription = universalPreviewService.saveFile(getUrl(), accessTokenProvider.provide(), tempFile, this.progressListener, null).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                if (th.getCause() instanceof HttpException) {
                    HttpException httpException = (HttpException) th.getCause();
                    if (httpException.code() >= 500) {
                        setDownloadState(DownloadState.ERRORED_RETRY);
                    } else if (httpException.code() == 404) {
                        setDownloadState(DownloadState.DELETED);
                    } else {
                        setDownloadState(DownloadState.ERRORED);
                    }
                } else {
                    setDownloadState(DownloadState.ERRORED);
                }
                // Cleared so that a later retry is not blocked by the guard in loadPdfIfNeeded.
                getFileSubscription = null;
                tryRenderingCurrentState();
            }

            @Override
            public void onNext(Void v) {
                // The saved file is complete here, so DONE lets the next render open it with no
                // password.
                getFileSubscription = null;
                setDownloadState(DownloadState.DONE);
                tryRenderingCurrentState();
            }
        });
    }

    private void retryDownload(View view) {
        // The state must be IN_PROGRESS before loadPdfIfNeeded, which returns early for any other
        // state; rendering first swaps the error view for progress at once.
        setDownloadState(DownloadState.IN_PROGRESS);
        tryRenderingCurrentState();
        loadPdfIfNeeded();
    }

    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgressUpdate(FileProgress fileProgress) {
            // A length of -1 means the total size is unknown, so no fraction is computed. With 256
            // of 1024 bytes processed, progress becomes 0.25.
            if (fileProgress.getLength() != -1) {
                progress =  ((float) fileProgress.getProcessed()) / ((float) fileProgress.getLength());
                tryRenderingCurrentState();
            }
        }
    };

    private void setDownloadState(DownloadState downloadState) {
        // Writing into the arguments lets the state outlive this fragment instance, unlike the
        // plain fields.
        getArguments().putInt(KEY_DOWNLOAD_STATE, downloadState.ordinal());
    }

    private void setOtherChildMenuVisibility(boolean visible) {
        FragmentActivity activity = getActivity();
        // Hosts of any other type are left alone, so no cast can fail here.
        if (activity instanceof UniversalPreviewDisplayActivity) {
            ((UniversalPreviewDisplayActivity) activity).setChildMenuVisible(visible);
        }
    }

    private void setTempFileName(final String tempFileName) {
        if (tempFileName == null) {
            // Removing the key rather than storing null makes getTempFile return null.
            getArguments().remove(KEY_LOCAL_FILE_ID);
        } else {
            getArguments().putString(KEY_LOCAL_FILE_ID, tempFileName);
        }
    }

    private void tryRenderingCurrentState() {
        // Before onViewCreated there is nothing to draw into; that method calls this again once
        // the holder exists.
        if (getDownloadingPreviewView() == null) {
            return;
        }

        switch (getDownloadState()) {
            case IN_PROGRESS:
                if (progress == null) {
                    getDownloadingPreviewView().showIndeterminateProgress();
                } else {
                    getDownloadingPreviewView().showDeterminateProgress(progress);
                }
                break;
            case DONE:
                // A null password is passed; a protected file then needs the password to be
                // entered in the PDF view.
                displayLoadedPdf(null);
                break;
            case ERRORED:
                PreviewErrorView.showError(getActivity(), getDownloadingPreviewView());
                break;
            case ERRORED_RETRY:
                getDownloadingPreviewView().showErrorWithRetryButton(this::retryDownload);
                break;
            case DELETED:
                PreviewErrorView.showDeleted(getDownloadingPreviewView());
                break;
        }
    }

    /**
     * Persisted by ordinal in the arguments, so the order of these constants is part of the stored
     * format.
     */
    public enum DownloadState {
        IN_PROGRESS,
        DONE,
        ERRORED,
        ERRORED_RETRY,
        DELETED
    }

    /**
     * Implemented by the host activity; this fragment only calls setDownloadMenuIconVisibility,
     * from onPrepareOptionsMenu.
     */
    public interface DownloadController {
        void download();

        boolean isDownloadPossible();

        void setDownloadMenuIconVisibility(boolean visible);
    }
}
