/*
 * Declares Retrofit endpoints for public shared links: reading link info, listing folder contents,
 * getting a folder download URL and streaming a file. Each request body is a FolderRequest, a
 * JSONObject built either from a password alone or from path, paging and sort values. The
 * contents, folder download and streaming calls also send the link session token in a header.
 */
package com.welsafen.mobile.api.retrofit

import android.text.TextUtils
import app.model.DownloadLink
import app.model.FileEntry
import com.welsafen.mobile.api.model.LinkInfo
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable

interface LinkApi {
    @GET("/rest/public/1.0/links/info/{linkId}")
    fun getFileLinkInfo(@Path("linkId") linkId: String?): Observable<Response<LinkInfo?>>

    @GET
    @Streaming
    fun openStream(@Url streamLink: String?, @Header("X-Welsafen-Link-Session-Token") linkSessionToken: String?): Observable<Response<ResponseBody?>>

    @POST("/rest/public/1.0/links/info/{linkId}/contents")
    fun getFolderStructure(@Path("linkId") linkId: String?, @Body folderData: FolderRequest?, @Header("X-Welsafen-Link-Session-Token") linkSessionToken: String?): Observable<FileEntry>

    @POST("/rest/public/1.0/links/info/{linkId}/folderDownload")
    fun getFolderDownloadUrl(@Path("linkId") linkId: String?, @Body folderData: FolderRequest?, @Header("X-Welsafen-Link-Session-Token") linkSessionToken: String?): Observable<DownloadLink?>
    /**
     * Same path as the GET above, but it POSTs a body, for example a FolderRequest that holds only
     * a password.
     */
    @POST("/rest/public/1.0/links/info/{linkId}")
    fun getFileLinkInfo(@Path("linkId") linkId: String?, @Body folderData: FolderRequest?): Observable<LinkInfo?>

    class FolderRequest : JSONObject {
        constructor(password: String?) {
            try {
                put("password", password)
            } catch (e: JSONException) {
                // do nothing
            }
        }

        constructor(path: String?, password: String?, limit: Int, offset: Int, sortPolicy: SortParams) {
            try {
                put("path", path)
                // A null or empty password is left out of the body.
                if (!TextUtils.isEmpty(password)) put("password", password)
                put("limit", limit)
                put("offset", offset)
                put("sortBy", sortPolicy.sortBy)
                put("sortDirection", sortPolicy.sortDirection)
            } catch (e: JSONException) {
                // do nothing
            }
        }
    }
}
