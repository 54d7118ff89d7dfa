/*
 * Koin module that builds a new UploadLinkApi for every injection.
 */
@file:JvmName("UploadLinkModule")

package uploadlink

import com.welsafen.uploadlinkapi.UploadLinkApi

import org.koin.dsl.module

val uploadLinkApiModule = module {
    factory { UploadLinkApi() }
}
