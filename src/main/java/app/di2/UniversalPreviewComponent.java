/*
 * Injection contract for the universal preview feature, implemented by
 * UniversalPreviewComponentImpl in DaggerUniversalPreviewComponent. It has eight inject overloads,
 * one per preview, fetching or loader type, plus a picasso accessor.
 */
package app.di2;

import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController;
import com.welsafen.mobile.universalpreview.previewing.ImagePreview;
import com.welsafen.mobile.universalpreview.previewing.MediaPreview;
import com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;
import com.squareup.picasso.Picasso;

public interface UniversalPreviewComponent {

    void inject(PreviewLinkLoader linkService);

    void inject(ImagePreview imagePreview);

    void inject(UPPDFFragment uppdfFragment);

    void inject(MediaPreview mediaPreview);

    /**
     * The only provision method. The generated implementation returns the application component's
     * picassoNoEncryption instance, not its picasso one.
     */
    Picasso picasso();

    void inject(UniversalPreviewDisplayActivity universalPreviewActivity);

    void inject(NotPreviewableFragment notPreviewableFragment);

    void inject(UniversalPreviewFoldersFragment universalPreviewFoldersFragment);

    void inject(UniversalPreviewFetchingViewController universalPreviewFetchingViewController);
}
