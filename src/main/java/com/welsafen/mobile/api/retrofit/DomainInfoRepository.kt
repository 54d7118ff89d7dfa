/*
 * Implements DomainInfoService by delegating to two Retrofit clients, one for each base URL, that
 * are built lazily on first use. Username lookups go only to the main client, while email lookups
 * query both clients and merge their results. Instances come only from Factory.create because the
 * constructor is private.
 */
package com.welsafen.mobile.api.retrofit

import app.network.calls.HttpClientHolder
import com.welsafen.mobile.api.converters.DomainInfoConverterFactory
import com.welsafen.mobile.api.converters.DomainInfoListConverterFactory
import com.welsafen.mobile.api.model.DomainInfo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable
import timber.log.Timber

class DomainInfoRepository private constructor() : DomainInfoService {
    companion object Factory {
        @JvmStatic
        fun create(): DomainInfoRepository = DomainInfoRepository()
    }
    private val api: DomainInfoService by lazy {
        buildApi("https://auth-service.example")
    }
    private val fedrampApi: DomainInfoService by lazy {
        buildApi("https://fedramp-auth.example")
    }

    /**
     * Each client copies the settings of the shared HttpClientHolder client through newBuilder.
     * The list converter factory is registered first, so Retrofit tries it before the single-item
     * one.
     */
    private fun buildApi(baseUrl: String): DomainInfoService {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(DomainInfoListConverterFactory())
                .addConverterFactory(DomainInfoConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClientHolder.get().newBuilder().build())
                .build().create(DomainInfoService::class.java)
    }

    override fun domainInfoByUsername(url: String): Observable<DomainInfo> {
        return api.domainInfoByUsername(url)
    }

    override fun domainInfosByEmail(email: String, deviceId: String): Observable<ArrayList<DomainInfo>> {
        // zip waits for both sources. A fedramp failure is logged and becomes an empty list, so
        // the main results still arrive. A main failure is logged and then fails the whole merged
        // result.
        return Observable.zip(api.domainInfosByEmail(email, deviceId)
                .doOnError { error -> Timber.e(error, "Api domain info error") },
                fedrampApi.domainInfosByEmail(email, deviceId)
                .doOnError { error -> Timber.e(error, "Fedramp domain info error") }
                .onErrorResumeNext { Observable.just(ArrayList<DomainInfo>()) },
        { one, two ->
            ArrayList<DomainInfo>().apply {
                addAll(one)
                addAll(two)
            }
        })
    }
}
