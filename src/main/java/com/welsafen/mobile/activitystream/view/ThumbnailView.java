/*
 * FrameLayout that wraps one ImageView child, loads a thumbnail URL into it with Picasso and stays
 * hidden until the image arrives. A static set shared by every instance remembers URLs that
 * failed, so later calls for them hide the view without any request. The thumbnailUrl field holds
 * the last URL requested, which lets a repeat call skip reloading. onFinishInflate must run before
 * display, because it takes the first child as the image view and obtains Picasso.
 */
package com.welsafen.mobile.activitystream.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welsafen.mobile.WelsafenAppObj;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class ThumbnailView extends FrameLayout {
    private Picasso picasso;
    private String thumbnailUrl;
    private ImageView imageView;
    /**
     * Entries are added on each failure and never removed in this class.
     */
    private static Set<String> missingImagesCache = new HashSet<>();

    public ThumbnailView(Context context) {
        super(context);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onImageMissing(final String thumbnailUrl) {
        missingImagesCache.add(thumbnailUrl);
        showImageView(false);
    }

    private void showImageView(boolean visible) {
        if (visible){
          setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void display(final String thumbnailUrl) {

        // Checked before the emptiness test, and a known-failed URL hides the view at once.
        if (missingImagesCache.contains(thumbnailUrl)) {
            onImageMissing(thumbnailUrl);
            return;
        }
        
        boolean isEmpty = TextUtils.isEmpty(thumbnailUrl);

        // Null or empty input cancels any load, clears the image, hides the view and records the
        // empty URL as current.
        if (isEmpty) {
            this.thumbnailUrl = thumbnailUrl;
            picasso.cancelRequest(imageView);
            imageView.setImageBitmap(null);
            showImageView(false);
            return;
        }

        // A repeat of the current URL starts no new request and leaves visibility as it was.
        if (thumbnailUrl.equals(this.thumbnailUrl)) {
            showImageView(getVisibility() == VISIBLE);
            return;
        } else {
            this.thumbnailUrl = thumbnailUrl;
        }

        // The old image is cleared and the pending request cancelled, so a late result for the
        // previous URL cannot appear.
        imageView.setImageDrawable(null);
        showImageView(false);
        picasso.cancelRequest(imageView);

        // A light grey background shows until a load succeeds.
        setBackgroundColor(0xffebebeb);

        Target bitmapTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
                imageView.setAlpha(0f);
                imageView.animate().alpha(1f).setDuration(300);
                setBackground(null);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        imageView.setTag(bitmapTarget);

        picasso
                .load(this.thumbnailUrl)
                .into(imageView, new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // On success the background is removed and the view is shown.
                        setBackground(null);
                        showImageView(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Records the URL captured from this call's parameter, so later calls for
                        // it short-circuit.
                        onImageMissing(thumbnailUrl);
                    }
                });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be an ImageView, or this cast throws.
        imageView = (ImageView) getChildAt(0);
        picasso = WelsafenAppObj.appObject.picasso();
    }
}
