/*
 * Builds ErrorTextProvider instances that pick string resources and visibilities for the preview's
 * error area by state. The two factory methods configure the same default provider and differ only
 * in the sublabel message shown when the network is missing.
 */
package com.welsafen.mobile.preview.image;

import android.view.View;

import com.welsafen.mobile.R;

public final class ErrorTextProviders {

    private ErrorTextProviders() {
    }

    public static final class DefaultErrorTextProvider implements ErrorTextProvider {
        private int errorResId;
        private int labelNoNetworkErrorText;
        private int sublabelNoNetworkErrorText;

        @Override
        public int errorLabelText(ImageViewState state) {
            // NETWORK_ERROR gets the fixed no-network title; every other state falls back to
            // errorResId, which stays 0 until set.
            if (state == ImageViewState.NETWORK_ERROR) {
                return labelNoNetworkErrorText;
            } else {
                return errorResId;
            }
        }

        @Override
        public int visibilityForErrorLabel(ImageViewState state) {
            // The label is hidden only while loading or after a load; every error state shows it.
            if (state == ImageViewState.LOADED || state == ImageViewState.LOADING) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

        @Override
        public int visibilityForErrorSublabel(ImageViewState state) {
            if (state == ImageViewState.NETWORK_ERROR) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        }

        @Override
        public int errorSublabelText(ImageViewState state) {
            // Returns the same id for any state; visibilityForErrorSublabel decides whether it is
            // seen.
            return sublabelNoNetworkErrorText;
        }

        @Override
        public void setErrorResId(int errorResId) {
            this.errorResId = errorResId;
        }

        public void setLabelNoNetworkErrorText() {
            // The title is fixed rather than passed in, so both factories share it.
            this.labelNoNetworkErrorText = R.string.universal_preview_error_no_network_title;
        }

        public void setSublabelNoNetworkErrorText(int sublabelNoNetworkErrorText) {
            this.sublabelNoNetworkErrorText = sublabelNoNetworkErrorText;
        }
    }

    /**
     * ImagePreviewView uses this by default; each call returns a new provider, so setErrorResId on
     * one view does not change another view's text.
     */
    public static ErrorTextProvider inAppPreviewErrorTextProvider() {
        DefaultErrorTextProvider textProvider = new DefaultErrorTextProvider();
        textProvider.setErrorResId(R.string.unable_to_load_file);
        textProvider.setSublabelNoNetworkErrorText(R.string.cannot_show_file_no_network);
        textProvider.setLabelNoNetworkErrorText();
        return textProvider;
    }

    public static ErrorTextProvider linkPreviewErrorTextProvider() {
        DefaultErrorTextProvider textProvider = new DefaultErrorTextProvider();
        textProvider.setErrorResId(R.string.unable_to_load_file);
        textProvider.setSublabelNoNetworkErrorText(R.string.universal_preview_error_no_network_message);
        textProvider.setLabelNoNetworkErrorText();
        return textProvider;
    }
}
