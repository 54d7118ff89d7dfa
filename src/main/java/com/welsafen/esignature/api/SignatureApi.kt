/*
 * Wraps five calls to a mobile e-signature REST API, each a suspend function that runs one Ktor
 * request through runCatchingWithContext on Dispatchers.IO and returns a Result. The read calls
 * (info, consent text, review fields) send an Accept JSON header and decode the body into a model
 * type. The write calls (consent confirmation, signing) post a JSON body and yield Unit.
 * Link-based calls take a signatureId, while signing and review take an agreementId.
 */
package com.welsafen.esignature.api

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import esignature.model.SignatureConsent
import esignature.model.SignatureInfo
import esignature.model.SignatureReview
import esignature.model.SignatureSignDocument
import app.esignature.request.SignatureAgreementConfirmRequest
import app.core.ClientInfoHolder

class SignatureApi {
    /**
     * All calls share this one client from the defaultHttpClient delegate; url.path below sets
     * only the path, so scheme and host must come from this client's configuration.
     */
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    suspend fun getInfo(signatureId: String): Result<SignatureInfo> =
        runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url.path("/rest/public/mobile/1.0/esign/agreements/links/$signatureId/info")
                accept(ContentType.Application.Json)
            }.body<SignatureInfo>()
        }

    suspend fun signDocument(agreementId: String, request: SignatureSignDocument): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.post {
                url.path("/rest/public/mobile/1.0/esign/agreements/$agreementId/sign")
                // The client must be able to serialize the request to JSON; the response is not
                // read, so the Result only shows whether the call threw.
                setBody(request)
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun getConsent(): Result<SignatureConsent> =
        runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url.path("/rest/public/mobile/1.0/esign/settings/consent")
                accept(ContentType.Application.Json)
            }.body<SignatureConsent>()
        }

    suspend fun confirmConsent(signatureId: String, request: SignatureAgreementConfirmRequest): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.post {
                url.path("/rest/public/mobile/1.0/esign/agreements/links/$signatureId/consent")
                setBody(request)
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun getFormFields(agreementId: String): Result<SignatureReview> =
        runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url.path("/rest/public/mobile/1.0/esign/agreements/$agreementId/review")
                accept(ContentType.Application.Json)
            }.body<SignatureReview>()
        }
}
