/*
 * Watches the repository's not-dismissed files and republishes them on updateNotification only
 * when FileSyncListDiffer reports a change from the last published list. onStart builds the
 * subscription and onDestroy disposes it. Because onStart calls onDestroy first, calling it again
 * replaces the subscription instead of adding a second one. When the new upload flow is enabled,
 * only download entries pass through.
 */
package com.welsafen.mobile.filesync.notifications

import com.welsafen.commons.models.jaldanex.FileSyncType
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.utils.SchedulingProvider
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.upload.UploadIntegration
import timber.log.Timber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FilesToSyncNotifier(
        private val repository: JaldaNexRepository,
        private val schedulingProvider: SchedulingProvider = SchedulingProvider(),
        private val filesToSyncListDiff: FileSyncListDiffer = FileSyncListDiffer()
) : KoinComponent {
    /**
     * Starts with an empty list, so the first repository emission is compared against empty. It
     * also holds the last published list that the differ compares against.
     */
    val updateNotification: BehaviorSubject<List<JaldaNex>> = BehaviorSubject.createDefault(emptyList())

    private val prefs: LegacyCurrentUserPrefs by inject()

    private var repositorySubscription: Disposable? = null

    fun onDestroy() {
        repositorySubscription?.dispose()
    }

    fun onStart() {
        onDestroy()
        repositorySubscription = repository.getNotDismissedFiles()
                .map {
                    // This is checked on every emission, so a preference change takes effect from
                    // the next repository update.
                    if (UploadIntegration.isNewUploadEnabled(prefs)) {
                        it.filter { it.fileSyncType == FileSyncType.DOWNLOAD }
                    } else {
                        it
                    }
                }
                .flatMap { files ->
                    val shouldUpdate = filesToSyncListDiff.shouldUpdate(updateNotification.value
                            ?: emptyList(), files)
                    // Emitting nothing when the list is unchanged leaves the subject's value as it
                    // was, so the next comparison is still against the last published list.
                    if (shouldUpdate) {
                        Flowable.just(files)
                    } else {
                        Flowable.empty()
                    }
                }
                .compose(schedulingProvider.provideFlowable())
                .toObservable()
                .doOnError { Timber.e(it, "Receiver error") }
                .subscribe(
                        { updateNotification.onNext(it) },
                        { updateNotification.onError(it) },
                        { updateNotification.onComplete() }
                )
    }
}
