/*
 * Makes an upload item available as a local file and returns its path. For third-party uploads the
 * target is under the given upload path; otherwise it is under the user's upload cache. If the
 * item's URI already points at that file, the path is returned as is. If the URI lies in the
 * upload cache, the file is moved by rename; otherwise its content is copied through the
 * ContentResolver.
 */
package com.welsafen.mobile.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.welsafen.mobile.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class UploadStorageManager
{
    private final Context context;

    public UploadStorageManager(final Context context) {
        this.context = context;
    }

    private ContentResolver getContentResolver() {
        return this.context.getContentResolver();
    }

    private String getPath(final String uploadPath, final UploadItem uploadItem) {
        return UploadFiles.newFilePath(this.context, uploadPath + "/" + uploadItem.getName());
    }

    private static boolean isInsideDir(final File dir, final File file) throws IOException {
        final String base = dir.getCanonicalPath();
        // Adding the separator stops /a from matching /ab, and canonical paths resolve ..
        // segments. Example: dir /a with name ../b gives /b, which is rejected.
        return file.getCanonicalPath().startsWith(base + File.separator);
    }

    /**
     * Compares only the last path component.
     */
    public static boolean isFileNameMatches(final String filePath, final Uri uri) {
        final String[] split = filePath.split("/");
        return split[split.length - 1].equals(uri.getLastPathSegment());
    }

    // Compares the parts of both paths that follow the app package name.
    private static boolean isInternalFilePathMatches(final String filePath, final Uri uri) {
        final String[] filePathParts = filePath.split("com.welsafen.mobile");
        final String path = uri.getPath();
        Objects.requireNonNull(path);
        final String[] uriPathParts = path.split("com.welsafen.mobile");
        // If either path lacks the package marker, there is no tail to compare.
        if (filePathParts.length <= 1 || uriPathParts.length <= 1) {
            return false;
        }
        final StringBuilder filePathTail = new StringBuilder();
        final StringBuilder uriPathTail = new StringBuilder();
        for (int i = 1; i < filePathParts.length; ++i) {
            filePathTail.append(filePathParts[i]);
        }
        for (int j = 1; j < uriPathParts.length; ++j) {
            uriPathTail.append(uriPathParts[j]);
        }
        return filePathTail.toString().equals(uriPathTail.toString());
    }

    public String makeFileAvailableOnLocalPath(final String uploadPath, final boolean thirdPartyUpload, final UploadItem uploadItem, final boolean deleteSource) throws IOException {
        String localPath;
        if (thirdPartyUpload) {
            localPath = uploadPath + "/" + uploadItem.getName();
            if (!isInsideDir(new File(uploadPath), new File(localPath))) {
                throw new IOException("Invalid file name: " + uploadItem.getName());
            }
        }
        else {
            localPath = this.getPath(uploadPath, uploadItem);
            if (!isInsideDir(UploadFiles.getUploadDir(this.context), new File(localPath))) {
                throw new IOException("Invalid file name: " + uploadItem.getName());
            }
        }
        final Uri uri = uploadItem.getUri();
        if ("content".equals(uri.getScheme())) {
            // A content URI that already names this local file needs no copy.
            if (uri.getPath() != null && isFileNameMatches(localPath, uri) && isInternalFilePathMatches(localPath, uri)) {
                return localPath;
            }
        }
        else if (localPath.equals(uri.getPath())) {
            return localPath;
        }
        final File file = new File(localPath);
        // A content URI whose path lies inside the upload cache is moved by rename instead of
        // copied.
        if (uri.getScheme().equals("content") && uri.getPath() != null && uri.getPath().startsWith(UploadFiles.getUploadDir(this.context).getPath())) {
            file.getParentFile().mkdirs();
            new File(uri.getPath()).renameTo(file);
            return localPath;
        }
        // An existing folder at the target would block writing the file.
        if (file.isDirectory()) {
            throw new IOException("Folder already exists on destination");
        }
        InputStream openInputStream = null;
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            openInputStream = getContentResolver().openInputStream(uri);
            file.getParentFile().mkdirs();
            fos = new FileOutputStream(file);
            // Copies in 1 MiB chunks.
            final byte[] buffer = new byte[1048576];
            if (openInputStream == null) {
                throw new IOException();
            }
            int read;
            while ((read = openInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            copied = true;
            return localPath;
        }
        finally {
            IoUtils.nullSafeCloseQuietly(openInputStream);
            IoUtils.nullSafeCloseQuietly(fos);
            // The source is deleted only after a complete copy and only when deleteSource is set.
            // The earlier returns, which are outside this try, never delete it.
            if (deleteSource && copied) {
                new File(uri.getPath()).delete();
            }
        }
    }
}
