/*
 * Chooses and configures the fragment that previews a shared link or a file row. For a link,
 * newInstance sends file-type links to fetchFilePreview and all others to a folder listing.
 * fetchFilePreview checks size limits, then picks an image, audio, video or PDF previewer by the
 * preview MIME type, or falls back to a page-image DRM preview or a not-previewable fragment. For
 * a file row, getPreview makes the same MIME-based choice. Each chosen fragment receives its data
 * through an arguments Bundle built by AbsUniversalPreviewFragment.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.model.FileRow;
import com.pspdfkit.PSPDFKit;

import app.files.FileTypes;

/**
 * Every member shown is static, and the class keeps no instance state.
 */
public class UniversalPreviewFragmentFactory extends Fragment {

    /**
     * Audio and video both use MediaPreview, and the music flag in the arguments tells them apart.
     * It is true here. The Bundle passed in is changed in place before being attached.
     */
    private static AbsUniversalPreviewFragment audioPreview(Bundle args) {
        MediaPreview fragment = new MediaPreview();
        args.putBoolean("com.welsafen.mobile.universalpreview.previewing.MediaPreview.EXTRA_IS_MUSIC", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of checks matters. The monthly and hourly limits stop a preview before any URL is
     * read. Next, a preview link with a MIME type picks a previewer. Otherwise PNG page images
     * from the link's preview object are used if they exist.
     */
    private static AbsUniversalPreviewFragment fetchFilePreview(LinkInfo linkInfo, String serverUrl, Resources resources) {
        if (linkInfo.isMonthlySizeLimitReached()) {
            String error = resources.getString(R.string.universal_preview_file_unavailable);
            // When an owner name is present, the contact hint is appended to the unavailable
            // message. Link info and server URL are passed as null here, unlike in the later
            // fallbacks.
            return unableToPreview(!TextUtils.isEmpty(linkInfo.getOwnerName()) ? error
                    + resources.getString(R.string.universal_preview_file_contact_for_information, linkInfo.getOwnerName().toString())
                    : error, null, null);
        }
        if (linkInfo.isHourlySizeLimitReached()) {
            String error = resources.getString(R.string.universal_preview_file_unavailable_1_hr);
            return unableToPreview(error, null, null);
        }

        String url = linkInfo.getPreviewLink();
        int errorMessageResourceId = R.string.unable_to_load_file;
        // Both the preview link and its MIME type are required; if either is missing, the
        // page-image path below is tried instead.
        if (url != null && linkInfo.getPreviewUrlMimeType() != null) {
            String mimeType = linkInfo.getPreviewUrlMimeType();
            // The preview URL is the server URL with the link's relative preview path appended.
            // For example, server "S" and preview link "/p/1" give "S/p/1".
            Bundle args = AbsUniversalPreviewFragment.previewableArgsForEid(serverUrl + linkInfo.getPreviewLink(),
                    FileNameUtilsKt.getFileExtension(linkInfo.getFileName()),
                    linkInfo.getSize(),
                    linkInfo.getEntryId(),
                    linkInfo.getLinkToken(),
                    linkInfo.getFileName());
            if (isImage(mimeType)) {
                return imagePreview(args);
            }

            if (isAudio(mimeType)) {
                return audioPreview(args);
            }

            if (isVideo(mimeType)) {
                return videoPreview(args);
            }

            if (isPdf(mimeType)) {
                // The size limit is judged by the MIME type derived from the file name, not by the
                // preview MIME type.
                if (isUnableToPreview(linkInfo.getFileName(), linkInfo.getSize(), FileTypes.getMimeType(linkInfo.getFileName()))) {
                    return unableToPreview(resources.getString(R.string.file_is_too_large_to_preview), linkInfo, serverUrl);
                }
                // PDF rendering needs PSPDFKit to be initialized. If it is not, an error fragment
                // is returned instead of the viewer.
                if (!PSPDFKit.isInitialized()) {
                    return unableToPreview(resources.getString(R.string.universal_preview_pdf_error), linkInfo, serverUrl);
                }

                return pdfPreview(args);
            }

            // Any other preview MIME type falls through to the generic unable-to-load message.
            return unableToPreview(resources.getString(R.string.unable_to_load_file), linkInfo, serverUrl);
        }
        // Without a usable preview link, a PNG path is required. A PNG page count of 0 gives the
        // link-being-prepared message rather than an empty viewer.
        if (linkInfo.getPreview() != null && linkInfo.getPreview().getPngPath() != null) {
            if (linkInfo.getPreview().getPngPageCount() == 0) {
                return unableToPreview(resources.getString(R.string.link_being_prepared), linkInfo, serverUrl);
            }
        } else {
            return unableToPreview(resources.getString(R.string.unable_to_load_file), linkInfo, serverUrl);
        }
        // The error text handed to the DRM fragment switches to the image-specific message when
        // the file name maps to an image MIME type.
        boolean isImage = FileTypes.getMimeType(linkInfo.getFileName()).startsWith("image");
        if (isImage) {
            errorMessageResourceId = R.string.unable_to_load_image;
        }
        return DRMPreviewFragment.newInstance(serverUrl, linkInfo.getPreview(), errorMessageResourceId);

    }

    private static AbsUniversalPreviewFragment fetchFolderPreview(LinkInfo linkInfo, String serverUrl) {
        // Walks self, linked resources, item contents and data to reach the path, with no null
        // checks, so every step must be present for a folder link.
        return UniversalPreviewFoldersFragment.newInstance(serverUrl, linkInfo.getSelf().getLinkedResources().getItemContents().getData().getPath());
    }

    /**
     * Unlike link previews, no size-limit or page-image fallback comes before the MIME dispatch;
     * only the PDF branch checks size.
     */
    public static AbsUniversalPreviewFragment getPreview(FileRow fileRow, Resources resources) {
        String mimeType = fileRow.getMimeType();
        // The extension is the text after the last dot, and a name with no dot yields the whole
        // name. For example, "report.final.pdf" gives "pdf" and "README" gives "README". Because
        // split drops trailing empty parts, "a." gives "a".
        String[] nameParts = fileRow.getName().split("\\.");
        String fileExtension;
        if (nameParts.length > 1) {
            fileExtension = nameParts[nameParts.length - 1];
        } else {
            fileExtension = nameParts[0];
        }
        long size = fileRow.getSize();
        Bundle args = AbsUniversalPreviewFragment.previewableArgsForDownloadUrl(fileRow.getPreviewUrl(),
                fileExtension,
                size,
                fileRow.getDownloadUrl(),
                fileRow.getName());
        if (isImage(mimeType)) {
            return imagePreview(args);
        }

        if (isAudio(mimeType)) {
            return audioPreview(args);
        }

        if (isVideo(mimeType)) {
            return videoPreview(args);
        }

        // A row also counts as PDF when its preview URL asks for format=pdf, so its preview opens
        // in the PDF viewer.
        if (isPdf(mimeType) || isPdfLike(fileRow.getPreviewUrl())) {
            if (isUnableToPreview(fileRow.getName(), fileRow.getSize(), FileTypes.getMimeType(fileRow.getName()))) {
                return unableToPreviewFileRow(resources.getString(R.string.file_is_too_large_to_preview), fileRow);
            }
            return pdfPreview(args);
        }

        return unableToPreviewFileRow(resources.getString(R.string.unable_to_load_file), fileRow);
    }

    private static AbsUniversalPreviewFragment imagePreview(Bundle args) {
        ImagePreview fragment = new ImagePreview();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * MIME checks match by prefix, so audio/mpeg and audio/ogg both count. A null MIME type throws
     * NullPointerException here.
     */
    private static boolean isAudio(String mimeType) {
        return mimeType.startsWith("audio");
    }

    /**
     * A missing type counts as a file, so only a type other than "file" reaches the folder path.
     */
    public static boolean isFilePreview(LinkInfo linkInfo) {
        String type = linkInfo.getType();
        return (type == null) || type.equals("file");
    }

    private static boolean isImage(String mimeType) {
        return mimeType.startsWith("image");
    }

    /**
     * Accepts the full MIME type or the bare value "pdf". Matching is exact and case-sensitive, so
     * "Application/PDF" does not match.
     */
    private static boolean isPdf(String mimeType) {
        return mimeType.equals("application/pdf") || mimeType.equals("pdf");
    }

    /**
     * Plain substring test, so "format=pdf" anywhere in the URL matches.
     */
    private static boolean isPdfLike(String previewUrl) {
        return previewUrl.contains("format=pdf");
    }

    private static boolean isUnableToPreview(String name, long size, String mimeType) {
        // The limit itself is decided by PreviewService from the name, size and MIME type.
        return PreviewService.isTooBigForPreview(name, size, mimeType);
    }

    private static boolean isVideo(String mimeType) {
        return mimeType.startsWith("video");
    }

    public static AbsUniversalPreviewFragment newInstance(LinkInfo linkInfo, String serverUrl, Resources resources) {
        // File or untyped links go to file preview; every other type goes to folder preview.
        if (isFilePreview(linkInfo)) {
            return fetchFilePreview(linkInfo, serverUrl, resources);
        }
        return fetchFolderPreview(linkInfo, serverUrl);
    }

    private static AbsUniversalPreviewFragment pdfPreview(Bundle args) {
        UPPDFFragment fragment = new UPPDFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a NotPreviewableFragment from link info and a server URL, either of which may be
     * null. unableToPreviewFileRow builds the same fragment from a FileRow.
     */
    private static NotPreviewableFragment unableToPreview(String error, LinkInfo linkInfo, String serverUrl) {
        NotPreviewableFragment fragment = new NotPreviewableFragment();
        fragment.setArguments(AbsUniversalPreviewFragment.notPreviewableArs(error, linkInfo, serverUrl));
        return fragment;
    }

    private static NotPreviewableFragment unableToPreviewFileRow(String error, FileRow fileRow) {
        NotPreviewableFragment fragment = new NotPreviewableFragment();
        fragment.setArguments(AbsUniversalPreviewFragment.notPreviewableArs(error, fileRow));
        return fragment;
    }

    /**
     * Same as audioPreview, but the music flag is false.
     */
    private static AbsUniversalPreviewFragment videoPreview(Bundle args) {
        MediaPreview fragment = new MediaPreview();
        args.putBoolean("com.welsafen.mobile.universalpreview.previewing.MediaPreview.EXTRA_IS_MUSIC", false);
        fragment.setArguments(args);
        return fragment;
    }
}
