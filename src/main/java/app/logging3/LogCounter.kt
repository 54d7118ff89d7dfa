/*
 * Gson-mapped count, stored under the JSON key numLogged, starting at zero.
 */
package app.logging3

import com.google.gson.annotations.SerializedName

class LogCounter {
    @SerializedName("numLogged")
    var numLogged: Int = 0
}
