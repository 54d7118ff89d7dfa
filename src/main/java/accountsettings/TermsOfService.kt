/*
 * Gson-parsed terms-of-service data; each field stays null when the JSON omits it.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class TermsOfService(@SerializedName("enabled") val enabled: Boolean? = null, @SerializedName("hash") val hash: String? = null, @SerializedName("textContent") val textContent: String? = null)
