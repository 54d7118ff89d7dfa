/*
 * Dagger module that carries the list view, the saved state bundle and the activity needed to
 * build the list presenter.
 */
package com.welsafen.mobile.documentscanner.list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import dagger.Module

@Module
class DocumentScannerModule(
    val view: DocumentScannerListPresenter.DocumentScannerListView,
    val bundle: Bundle?,
    val activity: AppCompatActivity
) {
    fun provideCacheManager() = CacheManager()

    /**
     * Builds the presenter with a fresh CacheManager and with data that RestoredDataBundleHelper
     * rebuilds from the bundle, which may be null.
     */
    fun provideDocumentScannerPresenter(): DocumentScannerListPresenter {
        return DocumentScannerListPresenter(
            activity,
            view,
            CacheManager(),
            DocumentScannerListPresenter.RestoredDataBundleHelper.bundleToData(bundle)
        )
    }
}
