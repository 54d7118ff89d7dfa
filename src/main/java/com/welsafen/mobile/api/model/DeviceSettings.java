/*
 * Immutable holder for five device-level flags plus two raw org.json payloads. The constructor
 * takes the flags in a different order from their field declarations (clearAutoFolderUpdate,
 * encryptionTurnedOn, removeAllLocalFiles, then the two access-degraded flags), so a caller must
 * follow the parameter list.
 */
package com.welsafen.mobile.api.model;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceSettings {

    private final boolean allPrivateFolderAccessDegraded;

    private final boolean clearAutoFolderUpdate;

    private final boolean encryptionTurnedOn;

    private final boolean myPrivateFolderAccessDegraded;

    private final JSONArray pendingDeviceActions;

    private final boolean removeAllLocalFiles;

    private final JSONObject wgInfo;

    public DeviceSettings(boolean clearAutoFolderUpdate, boolean encryptionTurnedOn, boolean removeAllLocalFiles, boolean allPrivateFolderAccessDegraded, boolean myPrivateFolderAccessDegraded, JSONObject wgInfo, JSONArray pendingDeviceActions) {
        this.clearAutoFolderUpdate = clearAutoFolderUpdate;
        this.encryptionTurnedOn = encryptionTurnedOn;
        this.removeAllLocalFiles = removeAllLocalFiles;
        this.allPrivateFolderAccessDegraded = allPrivateFolderAccessDegraded;
        this.myPrivateFolderAccessDegraded = myPrivateFolderAccessDegraded;
        // wgInfo comes before pendingDeviceActions in the parameters, though it is declared after
        // it.
        this.wgInfo = wgInfo;
        this.pendingDeviceActions = pendingDeviceActions;
    }

    /**
     * Returns the stored JSONArray itself, not a copy. Anything a caller puts into it is seen by
     * every other reader of this object.
     */
    public JSONArray getRawPendingDeviceActions() {
        return pendingDeviceActions;
    }

    /**
     * Like the array getter, this hands out the stored mutable JSONObject.
     */
    public JSONObject getRawWgInfo() {
        return wgInfo;
    }

    public boolean isAllPrivateFolderAccessDegraded() {
        return allPrivateFolderAccessDegraded;
    }

    public boolean isClearAutoFolderUpdate() {
        return clearAutoFolderUpdate;
    }

    public boolean isEncryptionTurnedOn() {
        return encryptionTurnedOn;
    }

    public boolean isMyPrivateFolderAccessDegraded() {
        return myPrivateFolderAccessDegraded;
    }

    public boolean isRemoveAllLocalFiles() {
        return removeAllLocalFiles;
    }
}
