/*
 * Turns a deserialized FileEntry into a DirListing: one FileRow for the entry itself plus one
 * FileRow for each direct child in its contents. Each row copies the entry's identity, name,
 * timestamps, permission, type and size. It then gets absolute preview, download and thumbnail
 * urls, made by joining apiUrl with paths from the entry's _self links. An entry whose links or
 * link kinds are absent gets empty strings for those urls instead.
 */
package app.model;

import com.welsafen.mobile.api.model.AccessLevelMapper;
import com.welsafen.mobile.model.FileRow;

import java.util.ArrayList;

import controller.ToStringHelper;

public final class FileRowTransformer {

    /**
     * Returns "" when there are no self links or no itemDownload link; otherwise returns the
     * link's url appended to the base that startUrl builds from apiUrl.
     */
    private String fetchDownloadUrl(String apiUrl, SelfLinks selfLinks) {
        if (selfLinks == null)
            return "";
        DownloadLink downloadLink = selfLinks.getLinkedResources().getItemDownload();
        if (downloadLink == null)
            return "";
        return ToStringHelper.startUrl(apiUrl).append(downloadLink.getUrl()).toString();
    }

    /**
     * Same steps as fetchDownloadUrl, but uses the itemPreview link; a missing link gives "".
     */
    private String fetchPreviewUrl(String apiUrl, SelfLinks selfLinks) {
        if (selfLinks == null)
            return "";
        PreviewLink previewLink = selfLinks.getLinkedResources().getItemPreview();
        if (previewLink == null)
            return "";
        return ToStringHelper.startUrl(apiUrl).append(previewLink.getUrl()).toString();
    }

    // Thumbnails come from the download link with the thumbnail flag appended
    private String fetchThumbnailUrl(String apiUrl, SelfLinks selfLinks) {
        if (selfLinks == null)
            return "";
        DownloadLink downloadLink = selfLinks.getLinkedResources().getItemDownload();
        if (downloadLink == null)
            return "";
        String downloadUrl = downloadLink.getUrl();
        // Appends the thumbNail=true query flag to the download url. An entry without a download
        // link therefore also gets no thumbnail url.
        return ToStringHelper.buildThumbnailUrl(apiUrl, downloadUrl, "&thumbNail=true");
    }

    /**
     * Builds one row from one entry and does not look at the entry's contents, so children are
     * never nested more than one level deep.
     */
    private FileRow transformToFileRow(String apiUrl, FileEntry fileEntry) {
        FileRow fileRow = new FileRow();
        fileRow.setEid(fileEntry.getEntryId());
        fileRow.setPath(fileEntry.getPath());
        fileRow.setCloudId(fileEntry.getId());
        // An exact, case-sensitive match against "folder"; every other type string marks the row
        // as a file.
        fileRow.setFolder(fileEntry.getType().equals("folder"));
        fileRow.setName(fileEntry.getName());
        fileRow.setServerTimestamp(fileEntry.getLastModified());
        fileRow.setPermission(fileEntry.getPermission());
        fileRow.setMimeType(fileEntry.getMimeType());
        fileRow.setSize(fileEntry.getSize());

        fileRow.setPreviewUrl(fetchPreviewUrl(apiUrl, fileEntry.getSelf()));
        fileRow.setDownloadUrl(fetchDownloadUrl(apiUrl, fileEntry.getSelf()));
        fileRow.setThumbnailUrl(fetchThumbnailUrl(apiUrl, fileEntry.getSelf()));
        fileRow.setSensitive(fileEntry.isSensitive());
        // The access level is derived from the whole entry by AccessLevelMapper rather than copied
        // from the minAccessLevel field.
        fileRow.setMinAccessLevel(AccessLevelMapper.fromFetchedContents(fileEntry));
        return fileRow;
    }

    /**
     * The child count comes from contents' count field, not from the number of results. For
     * example, count 3 with two entries in results gives a child count of 3 but only two child
     * rows.
     */
    public com.welsafen.mobile.model.DirListing transform(String apiUrl, FileEntry fileEntry) {
        FileRow folderRow = transformToFileRow(apiUrl, fileEntry);

        ArrayList<FileRow> childRows = new ArrayList<>();

        FolderContents contents = fileEntry.getContents();
        if (contents != null) {
            folderRow.setChildCount(contents.getCount());
            ArrayList<FileEntry> results = contents.getResults();
            // A contents object with null results still sets the child count above but adds no
            // child rows.
            if (results != null) {
                for (FileEntry fileEntryList : results) {
                    childRows.add(transformToFileRow(apiUrl, fileEntryList));
                }
            }
        } else {
            // With no contents at all, the folder row reports zero children and the listing's
            // child list is empty.
            folderRow.setChildCount(0);
        }
        return new com.welsafen.mobile.model.DirListing(folderRow, childRows);
    }
}
