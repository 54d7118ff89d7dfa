/*
 * Adds client identification, OAuth authorization, session trace and, when present, device
 * entitlement headers to every outgoing OkHttp request before passing it down the chain. The
 * access token comes from a pluggable provider, by default the legacy user's token, and the
 * session is injected through Koin.
 */
package com.welsafen.mobile.picasso

import android.text.TextUtils
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.helpers.EntitlementRestrictions
import com.welsafen.mobile.providers.DeviceIdProvider
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.session.Session
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.text.empty

class AuthHeaderInterceptor(
    private val userInfoFactory: LegacyUserProvider,
    private val restrictionsProvider: EntitlementRestrictions,
    private val accessTokenProvider: AccessTokenProvider = AccessTokenProvider.UserInfoAccessTokenProvider(userInfoFactory)
) : Interceptor, KoinComponent {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val session by inject<Session>()

    interface AccessTokenProvider {
        fun getAccessToken(): String

        class UserInfoAccessTokenProvider(private val userInfoFactory: LegacyUserProvider): AccessTokenProvider {
            override fun getAccessToken(): String = userInfoFactory.get().getAccessToken(String.empty())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Headers.Builder.add appends, so any header of the same name already on the request stays
        // alongside the new one.
        request.headers.newBuilder()
            .add("Welsafen-Client-Name", "Android LC")
            .add("X-Welsafen-Action-Source", "MOBILE")
            .add("Welsafen-Client-Id", DeviceIdProvider.provide())
            .add("User-Agent", AppUtils.getUserAgent())
            .add("Authorization", "OAUTH oauth_token=${accessTokenProvider.getAccessToken()},oauth_version=2.0")
            .add("X-Welsafen-Application-Lifecycle-Trace", session.getSessionId())
            .apply {
                val token = restrictionsProvider.entitlementAuthToken
                // TextUtils.isEmpty counts null as empty, so the assertion below only runs on a
                // non-empty token.
                if (!TextUtils.isEmpty(token)) {
                    add("X-Welsafen-Device-Entitlement-Token", token!!)
                }
            }
            .build()
            .let {
                // Requests are immutable, so a rebuilt copy carries the merged headers onward.
                return chain.proceed(
                    request.newBuilder()
                        .headers(it)
                        .build()
                )
            }
    }
}
