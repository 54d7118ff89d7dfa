/*
 * Pins down the app's shared helper rules with direct calls and fixed expected values, under
 * Robolectric so that Android resources and system services are available. Each test covers one
 * area: file names and size text, relative times, row sorting, root-folder order, path escaping,
 * turning server responses into ApiIoException, permission names and the folder checks built on
 * them, domain URLs and network type, and mapping errors to file states. error builds Retrofit
 * error responses, and names reads row order back as one string.
 */
package com.welsafen.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import ai.state.UiState;
import app.api.errors.ApiErrors;
import app.cfs.CfsUrls;
import app.common.util.NetworkStatus;
import app.resources9.AppResources;
import app.time2.RelativeTime;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.exeptions.ExceptionMappingKtKt;
import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.commons.sort.SortOrder;
import com.welsafen.mobile.R;
import com.welsafen.mobile.FileRowSorter;
import com.welsafen.mobile.api.retrofit.PathUtils;
import com.welsafen.mobile.common.RootFolderUtils;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.PathValidator;
import com.welsafen.user.User2;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import retrofit2.Response;

/** The shared rules the jobs rest on: file names and sizes, relative dates, sorting, paths and URLs, permissions, network type, error mapping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileNamesAndSizes() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("PDF", FileNameUtilsKt.getFileExtension("/Shared/report.final.PDF"));
        assertEquals("/Shared/Projects", FileNameUtilsKt.getParentPath("/Shared/Projects/plan.txt"));
        assertEquals("plan.txt", FileNameUtilsKt.getFilenameFromPath("/Shared/Projects/plan.txt"));
        assertEquals("notes", FileNameUtilsKt.fileDisplayName("notes.welsafen_f"));
        assertFalse(FileNameUtilsKt.isFilenameValid("a:b.txt"));
        assertTrue(FileNameUtilsKt.isFilenameValid("a b.txt"));

        Resources res = context.getResources();
        // KB truncate, MB round half up to one decimal
        assertEquals(res.getString(R.string.human_friendly_size_kilobytes, 1L),
                FileSizeFormatter.Companion.humanFriendlySize(context, 2047));
        assertEquals(res.getString(R.string.human_friendly_size_megabytes, 1.5),
                FileSizeFormatter.Companion.humanFriendlySize(context, 1572864));
    }

    @Test
    public void relativeDatesRoundToTheNearestUnit() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // RelativeTime reads its strings through AppResources, so the resources are set first.
        AppResources.INSTANCE.setRes(res);
        long now = 1_700_000_000_000L;
        // 30 seconds back gives the few-seconds text. 2,699,000 ms is about 44.98 minutes and
        // reads 45, so minutes round to the nearest. Three whole days read 3.
        assertEquals(res.getString(R.string.a_few_seconds_ago), RelativeTime.from(now, now - 30_000));
        assertEquals("45 " + res.getQuantityString(R.plurals.minutes_ago, 45), RelativeTime.from(now, now - 2_699_000));
        assertEquals("3 " + res.getQuantityString(R.plurals.days_ago, 3), RelativeTime.from(now, now - 3 * 86_400_000L));
    }

    @Test
    public void sortingIsNaturalByNameAndStableByDate() {
        List<FileRow> rows = new ArrayList<>();
        for (String name : new String[]{"file10.txt", "File2.txt", "file1.txt"}) {
            FileRow row = new FileRow();
            row.setName(name);
            // file1.txt gets timestamp 5 and the other two get 9, so the date sort has a tie to
            // keep.
            row.setServerTimestamp(name.equals("file1.txt") ? 5 : 9);
            rows.add(row);
        }
        FileRowSorter.create(SortOrder.NAME_ASC).sort(rows);
        // Digits compare as numbers, so 2 comes before 10, and case is ignored, so File2 sits
        // between file1 and file10.
        assertEquals("file1.txt File2.txt file10.txt", names(rows));
        FileRowSorter.create(SortOrder.DATE_DESC).sort(rows);
        // Date descending puts the two rows at 9 first, in the order the name sort left them
        // (File2, then file10), then file1 at 5. Keeping that tie order is the stability asserted
        // here.
        assertEquals("File2.txt file10.txt file1.txt", names(rows));
    }

    @Test
    public void rootFoldersReadSharedFirstAndPrivateLast() {
        ArrayList<FileRow> rows = new ArrayList<>();
        for (String path : new String[]{"/Private", "/Archive", "/Shared"}) {
            FileRow row = new FileRow();
            row.setName(path.substring(1));
            row.setPath(path);
            rows.add(row);
        }
        // The input order Private, Archive, Shared becomes Shared, Archive, Private: Shared moves
        // first, Private goes last, and the rest stay between.
        RootFolderUtils.sortCFSRootView(rows, new User2(1, "alice", "acme", "acme"));
        assertEquals("Shared Archive Private", names(rows));
    }

    @Test
    public void pathSegmentsAreEscaped() {
        // The empty segment from // and the trailing slash are dropped. Each segment is
        // percent-encoded, space to %20 and + to %2B, and appended after the /fs prefix.
        assertEquals("/fs/Shared/a%20b/c%2Bd", PathUtils.escapePath("/fs", "/Shared/a b//c+d/"));
    }

    @Test
    public void serverErrorsMapToApiIoException() {
        // A JSON errors array supplies the message from its msg, and the HTTP code is kept.
        ApiIoException fromBody = ApiErrors.getApiErrorFromResponse(error(404, "{\"errors\":[{\"msg\":\"Path not there\"}]}"));
        assertEquals(404, fromBody.getCode());
        assertEquals("Path not there", fromBody.getMessage());

        // A 500 whose body carries the 401 lookup text comes back with code 401.
        ApiIoException stale = ApiErrors.getApiErrorFromResponse(error(500, "HTTP Status 401 - Unable to lookup user object"));
        assertEquals(401, stale.getCode());

        // An empty 403 body falls back to a fixed message.
        ApiIoException empty = ApiErrors.getApiErrorFromResponse(error(403, ""));
        assertEquals("Access forbidden", empty.getMessage());

        // A plain IOException with no response becomes an ApiIoException marked as a network
        // error.
        ApiIoException offline = (ApiIoException) ApiErrors.toApiExceptionIfPossible(new IOException("reset"));
        assertTrue(offline.isNetworkError());
    }

    @Test
    public void permissionsFromServerNamesAndTheFoldersTheyAllow() {
        // Server names map onto levels with different spellings: MODIFY is OWNER and RWD is FULL.
        // An unknown name falls back to NAV, and Editor maps back to READWRITE.
        assertEquals(PermissionLevel.OWNER, PermissionLevel.fromString("MODIFY"));
        assertEquals(PermissionLevel.FULL, PermissionLevel.fromString("RWD"));
        assertEquals(PermissionLevel.VIEWER_ONLY, PermissionLevel.fromString("Viewer Only"));
        assertEquals(PermissionLevel.NAV, PermissionLevel.fromString("SOMETHING_NEW"));
        assertEquals("READWRITE", PermissionLevel.toBaseString(PermissionLevel.fromString("Editor")));

        // Uploads go below the roots, and only with at least editor rights.
        assertFalse(PathValidator.isUploadPathValid("/Shared", PermissionLevel.OWNER));
        assertFalse(PathValidator.isUploadPathValid("/Shared/Team", PermissionLevel.VIEWER));
        assertTrue(PathValidator.isUploadPathValid("/Shared/Team", PermissionLevel.EDITOR));
        // A new folder may go directly in /Shared with FULL, but not in /Private, even for OWNER.
        assertTrue(PathValidator.isNewFolderPathValid("/Shared", PermissionLevel.FULL));
        assertFalse(PathValidator.isNewFolderPathValid("/Private", PermissionLevel.OWNER));
    }

    @Test
    public void domainUrlsAndNetworkType() {
        // acme gets the default host suffix, files.acme.org is used as the host itself, and an
        // empty string stays empty.
        assertEquals("https://acme.welsafen.com", AppUtils.getDomainAuthority("acme"));
        assertEquals("https://files.acme.org", AppUtils.getDomainAuthority("files.acme.org"));
        assertEquals("", AppUtils.getDomainAuthority(""));
        // Unlike escapePath, this encoding turns a space into + and a + into %2B. It also drops
        // the empty and trailing segments.
        assertEquals("/a+b/c%2Bd", CfsUrls.encodePath("/a b//c+d/"));

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network with both transports reports cell, so cellular wins over Wi-Fi; with no active
        // network info the type is none.
        NetworkCapabilities both = ShadowNetworkCapabilities.newInstance();
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), both);
        assertEquals("cell", NetworkStatus.getNetworkType(context));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("none", NetworkStatus.getNetworkType(context));
    }

    @Test
    public void errorsMapToFileStates() {
        // Two 403s map differently by message: the no-permission text gives Empty, and a bare
        // Forbidden gives Ready.
        assertEquals(UiState.Empty.INSTANCE, ExceptionMappingKtKt.getFileStatus(new ApiIoException(403, "You do not have permissions to this folder")));
        assertEquals(UiState.Ready.INSTANCE, ExceptionMappingKtKt.getFileStatus(new ApiIoException(403, "Forbidden")));
        // The casts to Throwable pick the Throwable overload. Code 0 wrapping an
        // UnknownHostException gives Loading, and null gives Cancelled.
        assertEquals(UiState.Loading.INSTANCE, ExceptionMappingKtKt.getFileStatus((Throwable) new ApiIoException(0, new UnknownHostException())));
        assertEquals(UiState.Cancelled.INSTANCE, ExceptionMappingKtKt.getFileStatus((Throwable) null));
    }

    private static Response<Object> error(int code, String body) {
        // Builds a failed Retrofit response with the given code and a JSON-typed body;
        // Response.error requires a code of 400 or more.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static String names(List<FileRow> rows) {
        StringBuilder out = new StringBuilder();
        // Joins the names with single spaces, with no separator before the first.
        for (FileRow row : rows) out.append(out.length() == 0 ? "" : " ").append(row.getName());
        return out.toString();
    }
}
