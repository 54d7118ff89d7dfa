/*
 * Supplies error label and sublabel string ids and visibilities for each view state.
 */
package com.welsafen.mobile.preview.image;

public interface ErrorTextProvider {

    int errorLabelText(ImageViewState state);

    int visibilityForErrorLabel(ImageViewState state);

    int visibilityForErrorSublabel(ImageViewState state);

    int errorSublabelText(ImageViewState state);

    void setErrorResId(int errorResId);
}
