/*
 * Picasso transformation that caps a bitmap's width at MAX_DIMENSION pixels, keeps its aspect
 * ratio, and recycles the source whenever a new bitmap is produced.
 */
package com.welsafen.uicomponents.images;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class ImageTransformations {

    private static final int MAX_DIMENSION = 2000;

    private ImageTransformations() {
    }

    public static Transformation getReduceTransformation() {
        return new Transformation() {
            @Override
            public String key() {
                return "transformation desiredWidth";
            }

            @Override
            public Bitmap transform(Bitmap source) {
                // Height follows width: a 4000x3000 source gives ratio 0.75, width 2000 and height
                // 1500; sources 2000 wide or narrower keep their size.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetWidth = Math.min(MAX_DIMENSION, source.getWidth());
                int targetHeight = (int) (targetWidth * aspectRatio);

                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);

                // createScaledBitmap may hand back the source itself, which must not be recycled.
                if (result != source) {
                    source.recycle();
                }

                return result;
            }
        };
    }
}
