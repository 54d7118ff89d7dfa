/*
 * Loads any user's avatar into an ImageView. A nonempty URL is resolved through
 * AvatarUrls.provideByDomain at the view's layout height and fetched with Picasso. An empty input
 * or an empty resolved URL shows the error drawable instead, and Picasso shows the same drawable
 * if the fetch fails.
 */
package com.welsafen.mobile.profilepic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welsafen.mobile.api.AvatarUrls;
import com.welsafen.mobile.picasso.ImageViewTarget;
import com.squareup.picasso.Picasso;

/**
 * Component for loading avatars of any user
 */
public final class AvatarLoader {

    public static void loadAvatar(Context context, String url, ImageView target, int errorDrawableResId,
                        Picasso picasso, String user) {
        if (validateUrl(url)) {
            // The size comes from the target's layout params, which must already be set; a
            // wrap_content or match_parent height is passed through as its negative constant.
            String mUrl = AvatarUrls.provideByDomain(url, context, target.getLayoutParams().height, user);
            if (validateUrl(mUrl)) {
                picasso
                        .load(mUrl)
                        .error(errorDrawableResId)
                        .into(new ImageViewTarget(target));
            } else {
                loadDefaultAvatar(target, errorDrawableResId);
            }
        } else {
            loadDefaultAvatar(target, errorDrawableResId);
        }
    }

    private static void loadDefaultAvatar(ImageView target, int errorDrawableResId) {
        target.setImageResource(errorDrawableResId);
    }

    private static boolean validateUrl(String url){
        // Null and empty strings both count as invalid.
        return !TextUtils.isEmpty(url);
    }
}
