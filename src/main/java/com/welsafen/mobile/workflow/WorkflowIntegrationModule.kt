/*
 * Registers three Koin singletons that implement the workflow API services with app-side helpers:
 * a thumbnail loader, a network check and a remote file fetch. Each service is built through its
 * Factory.create from a lambda, so the dependencies inside the lambda are resolved when the
 * service is invoked, not when the module loads.
 */
package com.welsafen.mobile.workflow

import android.widget.ImageView
import com.welsafen.commons.ui.setupElevation
import com.welsafen.legacy.FileFetchHelper
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.common.ui.listing.refactor.FileRowIcons
import com.welsafen.mobile.utils.NetworkUtils
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider
import org.koin.android.ext.koin.androidContext
import workflowapi.FetchWorkflowService
import workflowapi.NetworkValidatorService
import workflowapi.ThumbnailLoaderService

val workflowIntegrationModule = org.koin.dsl.module {
    single {
        // Each call builds a fresh placeholder from the file name and asks for a 480 by 480
        // preview URL; elevation is applied only in onSuccess, so a load that never succeeds
        // leaves the view without it.
        ThumbnailLoaderService.Factory.create { path, fileName, context, imageView ->
            PicassoThumbnails.setThumbnail(
                uri = get<ThumbnailUrlProvider>().getPreviewUrlBlocking(path, 480, 480, false),
                imageView = imageView,
                placeholder = FileRowIcons(SessionUserProvider(context))
                    .getPlaceHolderDrawable(context, fileName, imageView),
                picasso = WelsafenAppObj.get(androidContext()).picasso(),
                onSuccess = {
                    it.setupElevation(R.dimen.list_item_icon_elevation)
                },
                placeholderScaleType = ImageView.ScaleType.CENTER_CROP
            )
        }
    }
    single {
        NetworkValidatorService.Factory.create { activity ->
            NetworkUtils.validateNetworkWithDefaultMessage(activity, activity.findViewById(android.R.id.content))
        }
    }
    single {
        FetchWorkflowService.Factory.create {
            // Remote is looked up in the root scope on every fetch, so whatever binding is current
            // at call time is used.
            val rootKoin = getKoin().scopeRegistry.rootScope
            val remote = rootKoin.get<FileFetchHelper.Remote>()
            remote.fetch(it)
        }
    }
}
