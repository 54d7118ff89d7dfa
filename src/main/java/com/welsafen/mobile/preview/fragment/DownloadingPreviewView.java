/*
 * Holds the views of a preview screen and switches them among progress (determinate or spinning),
 * an error panel and the preview itself. Each show method sets the visibility of every widget it
 * manages, so the last call alone decides what is shown. The root passed to the constructor must
 * contain every bound id, and the provider interface gives other code access to the instance.
 */
package com.welsafen.mobile.preview.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class DownloadingPreviewView {
    @BindView(R.id.preview_progress) ProgressWheel progressWheel;
    @BindView(R.id.preview_progress_text) TextView progressText;
    @BindView(R.id.preview_error_holder) View errorHolder;
    @BindView(R.id.preview_error) TextView errorText;
    @BindView(R.id.preview_error_download) Button previewErrorDownload;
    @BindView(R.id.preview_fragment) ViewGroup fragmentContainer;
    /**
     * None of the show methods change this container's visibility, so it stays as its layout or
     * other code sets it.
     */
    @BindView(R.id.preview_additional_content) FrameLayout additionalContentContainer;
    @BindView(R.id.preview_retry) Button retryButton;

    public DownloadingPreviewView(View view) {
        // Binding happens here, so every field is ready once the constructor returns, and a
        // missing id makes construction fail.
        ButterKnife.bind(this, view);
    }

    /**
     * The value goes straight to the wheel without scaling, and progressText is made visible but
     * its text is not changed here.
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

    public void showError() {
        // Passing null makes showErrorWithMessage fall back to the generic unable_to_load_file
        // string.
        showErrorWithMessage(null);
    }

    public void showErrorDeleted() {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);

        errorHolder.setVisibility(View.VISIBLE);
        // Shows the file_not_found string instead of the generic message, and offers no download
        // or retry action.
        errorText.setText(R.string.file_not_found);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public void showErrorWithMessage(String message) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);

        // A null message is replaced by the unable_to_load_file string read through errorText's
        // context, so showError and showErrorWithMessage(null) show the same text.
        if (message == null) {
            message = errorText.getContext().getResources().getString(R.string.unable_to_load_file);
        }

        errorHolder.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    public void showErrorWithMessageAndDownload(View.OnClickListener downloadListener) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        String message = errorText.getContext().getResources().getString(R.string.unable_to_load_file);

        errorHolder.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.VISIBLE);
        // Each call replaces the button's earlier click listener, so only the latest
        // downloadListener fires.
        previewErrorDownload.setOnClickListener(downloadListener);
        retryButton.setVisibility(View.GONE);
    }

    public void showErrorWithRetryButton(View.OnClickListener listener) {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        errorHolder.setVisibility(View.VISIBLE);
        // No text is set here, so the label keeps whatever message an earlier error call left, or
        // its layout default.
        errorText.setVisibility(View.VISIBLE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(listener);
    }

    public void showIndeterminateProgress() {
        fragmentContainer.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // spin is called only when the wheel is idle, so repeated calls leave a running spin
        // alone.
        if (!progressWheel.isSpinning()) {
            progressWheel.spin();
        }
        errorHolder.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        previewErrorDownload.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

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
     * Implemented by whatever owns a DownloadingPreviewView to give other code access to it.
     */
    public interface DownloadingPreviewViewProvider {
        DownloadingPreviewView getDownloadingPreviewView();
    }
}
