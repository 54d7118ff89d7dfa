/*
 * Carries the data for fetching one file: path, cloud and local entry ids, the requested entry id,
 * size, a local-target flag and a sync id. The nested factory fills these from raw values, a
 * FileRow or a VersionItem. It derives the target flag through StorageTargetResolver and filters
 * the local id through validateLocalEid. Fields are package-visible because the Parcel wrapper
 * reads them directly, and only ignorePreview can change after construction.
 */
package com.welsafen.mobile.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.user.User2;

import org.parceler.Parcel;

import app.text.StringUtilsKt;

@Parcel public class GetFileCommand {

  String path;
  /**
   * Kept as an int rather than a boolean and written to the parcel unchanged. Every factory method
   * takes its value from StorageTargetResolver.
   */
  int targetIsLocal;
  String cloudEid;
  long size;
  String localEntryId;
  String requestedEntryId;
  boolean ignorePreview;
  String fileSyncDbId;

  public GetFileCommand(String path, int targetIsLocal, String cloudEid, long size, String localEntryId, String requestedEntryId, boolean ignorePreview, String fileSyncDbId) {
    this.path = path;
    this.targetIsLocal = targetIsLocal;
    this.cloudEid = cloudEid;
    this.size = size;
    this.localEntryId = localEntryId;
    this.requestedEntryId = requestedEntryId;
    this.ignorePreview = ignorePreview;
    this.fileSyncDbId = fileSyncDbId;
  }

  public String getCloudEid() {
    return cloudEid;
  }

  public String getFileSyncDbId() {
    return fileSyncDbId;
  }

  public String getLocalEntryId() {
    return localEntryId;
  }

  public String getPath() {
    return path;
  }

  public String getRequestedEntryId() {
    return requestedEntryId;
  }

  public long getSize() {
    return size;
  }

  public int getTargetIsLocal() {
    return targetIsLocal;
  }

  public boolean isIgnorePreview() {
    return ignorePreview;
  }

  public void setIgnorePreview(boolean ignorePreview) {
    this.ignorePreview = ignorePreview;
  }

  public static final class GetFileCommandFactory {

    /**
     * Latest-version form: requestedEntryId stays null and ignorePreview false, and the local id
     * is kept only if validateLocalEid accepts it.
     */
    public static GetFileCommand mostRecentVersion(String path, String cloudEid, int local, String localEid, boolean storeOnLocalDevice, long sizeStored, String fileSyncDbId) {
      return new GetFileCommand(path, StorageTargetResolver.getTargetIsLocal(storeOnLocalDevice, local),
          cloudEid, sizeStored, validateLocalEid(local, localEid), null, false, fileSyncDbId);
    }

    public static GetFileCommand mostRecentVersionFromFileRow(FileRow fileRow, Context context, boolean storeOnLocalDevice, String fileSyncDbId) {
      return GetFileCommandFactory.mostRecentVersion(fileRow.getPath(), fileRow.getEid(), fileRow.getLocal(), fileRow.getLocalRevEid(), storeOnLocalDevice, fileRow.getSize(), fileSyncDbId);
    }

    public static GetFileCommand mostRecentVersionFromFileRow(FileRow fileRow, Context context, boolean storeOnLocalDevice, String fileSyncDbId, User2 loggedInUserCaptor) {
      return GetFileCommandFactory.mostRecentVersion(fileRow.getPath(), fileRow.getEid(), fileRow.getLocal(), fileRow.getLocalRevEid(), storeOnLocalDevice, fileRow.getSize(), fileSyncDbId, loggedInUserCaptor);
    }

    /**
     * Same as the seven-argument form, except that loggedInUserCaptor is also passed to
     * StorageTargetResolver when deriving the target flag.
     */
    public static GetFileCommand mostRecentVersion(String path, String cloudEid, int local, String localEid, boolean storeOnLocalDevice, long sizeStored, String fileSyncDbId, User2 loggedInUserCaptor) {
      return new GetFileCommand(path, StorageTargetResolver.getTargetIsLocal(storeOnLocalDevice, local, loggedInUserCaptor),
          cloudEid, sizeStored, validateLocalEid(local, localEid), null, false, fileSyncDbId);
    }

    /**
     * No fileSyncDbId is given, so StringUtilsKt.empty() is used.
     */
    public static GetFileCommand mostRecentVersionFromFileRow(com.welsafen.mobile.model.FileRow fileRow, Context context, boolean storeOnLocalDevice) {
      return GetFileCommandFactory.mostRecentVersion(fileRow.getPath(), fileRow.getEid(), fileRow.getLocal(), fileRow.getLocalRevEid(), storeOnLocalDevice, fileRow.getSize());
    }

    /**
     * Fills in only the sync id and otherwise keeps every rule of the seven-argument form.
     */
    public static GetFileCommand mostRecentVersion(String path, String cloudEid, int local, String localEid, boolean storeOnLocalDevice, long sizeStored) {
      return GetFileCommandFactory.mostRecentVersion(path, cloudEid, local, localEid, storeOnLocalDevice, sizeStored, StringUtilsKt.empty());
    }

    // The local entry id is only usable for a locally stored file with a known id.
    private static String validateLocalEid(int local, String localEid) {
      // Example: local 1 with localEid "EID_UNKNOWN" gives null, as does local 0 with any id.
      // Local 1 with any other non-empty id returns that id. TextUtils.isEmpty also catches null,
      // so equals never runs on null.
      if (local == 0 || TextUtils.isEmpty(localEid) || localEid.equals("EID_UNKNOWN")) {
        return null;
      }
      return localEid;
    }

    /**
     * Asks for a particular version by entryId with a size chosen by the caller. Path, cloud id
     * and local flag come from the FileRow, and the sync id is StringUtilsKt.empty().
     */
    public static GetFileCommand specificVersion(String entryId, long size, com.welsafen.mobile.model.FileRow fileRow, boolean storeLocally) {
      return new GetFileCommand(fileRow.getPath(), StorageTargetResolver.getTargetIsLocal(storeLocally, fileRow.getLocal()),
          fileRow.getEid(), size, validateLocalEid(fileRow.getLocal(), fileRow.getLocalRevEid()), entryId, false, StringUtilsKt.empty());
    }

    /**
     * Unlike the other specificVersion forms, this one stores the given localEid as is, without
     * validateLocalEid, so callers pass null themselves when there is no usable local copy.
     */
    public static GetFileCommand specificVersion(String entryId, String localEid, long size, com.welsafen.mobile.model.FileRow fileRow, boolean storeLocally) {
      return new GetFileCommand(fileRow.getPath(), StorageTargetResolver.getTargetIsLocal(storeLocally, fileRow.getLocal()),
          fileRow.getEid(), size, localEid, entryId, false, StringUtilsKt.empty());
    }

    /**
     * Takes both the entry id and the size from the VersionItem instead of from separate
     * arguments.
     */
    public static GetFileCommand specificVersion(VersionItem item, FileRow fileRow, boolean storeLocally) {
      return new GetFileCommand(fileRow.getPath(), StorageTargetResolver.getTargetIsLocal(storeLocally, fileRow.getLocal()),
          fileRow.getEid(), item.getSize(), validateLocalEid(fileRow.getLocal(), fileRow.getLocalRevEid()), item.getEntryId(), false, StringUtilsKt.empty());
    }

    /**
     * Passes false as the store-locally choice to the resolver, uses size 0 and no local id, and
     * requests the cloud id itself as the entry id.
     */
    public static GetFileCommand pdfPreview(String path, int local, String cloudEid, Context context) {
      return new GetFileCommand(path, StorageTargetResolver.getTargetIsLocal(false, local),
          cloudEid, 0, null, cloudEid, false, StringUtilsKt.empty());
    }

    public static GetFileCommand pdfPreview(String path, int local, String cloudEid, Context context, User2 loggedInUserCaptor) {
      return new GetFileCommand(path, StorageTargetResolver.getTargetIsLocal(false, local, loggedInUserCaptor),
          cloudEid, 0, null, cloudEid, false, StringUtilsKt.empty());
    }
  }

}
