/*
 * Dagger module that builds the refresh pieces: a FileRow value store, an Intent value store, the
 * FileRefresher source and BehaviorSubjects for path, state and refresh-state events.
 */
package com.welsafen.mobile.dependencies.module

import android.content.Context
import android.content.Intent
import com.welsafen.mobile.api.services.FileDownloadService
import com.welsafen.mobile.api.services.FileService
import com.welsafen.mobile.model.FileRow
import com.welsafen.refresh.RefreshSource
import com.welsafen.refresh.RefreshState
import com.welsafen.refresh.ValueStore
import com.welsafen.refresh.file.FileRefresher
import com.welsafen.refresh.file.FileRowState
import dagger.Module
import app.intent.IntentStateHolder
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

@Module
class RefreshModule {

    fun provideStateForRefresh(): ValueStore<FileRow> {
        return FileRowState()
    }

    fun provideIntentStateForRefresh(): ValueStore<Intent> {
        return IntentStateHolder()
    }

    fun provideRefreshService(
        context: Context,
        state: ValueStore<FileRow>,
        downloadService: FileDownloadService
    ): RefreshSource =
        with(FileService(context)) {
            // Inside with, this is a newly built FileService, handed to the refresher alongside
            // the store and the download service.
            FileRefresher(context, state, this, downloadService)
        }

    /**
     * BehaviorSubject replays its latest value to each new subscriber. Created without a default,
     * it emits nothing until the first onNext.
     */
    fun provideRefreshByPathSubject(): Subject<String?, String> = BehaviorSubject.create<String>()

    fun provideRefreshByStateSubject(): Subject<Unit, Unit> = BehaviorSubject.create()

    fun provideRefreshStateSubject(): Subject<RefreshState, RefreshState> = BehaviorSubject.create()

    fun provideDownloadService(context: Context): FileDownloadService {
        return FileDownloadService(context)
    }

}
