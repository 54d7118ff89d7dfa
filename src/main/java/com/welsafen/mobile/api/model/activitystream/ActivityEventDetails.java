/*
 * Parsed details of an activity event: the action, source and target paths, optional file
 * properties and linked resources, a rename flag and comment text. fromJson turns the action
 * string into an ActionType and then calls one static getter per optional key, each returning null
 * or false when its key is absent. The instance accessors derive values from those fields: the
 * path to show, entry and group ids, size, time, the thumbnail flag and whether the event concerns
 * a file. They fall back to null, 0 or false when the nested object is missing.
 */
package com.welsafen.mobile.api.model.activitystream;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class ActivityEventDetails
{
    /**
     * Constants are matched by exact name against the JSON action string and are parcelled by
     * name, so renaming one breaks both mappings.
     */
    public enum ActionType
    {
        ADD_FOLDER,
        ADD_FILE,
        MOVE_FOLDER,
        COPY_FOLDER,
        MOVE_FILE,
        COPY_FILE,
        DELETE_FOLDER,
        DELETE_FILE,
        RESTORE_FROM_TRASH,
        SET_COMMENT_EVENT,
        UNSUPPORTED,
    }

    ActionType action;
    String         targetPath;
    String         sourcePath;
    FileProperties fileProperties;
    LinkedResources linkedResources;
    boolean rename;
    String commentText;

    /**
     * Used by the Parcel wrapper, which creates an empty instance and sets each field.
     */
    public ActivityEventDetails(){}

    public ActivityEventDetails(ActionType action, String targetPath, String sourcePath,
                                FileProperties fileProperties, LinkedResources linkedResources, boolean rename,
                                String commentText) {
        this.action = action;
        this.targetPath = targetPath;
        this.sourcePath = sourcePath;
        this.fileProperties = fileProperties;
        this.linkedResources = linkedResources;
        this.rename = rename;
        this.commentText = commentText;
    }

    /**
     * Used for unrecognised actions; every other field keeps its default of null or false.
     */
    public ActivityEventDetails(ActionType action) {
        this.action = action;
    }

    private static final String        JSON_PARM_TARGET         = "target";
    private static final String        JSON_PARM_SOURCE         = "source";
    private static final String        JSON_PARM_PATH           = "path";
    private static final String        JSON_PARM_FILEPROPERTIES = "fileProperties";
    private static final String JSON_PARM_SELF = "_self";
    private static final String JSON_PARM_LINKEDRESOURCES = "linkedResources";
    private static final String JSON_PARM_RENAME = "rename";
    private static final String JSON_PARM_COMMENT_TEXT = "commentText";

    public static ActivityEventDetails fromJson(String action, JSONObject details) throws JSONException {
        ActionType actionType;

        try {
            // valueOf is exact and case-sensitive: "ADD_FILE" maps, while "add_file" falls to
            // UNSUPPORTED.
            actionType = ActionType.valueOf(action);
        } catch (IllegalArgumentException e) {
            // Unknown actions return before any details key is read, so malformed details cannot
            // throw for them.
            return new ActivityEventDetails(ActionType.UNSUPPORTED);
        }
        return new ActivityEventDetails(actionType,
                getTargetPath(details),
                getSourcePath(details),
                getFileProperties(details),
                getLinkedResources(details),
                getRename(details),
                getCommentText(details));
    }

    public static String getCommentText(JSONObject details) throws JSONException {
        if (details.has(JSON_PARM_COMMENT_TEXT)) return details.getString(JSON_PARM_COMMENT_TEXT);
        return null;
    }

    public static boolean getRename(JSONObject details) throws JSONException {
        // A present rename key must be a boolean or a true/false string, else getBoolean throws
        // JSONException.
        if (details.has(JSON_PARM_RENAME)) return details.getBoolean(JSON_PARM_RENAME);
        return false;
    }

    public static LinkedResources getLinkedResources(JSONObject details) throws JSONException {
        // Linked resources sit one level down, at _self.linkedResources; either level missing
        // gives null.
        if (!details.has(JSON_PARM_SELF)) return null;
        JSONObject self = details.getJSONObject(JSON_PARM_SELF);
        if (!self.has(JSON_PARM_LINKEDRESOURCES)) return null;

        return LinkedResources.fromJson(self.getJSONObject(JSON_PARM_LINKEDRESOURCES));
    }

    public static final FileProperties getFileProperties(JSONObject details) throws JSONException {
        if (!details.has(JSON_PARM_FILEPROPERTIES)) return null;
        JSONObject json = details.getJSONObject(JSON_PARM_FILEPROPERTIES);

        return FileProperties.fromJson(json);
    }

    public static final String getSourcePath(JSONObject details) throws JSONException {
        if (!details.has(JSON_PARM_SOURCE)) return null;
        // A present source must be an object holding a path string, otherwise getJSONObject or
        // getString throws JSONException.
        return details.getJSONObject(JSON_PARM_SOURCE).getString(JSON_PARM_PATH);
    }

    public static final String getTargetPath(JSONObject details) throws JSONException {
        if (!details.has(JSON_PARM_TARGET)) return null;
        return details.getJSONObject(JSON_PARM_TARGET).getString(JSON_PARM_PATH);
    }

    public ActionType getAction() {
        return action;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getEid() {
        if (fileProperties == null) return null;
        return fileProperties.entryId;
    }

    public FileProperties getFileProperties() {
        return fileProperties;
    }

    public String getGroupId() {
        if (fileProperties == null) return null;
        return fileProperties.groupId;
    }

    public long getLastModifiedTime() {
        if (fileProperties == null) return 0;
        return fileProperties.lastModifiedTime;
    }

    public LinkedResources getLinkedResources() {
        return linkedResources;
    }

    public String getPath() {
        // Delete actions take the path from the source and others from the target, so DELETE_FILE
        // with source "/a/b.txt" returns "/a/b.txt" while MOVE_FILE returns its target path.
        return (isDeleteAction()) ? sourcePath : targetPath;
    }

    public long getSize() {
        if (fileProperties == null) return 0l;
        return fileProperties.size;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public boolean hasThumbnail() {
        if (linkedResources == null) return false;
        return linkedResources.hasThumbnail;
    }

    public boolean isAboutFile() {
        switch (getAction()) {
            case ADD_FOLDER:
            case MOVE_FOLDER:
            case COPY_FOLDER:
            case DELETE_FOLDER:
                return false;

            case ADD_FILE:
            case MOVE_FILE:
            case COPY_FILE:
            case DELETE_FILE:
            case SET_COMMENT_EVENT:
                return true;
            // Restore events count as file events only when fileProperties was present in the
            // JSON.
            case RESTORE_FROM_TRASH:
                return fileProperties != null;
        }
        // Reached for UNSUPPORTED, which has no case above.
        return false;
    }

    public boolean isCommentAction() {
        return action == ActionType.SET_COMMENT_EVENT;
    }

    public boolean isDeleteAction() {
        return action == ActionType.DELETE_FILE || action == ActionType.DELETE_FOLDER;
    }

    public boolean isRename() {
        return rename;
    }
}
