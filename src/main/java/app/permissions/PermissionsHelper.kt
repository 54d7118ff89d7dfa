/*
 * Turns integer permission types into Android runtime permission checks. When a permission is
 * missing, it asks an Activity or Fragment to request it, using a request code that the host later
 * gets back in its result callback. The public verifyPermission overloads wrap the host in a
 * private PermissionTarget and pass it to a private dispatcher. The dispatcher picks the
 * permission by type and returns whether it is already granted, so false means a request was
 * fired, not that the user refused. A separate group of methods grants and persists read/write Uri
 * permissions for an Intent's data or clip items, logging failures instead of throwing them.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

object PermissionsHelper {
    const val CREATE_PHOTO_PERMISSION = Manifest.permission.CAMERA
    private const val WRITE_FILE_TO_STORAGE_PERMISSION = Manifest.permission.ACCESS_MEDIA_LOCATION
    const val LOCATION_FINE_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    const val LOCATION_COARSE_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION
    /**
     * Same permission as CREATE_PHOTO_PERMISSION; the video and photo paths differ in request code
     * and in how many permissions they ask for.
     */
    private const val CREATE_VIDEO_PERMISSION = Manifest.permission.CAMERA
    private const val CREATE_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
    private const val CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS

    private const val URI_PERMISSION_FLAGS =
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    /**
     * These values act both as the permissionType selectors for verifyPermission and as the
     * default request codes, so hosts can match their permission results against them.
     */
    const val CREATE_PHOTO_REQUEST_CODE = 0
    const val CREATE_AUDIO_REQUEST_CODE = 1
    const val CREATE_VIDEO_REQUEST_CODE = 2
    const val DOWNLOAD_FILE_REQUEST_CODE = 3
    const val CONTACTS_REQUEST_CODE = 4
    const val SCAN_DOCUMENT_CAMERA_REQUEST_CODE = 5
    const val SCAN_DOCUMENT_STORAGE_REQUEST_CODE = 6
    const val OPEN_IN_360_PREVIEW_REQUEST_CODE = 7
    const val MANAGE_ALL_FILES_REQUEST_CODE = 8

    @JvmStatic
    fun verifyPermission(fragment: Fragment, permissionType: Int, requestCode: Int): Boolean =
        verifyPermission(PermissionTarget.FragmentTarget(fragment), permissionType, requestCode)

    @JvmStatic
    fun verifyPermission(fragment: Fragment, permissionType: Int): Boolean =
        verifyPermission(PermissionTarget.FragmentTarget(fragment), permissionType)

    /**
     * A non-null requestCode replaces the type's default code; otherwise the type constant itself
     * is used. For example, type CONTACTS_REQUEST_CODE (4) with no code requests READ_CONTACTS
     * with code 4. Unknown types return false without any request.
     */
    private fun verifyPermission(
        target: PermissionTarget,
        permissionType: Int,
        requestCode: Int? = null
    ): Boolean {
        return when (permissionType) {
            // The photo path ignores requestCode and always uses CREATE_PHOTO_REQUEST_CODE; it may
            // request camera and location together.
            CREATE_PHOTO_REQUEST_CODE -> handlePermissionsForPhoto(target)
            CREATE_AUDIO_REQUEST_CODE ->
                handlePermission(target, CREATE_AUDIO_PERMISSION, requestCode ?: CREATE_AUDIO_REQUEST_CODE)
            CREATE_VIDEO_REQUEST_CODE ->
                handlePermission(target, CREATE_VIDEO_PERMISSION, requestCode ?: CREATE_VIDEO_REQUEST_CODE)
            DOWNLOAD_FILE_REQUEST_CODE ->
                handlePermission(target, WRITE_FILE_TO_STORAGE_PERMISSION, requestCode ?: DOWNLOAD_FILE_REQUEST_CODE)
            CONTACTS_REQUEST_CODE ->
                handlePermission(target, CONTACTS_PERMISSION, requestCode ?: CONTACTS_REQUEST_CODE)
            SCAN_DOCUMENT_CAMERA_REQUEST_CODE ->
                handlePermission(target, CREATE_PHOTO_PERMISSION, requestCode ?: SCAN_DOCUMENT_CAMERA_REQUEST_CODE)
            SCAN_DOCUMENT_STORAGE_REQUEST_CODE ->
                handlePermission(
                    target,
                    WRITE_FILE_TO_STORAGE_PERMISSION,
                    requestCode ?: SCAN_DOCUMENT_STORAGE_REQUEST_CODE
                )
            OPEN_IN_360_PREVIEW_REQUEST_CODE ->
                handlePermission(target, WRITE_FILE_TO_STORAGE_PERMISSION, requestCode ?: OPEN_IN_360_PREVIEW_REQUEST_CODE)
            // This path also ignores requestCode and always uses MANAGE_ALL_FILES_REQUEST_CODE.
            MANAGE_ALL_FILES_REQUEST_CODE -> {
                handleManageAllFiles(target)
            }
            else -> false
        }
    }

    @JvmStatic
    fun verifyPermission(activity: Activity, permissionType: Int): Boolean =
        verifyPermission(PermissionTarget.ActivityTarget(activity), permissionType)

    /**
     * On Q and below, the WRITE_EXTERNAL_STORAGE request fires even if the permission is already
     * held. The returned value is the grant state before the user answers, because the request
     * completes asynchronously. From R on, the method returns true and makes no request.
     */
    private fun handleManageAllFiles(target: PermissionTarget): Boolean {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requestForPermission(target, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MANAGE_ALL_FILES_REQUEST_CODE)
            hasAllFilesPermission(target.context)
        } else {
            true
        }
    }

    /**
     * Returns the current grant state and fires a request only when that state is false; the
     * user's answer arrives later through the host's callback.
     */
    private fun handlePermission(
        target: PermissionTarget,
        permission: String,
        requestCode: Int
    ): Boolean = checkForPermission(target.context, permission).also { hasPermission ->
        if (!hasPermission) {
            requestForPermission(target, arrayOf(permission), requestCode)
        }
    }

    private fun handlePermissionsForPhoto(
        target: PermissionTarget
    ): Boolean {
        // A new checker is built on each call, so the location policy is read at request time. The
        // check and the request each read the permissions getter, and each read builds its list
        // again.
        val permissionChecker = PermissionChecker(target.context)
        return permissionChecker.isPermissionGranted(::checkForPermission).also { hasPermission ->
            if (!hasPermission) {
                requestForPermission(target, permissionChecker.permissions, CREATE_PHOTO_REQUEST_CODE)
            }
        }
    }

    private fun requestForPermission(
        target: PermissionTarget,
        permissions: Array<out String>,
        requestCode: Int
    ) {
        // Activities go through ActivityCompat; fragments call their own requestPermissions so the
        // result is delivered to the fragment.
        when (target) {
            is PermissionTarget.ActivityTarget -> ActivityCompat.requestPermissions(
                target.activity,
                permissions,
                requestCode
            )
            is PermissionTarget.FragmentTarget -> target.fragment.requestPermissions(permissions, requestCode)
        }
    }

    @JvmStatic
    fun tryGrantUriPermission(context: Context, intent: Intent) {
        val data = intent.data
        // A non-null data Uri takes precedence. Clip items are examined only when data is null,
        // and items without a Uri are skipped.
        when {
            data != null -> {
                tryGrantUriPermission(context, data)
            }
            else -> {
                intent.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uri?.let {
                            tryGrantUriPermission(context, uri)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun tryGrantUriPermission(context: Context, uri: Uri) {
        // Any Throwable, for example a SecurityException from the resolver when a Uri cannot be
        // persisted, is logged and swallowed, so callers never see a failure.
        try {
            grantUriPermission(context, uri)
        } catch (ex: Throwable) {
            Timber.e(ex, "Trying granting uri permission failure, uri=$uri")
        }
    }

    private fun grantUriPermission(context: Context, uri: Uri) {
        val uriPermissions = context.contentResolver.persistedUriPermissions
        if (!uriPermissions.any { uriPermission ->
                if (uriPermission.uri == uri &&
                    uriPermission.isReadPermission && uriPermission.isWritePermission
                ) {
                    // This non-local return from the inline any lambda leaves grantUriPermission
                    // entirely. As a result, any never yields true, and the grant below runs only
                    // when no persisted grant with both read and write exists for this Uri.
                    return
                }
                false
            }
        ) {
            // The app's own package is granted access first, then the grant is persisted with the
            // same read/write flags so it survives restarts.
            context.grantUriPermission(context.packageName, uri, URI_PERMISSION_FLAGS)
            takePersistableUriPermission(context, uri)
        }
    }

    /**
     * Its (Context, String) shape matches the checker PermissionChecker expects, which is why it
     * is passed by reference for the photo path.
     */
    private fun checkForPermission(context: Context, permission: String) =
        ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun takePersistableUriPermission(context: Context, uri: Uri) {
        takePersistableUriPermission(context.contentResolver, uri)
    }

    private fun takePersistableUriPermission(resolver: ContentResolver, uri: Uri) {
        resolver.takePersistableUriPermission(uri, URI_PERMISSION_FLAGS)
    }

    /**
     * Inserts the text of defaultMessageId as the argument of the
     * runtime_permission_denied_default_msg format string.
     */
    @JvmStatic
    fun getErrorMessage(context: Context, @StringRes defaultMessageId: Int): String =
        context.getString(R.string.runtime_permission_denied_default_msg, context.getString(defaultMessageId))

    /**
     * Only checks and never requests; handleManageAllFiles is the variant that also fires a
     * request.
     */
    @JvmStatic
    fun hasAllFilesPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            checkForPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // Not needed in API >= R
            true
        }
    }

    /**
     * Only the first entry decides the result; an empty array gives false.
     */
    @JvmStatic
    fun permissionWasGranted(grantResults: IntArray) =
        grantResults.firstOrNull()?.let { it == PackageManager.PERMISSION_GRANTED } ?: false

    /**
     * Lets one code path serve both host kinds. A fragment's context comes from requireContext,
     * which throws when the fragment is not attached.
     */
    private sealed class PermissionTarget {
        abstract val context: Context

        class ActivityTarget(val activity: Activity) : PermissionTarget() {
            override val context: Context
                get() = activity
        }

        class FragmentTarget(val fragment: Fragment) : PermissionTarget() {
            override val context: Context
                get() = fragment.requireContext()
        }
    }
}
