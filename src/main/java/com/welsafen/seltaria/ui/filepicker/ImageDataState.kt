/*
 * Models the photo list state; result turns an empty list into Empty, so that path never produces
 * a Loaded with no images.
 */
package com.welsafen.seltaria.ui.filepicker

import com.welsafen.seltaria.provider.ImageData

sealed class ImageDataState {
    object Empty : ImageDataState()
    object Loading : ImageDataState()
    class Loaded(val images: List<ImageData>) : ImageDataState()
    object NoPermission : ImageDataState()

    companion object Factory {

        fun result(list: List<ImageData>): ImageDataState = when (list.isEmpty()) {
            true -> Empty
            false -> Loaded(list)
        }
    }
}
