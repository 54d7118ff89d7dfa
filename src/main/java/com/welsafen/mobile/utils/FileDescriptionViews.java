/*
 * Fills the header of a file-description layout: filename text, user branding color and an icon
 * for one file, one folder or a multi-item stack. Every method looks views up by id inside
 * rootView, so rootView must contain file_desc_icon, file_desc_filename and user_theme_view as
 * needed. Callers typically pair initDescription with one of the thumbnail methods.
 */
package com.welsafen.mobile.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Picasso;

import org.koin.java.KoinJavaComponent;

import app.files.FileTypes;

public final class FileDescriptionViews {
    /**
     * Reads the current user through a LegacyUserProvider built from the activity and applies that
     * user's branding color, or the default, to user_theme_view.
     */
    private static void applyBrandingColor(Activity activity, View rootView) {
        View userView = rootView.findViewById(R.id.user_theme_view);
        BrandingColors.applyBrandingColorOrDefault(new LegacyUserProvider(activity).get(), userView, activity);
    }

    public static void initDescription(String fullFilename, Activity activity, View rootView) {
        // The full name is reduced to its display form before it reaches the TextView; the
        // branding step does not depend on the name.
        String fileName = FileNameUtilsKt.fileDisplayName(fullFilename);
        setFilename(fileName, rootView);
        applyBrandingColor(activity, rootView);
    }

    /**
     * When isSameFileType is true, the mixed stack icon is shown and isSameFolder is ignored. When
     * it is false, getStack picks the icon from isSameFolder.
     */
    public static void loadMultipleThumbnail(View rootView, boolean isSameFolder, Activity activity, boolean isSameFileType) {
        ImageView image = rootView.findViewById(R.id.file_desc_icon);
        if (isSameFileType) {
            image.setImageDrawable(FileIconDrawableFactory.getMixedStack(activity));
        } else {
            image.setImageDrawable(FileIconDrawableFactory.getStack(activity, isSameFolder));
        }
    }

    /**
     * Folders get the stock folder icon. Files always get the MIME-type icon first, and for MIME
     * types starting with "image" a thumbnail for path is then requested with the Picasso instance
     * obtained from Koin.
     */
    public static void loadSingleThumbNail(String fullFilename, boolean isFile, String path, Resources resources, Activity activity, View rootView) {
        if (isFile) {
            ImageView image = rootView.findViewById(R.id.file_desc_icon);
            String mimeType = FileTypes.getMimeType(fullFilename);
            setFileThumbnail(fullFilename, resources, activity, image);
            if (mimeType.startsWith("image")) {
                Picasso picasso = (Picasso) KoinJavaComponent.get(Picasso.class);
                ThumbnailUrlProvider.setDefaultThumbnail(path, image, activity, picasso);
            }
        } else {
            setSingleFolderThumbnail(resources, rootView);
        }
    }

    private static void setFileThumbnail(String filename, Resources resources, Activity activity, ImageView image) {
        // The icon is square: the same file_action_image_size dimension is used for both width and
        // height.
        int imageSize = resources.getDimensionPixelSize(R.dimen.file_action_image_size);
        Drawable drawable = AppUtils.setMIMEIconLayer(filename, activity, imageSize, imageSize);
        image.setImageDrawable(drawable);
    }

    private static void setFilename(String fileFullName, View rootView) {
        TextView fileNameL = rootView.findViewById(R.id.file_desc_filename);
        fileNameL.setText(fileFullName);
    }

    /**
     * CENTER_INSIDE scales the drawable down to fit without cropping, and never enlarges it.
     */
    public static void setSingleFolderThumbnail(Resources resources, View rootView) {
        ImageView image = rootView.findViewById(R.id.file_desc_icon);
        Drawable folderThumbnail = resources.getDrawable(FileIconDrawableFactory.folderIcon);
        image.setImageDrawable(folderThumbnail);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Same as setSingleFolderThumbnail, but with a caller-supplied drawable resource id instead of
     * the stock folder icon.
     */
    public static void setSingleFolderThumbnailByResource(int resourceId, Resources resources, View rootView) {
        ImageView image = rootView.findViewById(R.id.file_desc_icon);
        Drawable folderThumbnail = resources.getDrawable(resourceId);
        image.setImageDrawable(folderThumbnail);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
