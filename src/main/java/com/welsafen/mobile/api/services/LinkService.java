/*
 * Builds the link preview requests: link info, password-protected link info, folder structure
 * pages, folder download URLs, and streaming a linked file to disk. Each call gets a LinkApi for
 * the link's base URL and token and applies SchedulingTransformer. Errors are routed through
 * ErrorMapper, directly for folder calls and through ErrorResumeFunc for link info. The static map
 * methods are public wrappers over private handlers, and the lambdas and ErrorResumeFunc call
 * them.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;
import android.net.Uri;

import com.welsafen.mobile.api.model.ApiServiceProvider;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.retrofit.LinkApi;
import com.welsafen.mobile.api.retrofit.SortParams;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.universalpreview.fetching.FolderInfoCommand;
import com.welsafen.mobile.universalpreview.fetching.LinkInfoCommand;
import com.welsafen.mobile.utils.MainThreadHandler;

import app.api.errors.ApiErrors;
import app.model.DownloadLink;
import app.model.FileEntry;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

public final class LinkService extends BaseService {
  /**
   * Responses with these codes, like any other unsuccessful response, become API errors. A successful
   * response is read as a LinkInfo body.
   */
  private static final List<Integer> SUPPORTED_ERROR_CODES = Arrays.asList(400, 401, 403, 404);
  /**
   * Page size sent with every folder structure request. The page number comes from the caller.
   */
  private static final int PAGINATION_LIMIT = 100;

  private final MainThreadHandler mainThreadHandler;

  public LinkService(Context context, MainThreadHandler mainThreadHandler) {
    super(context);
    this.mainThreadHandler = mainThreadHandler;
  }

  private LinkApi getService(String baseUrl, String token) {
    return ApiServiceProvider.getInstance().getService(baseUrl, token);
  }

  private static Observable extractLinkInfo(Response response) {
    // Any listed code, or any other unsuccessful response, becomes the API error that ApiErrors
    // reads from it, which ErrorMapper can then match.
    if (SUPPORTED_ERROR_CODES.contains(response.code()) || !response.isSuccessful()) {
      return Observable.error(ApiErrors.getApiErrorFromResponse(response));
    }
    LinkInfo info = (LinkInfo) response.body();
    // The link session token is read from a response header and stored on the LinkInfo. It is null
    // when the header is missing.
    info.setLinkToken(response.headers().get("X-Welsafen-Link-Session-Token"));
    return Observable.just(info);
  }

  private static Observable handleLinkInfoError(LinkInfoCommand linkCommand, Throwable throwable) {
    return ErrorMapper.handle(throwable, linkCommand);
  }

  public static Observable toLinkInfo(Response response) {
    return extractLinkInfo(response);
  }

  public static Observable mapLinkInfoError(LinkInfoCommand linkCommand, Throwable throwable) {
    return handleLinkInfoError(linkCommand, throwable);
  }

  public static Observable mapFolderDownloadError(Throwable throwable) {
    return handleFolderDownloadError(throwable);
  }

  /**
   * Folder errors are mapped with no link command.
   */
  private static Observable handleFolderDownloadError(Throwable throwable) {
    return ErrorMapper.handle(throwable, null);
  }

  public static Observable mapFolderStructureError(Throwable throwable) {
    return handleFolderStructureError(throwable);
  }

  private static Observable handleFolderStructureError(Throwable throwable) {
    return ErrorMapper.handle(throwable, null);
  }

  public static Observable mapPasswordLinkError(LinkInfoCommand linkInfoCommand, Throwable throwable) {
    return handlePasswordLinkError(linkInfoCommand, throwable);
  }

  private static Observable handlePasswordLinkError(LinkInfoCommand linkInfoCommand, Throwable throwable) {
    return ErrorMapper.handle(throwable, linkInfoCommand);
  }

  private Observable<Void> processStream(String url, String token, Func1<Response<ResponseBody>, Void> func1, String eTag) {
    // Only the scheme and authority are kept for the API base URL, so a url with host, port and
    // path keeps just scheme, host and port. The full url is still the one opened as a stream.
    Uri parse = Uri.parse(url);
    String baseUrl = new Uri.Builder().scheme(parse.getScheme()).authority(parse.getAuthority()).toString();
    // The downloader runs inside map, so the file is fully written before the single null item is
    // emitted.
    return ApiServiceProvider.getInstance().getService(baseUrl, token).openStream(url, eTag).map(func1).compose(new SchedulingTransformer());
  }

  public Observable<DownloadLink> getFolderDownloadUrl(FolderInfoCommand folderRequest, String linkPassword, String eTag) {
    // The password is sent in the request body, and errors are mapped through ErrorMapper without
    // a command.
    return getService(folderRequest.baseUrl, folderRequest.token)
            .getFolderDownloadUrl(folderRequest.linkId, new LinkApi.FolderRequest(linkPassword), eTag)
            .compose(new SchedulingTransformer())
            .onErrorResumeNext(error -> mapFolderDownloadError((Throwable) error));
  }

  public Observable<FileEntry> getFolderStructure(FolderInfoCommand folderRequest, String path, String password, int page, SortParams sortParams, String eTag) {
    // Requests one page of up to PAGINATION_LIMIT entries under path, sorted by sortParams.
    return getService(folderRequest.baseUrl, folderRequest.token)
            .getFolderStructure(folderRequest.linkId, new LinkApi.FolderRequest(path, password, PAGINATION_LIMIT, page, sortParams), eTag)
            .compose(new SchedulingTransformer())
            .onErrorResumeNext(error -> mapFolderStructureError((Throwable) error));
  }

  public Observable<LinkInfo> getLinkInfo(LinkInfoCommand linkCommand) {
    // The status check runs before scheduling. Errors from it and from the call resume through
    // mode 0 of ErrorResumeFunc.
    return getService(linkCommand.baseUrl, linkCommand.token)
            .getFileLinkInfo(linkCommand.linkId)
            .flatMap(response -> toLinkInfo((Response) response))
            .compose(new SchedulingTransformer())
            .onErrorResumeNext(new ErrorResumeFunc(linkCommand, 0));
  }

  public Observable<LinkInfo> getPasswordProtectedLinkInfo(LinkInfoCommand linkCommand, String password) {
    // Unlike getLinkInfo, no toLinkInfo step runs here, so no session token is read from the
    // headers. Errors use mode 1.
    return getService(linkCommand.baseUrl, linkCommand.token)
            .getFileLinkInfo(linkCommand.linkId, new LinkApi.FolderRequest(password))
            .compose(new SchedulingTransformer())
            .onErrorResumeNext(new ErrorResumeFunc(linkCommand, 1));
  }

  public Observable<Void> saveFile(String uri, String linkToken, File destination, ProgressListener listener,
                                   String eTag) {
    // Each save uses a new FileDownloader, so progress tracking starts fresh for every file.
    return processStream(uri, linkToken, new FileDownloader(mainThreadHandler, listener, destination), eTag);
  }

}
