/*
 * Gson-parsed theme data with one nullable color field.
 */
package accountsettings

import com.google.gson.annotations.SerializedName

/**
 * JSON key homeHeaderColor fills brandingColor.
 */
data class ThemeSettings(@SerializedName("homeHeaderColor") val brandingColor: String? = null)
