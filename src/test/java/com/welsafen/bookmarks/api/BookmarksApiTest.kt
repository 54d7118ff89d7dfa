/*
 * Checks BookmarksApi against StandInServer. Before each test the server is reset, and alice's
 * Basic credentials are swapped for an auth code and then an access token over raw HTTPS.
 * ClientInfoHolder is then given the acme host and that token. The test adds one folder and
 * expects exactly that path listed, then removes it and expects a total count of zero.
 */
package com.welsafen.bookmarks.api

import android.app.Application
import app.core.ClientInfoHolder
import com.welsafen.core.http.ClientInfo
import com.welsafen.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL
import java.util.Base64
import javax.net.ssl.HttpsURLConnection

/**
 * The Bookmarks tab: what the tab lists, adds and removes goes through BookmarksApi to the
 * stand-in server (BookmarksService/1.0), logged in as alice on acme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksApiTest {

    @Before
    fun login() {
        StandInServer.start().reset()
        val token = token(authCode())
        // ClientInfo takes suppliers; besides the host and the token, the rest are fixed test
        // strings, a null and false.
        ClientInfoHolder.init(ClientInfo({ "acme.welsafen.com" }, { token }, { "test" }, { "test" }, { null }, { "test" }, { false }))
    }

    @Test
    fun addedFolderIsListedUntilRemoved() = runBlocking {
        val api = BookmarksApi()
        api.addBookmark(listOf("/Shared/Projects")).getOrThrow()
        assertEquals(listOf("/Shared/Projects"), api.getBookmarks(100).getOrThrow().bookmarks.map { it.path })

        api.removeBookmark(listOf("/Shared/Projects")).getOrThrow()
        assertEquals(0, api.getBookmarks(100).getOrThrow().totalCount)
    }

    /**
     * The code is cut from the raw JSON between its key and the next quote. If the key is missing,
     * substringAfter returns the whole body.
     */
    private fun authCode(): String = post(
        "/oauth/1.0/authenticate", "device_id=test",
        "Basic " + Base64.getEncoder().encodeToString("alice:alice-pass".toByteArray())
    ).substringAfter("\"auth_code\":\"").substringBefore('"')

    private fun token(code: String): String =
        post("/oauth/1.0/token", "auth_code=$code", null).substringAfter("\"access_token\":\"").substringBefore('"')

    /**
     * Every call here is a form POST, and the Authorization header is set only when one is given.
     * inputStream throws on an error status, which fails the setup.
     */
    private fun post(path: String, form: String, authorization: String?): String {
        val connection = URL("https://acme.welsafen.com$path").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        authorization?.let { connection.setRequestProperty("Authorization", it) }
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
}
