/*
 * Holds the views of a downloading preview screen and switches it between five states: determinate
 * progress, indeterminate progress, several error layouts, and the loaded preview fragment. Each
 * show method sets the visibility of every view it touches, so the last call decides what is on
 * screen and no clean-up call is needed in between. The nested provider interface lets a host hand
 * this holder to the code that drives it.
 */
package com.welsafen.mobile.preview.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.welsafen.mobile.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class PreviewViewHolder {
    /**
     * These fields are package-private so classes in this package can use them. Each one is null
     * if its id is missing from the inflated layout.
     */
    ProgressWheel progressWheel;
    TextView progressText;
    View errorHolder;
    TextView errorText;
    Button previewErrorDownload;
    ViewGroup fragmentContainer;
    FrameLayout additionalContentContainer;
    Button retryButton;

    public PreviewViewHolder(View view) {
        progressWheel = view.findViewById(R.id.preview_progress);
        progressText = view.findViewById(R.id.preview_progress_text);
        errorHolder = view.findViewById(R.id.preview_error_holder);
        errorText = view.findViewById(R.id.preview_error);
        previewErrorDownload = view.findViewById(R.id.preview_error_download);
        fragmentContainer = view.findViewById(R.id.preview_fragment);
        additionalContentContainer = view.findViewById(R.id.preview_additional_content);
        retryButton = view.findViewById(R.id.preview_retry);
    }

    /**
     * progress goes straight to the wheel. The progress text is made visible here but never updated.
     */
    public void showDeterminateProgress(float progress) {
        fragmentContainer.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.setProgress(progress);
        errorHolder.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * With a null message, the generic unable-to-load text is shown.
     */
    public void showError() {
        showErrorWithMessage(null);
    }

    /**
     * This is the same layout as the other error states, but with the fixed file-not-found text
     * and no download or retry button.
     */
    public void showErrorDeleted() {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        errorHolder.setVisibility(View.VISIBLE);
        errorText.setText(R.string.file_not_found);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public void showErrorWithMessage(String message) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        // For example, showError passes null here and gets R.string.unable_to_load_file; any
        // non-null message, including an empty one, is shown as given.
        if (message == null) {
            message = errorText.getContext().getResources().getString(R.string.unable_to_load_file);
        }
        errorHolder.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * showDownload only decides whether the download button is visible. The listener is attached even when
     * the button stays hidden.
     */
    public void showErrorWithMessageAndDownload(boolean showDownload, final View.OnClickListener onClickListener) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        // The message is always the generic unable-to-load text. Only the download button's
        // visibility varies.
        String message = errorText.getContext().getResources().getString(R.string.unable_to_load_file);
        errorHolder.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        ViewKt.setVisible(previewErrorDownload, showDownload);
        previewErrorDownload.setOnClickListener(onClickListener);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * The error text is made visible but not set, so it keeps whatever text was last put into it,
     * or the layout's default.
     */
    public void showErrorWithRetryButton(final View.OnClickListener onClickListener) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        errorHolder.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(onClickListener);
    }

    public void showIndeterminateProgress() {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // spin is only called when the wheel is not already spinning. Calling this method again
        // while loading therefore leaves the wheel's current state alone.
        if (!progressWheel.isSpinning()) {
            progressWheel.spin();
        }
        errorHolder.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * This is the only state that shows the fragment container. Every other show method hides it.
     */
    public void showPreviewFragment() {
        fragmentContainer.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        errorHolder.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * Implemented by a host that owns the holder, so code that needs it can get it from the host.
     */
    public interface DownloadingPreviewViewProvider {
        PreviewViewHolder getDownloadingPreviewView();
    }
}
