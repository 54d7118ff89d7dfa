/*
 * Gson-mapped brand configuration holding a help and FAQ URL, theme settings and terms of service,
 * each nullable when missing.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

data class BrandSettings(
    @SerializedName("helpAndFaqUrl")
    val helpAndFaqUrl: String? = null,
    @SerializedName("themeSettings")
    val themeSettings: ThemeSettings? = null,
    @SerializedName("termsOfService")
    val termsOfService: TermsOfService? = null
)
