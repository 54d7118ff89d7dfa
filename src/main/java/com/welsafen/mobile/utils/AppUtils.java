/*
 * Static helpers for the signed-in user's local data, sessions and files. They clear stored
 * credentials and per-user data, map server policy values to stored indices and back, and decide
 * when a session or passcode check has expired. Path helpers place thumbnails, decrypted copies
 * and picker temp files under per-user or app folders, and those built from outside paths are
 * checked with canonical paths so they stay inside their base folder. Other helpers parse server
 * date and size strings, build host and user agent strings, and decode scaled thumbnails from
 * content URIs. Most state lives in UserSettings, the legacy user preferences and the device-wide
 * user list, which several methods read and write in turn.
 */
package com.welsafen.mobile.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.DocumentsContract;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileOperations;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.PreviewService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.encryption.EncryptUtil;
import com.welsafen.mobile.encryption.UserKeyProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.NotificationsManager;
import com.welsafen.mobile.permissions.UserRole;
import com.welsafen.mobile.persistance.LocalStoragePurger;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.remotewipe.RemoteWipeData;
import com.welsafen.uicomponents.thumbnails.ThumbnailIcons;
import com.welsafen.user.ParentReference;
import com.welsafen.user.User2;
import com.welsafen.user.UserData;
import com.welsafen.user.UserManagerExtensionsKt;
import com.welsafen.user.UserSessionStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import app.analytics.ExceptionLogger;
import crypto.CipherException;
import com.welsafen.mobile.encryption.CryptoException;
import ui.dimension.DimensionsKt;
import com.welsafen.mobile.sidenav.DomainModel;
import app.holder.DeviceActionEvent;
import app.files.FileTypes;
import app.image.OrientationTransform;
import timber.log.Timber;
import naming.ItemNameGenerator;
import app.common.util.NetworkStatus;
import orientation.UriOrientationSource;
import auth.UrlNormalizer;
import app.storage.LocalCloudPaths;
import app.text.StringUtilsKt;
import app.analytics2.TrackerState;
import app.terms.model.UserPrefsFacade;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {

    private static final String TAG = "Util";

    /**
     * Matches a host made of one or more characters followed by a fixed service suffix;
     * isCustomDomain treats any non-match as custom.
     */
    private static final String WELSAFEN_DOMAIN_REGEX = "^(.+)\\.egnyte\\.com$";

    /**
     * Removes what is stored for the user in the legacy preferences: the per-user crypto
     * preferences, the local files through LocalStoragePurger, and that user's entry in the
     * device-wide user list. The name and domain are read once up front, so all three steps target
     * the same account.
     */
    public static void clearAllUserData(final Context context) {
        final UserPrefsFacade prefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        final String username = prefs.getUsername(StringUtilsKt.empty());
        final String domain = prefs.getDomain(StringUtilsKt.empty());
        // The preferences file name joins the user name, the sanitized domain and a "_crypto"
        // suffix, so it has to be built the same way wherever these crypto preferences are opened.
        // apply() updates memory at once and writes to disk in the background.
        final SharedPreferences crypto = context.getSharedPreferences(username + "_" + Sanitizer.neutralize(domain) + "_crypto", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = crypto.edit();
        editor.clear();
        editor.apply();
        LocalStoragePurger.wipe(username, domain);
        final UserData[] users = ServiceLocator.getLegacyDevicePrefsManager().get(DevicePrefs.UsersData.INSTANCE);
        // Drops the stored entries whose name and domain equal this user's.
        final UserData[] newUsers = Arrays.stream(users)
                .filter(user -> isOtherUser(username, user) || !user.getDomain().equals(domain))
                .toArray(UserData[]::new);
        ServiceLocator.getLegacyDevicePrefsManager().set(DevicePrefs.UsersData.INSTANCE, newUsers);
    }

    /**
     * Compares names exactly and case-sensitively; the caller adds a domain test, so an entry
     * survives if either its name or its domain differs.
     */
    private static boolean isOtherUser(final String username, UserData user) {
        return !user.getName().equals(username);
    }

    /**
     * Deletes the shared image-cache thumbnail folder when either the server policy or the user
     * setting disallows local storage; the per-user files thumbnail folder is not touched here.
     */
    public static void clearCurrentThumbsIfNeeded(Context context) {
        final UserSettings prefs = UserSettings.get();
        if (!prefs.getServerAllowLocalStorage() || !prefs.getAllowLocalStorage()) {
            FileOperations.deleteRecursively(getThumbsDir(context));
        }
    }

    public static void closeNullableCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns the first entry whose name equals the given name, case-sensitively when
     * fileNamePolicy is true and ignoring case otherwise; a null or empty list gives null. For
     * example "Report.pdf" conflicts with "report.pdf" only when fileNamePolicy is false.
     */
    public static FileRow checkForConflict(List<FileRow> fileList, String name, boolean overwriteIfDuplicate,
                                           boolean fileNamePolicy) {
        if (fileList != null && !fileList.isEmpty()) {
            for (FileRow item : fileList) {
                if (fileNamePolicy) {
                    if (name.equals(item.getName())) return item;
                } else {
                    if (name.equalsIgnoreCase(item.getName())) return item;
                }
            }
        }
        return null;

    }

    /**
     * Two input shapes are accepted. Text containing "UTC" has that marker removed and is parsed
     * without a zone field by a formatter fixed to UTC; any other text must end with a zone that
     * the "z" pattern reads. A ParseException from either branch reaches the caller.
     */
    public static Long convertReadableToEpoch(String readableDate) throws ParseException {
        Long epochDate = 0L;
        if (readableDate.contains("UTC")) {
            readableDate = readableDate.replace("UTC", StringUtilsKt.empty()).trim();
            final DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            final Calendar cal = Calendar.getInstance();
            final Date currentTimeZone = new Date(cal.getTimeInMillis());
            df.format(currentTimeZone);
            epochDate = df.parse(readableDate).getTime();
        } else {
            final SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            final Date date = df.parse(readableDate);
            epochDate = date.getTime();
        }
        return epochDate;
    }

    /**
     * The certificate file sits in the current user's files root; returns false when the file is
     * absent or could not be removed.
     */
    public static boolean deleteAuthCert(Context context) {
        final File authFile = new File(LocalCloudPaths.getCurrentFilesRootDir(context), "cert.p12");
        return authFile.delete();
    }

    /**
     * Clears only the stored certificate and its password in preferences; the cert.p12 file
     * removed by deleteAuthCert is handled separately.
     */
    private static void deleteCert(Context context) {
        LegacyUserProvider provider = new LegacyUserProvider(context);
        final UserPrefsFacade prefs = provider.get();
        prefs.removeCertPassword();
        prefs.removeCert();
    }

    public static void deletePasscode(Context context) {
        UserSettings prefs = UserSettings.get();
        prefs.deletePasscode();
    }

    /**
     * Removes the stored uid, full name and email; signout removes the access token on its own
     * before calling this.
     */
    private static void deleteUserData(Context context) {
        LegacyUserProvider provider = new LegacyUserProvider(context);
        final UserPrefsFacade prefs = provider.get();
        prefs.removeUid();
        prefs.removeFullName();
        prefs.removeEmail();
    }

    /**
     * Percent-escapes each character that isUnsafe finds and copies all others unchanged. The set
     * holds only ASCII characters, so two hex digits always suffice: ':' is 58, giving 58 / 16 = 3
     * and 58 % 16 = 10, so "%3A". A '%' itself becomes "%25", so encoding twice changes the text
     * again.
     */
    public static String encode(String url) {
        StringBuilder sb = new StringBuilder();
        for (char ch : url.toCharArray()) {
            if (isUnsafe(ch)) {
                sb.append('%');
                sb.append(toHex(ch / 16));
                sb.append(toHex(ch % 16));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the text before the first dot, or the whole string if it has none. Example:
     * "acme.welsafen.com" gives "acme".
     */
    public static String extractDomainSubname(String domain) {
        String[] parts = domain.split("\\.");
        return parts[0];
    }

    /**
     * Reads the stored access token, passing an empty default for when none is stored.
     */
    public static String getAuthKeyHash(Context context) {
        final UserPrefsFacade prefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        String token = prefs.getAccessToken(StringUtilsKt.empty());

        if (token == null) {
            return null;
        } else {
            return token;
        }
    }

    /**
     * Reports free bytes on the volume of the app's external files folder, creating that folder
     * first so StatFs has an existing path to query. With no external folder it returns 0. For
     * example 1000 free blocks of 4096 bytes give 4096000.
     */
    public static long getAvailableMemory(Context context) {
        final File directory = new ExternalStorageDirs(context).getExternalFilesDir();
        if (directory == null) {
            return 0;
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        long avail = 0;
        try {
            StatFs stat = new StatFs(directory.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            avail = availableBlocks * blockSize;
        } catch (IllegalArgumentException exception) {
            // the path can't be queried; report 0
        }
        return avail;
    }

    /**
     * Converts the stored storage cap index into a byte budget and subtracts what the current
     * user's files and cache already occupy. Index 2, for example, gives 500 * 1024 * 1024 =
     * 524288000 bytes; with 104857600 bytes occupied, 419430400 remain. Index 4 means no cap and
     * returns Long.MAX_VALUE without measuring anything. Any other index leaves the budget at 0,
     * so the result is zero or negative.
     */
    public static long getAvailableMemoryUserRestrictions(Context context) {
        long avail = 0;
        final UserSettings prefs = UserSettings.get();
        switch (prefs.getStorageCap()) {
            case 0:
                avail = 100 * 1024 * 1024;
                break;
            case 1:
                avail = 200 * 1024 * 1024;
                break;
            case 2:
                avail = 500 * 1024 * 1024;
                break;
            case 3:
                // The product 1073741824 still fits in an int, so this int arithmetic does not
                // overflow before widening to long.
                avail = 1024 * 1024 * 1024;
                break;
            case 4:
                return Long.MAX_VALUE;
        }
        avail = avail - getOccupiedStorageSize(context);
        return avail;
    }

    /**
     * Looks for a cached thumbnail at two sizes in order: first the gallery dimensions from
     * resources, then an 80dp square converted to pixels. The file name depends on width and
     * height, so only a file written at exactly one of these sizes is found; otherwise null.
     */
    public static File getBestCachedThumbnail(final String fileName, Context context) {
        File thumbFile;
        int mediaThumbHeight = (int) context.getResources().getDimension(R.dimen.gallery_thumbnail_heigh);
        int mediaThumbWidth = (int) context.getResources().getDimension(R.dimen.gallery_thumbnail_width);
        thumbFile = getThumbFilesLocalFile(fileName, mediaThumbWidth, mediaThumbHeight, context);
        if (thumbFile.exists()) {
            return thumbFile;
        }
        int px = DimensionsKt.dp(80).toPx(context);
        thumbFile = getThumbFilesLocalFile(fileName, px, px, context);
        if (thumbFile.exists()) {
            return thumbFile;
        }
        return null;
    }

    /**
     * Formats in GMT with the same pattern that getFullDateInEpoch and the zone branch of
     * convertReadableToEpoch parse, so those methods can read the text back.
     */
    public static String getDateInGMT(Long epoch) {
        Date date = new Date(epoch);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /**
     * Sums file lengths recursively. A plain file gives its own length; a folder that cannot be
     * listed, or a path that does not exist, contributes 0.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        if (dir.isFile()) {
            size = dir.length();
        } else {
            File[] subFiles = dir.listFiles();
            if (subFiles != null) {
                for (File file : subFiles) {
                    if (file.isFile()) {
                        size += file.length();
                    } else {
                        size += getDirSize(file);
                    }
                }
            }
        }
        return size;
    }

    public static String getFilename(String path) {
        return FileNameUtilsKt.getFilenameFromPath(path);
    }

    /**
     * Resolves the current user through LegacyUserProvider and uses that user's files root.
     */
    private static File getFilesThumbsDir(Context context) {
        return getFilesThumbsDir(context, LegacyUserProvider.UserInfo.userInfo(context));
    }

    /**
     * Parses the zone-bearing server format; on failure the error is logged and 0 is returned, so
     * callers cannot tell a bad string from the epoch itself.
     */
    public static long getFullDateInEpoch(String date, Context context) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            logException(TAG, "ParseException", e, context);
            return 0L;
        }
    }

    /**
     * Asks the package manager which installer installed this app's fixed package name. Any
     * exception or a null answer becomes "unknown_installer", so the Crashlytics key set from it
     * is never null.
     */
    private static String getInstaller(final Context context) {
        String installerPackageName = null;
        try {
            installerPackageName = context.getPackageManager().getInstallerPackageName("com.welsafen.mobile");
        } catch (Exception e) {
            Timber.e(e, "Retrieving installer package name error");
        }
        if (installerPackageName == null) {
            installerPackageName = "unknown_installer";
        }
        return installerPackageName;
    }

    /**
     * Returns everything before the last '/', or null when there is none. For "a/b/c.txt" this
     * gives "a/b", and for "/x" an empty string.
     */
    public static String getParentPath(String filePath) {
        if (filePath.contains("/")) {
            return filePath.substring(0, filePath.lastIndexOf('/'));
        } else {
            return null;
        }
    }

    /**
     * The picker folder is a hidden ".picker" folder under the external files folder; null when
     * that folder is unavailable. The picker folder itself is not created here.
     */
    public static File getPickerTempDir(Context context) {
        final File mediaStorageDir = new ExternalStorageDirs(context).getExternalFilesDir();
        if (mediaStorageDir == null) {
            return null;
        }
        return new File(mediaStorageDir.getAbsoluteFile() + "/.picker");
    }

    /**
     * Maps the row's path to a file under the picker folder. Returns null for a null row, a
     * missing picker folder, or a path that resolves outside the folder, for example through ".."
     * segments. Parent folders are created only after that check passes.
     */
    public static File getPickerTempFile(FileRow fileRow, Context context) {

        if (fileRow == null)
            return null;

        final String fileRowPath = fileRow.getPath();
        final File pickerDir = getPickerTempDir(context);
        if (pickerDir == null)
            return null;
        final File decryptedFile = new File(pickerDir, fileRowPath);
        if (!isInsideDir(pickerDir, decryptedFile))
            return null;
        decryptedFile.getParentFile().mkdirs();
        return decryptedFile;
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. The
     * separator is appended before the prefix test so that a sibling such as "/data/picker2/x" is
     * not taken as inside "/data/picker". An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            final String basePath = baseDir.getCanonicalPath();
            final String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Parses the first "<digits> <unit>" pair found, with unit GB, MB, KB or bytes in any case,
     * into a byte count using powers of 1024. For example "12 MB" gives 12 * 1024^2 = 12582912.
     * Null or text with no match gives 0.
     */
    public static long getSizeFromSearchSize(String size) {
        if (size == null) {
            return 0;
        }
        String regex = "([\\d]+) ([GMK]B|bytes)";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE); //ignore case
        Matcher matcher = pattern.matcher(size);

        // The case-insensitive map lets a unit that the case-insensitive regex matched as "mb" or
        // "Gb" still find its exponent.
        Map<String, Integer> tokens = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        tokens.put("GB", 3);
        tokens.put("MB", 2);
        tokens.put("KB", 1);
        tokens.put("bytes", 0);

        long result = 0;

        if (matcher.find()) {
            String snum = matcher.group(1);
            int toPow = tokens.get(matcher.group(2));

            BigDecimal bignum = new BigDecimal(snum);

            bignum = bignum.multiply(
                    BigDecimal.valueOf(1024).pow(toPow)
            );

            result = bignum.longValue();
        }

        return result;
    }

    /**
     * Full-size thumbnail path in the current user's files thumbnail folder, fixed at 1600 by
     * 1600.
     */
    public static File getThumbFileLocalFile(String path, Context context) {
        return getThumbFilesLocalFile(path, 1600, 1600, context);
    }

    /**
     * The file name comes from ItemNameGenerator over path and size, so the same path at another
     * size is a different file.
     */
    private static File getThumbFilesLocalFile(String path, int width, int height, Context context) {
        return new File(getFilesThumbsDir(context), ItemNameGenerator.generate(path, width, height));
    }

    /**
     * Same 1600 by 1600 naming as getThumbFileLocalFile, but under the shared image-cache
     * thumbnail folder from getThumbsDir, which clearCurrentThumbsIfNeeded may delete.
     */
    public static File getThumbLocalFile(final String path, Context context) {
        return getThumbLocalFile(path, 1600, 1600, context);
    }

    /**
     * @param maxSize longest side the sample size is chosen for
     * @return thumbnail for content uri or null if it can't be decoded or read
     */
    public static Bitmap getThumbnail(Uri contentUri, ContentResolver resolver, int maxSize) throws IOException {
        InputStream inputStream = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds are read from a separate stream first; the stream below is opened
            // afterwards so the full decode starts at the beginning of the content. A null scale
            // means the size could not be read, and the method returns before opening anything.
            final Integer scale = getThumbnailSampleSize(resolver, contentUri, maxSize);
            if (scale == null) {
                return null;
            }
            options.inSampleSize = scale;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            inputStream = resolver.openInputStream(contentUri);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            return new OrientationTransform(new UriOrientationSource(resolver, contentUri)).transform(bitmap);
        } catch (NullPointerException | SecurityException e) {
            logCrashlyticsException(e);
            return null;
        } finally {
            IoUtils.nullSafeCloseQuietly(inputStream);
        }
    }

    /**
     * @param maxSize longest side the sample size is chosen for
     * @return scale to be used in {@link BitmapFactory.Options} or null if unable to create scale
     * @throws FileNotFoundException
     */
    private static Integer getThumbnailSampleSize(ContentResolver resolver, Uri contentUri, int maxSize) throws SecurityException, IOException {
        InputStream inputStream = null;
        try {
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            // With inJustDecodeBounds only the dimensions are read into outWidth and outHeight,
            // and no pixels are allocated. A value of -1 means the stream could not be decoded.
            bfo.inJustDecodeBounds = true;
            bfo.inDither = true;
            bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            inputStream = resolver.openInputStream(contentUri);
            BitmapFactory.decodeStream(inputStream, null, bfo);
            if (bfo.outWidth == -1) {
                return null;
            }
            if (bfo.outHeight == -1) {
                return null;
            }
            int size = bfo.outWidth;
            if (bfo.outHeight > bfo.outWidth) {
                size = bfo.outHeight;
            }
            // Divides the longer side by maxSize, then rounds down to a power of two. A 4000 by
            // 3000 image with maxSize 1000 gives 4000 / 1000 = 4, kept as 4; with maxSize 1500 it
            // gives 2. Images no larger than maxSize get 1.
            int result = size > maxSize ? size / maxSize : 1;
            result = Integer.highestOneBit(result);
            return result != 0 ? result : 1;
        } finally {
            IoUtils.nullSafeCloseQuietly(inputStream);
        }
    }

    public static File getThumbsDir(Context context) {
        return new File(LocalCloudPaths.getImagesCacheRootDir(context), "thumbs");
    }

    /**
     * The string differs only in the device class label, chosen by the tablet check on the
     * application object; locale, SDK level, manufacturer and model are read on each call.
     */
    public static String getUserAgent() {
        String userAgent;
        if (ExtensionsKt.isTablet(WelsafenAppObj.appObject)) {
            userAgent = "Welsafen/8.54.0 (Mobile; 91616; "
                    + Locale.getDefault() + "; Android Tablet; " + Build.VERSION.SDK + ";" + Build.MANUFACTURER + ";" + Build.MODEL + ")";
        } else {
            userAgent = "Welsafen/8.54.0 (Mobile; 91616; "
                    + Locale.getDefault() + "; Android Phone; " + Build.VERSION.SDK + ";" + Build.MANUFACTURER + ";" + Build.MODEL + ")";
        }

        return userAgent;
    }

    /**
     * An unset user type falls back to "std" before conversion to a role.
     */
    public static UserRole getUserType(Context context) {
        LegacyUserProvider provider = new LegacyUserProvider(context);
        final UserPrefsFacade userPrefs = provider.get();
        String currentType = userPrefs.getUserType("std");
        return UserRole.fromString(currentType);
    }

    /**
     * Resets the tracker wrapper obtained from Koin; signout calls this after removing the user's
     * identity fields.
     */
    public static void initMixPanel() {
        final TrackerState trackerState = KoinJavaComponent.get(TrackerState.class);
        trackerState.resetWrapper();
    }

    public static void initializeCrashlytics() {
    }

    /**
     * The regex needs at least one character before ".welsafen.com", so a bare "welsafen.com" also
     * counts as custom.
     */
    public static boolean isCustomDomain(String domain) {
        return !domain.matches(WELSAFEN_DOMAIN_REGEX);
    }

    @Deprecated
    public static boolean isIntentCallable(Intent intent, Context context) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    /**
     * A package that exists but is disabled also yields false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packagename, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A row is previewable when the MIME type guessed from its name is an image, or when
     * PreviewService accepts the row.
     */
    public static boolean isPreviewable(FileRow entry) {
        String mime = FileTypes.getMimeType(entry.getName());
        return FileTypes.isImage(mime) || PreviewService.isPreviewable(entry);
    }

    public static boolean isThirdPartyAppAccessAllowed(Context context) {
        final UserSettings prefs = UserSettings.get();
        final boolean allowed = prefs.getAllowThirdPartyAppAccess();
        return allowed;
    }

    private static boolean isUnsafe(char ch) {
        return "%$&,:;=?@<>#%".indexOf(ch) >= 0;
    }

    /**
     * Matches by file name only, so every item with a given name counts as uploading when that
     * name is in the list.
     */
    public static boolean isUploading(FileRow item, ArrayList<String> uploadingFiles) {
        if (uploadingFiles != null && !uploadingFiles.isEmpty()) {
            return uploadingFiles.contains(item.getName());
        }
        return false;
    }

    /**
     * True when the legacy user manager holds at least one stored user.
     */
    public static boolean isUserLoggedIn() {
        final List<User2> users = ServiceLocator.getLegacyUserManager().users();
        return !users.isEmpty();
    }

    /**
     * Log non fatal exception
     *
     * @param t throwable to log
     */
    public static void logCrashlyticsException(Throwable t) {
        // The network type is set as a custom key before recording, so the recorded exception
        // carries the network state at that moment.
        FirebaseCrashlytics.getInstance().setCustomKey("networkType", NetworkStatus.getNetworkType(WelsafenAppObj.context));
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public static void logException(String className, String methodName, Exception ex, Context context) {
        ExceptionLogger.logException(methodName,ex,context);
    }

    /**
     * Processing the device action data
     *
     * @param response JSONArray data
     * @param context  Context
     * @return list of RemoteWipeData
     */
    public static List<RemoteWipeData> processDeviceActions(JSONArray response, Context context) throws JSONException {
        // Only entries whose action is "remotewipe" are handled; other actions are skipped. A
        // missing key in any entry throws JSONException and discards the whole list.
        List<RemoteWipeData> remoteWipeDataList = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject jObj_action = response.getJSONObject(i);
            JSONObject deviceaction = jObj_action.getJSONObject("deviceAction");
            if (deviceaction.getString("actionName").equals("remotewipe")) {
                String actionId = deviceaction.getString("actionId");
                JSONObject userdetials = jObj_action.getJSONObject("userNameWorkgroupNamePair");
                String workgroupName = userdetials.getString("workgroupName");
                Map<String, String> workgroupNames = UserManagerExtensionsKt.getWorkgroupNames(ServiceLocator.getLegacyUserManager());
                // The server's workgroup name is first translated through the user manager's
                // workgroup name map; a name without a mapping is used as received.
                String mappedWorkgroupName = workgroupNames.get(workgroupName);
                if (mappedWorkgroupName != null) {
                    workgroupName = mappedWorkgroupName;
                }
                String userName = userdetials.getString("userName");
                final User2 userByName = ServiceLocator.getLegacyUserManager().getBy(userName, workgroupName);
                // A wipe for a user not stored on this device adds no list entry, but the event
                // below is still posted once per remote-wipe action.
                if (userByName != null) {
                    remoteWipeDataList.add(new RemoteWipeData(actionId, userByName));
                }
                EventBus.getDefault().post(new DeviceActionEvent());
            }
        }
        return remoteWipeDataList;
    }

    /**
     * Deletes the whole internal folder in which getInternalDecryptedFile places its copies.
     */
    public static void removeAllInternalDecryptedFiles(Context context) {
        final File decryptedDir = getInternalDecryptedFolder(context);
        FileOperations.deleteRecursively(decryptedDir);
    }

    public static void removeAllServerRequirementFlags(Context context) {
        UserSettings prefs = UserSettings.get();
        prefs.removeAllServerRequirementFlags();
    }

    /**
     * Removes rows in place through the iterator and returns the same list object; rows with a
     * null MIME type are kept.
     */
    public static ArrayList<FileRow> removeGdriveFiles(ArrayList<FileRow> files) {
        Iterator<FileRow> itr = files.iterator();
        while (itr.hasNext()) {
            FileRow filerow = itr.next();
            String mimeType = filerow.getMimeType();
            if (mimeType != null && FileTypes.isGoogleDriveFile(mimeType)) {
                itr.remove();
            }
        }
        return files;
    }

    /**
     * Returns 0 instead of a truncated value when value is outside the int range.
     */
    private static int safeLongToInt(long value) {
        // For example 3000000000 does not survive the cast back to long, so 0 is returned; 5000 is
        // returned as is.
        int truncated = (int) value;
        if ((long) truncated != value) {
            return 0;
        }
        return truncated;
    }

    /**
     * Creates parent folders and the file, then writes the bitmap as PNG, through a cipher stream
     * built from the user's key when encrypted is true.
     */
    public static void saveBitmapToFile(Bitmap bitmap, File toFile, boolean encrypted, UserPrefsFacade prefs, Context context) throws IOException, CryptoException, CipherException {
                toFile.getParentFile().mkdirs();
        toFile.createNewFile();

        OutputStream out = null;
        final FileOutputStream fileOut = new FileOutputStream(toFile);
        try {
            if (encrypted) {
                out = UserKeyProvider.generateCrypto(prefs).getCipherOutputStream(fileOut, EncryptUtil.getCryptoEntity());
            } else {
                out = fileOut;
            }


            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Closing the outer stream first lets a cipher stream write its final bytes before the
            // file is closed; the finally block closes the file even when compress or cipher setup
            // throws.
            out.close();
        } finally {
            fileOut.close();
        }
    }

    /**
     * The stored timeout is treated as minutes: 15 becomes 15 * 1000 * 60 = 900000 ms. Expiry is
     * reported when no pause was recorded (signout stores 0), when the clock reads earlier than
     * the stored pause, or when more than the timeout has passed since it.
     */
    public static boolean sessionTimeout(Context context) {
        final UserSettings settings = UserSettings.get();
        Long lastPause = settings.getLastPauseTimestamp();
        Long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        long sessionTimeout = settings.getServerRequireSessionTimeout() * 1000 * 60; // determine what timeout to use.

        if (lastPause == 0) // no pause recorded
            return true;
        else if (currentTimeStamp < lastPause) // failsafe, forces re-login
            return true;
        else if (currentTimeStamp - lastPause > sessionTimeout) //if timeout of session
            return true;
        else
            return false;
    }

    public static void setAutoSyncDefault(final Boolean value, Context context) {
        final UserSettings prefs = UserSettings.get();
        prefs.setAutoSync(value);
    }

    public static void setCanCreateLinks(final boolean isTrue, Context context) {
        LegacyUserProvider provider = new LegacyUserProvider(context);
        final UserPrefsFacade prefs = provider.get();
        prefs.setCanCreateLinks(isTrue);
    }

    /**
     * Keys are set only when the session store has a current user; otherwise the keys already set
     * stay as they were.
     */
    public static void setCrashlyticsKeys(Context context) {
        final UserSessionStore sessionStore = KoinJavaComponent.get(UserSessionStore.class);
        final User2 user = sessionStore.current();
        if (user != null) {
            final String domain = user.getDomain();
            setCrashlyticsKeys(Long.toString(user.getUid()), domain, getInstaller(context));
        }
    }

    public static Drawable setMIMEIconLayer(String iconPath, Context context, int width, int height) {
        return ThumbnailIcons.Utils.resolveIcon(context, iconPath, width, height);
    }

    /**
     * Maps a day count from the server to the auto-purge index: 30, 14, 7 and 1 map to 1 through
     * 4, and any other count maps to 0. The raw day count is stored next to the index, but
     * getLocalFilesLivePeriod reads only the index.
     */
    public static void setMaxLocalFilesLivePeriod(final int maxValue, Context context) {
        int index = 0;
        switch (maxValue) {
            case 30:
                index = 1;
                break;
            case 14:
                index = 2;
                break;
            case 7:
                index = 3;
                break;
            case 1:
                index = 4;
                break;
            default:
                index = 0;
        }
        final UserSettings prefs = UserSettings.get();
        prefs.setAutoPurge(index, maxValue);
    }

    /**
     * Inverse of setMaxLocalFilesLivePeriod: indices 1 to 4 store 30, 14, 7 or 1 days, and 0 or
     * any unknown index stores 999. getLocalFilesLivePeriod turns index 0 into a period of 0, not
     * 999 days.
     */
    public static void setMaxLocalFilesLivePeriodIndex(final int index, Context context) {
        int value;
        switch (index) {
            case 0:
                value = 999; // large day count standing for no limit
                break;
            case 1:
                value = 30;
                break;
            case 2:
                value = 14;
                break;
            case 3:
                value = 7;
                break;
            case 4:
                value = 1;
                break;
            default:
                value = 999;
        }
        final UserSettings prefs = UserSettings.get();
        prefs.setAutoPurge(index, value);
    }

    /**
     * Stores the passcode time index for the duration requested by the server
     *
     * @param value duration requested by server
     */
    public static void setServerRequiresPasscodeAfterDuration(int value, Context context) {
        // Durations 0, 1, 2, 5, 15, 30 and 60 map to indices 0 to 6, the same cases that
        // verificationNeededAfterInactivity tests. Any other duration keeps index 0.
        int index = 0;
        switch (value) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 5:
                index = 3;
                break;
            case 15:
                index = 4;
                break;
            case 30:
                index = 5;
                break;
            case 60:
                index = 6;
                break;
        }
        final UserSettings prefs = UserSettings.get();
        prefs.setServerRequirePasscodeTimeIndex(index);
    }

    /**
     * Does nothing unless UrlNormalizer reports a login. Order: clear notifications and domain
     * preferences, announce a roots change, drop the access token, reset the pause time to 0 so
     * sessionTimeout reports expiry, remove identity fields, reset the tracker, then refresh the
     * Crashlytics keys.
     */
    public static void signout(Context context) {
        if (!UrlNormalizer.isLoggedIn(context)) {
            return;
        }

        NotificationsManager.wipeNotifications(context);
        final DomainPrefsManager manager = new DomainPrefsManager();
        manager.clear();
        // Notifying the roots URI of this documents provider makes clients watching its roots
        // reload them.
        final Uri uri = DocumentsContract.buildRootsUri("com.welsafen.mobile.documents");
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, null);


        LegacyUserProvider provider = new LegacyUserProvider(context);
        final UserPrefsFacade prefs = provider.get();
        prefs.removeAccessToken();
        UserSettings settings = UserSettings.get();
        settings.setLastPauseTimestamp(0L);
        deleteUserData(context);
        initMixPanel();
        setCrashlyticsKeys(context);
    }

    /**
     * Skips exactly size bytes. InputStream.skip may skip fewer bytes or none without reaching the
     * end, so when it returns 0 or less one byte is read instead: -1 means the stream ended early
     * and throws EOFException, and any other byte counts as one skipped. For example size 10 with
     * skips of 4 then 0 reads one byte, reaching 5, and continues.
     */
    public static void skip(InputStream in, long size) throws IOException {
        for (long skip = 0; skip < size; ) {
            final long skipped = in.skip(size - skip);
            if (skipped > 0) {
                skip += skipped;
            } else if (in.read() == -1) {
                throw new EOFException();
            } else {
                skip++;
            }
        }
    }

    /**
     * Valid for 0 to 15: 9 gives '9', 10 gives 'A' and 15 gives 'F'.
     */
    private static char toHex(int ch) {
        return (char) (ch < 10 ? '0' + ch : 'A' + ch - 10);
    }

    /**
     * Checks whether the inactivity exceeds the limit of the given PIN time index
     *
     * @return boolean
     */
    public static Boolean verificationNeededAfterInactivity(final int serverRequiredPinTimeIndex, final Long inMilliseconds) {

        // Both counts come from the single argument: the first is the argument itself and the
        // second is the argument divided by 60. A value outside int range turns into 0, so then no
        // index requires verification.
        int secondsInactive = safeLongToInt(inMilliseconds);
        int minutesInactive = safeLongToInt(inMilliseconds / 60);

        // Indices follow setServerRequiresPasscodeAfterDuration: 1 to 5 require the second count
        // to be at least 1, 2, 5, 15 or 30; index 6 requires strictly more than 60, and unknown
        // indices never require verification.
        switch (serverRequiredPinTimeIndex) {
            case 0:
                // Index 0 needs the first count above 3 and a non-negative second count.
                if (minutesInactive >= 0 && secondsInactive > 3)
                    return true;
                else
                    return false;
            case 1: // 1min
                if (minutesInactive >= 1)
                    return true;
                else
                    return false;
            case 2: // 2 mins
                if (minutesInactive >= 2)
                    return true;
                else
                    return false;
            case 3: // 5 mins
                if (minutesInactive >= 5)
                    return true;
                else
                    return false;
            case 4: // 15
                if (minutesInactive >= 15)
                    return true;
                else
                    return false;
            case 5: // 30
                if (minutesInactive >= 30)
                    return true;
                else
                    return false;
            case 6: // 60
                if (minutesInactive > 60)
                    return true;
                else
                    return false;
            default:
                return false;
        }
    }

    /**
     * Per-user thumbnail folder inside that user's files root; the overload below builds the same
     * folder for a User2.
     */
    public static File getFilesThumbsDir(Context context, LegacyUserProvider.UserInfo user) {
        return new File(LocalCloudPaths.getCurrentFilesRootDir(context, user), "thumbs");
    }

    private static File getFilesThumbsDir(Context context, User2 user) {
        return new File(LocalCloudPaths.getCurrentFilesRootDir(context, user), "thumbs");
    }

    /**
     * Reads the auto-purge index from the given user's settings rather than from the current
     * user's.
     */
    public static Long getLocalFilesLivePeriod(final Context context, User2 user) {
        final UserSettings prefs = UserSettings.get(user);
        return AppUtils.getLocalFilesLivePeriod(prefs);
    }

    /**
     * Turns the auto-purge index into milliseconds. Index 3, for example, gives 7 days = 604800000
     * ms. Index 0 and unknown indices give 0. The long literals keep the product in long range; 30
     * days is 2592000000 ms, above the int limit.
     */
    private static Long getLocalFilesLivePeriod(final UserSettings prefs) {
        int days;
        switch (prefs.getAutoPurgePeriodIndex()) {
            case 1:
                days = 30;
                break;
            case 2:
                days = 14;
                break;
            case 3:
                days = 7;
                break;
            case 4:
                days = 1;
                break;
            default:
                days = 0;
        }

        return 1000L * 60L * 60L * 24L * days;
    }

    public static Long getLocalFilesLivePeriod(final Context context) {
        final UserSettings prefs = UserSettings.get();
        return AppUtils.getLocalFilesLivePeriod(prefs);
    }

    /**
     * Sums the current user's files root and cache root; getAvailableMemoryUserRestrictions
     * subtracts this from the cap.
     */
    public static long getOccupiedStorageSize(Context context) {
        File myFilesDir = new File(LocalCloudPaths.getCurrentFilesRootDir(context));
        File myCacheDir = new File(LocalCloudPaths.getCurrentCacheRootDir(context));
        return getDirSize(myFilesDir) + getDirSize(myCacheDir);
    }

    private static File getThumbLocalFile(String path, int width, int height, Context context) {
        return new File(getThumbsDir(context), ItemNameGenerator.generate(path, width, height));
    }

    private static File getThumbFilesLocalFile(String path, int width, int height, Context context, User2 user) {
        return new File(getFilesThumbsDir(context, user), ItemNameGenerator.generate(path, width, height));
    }

    /**
     * Type 1 resolves under the user's root folder and type 6 under the user's temp folder. A null
     * type, any other type, or a path that resolves outside its base gives null. The "." base
     * canonicalizes to the base folder itself.
     */
    public static File getLocalFile(Context context, Integer fileType, String path, User2 user) {
        if (fileType == null)
            return null;
        else if (fileType == 1) {
            final File file = new File(LocalCloudPaths.getCurrentRootDir(context, user), path);
            return isInsideDir(new File(LocalCloudPaths.getCurrentRootDir(context, user), "."), file) ? file : null;
        } else if (fileType == 6) {
            final File file = new File(LocalCloudPaths.getCurrentTempDir(context, user), path);
            return isInsideDir(new File(LocalCloudPaths.getCurrentTempDir(context, user), "."), file) ? file : null;
        } else
            return null;
    }

    public DomainModel getCurrentDomain(UserPrefsFacade prefs) {
        final User2 user = prefs.getUser();
        return getCurrentDomain(user);
    }

    public static DomainModel getCurrentDomain(User2 user) {
        return getDomainModel(user);
    }

    /**
     * A null user gets a fixed default model. Otherwise the user's own rows from getEccDomains are
     * searched, falling back to the parent account's rows when the user has none and has a parent.
     * A row matches when its column 1 equals the domain, and the model is built from columns 1, 0
     * and 2; with no match the domain serves as both name and label, with a null last field.
     */
    public static DomainModel getDomainModel(User2 user) {
        if (user == null) {
            return new DomainModel("welsafen", "welsafen.com", "welsafen", null);
        }
        final String domain = user.getDomain();
        // A domain containing ".com" is treated as a full host; any other domain, such as "acme",
        // gets the fixed service suffix appended.
        final String tail = domain.contains(".com") ? StringUtilsKt.empty() : ".welsafen.com";

        ArrayList<ArrayList<Object>> eccDomains = WelsafenAppObj.getDirDbHelper().getEccDomains(user);
        if (eccDomains.isEmpty() && user.getParentUser() != null) {
            final ParentReference parent = user.parent();
            eccDomains = WelsafenAppObj.getDirDbHelper().getEccDomains(parent.getName(), parent.getDomain());
        }
        for (ArrayList<Object> data : eccDomains) {
            if (domain.equals(data.get(1))) {
                return new DomainModel((String) data.get(1), data.get(1) + tail, (String) data.get(0), (String) data.get(2));
            }
        }
        return new DomainModel(domain, domain + tail, domain, null);
    }

    public static String getBrandNewUrl(User2 user) {
        final String url = getDomainAuthority(user);
        return !url.isEmpty() ? "https://" + url : url;
    }

    /**
     * Returns a host with no scheme. A bare subdomain such as "acme" becomes "acme.welsafen.com". A
     * null user or empty domain gives an empty string.
     */
    public static String getDomainAuthority(User2 user) {
        final String domain = user == null ? StringUtilsKt.empty() : user.getDomain();
        if (domain.isEmpty()) {
            return StringUtilsKt.empty();
        } else if (domain.contains(".")) {
            return domain;
        } else {
            return domain + ".welsafen.com";
        }

    }

    public static String getDomainAuthority(String userName) {
        String domain = StringUtilsKt.empty();
        if (userName.isEmpty()) {
            return domain;
        } else if (userName.contains(".")) {
            domain = "https://" + userName;
            return domain;
        } else {

            return "https://" + userName + ".welsafen.com";
        }

    }


    /**
     * Mirrors the path under the external "decrypted" folder, split into parent path and file
     * name. Null is returned when the result resolves outside that folder; otherwise its parent
     * folders are created.
     */
    public static File getExternalDecryptedFile(String path, Context context) {
        File decryptedDir = getExternalDecryptedDirectory(context);
        File decryptedDirDirs = new File(decryptedDir, FileNameUtilsKt.getParentPath(path));
        File decryptedFile = new File(decryptedDirDirs, FileNameUtilsKt.getFilenameFromPath(path));
        if (!isInsideDir(decryptedDir, decryptedFile)) {
            return null;
        }
        decryptedDirDirs.mkdirs();
        return decryptedFile;
    }

    /**
     * The folder is not created here; getExternalDecryptedFile creates subfolders as needed.
     */
    public static File getExternalDecryptedDirectory(Context context) {
        File rootDir = new ExternalStorageDirs(context).getExternalFilesDir();
        File decryptedDir = new File(rootDir, "decrypted");
        return decryptedDir;
    }

    /**
     * Same layout and containment check as getExternalDecryptedFile, but under the app's internal
     * files folder, the one that removeAllInternalDecryptedFiles deletes.
     */
    public static File getInternalDecryptedFile(String path, Context context) {
        File decryptedDir = getInternalDecryptedFolder(context);

        File decryptedDirDirs = new File(decryptedDir, FileNameUtilsKt.getParentPath(path));
        File decryptedFile = new File(decryptedDirDirs, FileNameUtilsKt.getFilenameFromPath(path));
        if (!isInsideDir(decryptedDir, decryptedFile)) {
            return null;
        }

        decryptedDirDirs.mkdirs();
        decryptedFile.getParentFile().mkdirs();
        return decryptedFile;
    }

    public static File getInternalDecryptedFolder(Context context) {
        File rootDir = context.getFilesDir();
        File decryptedDir = new File(rootDir, "decrypted");
        return decryptedDir;
    }

    /**
     * Resolves against whichever user the legacy user manager reports as current.
     */
    public static File getLocalFile(Context context, Integer fileType, String path) {
        User2 currentUser = ServiceLocator.getLegacyUserManager().current();
        return getLocalFile(context, fileType, path, currentUser);
    }

    /**
     * Same 1600 by 1600 name as getThumbFileLocalFile, but inside the given user's files thumbnail
     * folder.
     */
    public static File getThumbFileLocalFile(String path, Context context, User2 user) {
        return getThumbFilesLocalFile(path, 1600, 1600, context, user);
    }

    /**
     * The user id is the uid in decimal, and it is attached together with domain and installer to
     * later crash reports.
     */
    private static void setCrashlyticsKeys(String userId, String domain, String installer) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(userId);
        crashlytics.setCustomKey("domain", domain);
        crashlytics.setCustomKey("installer", installer);
    }

}
