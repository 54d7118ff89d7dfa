package com.welsafen.mobile.webview

object WebViewConfig {

    // Matches the browser fallback URL inside an Android intent link.
    internal const val FIND_URL_REGEX_SCHEMA = "(?<=;action=android.intent.action.VIEW;S.browser_fallback_url=)(.*)(?=;end)"

    /**
     * Ends in "details?", so only app-details links count as store links.
     */
    internal const val STORE_URL = "https://play.google.com/store/apps/details?"

    /**
     * Matched case-insensitively as substrings anywhere in a URL.
     */
    internal val INTEGRATIONS = setOf(
        "ms-word:ofe",
        "ms-powerpoint:ofe",
        "ms-excel:ofe",
    )

    // Console messages logged when a page tries to close a window it did not open.
    internal val CLOSE_MESSAGES = listOf (
        "Scripts may close only the windows that were opened by it.",
        "Scripts may close only the windows that were opened by them."
    )

}
