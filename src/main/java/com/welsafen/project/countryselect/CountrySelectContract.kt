/*
 * Launch contract for country selection: an optional preselected code goes out as an extra, and
 * the chosen code comes back from the result intent.
 */
package com.welsafen.project.countryselect

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CountrySelectContract : ActivityResultContract<String?, String?>() {

    companion object {
        internal const val EXTRA_SELECTED_COUNTRY_CODE = "EXTRA_SELECTED_COUNTRY_CODE"
        const val RESULT_COUNTRY_CODE = "RESULT_COUNTRY_CODE"
    }

    override fun createIntent(context: Context, input: String?) =
        Intent(context, CountrySelectActivity::class.java).apply {
            // A null input adds no extra, so the activity starts with no preselection and no
            // preset result.
            input?.let { putExtra(EXTRA_SELECTED_COUNTRY_CODE, it) }
        }

    /**
     * The result code is ignored; any result without this extra or without an intent gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return intent?.getStringExtra(RESULT_COUNTRY_CODE)
    }
}
