/*
 * Shows a profile picture with fallbacks. A loaded image sits over initials inside a circular
 * border, and a generic image is shown when there are neither URL nor initials. display resolves
 * the URL through AvatarUrls at the view's layout height. It then cancels any earlier Picasso load
 * and starts a new one unless the same URL is already shown. Child views are looked up in
 * onFinishInflate, so display must not run before inflation finishes.
 */
package com.welsafen.mobile.profilepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.StringUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.AvatarUrls;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.picasso.ImageViewTarget;
import com.welsafen.user.User2;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Component for loading profile pictures
 */
public class ProfilePicView extends FrameLayout {

    private ImageView profilePicImageView;

    private TextView initialsFallback;

    private ImageView profilePicCircle;

    private ImageView imageFallback;

    private Picasso picasso;
    /**
     * URL whose bitmap is currently shown; null while a load is pending, after a failure or when
     * cleared.
     */
    private String displayedUrl;
    /**
     * Kept so a newer request can cancel it; Picasso holds targets weakly, so this reference also
     * keeps the callbacks from being collected.
     */
    private ImageViewTarget pendingTarget;

    public ProfilePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ProfilePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        profilePicImageView = findViewById(R.id.profile_pic_image_view);
        initialsFallback = findViewById(R.id.profile_dialog_pic_initials);
        profilePicCircle = findViewById(R.id.profile_pic_circle);
        imageFallback = findViewById(R.id.profile_pic_image_fallback);
        profilePicCircle.setBackground(new CircleBorderDrawable(getContext()));
        picasso = WelsafenAppObj.appObject.picasso();
    }

    private void display(String url, String initials) {
        display(url, initials, ServiceLocator.getLegacyUserManager().current());
    }

    public void display(String url, String initials, User2 requestor) {
        profilePicCircle.setVisibility(VISIBLE);
        // Initials are shown first and stay under the image; they are hidden only when the same
        // URL is already displayed.
        initialsFallback.setVisibility(VISIBLE);
        initialsFallback.setText(initials);
        url = AvatarUrls.provide(url, getContext(), getLayoutParams().height, requestor);
        // With no URL, missing initials leave the generic image alone; otherwise any pending load
        // is cancelled and the image cleared so the initials show through.
        if (url == null) {
            if (initials == null) {
                imageFallback.setVisibility(VISIBLE);
                initialsFallback.setVisibility(GONE);
                profilePicImageView.setVisibility(GONE);
                profilePicCircle.setVisibility(GONE);
            } else {
                imageFallback.setVisibility(GONE);
                if (pendingTarget != null) {
                    picasso.cancelRequest(pendingTarget);
                }
                profilePicImageView.setImageDrawable(null);
                displayedUrl = null;
            }
        } else {
            imageFallback.setVisibility(GONE);
            profilePicImageView.setVisibility(VISIBLE);
            // Same URL already loaded, so no request is made and the initials are hidden.
            if (url.equals(displayedUrl)) {
                imageFallback.setVisibility(GONE);
                initialsFallback.setVisibility(GONE);
            } else {
                String finalUrl = url;
                if (pendingTarget != null) {
                    picasso.cancelRequest(pendingTarget);
                }
                profilePicImageView.setImageDrawable(null);
                displayedUrl = null;
                // The target records the URL only when the bitmap arrives and clears it on
                // failure, so a failed URL is requested again on the next call.
                ImageViewTarget target = new ImageViewTarget(profilePicImageView) {

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                super.onBitmapFailed(e, errorDrawable);
                                displayedUrl = null;
                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                super.onBitmapLoaded(bitmap, from);
                                displayedUrl = finalUrl;
                            }
                        };
                pendingTarget = target;
                picasso
                        .load(url)
                        .into(target);
            }
        }
    }

    public void display(User user) {
        if (user == null) {
            // A null user passes no URL and empty initials, then the whole view is hidden.
            display(null, StringUtilsKt.empty());
            this.setVisibility(GONE);
        } else {
            // Initials are upper-cased with the default locale; getInitials must not return null
            // here.
            display(user.getAvatarUrl(), user.getInitials().toUpperCase(Locale.getDefault()));
            this.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so lookup and setup run here rather than in the
        // constructors.
        init();
    }
}
