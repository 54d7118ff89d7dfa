/*
 * Declares Retrofit calls for uploading a file whole or in chunks, streaming a file download and
 * fetching a converted document. The upload and download calls take their target through @Url,
 * which Retrofit resolves against the service's base URL. FileUrls builds such paths by escaping a
 * file path onto a fixed prefix.
 */
package com.welsafen.mobile.api.retrofit;

import com.welsafen.mobile.api.model.UploadChunk;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface FileApi {

  final class FileUrls {

    /**
     * Uses a different prefix from getContentUrl, so pick the helper that matches the call being
     * made.
     */
    public static String getContentChunkedUrl(String path) {
      return PathUtils.escapePath("/public-api/v1/fs-content-chunked", path);
    }

    public static String getContentUrl(String path) {
      return PathUtils.escapePath("/api/v1/fs-content", path);
    }
  }

  /**
   * Sends a whole file as one UploadChunk body and reads the reply as a JSONObject. Retrofit omits
   * any named header whose argument is null, and it adds the map's headers as well.
   */
  @POST
  Observable<Response<JSONObject>> postFile(@Url String url,
                                            @Header("Last-Modified") String lastModified,
                                            @Header("Welsafen-Last-Access-By") String lastAccessBy,
                                            @Header("X-Welsafen-Previous-EntryId") String previousEntryId,
                                            @HeaderMap Map<String, String> headers,
                                            @Body UploadChunk file);

  /**
   * Sends one chunk of the upload named by uploadId. The chunk number and last-chunk flag travel
   * as headers, and only the status matters because the body type is Void.
   */
  @POST
  Observable<Response<Void>> postFileChunk(@Url String url,
                                           @Header("Last-Modified") String lastModified,
                                           @Header("Welsafen-Last-Access-By") String lastAccessBy,
                                           @Header("X-Welsafen-Upload-Id") String uploadId,
                                           @Header("X-Welsafen-Chunk-Num") int chunkNumber,
                                           @Header("X-Welsafen-Last-Chunk") boolean lastChunk,
                                           @Header("X-Welsafen-Previous-EntryId") String previousEntryId,
                                           @HeaderMap Map<String, String> headers,
                                           @Body UploadChunk file);

  @Streaming
  @GET
  Observable<Response<ResponseBody>> getFile(@Url String url,
                                             @Query("entry_id") String entryId,
                                             @Header("If-None-Match") String ifNoneMatch);

  @Streaming
  @GET("/rest/public/DocConverterRestService/1.0/convertDoc")
  Observable<Response<ResponseBody>> getConvertedDoc(@Query("entryId") String entryId,
                                                     @Query("preview") boolean preview);
}
