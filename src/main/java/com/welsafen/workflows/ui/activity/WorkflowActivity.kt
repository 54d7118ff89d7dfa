/*
 * Hosts the steps of one workflow, backed by a WorkflowStepsViewModel that Koin builds from the
 * workflow and task ids in the intent. Every call to finish only asks the view model to close. The
 * activity really ends when activityResultEvent emits, after the result code is set.
 */
package com.welsafen.workflows.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.WorkflowBinding
import com.welsafen.commons.ui.extra
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WorkflowActivity : AppCompatActivity() {
    companion object Contract {
        /**
         * WorkflowActivityContract reads any code other than RESULT_OK, this one included, as
         * cancelled.
         */
        public const val RESULT_DEFAULT = -2

        const val EXTRA_WORKFLOW_ID = "EXTRA_WORKFLOW_ID"
        const val EXTRA_TASK_ID = "EXTRA_TASK_ID"
    }

    private val binding: WorkflowBinding by lazy(LazyThreadSafetyMode.NONE) { WorkflowBinding.inflate(layoutInflater) }

    private val workflowId: String by extra(EXTRA_WORKFLOW_ID)
    private val taskId: String by extra(EXTRA_TASK_ID)
    /**
     * The parameters are passed in this order, workflow id then task id.
     */
    private val viewModel: WorkflowStepsViewModel by viewModel { parametersOf(workflowId, taskId) }

    // The view model decides when the activity really finishes, via activityResultEvent
    override fun finish() {
        viewModel.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // super.finish is called here, since the overridden finish would just call onClose again.
        viewModel.activityResultEvent.observe(this) {
            when (it) {
                WorkflowActivityResult.WorkflowActivityCompleted -> setResult(RESULT_OK)
                WorkflowActivityResult.WorkflowActivityCancelled -> setResult(RESULT_DEFAULT)
            }

            // Finish the actual activity
            super.finish()
        }
    }
}
