/*
 * Loads an avatar image into an AvatarView from a domain plus path or from a full URL. Initials
 * are cleared once the image loads, and are shown instead when the source is null or loading
 * fails.
 */
@file:JvmName("AvatarViewLoaderKt")

package com.welsafen.uicomponents.avatar

import io.getstream.avatarview.AvatarView
import io.getstream.avatarview.coil.loadImage
import app.util2.UrlBuilder

/**
 * The image URL is UrlBuilder.getBrandNewUrl(domain) with path appended exactly as given.
 */
fun AvatarView.load(domain: String, path: String?, initials: String) {
    if (path != null)
        loadImage(
            UrlBuilder.getBrandNewUrl(domain) + path,
            onSuccess = { _, _ -> avatarInitials = null },
            onError = { _, _ -> avatarInitials = initials })
    else avatarInitials = initials
}

fun AvatarView.load(url: String?, initials: String) {
    if (url != null)
        loadImage(
            url,
            onSuccess = { _, _ -> avatarInitials = null },
            onError = { _, _ -> avatarInitials = initials })
    else avatarInitials = initials
}
