/*
 * Holds one file or folder entry with server, local-copy, lock, link and permission data, in
 * package-private fields that the FileRow$$Parcelable wrapper in this package reads and writes
 * directly. Type checks such as audio, video or image derive the mime type from the file name
 * through FileTypes rather than from the stored mimeType field, and each returns false for
 * folders. Equality and hashing rest on path alone. clone and the parcel code copy the fields one
 * by one, so a new field must be added to both.
 */
package com.welsafen.mobile.model;

import android.text.TextUtils;

import app.files.FileTypes;
import app.logging.ItemDetails;
import cloud.galtavel.FileRow2;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.sort.SortableItem;
import com.welsafen.listing.ui.IdentifiableItem;
import com.welsafen.mobile.api.model.LinkAccessLevel;

import org.parceler.Parcel;

@Parcel
public class FileRow implements SortableItem, IdentifiableItem, ItemDetails, FileRow2 {

    /**
     * The value of localUpToDate that isUpToDate treats as current; any other value, negative or
     * positive, counts as not up to date.
     */
    public static final int IS_UP_TO_DATE = 0;

    /**
     * The fields stay package-private so the parcel wrapper in this package can assign them
     * without setters; every field is also copied in clone, so adding one means extending clone,
     * write and read together.
     */
    LinkAccessLevel minAccessLevel;
    String previewUrl;
    String downloadUrl;
    String description;
    int linkAccessibleBy;
    int bookmarked;
    int versionsCount;
    /**
     * Boxed so that null can mean no value; the parcel code sends null as a -1 marker in place of
     * a number.
     */
    Integer actionPermission;
    Integer folderAutoUpdate;
    String cloudId;
    String searchSize;
    String bookmarkName;
    boolean previewable;
    String previewLocalRevEid;
    long lastAccessedBy;
    String thumbnailUrl;
    boolean hasSubfolders;
    boolean projectFolder;

    long createdTimestamp;
    boolean isLock;
    String lockCollaboration;
    long lockCreatedTimestamp;
    long lockExpiresTimestamp;
    boolean documentRoomFolder;

    String welsafenEtag;
    int id;
    String eid;
    long serverTimestamp;
    long localCloudTimestamp;
    String name;
    int parentId;
    long size;
    String checksum;
    int local;
    boolean folder;
    String path;
    String owner;
    long localTimestamp;
    int localUpToDate;
    String permission;
    String localRevEid;
    /**
     * Boxed for the same null meaning as actionPermission, so getLocalRevCloudTimestamp may return
     * null and callers that unbox it must check first.
     */
    Long localRevCloudTimestamp;
    String mimeType;
    int notesCount;
    boolean isSensitive;
    boolean standardUserAccess;

    public FileRow() {
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public boolean isLock() {
        return isLock;
    }

    public long getLockCreatedTimestamp() {
        return lockCreatedTimestamp;
    }

    public long getLockExpiresTimestamp() {
        return lockExpiresTimestamp;
    }

    @Override
    public String getPreviewLocalRevEid() {
        return previewLocalRevEid;
    }

    public int getLinkAccessibleBy() {
        return linkAccessibleBy;
    }

    public Long getLocalRevCloudTimestamp() {
        return localRevCloudTimestamp;
    }

    @Override
    public int getBookmarked() {
        return bookmarked;
    }

    public int getVersionsCount() { return versionsCount; }

    public String getLockCollaboration() {
        return lockCollaboration;
    }

    public String getWelsafenEtag() {
        return welsafenEtag;
    }

    /**
     * Boxes the primitive field, so the result is never null even though the return type allows
     * it.
     */
    public Long getLastAccessedBy() {
        return lastAccessedBy;
    }

    public long getLocalCloudTimestamp() {
        return localCloudTimestamp;
    }

    public int getLocalUpToDate() {
        return localUpToDate;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getEid() {
        return eid;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    @Override
    public long getSize() {
        return size;
    }

    public String getChecksum() {
        return checksum;
    }

    @Override
    public int getLocal() {
        return local;
    }

    @Override
    public boolean isFolder() {
        return folder;
    }

    @Override
    public boolean isFile() {
        // Defined as the negation of folder, so every row is exactly one of file or folder; the
        // type checks below rely on this to reject folders.
        return !folder;
    }

    @Override
    public String getPath() {
        return path;
    }

    public String getOwner() {
        return owner;
    }

    public long getLocalTimestamp() {
        return localTimestamp;
    }

    @Override
    public boolean isViewerOnlyPermission() {
        // Parses the stored permission string on each call; calling equals on the constant keeps a
        // null parse result from throwing here.
        return PermissionLevel.VIEWER_ONLY.equals(PermissionLevel.fromString(permission));
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public String getLocalRevEid() {
        return localRevEid;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getCloudId() {
        return cloudId;
    }

    public Integer getFolderAutoUpdate() {
        return folderAutoUpdate;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean hasSubfolders() {
        return hasSubfolders;
    }

    @Override
    public Integer getActionPermission() {
        return actionPermission;
    }

    /**
     * The mime type is looked up from the name through FileTypes, not read from the mimeType
     * field. A folder always answers false, as does a name that FileTypes maps to null. For
     * example, a file whose name maps to audio/mpeg passes this prefix test.
     */
    public boolean isAudio() {
        if (!isFile()) return false;
        String mimeType = FileTypes.getMimeType(getName());
        return mimeType != null && mimeType.startsWith("audio");
    }

    public boolean isVideo() {
        if (!isFile()) return false;
        String mimeType = FileTypes.getMimeType(getName());
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Unlike the prefix checks, this one needs the exact type application/pdf.
     */
    @Override
    public boolean isPdf() {
        if (!isFile()) return false;
        String mimeType = FileTypes.getMimeType(getName());
        return mimeType != null && mimeType.equals("application/pdf");
    }

    /**
     * Decided by FileTypes from the name alone, and folders always answer false; isAutocad and
     * isShortcut follow the same pattern.
     */
    @Override
    public boolean isUrl() {
        if (!isFile()) return false;
        return FileTypes.isUrl(getName());
    }

    /**
     * True when either isAudio or isVideo is true; each does its own name lookup, so the type may
     * be looked up twice.
     */
    public boolean isMedia() {
        return isAudio() || isVideo();
    }

    public boolean isText() {
        if (!isFile()) return false;
        String mimeType = FileTypes.getMimeType(getName());
        return mimeType != null && mimeType.startsWith("text");
    }

    @Override
    public boolean isImage() {
        if (!isFile()) return false;
        String mimeType = FileTypes.getMimeType(getName());
        return mimeType != null && mimeType.startsWith("image");
    }

    public boolean isAutocad() {
        if (!isFile()) return false;
        return FileTypes.isAutocad(getName());
    }

    @Override
    public boolean isUpToDate() {
        // Only the exact value IS_UP_TO_DATE counts; for example, localUpToDate 1 gives false.
        return localUpToDate == IS_UP_TO_DATE;
    }

    @Override
    public boolean isLocal() {
        // True if the local marker is any non-zero value, or otherwise if a preview revision eid
        // is present; TextUtils.isEmpty treats null and empty alike. For example, local 0 with a
        // non-empty previewLocalRevEid gives true, while local 0 with an empty one gives false.
        return getLocal() != 0 || !TextUtils.isEmpty(getPreviewLocalRevEid());
    }

    @Override
    public boolean isShortcut() {
        if (!isFile()) return false;
        return FileTypes.isShortcut(getName());
    }

    public boolean isLockCollaboration() {
        // Treats null and the empty string alike as no collaboration lock.
        return getLockCollaboration() != null && !getLockCollaboration().isEmpty();
    }

    @Override
    public long provideTimestamp() {
        // The sort keys come from serverTimestamp, name and id, with the int id widened to long in
        // provideId.
        return serverTimestamp;
    }

    @Override
    public String provideName() {
        return name;
    }

    @Override
    public long provideId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on path only: two rows with the same path but different ids or timestamps
        // are equal, and the getClass check means a subclass instance never equals a plain
        // FileRow. This row's path must be non-null, since it is dereferenced directly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileRow row = (FileRow) o;
        return path.equals(row.path);
    }

    @Override
    public int getProvideLocal() {
        return local;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing path alone.
        return path.hashCode();
    }

    public boolean isEditable() {
        // Relies on the declaration order of PermissionLevel: any level declared after VIEWER
        // counts as editable, so reordering that enum changes this result.
        return PermissionLevel.fromString(getPermission()).ordinal() > PermissionLevel.VIEWER.ordinal();
    }

    public boolean isNotViewerOnlyPermission() {
        return !isViewerOnlyPermission();
    }

    public boolean isPreviewableForWebUI() {
        return previewable;
    }

    public String getSearchSize() {
        return searchSize;
    }

    public LinkAccessLevel getMinAccessLevel() {
        return minAccessLevel;
    }

    public boolean isProjectFolder() {
        return projectFolder;
    }

    public int getChildCount() {
        return childCount;
    }

    /**
     * Declared apart from the other fields, but parcelled and cloned like the rest.
     */
    int childCount;

    /**
     * Prefers the original revision eid and falls back to the preview one only when it is null; an
     * empty string is returned as is, unlike in isLocal, which treats empty as absent. For
     * example, localRevEid null with previewLocalRevEid abc returns abc.
     */
    public static String getAnyLocalEidPrioritizeOriginal(FileRow fileRow) {
        String localRevEid = fileRow.localRevEid;
        if (localRevEid == null)
            localRevEid = fileRow.previewLocalRevEid;

        return localRevEid;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public boolean isDocumentRoomFolder() {
        return documentRoomFolder;
    }

    @Override
    public boolean isSensitive() {
        return isSensitive;
    }

    public boolean isFileDisabled(){
        // Only files can be disabled; a sensitive folder returns false.
        return isFile() && isSensitive();
    }

    public boolean isStandardUserAccess() {
        return standardUserAccess;
    }

    @Override
    public String toString() {
        // Shows only path, the same field that decides equality.
        return "FileRow{path='" + path + "'}";
    }

    @Override
    public FileRow clone() {
        // Builds a new row and assigns each field in turn, giving a shallow copy in which strings,
        // boxed numbers and the enum are shared references. The copy equals the original because
        // the path matches. A field left out here keeps its default value in the copy.
        FileRow result = new FileRow();

        result.id = id;
        result.eid = eid;
        result.serverTimestamp = serverTimestamp;
        result.name = name;
        result.parentId = parentId;
        result.size = size;
        result.checksum = checksum;
        result.local = local;
        result.folder = folder;
        result.path=path;
        result.welsafenEtag = welsafenEtag;
        result.owner = owner;
        result.localTimestamp = localTimestamp;
        result.permission = permission;
        result.localCloudTimestamp = localCloudTimestamp;
        result.mimeType = mimeType;
        result.localRevEid = localRevEid;
        result.localUpToDate = localUpToDate;
        result.localRevCloudTimestamp = localRevCloudTimestamp;
        result.description = description;
        result.linkAccessibleBy = linkAccessibleBy;
        result.bookmarked = bookmarked;
        result.notesCount = notesCount;
        result.versionsCount = versionsCount;
        result.actionPermission = actionPermission;
        result.folderAutoUpdate = folderAutoUpdate;
        result.cloudId = cloudId;
        result.searchSize = searchSize;
        result.bookmarkName = bookmarkName;
        result.previewable = previewable;
        result.previewLocalRevEid = previewLocalRevEid;
        result.lastAccessedBy = lastAccessedBy;
        result.previewUrl = previewUrl;
        result.downloadUrl = downloadUrl;
        result.childCount = childCount;
        result.thumbnailUrl = thumbnailUrl;
        result.hasSubfolders = hasSubfolders;
        result.createdTimestamp = createdTimestamp;
        result.isLock = isLock;
        result.lockCollaboration = lockCollaboration;
        result.lockCreatedTimestamp = lockCreatedTimestamp;
        result.lockExpiresTimestamp = lockExpiresTimestamp;
        result.documentRoomFolder = documentRoomFolder;
        result.projectFolder = projectFolder;
        result.standardUserAccess = standardUserAccess;
        result.isSensitive = isSensitive;
        result.minAccessLevel = minAccessLevel;

        return result;
    }

    public void setBookmarked(int bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setLocalRevEid(String localRevEid) {
        this.localRevEid = localRevEid;
    }

    @Override
    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public void setLocal(int local) {
        // Feeds isLocal directly: any non-zero value marks the row as local.
        this.local = local;
    }

    public void setLocalUpToDate(int localUpToDate) {
        this.localUpToDate = localUpToDate;
    }

    public void setLocalTimestamp(long localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public void setPath(String path) {
        // Changing path changes equals and hashCode, so a row held as a key in a hash-based set or
        // map would stay filed under its old hash.
        this.path = path;
    }

    public void setWelsafenEtag(String welsafenEtag) {
        this.welsafenEtag = welsafenEtag;
    }

    public void setActionPermission(Integer actionPermission) {
        this.actionPermission = actionPermission;
    }

    public void setMinAccessLevel(LinkAccessLevel minAccessLevel) {
        this.minAccessLevel = minAccessLevel;
    }

    public void setLastAccessedBy(long lastAccessedBy) {
        this.lastAccessedBy = lastAccessedBy;
    }

    public void setPreviewLocalRevEid(String previewLocalRevEid) {
        this.previewLocalRevEid = previewLocalRevEid;
    }

    public void setLinkAccessibleBy(int linkAccessibleBy) {
        this.linkAccessibleBy = linkAccessibleBy;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHasSubfolders(boolean hasSubfolders) {
        this.hasSubfolders = hasSubfolders;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setLocalCloudTimestamp(long localCloudTimestamp) {
        this.localCloudTimestamp = localCloudTimestamp;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public void setLocalRevCloudTimestamp(Long localRevCloudTimestamp) {
        this.localRevCloudTimestamp = localRevCloudTimestamp;
    }

    @Override
    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setVersionsCount(int versionsCount) {
        this.versionsCount = versionsCount;
    }

    public void setDocumentRoomFolder(boolean documentRoomFolder) {
        this.documentRoomFolder = documentRoomFolder;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setProjectFolder(boolean projectFolder) {
        this.projectFolder = projectFolder;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setLockCollaboration(String lockCollaboration) {
        this.lockCollaboration = lockCollaboration;
    }

    public void setLockCreatedTimestamp(long lockCreatedTimestamp) {
        this.lockCreatedTimestamp = lockCreatedTimestamp;
    }

    public void setLockExpiresTimestamp(long lockExpiresTimestamp) {
        this.lockExpiresTimestamp = lockExpiresTimestamp;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public void setFolderAutoUpdate(Integer folderAutoUpdate) {
        this.folderAutoUpdate = folderAutoUpdate;
    }

    public void setSearchSize(String searchSize) {
        this.searchSize = searchSize;
    }

    public void setPreviewable(boolean previewable) {
        this.previewable = previewable;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setSensitive(boolean sensitive) {
        isSensitive = sensitive;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStandardUserAccess(boolean standardUserAccess) {
        this.standardUserAccess = standardUserAccess;
    }
}
