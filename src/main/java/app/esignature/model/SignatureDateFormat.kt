/*
 * Maps each serialized date-format name to a pattern string; the serial names use lowercase mm,
 * while correctDateFormat uses MM, which means month in Java date patterns.
 */
package app.esignature.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.esignature.api.model.types.SignatureDateFormat")
enum class SignatureDateFormat(val correctDateFormat: String) {
    @SerialName("mm-dd-yyyy") FORMAT_1("MM-dd-yyyy"),
    @SerialName("dd-mm-yyyy") FORMAT_2("dd-MM-yyyy"),
    /**
     * Day comes before month here, unlike FORMAT_5.
     */
    @SerialName("yyyy-dd-mm") FORMAT_3("yyyy-dd-MM"),
    @SerialName("mmm dd, yyyy") FORMAT_4("MMM dd, yyyy"),
    @SerialName("yyyy-mm-dd") FORMAT_5("yyyy-MM-dd")
}
