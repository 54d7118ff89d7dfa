/*
 * Declares the main REST surface used against the file store host: item lookup and listing,
 * create, rename, move, copy, delete and restore, versions, metadata, permissions, sharing,
 * search, notifications, device registration and login-related calls. Most request bodies are
 * small JSONObject subclasses defined below whose constructors fill fixed keys. The /fsi item
 * calls name their operation in a "_method" field and pick a vendor Content-Type. Paths starting
 * with "/" resolve against the host root, so any path on the base URL is dropped.
 * FileSystemServiceProvider builds the instances, and its converter list decides how each body and
 * result type is encoded.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.details.metadata.MetadataDictionary;
import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.model.AuthTokenResponse;
import com.welsafen.mobile.api.model.CustomerWorkgroup;
import com.welsafen.mobile.api.model.Description;
import com.welsafen.mobile.api.model.EntryPermissions;
import com.welsafen.mobile.api.model.EntryVersionStatus;
import com.welsafen.mobile.api.model.FileAccessSettings;
import com.welsafen.mobile.api.model.FolderSize;
import com.welsafen.mobile.api.model.IntegrationData;
import com.welsafen.mobile.api.model.IntegrationLink;
import com.welsafen.mobile.api.model.LinkShareInfo;
import com.welsafen.mobile.api.model.MoveRequestBody;
import com.welsafen.mobile.api.model.PathPermissions;
import com.welsafen.mobile.api.model.ResourceUrl;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent;
import com.welsafen.mobile.helpers.UndoDeleteHelper;
import com.welsafen.mobile.permissions.SharedUser;
import com.welsafen.mobile.send.ShareRequest;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.versions.VersionItem;
import com.welsafen.seltaria.api.SmartFolderResponse;
import com.welsafen.templates.TemplateResponse;

import bulk.BulkResponse;
import app.device.DeviceInfo;
import app.data.history.SearchHistoryEntry;
import api.lockrequest.ResourceLockRequest;
import app.logging3.LogCounter;
import preview.model.PreviewResponse;
import app.model.search.SearchResultsResponse;
import app.sendrequest.EntryIdsPayload;
import search.SearchResultPage;
import api.search.SearchRequestBody;
import com.welsafen.mobile.api.model.TermsOfService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit endpoints for file system, search, sharing, device and account calls. Every method
 * returns Observable except getPermissionsUsers, which returns a plain Call.
 */
public interface FileSystemService {

    /**
     * Upper bound on entries asked for per folder listing; DirectoryQuery sends it as the limit
     * field.
     */
    int MAX_FILES_IN_FOLDER = 50000;

    // workgroup
    @GET("/rest/public/1.0/sharing-restriction/settings")
    Observable<Object> checkRestrictionsFeature();

    // search
    @POST("/rest/public/1.0/search")
    Observable<SearchResultPage> search(@Body SearchRequestBody requestBody);

    @Headers("Content-Type: application/json")
    @GET("/rest/public/1.0/fs/{fileOrFolder}/{cloudId}/properties")
    Observable<SearchResultsResponse> getMetadata(@Path("fileOrFolder") String fileOrFolder, @Path("cloudId") String id);

    @GET("/rest/public/1.0/properties/namespace")
    Observable<List<MetadataDictionary>> getMetadataDictionary();

    @GET("/rest/public/1.0/userinsights/recents/fssearch")
    Observable<List<SearchHistoryEntry>> getSearchHistory(@Query("limit") int limit);

    // fs

    @GET("/rest/public/1.0/fsi/{id}?additionalFields=COLLABORATION&additionalFields=DOCUMENT_ROOM&additionalFields=PROJECT_FOLDER&additionalFields=STANDARD_USER_HAS_ACCESS")
    @Headers("Content-Type: application/json")
    Observable<JSONObject> getFileById(@Path("id") String id, @Query("limit") int limit);

    /**
     * Listing, path lookup and template lookup all share this POST to /fsi with the item.query
     * media type. They differ only in the body, and each of those bodies sets "_method" to GET.
     */
    @Headers("Content-Type: application/vnd.welsafen.fsi.item.query+json;v=1")
    @POST("/rest/public/1.0/fsi")
    Observable<JSONObject> getDirectory(@Body DirectoryQuery directoryQuery);

    /**
     * The caller's string is sent unchanged as a Last-Modified request header alongside the path
     * query body.
     */
    @Headers("Content-Type: application/vnd.welsafen.fsi.item.query+json;v=1")
    @POST("/rest/public/1.0/fsi")
    Observable<JSONObject> getFileByPath(@Header("Last-Modified") String today, @Body FileByPathQuery fileByPathQuery);

    @Headers("Content-Type: application/vnd.welsafen.fsi.item.query+json;v=1")
    @POST("/rest/public/1.0/fsi")
    Observable<JSONObject> getTemplates(@Body TemplateQuery query);

    /**
     * Deletion is a bulk POST to /fsi-trash; undoDelete posts entries to restoreFromTrash to bring
     * them back.
     */
    @Headers("Content-Type: application/vnd.welsafen.fsi.bulk+json; v=1")
    @POST("/rest/public/1.0/fsi-trash")
    Observable<BulkResponse> delete(@Body MoveRequestBody body);

    /**
     * Posts a CopyRequest, whose action is always "copy", to the /api/v1/fs/ids endpoint for the
     * source item and reads the reply as a TemplateResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/fs/ids/{type}/{id}")
    Observable<TemplateResponse> createTemplateFrom(@Path("type") String type, @Path("id") String id, @Body CopyRequest body);

    @Headers("Content-Type: application/vnd.welsafen.fsi.item.create+json;v=1")
    @POST("/rest/public/1.0/fsi/contents")
    Observable<JSONObject> createDirectory(@Body CreateDirectoryBody body);

    /**
     * The URL is passed whole, so the caller builds it. The body's lowercased action field tells
     * which of the two operations to run.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<Void> moveCopy(@Url String url, @Body MoveCopyRequest body);

    /**
     * Shares /fsi with the queries but carries "_method" PATCH under the item.update media type. A
     * null overwrite is dropped from the body by org.json put rather than sent.
     */
    @Headers("Content-Type: application/vnd.welsafen.fsi.item.update+json;v=1")
    @POST("/rest/public/1.0/fsi")
    Observable<FileItem> rename(@Body RenameBody body);

    /**
     * Same /fsi endpoint as rename, but with the bulk.update media type and a ResourceLockRequest
     * body.
     */
    @Headers("Content-Type: application/vnd.welsafen.fsi.bulk.update+json; v=1")
    @POST("/rest/public/1.0/fsi")
    Observable<Object> lockFile(@Body ResourceLockRequest request);

    /**
     * The URL is supplied whole by the caller, and the body nests the text as
     * {"folderDescription": {"description": ...}}.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<Description> setDirectoryDescription(@Url String url, @Body FolderDescriptionBody body);

    @Headers("Content-Type: application/json")
    @POST("/rest/public/FileMetadataService/1.0/validateZipFileMetadata")
    Observable<FolderSize> getDownloadSize(@Body ZipDownloadRequest requestBody);

    @GET("/rest/public/FileMetadataService/1.0/getSummaryRevision")
    Observable<ArrayList<VersionItem>> getVersions(@Query("entryId") String entryId);

    @Headers("Content-Type: application/json")
    @POST("/rest/public/FileMetadataService/3.0/isLatestVersion")
    Observable<ArrayList<EntryVersionStatus>> checkIsLatestVersions(@Body ItemsResponse itemsResponse);

    // activitystream
    @GET("/rest/public/2.0/events/folder/{folderId}")
    Observable<ArrayList<ActivityEvent>> getActivityEvents(@Path("folderId") String folderIdName, @Query("eventId") Long cursor, @Query("limit") int limitNumber, @Query("withViewerOnly") boolean viewerOnly);

    // userpreferences

    @retrofit2.http.PATCH("/rest/public/1.0/notifications/{id}")
    Observable<UserNotification> updateNotificationState(@Path("id") long notificationId, @Body NotificationStateBody data);

    /**
     * The TermsOfService object itself is the preferences body.
     */
    @Headers("Content-Type: application/json")
    @POST("/rest/public/UserPreferenceRestService/1.0/setUserPreferences")
    Observable<Void> setUserPreferences(@Body TermsOfService termsOfService);

    /**
     * Posts the device description to the device endpoint and returns the raw JSON reply. Retrofit
     * writes the boolean header with String.valueOf, so Is_login_Request is "true" or "false".
     */
    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/device/{deviceId}")
    Observable<JSONObject> getWorkgroupInfo(@Header("Is_login_Request") boolean shouldRegisterDevice, @Body DeviceInfo deviceInfo, @Path("deviceId") String deviceId);

    /**
     * Body is a PushSettingsBody, which may carry an explicit null token.
     */
    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/device/{deviceId}/push-settings")
    Observable<Void> pushSettings(@Path("deviceId") String deviceId, @Body PushSettingsBody body);

    // users
    @GET("/rest/public/DirectoryService/1.0/getUsersAndGroups?onlyUsers=true&skipEmptyEmailAddresses=true")
    Observable<ArrayList<SharedUser>> getEmails(@Query("q") String query);

    @POST("/rest/public/PermissionsService/1.0/setPermission")
    Observable<Void> setPermissions(@Body PathPermissions newPermissions);

    // permissions
    @GET("/rest/public/PermissionsService/2.0/getPermission")
    Observable<EntryPermissions> getPermissions(@Query(encoded = true, value = "folder") String folder);

    /**
     * This returns a plain Call, so callers must execute or enqueue it themselves. It does not go
     * through the Observable adapter.
     */
    @GET("/rest/public/1.0/fsi/{folderId}/permissions/subjects/users")
    Call<ArrayList<SharedUser>> getPermissionsUsers(@Path("folderId") String folderId, @Query("q") String query, @Query("limit") int max);

    // share
    @GET("/rest/public/1.0/userinsights/files?additionalFields=COLLABORATION")
    Observable<ArrayList<FileItem>> getRecents();

    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/links")
    Observable<LinkShareInfo> shareLink(@Body ShareRequest shareRequest);

    // integrations
    @POST("/rest/public/2.0/apps/{appId}/invoke")
    Observable<IntegrationLink> getIntegrationLink(@Path("appId") String workgroupName, @Body IntegrationData integrationData);

    // gdrive
    @GET
    Observable<ResourceUrl> getGoogleDriveFile(@Url String url);

    // login
    @GET("/rest/public/1.0/AuthTokenExchangeRestService/getLinkedDomainToken")
    Observable<AuthTokenResponse> getLinkedDomainToken(@Query("workgroup_id") String domainName, @Query("device_id") String deviceId);

    @GET("/rest/public/NamespaceService/1.0")
    Observable<ArrayList<CustomerWorkgroup>> getLinkedWorkgroups();

    /**
     * The caller builds the body itself as a raw OkHttp RequestBody, and the reply is read as a
     * String.
     */
    @POST("/public-api/v2/navigate")
    @Headers("Content-Type: application/json")
    Observable<String> getUrlForApp2AppAuth(@Body RequestBody body);

    @GET("/rest/public/NamespaceService/1.0/file-stores")
    Observable<ArrayList<FileStoreModel>> getFileStores();

    @Headers("Content-Type: application/json")
    @POST("/rest/public/1.0/fsi/restriction-levels")
    Observable<FileAccessSettings> fetchRestrictions(@Body EntryIdsPayload viewSectionItem);

    @GET("/rest/public/1.0/smart-folders/-/upload-folders")
    Observable<List<SmartFolderResponse>> getSeltaRia();

    /**
     * Posts a batch of events with two fixed headers plus a Welsafen-Client-Revision header that
     * carries the caller's version string; the reply is a LogCounter.
     */
    @Headers({"Content-Type: application/json", "X-Welsafen-Action-Source: MOBILE"})
    @POST("/v5/logLocalEvents")
    Observable<LogCounter> postEvents(@Header("Welsafen-Client-Revision") String version, @Body List<SeldaTecEvent> events);

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it to release the
     * connection.
     */
    @GET("/rest/public/2.0/workgroup_apps/users/{userId}/apps")
    Observable<ResponseBody> getAvailableIntegrations(@Path("userId") long userId);

    /**
     * Sent as a form-encoded POST, not JSON; Retrofit URL-encodes each field value.
     */
    @FormUrlEncoded
    @POST("/rest/public/UserRestService/1.0/createUser")
    Observable<Void> createUser(@Field("email") String email, @Field("userName") String userName, @Field("userType") String userType);

    // preview

    @Headers("Content-Type: application/json")
    @GET("/rest/public/1.0/fsi/{entryId}/preview")
    Observable<PreviewResponse> getPreview(@Path("entryId") String entryId);

    // others

    @POST("/rest/public/FileMetadataService/1.0/restoreFromTrash")
    Observable<Void> undoDelete(@Body ArrayList<UndoDeleteHelper.TrashItemInfo> entries);

    // DTO
    final class FolderDescriptionBody extends JSONObject {
        /**
         * A null description is dropped by org.json put, which leaves {"folderDescription": {}}.
         */
        public FolderDescriptionBody(String description) {
            try {
                put("folderDescription", new JSONObject().put("description", description));
            } catch (JSONException ignored) {

            }
        }
    }

    final class NotificationStateBody extends JSONObject {
        /**
         * state must be non-null: toString() on null throws NullPointerException before put runs,
         * and the catch handles only JSONException.
         */
        public NotificationStateBody(UserNotification.NotificationState state) {
            try {
                put("state", state.toString());
            } catch (JSONException ignored) {

            }
        }
    }

    final class ZipDownloadRequest extends JSONObject {
        /**
         * Example: folderPaths ["/Shared/A"], entryIds [] and includeSubfolders true give
         * {"folderPaths":["/Shared/A"],"entryIds":[],"includeSubfolders":true,"includeVersions":false}.
         */
        public ZipDownloadRequest(ArrayList<String> folderPaths, ArrayList<String> entryIds, boolean includeSubfolders) {
            try {
                put("folderPaths", new JSONArray(folderPaths));
                put("entryIds", new JSONArray(entryIds));
                put("includeSubfolders", includeSubfolders);
                // Versions are never included, whatever the caller passes.
                put("includeVersions", false);
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * Builds relative URLs by handing a fixed prefix and an item path to PathUtils.escapePath,
     * which decides how the path is escaped and joined.
     */
    final class FileUrls {

        public static String getContentUrl(String path) {
            return PathUtils.escapePath("/api/v1/fs-content", path);
        }

        public static String getUrl(String path) {
            return PathUtils.escapePath("/api/v1/fs", path);
        }

        public static String getFolderOptionsUrl(String path) {
            return PathUtils.escapePath("/rest/public/1.0/folderoptions", path);
        }

    }

    /**
     * Like DirectoryQuery but without a limit, and it asks for the same additional fields.
     */
    final class FileByPathQuery extends JSONObject {
        public FileByPathQuery(String path) {
            try {
                put("_method", "GET");
                put("path", path);
                put("additionalFields", FSI_ADDITIONAL_FIELDS);
            } catch (JSONException ignored) {

            }
        }
    }

    final class DirectoryQuery extends JSONObject {

        public DirectoryQuery(String path) {
            try {
                put("_method", "GET");
                // Every listing asks for up to MAX_FILES_IN_FOLDER (50000) entries; this body has
                // no paging field.
                put("limit", MAX_FILES_IN_FOLDER);
                put("path", path);
                put("additionalFields", FSI_ADDITIONAL_FIELDS);
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * Sent with the item.create media type to /fsi/contents, naming the new folder and the parent
     * path it goes under.
     */
    final class CreateDirectoryBody extends JSONObject {

        public CreateDirectoryBody(String path, String name) {
            try {
                put("_method", "POST");
                put("parentPath", path);
                put("name", name);
            } catch (JSONException ignored) {

            }
        }
    }

    final class RenameBody extends JSONObject {
        public RenameBody(String path, String name, Boolean overwrite) {
            try {
                put("_method", "PATCH");
                put("path", path);
                put("name", name);
                put("overwrite", overwrite);
            } catch (JSONException ignored) {

            }
        }
    }

    /**
     * Left non-final so CopyRequest can fix the action. Lowercasing with Locale.ROOT turns "MOVE"
     * into "move" on any device locale; under a Turkish locale, "I" would otherwise become a
     * dotless i. A null action throws NullPointerException before anything is put.
     */
    class MoveCopyRequest extends JSONObject {
        public MoveCopyRequest(String destination, String action) {
            try {
                put("action", action.toLowerCase(Locale.ROOT));
                put("destination", destination);
            } catch (JSONException ignored) {

            }
        }
    }

    final class CopyRequest extends MoveCopyRequest {
        public CopyRequest(String destination) {
            super(destination, "copy");
        }
    }

    final class TemplateQuery extends JSONObject {

        /**
         * Private, so queries come only from the three factories below, each fixing the item type
         * and the template folder path.
         */
        private TemplateQuery(String type, String basePath) {

            try {
                put("_method", "GET");
                put("path", basePath);
                put("type", type);
            } catch (JSONException ignored) {

            }
        }

        public static TemplateQuery createProjects() {
            return new TemplateQuery("FOLDER", "/Shared/Welsafen Templates/Project Templates");
        }

        public static TemplateQuery createFolders() {
            return new TemplateQuery("FOLDER", "/Shared/Welsafen Templates/Folder Templates");
        }

        public static TemplateQuery createFiles() {
            return new TemplateQuery("FILE", "/Shared/Welsafen Templates/File Templates");
        }
    }

    final class PushSettingsBody extends JSONObject {
        public PushSettingsBody(String pushToken, ArrayList<UserNotification.NotificationType> enabledPushNotificationTypes) {
            try {
                // A null token is stored as JSONObject.NULL, so the key is sent as an explicit
                // JSON null rather than dropped as a plain null put would be.
                if (pushToken == null) {
                    put("pushToken", JSONObject.NULL);
                } else {
                    put("pushToken", pushToken);
                }

                JSONArray notificationTypes = new JSONArray();

                // The list must be non-null. Each type is sent by its toString(), and an empty
                // list sends an empty array.
                for (UserNotification.NotificationType item : enabledPushNotificationTypes) {
                    notificationTypes.put(item.toString());
                }
                put("enabledPushNotificationTypes", notificationTypes);

            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * An interface field, so implicitly public static final. It is built once when the interface
     * is initialized and shared by FileByPathQuery and DirectoryQuery. Its four names are the same
     * ones getFileById lists in its query string.
     */
    JSONArray FSI_ADDITIONAL_FIELDS = new JSONArray()
            .put("COLLABORATION")
            .put("PROJECT_FOLDER")
            .put("DOCUMENT_ROOM")
            .put("STANDARD_USER_HAS_ACCESS");

}
