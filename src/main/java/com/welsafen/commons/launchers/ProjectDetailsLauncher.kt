/*
 * Declares how to obtain a project-details intent, plus the extra key for a root folder id.
 */
package com.welsafen.commons.launchers

import android.content.Context
import android.content.Intent

interface ProjectDetailsLauncher {

    fun getIntent(context: Context): Intent

    companion object {
        const val EXTRA_PROJECT_ROOT_FOLDER_ID = "ProjectDetailsActivity.EXTRA_PROJECT_ROOT_FOLDER_ID"
    }

}
