// Stand-in for the loadImage extension of Stream's AvatarView (io.getstream:avatarview-coil), not served
// by any registry here. Loads the image with Coil, as the library does.
@file:JvmName("AvatarViewExtension")

package io.getstream.avatarview.coil

import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.getstream.avatarview.AvatarView

fun AvatarView.loadImage(
    data: Any?,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    onError: (ImageRequest, ErrorResult) -> Unit = { _, _ -> },
    onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> },
) {
    load(data) {
        listener(
            onStart = { onStart() },
            onCancel = { onComplete() },
            onError = { request, result -> onError(request, result); onComplete() },
            onSuccess = { request, result -> onSuccess(request, result); onComplete() },
        )
    }
}
