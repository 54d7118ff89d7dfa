/*
 * Lets one object stand in for many callback interfaces, forwarding each callback to a function
 * elsewhere with the two values captured at construction plus the callback's own arguments. The
 * constructor values are final, so an instance keeps one route for its whole life and holds no
 * other state. Four methods branch on type: the two call(o) overloads, onFailure and
 * onFragmentResult. Every other method ignores type and always calls one function. Each cast must
 * match the route, because a value of the wrong class, or null where a non-null type is cast,
 * throws when the callback fires.
 */
package com.welsafen.adminaccess.ui.profile

import analytics.PlaybackAnalytics
import analytics.PlaybackListener
import android.graphics.Bitmap
import android.os.Bundle
import android.util.ArrayMap
import android.util.Pair
import androidx.fragment.app.FragmentResultListener
import com.welsafen.autoupload.widget.setup.DirectorySetupPresenter
import com.welsafen.bookmarks.BookmarkAction
import com.welsafen.bookmarks.BookmarksFragment
import com.welsafen.geolocalization.DefaultLocationProvider
import com.welsafen.geolocalization.LocationFetcher
import com.welsafen.legacy.LegacySupportCoroutine
import com.welsafen.mobile.api.model.AccessToken
import com.welsafen.mobile.api.model.AuthCode
import com.welsafen.mobile.api.model.DownloadResult
import com.welsafen.mobile.api.model.UploadChunk
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.api.services.FileUploadService2
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.api.services.WorkgroupService
import com.welsafen.mobile.common.ui.listing.FileListingAdapter
import com.welsafen.mobile.directory.FragmentDirectory
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService
import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService
import com.welsafen.mobile.filesync.utils.FileDownloader
import com.welsafen.mobile.login.repo.AccessTokenRepository
import com.welsafen.mobile.login.repo.LoginRepository
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel
import com.welsafen.mobile.login.viewmodel.LoginStreams
import com.welsafen.mobile.microsoftApp2App.MicrosoftApp2AppAuthActivity
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.movecopy.MoveCopyFragment
import com.welsafen.mobile.persistance.DirectoryDbHelper
import com.welsafen.mobile.preview.edit.EditPdfActivity
import com.welsafen.mobile.preview.fragment.DownloadingPreviewFragment
import com.welsafen.mobile.preview.image.BitmapLoadedListener
import com.welsafen.mobile.preview.image.ImagePreviewLoader
import com.welsafen.mobile.search.listingview.SearchListingViewFragment
import com.welsafen.mobile.sync.DownloadedFileSaver
import com.welsafen.mobile.universalpreview.previewing.PreviewPlayer
import com.welsafen.user.User2
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.w0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationServiceImpl
import com.pspdfkit.annotations.actions.f_2
import com.pspdfkit.annotations.actions.i_2
import com.pspdfkit.internal.en_2
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem
import com.pspdfkit.ui.toolbar.DocumentEditingToolbar
import crash.CrashlyticsReporter
import deferred.DeferredValue
import deferred.ValueProvider
import guard.SyncGuard
import io.reactivex.c0_2
import io.reactivex.d0_2
import io.reactivex.h0_2
import java.io.File
import java.net.URL
import java.util.Date
import kotlin.jvm.internal.y0_2
import app.browser.adapter.NewDataListener
import adminaccess.model.User as User3
import rx.functions.Action1
import rx.functions.Func1
import schedule.ScheduleListener

/**
 * Shared callback: [type] selects which handler runs, [target] and [data] are the captured values
 * passed on to it.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
) : FragmentResultListener, Action1<Any?>, d0_2<Any?>, Func1<Any?, Any?>,
    LegacySupportCoroutine.ResultCallback<Any?>, ContextualToolbar.OnMenuItemClickListener,
    LegacySupportCoroutine.SuspendableCall<Any?>, BitmapLoadedListener, NewDataListener,
    SyncGuard.Section<Any?>, ListenerSet.IterationFinishedEvent<Any>, DeferredValue.Handler<Any?>,
    ScheduleListener, Continuation<Any?, Any?>, Expected.Transformer<Any?, Any?>, en_2.c_2,
    OnFailureListener {

    /**
     * Ignores type; target and data are cast to the two action classes and passed, with the view,
     * to PdfFragment.A.
     */
    override fun a(view: DocumentView) {
        PdfFragment.A(target as f_2, data as i_2, view)
    }

    // Func1 and Action1 both declare call(Object); the two are told apart by their return type.
    @Suppress("CONFLICTING_OVERLOADS", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
    override fun call(o: Any?): Any? {
        // Only types 4 to 7 and 11 to 13 have their own branch. Any other value, including the
        // Unit-overload types 1, 9, 10 and 14 to 16, reaches the MoveCopyFragment branch. For
        // example, type 6 casts target to WorkgroupService, data to DirectoryDbHelper and o to a
        // list of string pairs, then returns whatever processFileStores returns.
        return when (type) {
            // Generic casts check only the raw ArrayList class, not the element type, which is why
            // UNCHECKED_CAST is suppressed.
            4 -> FileService.offlineDiffResult(target as FileService, data as ArrayList<String>, o as ArrayList<String>)
            // data is cast to Long?, so null data passes here, while a null target fails the
            // non-null String cast.
            5 -> PreviewService.toConvertedPdf(target as String, data as Long?, o as retrofit2.Response<Any?>)
            6 -> WorkgroupService.processFileStores(target as WorkgroupService, data as DirectoryDbHelper, o as ArrayList<Pair<String, String>>)
            7 -> FileUploadService2.uploadRemainingChunks(target as FileUploadService2, data as UploadChunk, o as String)
            11 -> FileDownloader.markOriginalFileSaved(target as DownloadedFileSaver, data as User2, o as DownloadResult)
            12 -> LoginRepository.chainAccessToken(target as LoginRepository, data as URL, o as AuthCode)
            // o must be a Throwable here rather than a response value, and the handler's result is
            // returned as the mapped value.
            13 -> AccessTokenRepository.workgroupErrorFallback(target as AccessToken, data as URL, o as Throwable)
            else -> MoveCopyFragment.showCopyMoveProgress(target as MoveCopyFragment, data as String, o as Int?)
        }
    }

    /**
     * Ignores type; data must be Iterable, and the helper's result is returned unchanged.
     */
    override fun execute(): Any? {
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2.f(
            target as com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2,
            data as Iterable<Any?>
        )
    }

    /**
     * Both captured values must implement DeferredValue.Handler, the same interface this class
     * implements; provider is passed on untouched.
     */
    override fun handle(provider: ValueProvider<Any?>) {
        com.google.firebase.components.u_2.c(
            target as DeferredValue.Handler<Any?>,
            data as DeferredValue.Handler<Any?>,
            provider
        )
    }

    /**
     * Ignores type; o must be a BaseLiveTrackingClient.LifecycleMode, and data is the String
     * passed alongside it.
     */
    override fun invoke(o: Any?): Any? {
        return LocationServiceImpl.a(target as LocationServiceImpl, data as String, o as BaseLiveTrackingClient.LifecycleMode)
    }

    override fun onBitmapLoaded(bitmap: Bitmap) {
        ImagePreviewLoader.showLoadedBitmap(target as ImagePreviewLoader, data as FileRow, bitmap)
    }

    override fun onFailure(exception: Exception) {
        // Type 0 routes the failure to LocationFetcher with target and the
        // DefaultLocationProvider; every other type goes to GoogleLiveTrackingClient.
        when (type) {
            0 -> LocationFetcher.onLocationFailure(target as h0_2<Any?>, data as DefaultLocationProvider, exception)
            else -> GoogleLiveTrackingClient.f(target as GoogleLiveTrackingClient, data as LocationClientStartStopCallback, exception)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            // Type 0 calls the fragment's own onChooseResult with the captured User first, while
            // the other branch passes target into a static handler.
            0 -> (target as UserProfileFragment).onChooseResult(data as User3, requestKey, result)
            else -> BookmarksFragment.Results.ActionResult.handle(
                target as BookmarksFragment,
                data as BookmarkAction.Item,
                requestKey,
                result
            )
        }
    }

    override fun onNewData() {
        // Ignores type and takes no argument; each new-data event refreshes the fragment through
        // the captured adapter.
        SearchListingViewFragment.refreshListing(target as SearchListingViewFragment, data as FileListingAdapter)
    }

    override fun onResult(o: Any?) {
        // o must be the downloaded File, and data is an android.util.Pair, not kotlin.Pair.
        DownloadingPreviewFragment.onFileDownloaded(target as DownloadingPreviewFragment, data as Pair<Any?, Any?>, o as File)
    }

    override fun onSchedule(exception: Exception) {
        CrashlyticsReporter.reportScheduleFailure(
            target as com.google.android.gms.tasks.j_2<Any?>,
            data as com.google.firebase.crashlytics.internal.common.p_2,
            exception
        )
    }

    override fun onToolbarMenuItemClick(toolbar: ContextualToolbar<*>, item: ContextualToolbarMenuItem): Boolean {
        // The handler's Boolean is returned to the toolbar unchanged.
        return EditPdfActivity.onEditingToolbarItemClick(target as EditPdfActivity, data as DocumentEditingToolbar, toolbar, item)
    }

    override fun subscribe(emitter: c0_2<Any?>) {
        // Ignores type; the emitter is passed to LocationFetcher together with the captured
        // fetcher.
        LocationFetcher.subscribeToLocation(target as y0_2, data as LocationFetcher, emitter)
    }

    override fun then(task: Task<Any?>): Any? {
        return com.google.firebase.remoteconfig.internal.c_2.c(
            target as com.google.firebase.remoteconfig.internal.c_2,
            data as Date,
            task
        )
    }

    /**
     * Takes no argument, which keeps it apart from both call(o) overloads; it runs in the caller's
     * coroutine and returns loadFileRow's result.
     */
    override suspend fun call(): Any? {
        return FragmentDirectory.loadFileRow(target as FragmentDirectory, data as FileRow)
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        // listener arrives as Any from ListenerSet, so it must be a PlaybackListener or the cast
        // throws.
        PlaybackAnalytics.dispatchEvents(target as PlaybackAnalytics, data as w0_2, listener as PlaybackListener, flags)
    }

    @Suppress("CONFLICTING_OVERLOADS")
    override fun call(o: Any?) {
        // Types 1, 9, 10 and 14 to 16 have branches. Any other value, including the
        // result-returning types, reaches PreviewPlayer, which expects a Function1 target and a
        // PreviewPlayer as data.
        when (type) {
            // o is Boolean?, so a null result is accepted; data is the Throwable captured at
            // construction.
            1 -> DirectorySetupPresenter.handleCreateFolderResult(target as DirectorySetupPresenter, data as Throwable, o as Boolean?)
            9 -> FileSyncJobService.handleUploadFailure(target as FileSyncJobService, data as JaldaNex, o as Throwable)
            10 -> MarkOfflineJobService.handleDownloadError(target as MarkOfflineJobService, data as JaldaNex, o as Throwable)
            14 -> {
                val model = target as LoginProcessViewModel
                val email = data as String
                // The result list comes before the email here, the reverse of the captured order.
                LoginProcessViewModel.fetchDomainsForEmailSuccessCallback(model, o as ArrayList<Any?>, email)
            }
            15 -> LoginStreams.handleRemoteWipeCallback(target as LoginStreams, data as URL, o as Throwable)
            // Only the ArrayMap class is checked at runtime, not its key or value types.
            16 -> MicrosoftApp2AppAuthActivity.forwardLoadUrl(target as MicrosoftApp2AppAuthActivity, data as ArrayMap<String, Int>, o as String)
            else -> PreviewPlayer.handlePrepareError(target as Function1<Any?, Any?>, data as PreviewPlayer, o as Throwable)
        }
    }
}
