/*
 * Shows the workflows linked to one file. The file id and name come from the launching intent. The
 * header gets a title and the file's display name, and the back button goes through onBackPressed.
 * A WorkflowsFragment built from the file id fills the container.
 */
package com.welsafen.workflows.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityFileWorkflowsBinding
import app.res.StringResources
import com.welsafen.commons.file.fileDisplayName
import com.welsafen.commons.ui.extra
import com.welsafen.workflows.ui.list.WorkflowsFragment

class FileWorkflowsActivity : AppCompatActivity() {
    companion object Contract {
        private const val WORKFLOWS_FRAGMENT_TAG = "WORKFLOWS_FRAGMENT_TAG"

        const val EXTRA_FILE_ID = "EXTRA_FILE_ID"
        const val EXTRA_FILE_NAME = "EXTRA_FILE_NAME"
    }

    /**
     * Created on first use in onCreate. The NONE mode adds no locking, so the binding must only be
     * touched from one thread.
     */
    private val binding: ActivityFileWorkflowsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFileWorkflowsBinding.inflate(layoutInflater)
    }
    private val fileId: String by extra(EXTRA_FILE_ID)
    private val fileName: String by extra(EXTRA_FILE_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Bind ui
        binding.textTitle.setText(StringResources.workflow_filter_title)
        binding.textFilename.text = fileName.fileDisplayName()
        binding.buttonBack.setOnClickListener { onBackPressed() }

        // Add the workflows fragment
        if (supportFragmentManager.findFragmentByTag(WORKFLOWS_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, WorkflowsFragment.newInstance(fileId), WORKFLOWS_FRAGMENT_TAG)
                    .commit()
        }
    }
}
