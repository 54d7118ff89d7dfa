/*
 * Holds the metadata of a linked file or folder. parse builds it from a JSON object, and the
 * Parcelable wrappers in this package carry it between Android components; they read the
 * package-private fields directly and rebuild through the all-arguments constructor. parse
 * descends into nested objects: preview, user and _self. _self holds linkedResources, which points
 * to folder, itemsDownload and itemContents, and the first and last of those carry a Data path.
 * Each nested parse returns null for a missing object, so absence shows up as null fields rather
 * than empty instances. Besides construction, only accessToken and linkToken can be changed,
 * through their setters.
 */
package com.welsafen.mobile.api.model;

import java.util.Locale;

import app.prefs.FileMetadata;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LinkInfo implements FileMetadata {

    /**
     * Fields have package access so the wrappers can read them directly. Adding a field means
     * adding it to the constructor, to parse, and to both write and read of LinkInfo$$Parcelable
     * at the same position.
     */
    String fileName;
    String previewLink;
    String previewUrlMimeType;
    LinkAccessLevel linkAccessType;
    String groupId;
    String entryId;
    boolean hourlySizeLimitReached;
    boolean monthlySizeLimitReached;
    String ownerName;
    long size;
    String downloadLink;
    Preview preview;
    boolean sessionUserReadPriv;
    User user;
    Self self;
    String accessToken;
    String listingLink;
    String protection;
    String expiryValue;
    String name;
    String folderId;
    String parentFolderId;
    String type;
    boolean downloadAvailable;
    boolean isBlockedDueToContentSensitivity;
    LinkAccessLevel minAccessLevel;
    boolean showSensitivityExplanation;
    String linkToken;

    /**
     * parse and the parcel read both call this constructor with positional arguments. Its
     * parameter order is the contract both rely on, and several adjacent parameters share the type
     * String.
     */
    public LinkInfo(String fileName, String previewLink, String previewUrlMimeType, LinkAccessLevel linkAccessType,
             String groupId, String entryId, boolean hourlySizeLimitReached, boolean monthlySizeLimitReached,
             String ownerName, long size, String downloadLink, Preview preview, boolean sessionUserReadPriv,
             User user, Self self, String accessToken, String listingLink, String protection,
             String expiryValue, String name, String folderId, String parentFolderId, String type,
             boolean downloadAvailable, boolean isBlockedDueToContentSensitivity, LinkAccessLevel minAccessLevel,
             boolean showSensitivityExplanation, String linkToken) {
        this.fileName = fileName;
        this.previewLink = previewLink;
        this.previewUrlMimeType = previewUrlMimeType;
        this.linkAccessType = linkAccessType;
        this.groupId = groupId;
        this.entryId = entryId;
        this.hourlySizeLimitReached = hourlySizeLimitReached;
        this.monthlySizeLimitReached = monthlySizeLimitReached;
        this.ownerName = ownerName;
        this.size = size;
        this.downloadLink = downloadLink;
        this.preview = preview;
        this.sessionUserReadPriv = sessionUserReadPriv;
        this.user = user;
        this.self = self;
        this.accessToken = accessToken;
        this.listingLink = listingLink;
        this.protection = protection;
        this.expiryValue = expiryValue;
        this.name = name;
        this.folderId = folderId;
        this.parentFolderId = parentFolderId;
        this.type = type;
        this.downloadAvailable = downloadAvailable;
        this.isBlockedDueToContentSensitivity = isBlockedDueToContentSensitivity;
        this.minAccessLevel = minAccessLevel;
        this.showSensitivityExplanation = showSensitivityExplanation;
        this.linkToken = linkToken;
    }

    /**
     * Maps JSON keys onto the constructor. A missing string becomes null, a missing boolean
     * becomes false and a missing size becomes -1. The file name is read from the key "filename",
     * which differs in case from the field, and the Self object comes from the key "_self".
     */
    public static LinkInfo parse(JSONObject jsonObject) {
        // linkAccessType falls back to "anyone" and is uppercased with Locale.US, so both a
        // missing key and "anyone" give ANYONE. minAccessLevel falls back to NOONE. A value that
        // names no LinkAccessLevel constant makes valueOf throw IllegalArgumentException out of
        // parse. Using Locale.US keeps the case mapping independent of the device locale.
        // sessionUserReadPriv uses optBoolean with no fallback, which yields false when the key is
        // missing. linkToken is always null here.
        return new LinkInfo(jsonObject.optString("filename", null),
                jsonObject.optString("previewLink", null),
                jsonObject.optString("previewUrlMimeType", null),
                LinkAccessLevel.valueOf(jsonObject.optString("linkAccessType", LinkAccessLevel.ANYONE.toString().toLowerCase(Locale.US)).toUpperCase(Locale.US)),
                jsonObject.optString("groupId", null),
                jsonObject.optString("entryId", null),
                jsonObject.optBoolean("hourlySizeLimitReached", false),
                jsonObject.optBoolean("monthlySizeLimitReached", false),
                jsonObject.optString("ownerName", null),
                jsonObject.optLong("size", -1),
                jsonObject.optString("downloadLink", null),
                Preview.parse(jsonObject.optJSONObject("preview")),
                jsonObject.optBoolean("sessionUserReadPriv"),
                User.parse(jsonObject.optJSONObject("user")),
                Self.parse(jsonObject.optJSONObject("_self")),
                jsonObject.optString("accessToken", null),
                jsonObject.optString("listingLink", null),
                jsonObject.optString("protection", null),
                jsonObject.optString("expiryValue", null),
                jsonObject.optString("name", null),
                jsonObject.optString("folderId", null),
                jsonObject.optString("parentFolderId", null),
                jsonObject.optString("type", null),
                jsonObject.optBoolean("downloadAvailable", false),
                jsonObject.optBoolean("isBlockedDueToContentSensitivity", false),
                LinkAccessLevel.valueOf(jsonObject.optString("minAccessLevel", LinkAccessLevel.NOONE.toString()).toUpperCase(Locale.US)),
                jsonObject.optBoolean("showSensitivityExplanation", false),
                null);
    }

    @Override
    public LinkAccessLevel getLinkAccessType() {
        return linkAccessType;
    }

    public boolean isHourlySizeLimitReached() {
        return hourlySizeLimitReached;
    }

    public boolean isMonthlySizeLimitReached() {
        return monthlySizeLimitReached;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    public CharSequence getOwnerName() {
        return ownerName;
    }

    @Override
    public String getDownloadLink() {
        return downloadLink;
    }

    public Preview getPreview() {
        return preview;
    }

    public String getPreviewUrlMimeType() {
        return previewUrlMimeType;
    }

    public String getPreviewLink() {
        return previewLink;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getEntryId() {
        return entryId;
    }

    public User getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getParentFolderId() {
        return parentFolderId;
    }

    public String getProtection() {
        return protection;
    }

    @Override
    public String getType() {
        return type;
    }

    public Self getSelf() {
        return self;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * parse never fills linkToken. Only setLinkToken, or a parcel read of an object that had it
     * set, supplies a value.
     */
    public String getLinkToken() {
        return linkToken;
    }

    public void setLinkToken(String linkToken) {
        this.linkToken = linkToken;
    }

    public boolean isDownloadAvailable() {
        return downloadAvailable;
    }

    public boolean isBlockedDueToContentSensitivity() {
        return isBlockedDueToContentSensitivity;
    }

    /**
     * This overwrites the token taken from JSON. The parcel wrapper reads the field at write time,
     * so the new value travels with the object.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public LinkAccessLevel getMinAccessLevel() {
        return minAccessLevel;
    }

    public boolean showSensitivityExplanation() {
        return showSensitivityExplanation;
    }

    /**
     * Describes a request target: a url, a method and an optional Data payload.
     */
    @Parcel
    public static class Folder {
        String url;
        String method;
        Data data;

        public Folder(String url, String method, Data data) {
            this.url = url;
            this.method = method;
            this.data = data;
        }

        /**
         * Returns null for a null object. Missing url or method become null, and a missing "data"
         * gives a null Data.
         */
        public static Folder parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String url = jsonObject.optString("url", null);
            String method = jsonObject.optString("method", null);
            Data data = Data.parse(jsonObject.optJSONObject("data"));

            return new Folder(url, method, data);
        }

        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * Built from the "_self" key by LinkInfo.parse. Holds a url and the linked resources reachable
     * from it.
     */
    @Parcel
    public static class Self {
        String url;
        LinkedResources linkedResources;

        public Self(String url, LinkedResources linkedResources) {
            this.url = url;
            this.linkedResources = linkedResources;
        }

        /**
         * A null object gives null. A missing "linkedResources" leaves that field null rather than
         * creating an empty instance.
         */
        public static Self parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String url = jsonObject.optString("url", null);
            LinkedResources linkedResources = LinkedResources.parse(jsonObject.optJSONObject("linkedResources"));

            return new Self(url, linkedResources);
        }

        public String getUrl() {
            return url;
        }

        public LinkedResources getLinkedResources() {
            return linkedResources;
        }
    }

    /**
     * Groups the three optional request targets. Each one is independently null when its key is
     * absent.
     */
    @Parcel
    public static class LinkedResources {
        Folder folder;
        ItemsDownload itemsDownload;
        ItemContents itemContents;

        public LinkedResources(Folder folder, ItemsDownload itemsDownload, ItemContents itemContents) {
            this.folder = folder;
            this.itemsDownload = itemsDownload;
            this.itemContents = itemContents;
        }

        /**
         * Each child parse receives optJSONObject, which returns null for a missing or non-object
         * value, so the matching field ends up null.
         */
        public static LinkedResources parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            Folder folder = Folder.parse(jsonObject.optJSONObject("folder"));
            ItemsDownload itemsDownload = ItemsDownload.parse(jsonObject.optJSONObject("itemsDownload"));
            ItemContents itemContents = ItemContents.parse(jsonObject.optJSONObject("itemContents"));

            return new LinkedResources(folder, itemsDownload, itemContents);
        }

        public Folder getFolder() {
            return folder;
        }

        public ItemsDownload getItemsDownload() {
            return itemsDownload;
        }

        public ItemContents getItemContents() {
            return itemContents;
        }
    }

    /**
     * Same shape as Folder: url, method and a Data payload.
     */
    @Parcel
    public static class ItemContents {
        String url;
        String method;
        Data data;

        public ItemContents(String url, String method, Data data) {
            this.url = url;
            this.method = method;
            this.data = data;
        }

        /**
         * Null input gives null. Absent keys give null fields.
         */
        public static ItemContents parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String url = jsonObject.optString("url", null);
            String method = jsonObject.optString("method", null);
            Data data = Data.parse(jsonObject.optJSONObject("data"));

            return new ItemContents(url, method, data);
        }

        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * A request target with only url and method, with no Data payload.
     */
    @Parcel
    public static class ItemsDownload {
        String url;
        String method;

        public ItemsDownload(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public static ItemsDownload parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String url = jsonObject.optString("url", null);
            String method = jsonObject.optString("method", null);

            return new ItemsDownload(url, method);
        }

        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }
    }

    /**
     * First and last name, each null when absent from the JSON.
     */
    @Parcel
    public static class User {
        String firstName;
        String lastName;

        public User(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public static User parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String firstName = jsonObject.optString("firstName", null);
            String lastName = jsonObject.optString("lastName", null);

            return new User(firstName, lastName);
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    /**
     * Wraps a single path string. The same Data instance may be shared by Folder and ItemContents
     * within one parcel.
     */
    @Parcel
    public static class Data {
        String path;

        public Data(String path) {
            this.path = path;
        }

        public static Data parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String path = jsonObject.optString("path", null);
            return new Data(path);
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Preview image location and its page count.
     */
    @Parcel
    public static class Preview {
        String pngPath;
        int pngPageCount;

        public Preview(String pngPath, int pngPageCount) {
            this.pngPath = pngPath;
            this.pngPageCount = pngPageCount;
        }

        /**
         * optString can return the text "null" when the JSON holds an explicit null, so that text
         * is mapped to a real null. For example, {"pngPath": null} and {} both give a null
         * pngPath. pngPageCount defaults to 0 when missing.
         */
        public static Preview parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String pngPath = jsonObject.optString("pngPath", null);

            return new Preview("null".equals(pngPath) ? null : pngPath, jsonObject.optInt("pngPageCount", 0));
        }

        public String getPngPath() {
            return pngPath;
        }

        public int getPngPageCount() {
            return pngPageCount;
        }
    }
}
