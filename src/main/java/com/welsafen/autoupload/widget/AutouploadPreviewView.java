/*
 * Screen-side operations that AutouploadPreviewPresenter calls: close, supply the image view, set
 * the title, and show a dialog fragment.
 */
package com.welsafen.autoupload.widget;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.preview.image.ImagePreviewView;

public interface AutouploadPreviewView {

    void dismiss();

    ImagePreviewView getImagePreview();

    void setPreviewTitle(String filePath);

    void showDialogFragment(DialogFragment dialogFragment);
}
