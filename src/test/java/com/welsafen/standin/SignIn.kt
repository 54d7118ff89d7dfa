/*
 * Logs a user in over HTTP in two OAuth steps: a basic-auth authenticate request yields a code, a
 * second request trades the code for an access token, and the token goes into ClientInfoHolder,
 * whose other providers return fixed test values.
 */
package com.welsafen.standin

import app.core.ClientInfoHolder
import com.welsafen.core.http.ClientInfo
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** Signs user in on the stand-in's acme domain as the app's OAuth login does; the app's Ktor clients then carry the token. */
fun signInAcme(user: String, password: String = "$user-pass") {
    // Sends the form as the POST body and returns the response text; HttpURLConnection throws when
    // the input stream of an error status is read, so a refused login fails here.
    fun post(path: String, auth: String?, form: String): String {
        val c = URL("https://acme.welsafen.com$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        auth?.let { c.setRequestProperty("Authorization", it) }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }
    // With the default password, a user u sends the pair u:u-pass.
    val basic = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
    // A response without the field makes !! throw, so no empty code is ever sent on.
    val code = Regex("\"auth_code\":\"(\\w+)\"").find(post("/oauth/1.0/authenticate", basic, "device_id=d1"))!!.groupValues[1]
    val token = Regex("\"access_token\":\"(\\w+)\"").find(post("/oauth/1.0/token", null, "auth_code=$code"))!!.groupValues[1]
    ClientInfoHolder.init(ClientInfo({ "acme.welsafen.com" }, { token }, { "test" }, { "1" }, sessionId = { "s" }, isDebug = { false }))
}
