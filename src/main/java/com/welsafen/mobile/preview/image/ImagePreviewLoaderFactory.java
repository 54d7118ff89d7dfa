/*
 * Creates ImagePreviewLoader instances for dependency injection from providers of the four
 * constructor arguments. get resolves every provider afresh on each call and returns a new loader.
 * The static newInstance builds a loader directly from given values, and create wraps a set of
 * providers in a factory.
 */
package com.welsafen.mobile.preview.image;

import android.content.Context;

import com.welsafen.mobile.utils.ExifOrientationReader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.terms.model.UserPrefsFacade;

@dagger.internal.DaggerGenerated
public final class ImagePreviewLoaderFactory implements Factory<ImagePreviewLoader> {

    /**
     * Each provider is held unresolved until get runs.
     */
    private final Provider<UserPrefsFacade> userInfoProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<ExifOrientationReader> imageUtilsProvider;

    public ImagePreviewLoaderFactory(Provider<UserPrefsFacade> userInfoProvider, Provider<Context> contextProvider, Provider<Picasso> picassoProvider, Provider<ExifOrientationReader> imageUtilsProvider) {
        this.userInfoProvider = userInfoProvider;
        this.contextProvider = contextProvider;
        this.picassoProvider = picassoProvider;
        this.imageUtilsProvider = imageUtilsProvider;
    }

    public static ImagePreviewLoaderFactory create(Provider<UserPrefsFacade> userInfoProvider, Provider<Context> contextProvider, Provider<Picasso> picassoProvider, Provider<ExifOrientationReader> imageUtilsProvider) {
        return new ImagePreviewLoaderFactory(userInfoProvider, contextProvider, picassoProvider, imageUtilsProvider);
    }

    public static ImagePreviewLoader newInstance(UserPrefsFacade userInfo, Context context, Picasso picasso, ExifOrientationReader exifOrientationReader) {
        return new ImagePreviewLoader(userInfo, context, picasso, exifOrientationReader);
    }

    @Override
    public ImagePreviewLoader get() {
        // Nothing is cached here: two get calls give two separate loaders, each built from fresh
        // provider lookups.
        return newInstance(userInfoProvider.get(), contextProvider.get(), picassoProvider.get(), imageUtilsProvider.get());
    }
}
