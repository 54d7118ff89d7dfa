/*
 * Custom layout that shows an image preview, a progress spinner or an error area, switching
 * between them by an ImageViewState. Child views are looked up once inflation finishes, and every
 * state change goes through setViewStateAndRender, which stores the state and redraws visibility.
 * Error texts come from a replaceable ErrorTextProvider. The successfullyLoaded and
 * loadingFromFile flags live here for ImagePreviewLoader and BitmapTarget to read and set.
 */
package com.welsafen.mobile.preview.image;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.images.ImageTransformations;
import com.github.chrisbanes.photoview.PhotoView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImagePreviewView extends RelativeLayout {
    /**
     * Assigned in prepareViews from onFinishInflate; null until the layout has been inflated.
     */
    PhotoView imageView;
    ProgressWheel progressWheel;
    View errorView;
    TextView errorViewLabel;
    TextView errorViewSublabel;
    View errorViewRetry;

    /**
     * Set once a full image is shown; ImagePreviewLoader then skips further load calls for this
     * view.
     */
    private boolean successfullyLoaded;
    private boolean loadingFromFile;

    private ImageViewState                viewState;
    private ErrorTextProvider errorTextProvider = ErrorTextProviders.inAppPreviewErrorTextProvider();

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void prepareViews() {
        imageView = findViewById(R.id.gallery_name);
        progressWheel = findViewById(R.id.preview_progress);
        errorView = findViewById(R.id.image_preview_error);
        errorViewLabel = findViewById(R.id.image_preview_error_label);
        errorViewSublabel = findViewById(R.id.image_preview_error_sublabel);
        errorViewRetry = findViewById(R.id.image_preview_error_retry);
    }

    private void render() {
        // render is reached only through setViewStateAndRender, which assigns the state first.
        switch (viewState) {
            case LOADED:
                getImageView().setVisibility(VISIBLE);
                progressWheel.setVisibility(GONE);
                errorView.setVisibility(GONE);
                break;
            case ERRORED:
            case NETWORK_ERROR:
            case ERRORED_RETRY:
                setErrorVisible();
                break;
            case LOADING:
                // An image that is already visible stays up during a new load, for example a
                // cached thumbnail while the full preview arrives; the spinner appears only when
                // no image is shown.
                if (getImageView().getVisibility() == View.GONE) {
                    setIndeterminateProgress();
                }
                break;
            case DELETED:
                setDeletedState();
                break;
        }
    }

    private void setDeletedState() {
        imageView.setVisibility(GONE);
        progressWheel.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorViewLabel.setVisibility(VISIBLE);
        // Uses a fixed not-found text and no retry, without consulting the ErrorTextProvider.
        errorViewLabel.setText(R.string.file_not_found);
        errorViewSublabel.setVisibility(GONE);
        errorViewRetry.setVisibility(GONE);
    }

    private void setErrorVisible() {
        imageView.setVisibility(GONE);
        progressWheel.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        // Retry shows for NETWORK_ERROR and ERRORED_RETRY; with the default provider, only
        // NETWORK_ERROR also shows the sublabel.
        boolean noNetwork = viewState == ImageViewState.NETWORK_ERROR || viewState == ImageViewState.ERRORED_RETRY;
        errorViewRetry.setVisibility(noNetwork ? VISIBLE : GONE);

        errorViewSublabel.setVisibility(errorTextProvider.visibilityForErrorSublabel(viewState));
        // The sublabel text is set for every error state, even when the sublabel is hidden.
        errorViewSublabel.setText(errorTextProvider.errorSublabelText(viewState));

        errorViewLabel.setVisibility(errorTextProvider.visibilityForErrorLabel(viewState));
        errorViewLabel.setText(errorTextProvider.errorLabelText(viewState));
    }

    private void setIndeterminateProgress() {
        getImageView().setVisibility(GONE);
        progressWheel.setVisibility(VISIBLE);
        if (!progressWheel.isSpinning()) {
            progressWheel.spin();
        }
        errorView.setVisibility(GONE);
    }


    public PhotoView getImageView() {
        return imageView;
    }

    public boolean isLoadingFromFile() {
        return loadingFromFile;
    }

    public boolean isSuccessfullyLoaded() {
        return successfullyLoaded;
    }

    public void load(Picasso picasso, String url, BitmapLoadedListener bitmapLoadedListener) {
        // Decodes to fit within the screen while keeping the aspect ratio; a new BitmapTarget per
        // call ties the result to this view.
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        setViewStateAndRender(ImageViewState.LOADING);
        picasso.load(url).centerInside().resize(width, height).into(new BitmapTarget(this, bitmapLoadedListener));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        prepareViews();
        // Disabling DISAPPEARING makes hidden children vanish at once, while appearing ones still
        // animate.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        setLayoutTransition(layoutTransition);
    }

    public void setErrorResId(int errorResId) {
        // Changes the current provider in place; a provider installed later through
        // setErrorTextProvider does not keep this id.
        errorTextProvider.setErrorResId(errorResId);
    }

    public void setErrorTextProvider(ErrorTextProvider errorTextProvider) {
        this.errorTextProvider = errorTextProvider;
    }

    public void setLoadingFromFile(boolean loadingFromFile) {
        this.loadingFromFile = loadingFromFile;
    }

    public void setSuccessfullyLoaded(boolean successfullyLoaded) {
        this.successfullyLoaded = successfullyLoaded;
    }

    public void setViewStateAndRender(ImageViewState viewState) {
        this.viewState = viewState;
        render();
    }

    public void load(Picasso picasso, String adjustedPreviewFileUrl) {
        setViewStateAndRender(ImageViewState.LOADING);
        // Unlike the target-based load, this one applies the reduce transformation, loads straight
        // into the image view and hands no bitmap to a listener.
        picasso.load(adjustedPreviewFileUrl)
                .transform(ImageTransformations.getReduceTransformation())
                .into(getImageView(), new Callback() {
                    @Override
                    public void onSuccess() {
                        setViewStateAndRender(ImageViewState.LOADED);
                        setSuccessfullyLoaded(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        setViewStateAndRender(ImageViewState.ERRORED);
                    }
                });
    }
}
