/*
 * Builds SQL WHERE-clause strings for the file lookup table. The constants select offline files:
 * rows that are not folders, have an EID, and are local or have a preview revision. The methods
 * add age, parent or EID conditions. Numbers are joined straight into the text, while EID strings
 * first pass through quoteLiteral.
 */
package com.welsafen.mobile.persistance;

public final class LocalFileQueries {

  final static String OFFLINE_LISTING = "EID NOT NULL AND isFolder=0 AND (" +
      "isLocal='1' OR local_revision_preview_eid NOT NULL)";

  static final String OFFLINE_NOT_MIGRATED_LISTING = "EID NOT NULL AND isFolder" +
      "=0 AND migration=0 AND (isLocal='1' OR " +
      "local_revision_preview_eid NOT NULL)";

  final static String OFFLINE_LISTING_FOR_DOC_PROVIDER = "EID NOT NULL AND isFolder" +
      "=0 AND isLocal='1'";

  static final String LOCAL_IMAGES = "(mType LIKE 'image%') AND EID NOT NULL AND " +
      "isFolder=0 AND (isLocal='1' OR local_revision_preview_eid" +
      " NOT NULL)";

  /**
   * A row matches when the later of local_timestamp and last_accessed_timestamp is before
   * timestamp. For timestamp 100: local 50 with accessed 80 matches the first branch, local 50
   * with accessed 120 matches neither, and local 50 with accessed NULL matches the second.
   */
  public static String localFilesOlderThanTimestamp(final Long timestamp) {
    return "("
        + "local_revision_eid NOT NULL OR local_revision_preview_eid NOT NULL) AND ("
        + "(last_accessed_timestamp < "
        + timestamp + " AND local_timestamp <= last_accessed_timestamp)"
        + " OR "
        + "(local_timestamp < "
        + timestamp + " AND (local_timestamp >= last_accessed_timestamp OR "
        + "last_accessed_timestamp IS NULL))"
        + ")";
  }

  public static String localFilesOlderThanTimestampUnderPID(final Long timestamp, int pid) {
    return "parent_id=" + pid + " AND " + localFilesOlderThanTimestamp(timestamp);
  }

  public static String localFilesByEid(final String eid) {
    return "local_revision_eid LIKE " + quoteLiteral(eid) + " OR local_revision_preview_eid LIKE " + quoteLiteral(eid);
  }

  public static String previewFilesByEid(final String eid) {
    return "local_revision_preview_eid LIKE " + quoteLiteral(eid);
  }

  /**
   * Doubles each single quote and wraps the value in quotes, so O'Hara becomes 'O''Hara' and a
   * null value becomes 'null'. Inside LIKE, % and _ still act as wildcards.
   */
  private static String quoteLiteral(final String value) {
    return "'" + String.valueOf(value).replace("'", "''") + "'";
  }

  public static String localImagesByPid(final Integer pid) {
    return "parent_id=" + pid + " AND " + "(mType LIKE 'image%') AND "
        + "EID NOT NULL AND isFolder=0 AND "
        + "(isLocal='1' OR local_revision_preview_eid NOT NULL)";
  }
}
