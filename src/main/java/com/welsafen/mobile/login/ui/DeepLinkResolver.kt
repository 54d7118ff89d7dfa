/*
 * Turns the Intent that started an Activity into one of several link types. Each read of deeplink
 * takes the Activity's current intent and runs it through getDeepLinkForIntent. The branches are
 * tested in order and the first match wins, so narrower patterns must stay ahead of broader ones.
 * If no pattern matches, or the intent has no data URI, the result is null. The companion helper
 * keeps the first label of a host name with one or three labels.
 */
package com.welsafen.mobile.login.ui

import android.app.Activity
import android.content.Intent
import auth2.LoginParams as Deeplink
import timber.log.Timber

class DeepLinkResolver(private val hasIntent: Activity) {
    /**
     * The intent is read again on every access rather than cached, so a replacement intent set on
     * the Activity is picked up.
     */
    val deeplink: Deeplink?
        get() {
            val intent = hasIntent.intent
            return getDeepLinkForIntent(intent)
        }

    private fun getDeepLinkForIntent(intent: Intent): Deeplink? {
        val uri = intent.data
        var deepLink: Deeplink? = null
        if (uri != null) {
            Timber.d("Resolving deeplink " + uri)
            // This is matched by path alone, with no scheme check, so any scheme with path
            // /openFolder lands here.
            if ("/openFolder" == uri.path) {
                val host = uri.host
                val userID = uri.getQueryParameter("user")
                val path = uri.getQueryParameter("path")
                deepLink = Deeplink.PathDeepLink(host, userID, uri, path)
            } else if ("welsafen" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size >= 3 && "access-requests" == uri.pathSegments[2]) {
                val host = uri.host
                val entityId = uri.pathSegments[1]
                // Any first segment other than "folder" yields false, so "file" or an unknown
                // value both mean a file.
                val folder: Boolean = uri.pathSegments[0] == "folder"
                deepLink = Deeplink.FileDeepLink(host, null, uri, entityId, folder)
            } else if ("welsafen" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size >= 2 && ("folder" == uri.pathSegments[0] || "file" == uri.pathSegments[0])) {
                val host = uri.host
                val userID = uri.getQueryParameter("user")
                val entityId = uri.pathSegments[1]
                val folder: Boolean = uri.pathSegments[0] == "folder"
                deepLink = Deeplink.DeepLink(host, userID, uri, entityId, folder)
            } else if ("https" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size > 4 && "navigate" == uri.pathSegments[0] && uri.pathSegments.contains("workflows")) {
                val host = uri.host
                val taskId = uri.pathSegments[2]
                val folder: Boolean = uri.pathSegments[1] == "folder"
                val requestId = uri.pathSegments[4]
                // The seventh segment is optional, so a URI with only five or six segments gives a
                // null assignmentId.
                val assignmentId = uri.pathSegments.getOrNull(6)
                deepLink = Deeplink.WorkflowDeepLink(host, null, uri, taskId, folder, requestId, assignmentId)
            } else if ("https" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size >= 4 && "access-requests" == uri.pathSegments[3]) {
                val host = uri.host
                val entityId = uri.pathSegments[2]
                val folder: Boolean = uri.pathSegments[1] == "folder"
                deepLink = Deeplink.FileDeepLink(host, null, uri, entityId, folder)
            } else if ("https" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size > 2 && "navigate" == uri.pathSegments[0]) {
                val host = uri.host
                val entityId = uri.pathSegments[2]
                // For navigate/file/e1/user/u7, userId is u7. With exactly four segments ending in
                // "user", getOrNull returns null.
                val userId: String? = if (uri.pathSegments.size > 3 && uri.pathSegments[3] == "user") uri.pathSegments.getOrNull(4) else null
                val folder: Boolean = uri.pathSegments[1] == "folder"
                deepLink = Deeplink.DeepLink(host, userId, uri, entityId, folder)
            } else if ("https" == intent.scheme && uri.pathSegments != null && uri.pathSegments.size > 2 && "trackless" == uri.pathSegments[0]) {
                val host = uri.host
                val entityId = uri.pathSegments[2]
                val userId: String? = if (uri.pathSegments.size > 3 && uri.pathSegments[3] == "user") uri.pathSegments.getOrNull(4) else null
                val folder: Boolean = uri.pathSegments[1] == "folder"
                deepLink = Deeplink.FolderDeepLink(host, userId, uri, entityId, folder)
            } else if (("https" == intent.scheme || "welsafen" == intent.scheme) && uri.pathSegments != null && uri.pathSegments.size > 1 && "es" == uri.pathSegments[0]) {
                // For https the document id is accepted as is. For the welsafen scheme, a blank
                // second segment ends the method early with null.
                if (!("https" == intent.scheme || uri.pathSegments[1]?.isNotBlank() == true)) {
                    return deepLink
                }
                val domain = uri.host
                val userToken = uri.getQueryParameter("userToken")
                val documentId = uri.pathSegments[1]
                // A missing parameter gives false; by Android's rules, "false" or "0" also give
                // false, and any other value gives true.
                val completed = uri.getBooleanQueryParameter("completed", false)
                deepLink = Deeplink.SignatureRequest(
                    documentId,
                    completed,
                    domain,
                    userToken,
                    uri
                )
            }
        }
        return deepLink
    }

    companion object {
        /**
         * One or three dot-separated labels give the first label: "acme" gives "acme", and
         * "acme.welsafen.com" also gives "acme". Any other count gives null.
         */
        fun getDomainFromDeeplink(rawDomain: String): String? {
            val split = rawDomain.split(".")
            when (split.size) {
                1, 3 -> return split[0]
                else -> return null
            }
        }
    }
}
