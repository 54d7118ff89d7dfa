/*
 * Enumerates the signature menu actions, each binding a view id, a title string and an icon.
 */
package com.welsafen.esignature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class SignatureAction(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int) {
    SEND(ViewIds.signature_send, StringResourceIds.send_link, DrawableIds.ic_send_sign);

    companion object {
        /**
         * Yields null when no entry carries the given id.
         */
        operator fun invoke(id: Int) = entries.firstOrNull {
            it.id == id
        }
    }
}
