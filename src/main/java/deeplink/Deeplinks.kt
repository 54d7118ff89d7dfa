/*
 * Builds link targets from a host and an id: three methods format HTTPS URL strings, and one
 * builds a custom-scheme Uri. Instances hold no state and can only be made through the factory.
 */
package deeplink

import android.net.Uri

class Deeplinks private constructor() {

    companion object Factory {
        fun create(): Deeplinks {
            return Deeplinks()
        }
    }

    fun createDeeplinkForFileHomePage(address: String, cloudId: String): String {
        return "https://%1\$s/navigate/file/%2\$s".format(address, cloudId)
    }

    fun createDeeplinkForFolder(address: String, cloudId: String): String {
        return "https://%1\$s/navigate/folder/%2\$s".format(address, cloudId)
    }

    /**
     * Uri.Builder encodes the path value, unlike the string methods, which insert their arguments
     * unescaped.
     */
    fun createDeeplinkForFolderPath(domain: String, path: String): Uri =
        Uri.Builder()
            .scheme("welsafen")
            .authority(domain)
            .appendPath("openFolder")
            .appendQueryParameter("path", path)
            .build()

    fun createDeeplinkForTracklessFile(address: String, cloudId: String): String {
        return "https://%1\$s/trackless/file/%2\$s".format(address, cloudId)
    }
}
