/*
 * Fetches a playable source for one file row and shows it as a MediaPreview child fragment, with a
 * progress state while waiting and an error state with a retry button on failure. newInstance
 * stores the row in the arguments. onCreate unwraps it, injects the repository and scheduler
 * provider, then starts the request. The subscription field is non-null only while a request is
 * pending, and onViewCreated uses it to decide whether to show progress. isPaused decides whether
 * a result touches the UI at once or is held in a cached field for onResume.
 */
package com.welsafen.mobile.preview.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welsafen.analytics.events.ViewOnlyEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.fragment.PreviewViewHolder;
import com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment;
import com.welsafen.mobile.universalpreview.previewing.MediaPreview;

import javax.inject.Inject;

import observers.LinkInfoObserver;
import org.parceler.Parcels;
import rx.Subscription;

public class FetchingMediaPreviewFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the Parceler-wrapped row and onCreate reads it
     * back.
     */
    private static final String KEY_FILE_ROW = "file_row";
    @Inject SchedulerProvider schedulingFactory;
    @Inject StreamUrlRepository urlRepo;
    private PreviewViewHolder downloadingPreviewView;
    /**
     * Set when a request starts, and set to null by either callback or by onDestroy, so null means
     * nothing is pending.
     */
    private Subscription subscription;
    private FileRow fileRow;
    private boolean isPaused;
    /**
     * At most one cached error or stream source is held at a time. Each is set only while paused
     * and cleared once onResume delivers it.
     */
    private Throwable cachedError = null;
    private StreamSource cachedStreamSource = null;

    private void handleError() {
        if (fileRow.isViewerOnlyPermission()) {
            ViewOnlyEvents.createFilePreviewError();
        }
        if (downloadingPreviewView != null) {
            // Retry starts a fresh request that overwrites subscription. The earlier request has
            // already ended, because this runs only from onError or from a cached error.
            downloadingPreviewView.showErrorWithRetryButton(v -> subscribeForUrl());
        }
    }


    private void handleStreamSource(StreamSource streamSource) {
        downloadingPreviewView.showPreviewFragment();
        // The uri is a file path for local sources or a stream URL for cloud ones. The extension
        // comes from the file name.
        Bundle args = AbsUniversalPreviewFragment.previewableArgsForEid(streamSource.uri,
                                                                        FileNameUtilsKt.getFileExtension(fileRow.getName()),
                                                                        fileRow.getSize(),
                                                                        fileRow.getEid(),
                                                                        null,
                                                                        fileRow.getName());
        MediaPreview fragment = new MediaPreview();
        args.putBoolean("com.welsafen.mobile.universalpreview.previewing.MediaPreview.EXTRA_IS_MUSIC", fileRow.isAudio());
        args.putBoolean("com.welsafen.mobile.universalpreview.previewing.EXTRA_VIEWER_ONLY_PERMISSION", fileRow.isViewerOnlyPermission());
        fragment.setArguments(args);
        // replace swaps out any MediaPreview from an earlier success, for example after a retry,
        // instead of adding a second one.
        getChildFragmentManager().beginTransaction().replace(R.id.preview_fragment, fragment).commit();
    }

    private boolean isMediaPreviewLoaded() {
        // Reads the child fragment manager's current content of the preview container, so it stays
        // true across view rebuilds of this retained instance.
        return getChildFragmentManager().findFragmentById(R.id.preview_fragment) instanceof MediaPreview;
    }

    public static FetchingMediaPreviewFragment newInstance(FileRow fileRow) {
        FetchingMediaPreviewFragment fragment = new FetchingMediaPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_FILE_ROW, Parcels.wrap(fileRow));
        fragment.setArguments(args);
        return fragment;
    }

    // Results arriving while paused are cached and delivered in onResume.
    private void subscribeForUrl() {
        // When the row is current locally, the repository answers with a local path, otherwise
        // with a cloud URL or an error.
        subscription = urlRepo.streamUrlForFileRow(fileRow)
                              .compose(schedulingFactory.scheduling())
                              .subscribe(new LinkInfoObserver<StreamSource>() {
                                  @Override public void onError(Throwable e) {
                                      // Marks the request as finished, so onViewCreated shows no
                                      // progress for it and onDestroy has nothing to cancel.
                                      subscription = null;
                                      if(isPaused) {
                                          cachedError = e;
                                      } else {
                                          handleError();
                                      }
                                  }

                                  @Override public void onNext(StreamSource mediaUrl) {
                                      subscription = null;
                                      if(isPaused) {
                                          cachedStreamSource = mediaUrl;
                                      } else {
                                          handleStreamSource(mediaUrl);
                                      }
                                  }
                              });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance outlives configuration changes, so onCreate and the fetch run once, and a
        // pending request survives the view being rebuilt until onDestroy cancels it.
        setRetainInstance(true);
        // Must run before subscribeForUrl, which reads fileRow, just as injection must, because
        // subscribeForUrl uses urlRepo.
        fileRow = Parcels.unwrap(getArguments().getParcelable(KEY_FILE_ROW));
        WelsafenAppObj.get(getActivity()).getApplicationComponent().inject(this);
        subscribeForUrl();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preview_pager_item, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view. handleError checks it for null, so an error arriving with no view
        // shows nothing until onViewCreated builds a new holder.
        downloadingPreviewView = null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override public void onResume() {
        super.onResume();
        // After a rotation the retained child MediaPreview already exists, so the new holder is
        // switched straight to it unless an error is waiting to be shown.
        if(cachedError == null && isMediaPreviewLoaded()) {
            downloadingPreviewView.showPreviewFragment();
        }
        isPaused = false;
        if(cachedError != null) {
            handleError();
            // Cleared after delivery so a later resume does not show the same error again.
            cachedError = null;
        }
        if(cachedStreamSource != null) {
            handleStreamSource(cachedStreamSource);
            // Cleared after delivery so a later resume does not rebuild the preview again.
            cachedStreamSource = null;
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadingPreviewView = new PreviewViewHolder(view);
        // Progress is shown only while a request is pending. If the result arrived earlier, the
        // holder is left as inflated.
        if(subscription != null)
            downloadingPreviewView.showIndeterminateProgress();
    }
}
