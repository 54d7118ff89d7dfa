/*
 * Decides whether a file can be previewed and downloads a server-converted PDF of it. The
 * isPreviewable checks combine a size limit, which is lower for spreadsheets, with a lookup of the
 * lowercased extension in a sorted list. downloadPreview posts a progress event and requests the
 * converted document from a FileApi chosen by whether a user is given. It turns the response into
 * a PDF entry or an ApiIoException, then saves the file through FileDownloader. Errors in the
 * chain pass through ApiErrors before reaching subscribers, and the work runs under
 * SchedulingTransformer.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;
import android.util.Pair;

import app.cfs.CfsUrls;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.api.model.ConstantResponseEntry;
import com.welsafen.mobile.api.model.DownloadResponse;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FileDownloader;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.retrofit.FileApi;
import com.welsafen.mobile.api.retrofit.FileServiceProvider;
import com.welsafen.mobile.filesync.utils.FileSyncProgress;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;
import crypto.CipherException;
import com.welsafen.mobile.encryption.CryptoException;
import app.details.DetailsItem;
import app.api.errors.ApiErrors;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;

public final class PreviewService extends BaseService {
    /**
     * Spreadsheet size limit in bytes: 5 * 1024 * 1024 = 5,242,880.
     */
    private static final long _5MB = 5 * 1024 * 1024;

    /**
     * General size limit in bytes: 50 * 1024 * 1024 = 52,428,800, which fits in int before
     * widening to long.
     */
    private static final long _50MB = 50 * 1024 * 1024;

    /**
     * Must stay sorted in ascending order because lookups use Arrays.binarySearch, whose result is
     * undefined on unsorted input. Entries are lowercase to match extensions lowercased with
     * Locale.ROOT.
     */
    private static final String[] supportedExtensions = new String[]{
            "123", "cgm", "csv", "doc", "docm", "docx", "eps", "fodg",
            "fodp", "fods", "fotd", "gdoc", "gdraw", "gsheet", "gslides", "hwp", "jfif",
            "mht", "mhtml", "msg", "odg", "odp", "ods", "odt", "otg", "otp", "ots", "ott",
            "pbm", "pcd", "pct", "pcx", "pgm", "ppm", "pps", "ppsm", "ppsx", "ppt",
            "pptm", "pptx", "pub", "ras", "rtf", "sdw", "stc", "std", "sti", "stw", "svg",
            "svgz", "svm", "sxc", "sxd", "sxi", "sxw", "tga", "tif", "tiff", "tsv", "uos",
            "uot", "vdw", "vdx", "vsd", "wmf", "wpd", "wps", "xls", "xlsb", "xlsm", "xlsx"};

    public PreviewService(Context context) {
        super(context);
    }

    public static boolean isPreviewable(String fileName, long fileSize, String
            searchSize, String mimeType) {
        // A size of exactly zero is treated as unknown and replaced by the value AppUtils derives
        // from searchSize. Any nonzero size is used as given.
        return isPreviewable(fileSize == 0 ? AppUtils.getSizeFromSearchSize(searchSize) :
                fileSize, fileName, mimeType);
    }

    public static boolean isPreviewable(FileRow fileRow) {
        // Passes the row's own size, so a zero row size also falls back to the search size.
        return isPreviewable(fileRow.getName(), fileRow.getSize(), fileRow.getSearchSize(),
                fileRow.getMimeType());
    }

    /**
     * Runs both size checks and extension compliance check.
     *
     * @param item item to check
     * @return true if file can be safely previewed
     */
    public static boolean isPreviewable(DetailsItem item) {
        // Same zero-size fallback as the FileRow variant.
        return isPreviewable(item.getName(), item.getSize(), item.getSearchSize(), item
                .getMimeType());
    }

    private static boolean isPreviewable(long size, String fileName, String mimeType) {
        // The size check runs first, so the extension lookup below decides only for files within
        // the limits.
        if (isTooBigForPreview(fileName, size, mimeType)) {
            return false;
        }
        // binarySearch returns a non-negative index only when the extension is present, so > -1
        // means supported. For example, "Report.DOCX" lowercases to "docx" and matches.
        return Arrays.binarySearch(supportedExtensions, FileNameUtilsKt.getFileExtension(fileName).toLowerCase
                (Locale.ROOT)) > -1;
    }

    /*
        Spreadsheets have a lower size limit than other supported documents.
     */
    public static boolean isTooBigForPreview(final String fileName, final long fileSize, final
    String mimeType) {
        // mimeType must not be null because equals is called on it. Only these four exact strings
        // mark a spreadsheet, so a csv or xlsx extension with another MIME type gets the general
        // limit.
        final boolean spreadSheet = mimeType.equals("excel") ||
                mimeType.equals("text/comma-separated-values") ||
                mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml" +
                        ".sheet") ||
                mimeType.equals("application/vnd.ms-excel");

        // Unsupported extensions are never reported as too big. Take a 6 MiB file (6,291,456
        // bytes): an xlsx with a spreadsheet MIME type is too big because it reaches 5,242,880. A
        // docx of that size is not, because it is under 52,428,800. && binds tighter than ||, so
        // the spreadsheet flag pairs only with the 5 MiB test.
        return Arrays.binarySearch(supportedExtensions,
                FileNameUtilsKt.getFileExtension(fileName).toLowerCase(Locale.ROOT)) > -1
                && (fileSize >= _50MB || spreadSheet && fileSize >= _5MB);
    }

    /**
     * Wraps the converted error in Observable.error so onErrorResumeNext in the per-user
     * downloadPreview can return it.
     */
    public static Observable toApiErrorObservable(Throwable throwable) {
        return apiErrorOf(throwable);
    }

    /**
     * Counterpart used by the downloadPreview overload that takes no user; it does the same
     * conversion.
     */
    public static Observable toApiErrorObservableWithoutUser(Throwable throwable) {
        return apiErrorOfAlt(throwable);
    }

    public static String buildStreamUrl(FileRow fileRow, Context context) {
        final Pair<String, String> authData = CfsUrls.getCfsUrlAndAccessToken();
        // Only the first value of the pair, the base URL, goes into the result, followed by the
        // row's entry id and preview=true.
        return authData.first + "/opendocument.do" + "?entryId=" + fileRow.getEid() +
                "&preview=true";
    }

    public static DownloadResponse mapConvertedPdf(String entryId, Long downloadId,
                                                   Response response) {
        // Public entry point for mapping a raw converted-document response; the raw Response is
        // passed on as Response<ResponseBody>.
        return toConvertedPdf(entryId, downloadId, response);
    }

    private static DownloadResponse toConvertedPdf(String entryId, Long downloadId,
                                                   Response<ResponseBody> response) {
        // Falls back to the error body when the call failed, so the checks below read whichever
        // body the server sent.
        final ResponseBody body = response.body() != null ? response.body() : response.errorBody();
        // Only an application/pdf content type counts as a converted document. Any other type,
        // JSON included, is read as an error message.
        if ("application".equals(body.contentType().type()) &&
                "pdf".equals(body.contentType().subtype())) {
            return new ConstantResponseEntry(response, entryId, downloadId);
        }
        try {
            // Expects a JSON object with an int "code" and a string "msg", which become the
            // ApiIoException. Exceptions.propagate throws an unchecked exception, so this throw
            // passes through the catch below instead of being replaced by it.
            final JSONObject json = new JSONObject(body.string());
            throw Exceptions.propagate(new ApiIoException(json.getInt("code"), json
                    .getString("msg")));
        } catch (JSONException | IOException e) {
            // Reached when the body is not valid JSON, lacks code or msg, or cannot be read. The
            // caller then sees ApiIoException with code 418 instead of the server's message.
            throw Exceptions.propagate(new ApiIoException(418));
        }
    }

    public static DownloadResult downloadPreviewForUser(PreviewService previewService,
                                                        final GetFileCommand command,
                                                        final ProgressListener listener,
                                                        User2 currentUser, final
                                                        DownloadResponse downloadResponse) {
        // Static bridge for the mapping lambda in the per-user downloadPreview; the whole download
        // and save run synchronously inside that map step.
        return previewService.downloadForUser(command, listener, currentUser,
                downloadResponse);
    }

    public static DownloadResult downloadPreviewWithoutUser(PreviewService previewService,
                                                            final GetFileCommand command,
                                                            final ProgressListener listener,
                                                            final DownloadResponse
                                                                    downloadResponse) {
        // Same bridge for the overload without a user.
        return previewService.downloadWithoutUser(command, listener,
                downloadResponse);
    }

    private Observable<DownloadResponse> getConvertedPDF(String entryId, Long downloadId,
                                                         User2 currentUser) {
        final FileApi fileService = getService(currentUser);
        final Observable<Response<ResponseBody>> fileCall =
                fileService.getConvertedDoc(entryId, true);
        // Each response goes through toConvertedPdf, so a non-PDF reply surfaces as an error in
        // the stream rather than as a download.
        return fileCall.map(response -> toConvertedPdf(entryId, downloadId, response));
    }

    /**
     * Downloads a PDF preview of the requested file.
     *
     * @param downloadId  id passed on with the converted document response
     * @param command     data necessary for executing calls and operations to locally save
     *                    downloaded file
     * @param listener    class allowing to track progress made by download process
     * @param currentUser currently selected user, or null to use the default service
     * @return Observable emitting the result of the download
     */
    public Observable<DownloadResult> downloadPreview(Long downloadId,
                                                      final GetFileCommand command, final
                                                      ProgressListener listener,
                                                      User2 currentUser) {
        // The event is posted when this method is called, before anything subscribes, using the
        // command's size and file-sync database id.
        final FileSyncProgress event = new FileSyncProgress(command.getSize(),
                command.getFileSyncDbId());
        EventBus.getDefault().post(event);
        // The steps run in order: fetch the PDF, download and save it, convert errors, then
        // schedule. onErrorResumeNext comes after map, so failures thrown while downloading are
        // converted too.
        return getConvertedPDF(command.getRequestedEntryId(),
                downloadId, currentUser)
                .map(response -> downloadPreviewForUser(this, command, listener,
                        currentUser, response))
                .onErrorResumeNext(error -> toApiErrorObservable((Throwable) error))
                .compose(new SchedulingTransformer<>());
    }

    public Observable<DownloadResult> downloadPreview(Long downloadId,
                                                      final GetFileCommand command, final
                                                      ProgressListener listener) {
        // Same flow as the other overload, but the request goes through the provider's default
        // service and the file is saved without a user.
        final FileSyncProgress event = new FileSyncProgress(command.getSize(),
                command.getFileSyncDbId());
        EventBus.getDefault().post(event);
        return getConvertedPDF(command.getRequestedEntryId(),
                downloadId, null)
                .map(response -> downloadPreviewWithoutUser(this, command, listener, response))
                .onErrorResumeNext(error -> toApiErrorObservableWithoutUser((Throwable) error))
                .compose(new SchedulingTransformer<>());
    }

    private DownloadResult downloadForUser(final GetFileCommand command, final ProgressListener
            listener,
                                           final User2 currentUser, final DownloadResponse
                                                   downloadResponse) {
        try {
            // FileDownloader first writes the body to one location, then saveDownloadedFile stores
            // it for the user. The result is then pointed at the saved file's absolute path.
            final DownloadResult result = new FileDownloader(downloadResponse, command, listener,
                    getContext(), currentUser).download();
            File savedFile = FileDownloader.saveDownloadedFile(command, downloadResponse, new
                    File(result.getFileLocation()), getContext(), currentUser);
            result.setFileLocation(savedFile.getAbsolutePath());
            return result;
        } catch (CipherException | CryptoException | ParseException e) {
            // Crypto and parse failures are rethrown through OnErrorThrowable so the Rx chain
            // delivers them as stream errors.
            throw OnErrorThrowable.from(e);
        } catch (IOException e) {
            // I/O failures are wrapped in ApiIoException with code 0, keeping the original cause.
            throw OnErrorThrowable.from(new ApiIoException(0, e));
        }
    }

    private DownloadResult downloadWithoutUser(final GetFileCommand command, final ProgressListener
            listener, final DownloadResponse downloadResponse) {
        // Mirrors downloadForUser, using FileDownloader calls that take no user, with the same
        // error mapping.
        try {
            final DownloadResult result = new FileDownloader(downloadResponse, command, listener,
                    getContext()).download();
            File savedFile = FileDownloader.saveDownloadedFile(command, downloadResponse, new
                    File(result.getFileLocation()), getContext());
            result.setFileLocation(savedFile.getAbsolutePath());
            return result;
        } catch (CipherException | CryptoException | ParseException e) {
            throw OnErrorThrowable.from(e);
        } catch (IOException e) {
            throw OnErrorThrowable.from(new ApiIoException(0, e));
        }
    }

    private FileApi getService(User2 currentUser) {
        final FileServiceProvider serviceProvider = FileServiceProvider.getInstance();
        // A non-null user selects a service built from the current CFS URL and access token; null
        // uses the provider's default service.
        if (currentUser != null) {
            Pair<String, String> urlTokenPair = CfsUrls.getCfsUrlAndAccessToken();
            return serviceProvider.getService(urlTokenPair.first,
                    urlTokenPair.second);
        } else {
            return serviceProvider.getService();
        }
    }

    private static Observable apiErrorOfAlt(Throwable error) {
        // Emits the error, converted by ApiErrors when it can, as an error-only Observable;
        // apiErrorOf below does the same.
        return Observable.error(ApiErrors.toApiExceptionIfPossible(error));
    }

    private static Observable apiErrorOf(Throwable error) {
        return Observable.error(ApiErrors.toApiExceptionIfPossible(error));
    }
}
