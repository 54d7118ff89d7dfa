/*
 * Supplies one shared empty Intent that is used as a default value.
 */
package app.intent

import android.content.Intent

internal object IntentDefaults {

	val DEFAULT : Intent = Intent()
}
