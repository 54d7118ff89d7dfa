package app.network.calls

import android.content.Context
import com.welsafen.mobile.api.HeaderInterceptor
import com.welsafen.mobile.api.retrofit.DeviceEntitlementInterceptor
import com.welsafen.mobile.helpers.EntitlementRestrictions
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent

/**
 * Written for the start path: no declaration of this class was in the sources. Holds the one
 * OkHttpClient that every Retrofit provider and raw call starts from (newBuilder shares its
 * connection pool and dispatcher): it adds the client headers and the device entitlement token.
 */
object HttpClientHolder : KoinComponent {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(DeviceEntitlementInterceptor(EntitlementRestrictions(getKoin().get<Context>())))
            .build()
    }

    @JvmStatic
    fun get(): OkHttpClient = client
}
