/*
 * Launches ChooseStatusActivity with the current status and the creation flag, then reads the
 * picked status back from its result intent. The extra keys in the companion object are shared
 * with the activity, so renaming a key on one side breaks the round trip.
 */
package com.welsafen.project.settings.status

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.model.address.ProjectStatus
import com.welsafen.commons.unwrapSerializableExtra

class ChooseStatusContract : ActivityResultContract<ChooseStatusContract.ChooseStatusInput, ProjectStatus?>() {

    override fun createIntent(context: Context, input: ChooseStatusInput): Intent {
        return Intent(context, ChooseStatusActivity::class.java).apply {
            // A null status adds no extra at all.
            input.status?.also {
                putExtra(EXTRA_SELECTED_STATUS, it)
            }
            putExtra(EXTRA_IS_FROM_CREATE, input.isFromCreate)
        }
    }

    /**
     * The result code is not checked here; a null intent gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ProjectStatus? {
        return intent?.unwrapSerializableExtra<ProjectStatus>(RESULT_STATUS, ProjectStatus::class.java)
    }

    class ChooseStatusInput(val status: ProjectStatus?, val isFromCreate: Boolean)

    companion object {
        const val EXTRA_SELECTED_STATUS = "EXTRA_SELECTED_STATUS"
        const val EXTRA_IS_FROM_CREATE = "EXTRA_IS_FROM_CREATE"

        const val RESULT_STATUS = "RESULT_STATUS"
    }
}
