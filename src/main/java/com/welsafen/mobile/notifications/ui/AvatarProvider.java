/*
 * Produces the large notification icon for a descriptor. When every entry shares one author, it
 * returns that author's avatar cropped to a circle; otherwise it returns nothing. The avatar URL
 * is resized through AvatarUrls to the icon dimension, loaded with Picasso and rounded by
 * CircleBitmapMaker. An empty URL or a null load result falls back to InitialsBitmapFactory, while
 * a load that throws is logged and yields null.
 */
package com.welsafen.mobile.notifications.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.AvatarUrls;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.notifications.NotificationDescriptor;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Iterator;

public final class AvatarProvider {
    private final CircleBitmapMaker bitmapRounder;
    private final Context context;
    private final InitialsBitmapFactory initialBitmapsFactory;
    private final Picasso picasso;

    public AvatarProvider(Context context, Picasso picasso, CircleBitmapMaker bitmapRounder, InitialsBitmapFactory initialBitmapsFactory) {
        this.context = context;
        this.picasso = picasso;
        this.bitmapRounder = bitmapRounder;
        this.initialBitmapsFactory = initialBitmapsFactory;
    }

    /**
     * Picasso's get() loads synchronously and must not run on the main thread. The method returns
     * null for zero or several distinct authors, which leaves the notification without a large
     * icon.
     */
    public Bitmap provide(NotificationDescriptor notification) {
        // Entries whose authors are equal by User's equals and hashCode collapse into one element.
        HashSet<User> authors = new HashSet();
        Iterator it = notification.getNotifications().iterator();
        while (it.hasNext()) {
            authors.add(((UserNotification) it.next()).getAuthor());
        }
        int pixelSize = (int) context.getResources().getDimension(R.dimen.large_notification_size);
        if (authors.size() != 1) {
            return null;
        }
        User user = (User) authors.iterator().next();
        String url = user.getAvatarUrl();
        if (!TextUtils.isEmpty(url)) {
            String fileSizeUrl = AvatarUrls.provideFromCurrentUser(url, context, pixelSize);
            try {
                Bitmap bitmap = picasso.load(fileSizeUrl).get();
                if (bitmap == null) {
                    return initialBitmapsFactory.createInitials(user, pixelSize);
                }
                return bitmapRounder.makeCircleBitmap(bitmap);
            } catch (Throwable e) {
                Timber.e(e, "Failed to load image");
                return null;
            }
        } else {
            return initialBitmapsFactory.createInitials(user, pixelSize);
        }
    }
}
