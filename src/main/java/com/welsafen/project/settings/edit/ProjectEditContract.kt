/*
 * Opens ProjectEditActivity for the chosen ProjectSection and returns the raw result code and
 * intent, unchanged, as an ActivityResult.
 */
package com.welsafen.project.settings.edit

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.welsafen.project.settings.form.ProjectSection

internal class ProjectEditContract : ActivityResultContract<ProjectSection, ActivityResult>() {
    override fun createIntent(context: Context, input: ProjectSection): Intent {
        val intent = Intent(context, ProjectEditActivity::class.java)
        // ProjectEditActivity has to read the section under this exact key string.
        intent.putExtra(
            "ProjectSettingsActivity.EXTRA_PROJECT_FORM_TYPE",
            input,
        )
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
