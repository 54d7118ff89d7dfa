/*
 * Feeds a sync list screen once registerListener is called. Repository updates are mapped to
 * JaldaNex items, split by status and delivered to onListUpdated on the main thread. Network
 * status changes go to onConnectionChange, and EventBus file-sync events go to onFileSynced.
 * Subclasses implement those three callbacks. unregisterListener disposes both subscriptions and
 * removes the EventBus registration, so the two calls should be paired over the screen's
 * lifecycle.
 */
package com.welsafen.mobile.filesync

import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.filesync.database.JaldaNexCommand
import com.welsafen.mobile.filesync.database.JaldaNexRepository
import com.welsafen.mobile.filesync.utils.JaldaNexCommandMapper
import com.welsafen.user.User2
import app.jaldanex.filterCancelled
import app.jaldanex.filterErrored
import app.jaldanex.filterFinished
import app.jaldanex.filterInProgress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.network.NetworkStatusMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.sync.state.FileSyncEvent
import userfilter.FileSyncUserFilter

abstract class FileSyncListPresenter @JvmOverloads constructor(
    private val repository: JaldaNexRepository,
    private val networkChangeListener: NetworkStatusMonitor,
    private val mapper: JaldaNexCommandMapper = JaldaNexCommandMapper()
) {
    private var listSubscription: Disposable? = null
    private var networkChangeDisposable: Disposable? = null

    abstract fun onListUpdated(
        inProgress: ArrayList<JaldaNex>,
        finished: ArrayList<JaldaNex>,
        errored: ArrayList<JaldaNex>,
        canceled: ArrayList<JaldaNex>
    )

    abstract fun onFileSynced(event: FileSyncEvent)

    abstract fun onConnectionChange(connected: Boolean)

    /**
     * Each group is copied into a new ArrayList, so the subclass receives mutable lists separate
     * from the ToSyncData ones.
     */
    private fun processNewList(toSyncData: ToSyncData) {
        onListUpdated(
            toSyncData.inProgress.toCollection(ArrayList()),
            toSyncData.finished.toCollection(ArrayList()),
            toSyncData.errored.toCollection(ArrayList()),
            toSyncData.canceled.toCollection(ArrayList())
        )
    }

    /**
     * Maps commands one by one, keeping their order; the capacity is preset to the input size.
     */
    private fun toSyncCommandArrayList(list: List<JaldaNexCommand>): ArrayList<JaldaNex> {
        val result = ArrayList<JaldaNex>(list.size)
        for (command in list) {
            result.add(mapper.jaldaNexToSyncCommand(command))
        }
        return result
    }

    fun filterListByUser(list: List<JaldaNex>, user: User2): List<JaldaNex> {
        return FileSyncUserFilter.getForUser(list, user)
    }

    /**
     * @param fileSyncedEvent event fired when file is synced
     */
    @Subscribe
    fun onEvent(fileSyncedEvent: FileSyncEvent) {
        onFileSynced(fileSyncedEvent)
    }

    fun registerListener() {
        // Disposing any earlier subscriptions first keeps repeated registrations from leaving
        // duplicate streams running.
        listSubscription?.dispose()
        networkChangeDisposable?.dispose()
        // The list stream does its work on the IO scheduler and delivers on the main thread.
        // Within the in-progress group, a stable sort moves items with INPROGRESS status to the
        // front, so repository order holds otherwise. Errors are swallowed, which ends the stream
        // with no further updates until registerListener is called again.
        listSubscription = repository
            .getFilesToShowOnSyncBar()
            .map { filesToSync -> toSyncCommandArrayList(filesToSync) }
            .map { filesToSync ->
                ToSyncData(
                    filesToSync,
                    filesToSync.filterInProgress().sortedWith(SyncInProgressFirstComparator()),
                    filesToSync.filterFinished(),
                    filesToSync.filterErrored(),
                    filesToSync.filterCancelled()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::processNewList, NoOpErrorHandler)
        networkChangeDisposable = networkChangeListener
            .networkStatusObservable
            .subscribe { status -> onConnectionChange(status.isConnected) }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterListener() {
        if (listSubscription != null) {
            listSubscription!!.dispose()
        }
        if (networkChangeDisposable != null){
            networkChangeDisposable!!.dispose()
        }
        EventBus.getDefault().unregister(this)
    }
}
