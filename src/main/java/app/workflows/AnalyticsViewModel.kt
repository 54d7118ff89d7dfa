/*
 * Logs workflow filter analytics: a close event on every call, and a show event only when status
 * is true.
 */
package app.workflows

import androidx.lifecycle.ViewModel
import com.welsafen.analytics.events.WorkflowEvents

class AnalyticsViewModel : ViewModel() {
    fun logClose(filterType: String) {
        WorkflowEvents.filterClose(filterType).log()
    }

    fun logShow(filterType: String, status: Boolean) {
        if (status) {
            WorkflowEvents.filterShow(filterType).log()
        }
    }
}
