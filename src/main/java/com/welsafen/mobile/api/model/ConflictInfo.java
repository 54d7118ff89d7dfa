/*
 * Immutable record of a conflict: a response code, an entry id, a local timestamp and the
 * conflicting path, each read back through a getter.
 */
package com.welsafen.mobile.api.model;

import app.text.StringUtilsKt;

public final class ConflictInfo {

    private final String conflictingPath;

    private final String eid;

    private final long localTimestamp;

    private final int responseCode;

    public ConflictInfo(int responseCode, String eid, long localTimestamp, String conflictingPath) {
        this.responseCode = responseCode;
        this.eid = eid;
        this.localTimestamp = localTimestamp;
        this.conflictingPath = conflictingPath;
    }

    public String getConflictingPath() {
        return conflictingPath;
    }

    public String getEid() {
        // The stored id is not changed at construction; it goes through
        // StringUtilsKt.unwrapOptional on every read.
        return StringUtilsKt.unwrapOptional(eid);
    }

    public long getLocalTimestamp() {
        return localTimestamp;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
