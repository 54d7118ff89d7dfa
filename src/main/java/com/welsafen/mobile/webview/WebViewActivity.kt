/*
 * Opens a URL either inside an in-app WebView screen or by handing it to another app. The
 * companion's start routes each URL: store links become a VIEW intent for the fallback URL pulled
 * out by extractStoreUrl, integration links become a VIEW intent for the URI itself, and any other
 * URL launches this activity with the title and URL as extras. Inside the activity, onCreate
 * installs the toolbar and WebView clients. onResume then loads the page unless the loaded flag,
 * kept across recreation in the saved state, says it already finished.
 */
package com.welsafen.mobile.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.welsafen.commons.ui.hide
import com.welsafen.commons.ui.show
import com.welsafen.mobile.webview.WebViewConfig.FIND_URL_REGEX_SCHEMA
import com.welsafen.mobile.webview.WebViewConfig.INTEGRATIONS
import com.welsafen.mobile.webview.WebViewConfig.STORE_URL
import app.databinding.WebViewActivityBinding
import app.text.empty
import app.uri.toUri
import timber.log.Timber

class WebViewActivity : AppCompatActivity() {

    companion object Util {

        private const val EXTRA_LOAD_URL = "com.welsafen.mobile.webview.EXTRA_LOAD_URL"
        private const val EXTRA_TITLE = "com.welsafen.mobile.webview.EXTRA_TITLE"
        /**
         * Key for the saved-state flag, not an intent extra; onSaveInstanceState writes it and
         * onCreate reads it back.
         */
        private const val EXTRA_LOADED = "com.welsafen.mobile.webview.EXTRA_LOADED"

        /**
         * Used by start when the caller passes no request code.
         */
        const val REQUEST_CODE = 0x01

        private fun buildWebViewIntent(
            context: Context,
            title: String,
            url: String
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_LOAD_URL, url)
            }
        }

        /**
         * No package or component is set, so the system picks whichever app handles the URI's
         * scheme.
         */
        internal fun buildIntegrationIntent(uri: Uri): Intent {
            return Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
        }

        // Pulls the browser fallback URL out of an intent link; empty when there is none.
        private fun extractStoreUrl(url: String?): String {
            // Null and empty input both return before the regex is built.
            if (url.isNullOrEmpty()) {
                return String.empty()
            }

            val regex = Regex(FIND_URL_REGEX_SCHEMA)
            val match = regex.find(url)

            // Only the first match is used; no match yields the empty string.
            return match?.value ?: String.empty()
        }

        internal fun buildStoreIntent(url: String?): Intent {
            return Intent(Intent.ACTION_VIEW).apply {
                data= Uri.parse(extractStoreUrl(url))
            }
        }

        internal fun isStore(url: String?): Boolean {
            // This is a case-insensitive substring test, so the store prefix may appear anywhere
            // in the URL; null is never a store link.
            return url != null && url.contains(other = STORE_URL, ignoreCase = true)
        }

        internal fun isIntegration(url: String?): Boolean {
            // For example, "MS-WORD:ofe|u|x" matches "ms-word:ofe" because case is ignored.
            return url != null && INTEGRATIONS.any { url.contains(other = it, ignoreCase = true) }
        }

        fun start(
            activity: FragmentActivity,
            title: String,
            url: String,
            requestCode: Int? = null,
        ) {

            // Store is checked before integration, so a URL matching both gets a store intent;
            // only the else branch opens this activity.
            val intent: Intent = when {

                isStore(url) -> {
                    Timber.d("Starting to load store, url=$url")
                    buildStoreIntent(url)
                }

                isIntegration(url) -> {
                    Timber.d("Starting to load integration, url=$url")
                    buildIntegrationIntent(url.toUri())
                }

                else -> {
                    Timber.d("Starting to load, url=$url")
                    buildWebViewIntent(
                        activity,
                        title,
                        url
                    )
                }
            }

            // External VIEW intents also go through startActivityForResult, with the caller's code
            // or REQUEST_CODE when it is null.
            activity.startActivityForResult(intent, requestCode ?: REQUEST_CODE)
        }
    }

    private val binding: WebViewActivityBinding by lazy {
        WebViewActivityBinding.inflate(layoutInflater)
    }

    /**
     * Read from the launching intent on first use; a missing extra yields the empty string.
     */
    private val pageTitle: String by lazy {
        intent.getStringExtra(EXTRA_TITLE) ?: String.empty()
    }

    private val url: String by lazy {
        intent.getStringExtra(EXTRA_LOAD_URL) ?: String.empty()
    }

    /**
     * Called when the page reaches full progress, and on resume once it has already loaded.
     */
    internal fun hideProgress() {
        binding.progress.hide()
        binding.webView.show()
    }

    private var loaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no saved state, as on first launch, the flag is false, so the first onResume loads
        // the URL.
        loaded = savedInstanceState?.getBoolean(EXTRA_LOADED, false) ?: false
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            title = pageTitle
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The clients and settings are installed here, before onResume calls load, so the first
        // request already goes through them.
        setup()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding.webView.stopLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            EXTRA_LOADED,
            loaded
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and the event counts as handled.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    /**
     * Runs on every resume: loadUrl is called only while loaded is false; otherwise just the
     * progress view is swapped out.
     */
    private fun load() {
        if (!loaded) {
            binding.webView.loadUrl(url)
        } else {
            hideProgress()
        }
    }

    private fun setup() {
        binding.webView.apply {

            webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {

                    // A null request or URL leaves the navigation to the WebView.
                    val urlString = request?.url?.toString() ?: return false

                    if (isStore(urlString)) {
                        Timber.d("Redirect to store, url=${this@apply.url}")
                        // Store links open externally, and this screen stays open.
                        startActivity(buildStoreIntent(urlString))
                        return true
                    }

                    if (isIntegration(urlString)) {
                        Timber.d("Redirect to integration, url=${this@apply.url}")
                        startActivity(buildIntegrationIntent(request.url))
                        // Unlike the store case, the activity closes itself after launching an
                        // integration.
                        finish()
                        return true
                    }

                    Timber.d("Redirect to load, url=${this@apply.url}")
                    view?.loadUrl(urlString)

                    return false
                }
            }

            webChromeClient = object : WebChromeClient() {

                private fun canClose(text: String): Boolean {
                    // The message must equal one of the configured messages exactly, and the
                    // activity must not be destroyed.
                    return !isDestroyed && WebViewConfig.CLOSE_MESSAGES.contains(text)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    val result = super.onConsoleMessage(consoleMessage)

                    val message = consoleMessage?.message() ?: String.empty()

                    if (canClose(message)) {
                        // A matching console message closes the screen the same way as the back
                        // button.
                        onBackPressed()
                    }

                    return result
                }

                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    onBackPressed()
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // When the WebView's progress reads 100, the spinner is hidden and loaded is
                    // set, which onSaveInstanceState later stores.
                    if (progress == 100) {
                        hideProgress()
                        loaded = true
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }

            settings.apply {
                // JavaScript and DOM storage are on for loaded pages, while geolocation,
                // content-provider access and file access are off.
                setGeolocationEnabled(false)
                allowContentAccess = false
                allowFileAccess = false
                defaultTextEncodingName = Charsets.UTF_8.name()
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
    }
}
