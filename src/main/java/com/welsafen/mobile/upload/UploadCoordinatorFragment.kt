/*
 * A retained fragment, added to the manager without a view, that owns an UploadCoordinator and
 * passes its callbacks on to the host activity. Retaining the instance keeps the lazily built
 * coordinator and the progress flag across configuration changes. When the activity is recreated,
 * a progress indicator that was showing is shown again. Callers get the fragment through
 * findAddIfNeeded, then call scheduleUploads or scheduleUploadsFromSmartFolder.
 */
package com.welsafen.mobile.upload

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import annotations.ApiAnnotation
import com.welsafen.analytics.events.legacy.LegacyEventsLogger
import com.welsafen.commons.containsByTag
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.openfile.FileRowLookup
import com.welsafen.mobile.upload.UploadCoordinator.UploadCommand
import com.welsafen.mobile.utils.MemoryProvider
import app.scheduler.NewThreadSchedulers

class UploadCoordinatorFragment : Fragment(), UploadListener {
    private var progressVisible = false

    companion object Factory {
        private const val TAG = "UploadCoordinatorFragment"

        @JvmStatic
        @JvmOverloads
        @ApiAnnotation
        @SuppressLint("CommitTransaction")
        fun findAddIfNeeded(
            manager: FragmentManager,
            allowStateLoss: Boolean = false
        ): UploadCoordinatorFragment {
            // Reuses the instance registered under TAG instead of adding a second one.
            return if (manager.containsByTag(TAG)) {
                manager.findFragmentByTag(TAG) as UploadCoordinatorFragment
            } else {
                UploadCoordinatorFragment().also {
                    // commitNow attaches the fragment before it is returned. allowStateLoss picks
                    // the variant that does not fail after the host's state is saved.
                    manager.beginTransaction().add(it, TAG).run {
                        if (allowStateLoss) {
                            commitNowAllowingStateLoss()
                        } else {
                            commitNow()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (progressVisible) {
            findUploadView()?.showProgress()
        }
    }

    /**
     * Built on the first scheduling call, while the fragment is attached and requireContext can
     * succeed. This fragment itself is passed in two of the argument positions.
     */
    private val uploadCoordinator: UploadCoordinator by lazy {
        UploadCoordinator(
            context,
            UploadNameValidator(),
            UploadPathCache(),
            LegacyEventsLogger(context),
            FileSizeCounter(context?.contentResolver),
            NewThreadSchedulers.getInstance(),
            FileRowLookup(),
            this,
            MemoryProvider(),
            UploadStorageManager(context),
            this,
            LegacyUserProvider(requireContext()).get()
        )
    }

    private fun findUploadView(): UploadListener? {
        // Returns null while detached. A host activity that does not implement UploadListener
        // makes the cast throw.
        return activity as UploadListener?
    }

    override fun onUploadsFailed(failed: ArrayList<UploadItem>) {
        findUploadView()?.onUploadsFailed(failed)
    }

    override fun onUploadsScheduled(modifiedNames: Boolean) {
        findUploadView()?.onUploadsScheduled(modifiedNames)
    }

    override fun hideProgress() {
        // The flag changes even with no activity attached, so onActivityCreated later shows the
        // right state.
        progressVisible = false
        findUploadView()?.hideProgress()
    }

    override fun showProgress() {
        progressVisible = true
        findUploadView()?.showProgress()
    }

    override fun showError(e: Throwable, command: UploadCommand) {
        findUploadView()?.showError(e, command)
    }

    fun scheduleUploads(command: UploadCommand) {
        uploadCoordinator.scheduleUploads(command, false)
    }

    fun scheduleUploadsFromSmartFolder(command: UploadCommand) {
        uploadCoordinator.scheduleUploads(command, true)
    }
}
