/*
 * Registers Koin singletons that adapt the app's own services to the app.ui.bridge interfaces used
 * by the details screens. Each binding passes plain lambdas to the interface's create factory, so
 * the work happens when the bridge calls a lambda, not when the module loads. Image loading goes
 * through the shared Picasso instance, preview URLs through a Koin-resolved ThumbnailUrlProvider,
 * and item checks through one MenuButtonsValidator.
 */
@file:JvmName("DetailsModuleKt")

package com.welsafen.mobile.details

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.bridge.AccessChecker
import app.ui.bridge.DebugLogger
import app.ui.bridge.DomainProvider
import app.ui.bridge.ImageLoader
import app.ui.bridge.ItemValidator
import app.ui.bridge.PreviewConfig
import app.ui.bridge.ServiceProvider
import com.welsafen.analytics.UiElement
import com.welsafen.analytics.events.DetailsEvents
import com.welsafen.analytics.events.FileFolderActionEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.metadata.MetadataRepository
import com.welsafen.mobile.preview.MenuButtonsValidator
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider
import com.squareup.picasso.Callback
import app.logging.CloseLogger
import org.koin.core.module.Module
import org.koin.dsl.module

val detailsModule: Module = module {
    // The domain is looked up inside the lambda, so each call reads the current user's domain
    // rather than a value fixed at registration.
    single<DomainProvider> { DomainProvider.create {
        AppUtils().getCurrentDomain(LegacyUserProvider(WelsafenAppObj.appObject).get()).address
    } }

    single<ImageLoader> { ImageLoader.create(
        fun (imageViews: List<ImageView>) {
            imageViews.forEach { WelsafenAppObj.providePicasso().cancelRequest(it) }
        },
        fun (uri: String, placeholder: Drawable, imageView: ImageView, onImageLoaded: () -> Unit) {
            // Only success is forwarded; on failure the placeholder stays and onImageLoaded is
            // never called.
            WelsafenAppObj.providePicasso().load(uri).placeholder(placeholder).into(imageView, object : Callback.EmptyCallback() {
                override fun onSuccess() {
                    onImageLoaded()
                }
            })
        },
        fun(url: String, imageView: ImageView, onImageLoaded: () -> Unit, onError: () -> Unit) {
            // There is no placeholder here, and both outcomes are reported, so callers can react
            // to a failed load.
            WelsafenAppObj.providePicasso().load(url).into(imageView, object : Callback.EmptyCallback() {
                override fun onSuccess() {
                    onImageLoaded()
                }

                override fun onError(e: Exception) {
                    onError()
                }
            })
        }
    ) }

    single<ServiceProvider> { ServiceProvider.create { MetadataRepository() } }

    // ThumbnailUrlProvider is resolved through get() inside the lambdas, so it must be registered
    // in Koin by the time a preview URL is requested.
    single<PreviewConfig> { PreviewConfig.create (
        { fileName, context, size, itemColor ->  AppUtils.setMIMEIconLayer(fileName, context, size, itemColor) },
        { eid, _ -> get<ThumbnailUrlProvider>().getPreviewUrlBlocking(eid) },
        { eid, _, width, height, isCrop, url -> url?.takeIf { it.isNotEmpty() } ?: get<ThumbnailUrlProvider>().getPreviewUrlBlocking(eid, width, height, isCrop) }
    ) }

    single<AccessChecker> { AccessChecker.create {
        AppUtils.isThirdPartyAppAccessAllowed(WelsafenAppObj.appObject)
    } }

    single<DebugLogger> { DebugLogger.create { DetailsEvents.copyDirectLink().log() } }

    single<ItemValidator> {
        // One validator instance is shared by all three validation lambdas for the life of this
        // singleton.
        val validator = MenuButtonsValidator(WelsafenAppObj.appObject)
        ItemValidator.create(
            { item -> PreviewService.isPreviewable(item) },
            { buttons -> validator.validateWithNetwork(buttons) },
            { item, button -> validator.validateWithLocalVersion(item, button) },
            { item, buttonReachable, buttonOffline -> validator.validateMarkOffline(item, buttonReachable, buttonOffline) },
            { view -> SnackbarUtils.showMessage(view, R.string.folder_details_paste_link)}
        )
    }

    single<CloseLogger> { CloseLogger.create(
        { action, ids -> FileFolderActionEvents.closeFileFolderAction(action, ids).log() },
        { ids -> FileFolderActionEvents.closeFileFolderAction(UiElement.BACK_BUTTON.value, ids).log() }
    ) }
}
