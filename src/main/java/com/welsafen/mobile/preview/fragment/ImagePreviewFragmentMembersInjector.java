/*
 * Dagger helper that fills the loader field of an ImagePreviewFragment from a provider. create
 * builds it, and injectMembers fetches a loader and writes it through injectLoader.
 */
package com.welsafen.mobile.preview.fragment;

import com.welsafen.mobile.preview.image.ImagePreviewLoader;
import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ImagePreviewFragmentMembersInjector implements MembersInjector<ImagePreviewFragment> {
    private final Provider<ImagePreviewLoader> loaderProvider;

    public ImagePreviewFragmentMembersInjector(Provider<ImagePreviewLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<ImagePreviewFragment> create(Provider<ImagePreviewLoader> loaderProvider) {
        return new ImagePreviewFragmentMembersInjector(loaderProvider);
    }

    public static void injectLoader(ImagePreviewFragment imagePreviewFragment, ImagePreviewLoader imagePreviewLoader) {
        // The field is assigned directly, so loader must stay visible to this package.
        imagePreviewFragment.loader = imagePreviewLoader;
    }

    @Override
    public void injectMembers(ImagePreviewFragment imagePreviewFragment) {
        // Each injection asks the provider again, so whether fragments share one loader depends on
        // how the provider is scoped.
        injectLoader(imagePreviewFragment, this.loaderProvider.get());
    }
}
