/*
 * Opens ProjectLocationActivity for one project id, passed as the EXTRA_PROJECT_ID extra, and
 * returns the raw result.
 */
package com.welsafen.project.projectlocation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ProjectLocationContract : ActivityResultContract<String, ActivityResult>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, ProjectLocationActivity::class.java)
            .putExtra("EXTRA_PROJECT_ID", input)
    }

    /**
     * No parsing happens here: resultCode and intent are wrapped as they are, so callers inspect
     * the intent themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
