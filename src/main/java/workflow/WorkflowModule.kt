@file:JvmName("WorkflowModule")

package workflow

import app.workflows.AnalyticsViewModel
import com.welsafen.services.CoroutineService
import com.welsafen.workflows.service.WorkflowService
import com.welsafen.workflows.service.WorkflowServiceDefaults
import com.welsafen.workflows.ui.completion.CompletionViewModel
import com.welsafen.workflows.ui.list.WorkflowsViewModel
import com.welsafen.workflows.ui.steps.WorkflowStepsViewModel
import app.workflow2.TaskDetails
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Written for the start path: no declaration of this module was in the sources. It declares what
 * the workflow screens ask Koin for: the shared workflow service state and their view models, with
 * the parameters the screens pass.
 */
val workflowModule: Module = module {
    single { WorkflowServiceDefaults() }
    // The service that answers the lists' filters, started with the app's other CoroutineServices.
    single<CoroutineService>(named<WorkflowService>()) { WorkflowService(get()) }
    viewModel { (fileId: String?) -> WorkflowsViewModel(fileId) }
    viewModel { (workflowId: String, taskId: String?) -> WorkflowStepsViewModel(androidApplication(), workflowId, taskId) }
    viewModel { (workflowId: String, step: TaskDetails) -> CompletionViewModel(androidApplication(), workflowId, step) }
    viewModel { AnalyticsViewModel() }
}
