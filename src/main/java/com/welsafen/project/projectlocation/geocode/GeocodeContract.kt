/*
 * Starts GeocodeActivity with no input and reads the chosen place back from the result intent. It
 * yields null when no data intent comes back, for example when the screen is left with back.
 */
package com.welsafen.project.projectlocation.geocode

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.welsafen.commons.unwrapParcelableExtra

class GeocodeContract : ActivityResultContract<Unit, GeocodeModel?>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(context, GeocodeActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): GeocodeModel? {
        return intent?.unwrapParcelableExtra(EXTRA_GEOCODE_RESULT, GeocodeModel::class.java)
    }

    companion object {
        /**
         * This key is shared with GeocodeActivity.onClicked.
         */
        const val EXTRA_GEOCODE_RESULT = "EXTRA_GEOCODE_RESULT"
    }
}
