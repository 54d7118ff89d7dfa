/*
 * Turns upload events into UI on the given activity: a progress dialog, error dialogs and
 * snackbars, a permission toast, and closing the activity with a result once uploads are
 * scheduled. Each callback posts its work through runOnUiThread, so callers may use any thread.
 * The single progressDialog field is read and written only inside those UI-thread blocks.
 */
package com.welsafen.mobile.upload

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.R
import com.welsafen.mobile.common.WarningDialogs
import com.welsafen.uicomponents.SnackbarUtils
import me.drakeet.support.toast.ToastCompat
import errors.FileSizeLimitException
import errors.FolderExistsException
import errors.UploadFailureException
import errors.UploadSizeException

class UploadStatusPresenter(
    private val activity: FragmentActivity
) : UploadListener {

    private var progressDialog: ProgressDialog? = null

    override fun showProgress() {
        activity.runOnUiThread {
            // Repeated showProgress calls before hideProgress keep the one dialog instead of
            // stacking new ones.
            if (progressDialog == null) {
                progressDialog =
                    ProgressDialog.show(activity, null, activity.getString(R.string.processing_files), true)
            }
        }
    }

    override fun hideProgress() {
        activity.runOnUiThread {
            progressDialog?.let {
                it.dismiss()
                // Cleared after dismissing so the next showProgress builds a fresh dialog;
                // hideProgress with no dialog shown does nothing.
                progressDialog = null
            }
        }
    }

    /**
     * Only size, folder-exists and not-enough-storage errors produce any UI; other exception types
     * are dropped silently.
     */
    override fun showError(e: Throwable, command: UploadCoordinator.UploadCommand) {
        activity.runOnUiThread {
            if (e is UploadSizeException) {
                // The two boolean arguments tell the dialog whether the size exception is also an
                // UploadFailureException or a FileSizeLimitException.
                WarningDialogs.showUploadSizeWarrning(
                    command.filesToUpload,
                    202,
                    e.size,
                    e is UploadFailureException,
                    e is FileSizeLimitException,
                    activity,
                    activity.supportFragmentManager.beginTransaction()
                )
            } else if (e is FolderExistsException) {
                val name = buildString {
                    if (length > 0) {
                        append("\n")
                    }
                    append(activity.getString(R.string.cannot_upload))
                    append(" ")

                    val names = e.failedNames
                    // Joins names with ", " and no trailing separator. For example, ["Docs",
                    // "Photos"] gives "<cannot_upload> Docs, Photos. <folders_already_exist>", and
                    // a single name picks the singular string instead.
                    for (i in names.indices) {
                        if (i == names.size - 1) {
                            append(names[i])
                        } else {
                            append(names[i])
                            append(", ")
                        }
                    }

                    append(". ")
                    if (names.size == 1) {
                        append(activity.getString(R.string.folder_already_exists))
                    } else {
                        append(activity.getString(R.string.folders_already_exist))
                    }
                }.toString()
                SnackbarUtils.showMessage(activity, name)
            } else if (e is UploadFailureException.NotEnoughStorageException) {
                SnackbarUtils.showMessage(activity, R.string.upload_not_enough_local_storage)
            }
        }
    }

    override fun onUploadsScheduled(filesModified: Boolean) {
        activity.runOnUiThread {
            // setResult must run before finish, or the caller does not receive the result.
            activity.setResult(Activity.RESULT_OK, NewFilesCoordinator.modifiedNames(filesModified))
            activity.finish()
        }
    }

    override fun onUploadsFailed(failed: ArrayList<UploadItem>) {
        activity.runOnUiThread {
            // Several failures always get the joined-names snackbar. With one failure, a
            // permission error shows a long toast instead. The list must be non-empty, because
            // this branch reads failed[0].
            if (failed.size > 1) {
                SnackbarUtils.showMessage(activity, buildUploadFailedMessage(failed))
            } else {
                val errorMessage = failed[0].errorMessage
                if (errorMessage != null && isPermissionDeniedError(errorMessage)) {
                    ToastCompat.makeText(activity, buildPermissionDeniedMessage(), Toast.LENGTH_LONG).show()
                } else {
                    SnackbarUtils.showMessage(activity, buildUploadFailedMessage(failed))
                }
            }
        }
    }

    private fun buildPermissionDeniedMessage(): String {
        return activity.getString(R.string.runtime_permission_necessary_message)
    }

    /**
     * Items "a.txt" and "b.jpg" give "a.txt, b.jpg", which is passed as the argument of the
     * couldnt_prepare_following_files_for_upload string.
     */
    fun buildUploadFailedMessage(failed: ArrayList<UploadItem>): String {
        val builder = StringBuilder()
        for (item in failed) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(item.name)
        }
        return activity.getString(R.string.couldnt_prepare_following_files_for_upload, builder.toString())
    }

    private fun isPermissionDeniedError(error: String): Boolean {
        // A case-sensitive substring match on the item's error text.
        return error.contains("Permission denied")
    }
}
