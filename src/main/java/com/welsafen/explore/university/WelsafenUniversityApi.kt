/*
 * Gets a web view URL for the current user by following a two-step redirect chain by hand. A form
 * POST carrying the stored access token yields a Location header, and a GET to that location
 * yields a second Location, which is returned. Each step's errors are caught into a Result. The
 * cookie plugin keeps cookies from the first response and sends them with the second request.
 */
package com.welsafen.explore.university

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import app.core.ClientInfoHolder

class WelsafenUniversityApi(private val prefs: CurrentUserPrefsManager) : KoinComponent {
    private val client: HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo) {
        // Without this, the client would follow each 3xx itself and the Location header read below
        // would never be seen.
        followRedirects = false
        install(HttpCookies)
    }

    suspend fun getWebViewUrl(): Result<String> {
        val accessToken = prefs.get(UserPrefs.AccessToken)
        val postRedirectUrlResult = runCatchingWithContext(Dispatchers.IO) {
            client.post {
                url.path("/rest/public/navigate/mobile/url")
                setBody(
                    FormDataContent(
                        Parameters.build {
                            // The token travels inside this comma-separated form field rather than
                            // as an Authorization header.
                            append("accessToken", "oauth_token=$accessToken,oauth_version=2.0")
                            append("actionSource", "MOBILE")
                            append("url", "/skilljarLogin.do?next=/the-acme-mobile-app")
                        }
                    )
                )
                contentType(ContentType.Application.FormUrlEncoded)
                accept(ContentType.Any)
            }.headers.getOrThrow(HttpHeaders.Location)
        }
        // Returns the first step's failure unchanged, so the GET only runs once a redirect URL was
        // read.
        postRedirectUrlResult.exceptionOrNull()?.let { return Result.failure(it) }
        val postRedirectUrl = postRedirectUrlResult.getOrThrow()
        return runCatchingWithContext(Dispatchers.IO) {
            client.get(postRedirectUrl) {
                accept(ContentType.Any)
            }.headers.getOrThrow(HttpHeaders.Location)
        }
    }
}
