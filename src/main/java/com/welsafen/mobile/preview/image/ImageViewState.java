/*
 * States an ImagePreviewView renders as image, spinner or error layouts.
 */
package com.welsafen.mobile.preview.image;

public enum ImageViewState {
    LOADED, ERRORED, LOADING, NETWORK_ERROR, ERRORED_RETRY, DELETED
}
