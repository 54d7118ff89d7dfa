package com.welsafen.notifications.paging.adapter.viewholder

import android.text.style.URLSpan
import android.view.View

/**
 * Overrides the default UrlSpan click
 * behaviour and passes the link
 * into the open function.
 */
class OpenUrlSpan(urlSpan: URLSpan, val open: (String) -> Unit) : URLSpan(urlSpan.url) {
    /**
     * Never calls super, so URLSpan's default view-intent launch never happens.
     */
    override fun onClick(widget: View) {
        open(url)
    }
}
